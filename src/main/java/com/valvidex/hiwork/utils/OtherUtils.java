/*
 * Copies text to the system clipboard and builds cloud-disk document download URLs from Constant's
 * base address and the current employee ID.
 */
package com.valvidex.hiwork.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.valvidex.hiwork.base.Constant;

import java.util.UUID;

public class OtherUtils {
    /**
     * Any failure, such as getSystemService returning null, is caught and reported as false
     * instead of thrown.
     */
    public static boolean copy(String content, Context context) {
        try {
            // 得到剪贴板管理器
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A fresh random TransactionID is made on each call, so two calls for the same document give
     * different URLs; documendId is appended as given, and Constant.USERINFOBEAN2 must be set.
     */
    public static String getPreviewUrl(String documendId) {
        return Constant.REQUEST_GLORY_CLOUD_DISK_DOCUMENT +
                "download?EmployeeID=" +
                Constant.USERINFOBEAN2.getEmployeeInfo().getEmpId() +
                "&TransactionID=" +
                UUID.randomUUID().toString() +
                "&documentId=" +
                documendId +
                "&isPreview=" +
                "true";
    }

    /**
     * Builds the same URL as getPreviewUrl except that isPreview is false.
     */
    public static String getCloudDiskDownUrl(String documendId) {
        return Constant.REQUEST_GLORY_CLOUD_DISK_DOCUMENT +
                "download?EmployeeID=" +
                Constant.USERINFOBEAN2.getEmployeeInfo().getEmpId() +
                "&TransactionID=" +
                UUID.randomUUID().toString() +
                "&documentId=" +
                documendId +
                "&isPreview=" +
                "false";
    }
}
