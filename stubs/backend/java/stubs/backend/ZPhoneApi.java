/*
 * Stand-in for the app's servers (ZPhone .ashx handlers, OA, the Java services on :8085/:9085/:9002,
 * PMS and HiWork), not the real backend: those servers cannot be had, so this small in-memory server
 * answers the app's requests from records loaded from stubs/backend/seed.json.
 */
package stubs.backend;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import javax.imageio.ImageIO;

import static stubs.backend.Backend.ZPHONE;

/**
 * The ZPhone .ashx handlers at http://203.0.113.10/ZPhone/ (one URL per handler, the operation in
 * Request.Header.FuncName; form field inJsonData; no hiToken, the caller is Header.MachineID):
 * the legacy log-in and user info of UserManageHandler, and the version check of BaseDataHandler
 * (BaseActivity.checkUpDate) with the download of the package it names, and the pictures under
 * /Resources and /ZPhone/Resources (banners, goods, photos), whose art is not had: a plain placeholder.
 */
final class ZPhoneApi {

    static final String USER_MANAGE = "/ZPhone/UserManageHandler.ashx";
    static final String BASE_DATA = "/ZPhone/BaseDataHandler.ashx";
    static final String DOWNLOAD = "/ZPhone/Download/";

    private ZPhoneApi() {
    }

    static void register(Backend b) {
        b.open(ZPHONE, USER_MANAGE + "#UserLogin", ZPhoneApi::userLogin);
        b.open(ZPHONE, USER_MANAGE + "#GetUserInfo", ZPhoneApi::getUserInfo);
        b.open(ZPHONE, BASE_DATA + "#GetNewVersion", ZPhoneApi::getNewVersion);
        b.open(ZPHONE, DOWNLOAD + "*", ZPhoneApi::download);
        b.open(ZPHONE, "/Resources/*", ZPhoneApi::picture);
        b.open(ZPHONE, "/ZPhone/Resources/*", ZPhoneApi::picture);
    }

    /** GET a picture path (.png/.jpg/.jpeg/.gif) → a plain light-grey 64x64 PNG; any other file 404. */
    static Object picture(Call c) {
        if (!c.rest().toLowerCase(Locale.ROOT).matches(".*\\.(png|jpe?g|gif)")) return Reply.text(404, "文件不存在: " + c.rest());
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(new Color(0xDDDDDD));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            return Reply.text(500, "图片生成失败: " + e.getMessage());
        }
        return new Reply(200, "image/png", png.toByteArray());
    }

    /** {UserName, Password, RegistrationID} → MachineIDBean {MachineID (= userId)}; keeps the push RegistrationID. */
    static Object userLogin(Call c) throws ApiError {
        String name = c.required("UserName");
        c.required("Password");
        String password = c.str("Password");
        JsonObject user = People.userByLogin(c.store(), name);
        if (user == null) throw ApiError.userNotExist(name);
        if (!password.equals(Store.str(user, "password"))) throw ApiError.of("PASSWORD_ERROR", "密码错误");
        String registrationId = c.str("RegistrationID", "");
        if (!registrationId.isEmpty()) user.addProperty("registrationId", registrationId);
        user.addProperty("lastLoginTime", Store.now());
        JsonObject out = new JsonObject();
        out.addProperty("MachineID", Store.str(user, "userId"));
        return out;
    }

    /** {MachineID} → the legacy UserInfoBean of that account. */
    static Object getUserInfo(Call c) throws ApiError {
        String machineId = c.required("MachineID");
        JsonObject user = c.store().find("users", "userId", machineId);
        if (user == null) throw ApiError.userNotExist(machineId);
        return People.legacyUserInfo(c.store(), user);
    }

    /**
     * {Version (the running versionName)} → UpdateVersionBean of the newest release in appVersions
     * (largest versionCode): apkVersion, apkName, apkUpdateDesc, apkUrl (a download URL of this backend,
     * written the way the request reached it) and currentVersion (the version the app said it runs).
     */
    static Object getNewVersion(Call c) throws ApiError {
        JsonObject latest = latestRelease(c.store());
        if (latest == null) throw ApiError.objectNotExist("版本信息");
        JsonObject out = new JsonObject();
        out.addProperty("apkVersion", Store.str(latest, "apkVersion"));
        out.addProperty("currentVersion", c.str("Version", ""));
        out.addProperty("apkName", Store.str(latest, "apkName"));
        out.addProperty("apkUpdateDesc", Store.str(latest, "apkUpdateDesc"));
        out.addProperty("apkUrl", c.url(ZPHONE, DOWNLOAD + Store.str(latest, "apkName") + ".apk"));
        return out;
    }

    /**
     * GET /ZPhone/Download/{apkName}.apk → the package file of that release (appVersions[].apkFile,
     * relative to seed.json); 404 when the release is unknown or its file is not there.
     */
    static Object download(Call c) {
        String name = c.rest();
        for (JsonObject release : c.store().table("appVersions")) {
            if (name.equals(Store.str(release, "apkName") + ".apk")) {
                String file = Store.str(release, "apkFile");
                Path path = file.isEmpty() ? null : c.store().baseDir().resolve(file);
                if (path == null || !Files.isRegularFile(path)) {
                    return Reply.text(404, "安装包文件不存在: " + name);
                }
                try {
                    return Reply.file(name, "application/vnd.android.package-archive", Files.readAllBytes(path));
                } catch (IOException e) {
                    return Reply.text(500, "读取安装包失败: " + e.getMessage());
                }
            }
        }
        return Reply.text(404, "没有此版本: " + name);
    }

    static JsonObject latestRelease(Store store) {
        JsonObject latest = null;
        for (JsonObject release : store.table("appVersions")) {
            if (latest == null || release.get("versionCode").getAsInt() > latest.get("versionCode").getAsInt()) {
                latest = release;
            }
        }
        return latest;
    }
}
