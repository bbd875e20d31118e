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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The sales weekly report (:8085/performance/salesWeeklyReport*, multipart inJsonData with hiToken)
 * and the sales-team analysis (:9002/sales3/opportunity/analysis). Records: salesWeeklyReports
 * {wrid, empid, week "yyyy-w", opportunities [{opportunity, customer, summary, plan, plantimeSum}]};
 * saleOpportunities {id, name, department_id, created_by, state, team [{user_code, role}]} where role
 * is SALES_PERSON, SALES_PERSON_BEFORE or SALES_CARRY_PERSON and state CLOSED means closed.
 */
final class SalesReportApi {

    private SalesReportApi() {
    }

    static void register(Backend b) {
        b.secured(Backend.OA_JAVA, "/performance/salesWeeklyReport", c -> report(c, false));
        b.secured(Backend.OA_JAVA, "/performance/salesWeeklyReportAsEmployeeView", c -> report(c, true));
        b.secured(Backend.OA_JAVA, "/performance/salesWeeklyReportExport", SalesReportApi::export);
        b.secured(Backend.OA_JAVA, "/performance/salesWeeklyReportAuthors", SalesReportApi::authors);
        b.secured(Backend.SALES, "/sales3/opportunity/analysis", SalesReportApi::analysis);
    }

    private static String name(Store store, String empId) {
        return Store.str(store.find("employees", "empId", empId), "empLoyeeName");
    }

    private static String department(Store store, String empId) {
        JsonObject e = store.find("employees", "empId", empId);
        List<String> ids = Store.strings(e, "departmentIds");
        return ids.isEmpty() ? "" : Store.str(store.find("departments", "departmentId", ids.get(0)), "departmentName");
    }

    /** "2026-7" and "2026-07" are the same week. */
    private static String week(String s) {
        String[] p = s.trim().split("-");
        if (p.length != 2) return s.trim();
        try {
            return Integer.parseInt(p[0]) + "-" + Integer.parseInt(p[1]);
        } catch (NumberFormatException e) {
            return s.trim();
        }
    }

    private static int weekOrder(String w) {
        String[] p = week(w).split("-");
        try {
            return Integer.parseInt(p[0]) * 100 + Integer.parseInt(p[1]);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The asked weeks; none asked = the latest week that has reports. */
    private static List<String> weeks(Call c) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : c.array("weeks")) if (!e.getAsString().trim().isEmpty()) out.add(week(e.getAsString()));
        if (out.isEmpty()) {
            String latest = null;
            for (JsonObject r : c.store().table("salesWeeklyReports")) {
                String w = week(Store.str(r, "week"));
                if (latest == null || weekOrder(w) > weekOrder(latest)) latest = w;
            }
            if (latest != null) out.add(latest);
        }
        return out;
    }

    private static List<JsonObject> reports(Call c, List<String> weeks) {
        List<String> employees = new ArrayList<>();
        for (JsonElement e : c.array("employees")) if (!e.getAsString().trim().isEmpty()) employees.add(e.getAsString().trim());
        return c.store().select("salesWeeklyReports", r -> weeks.contains(week(Store.str(r, "week")))
                && (employees.isEmpty() || employees.contains(Store.str(r, "empid"))));
    }

    private static JsonArray opportunities(JsonObject report) {
        JsonElement e = report.get("opportunities");
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** By opportunity (one row per opportunity line, rowSpan on an employee's first row) or by employee. */
    static Object report(Call c, boolean byEmployee) {
        Store store = c.store();
        List<String> weeks = weeks(c);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject r : reports(c, weeks)) {
            String empId = Store.str(r, "empid");
            if (byEmployee) {
                JsonObject row = new JsonObject();
                row.addProperty("empid", empId);
                row.addProperty("ename", name(store, empId));
                row.addProperty("department", department(store, empId));
                row.addProperty("photo", "");
                row.addProperty("wrid", Store.str(r, "wrid"));
                row.addProperty("weekno", weekOrder(Store.str(r, "week")) % 100);
                JsonArray ops = new JsonArray();
                for (JsonElement o : opportunities(r)) ops.add(line(store, empId, o.getAsJsonObject(), 0));
                row.add("opportunities", ops);
                all.add(row);
            } else {
                JsonArray ops = opportunities(r);
                for (int i = 0; i < ops.size(); i++) {
                    all.add(line(store, empId, ops.get(i).getAsJsonObject(), i == 0 ? ops.size() : 0));
                }
            }
        }
        int pageSize = Math.max(1, c.integer("pageSize", 20));
        int page = Math.max(1, c.integer("currentPage", 1));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) records.add(all.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("total", all.size());
        out.addProperty("pageSize", pageSize);
        out.addProperty("currentPage", page);
        out.add("weeks", Store.array(weeks));
        out.add("records", records);
        return out;
    }

    private static JsonObject line(Store store, String empId, JsonObject o, int rowSpan) {
        JsonObject row = o.deepCopy();
        row.addProperty("empid", empId);
        row.addProperty("ename", name(store, empId));
        row.addProperty("rowSpan", rowSpan);
        return row;
    }

    /** weeks, employees, email → the report table is mailed to email. */
    static Object export(Call c) throws ApiError {
        String email = c.required("email");
        List<String> weeks = weeks(c);
        List<JsonObject> reports = reports(c, weeks);
        if (reports.isEmpty()) throw ApiError.objectNotExist(String.join(",", weeks) + "的销售周报");
        StringBuilder text = new StringBuilder("员工\t商机\t客户\t本周总结\t下周计划\t计划工时\n");
        for (JsonObject r : reports) {
            for (JsonElement e : opportunities(r)) {
                JsonObject o = e.getAsJsonObject();
                text.append(name(c.store(), Store.str(r, "empid"))).append('\t').append(Store.str(o, "opportunity"))
                        .append('\t').append(Store.str(o, "customer")).append('\t').append(Store.str(o, "summary"))
                        .append('\t').append(Store.str(o, "plan")).append('\t').append(Store.str(o, "plantimeSum")).append('\n');
            }
        }
        c.store().mail(email, "销售周报 " + String.join(",", weeks), text.toString());
        return new JsonObject();
    }

    /** Contacts: the employees who have written a sales weekly report. */
    static Object authors(Call c) {
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        for (JsonObject r : c.store().table("salesWeeklyReports")) {
            String empId = Store.str(r, "empid");
            JsonObject e = c.store().find("employees", "empId", empId);
            if (e == null || byId.containsKey(empId)) continue;
            JsonObject contact = new JsonObject();
            contact.addProperty("EmployeeID", empId);
            contact.addProperty("EmployeeName", Store.str(e, "empLoyeeName"));
            contact.addProperty("NameFirstWord", "");
            contact.addProperty("DeptName", department(c.store(), empId));
            contact.addProperty("Phone", Store.str(e, "phone"));
            contact.addProperty("Email", Store.str(e, "email"));
            contact.addProperty("WeChat", Store.str(e, "weChat"));
            byId.put(empId, contact);
        }
        JsonArray list = new JsonArray();
        byId.values().forEach(list::add);
        JsonObject out = new JsonObject();
        out.add("Contacts", list);
        return out;
    }

    /** DataMap: total/doing/closed opportunities per department and per team member of each sales role. */
    static Object analysis(Call c) {
        Store store = c.store();
        Map<String, Map<String, int[]>> groups = new LinkedHashMap<>();
        String[] keys = {"department", "SALES_PERSON", "SALES_PERSON_BEFORE", "SALES_CARRY_PERSON"};
        for (String k : keys) groups.put(k, new LinkedHashMap<>());
        for (JsonObject o : store.table("saleOpportunities")) {
            boolean closed = "CLOSED".equalsIgnoreCase(Store.str(o, "state"));
            count(groups.get("department"), Store.str(o, "department_id"), closed);
            JsonElement team = o.get("team");
            if (team == null || !team.isJsonArray()) continue;
            for (JsonElement m : team.getAsJsonArray()) {
                Map<String, int[]> g = groups.get(Store.str(m.getAsJsonObject(), "role"));
                if (g != null) count(g, Store.str(m.getAsJsonObject(), "user_code"), closed);
            }
        }
        JsonObject dataMap = new JsonObject();
        for (String k : keys) {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, int[]> e : groups.get(k).entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("id", e.getKey());
                row.addProperty("name", k.equals("department")
                        ? Store.str(store.find("departments", "departmentId", e.getKey()), "departmentName")
                        : name(store, e.getKey()));
                row.addProperty("total", e.getValue()[0]);
                row.addProperty("doing", e.getValue()[1]);
                row.addProperty("closed", e.getValue()[2]);
                list.add(row);
            }
            dataMap.add(k, list);
        }
        JsonObject out = new JsonObject();
        out.add("DataMap", dataMap);
        return out;
    }

    private static void count(Map<String, int[]> group, String id, boolean closed) {
        if (id.isEmpty()) return;
        int[] n = group.computeIfAbsent(id, k -> new int[3]);
        n[0]++;
        n[closed ? 2 : 1]++;
    }
}
