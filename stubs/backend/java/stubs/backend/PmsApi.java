/*
 * Stand-in for the app's servers (ZPhone .ashx handlers, OA, the Java services on :8085/:9085/:9002,
 * PMS and HiWork), not the real backend: those servers cannot be had, so this small in-memory server
 * answers the app's requests from records loaded from stubs/backend/seed.json.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * PMS :8088 (requestPostNetPms: form field inJsonData, the operation both in the URL and in
 * Header.FuncName, no hiToken). Records: pmsProjects {ProjectCode, Cname, managerEmpId,
 * departmentId}; pmsHumanPlans {Year, ProjectCode, empId, RoleId, RoleName, M1..M12} (person-months
 * planned per month); pmsAcceptances {id, ProjectCode, AcceptanceDate "yyyy-MM-dd", AcceptanceMoney
 * (万元), reportName, reportText}. Departments are those of the departments table.
 */
final class PmsApi {

    private static final String ALL = "所有事业部";

    private PmsApi() {
    }

    static void register(Backend b) {
        b.open(Backend.PMS, "/api/projectHumanPower/GetHrmProjectPlan", PmsApi::hrmProjectPlan);
        b.open(Backend.PMS, "/api/projectHumanPower/GetOneProjectPlanDetail", PmsApi::oneProjectPlanDetail);
        b.open(Backend.PMS, "/api/operation/HavePermissionOrNot", PmsApi::havePermissionOrNot);
        b.open(Backend.PMS, "/api/operation/GetDepartmentAcceptanceInfo", PmsApi::departmentAcceptanceInfo);
        b.open(Backend.PMS, "/api/operation/GetOneMonthAcceptanceDetail", PmsApi::oneMonthAcceptanceDetail);
        b.open(Backend.PMS, "/api/operation/report/*", PmsApi::report);
    }

    private static JsonObject dataList(JsonArray rows) {
        JsonObject out = new JsonObject();
        out.add("DataList", rows);
        return out;
    }

    private static JsonObject planRow(JsonObject plan) {
        JsonObject row = new JsonObject();
        row.addProperty("ProjectCode", Store.str(plan, "ProjectCode"));
        row.addProperty("RoleId", Store.str(plan, "RoleId"));
        row.addProperty("RoleName", Store.str(plan, "RoleName"));
        for (int m = 1; m <= 12; m++) {
            String v = Store.str(plan, "M" + m);
            row.addProperty("M" + m, v.isEmpty() ? "0" : v);
        }
        return row;
    }

    /** Year, QueryEmpId → the employee's plan rows of that year; IsManager when the caller manages the project. */
    static Object hrmProjectPlan(Call c) throws ApiError {
        String year = c.required("Year");
        String empId = c.required("QueryEmpId");
        if (c.store().find("employees", "empId", empId) == null) throw ApiError.userNotExist(empId);
        String caller = c.headerField("EmployeeID");
        JsonArray rows = new JsonArray();
        for (JsonObject plan : c.store().select("pmsHumanPlans",
                p -> year.equals(Store.str(p, "Year")) && empId.equals(Store.str(p, "empId")))) {
            JsonObject project = c.store().find("pmsProjects", "ProjectCode", Store.str(plan, "ProjectCode"));
            JsonObject row = planRow(plan);
            row.addProperty("Cname", Store.str(project, "Cname"));
            row.addProperty("IsManager", !caller.isEmpty() && caller.equals(Store.str(project, "managerEmpId")));
            rows.add(row);
        }
        return dataList(rows);
    }

    /** Year, ProjectCode → one row per person planned on the project that year (Cname = the person's name). */
    static Object oneProjectPlanDetail(Call c) throws ApiError {
        String year = c.required("Year");
        String code = c.required("ProjectCode");
        if (c.store().find("pmsProjects", "ProjectCode", code) == null) throw ApiError.objectNotExist("项目" + code);
        JsonArray rows = new JsonArray();
        for (JsonObject plan : c.store().select("pmsHumanPlans",
                p -> year.equals(Store.str(p, "Year")) && code.equals(Store.str(p, "ProjectCode")))) {
            JsonObject row = planRow(plan);
            JsonObject employee = c.store().find("employees", "empId", Store.str(plan, "empId"));
            row.addProperty("Cname", Store.str(employee, "empLoyeeName"));
            rows.add(row);
        }
        return dataList(rows);
    }

    /**
     * EmployeeID → DepartmentList [{Value}]: holders of authority 20002 see 所有事业部 and every
     * department; other employees their own departments.
     */
    static Object havePermissionOrNot(Call c) throws ApiError {
        String empId = c.required("EmployeeID");
        JsonObject employee = c.store().find("employees", "empId", empId);
        if (employee == null) throw ApiError.userNotExist(empId);
        JsonArray list = new JsonArray();
        if (People.authoritiesOf(c.store(), employee).contains("20002")) {
            list.add(value(ALL));
            for (JsonObject d : c.store().table("departments")) list.add(value(Store.str(d, "departmentName")));
        } else {
            for (String id : Store.strings(employee, "departmentIds")) {
                list.add(value(Store.str(c.store().find("departments", "departmentId", id), "departmentName")));
            }
        }
        JsonObject out = new JsonObject();
        out.add("DepartmentList", list);
        return out;
    }

    private static JsonObject value(String v) {
        JsonObject o = new JsonObject();
        o.addProperty("Value", v);
        return o;
    }

    private static YearMonth month(Call c, String field) throws ApiError {
        String v = c.required(field);
        try {
            return YearMonth.parse(v);
        } catch (DateTimeParseException e) {
            throw ApiError.of("CLIENT_OPERATION_ERROR", field + "格式应为yyyy-MM: " + v);
        }
    }

    /** The department name of a project; "" when unknown. */
    private static String branch(Store store, JsonObject project) {
        return Store.str(store.find("departments", "departmentId", Store.str(project, "departmentId")), "departmentName");
    }

    /** Acceptances of the month in the department ("" or 所有事业部 = all). */
    private static List<JsonObject> accepted(Store store, YearMonth month, String department) {
        boolean all = department == null || department.isEmpty() || ALL.equals(department);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.table("pmsAcceptances")) {
            String date = Store.str(a, "AcceptanceDate");
            if (!date.startsWith(month.toString())) continue;
            JsonObject project = store.find("pmsProjects", "ProjectCode", Store.str(a, "ProjectCode"));
            if (all || department.equals(branch(store, project))) out.add(a);
        }
        return out;
    }

    private static double money(JsonObject a) {
        try {
            return Double.parseDouble(Store.str(a, "AcceptanceMoney"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** StartMonth, EndMonth, Department → one row per month: TotalAcceptanceCount, TotalAcceptanceMoney (万). */
    static Object departmentAcceptanceInfo(Call c) throws ApiError {
        YearMonth start = month(c, "StartMonth");
        YearMonth end = month(c, "EndMonth");
        if (start.isAfter(end)) throw ApiError.of("CLIENT_OPERATION_ERROR", "开始时间必须小于结束时间");
        String department = c.str("Department", "");
        JsonArray rows = new JsonArray();
        for (YearMonth m = start; !m.isAfter(end); m = m.plusMonths(1)) {
            List<JsonObject> list = accepted(c.store(), m, department);
            double sum = 0;
            for (JsonObject a : list) sum += money(a);
            JsonObject row = new JsonObject();
            row.addProperty("Month", m.toString());
            row.addProperty("TotalAcceptanceCount", list.size());
            row.addProperty("TotalAcceptanceMoney", String.valueOf(Math.round(sum * 100) / 100.0));
            rows.add(row);
        }
        JsonObject out = dataList(rows);
        out.addProperty("Title", start + " 至 " + end + " "
                + (department.isEmpty() ? ALL : department) + "验收情况");
        return out;
    }

    /** Month, Department → the month's acceptances with their report URL. */
    static Object oneMonthAcceptanceDetail(Call c) throws ApiError {
        YearMonth m = month(c, "Month");
        JsonArray rows = new JsonArray();
        TreeSet<String> seen = new TreeSet<>();
        for (JsonObject a : accepted(c.store(), m, c.str("Department", ""))) {
            JsonObject project = c.store().find("pmsProjects", "ProjectCode", Store.str(a, "ProjectCode"));
            JsonObject manager = c.store().find("employees", "empId", Store.str(project, "managerEmpId"));
            JsonObject row = new JsonObject();
            row.addProperty("ProjectCode", Store.str(a, "ProjectCode"));
            row.addProperty("Manager", Store.str(manager, "empLoyeeName"));
            row.addProperty("AcceptanceDate", Store.str(a, "AcceptanceDate"));
            row.addProperty("AcceptanceMoney", Store.str(a, "AcceptanceMoney"));
            row.addProperty("Branch", branch(c.store(), project));
            boolean hasReport = !Store.str(a, "reportText").isEmpty() && seen.add(Store.str(a, "id"));
            row.addProperty("ReportUrl", hasReport ? c.url(Backend.PMS, "/api/operation/report/" + Store.str(a, "id")) : "");
            rows.add(row);
        }
        return dataList(rows);
    }

    /** GET report/{id}: the acceptance report file. */
    static Object report(Call c) {
        JsonObject a = c.store().find("pmsAcceptances", "id", c.rest());
        if (a == null || Store.str(a, "reportText").isEmpty()) return Reply.text(404, "报告不存在");
        return Reply.file(Store.str(a, "reportName"), "text/plain;charset=utf-8",
                Store.str(a, "reportText").getBytes(StandardCharsets.UTF_8));
    }
}
