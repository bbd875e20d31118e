/*
 * Stand-in for OkGo 3 (com.lzy.okgo), not the real library. OkGo is not served by any registry this
 * build can reach, so this file was written from this app's own calls (NetUtils: isMultipart,
 * upJson, params(String, File), addFileParams). Only the members used are here.
 */
package com.lzy.okgo.request.base;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A request with a body. Body choice: a JSON string given to upJson is sent as application/json
 * (whatever isMultipart says); otherwise the parameters go as multipart/form-data when files were
 * added or isMultipart(true) was set, and as application/x-www-form-urlencoded in all other cases.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    protected boolean isMultipart;
    protected String jsonBody;
    /** File parameters; a name may carry several files. */
    protected final LinkedHashMap<String, List<File>> fileParams = new LinkedHashMap<>();

    protected BodyRequest(String url) {
        super(url);
    }

    /** Forces multipart/form-data even when no file was added. */
    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    /** Sends the string as the whole body, Content-Type application/json;charset=utf-8. */
    public R upJson(String json) {
        this.jsonBody = json;
        return (R) this;
    }

    /** Sets a file part, replacing earlier files of the same name. A null file is skipped. */
    public R params(String key, File file) {
        if (key != null && file != null) {
            List<File> files = new ArrayList<>();
            files.add(file);
            fileParams.put(key, files);
        }
        return (R) this;
    }

    /** Adds every file as a part under the same name. */
    public R addFileParams(String key, List<File> files) {
        if (key != null && files != null) {
            List<File> list = fileParams.get(key);
            if (list == null) {
                list = new ArrayList<>();
                fileParams.put(key, list);
            }
            for (File file : files) {
                if (file != null) {
                    list.add(file);
                }
            }
        }
        return (R) this;
    }

    protected RequestBody generateRequestBody() {
        if (jsonBody != null) {
            return RequestBody.create(MEDIA_TYPE_JSON, jsonBody);
        }
        boolean hasFiles = false;
        for (List<File> files : fileParams.values()) {
            if (!files.isEmpty()) {
                hasFiles = true;
                break;
            }
        }
        boolean hasText = !urlParams.isEmpty();
        if ((isMultipart || hasFiles) && (hasFiles || hasText)) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> param : urlParams.entrySet()) {
                for (String value : param.getValue()) {
                    builder.addFormDataPart(param.getKey(), value);
                }
            }
            for (Map.Entry<String, List<File>> param : fileParams.entrySet()) {
                for (File file : param.getValue()) {
                    builder.addPart(fileDisposition(param.getKey(), file.getName()),
                            RequestBody.create(guessMediaType(file.getName()), file));
                }
            }
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, List<String>> param : urlParams.entrySet()) {
            for (String value : param.getValue()) {
                builder.add(param.getKey(), value);
            }
        }
        return builder.build();
    }

    /** Content-Disposition of a file part; non-ASCII (e.g. Chinese) file names are kept as UTF-8. */
    private static Headers fileDisposition(String name, String fileName) {
        String disposition = "form-data; name=\"" + quote(name) + "\"; filename=\"" + quote(fileName) + "\"";
        return new Headers.Builder().addUnsafeNonAscii("Content-Disposition", disposition).build();
    }

    private static String quote(String s) {
        return s.replace("\n", "%0A").replace("\r", "%0D").replace("\"", "%22");
    }

    private static MediaType guessMediaType(String fileName) {
        String type = null;
        try {
            type = URLConnection.getFileNameMap().getContentTypeFor(fileName.replace("#", ""));
        } catch (Exception ignored) {
            // fall back to octet-stream
        }
        MediaType mediaType = type == null ? null : MediaType.parse(type);
        return mediaType == null ? MEDIA_TYPE_STREAM : mediaType;
    }
}
