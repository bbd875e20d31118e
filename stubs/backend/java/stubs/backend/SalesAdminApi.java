/*
 * Stand-in for the app's servers (ZPhone .ashx handlers, OA, the Java services on :8085/:9002,
 * PMS and HiWork), not the real backend: those servers cannot be had, so this small in-memory server
 * answers the app's requests from records loaded from stubs/backend/seed.json.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.backend.Backend.CMP;
import static stubs.backend.Backend.SALES;

/**
 * Sales administration on the :9002 sales3 service and the company address book the user
 * picker reads (:9085 cmp/employee/address). All sales3 requests are multipart field inJsonData with
 * hiToken (requestPostNetWithURL). Records (seed.json):
 * <ul>
 * <li>salesRoles: objId, roleCode (SALES_*), roleName;</li>
 * <li>salesDepartments: objId, name (the business units, 事业部);</li>
 * <li>salesUserRoles: empId, roleCode, departmentId (the unit the role is held in; "0" for the high
 * roles; none = every unit);</li>
 * <li>approveFlows: objId, name, description, created, createdBy; approveSteps: objId, flowDefId, seq,
 * name, description, blamer (empId), blamerName, created;</li>
 * <li>s3Params: objId, paramName (SCORE_VALUE_TYPE rule types, SCORE_VALUE_TARGET thresholds),
 * paramValue, paramLabel, description, seq;</li>
 * <li>valueScores: id, ruleType, value, description, approveFlag, seq, department_id and the rule's
 * own fields (customerType, popularity, priceType, priceRange, industry, applyMent, top, topName,
 * question, options).</li>
 * </ul>
 */
final class SalesAdminApi {

    /** Rule fields a value-score SAVE may carry (the app sends "option" for the field read as "options"). */
    private static final String[] RULE_FIELDS = {"customerType", "popularity", "priceType", "priceRange",
            "industry", "applyMent", "top", "topName", "question"};

    private SalesAdminApi() {
    }

    static void register(Backend b) {
        b.secured(SALES, "/sales3/user/getRoleList", SalesAdminApi::roleList);
        b.secured(SALES, "/sales3/user/getRoleCheckInfo", SalesAdminApi::roleCheckInfo);
        b.secured(SALES, "/sales3/user/empoweredUser", SalesAdminApi::empoweredUser);
        b.secured(SALES, "/sales3/approveFlow/getEntityList", SalesAdminApi::flowList);
        b.secured(SALES, "/sales3/approveFlow/crudEntity", SalesAdminApi::crudFlow);
        b.secured(SALES, "/sales3/approveFlow/getEntity", SalesAdminApi::flow);
        b.secured(SALES, "/sales3/approveFlow/crudStep", SalesAdminApi::crudStep);
        b.secured(SALES, "/sales3/comm/queryS3Params", SalesAdminApi::params);
        b.secured(SALES, "/sales3/comm/curdParams", SalesAdminApi::crudParam);
        b.secured(SALES, "/sales3/opportunity/getValueScoreList", SalesAdminApi::valueScores);
        b.secured(SALES, "/sales3/opportunity/crudValueScore", SalesAdminApi::crudValueScore);
    }

    // ------------------------------------------------------------------ roles

    /** → UserRoleBean {userRole: [{objId, roleCode, roleName}]}. */
    static Object roleList(Call c) {
        JsonArray roles = new JsonArray();
        for (JsonObject r : c.store().table("salesRoles")) roles.add(r.deepCopy());
        JsonObject out = new JsonObject();
        out.add("userRole", roles);
        return out;
    }

    /**
     * {roleId ("" = every role), departmentId} → RoleAssignBean {roleCheckInfo: [{data: [{ROLE_CODE:
     * [{user_id, user_code, user_name}]}]}]}: the holders of each role in that business unit (a
     * holding without departmentId holds in every unit).
     */
    static Object roleCheckInfo(Call c) throws ApiError {
        String roleId = c.str("roleId", "");
        String department = c.required("departmentId");
        JsonObject data = new JsonObject();
        for (JsonObject role : c.store().table("salesRoles")) {
            if (!roleId.isEmpty() && !roleId.equals(Store.str(role, "objId"))) continue;
            JsonArray holders = new JsonArray();
            for (JsonObject m : holdings(c.store(), Store.str(role, "roleCode"), department)) {
                JsonObject e = c.store().find("employees", "empId", Store.str(m, "empId"));
                JsonObject h = new JsonObject();
                h.addProperty("user_id", Store.str(m, "empId"));
                h.addProperty("user_code", Store.str(m, "empId"));
                h.addProperty("user_name", Store.str(e, "empLoyeeName"));
                holders.add(h);
            }
            data.add(Store.str(role, "roleCode"), holders);
        }
        JsonArray dataList = new JsonArray();
        dataList.add(data);
        JsonObject info = new JsonObject();
        info.add("data", dataList);
        JsonArray infos = new JsonArray();
        infos.add(info);
        JsonObject out = new JsonObject();
        out.add("roleCheckInfo", infos);
        return out;
    }

    /**
     * {roleId, departmentId, TransactionType, userIds[]}: SAVE makes userIds the role's holders in the
     * unit (the app sends the whole new list), DELETE takes the listed employees off the role there.
     * Holdings are the rows of salesUserRoles {empId, roleCode, departmentId}.
     */
    static Object empoweredUser(Call c) throws ApiError {
        String roleId = c.required("roleId");
        String department = c.required("departmentId");
        String action = c.required("TransactionType");
        JsonObject role = c.store().find("salesRoles", "objId", roleId);
        if (role == null) throw ApiError.objectNotExist("角色" + roleId);
        String code = Store.str(role, "roleCode");
        List<String> ids = new ArrayList<>();
        for (JsonElement e : c.array("userIds")) {
            String id = e.getAsString();
            if (c.store().find("employees", "empId", id) == null) throw ApiError.userNotExist(id);
            if (!ids.contains(id)) ids.add(id);
        }
        if (ids.isEmpty()) throw ApiError.fieldEmpty("userIds");
        List<JsonObject> held = holdings(c.store(), code, department);
        switch (action) {
            case "SAVE":
                c.store().table("salesUserRoles").removeAll(held);
                for (String id : ids) {
                    JsonObject m = new JsonObject();
                    m.addProperty("empId", id);
                    m.addProperty("roleCode", code);
                    m.addProperty("departmentId", department);
                    c.store().insert("salesUserRoles", m);
                }
                break;
            case "DELETE":
                held.removeIf(m -> !ids.contains(Store.str(m, "empId")));
                c.store().table("salesUserRoles").removeAll(held);
                break;
            default:
                throw ApiError.unknownAction(action);
        }
        return new JsonObject();
    }

    /** The salesUserRoles rows of the role that hold in the unit. */
    private static List<JsonObject> holdings(Store store, String roleCode, String department) {
        return store.select("salesUserRoles", m -> roleCode.equals(Store.str(m, "roleCode"))
                && (Store.str(m, "departmentId").isEmpty() || department.equals(Store.str(m, "departmentId"))));
    }

    // ------------------------------------------------------------------ approval flows

    /** {SearchStr} → ApprovalAssignBean {DataList: flows whose name or description holds SearchStr}. */
    static Object flowList(Call c) {
        String search = c.str("SearchStr", "").trim();
        List<JsonObject> flows = c.store().select("approveFlows", f -> search.isEmpty()
                || Store.str(f, "name").contains(search) || Store.str(f, "description").contains(search));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : flows) {
            JsonObject row = f.deepCopy();
            row.addProperty("createdByName", name(c.store(), Store.str(f, "createdBy")));
            rows.add(row);
        }
        return dataList(rows);
    }

    /** {TransactionType SAVE (objId "" = new) | DELETE, objId, name, description}. */
    static Object crudFlow(Call c) throws ApiError {
        String action = c.required("TransactionType");
        String objId = c.str("objId", "").trim();
        if ("DELETE".equals(action)) {
            if (objId.isEmpty()) throw ApiError.known("OBJECT_ID_IS_NULL", "objId不能为空");
            if (c.store().delete("approveFlows", "objId", objId) == 0) throw ApiError.objectNotExist("审批类型" + objId);
            c.store().delete("approveSteps", "flowDefId", objId);
            return new JsonObject();
        }
        if (!"SAVE".equals(action)) throw ApiError.unknownAction(action);
        String name = c.required("name");
        String me = Store.str(c.requireUser(), "empId");
        for (JsonObject f : c.store().table("approveFlows")) {
            if (name.equals(Store.str(f, "name")) && !objId.equals(Store.str(f, "objId"))) {
                throw ApiError.of("NAME_EXISTS", "审批类型" + name + "已存在");
            }
        }
        JsonObject flow;
        if (objId.isEmpty()) {
            flow = new JsonObject();
            flow.addProperty("objId", Integer.parseInt(c.store().nextId("approveFlows", "objId")));
            flow.addProperty("created", Store.now());
            flow.addProperty("createdBy", me);
            c.store().insert("approveFlows", flow);
        } else {
            flow = c.store().find("approveFlows", "objId", objId);
            if (flow == null) throw ApiError.objectNotExist("审批类型" + objId);
        }
        flow.addProperty("name", name);
        flow.addProperty("description", c.str("description", ""));
        flow.addProperty("updatedBy", me);
        return new JsonObject();
    }

    /** {objId} → ApprovalProcessBean {DataOne: {name, created, createdByName, approveFlows: steps by seq}}. */
    static Object flow(Call c) throws ApiError {
        String objId = c.required("objId");
        JsonObject flow = c.store().find("approveFlows", "objId", objId);
        if (flow == null) throw ApiError.objectNotExist("审批类型" + objId);
        JsonObject one = new JsonObject();
        one.addProperty("name", Store.str(flow, "name"));
        one.addProperty("created", Store.str(flow, "created"));
        one.addProperty("createdByName", name(c.store(), Store.str(flow, "createdBy")));
        List<JsonObject> steps = c.store().where("approveSteps", "flowDefId", objId);
        steps.sort(Comparator.comparingLong(s -> number(Store.str(s, "seq"))));
        JsonArray list = new JsonArray();
        for (JsonObject s : steps) list.add(s.deepCopy());
        one.add("approveFlows", list);
        JsonObject out = new JsonObject();
        out.add("DataOne", one);
        return out;
    }

    /**
     * {TransactionType SAVE | DELETE, objId (absent = new step), flowDefId, seq, name, description,
     * blamer (empId), blamerName}.
     */
    static Object crudStep(Call c) throws ApiError {
        String action = c.required("TransactionType");
        String objId = c.str("objId", "").trim();
        if ("DELETE".equals(action)) {
            if (objId.isEmpty()) throw ApiError.known("OBJECT_ID_IS_NULL", "objId不能为空");
            if (c.store().delete("approveSteps", "objId", objId) == 0) throw ApiError.objectNotExist("审批流程" + objId);
            return new JsonObject();
        }
        if (!"SAVE".equals(action)) throw ApiError.unknownAction(action);
        String flowId = c.required("flowDefId");
        if (c.store().find("approveFlows", "objId", flowId) == null) throw ApiError.objectNotExist("审批类型" + flowId);
        String name = c.required("name");
        String blamer = c.required("blamer");
        JsonObject owner = c.store().find("employees", "empId", blamer);
        if (owner == null) throw ApiError.userNotExist(blamer);
        JsonObject step;
        if (objId.isEmpty()) {
            step = new JsonObject();
            step.addProperty("objId", Integer.parseInt(c.store().nextId("approveSteps", "objId")));
            step.addProperty("flowDefId", Integer.parseInt(flowId));
            step.addProperty("created", Store.now());
            c.store().insert("approveSteps", step);
        } else {
            step = c.store().find("approveSteps", "objId", objId);
            if (step == null) throw ApiError.objectNotExist("审批流程" + objId);
        }
        step.addProperty("seq", c.integer("seq", 0));
        step.addProperty("name", name);
        step.addProperty("description", c.str("description", ""));
        step.addProperty("blamer", blamer);
        step.addProperty("blamerName", Store.str(owner, "empLoyeeName"));
        return new JsonObject();
    }

    // ------------------------------------------------------------------ value scores

    /** {ParamName, SearchStr} → {DataList: [{objId, paramValue, paramLabel, description, seq}]} by seq. */
    static Object params(Call c) throws ApiError {
        String name = c.required("ParamName");
        String search = c.str("SearchStr", "").trim();
        List<JsonObject> rows = c.store().select("s3Params", p -> name.equals(Store.str(p, "paramName"))
                && (search.isEmpty() || Store.str(p, "paramLabel").contains(search)));
        rows.sort(Comparator.comparingLong(p -> number(Store.str(p, "seq"))));
        return dataList(rows);
    }

    /** {TransactionType ADD | SAVE | DELETE, objId, ParamName, ParamValue, ParamLabel, Seq, Description}. */
    static Object crudParam(Call c) throws ApiError {
        String action = c.required("TransactionType");
        JsonObject row;
        switch (action) {
            case "DELETE":
                if (c.store().delete("s3Params", "objId", c.required("objId")) == 0) {
                    throw ApiError.objectNotExist("参数" + c.str("objId"));
                }
                return new JsonObject();
            case "ADD":
                row = new JsonObject();
                row.addProperty("objId", Integer.parseInt(c.store().nextId("s3Params", "objId")));
                c.store().insert("s3Params", row);
                break;
            case "SAVE":
                row = c.store().find("s3Params", "objId", c.required("objId"));
                if (row == null) throw ApiError.objectNotExist("参数" + c.str("objId"));
                break;
            default:
                throw ApiError.unknownAction(action);
        }
        row.addProperty("paramName", c.required("ParamName"));
        row.addProperty("paramValue", c.required("ParamValue"));
        row.addProperty("paramLabel", c.str("ParamLabel", c.str("ParamValue")));
        row.addProperty("seq", c.integer("Seq", 1));
        row.addProperty("description", c.str("Description", ""));
        return new JsonObject();
    }

    /** {ruleType} → ValueScoreMainTainBean {DataList: the rules of that type by seq}. */
    static Object valueScores(Call c) throws ApiError {
        String type = c.required("ruleType");
        List<JsonObject> rows = c.store().where("valueScores", "ruleType", type);
        rows.sort(Comparator.comparingLong(r -> number(Store.str(r, "seq"))));
        return dataList(rows);
    }

    /**
     * {TransactionType SAVE (objId absent = new) | DELETE, objId, ruleType, departmentId, valueScore,
     * description, approveFlag, seq, and the rule's own fields}.
     */
    static Object crudValueScore(Call c) throws ApiError {
        String action = c.required("TransactionType");
        String objId = c.str("objId", "").trim();
        if ("DELETE".equals(action)) {
            if (objId.isEmpty()) throw ApiError.known("OBJECT_ID_IS_NULL", "objId不能为空");
            if (c.store().delete("valueScores", "id", objId) == 0) throw ApiError.objectNotExist("价值分" + objId);
            return new JsonObject();
        }
        if (!"SAVE".equals(action)) throw ApiError.unknownAction(action);
        String type = c.required("ruleType");
        String value = c.required("valueScore");
        try {
            Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw ApiError.of("FIELD_FORMAT_ERROR", "价值分必须是数字");
        }
        String department = c.str("departmentId", "").trim();
        if (!department.isEmpty() && c.store().find("salesDepartments", "objId", department) == null) {
            throw ApiError.objectNotExist("事业部" + department);
        }
        JsonObject row;
        if (objId.isEmpty()) {
            row = new JsonObject();
            row.addProperty("id", Integer.parseInt(c.store().nextId("valueScores", "id")));
            row.addProperty("ruleType", type);
            c.store().insert("valueScores", row);
        } else {
            row = c.store().find("valueScores", "id", objId);
            if (row == null) throw ApiError.objectNotExist("价值分" + objId);
        }
        row.addProperty("value", value);
        row.addProperty("description", c.str("description", ""));
        row.addProperty("approveFlag", Boolean.parseBoolean(c.str("approveFlag", "false")));
        row.addProperty("seq", c.integer("seq", 1));
        row.addProperty("department_id", department);
        for (String f : RULE_FIELDS) {
            if (c.str(f) != null) row.addProperty(f, c.str(f));
        }
        if (c.str("option") != null) row.addProperty("options", c.str("option"));
        return new JsonObject();
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject dataList(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) list.add(r.deepCopy());
        JsonObject out = new JsonObject();
        out.add("DataList", list);
        return out;
    }

    private static String name(Store store, String empId) {
        return Store.str(store.find("employees", "empId", empId), "empLoyeeName");
    }

    private static long number(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }
}
