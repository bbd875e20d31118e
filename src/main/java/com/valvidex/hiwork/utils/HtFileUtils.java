/*
 * Turns a Uri from a system picker into a readable local file path. getFileAbsolutePath returns
 * file-scheme paths directly. It sends document Uris to getDocumentPath, which chooses a provider
 * query by authority, and other content Uris to getDataColumn. Any path that is missing or
 * unreadable ends in copyToCache, which names the copy through getDisplayName. The class has no
 * fields, so calls share no state.
 */
package com.valvidex.hiwork.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把系统选择器返回的 Uri 转成本地文件的绝对路径
 */
public class HtFileUtils {

    /**
     * Returns the absolute path of the file behind the Uri, or null when the Uri is null or its
     * content cannot be read. file:// Uris give their path; document and media Uris are looked
     * up in their providers; when a provider gives no path (scoped storage, cloud documents) the
     * content is copied into the app's cache folder under its display name and that copy's path
     * is returned.
     */
    public String getFileAbsolutePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated like a file Uri, and its path is returned without
        // checking that the file exists.
        if (scheme == null || ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        String path = null;
        // Document Uris also use the content scheme, so this check must come first; otherwise
        // their authority-specific handling would be skipped.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            path = getDocumentPath(context, uri);
        } else if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(scheme)) {
            path = getDataColumn(context, uri, null, null);
        }
        // A provider may store a path this app cannot open, so a path is used only if it is
        // readable. A null path from any branch also leads to the copy.
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private String getDocumentPath(Context context, Uri uri) {
        String authority = uri.getAuthority();
        String docId = DocumentsContract.getDocumentId(uri);
        // A non-primary volume returns null here, so its content is copied instead.
        if ("com.android.externalstorage.documents".equals(authority)) {
            // docId looks like "primary:DCIM/a.jpg"; only the primary volume has a known root.
            String[] split = docId.split(":", 2);
            if (split.length == 2 && "primary".equalsIgnoreCase(split[0])) {
                return Environment.getExternalStorageDirectory() + File.separator + split[1];
            }
            return null;
        }
        if ("com.android.providers.downloads.documents".equals(authority)) {
            // A "raw:" id holds the path itself: "raw:/storage/emulated/0/Download/a.pdf" gives
            // "/storage/emulated/0/Download/a.pdf".
            if (docId.startsWith("raw:")) {
                return docId.substring(4);
            }
            try {
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                return getDataColumn(context, contentUri, null, null);
            } catch (NumberFormatException e) {
                // Newer download providers use ids such as "msf:12"; read the content instead.
                return null;
            }
        }
        if ("com.android.providers.media.documents".equals(authority)) {
            String[] split = docId.split(":", 2);
            if (split.length < 2) {
                return null;
            }
            Uri contentUri;
            // The id prefix picks the media table, and unknown prefixes fall back to the general
            // files table. For example, "image:42" queries the images table for row 42.
            switch (split[0]) {
                case "image":
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    break;
                case "video":
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    break;
                case "audio":
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    break;
                default:
                    contentUri = MediaStore.Files.getContentUri("external");
                    break;
            }
            return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
        }
        return null;
    }

    /**
     * Reads the _data column (the file path the provider stored), or null when it has none.
     */
    private String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            // Only the first row is read, because the query matches a single Uri or a single _id.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // getColumnIndex returns -1 when the provider has no _data column, and that case
                // gives null.
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Copies the Uri's content to cacheDir/upload/<display name> and returns that path.
     */
    private String copyToCache(Context context, Uri uri) {
        String name = getDisplayName(context, uri);
        if (name != null) {
            // Only the last path part is kept, so the copy always lands directly in the upload
            // folder: "../x.pdf" becomes "x.pdf".
            name = new File(name).getName();
        }
        // "." or ".." would name the folder itself or its parent, so they are replaced by a
        // time-based name, as is an empty name.
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            name = "file_" + System.currentTimeMillis();
        }
        // The external cache is preferred, and the internal cache is used when external storage is
        // unavailable.
        File baseDir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(baseDir, "upload");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // A later copy with the same display name overwrites the earlier one, because
        // FileOutputStream truncates an existing file.
        File target = new File(dir, name);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int len;
            // The content is copied in 8192-byte chunks until read returns -1 at end of stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return target.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Close errors are ignored because the result has already been decided.
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }

    private String getDisplayName(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The fallback takes the text after the last '/' in the decoded last segment. For a
        // document Uri ending "primary%3ADownload%2Fa.pdf", the segment is
        // "primary:Download/a.pdf" and the name is "a.pdf".
        String last = uri.getLastPathSegment();
        if (last != null) {
            int slash = last.lastIndexOf('/');
            return slash >= 0 ? last.substring(slash + 1) : last;
        }
        return null;
    }
}
