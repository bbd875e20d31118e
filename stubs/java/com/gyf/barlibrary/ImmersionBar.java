/*
 * Stand-in for ImmersionBar 2.x (com.gyf.barlibrary), not the real library. No registry serves
 * the 2.x artifact, so this class was written from this app's calls only:
 * mImmersionBar.titleBar(toolbar).init(), mImmersionBar.statusBarDarkFont(true|false).init() and
 * ImmersionBar.isSupportStatusBarDarkFont() (EmployeeDetailsActivity.kt), plus with(Activity) /
 * destroy() for the activity base class that creates the mImmersionBar field. It simply sets the
 * window's status-bar flags and pads the title bar; no per-ROM handling.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Status-bar settings for one activity. Setters only record the wish; {@link #init()} applies it.
 * <ul>
 * <li>With a {@link #titleBar(View)}: the status bar becomes transparent, the activity content is
 * laid out under it, and the title bar gets the status bar height added to its top padding (and
 * to its height when that is fixed), so its own content stays below the status bar. The padding
 * is added once per view, however often init() runs.</li>
 * <li>Without a title bar the layout is left as it is; only the status bar font colour is set.</li>
 * <li>{@link #statusBarDarkFont(boolean)}: dark status bar icons/text (for light backgrounds) on
 * Android 6.0+; ignored on older systems (see {@link #isSupportStatusBarDarkFont()}).</li>
 * </ul>
 */
public class ImmersionBar {

    /** Title bar views that already got the status bar height added. */
    private static final Map<View, Boolean> PADDED_TITLE_BARS =
            Collections.synchronizedMap(new WeakHashMap<View, Boolean>());

    private Activity mActivity;
    private View mTitleBar;
    private boolean mDarkFont;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    /** A new settings object for {@code activity}; keep it and call {@link #destroy()} in onDestroy. */
    public static ImmersionBar with(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }
        return new ImmersionBar(activity);
    }

    /** Dark status bar font needs Android 6.0 (API 23) or later. */
    public static boolean isSupportStatusBarDarkFont() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** The view drawn under the transparent status bar (usually the toolbar). */
    public ImmersionBar titleBar(View view) {
        mTitleBar = view;
        return this;
    }

    /** true: dark status bar icons/text; false: light ones. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mDarkFont = isDarkFont;
        return this;
    }

    /** Applies the recorded settings to the activity's window. Does nothing after destroy(). */
    public void init() {
        if (mActivity == null || mActivity.getWindow() == null) {
            return;
        }
        Window window = mActivity.getWindow();
        if (mTitleBar != null) {
            makeStatusBarTransparent(window);
            padTitleBar(mTitleBar);
        }
        applyFont(window);
    }

    /** Forgets the activity and the title bar. */
    public void destroy() {
        mActivity = null;
        mTitleBar = null;
    }

    @SuppressWarnings("deprecation")
    private static void makeStatusBarTransparent(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false);
        } else {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @SuppressWarnings("deprecation")
    private void applyFont(Window window) {
        if (!isSupportStatusBarDarkFont()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                controller.setSystemBarsAppearance(
                        mDarkFont ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        } else {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (mDarkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    private void padTitleBar(View titleBar) {
        if (PADDED_TITLE_BARS.containsKey(titleBar)) {
            return;
        }
        PADDED_TITLE_BARS.put(titleBar, Boolean.TRUE);
        int statusBarHeight = getStatusBarHeight(mActivity);
        ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            titleBar.setLayoutParams(lp);
        }
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }

    /** The system's status bar height, or 24dp when the system does not say. */
    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            int height = activity.getResources().getDimensionPixelSize(id);
            if (height > 0) {
                return height;
            }
        }
        return (int) (24 * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
