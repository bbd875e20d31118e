/*
 * Stand-in for OkServer 2 (com.lzy.okserver), not the real library. OkServer is not served by any
 * registry this build can reach, so this file was written from this app's own calls
 * (folder/fileName/register/save/start/remove/unRegister and the progress field). It does a real
 * HTTP GET on OkHttp 3 and writes the body to a file.
 */
package com.lzy.okserver.download;

import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ResponseBody;

/**
 * One download: GET the request's url and write the body to folder/fileName (the file is
 * overwritten from the start on every run), reporting to the registered listeners on the main
 * thread.
 */
@SuppressWarnings("rawtypes")
public class DownloadTask {

    private static final long REFRESH_MILLIS = 300;
    private static final Pattern DISPOSITION_NAME =
            Pattern.compile("filename\\*?=(?:UTF-8'')?\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);

    /** Shared with the listeners; callers may preset totalSize before start(). */
    public final Progress progress = new Progress();

    private final Request<File, ? extends Request> request;
    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    /** The current run; replaced by each start() and invalidated by remove(). */
    private volatile Run run;

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        this.request = request;
        progress.tag = tag;
        progress.url = request == null ? null : request.getUrl();
    }

    /** Folder the file is written to; created if missing. */
    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    /** Name of the file; when null it is taken from Content-Disposition or the url. */
    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    /** Adds a listener, replacing one registered with an equal tag. */
    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            unRegister(listener.tag);
            listeners.add(listener);
        }
        return this;
    }

    /** Removes the listeners registered with this tag. */
    public void unRegister(Object tag) {
        for (DownloadListener listener : listeners) {
            if (tag == null ? listener.tag == null : tag.equals(listener.tag)) {
                listeners.remove(listener);
            }
        }
    }

    /** Tasks are kept in memory only, so there is nothing to persist; returns this task. */
    public DownloadTask save() {
        return this;
    }

    /**
     * Starts the download unless one is already running. A task that finished and whose file is
     * still on disk reports onFinish again without downloading (delete the file to fetch a fresh
     * copy).
     */
    public synchronized void start() {
        Run current = run;
        if (current != null && !current.cancelled
                && (progress.status == Progress.WAITING || progress.status == Progress.LOADING)) {
            return;
        }
        if (progress.status == Progress.FINISH && progress.filePath != null) {
            final File done = new File(progress.filePath);
            if (done.isFile()) {
                final Run finished = new Run();
                run = finished;
                post(finished, () -> {
                    for (DownloadListener l : listeners) {
                        l.onFinish(done, progress);
                    }
                });
                return;
            }
        }

        final Run newRun = new Run();
        run = newRun;
        progress.status = Progress.WAITING;
        progress.exception = null;
        progress.currentSize = 0;
        progress.fraction = 0;
        progress.speed = 0;
        post(newRun, () -> {
            for (DownloadListener l : listeners) {
                l.onStart(progress);
            }
        });

        final Call call;
        try {
            if (progress.folder == null) {
                throw new IllegalStateException("download folder not set");
            }
            call = OkGo.getInstance().getOkHttpClient().newCall(request.generateRequest());
        } catch (Throwable e) {
            fail(newRun, e);
            return;
        }
        newRun.call = call;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(newRun, e);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                download(newRun, response);
            }
        });
    }

    /**
     * Stops a running download, reports onRemove and drops the listeners. With isDeleteFile the
     * file written by this task (finished or partial) is deleted.
     */
    public DownloadTask remove(boolean isDeleteFile) {
        Run current;
        synchronized (this) {
            current = run;
            run = null;
        }
        File file = progress.filePath == null ? null : new File(progress.filePath);
        if (current != null) {
            current.cancelled = true;
            current.deleteFile = isDeleteFile;
            Call call = current.call;
            if (call != null) {
                call.cancel();
            }
        }
        if (isDeleteFile && file != null && file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
        progress.status = Progress.NONE;
        final List<DownloadListener> removed = new java.util.ArrayList<>(listeners);
        listeners.clear();
        Runnable notify = () -> {
            for (DownloadListener l : removed) {
                l.onRemove(progress);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            OkGo.getInstance().getDelivery().post(notify);
        }
        return this;
    }

    /** Runs on OkHttp's dispatcher thread. */
    private void download(Run myRun, okhttp3.Response response) {
        File file = null;
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message()
                        + " for " + response.request().url());
            }
            if (body == null) {
                throw new IOException("empty response body");
            }
            String name = progress.fileName;
            if (name == null || name.isEmpty()) {
                name = nameFromResponse(response);
                progress.fileName = name;
            }
            File dir = new File(progress.folder);
            if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
                throw new IOException("cannot create folder " + dir);
            }
            file = new File(dir, name);
            progress.filePath = file.getAbsolutePath();
            long contentLength = body.contentLength();
            if (contentLength > 0) {
                progress.totalSize = contentLength;
            }
            progress.status = Progress.LOADING;

            long lastTime = SystemClock.elapsedRealtime();
            long lastBytes = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, false)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (myRun.cancelled) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    progress.currentSize += read;
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastTime >= REFRESH_MILLIS) {
                        progress.speed = (progress.currentSize - lastBytes) * 1000 / (now - lastTime);
                        lastTime = now;
                        lastBytes = progress.currentSize;
                        updateFraction();
                        postProgress(myRun);
                    }
                }
            }
            if (myRun.cancelled) {
                if (myRun.deleteFile) {
                    //noinspection ResultOfMethodCallIgnored
                    file.delete();
                }
                return;
            }
            if (progress.totalSize <= 0) {
                progress.totalSize = progress.currentSize;
            }
            updateFraction();
            progress.status = Progress.FINISH;
            postProgress(myRun);
            final File done = file;
            post(myRun, () -> {
                for (DownloadListener l : listeners) {
                    l.onFinish(done, progress);
                }
            });
        } catch (Throwable e) {
            if (myRun.cancelled) {
                if (myRun.deleteFile && file != null) {
                    //noinspection ResultOfMethodCallIgnored
                    file.delete();
                }
                return;
            }
            fail(myRun, e);
        }
    }

    private void updateFraction() {
        progress.fraction = progress.totalSize > 0
                ? Math.min(1f, (float) progress.currentSize / progress.totalSize) : 0f;
    }

    private void fail(Run myRun, Throwable e) {
        if (myRun.cancelled || run != myRun) {
            return;
        }
        progress.status = Progress.ERROR;
        progress.exception = e;
        post(myRun, () -> {
            for (DownloadListener l : listeners) {
                l.onError(progress);
            }
        });
    }

    private void postProgress(Run myRun) {
        post(myRun, () -> {
            for (DownloadListener l : listeners) {
                l.onProgress(progress);
            }
        });
    }

    /** Delivers on the main thread unless the run was removed or replaced meanwhile. */
    private void post(final Run myRun, final Runnable action) {
        OkGo.getInstance().getDelivery().post(() -> {
            if (!myRun.cancelled && run == myRun) {
                action.run();
            }
        });
    }

    private static String nameFromResponse(okhttp3.Response response) {
        String disposition = response.header("Content-Disposition");
        String name = null;
        if (disposition != null) {
            Matcher m = DISPOSITION_NAME.matcher(disposition);
            if (m.find()) {
                name = m.group(1);
            }
        }
        if (name == null || name.trim().isEmpty()) {
            List<String> segments = response.request().url().pathSegments();
            for (int i = segments.size() - 1; i >= 0 && (name == null || name.isEmpty()); i--) {
                name = segments.get(i);
            }
        }
        if (name != null) {
            try {
                name = URLDecoder.decode(name, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
                // keep the raw name
            }
            name = new File(name.trim()).getName();
        }
        if (name == null || name.isEmpty()) {
            name = "download_" + System.currentTimeMillis();
        }
        return name;
    }

    /** One start() of the task. */
    private static final class Run {
        volatile boolean cancelled;
        volatile boolean deleteFile;
        volatile Call call;
    }
}
