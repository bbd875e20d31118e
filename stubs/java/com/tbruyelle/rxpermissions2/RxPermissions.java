/*
 * Stand-in for RxPermissions 0.x for RxJava 2 (com.tbruyelle.rxpermissions2), not the real
 * library. No registry serves it, so this class was written from this app's calls only:
 * new RxPermissions(activity).requestEach(permission) (SelcectPictureDialog.java,
 * SignInLocationActivity.kt) and .requestEachCombined(p1, p2[, p3]) (SelcectPictureDialog.java),
 * each subscribed with a Consumer<Permission> (utils/BaseConsumerPermission.java). Runs on the
 * served RxJava 2.2.21.
 */
package com.tbruyelle.rxpermissions2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.AsyncSubject;
import io.reactivex.subjects.ReplaySubject;

/**
 * Runtime-permission requests as Observables.
 * <p>
 * Each permission is first checked with ContextCompat.checkSelfPermission: granted ones are
 * reported at once; the others are asked for in one system dialog through a headless fragment
 * added to the activity, and reported when the user answered. A result is
 * {@code Permission(name, granted, shouldShowRequestPermissionRationale)}, where the rationale
 * flag comes from the activity after the answer (false after "don't ask again"). Permissions
 * blocked by device policy are reported as denied without asking. Before Android 6.0 the install-
 * time grant is reported.
 * <p>
 * The request is made when the Observable is subscribed; subscribe on the main thread (the usual
 * case: from a click or a lifecycle method). Results arrive on the main thread.
 */
public class RxPermissions {

    static final String FRAGMENT_TAG = "RxPermissionsStandInFragment";
    private static final int REQUEST_CODE = 42;

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }
        mActivity = activity;
    }

    /**
     * One {@link Permission} per requested permission, in the order given, then completes.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("requestEach needs at least one permission");
        }
        return Observable.defer(new java.util.concurrent.Callable<ObservableSource<? extends Permission>>() {
            @Override
            public ObservableSource<? extends Permission> call() {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    return request(permissions);
                }
                // Not on the main thread: make the request there and pass the results on.
                final ReplaySubject<Permission> results = ReplaySubject.create();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        request(permissions).subscribe(results);
                    }
                });
                return results;
            }
        });
    }

    /**
     * A single {@link Permission} for all the given permissions together: granted only when all
     * are granted; otherwise shouldShowRequestPermissionRationale is true when it is true for any
     * denied one. The name joins the names with ", ".
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return requestEach(permissions).toList().toObservable()
                .map(new Function<List<Permission>, Permission>() {
                    @Override
                    public Permission apply(List<Permission> list) {
                        return combine(list);
                    }
                });
    }

    static Permission combine(List<Permission> list) {
        StringBuilder names = new StringBuilder();
        boolean allGranted = true;
        boolean anyRationale = false;
        for (Permission p : list) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(p.name);
            if (!p.granted) {
                allGranted = false;
                if (p.shouldShowRequestPermissionRationale) {
                    anyRationale = true;
                }
            }
        }
        return new Permission(names.toString(), allGranted, !allGranted && anyRationale);
    }

    private Observable<Permission> request(String[] permissions) {
        List<Observable<Permission>> results = new ArrayList<>(permissions.length);
        List<String> toAsk = new ArrayList<>();
        RequestFragment fragment = null;
        for (String permission : permissions) {
            if (isGranted(permission)) {
                results.add(Observable.just(new Permission(permission, true, false)));
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || isRevokedByPolicy(permission)) {
                // Nothing to ask: before 6.0 the grant is fixed at install; a policy block cannot
                // be lifted by the user.
                results.add(Observable.just(new Permission(permission, false, false)));
            } else {
                if (fragment == null) {
                    fragment = getRequestFragment();
                }
                AsyncSubject<Permission> subject = fragment.pending.get(permission);
                if (subject == null) {
                    subject = AsyncSubject.create();
                    fragment.pending.put(permission, subject);
                    toAsk.add(permission);
                }
                results.add(subject);
            }
        }
        if (!toAsk.isEmpty()) {
            fragment.ask(toAsk.toArray(new String[0]));
        }
        return Observable.concat(results);
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean isRevokedByPolicy(String permission) {
        return mActivity.getPackageManager().isPermissionRevokedByPolicy(permission, mActivity.getPackageName());
    }

    @SuppressWarnings("deprecation")
    private RequestFragment getRequestFragment() {
        FragmentManager fm = mActivity.getFragmentManager();
        Fragment found = fm.findFragmentByTag(FRAGMENT_TAG);
        if (found instanceof RequestFragment) {
            return (RequestFragment) found;
        }
        RequestFragment fragment = new RequestFragment();
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        return fragment;
    }

    /**
     * Headless fragment that owns the system permission request and receives its answer.
     * Public with a public no-argument constructor so the framework can re-create it.
     */
    @SuppressWarnings("deprecation")
    public static class RequestFragment extends Fragment {

        final Map<String, AsyncSubject<Permission>> pending = new HashMap<>();

        public RequestFragment() {
        }

        @TargetApi(Build.VERSION_CODES.M)
        void ask(String[] permissions) {
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            Activity activity = getActivity();
            if (permissions == null || permissions.length == 0) {
                // The request was interrupted: report every waiting permission as it stands now.
                List<String> names = new ArrayList<>(pending.keySet());
                for (String name : names) {
                    boolean granted = activity != null && ContextCompat.checkSelfPermission(activity, name)
                            == PackageManager.PERMISSION_GRANTED;
                    deliver(name, granted, activity);
                }
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                deliver(permissions[i], granted, activity);
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        private void deliver(String name, boolean granted, Activity activity) {
            AsyncSubject<Permission> subject = pending.remove(name);
            if (subject == null) {
                return;
            }
            boolean rationale = !granted && activity != null && activity.shouldShowRequestPermissionRationale(name);
            subject.onNext(new Permission(name, granted, rationale));
            subject.onComplete();
        }
    }
}
