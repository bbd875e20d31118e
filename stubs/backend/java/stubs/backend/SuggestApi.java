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
 * Suggestions, ZPhone/SuggestHandler.ashx (J32): create one (multipart inJsonData + files
 * "AttachedFile") and list them (table suggests). The caller is Request.Header.MachineID.
 */
final class SuggestApi {

    static final String SUGGEST = "/ZPhone/SuggestHandler.ashx";

    private SuggestApi() {
    }

    static void register(Backend b) {
        b.open(ZPHONE, SUGGEST + "#CreateSuggest", SuggestApi::createSuggest);
        b.open(ZPHONE, SUGGEST + "#GetSuggest", SuggestApi::getSuggest);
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
}
