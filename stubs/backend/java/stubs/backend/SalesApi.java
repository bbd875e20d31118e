/*
 * Stand-in for the app's servers (ZPhone .ashx handlers, OA, the Java services on :8085/:9085/:9002,
 * PMS and HiWork), not the real backend: those servers cannot be had, so this small in-memory server
 * answers the app's requests from records loaded from stubs/backend/seed.json.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.backend.Backend.HIWORK;
import static stubs.backend.Backend.SALES;

/**
 * The sales-triangle service on :9002 (sales3: opportunity, user, file) and the HiWork customer
 * look-ups the create screen uses. Records (seed.json):
 * <ul>
 * <li>salesRoles: objId, roleCode, roleName; salesUserRoles: empId, roleCode (the roles a user holds);</li>
 * <li>salesDepartments: objId, name (事业部);</li>
 * <li>valueScoreRules: objId, ruleType (customerType, customerPopular, customerPrice, industry,
 * competitor, other), group (the group of two-level types), content, value, departmentId;</li>
 * <li>opportunities: id, opp_name, opp_id, customer, title, content, state, label, industry_name,
 * industry_id, money, department_id, place, win_percent, keep_day, work_day, score_rules, result,
 * created_by, created, ...; salesFiles: objId, opportunityId, fileType (file/image), fileName,
 * filePath, bytes (base64), created, createdByName;</li>
 * <li>salesHistory (see history), salesMessages: objId, hisId, hisType, content, created, createdBy,
 * createdByName (the comments on a history entry);</li>
 * <li>hiworkOpportunities: clientName, opportunityName, opportunityID.</li>
 * </ul>
 */
final class SalesApi {

    private SalesApi() {
    }

    static final Map<String, String> STATE_NAMES = new LinkedHashMap<>();

    static {
        STATE_NAMES.put("NEW", "新建");
        STATE_NAMES.put("APPROVE", "审批中");
        STATE_NAMES.put("ASSIGN", "指派中");
        STATE_NAMES.put("WAIT", "待接受");
        STATE_NAMES.put("PREPARE", "准备中");
        STATE_NAMES.put("COMMIT", "已提交");
        STATE_NAMES.put("GROUPING", "成团中");
        STATE_NAMES.put("GROUPED", "已成团");
        STATE_NAMES.put("CLOSED", "已关闭");
    }

    static final Map<String, String> ASSIGN_STATES = Map.of("WAIT", "等待接受", "ACCEPT", "已接受", "REJECT", "已拒绝", "CANCEL", "不再指派");

    static void register(Backend b) {
        b.secured(SALES, "/sales3/user/getUserRole", SalesApi::getUserRole);
        b.secured(SALES, "/sales3/opportunity/getEntityList", SalesApi::getEntityList);
        b.secured(SALES, "/sales3/opportunity/getEntity", SalesApi::getEntity);
        b.secured(SALES, "/sales3/opportunity/getValueScoreDetail", SalesApi::getValueScoreDetail);
        b.secured(SALES, "/sales3/opportunity/getDepartment", SalesApi::getDepartment);
        // The multipart create (requestPostTwoFilesNetWithURL) carries no hiToken: the creator is
        // then the employee of Header.EmployeeID.
        b.open(SALES, "/sales3/opportunity/crudEntity", SalesApi::crudEntity);
        b.open(SALES, "/sales3/opportunity/crudEntityExt", SalesApi::crudEntityExt);
        b.open(SALES, "/sales3/file/*", SalesApi::file);
        b.secured(SALES, "/sales3/opportunity/getOpportunityHis", SalesApi::getOpportunityHis);
        b.secured(SALES, "/sales3/opportunity/curdPraise", SalesApi::curdPraise);
        b.secured(SALES, "/sales3/opportunity/curdDis", SalesApi::curdDis);
        b.secured(SALES, "/sales3/opportunity/queryMessages", SalesApi::queryMessages);
        b.secured(SALES, "/sales3/opportunity/curdMessage", SalesApi::curdMessage);
        b.secured(SALES, "/sales3/user/signUploadToken", SalesApi::signUploadToken);
        b.secured(SALES, "/sales3/opportunity/updateUrl", SalesApi::updateUrl);
        b.secured(SALES, "/sales3/opportunity/riskList", SalesApi::riskList);
        b.secured(SALES, "/sales3/opportunity/approve", SalesApi::approve);
        b.secured(SALES, "/sales3/opportunity/getScoreList", SalesApi::getScoreList);
        b.secured(SALES, "/sales3/opportunity/scoreCrud", SalesApi::scoreCrud);
        b.secured(SALES, "/sales3/opportunity/getScoreAll", SalesApi::getScoreAll);
        b.secured(SALES, "/sales3/opportunity/curdRisk", SalesApi::curdRisk);
        b.open(HIWORK, "/opportunity/getClientNameById", SalesApi::clients);
        b.open(HIWORK, "/opportunity/getOpportunityByClientOnService", SalesApi::clientOpportunities);
    }

    // ---------------------------------------------------------------- who

    static JsonObject employee(Call c) throws ApiError {
        JsonObject emp = People.employeeOf(c.store(), c.requireUser());
        if (emp == null) throw ApiError.userNotExist("employee of " + Store.str(c.requireUser(), "loginName"));
        return emp;
    }

    static List<String> rolesOf(Store s, String empId) {
        List<String> out = new ArrayList<>();
        for (JsonObject r : s.where("salesUserRoles", "empId", empId)) out.add(Store.str(r, "roleCode"));
        return out;
    }

    /** → UserRoleBean {userRole: [{objId, roleCode, roleName}]}: the caller's sales roles. */
    static Object getUserRole(Call c) throws ApiError {
        JsonObject emp = employee(c);
        JsonArray roles = new JsonArray();
        for (String code : rolesOf(c.store(), Store.str(emp, "empId"))) {
            JsonObject def = c.store().find("salesRoles", "roleCode", code);
            if (def != null) roles.add(def.deepCopy());
        }
        JsonObject out = new JsonObject();
        out.add("userRole", roles);
        return out;
    }

    // ---------------------------------------------------------------- opportunities

    static JsonObject opportunity(Call c, String idField) throws ApiError {
        String id = c.required(idField);
        JsonObject o = c.store().find("opportunities", "id", id);
        if (o == null) throw ApiError.objectNotExist("销售机会 " + id);
        return o;
    }

    /** The list row of an opportunity (SaleChanceBean.DataListBean), with the derived fields. */
    static JsonObject row(Store s, JsonObject o) {
        JsonObject r = o.deepCopy();
        r.remove("score_rules");
        r.addProperty("state_name", STATE_NAMES.getOrDefault(Store.str(o, "state"), Store.str(o, "state")));
        r.addProperty("value_score", String.valueOf(valueScore(s, o)));
        JsonObject dept = s.find("salesDepartments", "objId", Store.str(o, "department_id"));
        r.addProperty("department_name", Store.str(dept, "name"));
        JsonObject creator = s.find("employees", "empId", Store.str(o, "created_by"));
        r.addProperty("created_by_name", Store.str(creator, "empLoyeeName"));
        r.addProperty("current_time", Store.now());
        return r;
    }

    static int valueScore(Store s, JsonObject o) {
        int sum = 0;
        for (String id : Store.str(o, "score_rules").split(",")) {
            JsonObject rule = s.find("valueScoreRules", "objId", id.trim());
            if (rule != null) {
                try {
                    sum += Integer.parseInt(Store.str(rule, "value"));
                } catch (NumberFormatException ignored) {
                    // a rule without a number adds nothing
                }
            }
        }
        return sum;
    }

    /**
     * → SaleChanceBean {DataList}: SearchStr matches name, customer, title or content; BusinessType
     * "" all, OWNER in progress (neither in approval, preparing nor closed), APPROVE, PREPARE,
     * CLOSED the state; PageInfo {currentPage, pageSize, sortBy "work_day asc" / "value_score desc"}.
     */
    static Object getEntityList(Call c) throws ApiError {
        employee(c);
        Store s = c.store();
        String search = c.str("SearchStr", "").trim();
        String type = c.str("BusinessType", "");
        JsonObject page = c.body().has("PageInfo") && c.body().get("PageInfo").isJsonObject()
                ? c.body().getAsJsonObject("PageInfo") : new JsonObject();
        int current = Math.max(1, page.has("currentPage") ? page.get("currentPage").getAsInt() : 1);
        int size = Math.max(1, page.has("pageSize") ? page.get("pageSize").getAsInt() : 20);
        String sortBy = Store.str(page, "sortBy").trim();

        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : s.table("opportunities")) {
            String state = Store.str(o, "state");
            boolean typeOk;
            switch (type) {
                case "":
                    typeOk = true;
                    break;
                case "OWNER":
                    typeOk = !state.equals("APPROVE") && !state.equals("PREPARE") && !state.equals("CLOSED");
                    break;
                default:
                    typeOk = state.equals(type);
            }
            if (!typeOk) continue;
            if (!search.isEmpty() && !(Store.str(o, "opp_name").contains(search) || Store.str(o, "customer").contains(search)
                    || Store.str(o, "title").contains(search) || Store.str(o, "content").contains(search))) continue;
            rows.add(row(s, o));
        }
        Comparator<JsonObject> order = Comparator.comparing((JsonObject r) -> Store.str(r, "created")).reversed();
        if (sortBy.startsWith("work_day")) {
            order = Comparator.comparing((JsonObject r) -> Store.str(r, "work_day"));
        } else if (sortBy.startsWith("value_score")) {
            order = Comparator.comparingInt((JsonObject r) -> Integer.parseInt(Store.str(r, "value_score")));
        }
        if (sortBy.endsWith("desc")) order = order.reversed();
        rows.sort(order);
        JsonArray list = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(rows.size(), current * size); i++) list.add(rows.get(i));
        JsonObject out = new JsonObject();
        out.add("DataList", list);
        return out;
    }

    /**
     * TransactionType SAVE (no objId: create, with the files of "inFiles" and "images" and the
     * cloud-disk remoteUrl entries; with objId: update by the creator), DELETE (by the creator).
     */
    static Object crudEntity(Call c) throws ApiError {
        Store s = c.store();
        JsonObject user = c.requireUser();
        String empId = Store.str(user, "empId");
        String action = c.required("TransactionType");
        switch (action) {
            case "DELETE": {
                JsonObject o = opportunity(c, "objId");
                if (!empId.equals(Store.str(o, "created_by"))) throw ApiError.noAuthority("只有创建人可以删除");
                s.delete("opportunities", "id", Store.str(o, "id"));
                s.delete("salesFiles", "opportunityId", Store.str(o, "id"));
                return new JsonObject();
            }
            case "SAVE":
            case "UPDATE": {
                String objId = c.str("objId", "");
                JsonObject o;
                if (objId.isEmpty() || objId.equals("0")) {
                    o = new JsonObject();
                    o.addProperty("id", Integer.parseInt(s.nextId("opportunities", "id")));
                    o.addProperty("created_by", empId);
                    o.addProperty("created", Store.now());
                    o.addProperty("is_active", "1");
                    o.addProperty("state", c.str("state", "NEW"));
                    o.addProperty("result", "");
                    fill(c, o);
                    s.insert("opportunities", o);
                    for (Call.Upload f : c.files("inFiles")) saveFile(c, o, "file", f);
                    for (Call.Upload f : c.files("images")) saveFile(c, o, "image", f);
                    for (JsonElement e : c.array("remoteUrl")) saveRemote(c, o, e);
                    history(c, o, "opportunityHis", "OpportunityHis", "新增机会", Store.str(o, "opp_name"));
                } else {
                    o = opportunity(c, "objId");
                    if (!empId.equals(Store.str(o, "created_by"))) throw ApiError.noAuthority("只有创建人可以修改");
                    fill(c, o);
                    if (c.str("state") != null) o.addProperty("state", c.str("state"));
                }
                o.addProperty("updated_by", empId);
                o.addProperty("updated", Store.now());
                JsonArray list = new JsonArray();
                list.add(row(s, o));
                JsonObject out = new JsonObject();
                out.add("DataList", list);
                return out;
            }
            default:
                throw ApiError.unknownAction(action);
        }
    }

    private static void fill(Call c, JsonObject o) throws ApiError {
        o.addProperty("customer", c.required("customer"));
        o.addProperty("opp_name", c.required("oppName"));
        o.addProperty("opp_id", c.str("oppId", ""));
        o.addProperty("title", c.str("title", c.str("oppName")));
        o.addProperty("content", c.required("content"));
        o.addProperty("department_id", Integer.parseInt(c.required("departmentId")));
        o.addProperty("place", c.required("place"));
        o.addProperty("keep_day", c.required("keepDay"));
        o.addProperty("work_day", c.required("workDay"));
        o.addProperty("win_percent", c.str("winPercent", "0"));
        o.addProperty("score_rules", c.str("scoreRules", ""));
        o.addProperty("label", c.str("label", ""));
        o.addProperty("industry_name", c.str("industryName", ""));
        o.addProperty("industry_id", c.integer("industryId", 0));
        o.addProperty("money", c.str("money", ""));
    }

    static JsonObject saveFile(Call c, JsonObject o, String fileType, Call.Upload f) {
        Store s = c.store();
        JsonObject file = new JsonObject();
        String id = s.nextId("salesFiles", "objId");
        file.addProperty("objId", Integer.parseInt(id));
        file.addProperty("opportunityId", Store.str(o, "id"));
        file.addProperty("fileType", fileType);
        file.addProperty("fileName", f.fileName);
        file.addProperty("filePath", id + "/" + f.fileName);
        file.addProperty("bytes", Base64.getEncoder().encodeToString(f.bytes));
        file.addProperty("created", Store.now());
        JsonObject creator = People.employeeOf(s, c.user());
        file.addProperty("createdByName", Store.str(creator, "empLoyeeName"));
        s.insert("salesFiles", file);
        return file;
    }

    /** A cloud-disk file given as RemoteUrl {fileName, url}: kept as a reference. */
    static void saveRemote(Call c, JsonObject o, JsonElement e) {
        if (!e.isJsonObject()) return;
        JsonObject r = e.getAsJsonObject();
        Store s = c.store();
        JsonObject file = new JsonObject();
        String id = s.nextId("salesFiles", "objId");
        file.addProperty("objId", Integer.parseInt(id));
        file.addProperty("opportunityId", Store.str(o, "id"));
        file.addProperty("fileType", "file");
        String name = Store.str(r, "fileName");
        file.addProperty("fileName", name);
        file.addProperty("filePath", id + "/" + name);
        file.addProperty("remoteUrl", Store.str(r, "url"));
        file.addProperty("created", Store.now());
        s.insert("salesFiles", file);
    }

    static JsonObject fileBean(JsonObject f) {
        JsonObject b = f.deepCopy();
        b.remove("bytes");
        b.remove("opportunityId");
        b.remove("remoteUrl");
        return b;
    }

    /**
     * crudEntityExt: the pictures (fileType image) and attachments (file) of an existing
     * opportunity. SAVE without objId adds the files of "inFiles" (and remoteUrl entries); SAVE with
     * objId replaces that file; DELETE removes it. → the saved file records.
     */
    static Object crudEntityExt(Call c) throws ApiError {
        Store s = c.store();
        String action = c.required("TransactionType");
        JsonObject o = opportunity(c, "opportunityId");
        String fileType = c.str("fileType", "file");
        JsonArray out = new JsonArray();
        String objId = c.str("objId", "");
        if (action.equals("DELETE") || (action.equals("SAVE") && !objId.isEmpty() && !objId.equals("0"))) {
            JsonObject f = s.find("salesFiles", "objId", objId);
            if (f == null || !Store.str(o, "id").equals(Store.str(f, "opportunityId"))) throw ApiError.objectNotExist("文件 " + objId);
            s.delete("salesFiles", "objId", objId);
        } else if (!action.equals("SAVE")) {
            throw ApiError.unknownAction(action);
        }
        if (action.equals("SAVE")) {
            if (c.files("inFiles").isEmpty() && c.array("remoteUrl").size() == 0) throw ApiError.fieldEmpty("inFiles");
            for (Call.Upload f : c.files("inFiles")) out.add(fileBean(saveFile(c, o, fileType, f)));
            for (JsonElement e : c.array("remoteUrl")) saveRemote(c, o, e);
        }
        return out;
    }

    /** GET /sales3/file/{objId}/{name}: the bytes of a stored file. */
    static Object file(Call c) throws ApiError {
        JsonObject f = c.store().find("salesFiles", "filePath", c.rest());
        if (f == null) f = c.store().find("salesAttachments", "filePath", c.rest());
        if (f == null || !f.has("bytes")) throw ApiError.objectNotExist("文件 " + c.rest());
        return Reply.file(Store.str(f, "fileName"), "application/octet-stream", Base64.getDecoder().decode(Store.str(f, "bytes")));
    }

    /** → SaleChanceDetailsBean {DataOne: {..., valueScoreDetail with isFlag on the chosen, extFiles}}. */
    static Object getEntity(Call c) throws ApiError {
        Store s = c.store();
        JsonObject o = opportunity(c, "objId");
        JsonObject r = row(s, o);
        JsonObject one = new JsonObject();
        one.addProperty("objId", Store.str(o, "id"));
        one.addProperty("oppName", Store.str(o, "opp_name"));
        one.addProperty("customer", Store.str(o, "customer"));
        one.addProperty("content", Store.str(o, "content"));
        one.addProperty("label", Store.str(o, "label"));
        one.addProperty("place", Store.str(o, "place"));
        one.addProperty("departmentName", Store.str(r, "department_name"));
        one.addProperty("winPercent", Store.str(o, "win_percent"));
        one.addProperty("valueScore", Store.str(r, "value_score"));
        one.addProperty("state", Store.str(o, "state"));
        one.addProperty("stateName", Store.str(r, "state_name"));
        one.addProperty("created", Store.str(o, "created"));
        one.addProperty("createdBy", Store.str(o, "created_by"));
        one.addProperty("createdByName", Store.str(r, "created_by_name"));
        one.addProperty("workDay", Store.str(o, "work_day"));
        one.addProperty("currentTime", Store.now());
        one.addProperty("reserved1", Store.str(o, "reserved1"));
        List<String> chosen = new ArrayList<>();
        for (String id : Store.str(o, "score_rules").split(",")) chosen.add(id.trim());
        one.add("valueScoreDetail", valueScoreObject(s, chosen));
        JsonArray ext = new JsonArray();
        for (JsonObject f : s.where("salesFiles", "opportunityId", Store.str(o, "id"))) ext.add(fileBean(f));
        one.add("extFiles", ext);
        one.add("attachments", SalesFlowApi.attachments(s, Store.str(o, "id")));
        JsonObject out = new JsonObject();
        out.add("DataOne", one);
        JsonArray assigned = new JsonArray();
        for (JsonObject a : s.where("salesAssignments", "opportunityId", Store.str(o, "id"))) {
            JsonObject e = a.deepCopy();
            e.remove("opportunityId");
            e.addProperty("userName", Store.str(s.find("employees", "empId", Store.str(a, "userCode")), "empLoyeeName"));
            e.addProperty("stateName", ASSIGN_STATES.getOrDefault(Store.str(a, "state"), Store.str(a, "state")));
            assigned.add(e);
        }
        out.add("opportunityAssignedList", assigned);
        for (String role : new String[]{"SALES_PERSON_BEFORE_WINDOW", "SALES_CARRY_PERSON_WINDOW", "SALES_DEPARTMENT_GM",
                "SALES_IC_DESIGN_GM", "SALES_VALUE_PMO"}) {
            JsonArray people = new JsonArray();
            for (JsonObject holder : SalesFlowApi.holders(s, role, Store.str(o, "department_id"))) {
                String code = Store.str(holder, "empId");
                JsonObject p = new JsonObject();
                p.addProperty("userCode", code);
                p.addProperty("userName", Store.str(s.find("employees", "empId", code), "empLoyeeName"));
                if (role.equals("SALES_VALUE_PMO")) {
                    JsonObject approve = new JsonObject();
                    approve.addProperty("approveType", approvalOf(s, Store.str(o, "id"), code));
                    p.add("approve", approve);
                }
                people.add(p);
            }
            out.add(role, people);
        }
        return out;
    }

    // ---------------------------------------------------------------- approval

    /** 待审批 / 审批通过 / 审批拒绝: what a committee member (SALES_VALUE_PMO) decided on the opportunity's current round. */
    static String approvalOf(Store s, String oppId, String empId) {
        for (JsonObject a : s.where("salesApprovals", "opportunityId", oppId)) {
            if (empId.equals(Store.str(a, "empId"))) return Store.str(a, "state").equals("PASS") ? "审批通过" : "审批拒绝";
        }
        return "待审批";
    }

    /**
     * A committee member (SALES_VALUE_PMO) passes or refuses an opportunity in state APPROVE:
     * TransactionType APPROVE, state PASS / FAIL, opportunityId, description (the reason). A refusal
     * sends it back to NEW; once every member has passed it goes on to ASSIGN.
     */
    static Object approve(Call c) throws ApiError {
        Store s = c.store();
        String action = c.required("TransactionType");
        if (!action.equals("APPROVE")) throw ApiError.unknownAction(action);
        JsonObject o = opportunity(c, "opportunityId");
        String me = Store.str(employee(c), "empId");
        if (!rolesOf(s, me).contains("SALES_VALUE_PMO")) throw ApiError.noAuthority("不是价值评审委员");
        if (!Store.str(o, "state").equals("APPROVE")) throw ApiError.known("STATE_NOT_ALLOWED", "当前状态不能审批");
        String state = c.required("state");
        if (!state.equals("PASS") && !state.equals("FAIL")) throw ApiError.known("CLIENT_OPERATION_ERROR", "state: " + state);
        if (state.equals("FAIL")) c.required("description");
        String id = Store.str(o, "id");
        s.table("salesApprovals").removeIf(a -> id.equals(Store.str(a, "opportunityId")) && me.equals(Store.str(a, "empId")));
        JsonObject a = new JsonObject();
        a.addProperty("opportunityId", id);
        a.addProperty("empId", me);
        a.addProperty("state", state);
        s.insert("salesApprovals", a);
        JsonObject h = history(c, o, "opportunityHis", "OpportunityHis", state.equals("PASS") ? "审批通过" : "审批拒绝", "");
        if (state.equals("FAIL")) {
            h.addProperty("reason", c.str("description"));
            o.addProperty("state", "NEW");
            s.delete("salesApprovals", "opportunityId", id);
        } else {
            boolean all = true;
            for (JsonObject member : s.where("salesUserRoles", "roleCode", "SALES_VALUE_PMO")) {
                all &= approvalOf(s, id, Store.str(member, "empId")).equals("审批通过");
            }
            if (all) {
                o.addProperty("state", "ASSIGN");
                s.delete("salesApprovals", "opportunityId", id);
            }
        }
        return new JsonObject();
    }

    // ---------------------------------------------------------------- history, likes, comments

    /**
     * Records a history entry (salesHistory: objId, opportunityId, list = which of the six lists of
     * SaleChanceHisBean it belongs to, hisType, actionType, actionUser, actionUserCode, createTime,
     * content, roleCode).
     */
    static JsonObject history(Call c, JsonObject o, String list, String hisType, String actionType, String content) {
        Store s = c.store();
        JsonObject emp = People.employeeOf(s, c.user());
        JsonObject h = new JsonObject();
        int id = Integer.parseInt(s.nextId("salesHistory", "hisId"));
        h.addProperty("objId", id);
        h.addProperty("hisId", id);
        h.addProperty("opportunityId", Store.str(o, "id"));
        h.addProperty("list", list);
        h.addProperty("hisType", hisType);
        h.addProperty("actionType", actionType);
        h.addProperty("actionUser", Store.str(emp, "empLoyeeName"));
        h.addProperty("actionUserCode", Store.str(emp, "empId"));
        h.addProperty("createTime", Store.now());
        h.addProperty("content", content);
        s.insert("salesHistory", h);
        return h;
    }

    /**
     * → SaleChanceHisBean {opportunityHis: {assignHis, opportunityExt, attachmentHis, opportunityHis,
     * opportunityDis, opportunityRisk}}: the entries of the opportunity, each with its likes
     * (praiseCount, isPraiseFlag for the caller) and the sales roles of whoever acted.
     */
    static Object getOpportunityHis(Call c) throws ApiError {
        Store s = c.store();
        JsonObject o = opportunity(c, "opportunityId");
        String me = Store.str(employee(c), "empId");
        JsonObject lists = new JsonObject();
        for (String name : new String[]{"assignHis", "opportunityExt", "attachmentHis", "opportunityHis", "opportunityDis", "opportunityRisk"}) {
            lists.add(name, new JsonArray());
        }
        for (JsonObject h : s.where("salesHistory", "opportunityId", Store.str(o, "id"))) {
            JsonObject e = h.deepCopy();
            e.remove("list");
            e.remove("opportunityId");
            int count = 0;
            boolean mine = false;
            for (JsonObject p : s.where("salesPraises", "hisId", Store.str(h, "hisId"))) {
                count++;
                mine |= me.equals(Store.str(p, "empId"));
            }
            e.addProperty("praiseCount", count);
            e.addProperty("isPraiseFlag", mine);
            JsonArray roles = new JsonArray();
            for (String code : rolesOf(s, Store.str(h, "actionUserCode"))) {
                JsonObject r = new JsonObject();
                r.addProperty("role_code", code);
                roles.add(r);
            }
            e.add("actionRole", roles);
            lists.getAsJsonArray(Store.str(h, "list")).add(e);
        }
        for (JsonObject f : s.where("salesFiles", "opportunityId", Store.str(o, "id"))) {
            JsonObject e = new JsonObject();
            e.addProperty("objId", Store.str(f, "objId"));
            e.addProperty("hisId", 0);
            e.addProperty("hisType", "EXT");
            e.addProperty("actionType", "新增");
            e.addProperty("actionUser", Store.str(f, "createdByName"));
            e.addProperty("createTime", Store.str(f, "created"));
            e.addProperty("content", Store.str(f, "fileName"));
            e.addProperty("fileType", Store.str(f, "fileType"));
            e.addProperty("path", Store.str(f, "filePath"));
            lists.getAsJsonArray("opportunityExt").add(e);
        }
        JsonObject out = new JsonObject();
        out.add("opportunityHis", lists);
        return out;
    }

    /** hisId, TransactionType SAVE (like) / DELETE (take the like back). */
    static Object curdPraise(Call c) throws ApiError {
        Store s = c.store();
        String hisId = c.required("hisId");
        if (s.find("salesHistory", "hisId", hisId) == null) throw ApiError.objectNotExist("记录 " + hisId);
        String me = Store.str(employee(c), "empId");
        String action = c.required("TransactionType");
        s.table("salesPraises").removeIf(p -> hisId.equals(Store.str(p, "hisId")) && me.equals(Store.str(p, "empId")));
        if (action.equals("SAVE")) {
            JsonObject p = new JsonObject();
            p.addProperty("hisId", hisId);
            p.addProperty("hisType", c.str("hisType", ""));
            p.addProperty("empId", me);
            s.insert("salesPraises", p);
        } else if (!action.equals("DELETE")) {
            throw ApiError.unknownAction(action);
        }
        return new JsonObject();
    }

    static JsonObject historyEntry(Call c) throws ApiError {
        JsonObject h = c.store().find("salesHistory", "hisId", c.required("hisId"));
        if (h == null) throw ApiError.objectNotExist("记录 " + c.str("hisId"));
        return h;
    }

    /** → CommentBean {DataList: [{objId, hisId, hisType, content, created, createdBy, createdByName}]}: the comments on a history entry (salesMessages), oldest first. */
    static Object queryMessages(Call c) throws ApiError {
        JsonObject h = historyEntry(c);
        JsonArray list = new JsonArray();
        for (JsonObject m : c.store().where("salesMessages", "hisId", Store.str(h, "hisId"))) list.add(m.deepCopy());
        JsonObject out = new JsonObject();
        out.add("DataList", list);
        return out;
    }

    /** A comment on a history entry: hisId, hisType, content, TransactionType SAVE. */
    static Object curdMessage(Call c) throws ApiError {
        JsonObject h = historyEntry(c);
        String action = c.required("TransactionType");
        if (!action.equals("SAVE")) throw ApiError.unknownAction(action);
        Store s = c.store();
        JsonObject emp = employee(c);
        JsonObject m = new JsonObject();
        m.addProperty("objId", Integer.parseInt(s.nextId("salesMessages", "objId")));
        m.addProperty("hisId", h.get("hisId").getAsInt());
        m.addProperty("hisType", c.str("hisType", Store.str(h, "hisType")));
        m.addProperty("content", c.required("content"));
        m.addProperty("created", Store.now());
        m.addProperty("createdBy", Store.str(emp, "empId"));
        m.addProperty("createdByName", Store.str(emp, "empLoyeeName"));
        s.insert("salesMessages", m);
        return new JsonObject();
    }

    /** A comment: opportunityId, content, TransactionType SAVE. */
    static Object curdDis(Call c) throws ApiError {
        JsonObject o = opportunity(c, "opportunityId");
        String action = c.required("TransactionType");
        if (!action.equals("SAVE")) throw ApiError.unknownAction(action);
        history(c, o, "opportunityDis", "DIS", "更新", c.required("content"));
        return new JsonObject();
    }

    /** → TokenBean {token}: a token the web upload page accepts for this opportunity. */
    static Object signUploadToken(Call c) throws ApiError {
        JsonObject o = opportunity(c, "opportunityId");
        String token = c.store().issueToken(Store.str(c.requireUser(), "userId"));
        JsonObject t = new JsonObject();
        t.addProperty("opportunityId", Store.str(o, "id"));
        t.addProperty("token", token);
        c.store().insert("salesUploadTokens", t);
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        return out;
    }

    /** The evaluation link of an opportunity: opportunityId, reserved1 (the URL). */
    static Object updateUrl(Call c) throws ApiError {
        JsonObject o = opportunity(c, "opportunityId");
        o.addProperty("reserved1", c.required("reserved1"));
        return new JsonObject();
    }

    // ---------------------------------------------------------------- risks

    /** → RiskListBean {DataList: [{objId, content, keepDay, grade, created, createdBy, createdByName}]}. */
    static Object riskList(Call c) throws ApiError {
        JsonObject o = opportunity(c, "opportunityId");
        JsonArray list = new JsonArray();
        for (JsonObject r : c.store().where("salesRisks", "opportunityId", Store.str(o, "id"))) {
            JsonObject e = r.deepCopy();
            e.remove("opportunityId");
            list.add(e);
        }
        JsonObject out = new JsonObject();
        out.add("DataList", list);
        return out;
    }

    /** SAVE (no objId: new risk; with objId: change it) with content, keepDay, grade, reserved1; DELETE by objId. */
    static Object curdRisk(Call c) throws ApiError {
        Store s = c.store();
        String action = c.required("TransactionType");
        if (action.equals("DELETE")) {
            JsonObject r = s.find("salesRisks", "objId", c.required("objId"));
            if (r == null) throw ApiError.objectNotExist("风险 " + c.str("objId"));
            s.delete("salesRisks", "objId", Store.str(r, "objId"));
            history(c, s.find("opportunities", "id", Store.str(r, "opportunityId")), "opportunityRisk", "RISK", "删除", Store.str(r, "content"));
            return new JsonObject();
        }
        if (!action.equals("SAVE")) throw ApiError.unknownAction(action);
        String content = c.required("content");
        String objId = c.str("objId", "");
        JsonObject r;
        if (objId.isEmpty() || objId.equals("0")) {
            JsonObject o = opportunity(c, "opportunityId");
            r = new JsonObject();
            r.addProperty("objId", Integer.parseInt(s.nextId("salesRisks", "objId")));
            r.addProperty("opportunityId", Store.str(o, "id"));
            JsonObject emp = employee(c);
            r.addProperty("created", Store.now());
            r.addProperty("createdBy", Store.str(emp, "empId"));
            r.addProperty("createdByName", Store.str(emp, "empLoyeeName"));
            s.insert("salesRisks", r);
            history(c, o, "opportunityRisk", "RISK", "新增", content);
        } else {
            r = s.find("salesRisks", "objId", objId);
            if (r == null) throw ApiError.objectNotExist("风险 " + objId);
        }
        r.addProperty("content", content);
        r.addProperty("keepDay", c.integer("keepDay", 0));
        r.addProperty("grade", c.integer("grade", 0));
        r.addProperty("reserved1", c.str("reserved1", ""));
        return new JsonObject();
    }

    // ---------------------------------------------------------------- team scores

    /** The team of an opportunity: its creator (SALES_PERSON) and the people who accepted an assignment; empId → roleCode. */
    static Map<String, String> team(Store s, JsonObject o) {
        Map<String, String> team = new LinkedHashMap<>();
        team.put(Store.str(o, "created_by"), "SALES_PERSON");
        for (JsonObject a : s.where("salesAssignments", "opportunityId", Store.str(o, "id"))) {
            if (Store.str(a, "state").equals("ACCEPT")) team.putIfAbsent(Store.str(a, "userCode"), Store.str(a, "roleCode"));
        }
        return team;
    }

    static JsonObject scoreOf(Store s, String oppId, String by, String of) {
        for (JsonObject sc : s.where("salesScores", "opportunityId", oppId)) {
            if (by.equals(Store.str(sc, "score_by")) && of.equals(Store.str(sc, "user_code"))) return sc;
        }
        return null;
    }

    static String roleName(Store s, String code) {
        return Store.str(s.find("salesRoles", "roleCode", code), "roleName");
    }

    static void putScores(JsonObject into, JsonObject score) {
        for (String k : new String[]{"technicality", "punctuality", "initiative"}) {
            into.addProperty(k, score == null ? 0 : score.get(k).getAsDouble());
        }
        into.addProperty("scoreFlag", score != null);
    }

    /**
     * → ProjectScoreBean: ScoreList = the other team members with the caller's scores for them;
     * ScoreByList = who scored the caller and how; LastScore = the creator's (final) score of the caller.
     */
    static Object getScoreList(Call c) throws ApiError {
        Store s = c.store();
        JsonObject o = opportunity(c, "opportunityId");
        String id = Store.str(o, "id");
        String me = Store.str(employee(c), "empId");
        Map<String, String> team = team(s, o);
        if (!team.containsKey(me)) throw ApiError.noAuthority("不是该商机的成员");
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> m : team.entrySet()) {
            if (m.getKey().equals(me)) continue;
            JsonObject e = new JsonObject();
            e.addProperty("user_code", m.getKey());
            e.addProperty("user_name", Store.str(s.find("employees", "empId", m.getKey()), "empLoyeeName"));
            e.addProperty("role_code", m.getValue());
            e.addProperty("role_name", roleName(s, m.getValue()));
            putScores(e, scoreOf(s, id, me, m.getKey()));
            int count = 0;
            for (JsonObject sc : s.where("salesScores", "opportunityId", id)) if (m.getKey().equals(Store.str(sc, "user_code"))) count++;
            e.addProperty("count_qty", count);
            list.add(e);
        }
        JsonArray by = new JsonArray();
        for (JsonObject sc : s.where("salesScores", "opportunityId", id)) {
            if (!me.equals(Store.str(sc, "user_code"))) continue;
            String who = Store.str(sc, "score_by");
            JsonObject e = new JsonObject();
            e.addProperty("score_by", who);
            e.addProperty("score_by_name", Store.str(s.find("employees", "empId", who), "empLoyeeName"));
            e.addProperty("role_code", team.getOrDefault(who, ""));
            e.addProperty("role_name", roleName(s, team.getOrDefault(who, "")));
            putScores(e, sc);
            e.addProperty("count_qty", 1);
            by.add(e);
        }
        String creator = Store.str(o, "created_by");
        JsonObject last = new JsonObject();
        last.addProperty("last_score_by", creator);
        last.addProperty("last_score_by_name", Store.str(s.find("employees", "empId", creator), "empLoyeeName"));
        last.addProperty("role_code", "SALES_PERSON");
        last.addProperty("role_name", roleName(s, "SALES_PERSON"));
        putScores(last, creator.equals(me) ? null : scoreOf(s, id, creator, me));
        JsonObject out = new JsonObject();
        out.add("LastScore", last);
        out.add("ScoreByList", by);
        out.add("ScoreList", list);
        return out;
    }

    /** SAVE: the caller's scores (technicality, punctuality, initiative, 0–5) for the team member userCode. */
    static Object scoreCrud(Call c) throws ApiError {
        Store s = c.store();
        String action = c.required("TransactionType");
        if (!action.equals("SAVE")) throw ApiError.unknownAction(action);
        JsonObject o = opportunity(c, "opportunityId");
        if (!Store.str(o, "state").equals("CLOSED")) throw ApiError.known("STATE_NOT_ALLOWED", "商机关闭后才能互评");
        String me = Store.str(employee(c), "empId");
        String of = c.required("userCode");
        Map<String, String> team = team(s, o);
        if (!team.containsKey(me) || !team.containsKey(of) || of.equals(me)) throw ApiError.noAuthority("只能给同一商机的其他成员评分");
        String id = Store.str(o, "id");
        JsonObject sc = scoreOf(s, id, me, of);
        if (sc == null) {
            sc = new JsonObject();
            sc.addProperty("opportunityId", id);
            sc.addProperty("score_by", me);
            sc.addProperty("user_code", of);
            s.insert("salesScores", sc);
        }
        for (String k : new String[]{"technicality", "punctuality", "initiative"}) {
            double v;
            try {
                v = Double.parseDouble(c.required(k));
            } catch (NumberFormatException e) {
                throw ApiError.known("CLIENT_OPERATION_ERROR", k + ": " + c.str(k));
            }
            sc.addProperty(k, Math.max(0, Math.min(5, v)));
        }
        sc.addProperty("created", Store.now());
        return new JsonObject();
    }

    /** → AllSaleScoreListBean {DataList: [{user_code, user_name, role_code, role_name, score_data: [scores given to them]}]}. */
    static Object getScoreAll(Call c) throws ApiError {
        Store s = c.store();
        JsonObject o = opportunity(c, "opportunityId");
        String id = Store.str(o, "id");
        Map<String, String> team = team(s, o);
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> m : team.entrySet()) {
            JsonObject e = new JsonObject();
            JsonObject u = People.userOfEmployee(s, m.getKey());
            e.addProperty("user_id", Store.str(u, "userId"));
            e.addProperty("user_code", m.getKey());
            e.addProperty("user_name", Store.str(s.find("employees", "empId", m.getKey()), "empLoyeeName"));
            e.addProperty("role_code", m.getValue());
            e.addProperty("role_name", roleName(s, m.getValue()));
            JsonArray data = new JsonArray();
            for (JsonObject sc : s.where("salesScores", "opportunityId", id)) {
                if (!m.getKey().equals(Store.str(sc, "user_code"))) continue;
                String by = Store.str(sc, "score_by");
                JsonObject d = new JsonObject();
                for (String k : new String[]{"technicality", "punctuality", "initiative"}) d.add(k, sc.get(k));
                d.addProperty("created_by", by);
                d.addProperty("created_by_name", Store.str(s.find("employees", "empId", by), "empLoyeeName"));
                d.addProperty("role_code", team.getOrDefault(by, ""));
                d.addProperty("role_name", roleName(s, team.getOrDefault(by, "")));
                data.add(d);
            }
            e.add("score_data", data);
            list.add(e);
        }
        JsonObject out = new JsonObject();
        out.add("DataList", list);
        return out;
    }

    // ---------------------------------------------------------------- value scores, departments

    static JsonObject valueScoreObject(Store s, List<String> chosen) {
        String[][] kinds = {{"customerType", "客户类型"}, {"customerPopular", "客户知名度"}, {"customerPrice", "金额"},
                {"industry", "行业"}, {"competitor", "竞争对手"}, {"other", "其他"}};
        JsonObject data = new JsonObject();
        for (String[] kind : kinds) {
            boolean twoLevel = !kind[0].equals("customerType") && !kind[0].equals("customerPopular");
            JsonObject cat = new JsonObject();
            cat.addProperty("content", kind[1]);
            JsonArray items = new JsonArray();
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject rule : s.where("valueScoreRules", "ruleType", kind[0])) {
                JsonObject opt = new JsonObject();
                opt.addProperty("objId", Integer.parseInt(Store.str(rule, "objId")));
                opt.addProperty("content", Store.str(rule, "content"));
                opt.addProperty("value", Store.str(rule, "value"));
                if (twoLevel) opt.addProperty("departmentId", Store.str(rule, "departmentId"));
                opt.addProperty("isFlag", chosen.contains(Store.str(rule, "objId")));
                if (twoLevel) groups.computeIfAbsent(Store.str(rule, "group"), g -> new JsonArray()).add(opt);
                else items.add(opt);
            }
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("content", g.getKey());
                group.add("data", g.getValue());
                items.add(group);
            }
            cat.add("data", items);
            data.add(kind[0], cat);
        }
        return data;
    }

    /** → ValueScoreBean {DataObject}: every value-score option, grouped by type. */
    static Object getValueScoreDetail(Call c) throws ApiError {
        employee(c);
        JsonObject out = new JsonObject();
        out.add("DataObject", valueScoreObject(c.store(), new ArrayList<>()));
        return out;
    }

    /** → DepartmentBean {DataList: [{objId, name}]}. */
    static Object getDepartment(Call c) throws ApiError {
        employee(c);
        JsonArray list = new JsonArray();
        for (JsonObject d : c.store().table("salesDepartments")) list.add(d.deepCopy());
        JsonObject out = new JsonObject();
        out.add("DataList", list);
        return out;
    }

    // ---------------------------------------------------------------- HiWork customers

    /** → OpportunityCustomerBean {wrmodel: [{clientName}]}: the distinct clients. */
    static Object clients(Call c) {
        List<String> names = new ArrayList<>();
        JsonArray list = new JsonArray();
        for (JsonObject o : c.store().table("hiworkOpportunities")) {
            String name = Store.str(o, "clientName");
            if (names.contains(name)) continue;
            names.add(name);
            JsonObject row = new JsonObject();
            row.addProperty("clientName", name);
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("wrmodel", list);
        return out;
    }

    /** → OpportunityCustomerBean {wrmodel: [{clientName, opportunityName, opportunityID}]} of the client. */
    static Object clientOpportunities(Call c) throws ApiError {
        String client = c.required("clientName");
        JsonArray list = new JsonArray();
        for (JsonObject o : c.store().where("hiworkOpportunities", "clientName", client)) list.add(o.deepCopy());
        JsonObject out = new JsonObject();
        out.add("wrmodel", list);
        return out;
    }
}
