/*
 * Stand-in for the app's servers (ZPhone .ashx handlers, OA, the Java services on :8085/:9085/:9002,
 * PMS and HiWork), not the real backend: those servers cannot be had, so this small in-memory server
 * answers the app's requests from records loaded from stubs/backend/seed.json.
 */
package stubs.backend;

/**
 * A failed request, answered with Header.Success false. How the app shows it
 * (BaseResponseBean.isSuccess): a non-empty ChnInfo wins and is shown in a dialog, translated when it
 * is one of the app's known keys (FIELD_CANNOT_EMPTY, USER_NOT_EXIST, ...) and shown as is otherwise,
 * so for other errors ChnInfo carries the Chinese message itself; with an empty ChnInfo, ErrorCode
 * "401" logs the user out and anything else shows ErrorInfo.
 */
public class ApiError extends Exception {

    private static final long serialVersionUID = 1L;

    public final String errorCode;
    public final String chnInfo;
    public final String errorInfo;

    public ApiError(String errorCode, String chnInfo, String errorInfo) {
        super(errorCode + ": " + errorInfo);
        this.errorCode = errorCode;
        this.chnInfo = chnInfo;
        this.errorInfo = errorInfo;
    }

    /** An error with its own name and a Chinese message that the app shows as given. */
    public static ApiError of(String errorCode, String message) {
        return new ApiError(errorCode, message, message);
    }

    /** One of the keys BaseResponseBean translates (e.g. USER_NOT_EXIST → 用户不存在). */
    public static ApiError known(String key, String detail) {
        return new ApiError(key, key, detail);
    }

    /** A required request field is missing or blank. */
    public static ApiError fieldEmpty(String field) {
        return known("FIELD_CANNOT_EMPTY", field + "不能为空");
    }

    public static ApiError userNotExist(String who) {
        return known("USER_NOT_EXIST", "用户不存在: " + who);
    }

    public static ApiError objectNotExist(String what) {
        return known("OBJECT_NOT_EXIST", what + "不存在");
    }

    public static ApiError noAuthority(String what) {
        return known("HAS_NO_AUTHORITY", "无权限: " + what);
    }

    /** Body.TransactionType / actionType the endpoint does not know. */
    public static ApiError unknownAction(String action) {
        return known("UN_KNOW_TRANS_ACTION_TYPE", "未知的动作类型: " + action);
    }

    /** Missing or unknown hiToken: empty ChnInfo and ErrorCode "401", which the app turns into a logout. */
    public static ApiError tokenExpired() {
        return new ApiError("401", "", "token已过期,请重新登录");
    }
}
