/*
 * Stand-in for OkGo 3 (com.lzy.okgo), not the real library. OkGo is not served by any registry this
 * build can reach, so this file was written from this app's own calls (the download listeners read
 * totalSize, currentSize and exception, and DownLoadActivity presets totalSize).
 */
package com.lzy.okgo.model;

/** State of one download, shared between the task and its listeners. */
public class Progress {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    /** Tag given to OkDownload.request. */
    public String tag;
    public String url;
    public String folder;
    /** Absolute path of the file being written; set when a download starts. */
    public String filePath;
    public String fileName;
    /** currentSize / totalSize, 0..1 (0 while the total is unknown). */
    public float fraction;
    /**
     * Total bytes: Content-Length when the server sends it, otherwise whatever the caller preset
     * (DownLoadActivity presets the size from the file's metadata); -1 when unknown.
     */
    public long totalSize = -1;
    /** Bytes written so far. */
    public long currentSize;
    /** Bytes per second, measured between progress updates. */
    public long speed;
    /** One of NONE, WAITING, LOADING, ERROR, FINISH. */
    public int status = NONE;
    /** Why the last run failed; null otherwise. */
    public Throwable exception;
}
