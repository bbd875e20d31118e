/*
 * Stand-in for the app's servers (ZPhone .ashx handlers, OA, the Java services on :8085/:9085/:9002,
 * PMS and HiWork), not the real backend: those servers cannot be had, so this small in-memory server
 * answers the app's requests from records loaded from stubs/backend/seed.json.
 */
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.regex.Pattern;

import static stubs.backend.Backend.CMP;

/**
 * Accounts on the :9085 cmp service: log in and out, the current user, registration with an e-mail
 * verification code, password reset. The app sends all of these as raw JSON envelopes
 * (requestPostNetWithUrl), except currentLoginUser and logout (form field inJsonData,
 * requestPostNet 4-arg); all carry hiToken, which only the non-free-pass ones need.
 */
final class AccountApi {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final String REGISTER = "register";
    private static final String RESET = "reset";

    private AccountApi() {
    }

    static void register(Backend b) {
        b.open(CMP, "/cmp/free-pass/user/login", AccountApi::login);
        b.open(CMP, "/cmp/free-pass/sendValidcodeByEmail", AccountApi::sendCodeByEmail);
        b.open(CMP, "/cmp/free-pass/validCode", AccountApi::validCode);
        b.open(CMP, "/cmp/free-pass/user/register", AccountApi::registerUser);
        b.open(CMP, "/cmp/free-pass/sendValidcodeByLoginName", AccountApi::sendCodeByLoginName);
        b.open(CMP, "/cmp/free-pass/findPassword", AccountApi::findPassword);
        b.secured(CMP, "/cmp/user/currentLoginUser", AccountApi::currentLoginUser);
        b.secured(CMP, "/cmp/user/logout", AccountApi::logout);
    }

    /** {loginName, password} → MachineIDBean {token, MachineID (= userId)}. */
    static Object login(Call c) throws ApiError {
        String loginName = c.required("loginName");
        String password = secret(c, "password");
        JsonObject user = People.userByLogin(c.store(), loginName);
        if (user == null) throw ApiError.userNotExist(loginName);
        if (!password.equals(Store.str(user, "password"))) {
            throw ApiError.of("PASSWORD_ERROR", "密码错误");
        }
        String token = c.store().issueToken(Store.str(user, "userId"));
        user.addProperty("lastLoginTime", Store.now());
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        out.addProperty("MachineID", Store.str(user, "userId"));
        return out;
    }

    /** The hiToken's owner as UserInfoBean2. */
    static Object currentLoginUser(Call c) throws ApiError {
        return People.userInfo2(c.store(), c.requireUser());
    }

    /** Ends the session of the hiToken; the token answers 401 from then on. */
    static Object logout(Call c) {
        c.store().revokeToken(c.token);
        return null;
    }

    /** {email} → mails a 6-digit registration code to the address (kept 10 minutes). */
    static Object sendCodeByEmail(Call c) throws ApiError {
        String email = checkEmail(c.required("email"));
        if (People.userByLogin(c.store(), email) != null) {
            throw ApiError.of("EMAIL_ALREADY_REGISTERED", "该邮箱已注册，请直接登录");
        }
        String code = c.store().newCode(REGISTER, email);
        c.store().mail(email, "HiWork 注册验证码",
                "您正在注册 HiWork 账号，验证码：" + code + "，10分钟内有效。如非本人操作，请忽略本邮件。");
        JsonObject out = new JsonObject();
        out.addProperty("email", email);
        return out;
    }

    /** {receiverNo, code} → success when the registration code for that address is right (not used up). */
    static Object validCode(Call c) throws ApiError {
        String receiver = c.required("receiverNo");
        String code = c.required("code");
        if (!c.store().checkCode(REGISTER, receiver, code, false)) {
            throw ApiError.of("VALID_CODE_ERROR", "验证码错误或已过期");
        }
        return new JsonObject();
    }

    /**
     * {email, password, passwordConfirm, registerType "email", validateCode} → a new account whose
     * login name is the address; it belongs to no company yet, so it holds no authorities.
     */
    static Object registerUser(Call c) throws ApiError {
        String email = checkEmail(c.required("email"));
        String password = secret(c, "password");
        String confirm = secret(c, "passwordConfirm");
        String type = c.str("registerType", "email");
        String code = c.required("validateCode");
        if (!"email".equals(type)) throw ApiError.unknownAction("registerType " + type);
        checkPassword(password, confirm);
        if (People.userByLogin(c.store(), email) != null) {
            throw ApiError.of("EMAIL_ALREADY_REGISTERED", "该邮箱已注册，请直接登录");
        }
        if (!c.store().checkCode(REGISTER, email, code, true)) {
            throw ApiError.of("VALID_CODE_ERROR", "验证码错误或已过期");
        }
        JsonObject user = new JsonObject();
        String userId = c.store().nextId("users", "userId");
        user.addProperty("userId", userId);
        user.addProperty("loginName", email);
        user.addProperty("password", password);
        user.addProperty("isPlatOperator", "0");
        user.addProperty("empId", "");
        user.addProperty("registerType", type);
        user.addProperty("createTime", Store.now());
        JsonObject personal = new JsonObject();
        personal.addProperty("nickName", email.substring(0, email.indexOf('@')));
        personal.addProperty("email", email);
        personal.addProperty("hiCoin", 0);
        user.add("personalInfo", personal);
        c.store().insert("users", user);
        JsonObject out = new JsonObject();
        out.addProperty("userId", userId);
        out.addProperty("loginName", email);
        return out;
    }

    /** {loginName} → mails a 6-digit reset code to the account's e-mail address. */
    static Object sendCodeByLoginName(Call c) throws ApiError {
        String loginName = c.required("loginName");
        JsonObject user = People.userByLogin(c.store(), loginName);
        if (user == null) throw ApiError.userNotExist(loginName);
        String address = People.mailAddress(c.store(), user);
        if (address.isEmpty()) {
            throw ApiError.of("EMAIL_NOT_BOUND", "该账号未绑定邮箱，无法找回密码");
        }
        String code = c.store().newCode(RESET, Store.str(user, "userId"));
        c.store().mail(address, "HiWork 找回密码验证码",
                "您正在重置账号 " + Store.str(user, "loginName") + " 的密码，验证码：" + code
                        + "，10分钟内有效。如非本人操作，请忽略本邮件。");
        JsonObject out = new JsonObject();
        out.addProperty("email", mask(address));
        return out;
    }

    /** {loginName, password, passwordConfirm, validateCode} → new password; the account's sessions end. */
    static Object findPassword(Call c) throws ApiError {
        String loginName = c.required("loginName");
        String password = secret(c, "password");
        String confirm = secret(c, "passwordConfirm");
        String code = c.required("validateCode");
        JsonObject user = People.userByLogin(c.store(), loginName);
        if (user == null) throw ApiError.userNotExist(loginName);
        checkPassword(password, confirm);
        String userId = Store.str(user, "userId");
        if (!c.store().checkCode(RESET, userId, code, true)) {
            throw ApiError.of("VALID_CODE_ERROR", "验证码错误或已过期");
        }
        user.addProperty("password", password);
        c.store().revokeTokensOf(userId);
        return new JsonObject();
    }

    private static String checkEmail(String email) throws ApiError {
        if (!EMAIL.matcher(email).matches()) throw ApiError.of("EMAIL_FORMAT_ERROR", "邮箱格式不正确");
        return email;
    }

    private static void checkPassword(String password, String confirm) throws ApiError {
        if (!password.equals(confirm)) throw ApiError.of("PASSWORD_NOT_MATCH", "两次输入的密码不一致");
        if (password.length() < 6) throw ApiError.of("PASSWORD_TOO_SHORT", "密码长度不能少于6位");
    }

    /** zhangsan@hengxin-soft.cn → zh***@hengxin-soft.cn */
    private static String mask(String address) {
        int at = address.indexOf('@');
        if (at <= 2) return address;
        return address.substring(0, 2) + "***" + address.substring(at);
    }

    /** A password field: required, taken exactly as typed (not trimmed). */
    private static String secret(Call c, String name) throws ApiError {
        c.required(name);
        return c.str(name);
    }
}
