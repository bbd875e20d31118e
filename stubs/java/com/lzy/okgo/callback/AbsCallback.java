/*
 * Stand-in for OkGo 3 (com.lzy.okgo), not the real library. OkGo is not served by any registry this
 * build can reach, so this file was written from this app's own calls (the FreeUI_*CallBack
 * classes that extend it). Only the members the app uses are here.
 */
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Callback of Request.execute. Order: onStart (main thread, before the request is sent), then
 * convertResponse (background thread), then onSuccess or onError (main thread), then onFinish
 * (main thread).
 */
@SuppressWarnings("rawtypes")
public abstract class AbsCallback<T> {

    /** Main thread, before the request is sent. */
    public void onStart(Request<T, ? extends Request> request) {
    }

    /** Main thread, with the body returned by convertResponse. */
    public abstract void onSuccess(Response<T> response);

    /** Never called by this stand-in, which has no cache; kept for the subclasses' overrides. */
    public void onCacheSuccess(Response<T> response) {
    }

    /**
     * Main thread, when the request failed, the server answered with a non-2xx status or
     * convertResponse threw; response.getException() tells which.
     */
    public void onError(Response<T> response) {
        Throwable e = response == null ? null : response.getException();
        if (e != null) {
            Log.e("OkGo", "request failed", e);
        }
    }

    /** Main thread, last, after onSuccess or onError. */
    public void onFinish() {
    }

    /** Background thread: turns the HTTP response (status 2xx) into the body passed to onSuccess. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
