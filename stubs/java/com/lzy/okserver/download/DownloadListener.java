/*
 * Stand-in for OkServer 2 (com.lzy.okserver), not the real library. OkServer is not served by any
 * registry this build can reach, so this file was written from this app's own calls (the
 * anonymous listeners in DownLoadActivity, DownloadDataDialog, DownloadFragmentDialog,
 * FreeUI_DownloadFragmentDialog and ReviewReportInfoActivity).
 */
package com.lzy.okserver.download;

import com.lzy.okgo.model.Progress;

import java.io.File;

/** Listener of a DownloadTask; every method runs on the Android main thread. */
public abstract class DownloadListener {

    /** Key used by DownloadTask.unRegister. */
    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }

    /** start() was called and the download is about to begin. */
    public abstract void onStart(Progress progress);

    /** Bytes arrived (at most every 300 ms, and once more at the end). */
    public abstract void onProgress(Progress progress);

    /** The download failed; progress.exception tells why. */
    public abstract void onError(Progress progress);

    /** The whole body is in file. */
    public abstract void onFinish(File file, Progress progress);

    /** remove() was called. */
    public abstract void onRemove(Progress progress);
}
