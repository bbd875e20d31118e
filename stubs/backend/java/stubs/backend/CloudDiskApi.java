/*
 * Stand-in for the app's servers (ZPhone .ashx handlers, OA, the Java services on :8085/:9085/:9002,
 * PMS and HiWork), not the real backend: those servers cannot be had, so this small in-memory server
 * answers the app's requests from records loaded from stubs/backend/seed.json.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

/**
 * The cloud disk on :8085/cdoc (raw JSON envelope without hiToken; the caller is Header.EmployeeID /
 * MachineID; upload is multipart without envelope; download is a GET with EmployeeID and documentId).
 * Records: cdocFolders {id, name, path, parentId, owner, createdBy, isShare Y/N, volume (bytes),
 * description, created, personal (true for an employee's own space)}; cdocVisitors {id, folderId,
 * visitorId, visitorType employee|department, childCreate, childUpdate, childDelete, childRetrieve,
 * childDownload, isAdmin}; cdocDocuments {id, folderId, name, mimeType, size, text or base64,
 * created, createdBy, isTop, setTopDatetime, likedBy[], downloadCount, previewCount, videoPlayUrl,
 * description}. A folder's rights: its owner/creator is admin; visitors (the employee or the
 * employee's department) have the rights recorded for them, inherited from the nearest folder up
 * the path that has visitors.
 */
final class CloudDiskApi {

    private static final String F = "/cdoc/folder/";
    private static final String D = "/cdoc/document/";

    private CloudDiskApi() {
    }

    static void register(Backend b) {
        String s = Backend.OA_JAVA;
        b.open(s, F + "personal", CloudDiskApi::personal);
        b.open(s, F + "sharedFolders", CloudDiskApi::sharedFolders);
        b.open(s, F + "getFolderDetail", CloudDiskApi::folderDetail);
        b.open(s, F + "getMetaData", CloudDiskApi::metaData);
        b.open(s, F + "create", CloudDiskApi::createFolder);
        b.open(s, F + "updateMetaData", CloudDiskApi::updateFolder);
        b.open(s, F + "delete", CloudDiskApi::deleteFolder);
        b.open(s, F + "visitorExitSelf", CloudDiskApi::exitSelf);
        b.open(s, F + "visitorsByDept", CloudDiskApi::visitorsByDept);
        b.open(s, F + "visitorsCD", CloudDiskApi::visitorsCD);
        b.open(s, D + "setTop", CloudDiskApi::setTop);
        b.open(s, D + "like", CloudDiskApi::like);
        b.open(s, D + "download", CloudDiskApi::download);
        b.open(s, D + "updateMetaData", CloudDiskApi::updateDocument);
        b.open(s, D + "delete", CloudDiskApi::deleteDocument);
        b.open(s, D + "create", CloudDiskApi::createDocument);
        b.secured(s, "/information/getAddressListGroupByDept", CloudDiskApi::addressByDept);
    }

    // ---------------------------------------------------------------- who and what

    private static JsonObject employee(Call c) throws ApiError {
        String empId = c.headerField("EmployeeID");
        if (empId.isEmpty() && c.field("EmployeeID") != null) empId = c.field("EmployeeID");
        if (empId.isEmpty() && c.param("EmployeeID") != null) empId = c.param("EmployeeID");
        JsonObject e = empId.isEmpty() ? null : c.store().find("employees", "empId", empId);
        if (e == null) {
            JsonObject user = c.user();
            e = user == null ? null : People.employeeOf(c.store(), user);
        }
        if (e == null) throw ApiError.userNotExist("EmployeeID " + empId);
        return e;
    }

    private static JsonObject folder(Call c, String field) throws ApiError {
        String id = c.required(field);
        JsonObject f = c.store().find("cdocFolders", "id", id);
        if (f == null) throw ApiError.objectNotExist("文件夹" + id);
        return f;
    }

    private static JsonObject document(Call c, String id) throws ApiError {
        JsonObject d = c.store().find("cdocDocuments", "id", id);
        if (d == null) throw ApiError.objectNotExist("文件" + id);
        return d;
    }

    private static JsonObject parent(Store store, JsonObject folder) {
        return store.find("cdocFolders", "id", Store.str(folder, "parentId"));
    }

    private static boolean owns(JsonObject folder, String empId) {
        return empId.equals(Store.str(folder, "owner")) || empId.equals(Store.str(folder, "createdBy"));
    }

    /** The visitor record that gives the employee access to this folder (own or via department), up the tree. */
    private static JsonObject visitor(Store store, JsonObject folder, JsonObject employee) {
        String empId = Store.str(employee, "empId");
        List<String> depts = Store.strings(employee, "departmentIds");
        for (JsonObject f = folder; f != null; f = parent(store, f)) {
            String fid = Store.str(f, "id");
            JsonObject byDept = null;
            for (JsonObject v : store.where("cdocVisitors", "folderId", fid)) {
                if ("employee".equals(Store.str(v, "visitorType")) && empId.equals(Store.str(v, "visitorId"))) return v;
                if ("department".equals(Store.str(v, "visitorType")) && depts.contains(Store.str(v, "visitorId"))) byDept = v;
            }
            if (byDept != null) return byDept;
        }
        return null;
    }

    /** Owner (or owner of an enclosing folder) = full rights; a visitor = the visitor's rights; else none. */
    private static JsonObject permission(Store store, JsonObject folder, JsonObject employee) {
        String empId = Store.str(employee, "empId");
        boolean owner = false;
        for (JsonObject f = folder; f != null && !owner; f = parent(store, f)) owner = owns(f, empId);
        JsonObject p = new JsonObject();
        String[] keys = {"childCreate", "childUpdate", "childDelete", "childRetrieve", "childDownload", "isAdmin"};
        JsonObject v = owner ? null : visitor(store, folder, employee);
        for (String k : keys) p.addProperty(k, owner ? "Y" : v == null ? "N" : Store.str(v, k).isEmpty() ? "N" : Store.str(v, k));
        return p;
    }

    private static boolean can(Store store, JsonObject folder, JsonObject employee, String right) {
        return "Y".equals(Store.str(permission(store, folder, employee), right));
    }

    private static void require(Store store, JsonObject folder, JsonObject employee, String right, String what) throws ApiError {
        if (!can(store, folder, employee, right)) throw ApiError.noAuthority(what + " " + Store.str(folder, "name"));
    }

    private static long used(Store store, JsonObject folder) {
        long sum = 0;
        for (JsonObject d : store.where("cdocDocuments", "folderId", Store.str(folder, "id"))) sum += size(d);
        for (JsonObject child : store.where("cdocFolders", "parentId", Store.str(folder, "id"))) sum += used(store, child);
        return sum;
    }

    private static long size(JsonObject d) {
        return bytes(d).length;
    }

    private static byte[] bytes(JsonObject d) {
        if (!Store.str(d, "base64").isEmpty()) return Base64.getDecoder().decode(Store.str(d, "base64"));
        return Store.str(d, "text").getBytes(StandardCharsets.UTF_8);
    }

    private static String name(Store store, String empId) {
        return Store.str(store.find("employees", "empId", empId), "empLoyeeName");
    }

    /** FolderDetailBean.Children / MetaData of a folder as the employee sees it. */
    private static JsonObject folderJson(Store store, JsonObject f, JsonObject employee) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "path", "parentId", "owner", "createdBy", "isShare", "description", "created", "updated", "updatedBy"}) {
            o.addProperty(k, Store.str(f, k));
        }
        o.addProperty("volume", f.has("volume") ? f.get("volume").getAsLong() : 0L);
        o.addProperty("usedVolume", used(store, f));
        o.addProperty("ownerName", name(store, Store.str(f, "owner")));
        o.addProperty("createdByName", name(store, Store.str(f, "createdBy")));
        o.addProperty("updatedByName", name(store, Store.str(f, "updatedBy")));
        o.addProperty("storePlatform", "local");
        o.add("visitorPermission", permission(store, f, employee));
        return o;
    }

    private static JsonObject documentJson(Store store, JsonObject d, JsonObject folder, String empId) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "mimeType", "created", "createdBy", "description", "setTopDatetime", "videoPlayUrl", "updated"}) {
            o.addProperty(k, Store.str(d, k));
        }
        o.addProperty("path", Store.str(folder, "path") + "/" + Store.str(d, "name"));
        o.addProperty("size", size(d));
        o.addProperty("owner", Store.str(d, "createdBy"));
        o.addProperty("ownerName", name(store, Store.str(d, "createdBy")));
        o.addProperty("createdByName", name(store, Store.str(d, "createdBy")));
        o.addProperty("isTop", "1".equals(Store.str(d, "isTop")) ? 1 : 0);
        List<String> liked = Store.strings(d, "likedBy");
        o.addProperty("likeCount", liked.size());
        o.addProperty("currentLiked", liked.contains(empId) ? "Y" : "N");
        o.addProperty("downloadCount", d.has("downloadCount") ? d.get("downloadCount").getAsInt() : 0);
        o.addProperty("previewCount", d.has("previewCount") ? d.get("previewCount").getAsInt() : 0);
        o.addProperty("commentCount", store.where("cdocComments", "documentId", Store.str(d, "id")).size());
        return o;
    }

    // ---------------------------------------------------------------- folders

    /** The caller's own space, made on first use (1 GB). */
    static Object personal(Call c) throws ApiError {
        JsonObject e = employee(c);
        String empId = Store.str(e, "empId");
        JsonObject mine = null;
        for (JsonObject f : c.store().where("cdocFolders", "owner", empId)) {
            if (f.has("personal") && f.get("personal").getAsBoolean()) mine = f;
        }
        if (mine == null) {
            mine = new JsonObject();
            mine.addProperty("id", c.store().nextId("cdocFolders", "id"));
            mine.addProperty("name", Store.str(e, "empLoyeeName") + "的文件");
            mine.addProperty("path", "/personal/" + empId);
            mine.addProperty("parentId", "");
            mine.addProperty("owner", empId);
            mine.addProperty("createdBy", empId);
            mine.addProperty("isShare", "N");
            mine.addProperty("volume", 1024L * 1024 * 1024);
            mine.addProperty("description", "");
            mine.addProperty("created", Store.now());
            mine.addProperty("personal", true);
            c.store().insert("cdocFolders", mine);
        }
        return folderJson(c.store(), mine, e);
    }

    /** Top-level shared folders the caller owns or visits. */
    static Object sharedFolders(Call c) throws ApiError {
        JsonObject e = employee(c);
        JsonArray out = new JsonArray();
        for (JsonObject f : c.store().select("cdocFolders", f -> Store.str(f, "parentId").isEmpty()
                && !(f.has("personal") && f.get("personal").getAsBoolean()))) {
            if (owns(f, Store.str(e, "empId")) || visitor(c.store(), f, e) != null) out.add(folderJson(c.store(), f, e));
        }
        return out;
    }

    /** path (none: the caller's own space) → metaData, sub-folders and documents the caller may see. */
    static Object folderDetail(Call c) throws ApiError {
        JsonObject e = employee(c);
        String path = c.str("path");
        // The root view (我的文件) sends no path: it shows the caller's own space.
        if (path == null) path = Store.str((JsonObject) personal(c), "path");
        JsonObject f = c.store().find("cdocFolders", "path", path);
        if (f == null) throw ApiError.objectNotExist("文件夹" + path);
        require(c.store(), f, e, "childRetrieve", "查看");
        JsonArray children = new JsonArray();
        for (JsonObject child : c.store().where("cdocFolders", "parentId", Store.str(f, "id"))) {
            children.add(folderJson(c.store(), child, e));
        }
        JsonArray docs = new JsonArray();
        for (JsonObject d : c.store().where("cdocDocuments", "folderId", Store.str(f, "id"))) {
            docs.add(documentJson(c.store(), d, f, Store.str(e, "empId")));
        }
        JsonObject out = new JsonObject();
        out.add("metaData", folderJson(c.store(), f, e));
        out.add("children", children);
        out.add("documents", docs);
        return out;
    }

    static Object metaData(Call c) throws ApiError {
        JsonObject e = employee(c);
        return folderJson(c.store(), folder(c, "id"), e);
    }

    /** name is the new folder's full path ("/a" at top level, "/a/b" inside /a). */
    static Object createFolder(Call c) throws ApiError {
        JsonObject e = employee(c);
        String path = c.required("name");
        if (!path.startsWith("/")) path = "/" + path;
        int cut = path.lastIndexOf('/');
        String leaf = path.substring(cut + 1).trim();
        if (leaf.isEmpty()) throw ApiError.fieldEmpty("name");
        if (c.store().find("cdocFolders", "path", path) != null) throw ApiError.of("FOLDER_EXISTS", "文件夹已存在: " + leaf);
        JsonObject parent = null;
        if (cut > 0) {
            parent = c.store().find("cdocFolders", "path", path.substring(0, cut));
            if (parent == null) throw ApiError.objectNotExist("文件夹" + path.substring(0, cut));
            require(c.store(), parent, e, "isAdmin", "新建文件夹");
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", c.store().nextId("cdocFolders", "id"));
        f.addProperty("name", leaf);
        f.addProperty("path", path);
        f.addProperty("parentId", parent == null ? "" : Store.str(parent, "id"));
        f.addProperty("owner", c.str("owner", Store.str(e, "empId")));
        f.addProperty("createdBy", Store.str(e, "empId"));
        f.addProperty("isShare", c.str("isShare", "N"));
        f.addProperty("volume", (long) c.integer("volume", 0));
        f.addProperty("description", c.str("description", ""));
        f.addProperty("created", Store.now());
        c.store().insert("cdocFolders", f);
        return folderJson(c.store(), f, e);
    }

    static Object updateFolder(Call c) throws ApiError {
        JsonObject e = employee(c);
        JsonObject f = folder(c, "id");
        require(c.store(), f, e, "isAdmin", "修改");
        String name = c.required("name");
        if (!name.equals(Store.str(f, "name"))) {
            String oldPath = Store.str(f, "path");
            String newPath = oldPath.substring(0, oldPath.lastIndexOf('/') + 1) + name;
            if (c.store().find("cdocFolders", "path", newPath) != null) throw ApiError.of("FOLDER_EXISTS", "文件夹已存在: " + name);
            for (JsonObject x : c.store().table("cdocFolders")) {
                String p = Store.str(x, "path");
                if (p.equals(oldPath) || p.startsWith(oldPath + "/")) x.addProperty("path", newPath + p.substring(oldPath.length()));
            }
            f.addProperty("name", name);
        }
        f.addProperty("description", c.str("description", ""));
        if (c.str("volume") != null) f.addProperty("volume", Long.parseLong(c.str("volume").replaceAll("\\..*", "")));
        f.addProperty("updated", Store.now());
        f.addProperty("updatedBy", Store.str(e, "empId"));
        return folderJson(c.store(), f, e);
    }

    static Object deleteFolder(Call c) throws ApiError {
        JsonObject e = employee(c);
        JsonObject f = folder(c, "id");
        if (!owns(f, Store.str(e, "empId"))) throw ApiError.noAuthority("解散 " + Store.str(f, "name"));
        removeTree(c.store(), f);
        return new JsonObject();
    }

    private static void removeTree(Store store, JsonObject f) {
        String id = Store.str(f, "id");
        for (JsonObject child : store.where("cdocFolders", "parentId", id)) removeTree(store, child);
        store.delete("cdocDocuments", "folderId", id);
        store.delete("cdocVisitors", "folderId", id);
        store.delete("cdocFolders", "id", id);
    }

    /** The caller leaves the folder (their own visitor record goes). */
    static Object exitSelf(Call c) throws ApiError {
        JsonObject e = employee(c);
        JsonObject f = folder(c, "id");
        String empId = Store.str(e, "empId");
        int n = 0;
        for (JsonObject v : c.store().where("cdocVisitors", "folderId", Store.str(f, "id"))) {
            if ("employee".equals(Store.str(v, "visitorType")) && empId.equals(Store.str(v, "visitorId"))) {
                n += c.store().delete("cdocVisitors", "id", Store.str(v, "id"));
            }
        }
        if (n == 0) throw ApiError.objectNotExist("成员" + Store.str(e, "empLoyeeName"));
        return new JsonObject();
    }

    private static JsonObject visitorJson(Store store, JsonObject v) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "folderId", "visitorId", "visitorType", "childCreate", "childUpdate", "childDelete", "childRetrieve", "childDownload", "isAdmin"}) {
            o.addProperty(k, Store.str(v, k));
        }
        return o;
    }

    /**
     * id → the folder's visitors: each department visitor with its employees, and each employee
     * visitor (with departmentId/department) under employees of a group for its department.
     */
    static Object visitorsByDept(Call c) throws ApiError {
        JsonObject f = folder(c, "id");
        Store store = c.store();
        JsonArray out = new JsonArray();
        for (JsonObject v : store.where("cdocVisitors", "folderId", Store.str(f, "id"))) {
            JsonObject o = visitorJson(store, v);
            JsonArray employees = new JsonArray();
            if ("department".equals(Store.str(v, "visitorType"))) {
                o.addProperty("visitorName", Store.str(store.find("departments", "departmentId", Store.str(v, "visitorId")), "departmentName"));
                for (JsonObject emp : store.select("employees", x -> Store.strings(x, "departmentIds").contains(Store.str(v, "visitorId")))) {
                    JsonObject m = visitorJson(store, v);
                    m.addProperty("visitorId", Store.str(emp, "empId"));
                    m.addProperty("visitorName", Store.str(emp, "empLoyeeName"));
                    m.addProperty("visitorType", "employee");
                    m.addProperty("departmentId", Store.str(v, "visitorId"));
                    m.addProperty("department", Store.str(o, "visitorName"));
                    employees.add(m);
                }
            } else {
                JsonObject emp = store.find("employees", "empId", Store.str(v, "visitorId"));
                o.addProperty("visitorName", Store.str(emp, "empLoyeeName"));
            }
            o.add("employees", employees);
            out.add(o);
        }
        return out;
    }

    /** folderId, actionType Create|Update|Delete, visitors [{visitorId, visitorType, rights...}]. */
    static Object visitorsCD(Call c) throws ApiError {
        JsonObject e = employee(c);
        JsonObject f = folder(c, "folderId");
        require(c.store(), f, e, "isAdmin", "管理成员");
        String action = c.required("actionType");
        JsonArray visitors = c.array("visitors");
        if (visitors.size() == 0) throw ApiError.fieldEmpty("visitors");
        String fid = Store.str(f, "id");
        for (JsonElement el : visitors) {
            if (!el.isJsonObject()) continue;
            JsonObject in = el.getAsJsonObject();
            String vid = Store.str(in, "visitorId");
            String type = Store.str(in, "visitorType").isEmpty() ? "employee" : Store.str(in, "visitorType").toLowerCase(Locale.ROOT);
            JsonObject dept = c.store().find("departments", "departmentName", vid); // the picker names departments
            if (type.equals("department") && dept != null) vid = Store.str(dept, "departmentId");
            if (vid.isEmpty()) continue;
            JsonObject existing = null;
            for (JsonObject v : c.store().where("cdocVisitors", "folderId", fid)) {
                if (vid.equals(Store.str(v, "visitorId")) && type.equals(Store.str(v, "visitorType"))) existing = v;
            }
            switch (action) {
                case "Create":
                case "Update":
                    if (existing == null) {
                        if (action.equals("Update")) throw ApiError.objectNotExist("成员" + vid);
                        existing = new JsonObject();
                        existing.addProperty("id", c.store().nextId("cdocVisitors", "id"));
                        existing.addProperty("folderId", fid);
                        existing.addProperty("visitorId", vid);
                        existing.addProperty("visitorType", type);
                        c.store().insert("cdocVisitors", existing);
                    }
                    for (String k : new String[]{"childCreate", "childUpdate", "childDelete", "childRetrieve", "childDownload", "isAdmin"}) {
                        String val = Store.str(in, k);
                        existing.addProperty(k, val.isEmpty() ? "N" : val);
                    }
                    break;
                case "Delete":
                    if (existing != null) c.store().delete("cdocVisitors", "id", Store.str(existing, "id"));
                    break;
                default:
                    throw ApiError.unknownAction(action);
            }
        }
        return folderJson(c.store(), f, e);
    }

    // ---------------------------------------------------------------- documents

    private static JsonObject folderOf(Store store, JsonObject d) {
        return store.find("cdocFolders", "id", Store.str(d, "folderId"));
    }

    static Object setTop(Call c) throws ApiError {
        JsonObject e = employee(c);
        JsonObject d = document(c, c.required("id"));
        require(c.store(), folderOf(c.store(), d), e, "isAdmin", "置顶");
        boolean top = !"1".equals(Store.str(d, "isTop"));
        d.addProperty("isTop", top ? "1" : "0");
        d.addProperty("setTopDatetime", top ? Store.now() : "");
        return top ? "1" : "0";
    }

    static Object like(Call c) throws ApiError {
        JsonObject e = employee(c);
        JsonObject d = document(c, c.required("id"));
        String empId = Store.str(e, "empId");
        List<String> liked = new ArrayList<>(Store.strings(d, "likedBy"));
        if (!liked.remove(empId)) liked.add(empId);
        d.add("likedBy", Store.array(liked));
        return new JsonObject();
    }

    /** GET ?EmployeeID&documentId&isPreview → the file's bytes. */
    static Object download(Call c) throws ApiError {
        String id = c.param("documentId");
        if (id == null || id.isEmpty() || "null".equals(id)) return Reply.text(400, "documentId不能为空");
        JsonObject d = c.store().find("cdocDocuments", "id", id);
        if (d == null) return Reply.text(404, "文件不存在");
        JsonObject e = employee(c);
        if (!can(c.store(), folderOf(c.store(), d), e, "childDownload")) return Reply.text(403, "无下载权限");
        String counter = "true".equals(c.param("isPreview")) ? "previewCount" : "downloadCount";
        d.addProperty(counter, (d.has(counter) ? d.get(counter).getAsInt() : 0) + 1);
        return Reply.file(Store.str(d, "name"), Store.str(d, "mimeType"), bytes(d));
    }

    static Object updateDocument(Call c) throws ApiError {
        JsonObject e = employee(c);
        JsonObject d = document(c, c.required("id"));
        require(c.store(), folderOf(c.store(), d), e, "childUpdate", "重命名");
        d.addProperty("name", c.required("name"));
        d.addProperty("description", c.str("description", ""));
        d.addProperty("updated", Store.now());
        return new JsonObject();
    }

    static Object deleteDocument(Call c) throws ApiError {
        JsonObject e = employee(c);
        JsonObject d = document(c, c.required("id"));
        require(c.store(), folderOf(c.store(), d), e, "childDelete", "删除");
        c.store().delete("cdocDocuments", "id", Store.str(d, "id"));
        return new JsonObject();
    }

    /** Multipart EmployeeID, path (folder), name (without extension), videoPlayUrl, file. */
    static Object createDocument(Call c) throws ApiError {
        JsonObject e = employee(c);
        String path = c.field("path");
        if (path == null || path.isEmpty()) throw ApiError.fieldEmpty("path");
        JsonObject f = c.store().find("cdocFolders", "path", path);
        if (f == null) throw ApiError.objectNotExist("文件夹" + path);
        require(c.store(), f, e, "isAdmin", "上传");
        Call.Upload file = c.file("file");
        if (file == null) throw ApiError.fieldEmpty("file");
        if (file.bytes.length > 50L * 1024 * 1024) throw ApiError.of("FILE_TOO_LARGE", "上传文件最大不能超过50M");
        long volume = f.has("volume") ? f.get("volume").getAsLong() : 0;
        if (volume > 0 && used(c.store(), f) + file.bytes.length > volume) throw ApiError.of("VOLUME_FULL", "空间容量不足");
        String fileName = file.fileName == null || file.fileName.isEmpty() ? c.field("name") : file.fileName;
        JsonObject d = new JsonObject();
        d.addProperty("id", c.store().nextId("cdocDocuments", "id"));
        d.addProperty("folderId", Store.str(f, "id"));
        d.addProperty("name", fileName);
        d.addProperty("mimeType", mime(fileName, file.contentType));
        d.addProperty("base64", Base64.getEncoder().encodeToString(file.bytes));
        d.addProperty("created", Store.now());
        d.addProperty("createdBy", Store.str(e, "empId"));
        d.addProperty("isTop", "0");
        d.addProperty("videoPlayUrl", c.field("videoPlayUrl") == null ? "" : c.field("videoPlayUrl"));
        d.addProperty("description", "");
        c.store().insert("cdocDocuments", d);
        return folderJson(c.store(), f, e);
    }

    private static String mime(String name, String sent) {
        String n = name == null ? "" : name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".txt")) return "text/plain";
        if (n.endsWith(".doc")) return "application/msword";
        if (n.endsWith(".docx")) return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        if (n.endsWith(".xlsx")) return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        if (n.endsWith(".mp4")) return "video/mp4";
        return sent == null || sent.isEmpty() ? "application/octet-stream" : sent;
    }

    /** → UserAndDeptsBean {Contacts: [{DeptName, Users: [{EmployeeID, EmployeeName, DeptName, MachineID, ...}]}]} of the caller's company. */
    static Object addressByDept(Call c) throws ApiError {
        String company = HomeApi.companyOf(c);
        JsonArray contacts = new JsonArray();
        for (JsonObject d : c.store().where("departments", "companyId", company)) {
            JsonArray users = new JsonArray();
            for (JsonObject e : c.store().select("employees", x -> Store.strings(x, "departmentIds").contains(Store.str(d, "departmentId")))) {
                JsonObject u = People.userOfEmployee(c.store(), Store.str(e, "empId"));
                JsonObject o = new JsonObject();
                o.addProperty("EmployeeID", Store.str(e, "empId"));
                o.addProperty("EmployeeName", Store.str(e, "empLoyeeName"));
                o.addProperty("DeptName", Store.str(d, "departmentName"));
                o.addProperty("MachineID", u == null ? "" : Store.str(u, "userId"));
                o.addProperty("NameFirstWord", u == null ? "" : Store.str(u, "loginName").substring(0, 1).toUpperCase(Locale.ROOT));
                o.addProperty("Phone", Store.str(e, "phone"));
                o.addProperty("Email", Store.str(e, "email"));
                o.addProperty("WeChat", Store.str(e, "weChat"));
                users.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("DeptName", Store.str(d, "departmentName"));
            o.add("Users", users);
            contacts.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("Contacts", contacts);
        return out;
    }
}
