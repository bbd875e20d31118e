/*
 * Stand-in for the app's servers (ZPhone .ashx handlers, OA, the Java services on :8085/:9085/:9002,
 * PMS and HiWork), not the real backend: those servers cannot be had, so this small in-memory server
 * answers the app's requests from records loaded from stubs/backend/seed.json.
 */
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stubs.backend.Backend.CMP;

/**
 * "Me" on the :9085 cmp service: the caller's personal info, password change, and the avatar
 * upload with the image it serves back (Constant.REGISTER + "img?path=").
 */
final class MeApi {

    /** The personal-info fields personalinfo/update may change. */
    private static final String[] PERSONAL = {"nickName", "phone", "email", "intro", "sex", "city", "birthday", "picturePath"};

    /** Uploaded files by path (kept in memory only, like every record of this stand-in). */
    private static final Map<String, Call.Upload> FILES = new ConcurrentHashMap<>();

    private MeApi() {
    }

    static void register(Backend b) {
        b.secured(CMP, "/cmp/personalinfo/update", MeApi::updatePersonal);
        b.secured(CMP, "/cmp/user/changePassword", MeApi::changePassword);
        b.open(CMP, "/cmp/free-pass/upload", MeApi::upload);
        b.open(CMP, "/cmp/free-pass/img", MeApi::image);
    }

    /** {any of nickName, phone, email, intro, sex "0"/"1", city, birthday, picturePath} → the caller's personalInfo changed. */
    static Object updatePersonal(Call c) throws ApiError {
        JsonObject user = c.requireUser();
        JsonObject changes = new JsonObject();
        for (String field : PERSONAL) {
            String value = c.str(field, null);
            if (value != null) changes.addProperty(field, value);
        }
        if (changes.size() == 0) throw ApiError.fieldEmpty("personalInfo");
        if (changes.has("sex") && !changes.get("sex").getAsString().matches("[01]")) {
            throw ApiError.of("SEX_ERROR", "性别只能是0或1");
        }
        if (changes.has("email") && !changes.get("email").getAsString().isEmpty()
                && !changes.get("email").getAsString().matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$")) {
            throw ApiError.of("EMAIL_FORMAT_ERROR", "邮箱格式不正确");
        }
        synchronized (c.store()) {
            JsonObject personal = People.personal(user);
            if (!user.has("personalInfo")) user.add("personalInfo", personal);
            for (Map.Entry<String, com.google.gson.JsonElement> e : changes.entrySet()) personal.add(e.getKey(), e.getValue());
        }
        return null;
    }

    /**
     * {loginName (the app sends the employee id), oldPassword, password, passwordConfirm} → the
     * caller's new password; the old one and the caller's sessions stop working.
     */
    static Object changePassword(Call c) throws ApiError {
        JsonObject user = c.requireUser();
        String loginName = c.required("loginName");
        if (!loginName.equals(Store.str(user, "loginName")) && !loginName.equals(Store.str(user, "empId"))) {
            throw ApiError.noAuthority("修改他人的密码");
        }
        c.required("oldPassword");
        c.required("password");
        c.required("passwordConfirm");
        String password = c.str("password");
        if (!c.str("oldPassword").equals(Store.str(user, "password"))) throw ApiError.of("PASSWORD_ERROR", "原密码错误");
        if (!password.equals(c.str("passwordConfirm"))) throw ApiError.of("PASSWORD_NOT_MATCH", "两次输入的密码不一致");
        if (password.length() < 6) throw ApiError.of("PASSWORD_TOO_SHORT", "密码长度不能少于6位");
        user.addProperty("password", password);
        c.store().revokeTokensOf(Store.str(user, "userId"));
        return null;
    }

    /** multipart file part "file" + field bucket → {path: "bucket/name"} of the stored file. */
    static Object upload(Call c) throws ApiError {
        Call.Upload file = c.file("file");
        if (file == null) throw ApiError.fieldEmpty("file");
        String bucket = c.field("bucket");
        if (bucket == null || bucket.isEmpty()) throw ApiError.fieldEmpty("bucket");
        String name = c.store().nextId("uploads", "id");
        JsonObject row = new JsonObject();
        row.addProperty("id", name);
        String path = bucket + "/" + name + "-" + file.fileName;
        row.addProperty("path", path);
        c.store().insert("uploads", row);
        FILES.put(path, file);
        JsonObject out = new JsonObject();
        out.addProperty("path", path);
        return out;
    }

    /** GET img?path= → the uploaded file, 404 when there is none. */
    static Object image(Call c) {
        Call.Upload file = FILES.get(c.param("path"));
        if (file == null) return Reply.text(404, "没有此图片: " + c.param("path"));
        return new Reply(200, file.contentType == null ? "image/jpeg" : file.contentType, file.bytes);
    }
}
