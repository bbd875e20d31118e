package com.valvidex.hiwork.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StaticMembers;

import java.io.File;

/**
 * 文件路径工具
 * <p>
 * From Android 10 on files go to the app's own external folder (no storage permission needed);
 * before that to folders under the shared storage root. Returned folder paths have no trailing
 * separator and the folder exists when it could be created.
 */
public class FileUtils {

    /**
     * 是否为 Android 10（Q）及以上
     */
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * 商机资料、验收报告等下载目录
     */
    public static String getDownloadDataPath(Context context) {
        return getFolder(context, "data_download");
    }

    /**
     * 云盘文件下载目录
     */
    public static String getDownloadCloudDiskPath(Context context) {
        return getFolder(context, "cloud_disk_download");
    }

    /**
     * 文件是否存在
     */
    public static boolean fileIsExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            return new File(path).exists();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * File name without its extension: "a/b/report.final.pdf" gives "report.final"; a name
     * without a dot is returned whole (without its folders).
     */
    public static String getFileNameNoEx(String filename) {
        if (filename == null) {
            return null;
        }
        String name = filename;
        int slash = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        if (slash >= 0) {
            name = name.substring(slash + 1);
        }
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            return name.substring(0, dot);
        }
        return name;
    }

    private static String getFolder(Context context, String name) {
        File dir;
        if (isAndroidQ()) {
            File base = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (base == null) {
                base = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
            }
            dir = new File(base, "HiWork" + File.separator + name);
        } else {
            dir = new File(FreeApi_StaticMembers.ROOT_PATH + File.separator + "HiWork" + File.separator + name);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
