/*
 * Stand-in for OkGo 3 (com.lzy.okgo), not the real library. OkGo is not served by any registry this
 * build can reach, so this file was written from this app's own calls (FreeUI_EntityCallBack and
 * FreeUI_SimpleEntityCallBack). Only the members the app uses are here.
 */
package com.lzy.okgo.convert;

import okhttp3.ResponseBody;

/** Reads a response body as text (charset from Content-Type, UTF-8 when none is given). */
public class StringConvert {

    public StringConvert() {
    }

    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        return body.string();
    }
}
