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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static stubs.backend.Backend.CMP;

/**
 * Enterprises, departments, staff, authorities and roles on the :9085 cmp service, all
 * raw JSON envelopes (requestPostNetWithUrl). Records: companies (status "Applying" until reviewed,
 * then "Approved" / "Reject"), departments with departmentLeaders {departmentId, empId}, employees (roleIds,
 * authorityCodes), roles (authorities = codes), authorities (a tree by parentId, codePath), uploads.
 */
final class OrgApi {

    private static final String APPLYING = "Applying";

    private OrgApi() {
    }

    static void register(Backend b) {
        b.open(CMP, "/cmp/free-pass/company/register", OrgApi::registerCompany);
        b.secured(CMP, "/cmp/company/registerPage", OrgApi::registerPage);
        b.secured(CMP, "/cmp/company/registerApprove", OrgApi::registerApprove);
        b.secured(CMP, "/cmp/department/tree", OrgApi::departmentTree);
        b.secured(CMP, "/cmp/employee/page", OrgApi::employeePage);
        b.secured(CMP, "/cmp/employee/detail", OrgApi::employeeDetail);
        b.secured(CMP, "/cmp/employee/roleCD", OrgApi::employeeRoles);
        b.secured(CMP, "/cmp/employee/specifyAuthorityCD", OrgApi::employeeAuthorities);
        b.secured(CMP, "/cmp/role/page", OrgApi::rolePage);
        b.secured(CMP, "/cmp/role/getDetail", OrgApi::roleDetail);
        b.secured(CMP, "/cmp/role/remove", OrgApi::roleRemove);
        b.secured(CMP, "/cmp/role/createOrUpdateWithAuthorities", OrgApi::roleSave);
        b.secured(CMP, "/cmp/role/employees", OrgApi::roleEmployees);
        b.secured(CMP, "/cmp/role/saveEmployees", OrgApi::roleSaveEmployees);
        b.secured(CMP, "/cmp/authority/tree", OrgApi::authorityTree);
        b.secured(CMP, "/cmp/authority/create", c -> authoritySave(c, true));
        b.secured(CMP, "/cmp/authority/update", c -> authoritySave(c, false));
        b.secured(CMP, "/cmp/authority/remove", OrgApi::authorityRemove);
        b.secured(CMP, "/cmp/authority/employees", OrgApi::authorityEmployees);
        b.secured(CMP, "/cmp/authority/saveEmployees", OrgApi::authoritySaveEmployees);
    }

    // ------------------------------------------------------------------ companies

    /** A registration; it waits for review (status Applying). Every field is required. */
    static Object registerCompany(Call c) throws ApiError {
        JsonObject company = new JsonObject();
        for (String f : new String[]{"companyName", "companySimpleName", "companyDimensions", "companyPromoterType",
                "companyType", "companyLegalPerson", "companyContact", "companyContactTel"}) {
            company.addProperty(f, c.required(f));
        }
        company.addProperty("companyLogoPath", c.str("companyLogoPath", ""));
        String name = Store.str(company, "companyName");
        if (c.store().find("companies", "companyName", name) != null) {
            throw ApiError.of("COMPANY_ALREADY_EXIST", "企业名称已存在");
        }
        company.addProperty("companyId", c.store().nextId("companies", "companyId"));
        company.addProperty("status", APPLYING);
        company.addProperty("createTime", Store.now());
        c.store().insert("companies", company);
        return company.deepCopy();
    }

    /** {current, size} → {records: CompanyBean[], total, current, size}: registrations awaiting review, newest first. */
    static Object registerPage(Call c) {
        List<JsonObject> waiting = c.store().where("companies", "status", APPLYING);
        List<JsonObject> rows = new ArrayList<>();
        for (int i = waiting.size() - 1; i >= 0; i--) {
            JsonObject co = waiting.get(i);
            JsonObject r = new JsonObject();
            r.addProperty("id", Store.str(co, "companyId"));
            r.addProperty("companyName", Store.str(co, "companyName"));
            r.addProperty("companyEname", Store.str(co, "companySimpleName"));
            r.addProperty("companyType", Store.str(co, "companyType"));
            r.addProperty("companyDimensions", Store.str(co, "companyDimensions"));
            r.addProperty("companyPromoterType", Store.str(co, "companyPromoterType"));
            r.addProperty("registerDate", Store.str(co, "createTime"));
            rows.add(r);
        }
        return page(rows, c.integer("current", 1), c.integer("size", 10));
    }

    /** {id (company id or, as the app sends, its name), nextStatus Approved|Reject}. */
    static Object registerApprove(Call c) throws ApiError {
        String id = c.required("id");
        String next = c.required("nextStatus");
        if (!"Approved".equals(next) && !"Reject".equals(next)) throw ApiError.unknownAction("nextStatus " + next);
        JsonObject co = c.store().find("companies", "companyId", id);
        if (co == null) co = c.store().find("companies", "companyName", id);
        if (co == null) throw ApiError.objectNotExist("企业 " + id);
        if (!APPLYING.equals(Store.str(co, "status"))) throw ApiError.of("COMPANY_ALREADY_REVIEWED", "该企业已审核");
        co.addProperty("status", next);
        co.addProperty("reviewTime", Store.now());
        return null;
    }

    // ------------------------------------------------------------------ departments

    /** {companyId} → DepartmentTreeBean[] {id, name, owner, level, employeeCount}, depth first from the roots. */
    static Object departmentTree(Call c) throws ApiError {
        String companyId = c.required("companyId");
        JsonArray out = new JsonArray();
        addDepartments(c.store(), companyId, "", 1, out);
        return out;
    }

    private static void addDepartments(Store store, String companyId, String parentId, int level, JsonArray out) {
        for (JsonObject d : store.where("departments", "companyId", companyId)) {
            if (!parentId.equals(Store.str(d, "parentId"))) continue;
            String id = Store.str(d, "departmentId");
            JsonObject r = new JsonObject();
            r.addProperty("id", id);
            r.addProperty("name", Store.str(d, "departmentName"));
            r.addProperty("owner", Store.str(store.find("employees", "empId", ownerOf(store, id)), "empLoyeeName"));
            r.addProperty("level", String.valueOf(level));
            r.addProperty("employeeCount", store.select("employees", e -> Store.strings(e, "departmentIds").contains(id)).size());
            out.add(r);
            addDepartments(store, companyId, id, level + 1, out);
        }
    }

    // ------------------------------------------------------------------ employees

    /** {current, keyword, size} → {records: EmployeeBean[]} of the caller's company; keyword matches name or empId. */
    static Object employeePage(Call c) throws ApiError {
        String companyId = Store.str(People.employeeOf(c.store(), c.requireUser()), "companyId");
        String keyword = c.str("keyword", "").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : c.store().where("employees", "companyId", companyId)) {
            if (keyword.isEmpty() || Store.str(e, "empLoyeeName").contains(keyword) || Store.str(e, "empId").contains(keyword)) {
                rows.add(employeeBean(c.store(), e));
            }
        }
        return page(rows, c.integer("current", 1), c.integer("size", 10));
    }

    /** {id} (the employee id) → EmployeeBean with its authorities and roles. */
    static Object employeeDetail(Call c) throws ApiError {
        return employeeBean(c.store(), employee(c, c.required("id")));
    }

    /** {actionType Create|Delete, empId, roleIds[]}. */
    static Object employeeRoles(Call c) throws ApiError {
        JsonObject e = employee(c, c.required("empId"));
        List<String> ids = strings(c.array("roleIds"));
        if (ids.isEmpty()) throw ApiError.fieldEmpty("roleIds");
        for (String id : ids) {
            if (c.store().find("roles", "id", id) == null) throw ApiError.objectNotExist("权限组 " + id);
        }
        e.add("roleIds", change(Store.strings(e, "roleIds"), ids, c.required("actionType")));
        return null;
    }

    /** {actionType Create|Delete, empId, authorityCodes[]}. */
    static Object employeeAuthorities(Call c) throws ApiError {
        JsonObject e = employee(c, c.required("empId"));
        List<String> codes = strings(c.array("authorityCodes"));
        if (codes.isEmpty()) throw ApiError.fieldEmpty("authorityCodes");
        for (String code : codes) {
            if (c.store().find("authorities", "authorityCode", code) == null) throw ApiError.objectNotExist("权限 " + code);
        }
        e.add("authorityCodes", change(Store.strings(e, "authorityCodes"), codes, c.required("actionType")));
        return null;
    }

    private static JsonObject employee(Call c, String empId) throws ApiError {
        JsonObject e = c.store().find("employees", "empId", empId);
        if (e == null) throw ApiError.objectNotExist("员工 " + empId);
        return e;
    }

    private static JsonArray change(List<String> current, List<String> given, String action) throws ApiError {
        Set<String> set = new LinkedHashSet<>(current);
        if ("Create".equals(action)) set.addAll(given);
        else if ("Delete".equals(action)) set.removeAll(given);
        else throw ApiError.unknownAction(action);
        return Store.array(set);
    }

    static JsonObject employeeBean(Store store, JsonObject e) {
        String empId = Store.str(e, "empId");
        JsonObject user = People.userOfEmployee(store, empId);
        JsonObject r = new JsonObject();
        r.addProperty("id", empId);
        r.addProperty("empId", empId);
        r.addProperty("name", Store.str(e, "empLoyeeName"));
        r.addProperty("ename", Store.str(user, "loginName"));
        r.addProperty("status", "在职");
        r.addProperty("joinDate", Store.str(e, "entryDate"));
        r.addProperty("picturePath", Store.str(People.personal(user), "picturePath"));
        JsonArray posts = new JsonArray();
        if (!Store.str(e, "position").isEmpty()) posts.add(Store.str(e, "position"));
        r.add("posts", posts);
        JsonArray authorities = new JsonArray();
        for (String code : Store.strings(e, "authorityCodes")) {
            JsonObject a = store.find("authorities", "authorityCode", code);
            if (a != null) authorities.add(authorityBean(a));
        }
        r.add("authorities", authorities);
        JsonArray roles = new JsonArray();
        for (String id : Store.strings(e, "roleIds")) {
            JsonObject role = store.find("roles", "id", id);
            if (role != null) roles.add(roleRecord(role));
        }
        r.add("roles", roles);
        // satrap: the leader of the employee's department; satrap2: the leader of the one above it.
        JsonArray satrap = new JsonArray();
        JsonArray satrap2 = new JsonArray();
        for (String deptId : Store.strings(e, "departmentIds")) {
            JsonObject dept = store.find("departments", "departmentId", deptId);
            String owner = ownerOf(store, deptId);
            if (owner.equals(empId)) {
                dept = store.find("departments", "departmentId", Store.str(dept, "parentId"));
                owner = ownerOf(store, Store.str(dept, "departmentId"));
            }
            addLeader(store, satrap, owner);
            JsonObject parent = store.find("departments", "departmentId", Store.str(dept, "parentId"));
            addLeader(store, satrap2, ownerOf(store, Store.str(parent, "departmentId")));
        }
        r.add("satrap", satrap);
        r.add("satrap2", satrap2);
        return r;
    }

    /** The leader of a department (departmentLeaders: departmentId, empId), "" when none. */
    private static String ownerOf(Store store, String departmentId) {
        return Store.str(store.find("departmentLeaders", "departmentId", departmentId), "empId");
    }

    private static void addLeader(Store store, JsonArray into, String empId) {
        JsonObject leader = store.find("employees", "empId", empId);
        if (leader == null) return;
        JsonObject s = new JsonObject();
        s.addProperty("satrapname", Store.str(leader, "empLoyeeName"));
        into.add(s);
    }

    // ------------------------------------------------------------------ roles

    /** {current, name, size} → RoleBean {records: [{id, name, description, companyId}]} of the caller's company. */
    static Object rolePage(Call c) throws ApiError {
        String companyId = Store.str(People.employeeOf(c.store(), c.requireUser()), "companyId");
        String name = c.str("name", "").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject role : c.store().where("roles", "companyId", companyId)) {
            if (name.isEmpty() || Store.str(role, "name").contains(name)) rows.add(roleRecord(role));
        }
        return page(rows, c.integer("current", 1), c.integer("size", 10));
    }

    /** {id} → AuthorityBean {id, name, description, companyId, authorities: AuthorityBean[]}. */
    static Object roleDetail(Call c) throws ApiError {
        JsonObject role = role(c, c.required("id"));
        JsonObject r = roleRecord(role);
        JsonArray authorities = new JsonArray();
        for (String code : Store.strings(role, "authorities")) {
            JsonObject a = c.store().find("authorities", "authorityCode", code);
            if (a != null) authorities.add(authorityBean(a));
        }
        r.add("authorities", authorities);
        return r;
    }

    /** {id}: the role goes, and so does every employee's membership of it. */
    static Object roleRemove(Call c) throws ApiError {
        String id = role(c, c.required("id")).get("id").getAsString();
        c.store().delete("roles", "id", id);
        for (JsonObject e : c.store().table("employees")) {
            List<String> ids = new ArrayList<>(Store.strings(e, "roleIds"));
            if (ids.remove(id)) e.add("roleIds", Store.array(ids));
        }
        return null;
    }

    /** {id (empty = new), name, description, companyId, authorities[] codes}. */
    static Object roleSave(Call c) throws ApiError {
        String name = c.required("name");
        String description = c.required("description");
        List<String> codes = strings(c.array("authorities"));
        if (codes.isEmpty()) throw ApiError.fieldEmpty("authorities");
        for (String code : codes) {
            if (c.store().find("authorities", "authorityCode", code) == null) throw ApiError.objectNotExist("权限 " + code);
        }
        String id = c.str("id", "");
        JsonObject role;
        if (id.isEmpty()) {
            String companyId = c.str("companyId", "");
            if (companyId.isEmpty()) companyId = Store.str(People.employeeOf(c.store(), c.requireUser()), "companyId");
            role = new JsonObject();
            role.addProperty("id", c.store().nextId("roles", "id"));
            role.addProperty("companyId", companyId);
            c.store().insert("roles", role);
        } else {
            role = role(c, id);
        }
        role.addProperty("name", name);
        role.addProperty("description", description);
        role.add("authorities", Store.array(codes));
        return null;
    }

    /** {id} → AuthorityBean[] {empId, empName} of the role's members. */
    static Object roleEmployees(Call c) throws ApiError {
        String id = role(c, c.required("id")).get("id").getAsString();
        return members(c.store(), e -> Store.strings(e, "roleIds").contains(id));
    }

    /** {roleId, empIds[]}: the role's members become exactly these employees. */
    static Object roleSaveEmployees(Call c) throws ApiError {
        String id = role(c, c.required("roleId")).get("id").getAsString();
        List<String> empIds = memberIds(c);
        for (JsonObject e : c.store().table("employees")) {
            List<String> ids = new ArrayList<>(Store.strings(e, "roleIds"));
            boolean member = empIds.contains(Store.str(e, "empId"));
            if (member && !ids.contains(id)) ids.add(id);
            if (!member) ids.remove(id);
            e.add("roleIds", Store.array(ids));
        }
        return null;
    }

    private static JsonObject role(Call c, String id) throws ApiError {
        JsonObject role = c.store().find("roles", "id", id);
        if (role == null) throw ApiError.objectNotExist("权限组 " + id);
        return role;
    }

    private static JsonObject roleRecord(JsonObject role) {
        JsonObject r = new JsonObject();
        r.addProperty("id", Store.str(role, "id"));
        r.addProperty("name", Store.str(role, "name"));
        r.addProperty("description", Store.str(role, "description"));
        r.addProperty("companyId", Store.str(role, "companyId"));
        return r;
    }

    // ------------------------------------------------------------------ authorities

    /** {codePath} → [the authority with that codePath, with its children nested]. */
    static Object authorityTree(Call c) throws ApiError {
        JsonObject root = c.store().find("authorities", "codePath", c.required("codePath"));
        if (root == null) throw ApiError.objectNotExist("权限 " + c.str("codePath"));
        JsonArray out = new JsonArray();
        out.add(authorityNode(c.store(), root));
        return out;
    }

    private static JsonObject authorityNode(Store store, JsonObject a) {
        JsonObject r = authorityBean(a);
        JsonArray children = new JsonArray();
        for (JsonObject child : store.where("authorities", "parentId", Store.str(a, "id"))) {
            children.add(authorityNode(store, child));
        }
        r.add("children", children);
        return r;
    }

    /** {id (update), name, authorityCode, authorityType, description, apiUrl, pageRoute, parentId}. */
    static Object authoritySave(Call c, boolean create) throws ApiError {
        String name = c.required("name");
        String code = c.required("authorityCode");
        String description = c.required("description");
        JsonObject same = c.store().find("authorities", "authorityCode", code);
        JsonObject a;
        if (create) {
            if (same != null) throw ApiError.of("AUTHORITY_CODE_EXIST", "权限关键字已存在");
            String parentId = c.required("parentId");
            JsonObject parent = c.store().find("authorities", "id", parentId);
            if (parent == null) throw ApiError.objectNotExist("上级权限 " + parentId);
            a = new JsonObject();
            a.addProperty("id", c.store().nextId("authorities", "id"));
            a.addProperty("parentId", parentId);
            a.addProperty("codePath", Store.str(parent, "codePath") + "/" + code);
            c.store().insert("authorities", a);
        } else {
            String id = c.required("id");
            a = c.store().find("authorities", "id", id);
            if (a == null) throw ApiError.objectNotExist("权限 " + id);
            if (same != null && same != a) throw ApiError.of("AUTHORITY_CODE_EXIST", "权限关键字已存在");
            String old = Store.str(a, "authorityCode");
            if (!old.equals(code)) renameCode(c.store(), old, code);
        }
        a.addProperty("name", name);
        a.addProperty("authorityCode", code);
        a.addProperty("authorityType", c.str("authorityType", Store.str(a, "authorityType")));
        a.addProperty("description", description);
        a.addProperty("apiUrl", c.str("apiUrl", ""));
        a.addProperty("pageRoute", c.str("pageRoute", ""));
        return null;
    }

    private static void renameCode(Store store, String old, String code) {
        for (JsonObject e : store.table("employees")) replaceIn(e, "authorityCodes", old, code);
        for (JsonObject r : store.table("roles")) replaceIn(r, "authorities", old, code);
    }

    private static void replaceIn(JsonObject row, String field, String old, String code) {
        List<String> list = new ArrayList<>(Store.strings(row, field));
        int i = list.indexOf(old);
        if (i >= 0) {
            list.set(i, code);
            row.add(field, Store.array(list));
        }
    }

    /** {id}: an authority without children goes, and so do its grants to roles and employees. */
    static Object authorityRemove(Call c) throws ApiError {
        String id = c.required("id");
        JsonObject a = c.store().find("authorities", "id", id);
        if (a == null) throw ApiError.objectNotExist("权限 " + id);
        if (!c.store().where("authorities", "parentId", id).isEmpty()) {
            throw ApiError.of("AUTHORITY_HAS_CHILDREN", "该权限下还有子权限，无法删除");
        }
        String code = Store.str(a, "authorityCode");
        c.store().delete("authorities", "id", id);
        for (JsonObject e : c.store().table("employees")) removeFrom(e, "authorityCodes", code);
        for (JsonObject r : c.store().table("roles")) removeFrom(r, "authorities", code);
        return null;
    }

    private static void removeFrom(JsonObject row, String field, String value) {
        List<String> list = new ArrayList<>(Store.strings(row, field));
        if (list.remove(value)) row.add(field, Store.array(list));
    }

    /** {code} → AuthorityBean[] {empId, empName} of the employees given this authority directly. */
    static Object authorityEmployees(Call c) throws ApiError {
        String code = c.required("code");
        if (c.store().find("authorities", "authorityCode", code) == null) throw ApiError.objectNotExist("权限 " + code);
        return members(c.store(), e -> Store.strings(e, "authorityCodes").contains(code));
    }

    /** {authorityCode, empIds[]}: exactly these employees hold the authority directly. */
    static Object authoritySaveEmployees(Call c) throws ApiError {
        String code = c.required("authorityCode");
        if (c.store().find("authorities", "authorityCode", code) == null) throw ApiError.objectNotExist("权限 " + code);
        List<String> empIds = memberIds(c);
        for (JsonObject e : c.store().table("employees")) {
            List<String> codes = new ArrayList<>(Store.strings(e, "authorityCodes"));
            boolean member = empIds.contains(Store.str(e, "empId"));
            if (member && !codes.contains(code)) codes.add(code);
            if (!member) codes.remove(code);
            e.add("authorityCodes", Store.array(codes));
        }
        return null;
    }

    private static JsonObject authorityBean(JsonObject a) {
        JsonObject r = new JsonObject();
        for (String f : new String[]{"id", "name", "description", "authorityCode", "authorityType", "apiUrl", "pageRoute", "parentId"}) {
            r.addProperty(f, Store.str(a, f));
        }
        return r;
    }

    // ------------------------------------------------------------------ helpers

    private static List<String> memberIds(Call c) throws ApiError {
        List<String> empIds = strings(c.array("empIds"));
        if (empIds.isEmpty()) throw ApiError.fieldEmpty("empIds");
        for (String empId : empIds) employee(c, empId);
        return empIds;
    }

    private static JsonArray members(Store store, java.util.function.Predicate<JsonObject> filter) {
        JsonArray out = new JsonArray();
        for (JsonObject e : store.select("employees", filter)) {
            JsonObject r = new JsonObject();
            r.addProperty("empId", Store.str(e, "empId"));
            r.addProperty("empName", Store.str(e, "empLoyeeName"));
            out.add(r);
        }
        return out;
    }

    private static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : array) {
            if (e != null && !e.isJsonNull() && !e.getAsString().trim().isEmpty()) out.add(e.getAsString().trim());
        }
        return out;
    }

    /** {records, total, current, size, pages}: one page of the rows. */
    static JsonObject page(List<JsonObject> rows, int current, int size) {
        int cur = Math.max(current, 1);
        int sz = size <= 0 ? 10 : size;
        JsonArray records = new JsonArray();
        for (int i = (cur - 1) * sz; i < Math.min(rows.size(), cur * sz); i++) records.add(rows.get(i));
        JsonObject out = new JsonObject();
        out.add("records", records);
        out.addProperty("total", rows.size());
        out.addProperty("current", cur);
        out.addProperty("size", sz);
        out.addProperty("pages", (rows.size() + sz - 1) / sz);
        return out;
    }
}
