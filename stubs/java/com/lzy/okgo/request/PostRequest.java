/*
 * Stand-in for OkGo 3 (com.lzy.okgo), not the real library. OkGo is not served by any registry this
 * build can reach, so this file was written from this app's own calls (OkGo.post chains in
 * NetUtils).
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

/** POST; the body is chosen by BodyRequest. */
public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    public okhttp3.Request generateRequest() {
        return newRequestBuilder().url(url).post(generateRequestBody()).build();
    }
}
