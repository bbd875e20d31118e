/*
 * Stand-in for OkGo 3 (com.lzy.okgo), not the real library. OkGo is not served by any registry this
 * build can reach, so this file was written from this app's own calls (NetUtils' request chains
 * and the OkDownload requests). It does real HTTP on OkHttp 3 and keeps only the members used.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;

/**
 * A request being built: url, tag, headers and text parameters. R is the concrete request type so
 * that chained calls keep it.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    /** Header name to value; a later value for the same name replaces the earlier one. */
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    /** Text parameters; a name may carry several values. */
    protected final LinkedHashMap<String, List<String>> urlParams = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    /** Tag of the OkHttp call, used by OkGo.cancelTag. */
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Sets a header. A null value removes it, so no header is sent. */
    public R headers(String key, String value) {
        if (key != null) {
            if (value == null) {
                headers.remove(key);
            } else {
                headers.put(key, value);
            }
        }
        return (R) this;
    }

    /** Sets a text parameter, replacing earlier values of the same name. Null values are skipped. */
    public R params(String key, String value) {
        putParam(key, value, true);
        return (R) this;
    }

    /**
     * Adds all entries. With isReplace each entry replaces earlier values of its name; without it
     * the values are added alongside them.
     */
    public R params(Map<String, String> params, boolean isReplace) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                putParam(entry.getKey(), entry.getValue(), isReplace);
            }
        }
        return (R) this;
    }

    private void putParam(String key, String value, boolean isReplace) {
        if (key == null || value == null) {
            return;
        }
        List<String> values = urlParams.get(key);
        if (values == null || isReplace) {
            values = new ArrayList<>();
            urlParams.put(key, values);
        }
        values.add(value);
    }

    /** Builds the OkHttp request for the method of the concrete type. */
    public abstract okhttp3.Request generateRequest();

    /** Request.Builder with the headers and tag already applied. */
    protected okhttp3.Request.Builder newRequestBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        if (!headers.isEmpty()) {
            Headers.Builder hb = new Headers.Builder();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                hb.add(header.getKey(), header.getValue());
            }
            builder.headers(hb.build());
        }
        if (tag != null) {
            builder.tag(tag);
        }
        return builder;
    }

    /**
     * Sends the request asynchronously on OkHttp's dispatcher. onStart runs on the main thread
     * first; convertResponse runs on the background thread; onSuccess or onError, then onFinish,
     * run on the main thread. A cancelled call (OkGo.cancelTag) delivers nothing further.
     */
    public void execute(final AbsCallback<T> callback) {
        final Handler main = OkGo.getInstance().getDelivery();
        final Request<T, R> self = this;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onStart(self);
        } else {
            main.post(() -> callback.onStart(self));
        }

        final Call call;
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
        } catch (Throwable e) {
            deliverError(main, callback, null, null, e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled()) {
                    deliverError(main, callback, c, null, e);
                }
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    if (!c.isCanceled()) {
                        deliverError(main, callback, c, response,
                                new IOException("HTTP " + response.code() + " " + response.message()
                                        + " for " + response.request().url()));
                    }
                    return;
                }
                final T body;
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable e) {
                    if (!c.isCanceled()) {
                        deliverError(main, callback, c, response, e);
                    }
                    return;
                } finally {
                    response.close();
                }
                if (c.isCanceled()) {
                    return;
                }
                final Response<T> result = Response.success(body, c, response);
                main.post(() -> {
                    try {
                        callback.onSuccess(result);
                    } finally {
                        callback.onFinish();
                    }
                });
            }
        });
    }

    private static <T> void deliverError(Handler main, final AbsCallback<T> callback, Call call,
                                         okhttp3.Response rawResponse, Throwable e) {
        final Response<T> result = Response.error(call, rawResponse, e);
        main.post(() -> {
            try {
                callback.onError(result);
            } finally {
                callback.onFinish();
            }
        });
    }
}
