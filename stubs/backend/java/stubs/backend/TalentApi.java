/*
 * Stand-in for the app's servers (ZPhone .ashx handlers, OA, the Java services on :8085/:9085/:9002,
 * PMS and HiWork), not the real backend: those servers cannot be had, so this small in-memory server
 * answers the app's requests from records loaded from stubs/backend/seed.json.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.backend.Backend.CMP;

/**
 * The talent map (藏龙阁) on :9085: the company address book with ability values, an
 * employee's profile, projects, ability summary (radar), experience and ability details, and the
 * comparison of employees on one ability. Records: abilityTypes {id, name, abilityType,
 * abilityName "a,b,c", standard}, abilityDetails {id, empId, abilityType, abilityDetailName,
 * abilityDetailValue}, honours {empId, honorName, honorTime}, experiences {empId, experienceTime,
 * experienceContent}, employeeProjects {empId, projectId, projectName, projectCode, desp, leader,
 * leadername, department, city, lastActiveTime}. The ability 年资 is the years since the employee's
 * entryDate unless a detail record gives it.
 */
final class TalentApi {

    static final String SENIORITY = "年资";

    private TalentApi() {
    }

    static void register(Backend b) {
        b.secured(CMP, "/cmp/employee/address", TalentApi::address);
        b.secured(CMP, "/cmp/employee/info", TalentApi::info);
        b.secured(CMP, "/performance/employeeProjects", TalentApi::projects);
        b.secured(CMP, "/klg/employee-ability-details-type/downList", TalentApi::downList);
        b.secured(CMP, "/klg/employeeAbilitySummary/getOne", TalentApi::summary);
        b.secured(CMP, "/klg/personExperience/listByEmpExperience", TalentApi::experience);
        b.secured(CMP, "/klg/employee-ability-details/getDetail", TalentApi::details);
        b.secured(CMP, "/klg/employee-ability-details/empCompareDetails", TalentApi::compare);
    }

    /**
     * {sortAbility, abilitynum} → SearchEmployeeBean[] of the caller's company. With sortAbility each
     * carries that ability (abilityDetailName, abilityNumber), those under abilitynum are left out, and
     * the highest come first; without it, all in empId order.
     */
    static Object address(Call c) throws ApiError {
        String companyId = Store.str(People.employeeOf(c.store(), c.requireUser()), "companyId");
        String ability = c.str("sortAbility", "").trim();
        int min = c.integer("abilitynum", -1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : c.store().where("employees", "companyId", companyId)) {
            JsonObject r = searchBean(c.store(), e);
            if (!ability.isEmpty()) {
                double value = value(c.store(), e, ability);
                if (min > 0 && value < min) continue;
                r.addProperty("abilityDetailName", ability);
                r.addProperty("abilityNumber", value);
            }
            rows.add(r);
        }
        if (!ability.isEmpty()) {
            rows.sort(Comparator.comparingDouble((JsonObject r) -> r.get("abilityNumber").getAsDouble()).reversed());
        }
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    /** {id} (empId) → SearchEmployeeBean. */
    static Object info(Call c) throws ApiError {
        return searchBean(c.store(), employee(c, c.required("id")));
    }

    /** {empid} → WorkChainsBean[]: the projects the employee works on. */
    static Object projects(Call c) throws ApiError {
        String empId = employee(c, c.required("empid")).get("empId").getAsString();
        JsonArray out = new JsonArray();
        for (JsonObject p : c.store().where("employeeProjects", "empId", empId)) out.add(p.deepCopy());
        return out;
    }

    /** → DownListBean[] {id, name, abilityType, abilityName}: the ability groups and their abilities. */
    static Object downList(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject t : c.store().table("abilityTypes")) {
            JsonObject r = new JsonObject();
            r.addProperty("id", t.get("id").getAsInt());
            r.addProperty("name", Store.str(t, "name"));
            r.addProperty("abilityType", Store.str(t, "abilityType"));
            r.addProperty("abilityName", Store.str(t, "abilityName"));
            out.add(r);
        }
        return out;
    }

    /**
     * {empId} → AbilityBean: standardAbilityResList has one entry per ability group (nameReferred the
     * group, actualValue the sum of the employee's values in it, value the group's standard);
     * speciality is the employee's strongest ability; resultList the honours.
     */
    static Object summary(Call c) throws ApiError {
        JsonObject e = employee(c, c.required("empId"));
        String empId = Store.str(e, "empId");
        JsonArray list = new JsonArray();
        String best = "";
        double bestValue = 0;
        for (JsonObject t : c.store().table("abilityTypes")) {
            double sum = 0;
            for (String name : Store.str(t, "abilityName").split(",")) {
                double v = value(c.store(), e, name);
                sum += v;
                if (v > bestValue) {
                    bestValue = v;
                    best = name;
                }
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", Store.str(t, "id"));
            a.addProperty("name", Store.str(t, "name"));
            a.addProperty("nameReferred", Store.str(t, "name"));
            a.addProperty("abilityType", Store.str(t, "abilityType"));
            a.addProperty("empId", empId);
            a.addProperty("actualValue", number(sum));
            a.addProperty("value", Store.str(t, "standard"));
            list.add(a);
        }
        JsonArray honours = new JsonArray();
        for (JsonObject h : c.store().where("honours", "empId", empId)) {
            JsonObject r = h.deepCopy();
            r.addProperty("chineseTime", chinese(Store.str(h, "honorTime")));
            honours.add(r);
        }
        JsonObject out = new JsonObject();
        out.addProperty("empId", empId);
        out.addProperty("speciality", best);
        out.addProperty("seniority", number(seniority(e)));
        out.add("standardAbilityResList", list);
        out.add("resultList", honours);
        return out;
    }

    /** {empId} → EmployeeTimeBean[], newest first. */
    static Object experience(Call c) throws ApiError {
        String empId = employee(c, c.required("empId")).get("empId").getAsString();
        List<JsonObject> rows = c.store().where("experiences", "empId", empId);
        rows.sort(Comparator.comparing((JsonObject r) -> Store.str(r, "experienceTime")).reversed());
        JsonArray out = new JsonArray();
        rows.forEach(r -> out.add(r.deepCopy()));
        return out;
    }

    /** {empId, abilityType} → AbilityDetailBean[]: the employee's values in that ability group. */
    static Object details(Call c) throws ApiError {
        JsonObject e = employee(c, c.required("empId"));
        String type = c.required("abilityType");
        JsonObject group = c.store().find("abilityTypes", "abilityType", type);
        if (group == null) throw ApiError.objectNotExist("能力类型 " + type);
        JsonArray out = new JsonArray();
        int i = 0;
        for (String name : Store.str(group, "abilityName").split(",")) {
            JsonObject r = new JsonObject();
            r.addProperty("id", ++i);
            r.addProperty("empId", Store.str(e, "empId"));
            r.addProperty("abilityType", type);
            r.addProperty("abilityDetailName", name);
            r.addProperty("abilityDetailValue", number(value(c.store(), e, name)));
            out.add(r);
        }
        return out;
    }

    /** {abilityDetailName, empId "a,b,…"} → PkData[] {empId, employeeName, abilityDetailName, abilityDetailValue}, highest first. */
    static Object compare(Call c) throws ApiError {
        String ability = c.required("abilityDetailName");
        List<JsonObject> rows = new ArrayList<>();
        for (String id : c.required("empId").split(",")) {
            if (id.trim().isEmpty()) continue;
            JsonObject e = employee(c, id.trim());
            JsonObject r = new JsonObject();
            r.addProperty("empId", Store.str(e, "empId"));
            r.addProperty("employeeName", Store.str(e, "empLoyeeName"));
            r.addProperty("abilityDetailName", ability);
            r.addProperty("abilityDetailValue", number(value(c.store(), e, ability)));
            r.addProperty("abilityType", typeOf(c.store(), ability));
            rows.add(r);
        }
        rows.sort(Comparator.comparingDouble((JsonObject r) -> Double.parseDouble(Store.str(r, "abilityDetailValue"))).reversed());
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject employee(Call c, String empId) throws ApiError {
        JsonObject e = c.store().find("employees", "empId", empId);
        if (e == null) throw ApiError.objectNotExist("员工 " + empId);
        return e;
    }

    /** The employee's value of one ability: its detail record, else (年资) years since entry, else 0. */
    static double value(Store store, JsonObject e, String ability) {
        String empId = Store.str(e, "empId");
        for (JsonObject d : store.where("abilityDetails", "empId", empId)) {
            if (ability.equals(Store.str(d, "abilityDetailName"))) {
                try {
                    return Double.parseDouble(Store.str(d, "abilityDetailValue"));
                } catch (NumberFormatException ignored) {
                    return 0;
                }
            }
        }
        return SENIORITY.equals(ability) ? seniority(e) : 0;
    }

    private static double seniority(JsonObject e) {
        String entry = Store.str(e, "entryDate");
        if (entry.length() < 4) return 0;
        return Math.max(0, LocalDate.now().getYear() - Integer.parseInt(entry.substring(0, 4)));
    }

    private static String typeOf(Store store, String ability) {
        for (JsonObject t : store.table("abilityTypes")) {
            for (String name : Store.str(t, "abilityName").split(",")) {
                if (name.equals(ability)) return Store.str(t, "abilityType");
            }
        }
        return "";
    }

    private static String number(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** 2021-06-30 → 2021年06月 */
    private static String chinese(String date) {
        return date.length() >= 7 ? date.substring(0, 4) + "年" + date.substring(5, 7) + "月" : date;
    }

    /** SearchEmployeeBean: EmployeeBean with departments and personalInfo. */
    static JsonObject searchBean(Store store, JsonObject e) {
        JsonObject r = OrgApi.employeeBean(store, e);
        r.add("departments", People.departmentsOf(store, e));
        JsonObject user = People.userOfEmployee(store, Store.str(e, "empId"));
        JsonObject personal = People.personal(user).deepCopy();
        if (Store.str(personal, "phone").isEmpty()) personal.addProperty("phone", Store.str(e, "phone"));
        if (Store.str(personal, "email").isEmpty()) personal.addProperty("email", Store.str(e, "email"));
        r.add("personalInfo", personal);
        return r;
    }
}
