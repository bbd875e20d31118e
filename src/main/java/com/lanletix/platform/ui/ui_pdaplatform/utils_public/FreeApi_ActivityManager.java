package com.lanletix.platform.ui.ui_pdaplatform.utils_public;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * PackageName : com.lanletix.platform.ui.ui_pdaplatform.utils_public
 * <p>
 * Stack of the open activities, newest last. FreeUI_BaseActivity registers every activity in
 * onCreate. Entries are held weakly, and activities that are finishing, destroyed or collected are
 * dropped whenever the stack is read, so no remove call is needed.
 */
public class FreeApi_ActivityManager {

    private static FreeApi_ActivityManager activityManager;

    private final List<WeakReference<Activity>> activityStack = new ArrayList<>();

    private FreeApi_ActivityManager() {
    }

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized FreeApi_ActivityManager getActivityManager() {
        if (activityManager == null) {
            activityManager = new FreeApi_ActivityManager();
        }
        return activityManager;
    }

    /**
     * Pushes the activity on top. Adding one that is already held moves it to the top instead of
     * holding it twice.
     */
    public synchronized void addActivity(Activity activity) {
        if (activity == null) return;
        removeDead();
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).get() == activity) activityStack.remove(i);
        }
        activityStack.add(new WeakReference<>(activity));
    }

    /**
     * The newest activity still open, or null when none is.
     */
    public synchronized Activity currentActivity() {
        removeDead();
        if (activityStack.isEmpty()) return null;
        return activityStack.get(activityStack.size() - 1).get();
    }

    /**
     * Finishes every held activity, newest first, and empties the stack.
     */
    public synchronized void finishAllActivity() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    private void removeDead() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i).get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                activityStack.remove(i);
            }
        }
    }
}
