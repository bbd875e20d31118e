/*
 * Stand-in for the app's servers (ZPhone .ashx handlers, OA, the Java services on :8085/:9085/:9002,
 * PMS and HiWork), not the real backend: those servers cannot be had, so this small in-memory server
 * answers the app's requests from records loaded from stubs/backend/seed.json.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server. It binds 127.0.0.1 only and stands for all of the app's servers at once; a request says
 * which one it meant in either of two ways:
 * <ul>
 * <li>through the address prefix that Constant.backend() puts in front of every base address when the
 * system property hiwork.backend is set: POST http://127.0.0.1:8099/203.0.113.10:9085/cmp/user/logout
 * means server "203.0.113.10:9085", path "/cmp/user/logout";</li>
 * <li>as a proxy request with an absolute URI (for literal URLs in the code, when a run sets
 * http.proxyHost/http.proxyPort to this server): GET http://203.0.113.10/Resources/x.png.</li>
 * </ul>
 * The server (host[:port]) and path pick the endpoint from the route table; the ZPhone/OA .ashx
 * handlers are further told apart by Request.Header.FuncName (route key "path#FuncName"). Endpoints are
 * added with {@link #open} / {@link #secured}, usually from the register(Backend) method of an Api
 * class listed in {@link #registerAll}.
 */
public final class Backend {

    // The app's servers, as host[:port] of the addresses in base/Constant.java.
    /** ZPhone .ashx handlers (REQUEST_URL = BASE_URL + "ZPhone/") and the /Resources images. */
    public static final String ZPHONE = "203.0.113.10";
    /** OA (REQUEST_OA_URL = BASE_OA_URL + "Api/", hiworkweek.ashx). */
    public static final String OA = "oa.company.example";
    /** Java service :8085 (performance, information, cdoc cloud disk). */
    public static final String OA_JAVA = "203.0.113.10:8085";
    /** Java service :9085 (cmp users/companies/authorities, klg abilities). */
    public static final String CMP = "203.0.113.10:9085";
    /** Java service :9002 (sales3 sales opportunities). */
    public static final String SALES = "203.0.113.10:9002";
    /** PMS :8088. */
    public static final String PMS = "pm.company.example:8088";
    /** HiWork :8008. */
    public static final String HIWORK = "pm.company.example:8008";

    private static final class Route {
        final boolean needsToken;
        final Handler handler;

        Route(boolean needsToken, Handler handler) {
            this.needsToken = needsToken;
            this.handler = handler;
        }
    }

    /** Gson used for every answer: nulls left out, no HTML escaping (so "=" and "<" stay as they are). */
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store store;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Route> prefixRoutes = new ConcurrentHashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    private volatile boolean quiet;

    private Backend(Store store) {
        this.store = store;
    }

    /** Starts the backend on 127.0.0.1:port (0 = any free port) with the default seed.json. */
    public static Backend start(int port) throws IOException {
        return start(port, Store.defaultSeed());
    }

    /** Starts the backend on 127.0.0.1:port (0 = any free port) with the given seed file. */
    public static Backend start(int port, Path seed) throws IOException {
        Backend backend = new Backend(Store.load(seed));
        backend.registerAll();
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        backend.executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        backend.server.setExecutor(backend.executor);
        backend.server.createContext("/", backend::serve);
        backend.server.start();
        backend.log("listening on http://127.0.0.1:" + backend.port() + "/  (seed " + seed.toAbsolutePath() + ")");
        return backend;
    }

    /** The endpoint groups. A new group: an Api class with a static register(Backend), listed here. */
    private void registerAll() {
        AccountApi.register(this);
        PerformanceApi.register(this);
        OrgApi.register(this);
        TalentApi.register(this);
        WeekReportApi.register(this);
        ScoreApi.register(this);
        ZPhoneApi.register(this);
        SalesApi.register(this);
        SalesAdminApi.register(this);
        SalesFlowApi.register(this);
        HomeApi.register(this);
        ProjectApi.register(this);
        WorkPlanApi.register(this);
        MeApi.register(this);
        ShopApi.register(this);
        SuggestApi.register(this);
        YearApi.register(this);
        PmsApi.register(this);
        SalesReportApi.register(this);
        CloudDiskApi.register(this);
        LegacyApi.register(this);
        WorkChainApi.register(this);
    }

    /**
     * java -cp gson.jar:classes stubs.backend.Backend [port [seed.json]] — starts on the port (default
     * 8099) and blocks until the process is stopped.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        Path seed = args.length > 1 ? Paths.get(args[1]) : Store.defaultSeed();
        Backend backend = start(port, seed);
        System.out.println("Backend stand-in ready. Run the app with -Dhiwork.backend=http://127.0.0.1:" + backend.port());
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            backend.stop();
            stopped.countDown();
        }));
        stopped.await();
    }

    /** The port it listens on. */
    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:port", the value for the hiwork.backend system property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The records (tests may look at them; lock on the store while doing so). */
    public Store store() {
        return store;
    }

    /** Turns the per-request log lines off (mail and errors are still printed). */
    public Backend quiet(boolean quiet) {
        this.quiet = quiet;
        return this;
    }

    // ---------------------------------------------------------------- route table

    /**
     * An endpoint that needs no hiToken: the free-pass services, the ZPhone/OA handlers (they identify
     * the user by Request.Header.MachineID), the cloud disk (the app sends no token there).
     * path: "/cmp/free-pass/user/login", "/ZPhone/UserManageHandler.ashx#GetUserInfo" (FuncName after
     * '#'), or a prefix ending in "/*" (the remainder is {@link Call#rest()}).
     */
    public void open(String service, String path, Handler handler) {
        add(service, path, new Route(false, handler));
    }

    /** An endpoint of the Java services that needs a hiToken this backend issued; else ErrorCode "401". */
    public void secured(String service, String path, Handler handler) {
        add(service, path, new Route(true, handler));
    }

    private void add(String service, String path, Route route) {
        String key = service + path;
        if (path.endsWith("/*")) {
            prefixRoutes.put(service + path.substring(0, path.length() - 1), route);
        } else if (routes.putIfAbsent(key, route) != null) {
            throw new IllegalStateException("route registered twice: " + key);
        }
    }

    // ---------------------------------------------------------------- serving

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String target = "?";
        try {
            URI uri = ex.getRequestURI();
            String service;
            String path;
            String prefixBase = null;
            if (uri.getRawAuthority() != null) {
                // proxy request: GET http://203.0.113.10/Resources/... HTTP/1.1
                service = normalise(uri.getRawAuthority());
                path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
            } else {
                String raw = uri.getRawPath() == null ? "/" : uri.getRawPath();
                String trimmed = raw.startsWith("/") ? raw.substring(1) : raw;
                int slash = trimmed.indexOf('/');
                service = normalise(Call.decode(slash < 0 ? trimmed : trimmed.substring(0, slash)));
                path = slash < 0 ? "/" : trimmed.substring(slash);
                String host = ex.getRequestHeaders().getFirst("Host");
                prefixBase = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
            }
            path = path.replaceAll("/{2,}", "/");
            target = service + path;

            byte[] bytes = readAll(ex.getRequestBody());
            Call call = decode(ex, method, service, path, uri.getRawQuery(), bytes, prefixBase);
            String func = call.funcName();
            if (!func.isEmpty()) target += "#" + func;

            Route route = null;
            if (!func.isEmpty()) route = routes.get(service + path + "#" + func);
            if (route == null) route = routes.get(service + path);
            if (route == null) {
                String best = null;
                for (String prefix : prefixRoutes.keySet()) {
                    String full = service + path;
                    if (full.startsWith(prefix) && (best == null || prefix.length() > best.length())) best = prefix;
                }
                if (best != null) {
                    route = prefixRoutes.get(best);
                    call.rest = Call.decode((service + path).substring(best.length()));
                }
            }
            if (route == null) {
                System.out.println("[backend] 404 no endpoint for " + method + " " + target);
                JsonObject h = responseHeader(call, false);
                h.addProperty("ErrorCode", "404");
                h.addProperty("ErrorInfo", "接口不存在: " + target);
                sendJson(ex, 404, envelope(h, null));
                return;
            }

            Object result;
            synchronized (store) {
                try {
                    if (call.malformed != null) {
                        // The raw-JSON requests went through StringEscapeUtils.unescapeJson, so a quote or
                        // backslash inside a value arrives bare and the text is no longer JSON.
                        throw ApiError.known("CLIENT_OPERATION_ERROR", "请求内容不是合法的JSON: " + call.malformed);
                    }
                    if (route.needsToken) {
                        JsonObject user = store.userForToken(call.token);
                        if (user == null) throw ApiError.tokenExpired();
                        call.tokenUser = user;
                    }
                    result = route.handler.handle(call);
                } catch (ApiError e) {
                    result = e;
                }
            }
            if (result instanceof Reply) {
                Reply r = (Reply) result;
                log(method + " " + target + " -> " + r.status + " " + r.contentType + " (" + r.body.length + " bytes)");
                for (Map.Entry<String, String> h : r.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
                send(ex, r.status, r.contentType, r.body);
            } else if (result instanceof ApiError) {
                ApiError e = (ApiError) result;
                log(method + " " + target + " -> error " + e.errorCode + " " + e.errorInfo);
                JsonObject h = responseHeader(call, false);
                h.addProperty("ErrorCode", e.errorCode);
                h.addProperty("ErrorInfo", e.errorInfo);
                h.addProperty("ChnInfo", e.chnInfo);
                sendJson(ex, 200, envelope(h, null));
            } else {
                log(method + " " + target + " -> ok");
                JsonElement body = result == null ? null
                        : result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result);
                sendJson(ex, 200, envelope(responseHeader(call, true), body));
            }
        } catch (RuntimeException | Error e) {
            System.out.println("[backend] " + method + " " + target + " failed: " + e);
            e.printStackTrace(System.out);
            JsonObject h = new JsonObject();
            h.addProperty("Success", false);
            h.addProperty("ErrorCode", "SYS_ERROR");
            h.addProperty("ErrorInfo", "系统异常: " + e);
            h.addProperty("ChnInfo", "SYS_ERROR");
            h.addProperty("ReturnCode", 0);
            sendJson(ex, 500, envelope(h, null));
        } finally {
            ex.close();
        }
    }

    /** "203.0.113.10:80" and "203.0.113.10" are the same server; so are https ":443" and none. */
    private static String normalise(String authority) {
        String a = authority.toLowerCase(Locale.ROOT);
        if (a.endsWith(":80") || a.endsWith(":443")) a = a.substring(0, a.lastIndexOf(':'));
        return a;
    }

    private Call decode(HttpExchange ex, String method, String service, String path, String rawQuery,
                        byte[] bytes, String prefixBase) {
        Map<String, String> query = Call.parseQuery(rawQuery);
        Map<String, List<String>> form = new LinkedHashMap<>();
        Map<String, List<Call.Upload>> files = new LinkedHashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        String envelopeText = null;
        if (lower.startsWith("multipart/")) {
            Call.parseMultipart(bytes, type, form, files);
        } else if (lower.startsWith("application/x-www-form-urlencoded")) {
            form.putAll(Call.parseUrlEncoded(new String(bytes, StandardCharsets.UTF_8)));
        } else if (bytes.length > 0) {
            String text = new String(bytes, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) envelopeText = text;
            else if (text.contains("=")) form.putAll(Call.parseUrlEncoded(text));
        }
        if (envelopeText == null && form.containsKey("inJsonData")) envelopeText = form.get("inJsonData").get(0);
        if (envelopeText == null && query.containsKey("inJsonData")) envelopeText = query.get("inJsonData");

        JsonObject header = new JsonObject();
        JsonElement body = JsonNull.INSTANCE;
        boolean hasEnvelope = false;
        String malformed = null;
        if (envelopeText != null && !envelopeText.isEmpty()) {
            JsonObject root;
            try {
                JsonElement parsed = JsonParser.parseString(envelopeText);
                root = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                root = null;
                malformed = e.getMessage();
            }
            JsonElement request = root == null ? null : root.get("Request");
            if (request != null && request.isJsonObject()) {
                hasEnvelope = true;
                JsonElement h = request.getAsJsonObject().get("Header");
                if (h != null && h.isJsonObject()) header = h.getAsJsonObject();
                JsonElement b = request.getAsJsonObject().get("Body");
                if (b != null) body = b;
            } else if (root != null) {
                body = root; // a bare JSON object without the envelope
            }
        }
        Call call = new Call(method, service, path, query, form, files, ex.getRequestHeaders(), header, body,
                hasEnvelope, store, prefixBase);
        call.malformed = malformed;
        return call;
    }

    private static JsonObject responseHeader(Call call, boolean success) {
        JsonObject h = new JsonObject();
        h.addProperty("Success", success);
        h.addProperty("ErrorCode", "");
        h.addProperty("ErrorInfo", "");
        h.addProperty("ChnInfo", "");
        h.addProperty("ReturnCode", 0);
        h.addProperty("EmployeeID", call.headerField("EmployeeID"));
        h.addProperty("MachineID", call.headerField("MachineID"));
        h.addProperty("TransactionID", call.headerField("TransactionID"));
        h.addProperty("FuncName", call.funcName());
        return h;
    }

    private static JsonObject envelope(JsonObject header, JsonElement body) {
        JsonObject response = new JsonObject();
        response.add("Header", header);
        if (body != null && !body.isJsonNull()) response.add("Body", body);
        JsonObject root = new JsonObject();
        root.add("Response", response);
        return root;
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject json) throws IOException {
        send(ex, status, "application/json;charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            return input.readAllBytes();
        }
    }

    private void log(String line) {
        if (!quiet) System.out.println("[backend] " + line);
    }

    /** The registered endpoint keys (server + path[#FuncName]), sorted, for a look at what is served. */
    public List<String> endpoints() {
        List<String> keys = new ArrayList<>(routes.keySet());
        for (String p : prefixRoutes.keySet()) keys.add(p + "*");
        Collections.sort(keys);
        return keys;
    }
}
