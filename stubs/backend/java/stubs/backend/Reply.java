/*
 * Stand-in for the app's servers (ZPhone .ashx handlers, OA, the Java services on :8085/:9085/:9002,
 * PMS and HiWork), not the real backend: those servers cannot be had, so this small in-memory server
 * answers the app's requests from records loaded from stubs/backend/seed.json.
 */
package stubs.backend;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** A reply sent as it stands instead of the Response envelope: a file download, an image, a plain error page. */
public final class Reply {

    public final int status;
    public final String contentType;
    public final byte[] body;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body == null ? new byte[0] : body;
    }

    /** A file download; the name goes into Content-Disposition (UTF-8, RFC 5987) so Chinese names survive. */
    public static Reply file(String fileName, String contentType, byte[] bytes) {
        Reply reply = new Reply(200, contentType == null ? "application/octet-stream" : contentType, bytes);
        if (fileName != null && !fileName.isEmpty()) {
            String ascii = fileName.replaceAll("[^\\x20-\\x7e]", "_").replace("\"", "_");
            reply.headers.put("Content-Disposition", "attachment; filename=\"" + ascii + "\"; filename*=UTF-8''"
                    + java.net.URLEncoder.encode(fileName, StandardCharsets.UTF_8).replace("+", "%20"));
        }
        return reply;
    }

    public static Reply text(int status, String text) {
        return new Reply(status, "text/plain;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }
}
