/*
 * Stand-in for OkGo 3 (com.lzy.okgo), not the real library. OkGo is not served by any registry this
 * build can reach, so this file was written from this app's own calls (NetUtils, the FreeUI
 * callbacks and the download screens). It does real HTTP on OkHttp 3 and keeps only the members
 * the app uses.
 */
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Entry point: builds GET/POST requests, owns the shared OkHttpClient and the main-thread handler
 * that callbacks are delivered on, and cancels requests by tag.
 */
public class OkGo {

    /** Connect, read and write timeout of the default client, in milliseconds. */
    public static final long DEFAULT_MILLISECONDS = 60000;

    private static volatile OkGo instance;

    private Application context;
    private volatile OkHttpClient okHttpClient;
    private volatile Handler delivery;

    private OkGo() {
    }

    public static OkGo getInstance() {
        if (instance == null) {
            synchronized (OkGo.class) {
                if (instance == null) {
                    instance = new OkGo();
                }
            }
        }
        return instance;
    }

    /** Called once from the Application; keeps the context. */
    public OkGo init(Application app) {
        this.context = app;
        return this;
    }

    public Application getContext() {
        return context;
    }

    /** Replaces the client used for all later requests (for example to add interceptors). */
    public OkGo setOkHttpClient(OkHttpClient client) {
        if (client == null) {
            throw new IllegalArgumentException("okHttpClient == null");
        }
        this.okHttpClient = client;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        OkHttpClient client = okHttpClient;
        if (client == null) {
            synchronized (this) {
                client = okHttpClient;
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                            .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                            .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                            .build();
                    okHttpClient = client;
                }
            }
        }
        return client;
    }

    /** Handler on the Android main thread; every callback is delivered through it. */
    public Handler getDelivery() {
        Handler handler = delivery;
        if (handler == null) {
            synchronized (this) {
                handler = delivery;
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                    delivery = handler;
                }
            }
        }
        return handler;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /**
     * Cancels every queued or running call whose tag equals the given one. Callbacks of a
     * cancelled call are not delivered.
     */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        Dispatcher dispatcher = getOkHttpClient().dispatcher();
        List<Call> calls = new ArrayList<>(dispatcher.queuedCalls());
        calls.addAll(dispatcher.runningCalls());
        for (Call call : calls) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
