package com.lanletix.platform.ui.ui_pdaplatform.utils_public;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * PackageName : com.lanletix.platform.ui.ui_pdaplatform.utils_public
 * <p>
 * Appends errors to a daily log file, crash/crash_yyyy-MM-dd.log under the app's files dir. When
 * no context is known yet, FreeApi_StaticMembers.logRootPath is used as the folder instead. Each
 * entry is also written to Logcat.
 */
public class FreeApi_LogUtils {

    private static final String TAG = "FreeApi_LogUtils";
    private static final String LOG_DIR = "crash";

    /**
     * Saves the throwable's stack trace under the label, e.g. the method url of the failed
     * request. A null throwable is written as "null".
     */
    public static void saveErrorMessages(Throwable throwable, String label) {
        String text;
        if (throwable == null) {
            text = "null";
        } else {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);
            pw.flush();
            text = sw.toString();
        }
        write(label, text);
    }

    /**
     * Saves a plain message under the label, e.g. a response body under "返回JSON".
     */
    public static void saveErrorMessages(String message, String label) {
        write(label, String.valueOf(message));
    }

    /**
     * The folder that holds the log files.
     */
    private static File getLogDir() {
        Context context = FreeApi_Utils.getAppContext();
        if (context != null) return new File(context.getFilesDir(), LOG_DIR);
        return new File(FreeApi_StaticMembers.logRootPath);
    }

    /**
     * Synchronized so that entries from the network threads and the main thread do not interleave.
     * A failed write is only reported to Logcat; it never reaches the caller.
     */
    private static synchronized void write(String label, String text) {
        Date now = new Date();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(now);
        String entry = "[" + time + "] " + label + "\n" + text + "\n\n";
        Log.e(TAG, label + ": " + text);
        File dir = getLogDir();
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "cannot create " + dir.getAbsolutePath());
            return;
        }
        File file = new File(dir, "crash_" + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(now) + ".log");
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8);
            writer.write(entry);
            writer.flush();
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + file.getAbsolutePath(), e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
