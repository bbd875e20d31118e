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
import java.util.List;
import java.util.Map;

import static stubs.backend.Backend.SALES;

/**
 * How an opportunity moves on after approval (assign, accept / refuse, close) and its
 * documents (upload, audit) on the :9002 sales3 service. Records (seed.json):
 * <ul>
 * <li>salesUserRoles (see SalesApi) with an optional departmentId: the role is held in that unit only;</li>
 * <li>salesAssignments: objId, opportunityId, roleCode (SALES_PERSON_BEFORE / SALES_CARRY_PERSON),
 * userCode, state WAIT / ACCEPT / REJECT / CANCEL (the GM let the refusal stand), reason, assignedBy;</li>
 * <li>salesAttachments: objId, opportunityId, fileName, filePath, bytes (base64) or remoteUrl,
 * fileType "data", flowDefId, flow_def_name, description, state WAIT / PASS / FAIL, step (index of
 * the flow step waiting), blamer (its empId), reason, created, createdBy, createdByName;</li>
 * <li>salesHistory (see SalesApi.history): entries of a document carry its objId.</li>
 * </ul>
 */
final class SalesFlowApi {

    private SalesFlowApi() {
    }

    /** The history's wording of the states an assignment change leads to. */
    private static final Map<String, String> STATE_HIS = Map.of("ASSIGN", "等待指派", "GROUPING", "组团中", "PREPARE", "方案准备中");

    static void register(Backend b) {
        b.secured(SALES, "/sales3/user/getUserByRole", SalesFlowApi::getUserByRole);
        b.secured(SALES, "/sales3/user/assignPerson", SalesFlowApi::assignPerson);
        b.secured(SALES, "/sales3/opportunity/changeState", SalesFlowApi::changeState);
        // The document upload is multipart without hiToken: the uploader is Header.EmployeeID's.
        b.open(SALES, "/sales3/opportunity/crudAttachment", SalesFlowApi::crudAttachment);
        b.secured(SALES, "/sales3/opportunity/approveAttachment", SalesFlowApi::approveAttachment);
    }

    /** The holders of a sales role in a business unit (a holding without departmentId counts in every unit). */
    static List<JsonObject> holders(Store s, String role, String departmentId) {
        return s.select("salesUserRoles", r -> role.equals(Store.str(r, "roleCode"))
                && (Store.str(r, "departmentId").isEmpty() || Store.str(r, "departmentId").equals(departmentId)));
    }

    static String name(Store s, String empId) {
        return Store.str(s.find("employees", "empId", empId), "empLoyeeName");
    }

    // ---------------------------------------------------------------- people and assignments

    /**
     * {roleCode, opportunityId} → PersonneBean {DataList: [{userCode, userName, departmentId,
     * assignFlag (already assigned to this opportunity), assignList (their open assignments)}]}.
     */
    static Object getUserByRole(Call c) throws ApiError {
        Store s = c.store();
        String role = c.str("roleCode", "");
        String oppId = c.str("opportunityId", "");
        JsonObject o = s.find("opportunities", "id", oppId);
        String dept = o == null ? "" : Store.str(o, "department_id");
        JsonArray list = new JsonArray();
        for (JsonObject h : s.select("salesUserRoles", r -> role.isEmpty() || role.equals(Store.str(r, "roleCode")))) {
            if (o != null && !holders(s, Store.str(h, "roleCode"), dept).contains(h)) continue;
            String code = Store.str(h, "empId");
            JsonObject p = new JsonObject();
            p.addProperty("userCode", code);
            p.addProperty("userName", name(s, code));
            p.addProperty("departmentId", dept.isEmpty() ? 0 : Integer.parseInt(dept));
            boolean assigned = false;
            JsonArray work = new JsonArray();
            for (JsonObject a : s.where("salesAssignments", "userCode", code)) {
                String st = Store.str(a, "state");
                if (!st.equals("WAIT") && !st.equals("ACCEPT")) continue;
                assigned |= Store.str(a, "opportunityId").equals(oppId);
                JsonObject of = s.find("opportunities", "id", Store.str(a, "opportunityId"));
                if (of == null || Store.str(of, "state").equals("CLOSED")) continue;
                JsonObject w = new JsonObject();
                w.addProperty("opertunity_id", Integer.parseInt(Store.str(of, "id")));
                w.addProperty("title", Store.str(of, "opp_name"));
                w.addProperty("role_code", Store.str(a, "roleCode"));
                w.addProperty("role_name", SalesApi.roleName(s, Store.str(a, "roleCode")));
                w.addProperty("user_code", code);
                w.addProperty("state_name", SalesApi.ASSIGN_STATES.getOrDefault(st, st));
                w.addProperty("updated", Store.str(a, "updated"));
                work.add(w);
            }
            p.addProperty("assignFlag", assigned);
            p.add("assignList", work);
            list.add(p);
        }
        JsonObject out = new JsonObject();
        out.add("DataList", list);
        return out;
    }

    static JsonObject assignment(Call c) throws ApiError {
        JsonObject a = c.store().find("salesAssignments", "objId", c.required("objId"));
        if (a == null) throw ApiError.objectNotExist("指派 " + c.str("objId"));
        return a;
    }

    /** The role that may (re)assign people of this role: a window or, after a refusal, a GM. */
    static void mayAssign(Store s, JsonObject o, String me, String role, boolean gm) throws ApiError {
        String need = role.equals("SALES_PERSON_BEFORE") ? (gm ? "SALES_DEPARTMENT_GM" : "SALES_PERSON_BEFORE_WINDOW")
                : role.equals("SALES_CARRY_PERSON") ? (gm ? "SALES_IC_DESIGN_GM" : "SALES_CARRY_PERSON_WINDOW") : null;
        if (need == null) throw ApiError.known("CLIENT_OPERATION_ERROR", "roleCode: " + role);
        for (JsonObject h : holders(s, need, Store.str(o, "department_id"))) if (me.equals(Store.str(h, "empId"))) return;
        throw ApiError.noAuthority("不是" + SalesApi.roleName(s, need));
    }

    /** A person of the role in the opportunity's unit who is not working on it yet. */
    static String assignee(Call c, JsonObject o, String role) throws ApiError {
        Store s = c.store();
        String code = c.required("userCode");
        boolean holds = false;
        for (JsonObject h : holders(s, role, Store.str(o, "department_id"))) holds |= code.equals(Store.str(h, "empId"));
        if (!holds) throw ApiError.noAuthority(name(s, code) + "不是" + SalesApi.roleName(s, role));
        for (JsonObject a : s.where("salesAssignments", "opportunityId", Store.str(o, "id"))) {
            String st = Store.str(a, "state");
            if (code.equals(Store.str(a, "userCode")) && (st.equals("WAIT") || st.equals("ACCEPT"))) {
                throw ApiError.known("STATE_NOT_ALLOWED", "当前人员已被指派");
            }
        }
        return code;
    }

    /**
     * TransactionType SAVE: a window assigns userCode as roleCode on opportunityId. ASSIGN with
     * objId (the assignment): state AGREE (the assignee accepts), REJECT (refuses, description = the
     * reason), ACCEPT (the GM lets the refusal stand), FORCE (the GM gives it to userCode instead).
     */
    static Object assignPerson(Call c) throws ApiError {
        Store s = c.store();
        String me = Store.str(SalesApi.employee(c), "empId");
        String action = c.required("TransactionType");
        JsonObject a;
        JsonObject o;
        String act;
        if (action.equals("SAVE")) {
            o = SalesApi.opportunity(c, "opportunityId");
            open(o);
            String role = c.required("roleCode");
            mayAssign(s, o, me, role, false);
            a = new JsonObject();
            a.addProperty("objId", Integer.parseInt(s.nextId("salesAssignments", "objId")));
            a.addProperty("opportunityId", Store.str(o, "id"));
            a.addProperty("roleCode", role);
            a.addProperty("userCode", assignee(c, o, role));
            a.addProperty("state", "WAIT");
            a.addProperty("assignedBy", me);
            s.insert("salesAssignments", a);
            act = "等待同意";
        } else if (action.equals("ASSIGN")) {
            a = assignment(c);
            o = s.find("opportunities", "id", Store.str(a, "opportunityId"));
            open(o);
            String state = c.required("state");
            String now = Store.str(a, "state");
            String role = Store.str(a, "roleCode");
            if (state.equals("AGREE") || state.equals("REJECT")) {
                if (!me.equals(Store.str(a, "userCode"))) throw ApiError.noAuthority("不是被指派人");
                if (!now.equals("WAIT")) throw ApiError.known("STATE_NOT_ALLOWED", "指派已处理");
                if (state.equals("REJECT")) a.addProperty("reason", c.required("description"));
                a.addProperty("state", state.equals("AGREE") ? "ACCEPT" : "REJECT");
                act = state.equals("AGREE") ? "同意" : "拒绝";
            } else if (state.equals("ACCEPT") || state.equals("FORCE")) {
                mayAssign(s, o, me, role, true);
                if (!now.equals("REJECT")) throw ApiError.known("STATE_NOT_ALLOWED", "只能处理被拒绝的指派");
                if (state.equals("FORCE")) {
                    a.addProperty("userCode", assignee(c, o, role));
                    a.addProperty("state", "WAIT");
                    a.addProperty("assignedBy", me);
                    act = "强分配";
                } else {
                    a.addProperty("state", "CANCEL");
                    act = "接受";
                }
            } else {
                throw ApiError.known("CLIENT_OPERATION_ERROR", "state: " + state);
            }
        } else {
            throw ApiError.unknownAction(action);
        }
        a.addProperty("updated", Store.now());
        JsonObject h = SalesApi.history(c, o, "assignHis", "ASSIGN", act, "");
        h.addProperty("roleName", SalesApi.roleName(s, Store.str(a, "roleCode")));
        h.addProperty("targetUser", name(s, Store.str(a, "userCode")));
        h.addProperty("reason", Store.str(a, "reason"));
        settle(c, o);
        return new JsonObject();
    }

    private static void open(JsonObject o) throws ApiError {
        String st = Store.str(o, "state");
        if (st.equals("NEW") || st.equals("APPROVE") || st.equals("CLOSED")) throw ApiError.known("STATE_NOT_ALLOWED", "当前状态不能指派");
    }

    /** The state that follows the assignments: GROUPING while one waits or stands refused, PREPARE once the team stands, else ASSIGN. */
    static void settle(Call c, JsonObject o) {
        boolean open = false;
        boolean accepted = false;
        for (JsonObject a : c.store().where("salesAssignments", "opportunityId", Store.str(o, "id"))) {
            String st = Store.str(a, "state");
            open |= st.equals("WAIT") || st.equals("REJECT");
            accepted |= st.equals("ACCEPT");
        }
        String next = open ? "GROUPING" : accepted ? "PREPARE" : "ASSIGN";
        if (next.equals(Store.str(o, "state"))) return;
        o.addProperty("state", next);
        SalesApi.history(c, o, "opportunityHis", "OpportunityHis", STATE_HIS.get(next), "");
    }

    /** The creator closes an opportunity in PREPARE: state CLOSED, result (赢 needs resultMoney, else description = why it was lost). */
    static Object changeState(Call c) throws ApiError {
        JsonObject o = SalesApi.opportunity(c, "objId");
        if (!c.required("TransactionType").equals("SAVE") || !c.required("state").equals("CLOSED")) {
            throw ApiError.known("CLIENT_OPERATION_ERROR", c.str("TransactionType") + " " + c.str("state"));
        }
        if (!Store.str(SalesApi.employee(c), "empId").equals(Store.str(o, "created_by"))) throw ApiError.noAuthority("只有创建人可以关闭商机");
        if (!Store.str(o, "state").equals("PREPARE")) throw ApiError.known("STATE_NOT_ALLOWED", "当前状态无法关闭商机");
        String result = c.required("result");
        boolean won = result.equals("赢");
        String money = won ? c.required("resultMoney") : "";
        String reason = won ? "" : c.required("description");
        o.addProperty("state", "CLOSED");
        o.addProperty("result", result);
        o.addProperty("result_money", money);
        o.addProperty("close_reason", reason);
        JsonObject h = SalesApi.history(c, o, "opportunityHis", "OpportunityHis", "机会关闭", "");
        h.addProperty("result", result);
        h.addProperty("resultMoney", money);
        h.addProperty("reason", reason);
        return new JsonObject();
    }

    // ---------------------------------------------------------------- documents

    static List<JsonObject> steps(Store s, String flowDefId) {
        List<JsonObject> steps = new ArrayList<>(s.where("approveSteps", "flowDefId", flowDefId));
        steps.sort(Comparator.comparingInt(st -> Integer.parseInt(Store.str(st, "seq"))));
        return steps;
    }

    static final String[] LEVELS = {"一", "二", "三", "四", "五"};

    /** Records the document's entry in the history (attachmentHis), tied to the document by its objId. */
    static JsonObject his(Call c, JsonObject o, JsonObject d, String action, String info) {
        JsonObject h = SalesApi.history(c, o, "attachmentHis", "ATTACHMENT", action, Store.str(d, "fileName"));
        h.addProperty("objId", d.get("objId").getAsInt());
        h.addProperty("approveInfo", info);
        h.addProperty("reason", Store.str(d, "reason"));
        return h;
    }

    /** Puts the document at its next step: the step's blamer audits it; past the last step it has passed. */
    static void toStep(Call c, JsonObject o, JsonObject d, int step) {
        List<JsonObject> steps = steps(c.store(), Store.str(d, "flowDefId"));
        d.addProperty("step", step);
        if (step < steps.size()) {
            d.addProperty("blamer", Store.str(steps.get(step), "blamer"));
            his(c, o, d, "等待审批", (step < LEVELS.length ? LEVELS[step] : String.valueOf(step + 1)) + "级审批");
        } else {
            d.addProperty("state", "PASS");
            d.addProperty("blamer", "");
            if (steps.isEmpty()) his(c, o, d, "审批通过", "无需审批");
        }
    }

    /**
     * SAVE: a document of opportunityId of the type flowDefId (an approveFlows record), with
     * fileName, description and one file under "inFiles" or a cloud-disk remoteUrl [{fileType, url}].
     * It then waits on the first step of that flow.
     */
    static Object crudAttachment(Call c) throws ApiError {
        Store s = c.store();
        String action = c.required("TransactionType");
        if (!action.equals("SAVE")) throw ApiError.unknownAction(action);
        JsonObject o = SalesApi.opportunity(c, "opportunityId");
        if (Store.str(o, "state").equals("CLOSED")) throw ApiError.known("STATE_NOT_ALLOWED", "商机已关闭");
        JsonObject flow = s.find("approveFlows", "objId", c.required("flowDefId"));
        if (flow == null) throw ApiError.objectNotExist("资料类型 " + c.str("flowDefId"));
        List<Call.Upload> files = c.files("inFiles");
        JsonArray remote = c.array("remoteUrl");
        if (files.isEmpty() && remote.size() == 0) throw ApiError.fieldEmpty("inFiles");
        JsonObject emp = People.employeeOf(s, c.requireUser());
        JsonObject d = new JsonObject();
        String id = s.nextId("salesAttachments", "objId");
        String name = files.isEmpty() ? c.required("fileName") : files.get(0).fileName;
        d.addProperty("objId", Integer.parseInt(id));
        d.addProperty("opportunityId", Store.str(o, "id"));
        d.addProperty("fileName", name);
        d.addProperty("filePath", "data/" + id + "/" + name);
        if (files.isEmpty()) {
            JsonElement r = remote.get(0);
            d.addProperty("remoteUrl", r.isJsonObject() ? Store.str(r.getAsJsonObject(), "url") : r.getAsString());
        } else {
            d.addProperty("bytes", Base64.getEncoder().encodeToString(files.get(0).bytes));
        }
        d.addProperty("fileType", "data");
        d.addProperty("flowDefId", Store.str(flow, "objId"));
        d.addProperty("flow_def_name", Store.str(flow, "name"));
        d.addProperty("description", c.str("description", ""));
        d.addProperty("state", "WAIT");
        d.addProperty("created", Store.now());
        d.addProperty("createdBy", Store.str(emp, "empId"));
        d.addProperty("createdByName", Store.str(emp, "empLoyeeName"));
        s.insert("salesAttachments", d);
        toStep(c, o, d, 0);
        return new JsonObject();
    }

    /** The step's blamer decides on a waiting document: state PASS (on to the next step) or FAIL with a reason. */
    static Object approveAttachment(Call c) throws ApiError {
        Store s = c.store();
        if (!c.required("TransactionType").equals("SAVE")) throw ApiError.unknownAction(c.str("TransactionType"));
        JsonObject d = s.find("salesAttachments", "objId", c.required("objId"));
        if (d == null) throw ApiError.objectNotExist("资料 " + c.str("objId"));
        if (!Store.str(d, "state").equals("WAIT")) throw ApiError.known("STATE_NOT_ALLOWED", "资料已审核");
        if (!Store.str(SalesApi.employee(c), "empId").equals(Store.str(d, "blamer"))) throw ApiError.noAuthority("不是当前审核人");
        JsonObject o = s.find("opportunities", "id", Store.str(d, "opportunityId"));
        String state = c.required("state");
        if (state.equals("FAIL")) {
            d.addProperty("reason", c.required("reason"));
            d.addProperty("state", "FAIL");
            his(c, o, d, "审批拒绝", "");
        } else if (state.equals("PASS")) {
            his(c, o, d, "审批通过", "");
            toStep(c, o, d, d.get("step").getAsInt() + 1);
        } else {
            throw ApiError.known("CLIENT_OPERATION_ERROR", "state: " + state);
        }
        return new JsonObject();
    }

    /** The documents of an opportunity as SaleChanceDetailsBean ExtFilesBean, with the progress of their flow. */
    static JsonArray attachments(Store s, String oppId) {
        JsonArray out = new JsonArray();
        for (JsonObject d : s.where("salesAttachments", "opportunityId", oppId)) {
            JsonObject b = d.deepCopy();
            for (String k : new String[]{"bytes", "remoteUrl", "opportunityId", "step", "flowDefId", "createdBy"}) b.remove(k);
            int at = d.has("step") ? d.get("step").getAsInt() : 0;
            JsonArray flow = new JsonArray();
            List<JsonObject> steps = steps(s, Store.str(d, "flowDefId"));
            for (int i = 0; i < steps.size(); i++) {
                String st = i < at ? "PASS" : i > at ? "" : Store.str(d, "state");
                JsonObject f = new JsonObject();
                f.addProperty("flowStepName", Store.str(steps.get(i), "name"));
                f.addProperty("blamerName", name(s, Store.str(steps.get(i), "blamer")));
                f.addProperty("approveState", st);
                f.addProperty("approveStateName", st.equals("PASS") ? "已通过" : st.equals("FAIL") ? "已拒绝" : st.equals("WAIT") ? "审核中" : "未开始");
                flow.add(f);
            }
            b.add("approveFlow", flow);
            out.add(b);
        }
        return out;
    }
}
