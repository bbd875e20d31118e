/*
 * Stand-in for OkServer 2 (com.lzy.okserver), not the real library. OkServer is not served by any
 * registry this build can reach, so this file was written from this app's own calls
 * (OkDownload.request(tag, OkGo.get(url)) in the download screens).
 */
package com.lzy.okserver;

import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;

/** Creates download tasks. Tasks live in memory only (nothing is persisted across app runs). */
public class OkDownload {

    private OkDownload() {
    }

    /** A new, not yet started task that will GET the request's url into folder/fileName. */
    @SuppressWarnings("rawtypes")
    public static DownloadTask request(String tag, Request<File, ? extends Request> request) {
        return new DownloadTask(tag, request);
    }
}
