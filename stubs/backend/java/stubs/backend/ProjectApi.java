/*
 * Stand-in for the app's servers (ZPhone .ashx handlers, OA, the Java services on :8085/:9085/:9002,
 * PMS and HiWork), not the real backend: those servers cannot be had, so this small in-memory server
 * answers the app's requests from records loaded from stubs/backend/seed.json.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.backend.Backend.OA_JAVA;

/**
 * Projects and their weekly timeline on the performance service :8085: the active projects
 * (projects[]) and the timeline nodes reported against a project (projectNodes[]).
 */
final class ProjectApi {

    private ProjectApi() {
    }

    static void register(Backend b) {
        b.secured(OA_JAVA, "/performance/lastActiveProjects", ProjectApi::lastActiveProjects);
        b.secured(OA_JAVA, "/performance/projectWeeklyTimeLine", ProjectApi::weeklyTimeLine);
        b.secured(OA_JAVA, "/information/getAllCityList", ProjectApi::cities);
    }

    /**
     * {current, size, status (one or a list), onlyQueryMy "Y", keyWord, city} → ProjectChainBean
     * {workChains}: the projects of those statuses (all when absent or ""), only the caller's (leader, guider or member) for
     * onlyQueryMy "Y", whose code or description holds keyWord, in that city; most recently active first.
     */
    static Object lastActiveProjects(Call c) throws ApiError {
        String empId = Store.str(c.requireUser(), "empId");
        List<String> statuses = new ArrayList<>();
        for (com.google.gson.JsonElement e : c.array("status")) {
            if (!e.getAsString().trim().isEmpty()) statuses.add(e.getAsString().trim());
        }
        boolean mine = "Y".equalsIgnoreCase(c.str("onlyQueryMy", ""));
        String keyWord = c.str("keyWord", "").trim();
        String city = c.str("city", "").trim();
        List<JsonObject> rows = c.store().select("projects", p ->
                (statuses.isEmpty() || statuses.contains(Store.str(p, "status")))
                        && (!mine || empId.equals(Store.str(p, "leader")) || empId.equals(Store.str(p, "guider"))
                        || Store.strings(p, "members").contains(empId))
                        && (keyWord.isEmpty() || Store.str(p, "projectCode").contains(keyWord) || Store.str(p, "desp").contains(keyWord))
                        && (city.isEmpty() || city.equals(Store.str(p, "city"))));
        rows.sort(Comparator.comparing((JsonObject p) -> Store.str(p, "lastActiveTime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject p : pageOf(rows, c.integer("current", 1), c.integer("size", 30))) {
            JsonObject row = new JsonObject();
            for (String f : new String[]{"projectCode", "desp", "leader", "guider", "department", "city", "lastActiveTime"}) {
                row.addProperty(f, Store.str(p, f));
            }
            row.addProperty("leadername", Store.str(c.store().find("employees", "empId", Store.str(p, "leader")), "empLoyeeName"));
            row.addProperty("guidername", Store.str(c.store().find("employees", "empId", Store.str(p, "guider")), "empLoyeeName"));
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("workChains", list);
        return out;
    }

    /**
     * {projectCode, current, size} → WorkNodeGroupBean {DateGroups: [{Date, Nodes}]}: the project's
     * nodes (projectNodes[]) grouped by day, newest day first, `size` days per page.
     */
    static Object weeklyTimeLine(Call c) throws ApiError {
        String code = c.required("projectCode");
        if (c.store().find("projects", "projectCode", code) == null) throw ApiError.objectNotExist("项目 " + code);
        List<JsonObject> nodes = c.store().where("projectNodes", "projectCode", code);
        nodes.sort(Comparator.comparing((JsonObject n) -> Store.str(n, "NodeAddedDttm")).reversed());
        Map<String, JsonArray> byDay = new LinkedHashMap<>();
        for (JsonObject n : nodes) {
            String day = Store.str(n, "NodeAddedDttm");
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            JsonObject node = n.deepCopy();
            node.remove("projectCode");
            JsonObject reporter = People.userOfEmployee(c.store(), Store.str(n, "ReportorID"));
            node.addProperty("ReportorName", Store.str(c.store().find("employees", "empId", Store.str(n, "ReportorID")), "empLoyeeName"));
            node.addProperty("ReportorIcon", Store.str(People.personal(reporter), "picturePath"));
            byDay.computeIfAbsent(day, d -> new JsonArray()).add(node);
        }
        List<JsonObject> groups = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : byDay.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("Date", e.getKey());
            g.add("Nodes", e.getValue());
            groups.add(g);
        }
        JsonArray list = new JsonArray();
        pageOf(groups, c.integer("current", 1), c.integer("size", 30)).forEach(list::add);
        JsonObject out = new JsonObject();
        out.add("DateGroups", list);
        return out;
    }

    /** → CitiesBean {Cities: [{CityID, CityName}]}. */
    static Object cities(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject city : c.store().table("cities")) list.add(city.deepCopy());
        JsonObject out = new JsonObject();
        out.add("Cities", list);
        return out;
    }

    static List<JsonObject> pageOf(List<JsonObject> rows, int pageNum, int pageSize) {
        int size = Math.max(pageSize, 1);
        int from = (Math.max(pageNum, 1) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }
}
