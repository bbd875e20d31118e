/*
 * Full-screen camera screen that takes a photo or records a video and returns the file path to the
 * activity that launched it. A caller starts it through one of the goCameraActivity overloads,
 * which pass the target folder, the compression option and the watermark flag as intent extras.
 * onCreate reads these into fields that the capture callback uses later. A photo is compressed,
 * optionally watermarked and saved as a JPEG in that folder, while a video keeps the path the
 * camera view reports. Either way the path goes back under "path" with result code 101 and the
 * activity finishes.
 */
package com.lanletix.platform.ui.ui_pdaplatform.activity_public;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.lanletix.platform.ui.ui_pdaplatform.R;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_FileUtils;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_PictureUtils;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_Utils;

import java.io.File;

/**
 * 拍照录像窗口
 */
public class FreeUI_CameraActivity extends AppCompatActivity {

    /**
     * 文件存储路径
     */
    private String mFilePath;
    /**
     * Passed to FreeApi_PictureUtils.compressImage for each captured photo; 100 is used when the
     * caller gives no value.
     */
    private int options = 100;
    /**
     * When true, the saved photo carries its generated file name drawn onto it as a watermark.
     */
    private boolean isNeedWaterMark = false;
    /**
     * JCamera View
     */
    private JCameraView mJCameraView;

    /**
     * 跳转到窗口
     *
     * @param activity  上一级窗口
     * @param filePath  文件存储路径
     */
    public static void goCameraActivity(AppCompatActivity activity, String filePath) {
        // All three overloads use request code 101, so the caller's onActivityResult cannot tell
        // them apart by request code.
        Intent intent = new Intent(activity, FreeUI_CameraActivity.class);
        intent.putExtra("mFilePath", filePath);
        activity.startActivityForResult(intent, 101);
    }


    /**
     * Leaves the watermark off, because isNeedWaterMark is not put in the intent and onCreate
     * falls back to false.
     */
    public static void goCameraActivity(AppCompatActivity activity, String filePath, int options) {
        Intent intent = new Intent(activity, FreeUI_CameraActivity.class);
        intent.putExtra("mFilePath", filePath);
        intent.putExtra("options", options);
        activity.startActivityForResult(intent, 101);
    }


    public static void goCameraActivity(AppCompatActivity activity, String filePath, int options, boolean isNeedWaterMark) {
        Intent intent = new Intent(activity, FreeUI_CameraActivity.class);
        intent.putExtra("mFilePath", filePath);
        intent.putExtra("options", options);
        intent.putExtra("isNeedWaterMark", isNeedWaterMark);
        activity.startActivityForResult(intent, 101);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Immersive sticky mode exists only from API 19, so older devices get plain full screen
        // without the navigation bar hidden.
        if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }

        setContentView(R.layout.free_ui_activity_camera);


        // None of the goCameraActivity helpers put "screenOrientation", so those launches always
        // lock to portrait; any nonzero value gives landscape.
        int orientation = getIntent().getIntExtra("screenOrientation", 0);
        if(orientation==0){
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else{
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        mFilePath = getIntent().getStringExtra("mFilePath");
        options = getIntent().getIntExtra("options", 100);
        isNeedWaterMark = getIntent().getBooleanExtra("isNeedWaterMark", false);

        mJCameraView = (JCameraView) findViewById(R.id.jcameraview);
        //设置视频保存路径
        mJCameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath());
        mJCameraView.setMediaQuality(1600000);

        mJCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                // Compression with options happens only here; the save below always passes 100,
                // whatever options holds.
                bitmap = FreeApi_PictureUtils.compressImage(bitmap, options);
                // The same generated string is both the file name and, when enabled, the watermark
                // text, so a saved file matches the text on its image.
                final String filename = getWaterMark();
                // The file is created in the folder from the mFilePath extra, and the path this
                // returns is what the caller receives.
                String path = FreeApi_FileUtils.saveBmpToSdCard(100,
                        isNeedWaterMark ? FreeApi_PictureUtils.createWatermarkBitmap(bitmap, filename) : bitmap,
                        FreeApi_FileUtils.createNewFile(mFilePath + File.separator + filename + ".jpg"));

                Intent intent = new Intent();
                intent.putExtra("path", path);
                setResult(101, intent);
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                // Videos are not processed further; the URL from the camera view is returned as
                // is, with the same result code 101 as photos.
                Intent intent = new Intent();
                intent.putExtra("path", url);
                setResult(101, intent);
                finish();
            }
        });
        mJCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // Result code 103 with no data lets the caller tell an exit through the left
                // button apart from a capture.
                setResult(103);
                finish();
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Reapplies the same flags on each start, so the full-screen state comes back when the
        // activity returns to the foreground.
        if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera view gets resume and pause only through these forwarding calls.
        mJCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mJCameraView.onPause();
    }

    /**
     * Builds "picture_" followed by the current time in milliseconds and six characters from
     * createRandomCharData, with nothing between them; the random suffix keeps two captures in the
     * same millisecond apart.
     */
    public static String getWaterMark() {
        return "picture_" + System.currentTimeMillis() + FreeApi_Utils.createRandomCharData(6);
    }
}
