/*
 * Stand-in for the app's servers (ZPhone .ashx handlers, OA, the Java services on :8085/:9085/:9002,
 * PMS and HiWork), not the real backend: those servers cannot be had, so this small in-memory server
 * answers the app's requests from records loaded from stubs/backend/seed.json.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One request as the app sent it, decoded. The app's NetUtils sends the same envelope
 * {"Request":{"Header":{ReturnCode, EmployeeID, MachineID, TransactionID, FuncName?},"Body":{...}}}
 * in one of three ways: as the form field inJsonData (application/x-www-form-urlencoded, or
 * multipart/form-data with files beside it) or as the raw request body (application/json, from
 * upJson, already passed through StringEscapeUtils.unescapeJson). A few requests carry plain form
 * fields and files and no envelope (cloud-disk upload, logo upload); GET downloads carry query
 * parameters.
 */
public final class Call {

    /** A file part of a multipart request. */
    public static final class Upload {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** GET, POST, ... */
    public final String method;
    /** host[:port] of the server the app addressed, e.g. "203.0.113.10:9085" or "oa.company.example". */
    public final String service;
    /** Path on that server, e.g. "/cmp/free-pass/user/login" or "/ZPhone/UserManageHandler.ashx". */
    public final String path;
    /** For a prefix route ("/x/*"): the part of the path after the prefix, URL-decoded; else "". */
    String rest = "";
    public final Map<String, String> query;
    public final Map<String, List<String>> form;
    public final Map<String, List<Upload>> files;
    public final Headers httpHeaders;
    /** Request.Header of the envelope (empty object when there was none). */
    public final JsonObject header;
    /** Request.Body of the envelope (JsonNull when there was none). */
    public final JsonElement body;
    /** True when the request carried a Request envelope. */
    public final boolean hasEnvelope;
    /** The hiToken header, "" when absent. */
    public final String token;
    /** Why the envelope text could not be read as JSON; null when it could (or there was none). */
    String malformed;
    /** The user the hiToken belongs to, for routes that need a token; null otherwise. */
    JsonObject tokenUser;
    final Store store;
    /** "http://127.0.0.1:port/" when the app reached us through the hiwork.backend prefix, null for proxy requests. */
    private final String prefixBase;

    Call(String method, String service, String path, Map<String, String> query, Map<String, List<String>> form,
         Map<String, List<Upload>> files, Headers httpHeaders, JsonObject header, JsonElement body,
         boolean hasEnvelope, Store store, String prefixBase) {
        this.method = method;
        this.service = service;
        this.path = path;
        this.query = query;
        this.form = form;
        this.files = files;
        this.httpHeaders = httpHeaders;
        this.header = header;
        this.body = body;
        this.hasEnvelope = hasEnvelope;
        String t = httpHeaders.getFirst("hiToken");
        this.token = t == null ? "" : t.trim();
        this.store = store;
        this.prefixBase = prefixBase;
    }

    public Store store() {
        return store;
    }

    /** Request.Header.FuncName ("" when absent): the operation of the ZPhone/OA .ashx handlers. */
    public String funcName() {
        return headerField("FuncName");
    }

    /** A field of Request.Header as a string, "" when absent. */
    public String headerField(String name) {
        JsonElement e = header.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** For prefix routes ("/ZPhone/Download/*"): the decoded remainder of the path. */
    public String rest() {
        return rest;
    }

    /** Request.Body as an object; an empty object when the body is missing or not an object. */
    public JsonObject body() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /**
     * A Body field as a string: null when absent or JSON null; arrays and objects as JSON text. When
     * the Body lacks it, a plain form field of that name is used (requests sent without envelope).
     */
    public String str(String name) {
        JsonElement e = body().get(name);
        if (e == null || e.isJsonNull()) {
            List<String> values = form.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A Body field as a string, or def when absent. */
    public String str(String name, String def) {
        String v = str(name);
        return v == null ? def : v;
    }

    /** A Body field that must be present and not blank, else FIELD_CANNOT_EMPTY. Returned trimmed. */
    public String required(String name) throws ApiError {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) {
            throw ApiError.fieldEmpty(name);
        }
        return v.trim();
    }

    /** A Body field as an int, def when absent or not a number. */
    public int integer(String name, int def) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A Body field as a JSON array (a JSON text inside a string is parsed too); empty when absent. */
    public JsonArray array(String name) {
        JsonElement e = body().get(name);
        if (e == null || e.isJsonNull()) return new JsonArray();
        if (e.isJsonArray()) return e.getAsJsonArray();
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString().trim();
            if (s.startsWith("[")) {
                try {
                    return JsonParser.parseString(s).getAsJsonArray();
                } catch (RuntimeException ignored) {
                    // fall through: a plain string becomes a one-element list
                }
            }
            JsonArray one = new JsonArray();
            if (!s.isEmpty()) one.add(new JsonPrimitive(s));
            return one;
        }
        JsonArray one = new JsonArray();
        one.add(e);
        return one;
    }

    /** A query parameter (GET downloads), null when absent. */
    public String param(String name) {
        return query.get(name);
    }

    /** A plain form field (requests without envelope), null when absent. */
    public String field(String name) {
        List<String> values = form.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** The first file sent under the part name, null when none. */
    public Upload file(String part) {
        List<Upload> list = files.get(part);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** All files sent under the part name. */
    public List<Upload> files(String part) {
        List<Upload> list = files.get(part);
        return list == null ? Collections.emptyList() : list;
    }

    /**
     * The calling user. For routes that need a hiToken this is the token's owner. Otherwise (the
     * ZPhone and OA handlers, which get no token) the user named by Request.Header.MachineID (the
     * app puts the userId there) or, failing that, the one whose employee id is Header.EmployeeID.
     */
    public JsonObject user() {
        if (tokenUser != null) return tokenUser;
        if (!token.isEmpty()) {
            JsonObject u = store.userForToken(token);
            if (u != null) return u;
        }
        String machineId = headerField("MachineID");
        if (!machineId.isEmpty()) {
            JsonObject u = store.find("users", "userId", machineId);
            if (u != null) return u;
        }
        String empId = headerField("EmployeeID");
        if (!empId.isEmpty()) {
            return store.find("users", "empId", empId);
        }
        return null;
    }

    /** The calling user, or USER_NOT_EXIST. */
    public JsonObject requireUser() throws ApiError {
        JsonObject u = user();
        if (u == null) {
            throw ApiError.userNotExist("MachineID " + headerField("MachineID"));
        }
        return u;
    }

    /**
     * A URL of this backend that the app can fetch, for a path on one of the app's servers, written
     * the way this request reached us: through the hiwork.backend prefix
     * (http://127.0.0.1:port/service/path) or as the original address (proxy requests).
     */
    public String url(String service, String path) {
        String p = path.startsWith("/") ? path : "/" + path;
        return prefixBase != null ? prefixBase + service + p : "http://" + service + p;
    }

    // ---------------------------------------------------------------- decoding

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.putIfAbsent(k, v);
        }
        return map;
    }

    static Map<String, List<String>> parseUrlEncoded(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return map;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** Splits a multipart/form-data body into text fields and file parts. */
    static void parseMultipart(byte[] data, String contentType, Map<String, List<String>> form,
                               Map<String, List<Upload>> files) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = p.substring(9).trim();
                if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
                    boundary = boundary.substring(1, boundary.length() - 1);
                }
            }
        }
        if (boundary == null) return;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(data, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break; // closing delimiter
            if (start + 1 < data.length && data[start] == '\r' && data[start + 1] == '\n') start += 2;
            int next = indexOf(data, delimiter, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && data[end - 2] == '\r' && data[end - 1] == '\n') end -= 2;
            int headerEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd >= 0 && headerEnd <= end) {
                String partHeaders = new String(data, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(data, headerEnd + 4, Math.max(headerEnd + 4, end));
                String name = null;
                String fileName = null;
                String partType = null;
                for (String line : partHeaders.split("\r\n")) {
                    String lower = line.toLowerCase(Locale.ROOT);
                    if (lower.startsWith("content-disposition:")) {
                        name = dispositionParam(line, "name");
                        fileName = dispositionParam(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        partType = line.substring(line.indexOf(':') + 1).trim();
                    }
                }
                if (name != null) {
                    if (fileName != null) {
                        files.computeIfAbsent(name, x -> new ArrayList<>())
                                .add(new Upload(name, unquote(fileName), partType, content));
                    } else {
                        form.computeIfAbsent(name, x -> new ArrayList<>())
                                .add(new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    private static String dispositionParam(String line, String key) {
        // matches  name="x"  but not the "name" inside "filename"
        int i = 0;
        while (true) {
            i = line.indexOf(key + "=", i);
            if (i < 0) return null;
            char before = i == 0 ? ' ' : line.charAt(i - 1);
            if (before == ' ' || before == ';' || before == '\t') break;
            i += key.length();
        }
        int v = i + key.length() + 1;
        if (v < line.length() && line.charAt(v) == '"') {
            int close = line.indexOf('"', v + 1);
            return close < 0 ? line.substring(v + 1) : line.substring(v + 1, close);
        }
        int semi = line.indexOf(';', v);
        return (semi < 0 ? line.substring(v) : line.substring(v, semi)).trim();
    }

    /** OkHttp writes quotes and line breaks in names as %22, %0D, %0A. */
    private static String unquote(String s) {
        return s.replace("%22", "\"").replace("%0D", "\r").replace("%0A", "\n");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
