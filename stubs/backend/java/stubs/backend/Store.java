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

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * The records, in memory: every top-level array of seed.json is a table of JSON objects
 * ("companies", "departments", "employees", "users", "roles", "authorities", "appVersions", ...), read
 * once at start and changed by the requests; nothing is written back. Beside the tables the store
 * keeps the login sessions (hiToken → userId), the e-mail verification codes and the outgoing mail
 * (the mail stand-in: printed to the log and kept in {@link #outbox()}).
 * <p>
 * Not thread-safe by itself: the backend runs every handler while holding this object's lock.
 */
public final class Store {

    /** A mail the servers would have sent. */
    public static final class Mail {
        public final String to;
        public final String subject;
        public final String text;
        public final String time;

        Mail(String to, String subject, String text, String time) {
            this.to = to;
            this.subject = subject;
            this.text = text;
            this.time = time;
        }

        @Override
        public String toString() {
            return "[mail " + time + "] to " + to + " | " + subject + " | " + text;
        }
    }

    private static final class Code {
        final String code;
        final long expires;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    /** Verification codes stay valid for 10 minutes. */
    public static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final List<Mail> outbox = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    /** Directory of the seed file; files named in the seed (e.g. appVersions[].apkFile) are relative to it. */
    private final Path baseDir;

    private Store(Path baseDir) {
        this.baseDir = baseDir;
    }

    /** Reads the seed file. */
    public static Store load(Path seed) throws IOException {
        String text = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8);
        Path dir = seed.toAbsolutePath().getParent();
        Store store = new Store(dir);
        JsonObject root = JsonParser.parseString(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue; // e.g. a "_comment" string
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                if (row.isJsonObject()) rows.add(row.getAsJsonObject());
            }
            store.tables.put(e.getKey(), rows);
        }
        return store;
    }

    /**
     * Where seed.json is: the system property hiwork.backend.seed if set, else stubs/backend/seed.json
     * under the working directory or one of its parents (tests and the README command run in the
     * project directory).
     */
    public static Path defaultSeed() {
        String prop = System.getProperty("hiwork.backend.seed");
        if (prop != null && !prop.isEmpty()) return Paths.get(prop);
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path candidate = dir.resolve("stubs/backend/seed.json");
            if (Files.isRegularFile(candidate)) return candidate;
            candidate = dir.resolve("main/stubs/backend/seed.json");
            if (Files.isRegularFile(candidate)) return candidate;
            dir = dir.getParent();
        }
        throw new IllegalStateException("stubs/backend/seed.json not found from " + Paths.get("").toAbsolutePath()
                + "; set -Dhiwork.backend.seed=<path>");
    }

    public Path baseDir() {
        return baseDir;
    }

    // ---------------------------------------------------------------- tables

    /** The live rows of a table (created empty if the seed has none). */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row whose field equals value (compared as strings), or null. */
    public JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        for (JsonObject row : table(table)) {
            if (value.equals(text(row, field))) return row;
        }
        return null;
    }

    /** All rows whose field equals value (compared as strings). */
    public List<JsonObject> where(String table, String field, String value) {
        return select(table, row -> Objects.equals(value, text(row, field)));
    }

    public List<JsonObject> select(String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (filter.test(row)) out.add(row);
        }
        return out;
    }

    public void insert(String table, JsonObject row) {
        table(table).add(row);
    }

    /** Removes the rows whose field equals value; returns how many went. */
    public int delete(String table, String field, String value) {
        int n = 0;
        for (Iterator<JsonObject> it = table(table).iterator(); it.hasNext(); ) {
            if (Objects.equals(value, text(it.next(), field))) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    /** A new numeric id for the table: one more than the largest numeric value of the field (at least 1). */
    public String nextId(String table, String field) {
        long max = 0;
        for (JsonObject row : table(table)) {
            String v = text(row, field);
            if (v == null) continue;
            try {
                max = Math.max(max, Long.parseLong(v.trim()));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers do not take part
            }
        }
        return String.valueOf(max + 1);
    }

    /** A field of a row as a string; null when absent or JSON null. */
    public static String text(JsonObject row, String field) {
        if (row == null) return null;
        JsonElement e = row.get(field);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field of a row as a string, "" when absent. */
    public static String str(JsonObject row, String field) {
        String v = text(row, field);
        return v == null ? "" : v;
    }

    /** A field of a row as a list of strings (an absent field gives an empty list). */
    public static List<String> strings(JsonObject row, String field) {
        if (row == null) return Collections.emptyList();
        JsonElement e = row.get(field);
        if (e == null || !e.isJsonArray()) return Collections.emptyList();
        List<String> out = new ArrayList<>();
        for (JsonElement item : e.getAsJsonArray()) {
            if (!item.isJsonNull()) out.add(item.getAsString());
        }
        return out;
    }

    public static JsonArray array(Iterable<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    public static String now() {
        return LocalDateTime.now().format(TIME);
    }

    // ---------------------------------------------------------------- sessions (hiToken)

    /** Issues a new login token for the user. */
    public String issueToken(String userId) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        String token = sb.toString();
        sessions.put(token, userId);
        return token;
    }

    /** The user a token was issued to, or null for an unknown (or revoked) token. */
    public JsonObject userForToken(String token) {
        if (token == null || token.isEmpty()) return null;
        String userId = sessions.get(token);
        return userId == null ? null : find("users", "userId", userId);
    }

    public void revokeToken(String token) {
        sessions.remove(token);
    }

    /** Ends every session of the user (e.g. after a password reset). */
    public void revokeTokensOf(String userId) {
        sessions.values().removeIf(userId::equals);
    }

    // ---------------------------------------------------------------- verification codes and mail

    /** Makes a 6-digit code for purpose+address (replacing an earlier one) and returns it. */
    public String newCode(String purpose, String address) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(purpose + ":" + address.toLowerCase(), new Code(code, System.currentTimeMillis() + CODE_LIFETIME_MS));
        return code;
    }

    /** True when the code matches the live code for purpose+address; with consume the code is used up. */
    public boolean checkCode(String purpose, String address, String code, boolean consume) {
        String key = purpose + ":" + address.toLowerCase();
        Code c = codes.get(key);
        if (c == null) return false;
        if (c.expires < System.currentTimeMillis()) {
            codes.remove(key);
            return false;
        }
        if (!c.code.equals(code == null ? "" : code.trim())) return false;
        if (consume) codes.remove(key);
        return true;
    }

    /** "Sends" a mail: prints it to the log and keeps it in the outbox. */
    public void mail(String to, String subject, String text) {
        Mail m = new Mail(to, subject, text, now());
        outbox.add(m);
        System.out.println(m);
    }

    /** Every mail sent since start, oldest first. */
    public synchronized List<Mail> outbox() {
        return new ArrayList<>(outbox);
    }

    /** The newest mail to the address, or null. */
    public synchronized Mail lastMailTo(String address) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).to.equalsIgnoreCase(address)) return outbox.get(i);
        }
        return null;
    }
}
