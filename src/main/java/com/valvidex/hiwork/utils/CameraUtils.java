package com.valvidex.hiwork.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 拍照、相册选择
 * <p>
 * takePicture writes the photo to {@link #file} (shared with the camera through {@link #imageUri}),
 * so a caller's onActivityResult reads the picture from these fields, not from the result intent.
 * From Android 7 the Uri comes from the app's FileProvider, whose authority is
 * "&lt;applicationId&gt;.fileprovider" (declared in the manifest with res/xml/utils_file_paths).
 */
public class CameraUtils {

    /**
     * 最近一次拍照的输出文件
     */
    public static File file;
    /**
     * 最近一次拍照交给相机的 Uri
     */
    public static Uri imageUri;

    /**
     * 调用系统相机拍照
     */
    public static void takePicture(Activity activity, int requestCode) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
        file = new File(dir, name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } else {
            imageUri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "未找到可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 从相册选择图片，最多 maxCount 张
     */
    public static void selectPicFromLocal(Activity activity, int requestCode, int maxCount) {
        startPicker(activity, requestCode, maxCount, new String[]{"image/*"});
    }

    /**
     * 从相册选择图片或视频，最多 maxCount 个
     */
    public static void selectPicAndTakePic(Activity activity, int requestCode, int maxCount) {
        startPicker(activity, requestCode, maxCount, new String[]{"image/*", "video/*"});
    }

    /**
     * Opens the system picker through a headless fragment (PickerFragment). When the user picks,
     * the fragment turns the returned Uris into local paths (at most maxCount) and delivers them
     * to the activity's onActivityResult(requestCode, RESULT_OK, data), with the paths in the
     * String list extra Matisse.EXTRA_RESULT_SELECTION_PATH, so Matisse.obtainPathResult(data)
     * reads them. A cancelled pick delivers nothing.
     */
    private static void startPicker(Activity activity, int requestCode, int maxCount, String[] mimeTypes) {
        if (activity instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            if (manager.isStateSaved()) {
                return;
            }
            PickerFragment fragment = PickerFragment.newInstance(requestCode, maxCount, mimeTypes);
            manager.beginTransaction().add(fragment, PickerFragment.TAG + requestCode).commitNow();
            fragment.openPicker();
        } else {
            try {
                activity.startActivityForResult(buildPickIntent(maxCount, mimeTypes), requestCode);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "未找到可用的相册", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static Intent buildPickIntent(int maxCount, String[] mimeTypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        return Intent.createChooser(intent, "选择文件");
    }

    /**
     * Returns the MediaStore content Uri of the image at path, or a file Uri when the image is
     * not in the MediaStore.
     */
    public static Uri getImageContentUri(Context context, String path) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID},
                    MediaStore.Images.Media.DATA + "=?", new String[]{path}, null);
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return Uri.fromFile(new File(path));
    }

    /**
     * Returns the local path behind a Uri. The Uri handed to the camera by takePicture gives the
     * path of {@link #file}; any other Uri is resolved by HtFileUtils.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.equals(imageUri) && file != null) {
            return file.getAbsolutePath();
        }
        return new HtFileUtils().getFileAbsolutePath(context, uri);
    }

    /**
     * 获取文件大小（字节）
     *
     * @throws FileNotFoundException when the file does not exist
     */
    public static long getFileSizes(File f) throws Exception {
        if (f == null || !f.exists() || !f.isFile()) {
            throw new FileNotFoundException(f == null ? "null" : f.getAbsolutePath());
        }
        return f.length();
    }

    /**
     * Headless fragment that receives the system picker's result for startPicker and hands the
     * picked paths on to its activity (see startPicker). Public with an empty constructor so the
     * system can recreate it.
     */
    public static class PickerFragment extends Fragment {
        static final String TAG = "CameraUtils.PickerFragment";
        private static final String ARG_REQUEST = "request";
        private static final String ARG_MAX = "max";
        private static final String ARG_MIME = "mime";
        private static final int PICK_REQUEST = 0x5A;

        public PickerFragment() {
        }

        static PickerFragment newInstance(int requestCode, int maxCount, String[] mimeTypes) {
            PickerFragment fragment = new PickerFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_REQUEST, requestCode);
            args.putInt(ARG_MAX, maxCount);
            args.putStringArray(ARG_MIME, mimeTypes);
            fragment.setArguments(args);
            fragment.setRetainInstance(true);
            return fragment;
        }

        void openPicker() {
            Bundle args = requireArguments();
            try {
                startActivityForResult(buildPickIntent(args.getInt(ARG_MAX), args.getStringArray(ARG_MIME)), PICK_REQUEST);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(requireContext(), "未找到可用的相册", Toast.LENGTH_SHORT).show();
                removeSelf();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != PICK_REQUEST) {
                return;
            }
            final Activity activity = getActivity();
            if (resultCode != Activity.RESULT_OK || data == null || activity == null) {
                removeSelf();
                return;
            }
            final Bundle args = requireArguments();
            final List<Uri> uris = new ArrayList<>();
            if (data.getClipData() != null) {
                ClipData clip = data.getClipData();
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            final Context appContext = activity.getApplicationContext();
            final int max = Math.max(1, args.getInt(ARG_MAX));
            // resolving may copy files (scoped storage), so it runs off the main thread
            new Thread(() -> {
                final ArrayList<String> paths = new ArrayList<>();
                HtFileUtils htFileUtils = new HtFileUtils();
                for (Uri uri : uris) {
                    if (paths.size() >= max) {
                        break;
                    }
                    String path = htFileUtils.getFileAbsolutePath(appContext, uri);
                    if (path != null) {
                        paths.add(path);
                    }
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    Activity current = getActivity();
                    if (current != null) {
                        deliver(current, args.getInt(ARG_REQUEST), paths);
                    }
                });
            }, "CameraUtils-picker").start();
        }

        private void deliver(Activity activity, int requestCode, ArrayList<String> paths) {
            removeSelf();
            if (paths.isEmpty()) {
                Toast.makeText(activity, "读取所选文件失败", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent result = new Intent();
            result.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths);
            // the activity's own result path (protected), as a returning screen's result reaches it
            try {
                java.lang.reflect.Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onResult.setAccessible(true);
                onResult.invoke(activity, requestCode, Activity.RESULT_OK, result);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }

        private void removeSelf() {
            if (isAdded() && !getParentFragmentManager().isStateSaved()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
