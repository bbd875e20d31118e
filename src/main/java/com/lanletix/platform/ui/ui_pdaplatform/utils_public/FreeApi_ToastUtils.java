package com.lanletix.platform.ui.ui_pdaplatform.utils_public;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.lanletix.platform.ui.ui_pdaplatform.R;

/**
 * PackageName : com.lanletix.platform.ui.ui_pdaplatform.utils_public
 * <p>
 * One shared Toast: each new message replaces the one on screen instead of queueing behind it.
 */
public class FreeApi_ToastUtils {

    private static Toast toast;
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Shows msg in a toast. isSuccess picks the look: true for a confirmation (green), false for a
     * warning or failure (dark). duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG; any other
     * value above 2000 is read as milliseconds and shown long, the rest short.
     * <p>
     * The application context is used, so the toast does not hold the screen. A null context
     * falls back to the app's context; with none known, or a null or empty msg, nothing is shown.
     * Calls from a background thread are posted to the main thread.
     */
    public static void showFreeToast(final String msg, Context context, final boolean isSuccess, int duration) {
        if (msg == null || msg.length() == 0) return;
        Context appContext = context != null ? context.getApplicationContext() : FreeApi_Utils.getAppContext();
        if (appContext == null) return;
        final Context ctx = appContext;
        final int length = (duration == Toast.LENGTH_LONG || duration > 2000) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(ctx, msg, isSuccess, length);
        } else {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    show(ctx, msg, isSuccess, length);
                }
            });
        }
    }

    private static void show(Context context, String msg, boolean isSuccess, int length) {
        cancel();
        TextView tvContent = (TextView) LayoutInflater.from(context).inflate(R.layout.free_ui_toast, null);
        tvContent.setText(msg);
        tvContent.setBackgroundResource(isSuccess ? R.drawable.free_ui_toast_success_bg : R.drawable.free_ui_toast_fail_bg);
        toast = new Toast(context);
        toast.setView(tvContent);
        toast.setDuration(length);
        toast.show();
    }

    /**
     * Hides the toast on screen, if any. Safe to call when none was shown.
     */
    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
