package com.lanletix.platform.ui.ui_pdaplatform.utils_public;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_FileDocBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * PackageName : com.lanletix.platform.ui.ui_pdaplatform.utils_public
 */
public class FreeApi_FileUtils {

    /**
     * Creates the file and any missing parent folders, and returns it. An existing file is kept
     * as it is. If creation fails the File is still returned, and writing to it then fails.
     */
    public static File createNewFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Writes the bitmap to file as JPEG with the given quality (0-100) and returns the file's
     * absolute path. A null bitmap or file, or a failed write, gives null.
     */
    public static String saveBmpToSdCard(int quality, Bitmap bitmap, File file) {
        if (bitmap == null || file == null) return null;
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) return null;
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The files in folder, sorted by name. Folders themselves are not listed; with includeSubFolders
     * true the files inside them (at any depth) are listed too, after the folder's own files. A
     * missing folder gives an empty list.
     */
    public static List<FreeUI_FileDocBean> getFileList(File folder, boolean includeSubFolders) {
        List<FreeUI_FileDocBean> list = new ArrayList<>();
        addFiles(folder, includeSubFolders, list);
        return list;
    }

    private static void addFiles(File folder, boolean includeSubFolders, List<FreeUI_FileDocBean> list) {
        if (folder == null || !folder.isDirectory()) return;
        File[] files = folder.listFiles();
        if (files == null) return;
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                return f1.getName().compareTo(f2.getName());
            }
        });
        List<File> subFolders = new ArrayList<>();
        for (File file : files) {
            if (file.isDirectory()) {
                subFolders.add(file);
            } else {
                list.add(new FreeUI_FileDocBean(file));
            }
        }
        if (includeSubFolders) {
            for (File subFolder : subFolders) {
                addFiles(subFolder, true, list);
            }
        }
    }

    /**
     * Opens the file with the app the system picks for its type (an .apk starts the installer).
     * From Android 7 the file is shared through the FileProvider with authority
     * "&lt;package name&gt;.fileprovider" (paths in res/xml/free_ui_file_paths.xml), which the
     * manifest must declare; without it a file:// Uri is used. Throws when no app can open the
     * type (ActivityNotFoundException) or the file cannot be shared; callers catch and toast.
     */
    public static void openFile(Context context, File file) {
        if (context == null) context = FreeApi_Utils.getAppContext();
        if (context == null || file == null) throw new IllegalArgumentException("no context or file to open");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (IllegalArgumentException e) {
                // No provider declared for this authority, or the file is outside its paths.
                uri = Uri.fromFile(file);
            }
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, getMimeType(file));
        context.startActivity(intent);
    }

    /**
     * The MIME type from the file's extension, e.g. "application/pdf" for a.pdf; unknown
     * extensions give a wildcard type.
     */
    private static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) return "*/*";
        String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        if ("apk".equals(extension)) return "application/vnd.android.package-archive";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type == null ? "*/*" : type;
    }
}
