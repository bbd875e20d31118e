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
import java.util.List;
import java.util.TreeSet;

/**
 * Users, employees and what the app reads about them. Records (seed.json):
 * <ul>
 * <li>users: userId, loginName, password, isPlatOperator, empId (the employee record, "" for an
 * account not yet tied to a company), registrationId, personalInfo{nickName, phone, email, city, sex
 * ("1" 男 / "0" 女), birthday, degree, profession, iconPath, intro, mood, picturePath, hiCoin};</li>
 * <li>employees: empId, empLoyeeName, companyId, departmentIds[], email, phone, weChat, isSupport,
 * position, roleIds[], authorityCodes[] (authorities given to the employee directly),
 * performanceAdmin (answer of isAdminOrNot);</li>
 * <li>companies: companyId, companyName, ...; departments: departmentId, departmentName, companyId,
 * parentId; roles: id, name, companyId, description, authorities[] (codes); authorities: id,
 * authorityCode, name, ....</li>
 * </ul>
 */
public final class People {

    private People() {
    }

    /** The account with this login name; the e-mail address or phone number of the account also log in. */
    public static JsonObject userByLogin(Store store, String login) {
        JsonObject u = store.find("users", "loginName", login);
        if (u != null) return u;
        for (JsonObject user : store.table("users")) {
            JsonObject p = user.has("personalInfo") && user.get("personalInfo").isJsonObject()
                    ? user.getAsJsonObject("personalInfo") : null;
            if (p != null && (login.equalsIgnoreCase(Store.str(p, "email")) || login.equals(Store.str(p, "phone")))) {
                return user;
            }
        }
        return null;
    }

    /** The employee record of an account, or null. */
    public static JsonObject employeeOf(Store store, JsonObject user) {
        String empId = Store.text(user, "empId");
        return empId == null || empId.isEmpty() ? null : store.find("employees", "empId", empId);
    }

    /** The account of an employee, or null. */
    public static JsonObject userOfEmployee(Store store, String empId) {
        return empId == null || empId.isEmpty() ? null : store.find("users", "empId", empId);
    }

    /** The address mail for the account goes to: the personal e-mail, else the company e-mail. */
    public static String mailAddress(Store store, JsonObject user) {
        String mail = Store.str(personal(user), "email");
        if (mail.isEmpty()) mail = Store.str(employeeOf(store, user), "email");
        return mail;
    }

    public static JsonObject personal(JsonObject user) {
        JsonElement p = user == null ? null : user.get("personalInfo");
        return p != null && p.isJsonObject() ? p.getAsJsonObject() : new JsonObject();
    }

    /**
     * The work-table codes an employee holds: those given directly (authorityCodes) and those of the
     * employee's roles, sorted.
     */
    public static List<String> authoritiesOf(Store store, JsonObject employee) {
        TreeSet<String> codes = new TreeSet<>();
        if (employee == null) return new ArrayList<>();
        codes.addAll(Store.strings(employee, "authorityCodes"));
        for (String roleId : Store.strings(employee, "roleIds")) {
            JsonObject role = store.find("roles", "id", roleId);
            if (role != null) codes.addAll(Store.strings(role, "authorities"));
        }
        return new ArrayList<>(codes);
    }

    /** [{departmentId, departmentName}] of an employee. */
    public static JsonArray departmentsOf(Store store, JsonObject employee) {
        JsonArray out = new JsonArray();
        for (String id : Store.strings(employee, "departmentIds")) {
            JsonObject dept = store.find("departments", "departmentId", id);
            JsonObject d = new JsonObject();
            d.addProperty("departmentId", id);
            d.addProperty("departmentName", Store.str(dept, "departmentName"));
            out.add(d);
        }
        return out;
    }

    /** UserInfoBean2, the answer of cmp/user/currentLoginUser. */
    public static JsonObject userInfo2(Store store, JsonObject user) {
        JsonObject out = new JsonObject();
        JsonObject personal = personal(user);
        out.addProperty("userId", Store.str(user, "userId"));
        out.addProperty("loginName", Store.str(user, "loginName"));
        out.addProperty("path", Store.str(personal, "picturePath"));
        out.addProperty("isPlatOperator", Store.text(user, "isPlatOperator") == null ? "0" : Store.str(user, "isPlatOperator"));
        out.add("personalInfo", personal.deepCopy());
        JsonObject employee = employeeOf(store, user);
        if (employee != null) {
            JsonObject company = store.find("companies", "companyId", Store.str(employee, "companyId"));
            JsonObject e = new JsonObject();
            e.addProperty("empId", Store.str(employee, "empId"));
            e.addProperty("empLoyeeName", Store.str(employee, "empLoyeeName"));
            e.addProperty("companyId", Store.str(employee, "companyId"));
            e.addProperty("companyName", Store.str(company, "companyName"));
            e.addProperty("email", Store.str(employee, "email"));
            e.addProperty("phone", Store.str(employee, "phone"));
            e.addProperty("weChat", Store.str(employee, "weChat"));
            e.addProperty("isSupport", Store.str(employee, "isSupport"));
            e.add("departments", departmentsOf(store, employee));
            out.add("employeeInfo", e);
        }
        out.add("authorities", Store.array(authoritiesOf(store, employee)));
        return out;
    }

    /**
     * The legacy UserInfoBean (ZPhone UserManageHandler.ashx GetUserInfo): MachineID,
     * CompanyInfo{EmployeeID, CompanyID, DeptID, DeptName, EmployeeName, Phone, Email, WeChat,
     * Credit} (UnReadNodeReportMsgCount is left to the work-chain message records, not kept here), PersonalInfo{NickName, Mood, Phone, Email, City, Sex,
     * Birthday, Degree, Profession, Intro, PicturePath, IconPath, HiCoin}, employeeInfo (= CompanyInfo).
     */
    public static JsonObject legacyUserInfo(Store store, JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("MachineID", Store.str(user, "userId"));
        JsonObject employee = employeeOf(store, user);
        if (employee != null) {
            JsonObject c = new JsonObject();
            c.addProperty("EmployeeID", Store.str(employee, "empId"));
            c.addProperty("CompanyID", Store.str(employee, "companyId"));
            c.addProperty("companyId", Store.str(employee, "companyId"));
            List<String> depts = Store.strings(employee, "departmentIds");
            if (!depts.isEmpty()) {
                JsonObject dept = store.find("departments", "departmentId", depts.get(0));
                try {
                    c.addProperty("DeptID", Integer.parseInt(depts.get(0)));
                } catch (NumberFormatException ignored) {
                    // DeptID is an int in the bean; a non-numeric id is left out
                }
                c.addProperty("DeptName", Store.str(dept, "departmentName"));
            }
            c.addProperty("EmployeeName", Store.str(employee, "empLoyeeName"));
            c.addProperty("Phone", Store.str(employee, "phone"));
            c.addProperty("Email", Store.str(employee, "email"));
            c.addProperty("WeChat", Store.str(employee, "weChat"));
            c.addProperty("Credit", Store.text(employee, "credit") == null ? 0 : employee.get("credit").getAsInt());
            out.add("CompanyInfo", c);
            out.add("employeeInfo", c.deepCopy());
        }
        JsonObject p = personal(user);
        JsonObject q = new JsonObject();
        q.addProperty("NickName", Store.str(p, "nickName"));
        q.addProperty("Mood", Store.str(p, "mood"));
        q.addProperty("Phone", Store.str(p, "phone"));
        q.addProperty("Email", Store.str(p, "email"));
        q.addProperty("City", Store.str(p, "city"));
        q.addProperty("Sex", "0".equals(Store.str(p, "sex")) ? 0 : 1);
        q.addProperty("Birthday", Store.str(p, "birthday"));
        q.addProperty("Degree", Store.str(p, "degree"));
        q.addProperty("Profession", Store.str(p, "profession"));
        q.addProperty("Intro", Store.str(p, "intro"));
        q.addProperty("PicturePath", Store.str(p, "picturePath"));
        q.addProperty("IconPath", Store.str(p, "iconPath"));
        q.addProperty("HiCoin", Store.text(p, "hiCoin") == null ? 0 : p.get("hiCoin").getAsInt());
        out.add("PersonalInfo", q);
        return out;
    }
}
