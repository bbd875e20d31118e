/*
 * Stand-in for the app's servers (ZPhone .ashx handlers, OA, the Java services on :8085/:9085/:9002,
 * PMS and HiWork), not the real backend: those servers cannot be had, so this small in-memory server
 * answers the app's requests from records loaded from stubs/backend/seed.json.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.List;

import static stubs.backend.Backend.ZPHONE;

/**
 * Suggestions, ZPhone/SuggestHandler.ashx: create one (multipart inJsonData + files
 * "AttachedFile") and list them (table suggests); and their comments and likes,
 * ZPhone/SuggestCommentHandler.ashx (table suggestComments, Type 0 a comment, 1 a like). The caller
 * is Request.Header.MachineID.
 */
final class SuggestApi {

    static final String SUGGEST = "/ZPhone/SuggestHandler.ashx";
    static final String COMMENT = "/ZPhone/SuggestCommentHandler.ashx";

    private SuggestApi() {
    }

    static void register(Backend b) {
        b.open(ZPHONE, SUGGEST + "#CreateSuggest", SuggestApi::createSuggest);
        b.open(ZPHONE, SUGGEST + "#GetSuggest", SuggestApi::getSuggest);
        b.open(ZPHONE, COMMENT + "#GetSuggestComment", SuggestApi::getComments);
        b.open(ZPHONE, COMMENT + "#CreateSuggestComment", SuggestApi::createComment);
        b.open(ZPHONE, COMMENT + "#CancelLikeSuggest", SuggestApi::cancelLike);
    }

    /**
     * {Anonymous (1 = the name is not shown), SuggestSubject, SuggestContent} + files → a new
     * suggestion of the caller's company, with one attachment path per file; AddedDttm is written
     * yyyy-MM-ddTHH:mm:ss, the form the app parses.
     */
    static Object createSuggest(Call c) throws ApiError {
        JsonObject user = c.requireUser();
        String subject = c.required("SuggestSubject");
        String content = c.required("SuggestContent");
        JsonObject employee = People.employeeOf(c.store(), user);
        synchronized (c.store()) {
            String id = c.store().nextId("suggests", "SuggestID");
            JsonObject row = new JsonObject();
            row.addProperty("SuggestID", Integer.parseInt(id));
            row.addProperty("CompanyID", Store.str(employee, "companyId"));
            row.addProperty("ProposerID", Store.str(user, "userId"));
            row.addProperty("ProposerName", employee == null
                    ? Store.str(People.personal(user), "nickName") : Store.str(employee, "empLoyeeName"));
            row.addProperty("SuggestSubject", subject);
            row.addProperty("SuggestContent", content);
            row.addProperty("Anonymous", c.integer("Anonymous", 0));
            row.addProperty("AddedDttm", Store.now().replace(' ', 'T'));
            JsonArray files = new JsonArray();
            int n = 0;
            for (Call.Upload file : c.files("AttachedFile")) {
                JsonObject a = new JsonObject();
                a.addProperty("AttachmentID", ++n);
                a.addProperty("AttachmentPath", "ZPhone/Resources/Suggest/" + id + "/" + file.fileName);
                files.add(a);
            }
            row.add("AttachmentPaths", files);
            c.store().insert("suggests", row);
        }
        return null;
    }

    /**
     * {PageNum, PageSize, SearchType (0 all of the caller's company, 1 the caller's own),
     * SearchKeyWord (subject or content), TimeRange (months back; 0 = any time)} → SuggestListBean
     * {Suggests: [...]} newest first; an anonymous one shows no proposer.
     */
    static Object getSuggest(Call c) throws ApiError {
        JsonObject user = c.requireUser();
        String userId = Store.str(user, "userId");
        String company = Store.str(People.employeeOf(c.store(), user), "companyId");
        int type = c.integer("SearchType", 0);
        String key = c.str("SearchKeyWord", "").trim();
        int months = c.integer("TimeRange", 0);
        String since = months <= 0 ? "" : LocalDateTime.now().minusMonths(months).format(Store.TIME).replace(' ', 'T');
        List<JsonObject> rows = c.store().select("suggests", s ->
                (type == 1 ? userId.equals(Store.str(s, "ProposerID")) : company.equals(Store.str(s, "CompanyID")))
                        && (key.isEmpty() || Store.str(s, "SuggestSubject").contains(key) || Store.str(s, "SuggestContent").contains(key))
                        && Store.str(s, "AddedDttm").compareTo(since) >= 0);
        rows.sort(Comparator.comparingInt((JsonObject s) -> s.get("SuggestID").getAsInt()).reversed());
        JsonArray out = new JsonArray();
        for (com.google.gson.JsonElement e : ShopApi.page(rows, c)) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            if (s.get("Anonymous").getAsInt() == 1) {
                s.addProperty("ProposerID", "");
                s.addProperty("ProposerName", "匿名");
            }
            out.add(s);
        }
        JsonObject body = new JsonObject();
        body.add("Suggests", out);
        return body;
    }

    /**
     * {SuggestID} → SuggestCommentListBean {Comments (Type 0, oldest first), CommentCount, LikeCount,
     * Liked / Commented (1 when the caller has liked / commented)}.
     */
    static Object getComments(Call c) throws ApiError {
        String userId = Store.str(c.requireUser(), "userId");
        String id = suggestId(c);
        JsonArray comments = new JsonArray();
        int likes = 0;
        boolean liked = false;
        boolean commented = false;
        for (JsonObject row : c.store().where("suggestComments", "SuggestID", id)) {
            boolean mine = userId.equals(Store.str(row, "CommentatorID"));
            if (row.get("Type").getAsInt() == 1) {
                likes++;
                liked |= mine;
            } else {
                commented |= mine;
                JsonObject out = row.deepCopy();
                out.remove("Type");
                out.remove("SuggestID");
                comments.add(out);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("CommentCount", comments.size());
        body.addProperty("LikeCount", likes);
        body.addProperty("Liked", liked ? 1 : 0);
        body.addProperty("Commented", commented ? 1 : 0);
        body.add("Comments", comments);
        return body;
    }

    /** {SuggestID, Comment, Type (0 a comment, which needs text; 1 a like, once per person)} → kept. */
    static Object createComment(Call c) throws ApiError {
        JsonObject user = c.requireUser();
        String id = suggestId(c);
        int type = c.integer("Type", 0);
        String comment = c.str("Comment", "").trim();
        if (type != 0 && type != 1) throw ApiError.unknownAction("Type " + type);
        if (type == 0 && comment.isEmpty()) throw ApiError.fieldEmpty("Comment");
        synchronized (c.store()) {
            if (type == 1 && ownLike(c, id, Store.str(user, "userId")) != null) {
                throw ApiError.known("STATE_NOT_ALLOWED", "已经点过赞了");
            }
            JsonObject employee = People.employeeOf(c.store(), user);
            JsonObject row = new JsonObject();
            row.addProperty("CommentID", Integer.parseInt(c.store().nextId("suggestComments", "CommentID")));
            row.addProperty("SuggestID", Integer.parseInt(id));
            row.addProperty("Type", type);
            row.addProperty("Comment", comment);
            row.addProperty("AddedDttm", Store.now());
            row.addProperty("CommentatorID", Store.str(user, "userId"));
            row.addProperty("CommentatorName", employee == null
                    ? Store.str(People.personal(user), "nickName") : Store.str(employee, "empLoyeeName"));
            row.addProperty("CommentatorIcon", Store.str(People.personal(user), "picturePath"));
            c.store().insert("suggestComments", row);
        }
        return null;
    }

    /** {SuggestID} → the caller's like of it is taken back. */
    static Object cancelLike(Call c) throws ApiError {
        String userId = Store.str(c.requireUser(), "userId");
        String id = suggestId(c);
        synchronized (c.store()) {
            JsonObject like = ownLike(c, id, userId);
            if (like == null) throw ApiError.known("STATE_NOT_ALLOWED", "还没有点赞");
            c.store().delete("suggestComments", "CommentID", Store.str(like, "CommentID"));
        }
        return null;
    }

    private static String suggestId(Call c) throws ApiError {
        String id = c.required("SuggestID");
        if (c.store().find("suggests", "SuggestID", id) == null) throw ApiError.objectNotExist("建议 " + id);
        return id;
    }

    private static JsonObject ownLike(Call c, String suggestId, String userId) {
        for (JsonObject row : c.store().where("suggestComments", "SuggestID", suggestId)) {
            if (row.get("Type").getAsInt() == 1 && userId.equals(Store.str(row, "CommentatorID"))) return row;
        }
        return null;
    }
}
