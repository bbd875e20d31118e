/*
 * Stand-in for the app's servers (ZPhone .ashx handlers, OA, the Java services on :8085/:9085/:9002,
 * PMS and HiWork), not the real backend: those servers cannot be had, so this small in-memory server
 * answers the app's requests from records loaded from stubs/backend/seed.json.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import static stubs.backend.Backend.ZPHONE;

/**
 * The endpoints of the screens nothing in this version opens: password reset and company contacts
 * of ZPhone UserManageHandler; the share area, ZPhone DynamicHandler (table dynamics {DynamicID,
 * CompanyID, IssueUserID, IssueUserName, Content, AddedDttm, likedBy[userId],
 * comments[{CommentatorID, CommentatorName, Comment, AddedDttm}]}); help/reward requests, ZPhone
 * HelpAndRewardHandler (table onlineHelps {HelpID, CompanyID, IssuerID, IssuerName, HelpTitle,
 * HelpContent, HiCoin, AddedDttm}); and comments on cloud-disk files, :8085/cdoc/document (table
 * cdocComments {id, documentId, replyToId, content, created, createdBy}). The ZPhone caller is
 * Header.MachineID, the cloud-disk caller Header.EmployeeID.
 */
final class LegacyApi {

    private static final String DYNAMIC = "/ZPhone/DynamicHandler.ashx";
    private static final String HELP = "/ZPhone/HelpAndRewardHandler.ashx";
    private static final String DOC = "/cdoc/document/";

    private LegacyApi() {
    }

    static void register(Backend b) {
        b.open(ZPHONE, ZPhoneApi.USER_MANAGE + "#PasswordReset", LegacyApi::passwordReset);
        b.open(ZPHONE, ZPhoneApi.USER_MANAGE + "#GetCompanyContacts", LegacyApi::contacts);
        b.open(ZPHONE, DYNAMIC + "#IssueDynamic", LegacyApi::issueDynamic);
        b.open(ZPHONE, DYNAMIC + "#GetDynamic", LegacyApi::getDynamic);
        b.open(ZPHONE, DYNAMIC + "#CommentDynamic", LegacyApi::commentDynamic);
        b.open(ZPHONE, DYNAMIC + "#LikeDynamic", LegacyApi::likeDynamic);
        b.open(ZPHONE, HELP + "#IssueOnlineHelp", LegacyApi::issueHelp);
        b.open(ZPHONE, HELP + "#GetOnlineHelp", LegacyApi::getHelp);
        b.open(Backend.OA_JAVA, DOC + "addComment", LegacyApi::addComment);
        b.open(Backend.OA_JAVA, DOC + "comments", LegacyApi::comments);
    }

    /**
     * {UserName, RegMail} → when the mail is the account's address, a new 8-character password is set,
     * the account's sessions end and the password is mailed there.
     */
    static Object passwordReset(Call c) throws ApiError {
        String name = c.required("UserName").trim();
        String mail = c.required("RegMail").trim();
        JsonObject user = People.userByLogin(c.store(), name);
        if (user == null) throw ApiError.userNotExist(name);
        String address = People.mailAddress(c.store(), user);
        if (!mail.equalsIgnoreCase(address)) throw ApiError.of("EMAIL_NOT_MATCH", "邮箱与账号不符");
        String chars = "abcdefghjkmnpqrstuvwxyz23456789";
        StringBuilder pw = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 8; i++) pw.append(chars.charAt(random.nextInt(chars.length())));
        user.addProperty("password", pw.toString());
        c.store().revokeTokensOf(Store.str(user, "userId"));
        c.store().mail(address, "HiWork 密码重置", "您的账号 " + name + " 的新密码：" + pw + "，请登录后尽快修改。");
        return null;
    }

    /** → ContactListBean {Contacts: [...]}: the employees of the caller's company. */
    static Object contacts(Call c) throws ApiError {
        String company = companyOf(c);
        JsonArray list = new JsonArray();
        for (JsonObject e : c.store().where("employees", "companyId", company)) {
            JsonObject user = People.userOfEmployee(c.store(), Store.str(e, "empId"));
            JsonArray depts = People.departmentsOf(c.store(), e);
            JsonObject o = new JsonObject();
            o.addProperty("EmployeeID", Store.str(e, "empId"));
            o.addProperty("MachineID", Store.str(user, "userId"));
            o.addProperty("EmployeeName", Store.str(e, "empLoyeeName"));
            o.addProperty("NameFirstWord", Store.str(e, "nameFirstWord"));
            o.addProperty("DeptName", depts.size() == 0 ? "" : Store.str(depts.get(0).getAsJsonObject(), "departmentName"));
            o.addProperty("Phone", Store.str(e, "phone"));
            o.addProperty("WeChat", Store.str(e, "weChat"));
            o.addProperty("Email", Store.str(e, "email"));
            o.addProperty("Icon", Store.str(People.personal(user), "picturePath"));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("Contacts", list);
        return out;
    }

    /** {Content} → a new post of the caller. */
    static Object issueDynamic(Call c) throws ApiError {
        JsonObject user = c.requireUser();
        String content = c.required("Content");
        synchronized (c.store()) {
            JsonObject row = stamp(c, user, "IssueUserID", "IssueUserName");
            row.addProperty("DynamicID", Integer.parseInt(c.store().nextId("dynamics", "DynamicID")));
            row.addProperty("CompanyID", companyOf(c));
            row.addProperty("Content", content);
            row.add("likedBy", new JsonArray());
            row.add("comments", new JsonArray());
            c.store().insert("dynamics", row);
        }
        return null;
    }

    /**
     * {PageNum, PageSize, MachinID (one author's posts; "" = all of the caller's company), TimeRange
     * (months back, 0 = any)} → DynamicsBean {Dynamics: [...]} newest first, with LikeCount, Liked
     * and the comments.
     */
    static Object getDynamic(Call c) throws ApiError {
        String userId = Store.str(c.requireUser(), "userId");
        String company = companyOf(c);
        String author = c.str("MachinID", "");
        String since = since(c);
        List<JsonObject> rows = c.store().select("dynamics", d -> company.equals(Store.str(d, "CompanyID"))
                && (author.isEmpty() || author.equals(Store.str(d, "IssueUserID")))
                && Store.str(d, "AddedDttm").compareTo(since) >= 0);
        rows.sort(Comparator.comparingInt((JsonObject d) -> d.get("DynamicID").getAsInt()).reversed());
        JsonArray out = new JsonArray();
        for (JsonElement e : ShopApi.page(rows, c)) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            List<String> liked = Store.strings(d, "likedBy");
            d.remove("likedBy");
            d.addProperty("LikeCount", liked.size());
            d.addProperty("Liked", liked.contains(userId) ? 1 : 0);
            d.addProperty("CommentCount", d.getAsJsonArray("comments").size());
            out.add(d);
        }
        JsonObject body = new JsonObject();
        body.add("Dynamics", out);
        return body;
    }

    /** {DynamicID, Comment} → the caller's comment is kept on the post. */
    static Object commentDynamic(Call c) throws ApiError {
        JsonObject user = c.requireUser();
        JsonObject d = dynamic(c);
        String text = c.required("Comment");
        synchronized (c.store()) {
            JsonObject row = stamp(c, user, "CommentatorID", "CommentatorName");
            row.addProperty("Comment", text);
            d.getAsJsonArray("comments").add(row);
        }
        return null;
    }

    /** {DynamicID} → the caller likes the post (once). */
    static Object likeDynamic(Call c) throws ApiError {
        String userId = Store.str(c.requireUser(), "userId");
        JsonObject d = dynamic(c);
        synchronized (c.store()) {
            if (Store.strings(d, "likedBy").contains(userId)) throw ApiError.known("STATE_NOT_ALLOWED", "已经点过赞了");
            d.getAsJsonArray("likedBy").add(userId);
        }
        return null;
    }

    /**
     * {HelpTitle, HelpContent, HiCoin} → a new help request of the caller; the HiCoin reward is taken
     * from the caller's Hi-coins (personalInfo.hiCoin) and must be covered by them.
     */
    static Object issueHelp(Call c) throws ApiError {
        JsonObject user = c.requireUser();
        String title = c.required("HelpTitle");
        String content = c.required("HelpContent");
        int coin = c.integer("HiCoin", 0);
        if (coin < 0) throw ApiError.of("HICOIN_INVALID", "悬赏Hi币不能为负数");
        synchronized (c.store()) {
            JsonObject p = People.personal(user);
            int have = p.has("hiCoin") ? p.get("hiCoin").getAsInt() : 0;
            if (have < coin) throw ApiError.of("HICOIN_NOT_ENOUGH", "Hi币不足，当前余额" + have);
            if (user.has("personalInfo")) p.addProperty("hiCoin", have - coin);
            JsonObject row = stamp(c, user, "IssuerID", "IssuerName");
            row.addProperty("HelpID", Integer.parseInt(c.store().nextId("onlineHelps", "HelpID")));
            row.addProperty("CompanyID", companyOf(c));
            row.addProperty("HelpTitle", title);
            row.addProperty("HelpContent", content);
            row.addProperty("HiCoin", coin);
            c.store().insert("onlineHelps", row);
        }
        return null;
    }

    /**
     * {PageNum, PageSize, SearchKeyWord (title or content), SearchType (0 the company's, 1 the
     * caller's own), TimeRange (months back)} → RewardHelpListBean {rewardList: [{taskType,
     * taskTitle, taskContent, taskTime, getIntegral}]} newest first.
     */
    static Object getHelp(Call c) throws ApiError {
        String userId = Store.str(c.requireUser(), "userId");
        String company = companyOf(c);
        boolean own = c.integer("SearchType", 0) == 1;
        String key = c.str("SearchKeyWord", "").trim();
        String since = since(c);
        List<JsonObject> rows = c.store().select("onlineHelps", h -> company.equals(Store.str(h, "CompanyID"))
                && (!own || userId.equals(Store.str(h, "IssuerID")))
                && (key.isEmpty() || Store.str(h, "HelpTitle").contains(key) || Store.str(h, "HelpContent").contains(key))
                && Store.str(h, "AddedDttm").compareTo(since) >= 0);
        rows.sort(Comparator.comparingInt((JsonObject h) -> h.get("HelpID").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        for (JsonElement e : ShopApi.page(rows, c)) {
            JsonObject h = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("taskType", "积分任务");
            o.addProperty("taskTitle", Store.str(h, "HelpTitle"));
            o.addProperty("taskContent", Store.str(h, "HelpContent"));
            o.addProperty("taskTime", Store.str(h, "AddedDttm").replace('T', ' '));
            o.addProperty("getIntegral", Store.str(h, "HiCoin"));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("rewardList", list);
        return out;
    }

    /**
     * {content, documentId, replyToId ("" = a comment on the file, else the comment answered)} →
     * FileCommentBean.RecordsBean of the new comment.
     */
    static Object addComment(Call c) throws ApiError {
        JsonObject user = c.requireUser();
        String content = c.required("content");
        String doc = c.required("documentId");
        if (c.store().find("cdocDocuments", "id", doc) == null) throw ApiError.objectNotExist("文件" + doc);
        String replyTo = c.str("replyToId", "");
        if (!replyTo.isEmpty() && c.store().find("cdocComments", "id", replyTo) == null) {
            throw ApiError.objectNotExist("评论" + replyTo);
        }
        JsonObject row = new JsonObject();
        synchronized (c.store()) {
            row.addProperty("id", c.store().nextId("cdocComments", "id"));
            row.addProperty("documentId", doc);
            row.addProperty("replyToId", replyTo);
            row.addProperty("content", content);
            row.addProperty("created", Store.now());
            row.addProperty("createdBy", Store.str(user, "empId"));
            c.store().insert("cdocComments", row);
        }
        return comment(c.store(), row);
    }

    /** {id (document), current, size} → FileCommentBean {records: [...]} oldest first, each with its replies. */
    static Object comments(Call c) throws ApiError {
        String doc = c.required("id");
        if (c.store().find("cdocDocuments", "id", doc) == null) throw ApiError.objectNotExist("文件" + doc);
        List<JsonObject> top = c.store().select("cdocComments", r -> doc.equals(Store.str(r, "documentId"))
                && Store.str(r, "replyToId").isEmpty());
        int size = Math.max(1, c.integer("size", 30));
        int from = (Math.max(1, c.integer("current", 1)) - 1) * size;
        JsonArray records = new JsonArray();
        for (int i = from; i < Math.min(top.size(), from + size); i++) records.add(comment(c.store(), top.get(i)));
        JsonObject out = new JsonObject();
        out.add("records", records);
        out.addProperty("total", top.size());
        return out;
    }

    private static JsonObject comment(Store store, JsonObject row) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "documentId", "content", "created"}) o.addProperty(k, Store.str(row, k));
        o.addProperty("createdByName", Store.str(store.find("employees", "empId", Store.str(row, "createdBy")), "empLoyeeName"));
        JsonArray children = new JsonArray();
        for (JsonObject r : store.where("cdocComments", "replyToId", Store.str(row, "id"))) children.add(comment(store, r));
        o.add("children", children);
        return o;
    }

    private static JsonObject dynamic(Call c) throws ApiError {
        String id = c.required("DynamicID");
        JsonObject d = c.store().find("dynamics", "DynamicID", id);
        if (d == null) throw ApiError.objectNotExist("动态" + id);
        return d;
    }

    /** A new row with the caller's id and name under these keys and AddedDttm now. */
    private static JsonObject stamp(Call c, JsonObject user, String idKey, String nameKey) {
        JsonObject e = People.employeeOf(c.store(), user);
        JsonObject row = new JsonObject();
        row.addProperty(idKey, Store.str(user, "userId"));
        row.addProperty(nameKey, e == null ? Store.str(People.personal(user), "nickName") : Store.str(e, "empLoyeeName"));
        row.addProperty("AddedDttm", Store.now().replace(' ', 'T'));
        return row;
    }

    private static String companyOf(Call c) throws ApiError {
        return Store.str(People.employeeOf(c.store(), c.requireUser()), "companyId");
    }

    private static String since(Call c) {
        int months = c.integer("TimeRange", 0);
        return months <= 0 ? "" : LocalDateTime.now().minusMonths(months).format(Store.TIME).replace(' ', 'T');
    }
}
