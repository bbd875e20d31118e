/*
 * Stand-in for the app's servers (ZPhone .ashx handlers, OA, the Java services on :8085/:9085/:9002,
 * PMS and HiWork), not the real backend: those servers cannot be had, so this small in-memory server
 * answers the app's requests from records loaded from stubs/backend/seed.json.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.backend.Backend.OA_JAVA;

/**
 * Performance on :8085/performance: monthly assessment of the people one leads
 * (reportLines), the monthly summary, its snapshots and exports, and the statistics the charts show.
 * <p>
 * Records: assessments {assessDetailId, month "yyyy-MM", empId, assessorId, score, administrationScore,
 * created}; assessMonths {month, forced} (a month opens for scoring once it has ended, until the 10th
 * of the next month, or when forced); employeeSummaries (UserScoreBean.RecordsBean rows, made by
 * genEmployeeSummary); assessSnapshots {id, month, version, created, records}. A person's score for a
 * month is the summary's totalScore when the month was summarised, else the leader's assessment score.
 * Evaluated weekly entries (dailySheets, see WeekReportApi) count in the month their week starts.
 */
final class ScoreApi {

    private static final String P = "/performance/";
    private static final double ACCESSOR_RATE = 0.6;
    private static final double ADMINISTRATION_RATE = 1.0;

    private ScoreApi() {
    }

    static void register(Backend b) {
        b.secured(OA_JAVA, P + "getAssessInfo", ScoreApi::assessInfo);
        b.secured(OA_JAVA, P + "assessBatch", ScoreApi::assessBatch);
        b.secured(OA_JAVA, P + "assess", ScoreApi::assessOne);
        b.secured(OA_JAVA, P + "getSummaryPage", ScoreApi::summaryPage);
        b.secured(OA_JAVA, P + "genEmployeeSummary", ScoreApi::genSummary);
        b.secured(OA_JAVA, P + "assessForcesFlag", ScoreApi::force);
        b.secured(OA_JAVA, P + "createAssessSnapshot", ScoreApi::createSnapshot);
        b.secured(OA_JAVA, P + "getAssessSnapshots", ScoreApi::snapshots);
        b.secured(OA_JAVA, P + "exportAssessSnapshot", ScoreApi::exportSnapshot);
        b.secured(OA_JAVA, P + "exportSummaries", ScoreApi::exportSummaries);
        b.secured(OA_JAVA, P + "getEmpCountAndAvgScore", ScoreApi::countAndAverage);
        b.secured(OA_JAVA, P + "getScoreGroupByDepartment", ScoreApi::byBusiness);
        b.secured(OA_JAVA, P + "getBusinessList", ScoreApi::businessList);
        b.secured(OA_JAVA, P + "getBranchDepartmentScore", ScoreApi::byDepartment);
        b.secured(OA_JAVA, P + "getEmpScore", ScoreApi::byEmployee);
        b.secured(OA_JAVA, P + "getPersonalAssess", ScoreApi::personalAssess);
        b.secured(OA_JAVA, P + "getSixMonthBusinessPerformance", c -> trend(c, "business"));
        b.secured(OA_JAVA, P + "getSixMonthDepartmentPerformance", c -> trend(c, "department"));
        b.secured(OA_JAVA, P + "getSixMonthOneEmpPerformance", c -> trend(c, "beVisitedId"));
        b.secured(OA_JAVA, P + "getBusinessAndDepartmentList", ScoreApi::businessTree);
        b.secured(OA_JAVA, P + "getPersonalDailySheets", ScoreApi::dailySheets);
    }

    // ---------------------------------------------------------------- monthly evaluation

    /** {month} → UserEvaluationBean for the caller as assessor of the people who report to them. */
    static Object assessInfo(Call c) throws ApiError {
        String month = month(c.required("month"));
        String me = empId(c);
        List<String> team = team(c.store(), me);
        boolean open = open(c.store(), month);
        JsonArray infos = new JsonArray();
        JsonArray assessed = new JsonArray();
        double used = 0;
        for (String emp : team) {
            JsonObject a = assessment(c.store(), month, emp);
            Map<String, Double> hours = hoursByEvaluation(c.store(), emp, month);
            JsonObject o = new JsonObject();
            o.addProperty("assessDetailId", Store.str(a, "assessDetailId"));
            o.addProperty("empId", emp);
            o.addProperty("empName", name(c.store(), emp));
            o.addProperty("empPhoto", "");
            if (a != null) {
                o.addProperty("score", Store.str(a, "score"));
                o.addProperty("administrationScore", Store.str(a, "administrationScore"));
                used += WeekReportApi.parse(Store.str(a, "score"));
                JsonObject done = new JsonObject();
                done.addProperty("empId", emp);
                done.addProperty("empName", name(c.store(), emp));
                done.addProperty("score", Store.str(a, "score"));
                assessed.add(done);
            }
            double total = 0;
            String[] letters = {"A", "B", "C", "D", "E", "F"};
            for (int i = 0; i < letters.length; i++) {
                double h = hours.get(WeekReportApi.EVALUATIONS.get(i));
                o.addProperty("weeklyHour" + letters[i], WeekReportApi.fmt(h));
                total += h;
            }
            o.addProperty("weeklyHourTotal", WeekReportApi.fmt(total));
            o.addProperty("weeklyScoreTotal", WeekReportApi.fmt(hours.get("score")));
            o.addProperty("assessable", a == null ? "Y" : "N");
            o.addProperty("canAssessable", a == null);
            infos.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("month", month);
        out.addProperty("assessorId", me);
        out.addProperty("scoreable", open && !team.isEmpty() ? "Y" : "N");
        out.addProperty("canScore", open && !team.isEmpty());
        out.addProperty("scorePool", WeekReportApi.fmt(100.0 * team.size()));
        out.addProperty("scorePoolUsed", WeekReportApi.fmt(used));
        out.add("assessedEmployeeList", assessed);
        out.add("assessEmployeeInfoList", infos);
        return out;
    }

    /** {month, assessorId, assessDetails: [{empId, score, administrationScore, ...}]} → saves them all. */
    static Object assessBatch(Call c) throws ApiError {
        String month = month(c.required("month"));
        String me = empId(c);
        if (!me.equals(c.required("assessorId"))) throw ApiError.noAuthority("assessorId " + c.str("assessorId"));
        JsonArray details = c.array("assessDetails");
        if (details.size() == 0) throw ApiError.fieldEmpty("assessDetails");
        List<String> team = team(c.store(), me);
        double sum = 0;
        for (JsonElement e : details) {
            JsonObject d = e.getAsJsonObject();
            sum += check(c.store(), month, me, team, Store.str(d, "empId"), Store.str(d, "score"),
                    Store.str(d, "administrationScore"));
        }
        for (JsonObject a : c.store().where("assessments", "month", month)) {
            if (me.equals(Store.str(a, "assessorId"))) sum += WeekReportApi.parse(Store.str(a, "score"));
        }
        if (sum > 100.0 * team.size()) {
            throw ApiError.of("SCORE_POOL_EXCEEDED", "评分总和" + WeekReportApi.fmt(sum) + "超出分数池" + (100 * team.size()));
        }
        for (JsonElement e : details) {
            JsonObject d = e.getAsJsonObject();
            save(c.store(), month, me, Store.str(d, "empId"), Store.str(d, "score"), Store.str(d, "administrationScore"));
        }
        return new JsonObject();
    }

    /** {month, empId, score, administrationScore} → one assessment. */
    static Object assessOne(Call c) throws ApiError {
        String month = month(c.required("month"));
        String me = empId(c);
        String emp = c.required("empId");
        String score = c.required("score");
        String admin = c.required("administrationScore");
        List<String> team = team(c.store(), me);
        double sum = check(c.store(), month, me, team, emp, score, admin);
        for (JsonObject a : c.store().where("assessments", "month", month)) {
            if (me.equals(Store.str(a, "assessorId"))) sum += WeekReportApi.parse(Store.str(a, "score"));
        }
        if (sum > 100.0 * team.size()) throw ApiError.of("SCORE_POOL_EXCEEDED", "评分总和超出分数池");
        save(c.store(), month, me, emp, score, admin);
        return new JsonObject();
    }

    private static double check(Store store, String month, String me, List<String> team, String emp, String score,
                                String admin) throws ApiError {
        if (!open(store, month)) throw ApiError.known("STATE_NOT_ALLOWED", month + "尚未开始考核");
        if (!team.contains(emp)) throw ApiError.noAuthority("员工 " + emp + " 不由您考评");
        if (assessment(store, month, emp) != null) throw ApiError.known("STATE_NOT_ALLOWED", name(store, emp) + "本月已评分");
        double s;
        double a;
        try {
            s = Double.parseDouble(score);
            a = Double.parseDouble(admin);
        } catch (NumberFormatException | NullPointerException e) {
            throw ApiError.of("SCORE_FORMAT_ERROR", "分数必须是数字");
        }
        if (s < 0 || s > 120) throw ApiError.of("SCORE_RANGE_ERROR", "绩效分应在0到120之间");
        if (a < 0 || a > 40 || a != Math.rint(a)) throw ApiError.of("SCORE_RANGE_ERROR", "行政分应为0到40的整数");
        return s;
    }

    private static void save(Store store, String month, String me, String emp, String score, String admin) {
        JsonObject a = new JsonObject();
        a.addProperty("assessDetailId", store.nextId("assessments", "assessDetailId"));
        a.addProperty("month", month);
        a.addProperty("empId", emp);
        a.addProperty("assessorId", me);
        a.addProperty("score", score);
        a.addProperty("administrationScore", admin);
        a.addProperty("created", Store.now());
        store.insert("assessments", a);
    }

    // ---------------------------------------------------------------- monthly summary

    /** {month, empIdOrName, currentPage, pageSize, status?} → UserScoreBean of the summarised month. */
    static Object summaryPage(Call c) throws ApiError {
        String month = month(c.required("month"));
        admin(c);
        String key = c.str("empIdOrName", "").trim();
        String status = c.str("status", "");
        int page = Math.max(1, c.integer("currentPage", 1));
        int size = Math.max(1, c.integer("pageSize", 20));
        List<JsonObject> rows = c.store().select("employeeSummaries", r -> month.equals(Store.str(r, "month"))
                && (key.isEmpty() || Store.str(r, "empId").contains(key) || Store.str(r, "empName").contains(key))
                && (status.isEmpty() || status.equals(Store.str(r, "status"))));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) records.add(rows.get(i).deepCopy());
        JsonObject out = new JsonObject();
        out.addProperty("total", rows.size());
        out.addProperty("size", size);
        out.addProperty("current", page);
        out.addProperty("pages", (rows.size() + size - 1) / size);
        out.add("records", records);
        return out;
    }

    /**
     * {month} → (re)computes the month's summary of everyone who is assessed: totalScore =
     * accessorScore × 0.6 + administration score × 1.0 + reportDisciplineScore (−2 per week report
     * not approved of the weeks starting in the month) + leaveDisciplineScore (−1 per 8 hours of
     * entries evaluated 有待改善 or 不合格).
     */
    static Object genSummary(Call c) throws ApiError {
        String month = month(c.required("month"));
        String me = admin(c);
        c.store().delete("employeeSummaries", "month", month);
        boolean open = open(c.store(), month);
        int weeks = mondays(month);
        for (JsonObject line : c.store().table("reportLines")) {
            String emp = Store.str(line, "empId");
            JsonObject a = assessment(c.store(), month, emp);
            int approved = c.store().select("weekReports", r -> emp.equals(Store.str(r, "EmpId"))
                    && "Approved".equals(Store.str(r, "Status"))
                    && Store.str(r, "TimeFrame").startsWith(month)).size();
            Map<String, Double> hours = hoursByEvaluation(c.store(), emp, month);
            double score = a == null ? 0 : WeekReportApi.parse(Store.str(a, "score"));
            double adminScore = a == null ? 0 : WeekReportApi.parse(Store.str(a, "administrationScore"));
            double report = -2.0 * Math.max(0, weeks - approved);
            double leave = -Math.floor((hours.get("有待改善") + hours.get("不合格")) / 8.0);
            JsonObject r = new JsonObject();
            r.addProperty("month", month);
            r.addProperty("empId", emp);
            r.addProperty("empName", name(c.store(), emp));
            r.addProperty("accessorScore", score);
            r.addProperty("accessorAdministrationScore", adminScore);
            r.addProperty("accessorRate", ACCESSOR_RATE);
            r.addProperty("administrationRate", ADMINISTRATION_RATE);
            r.addProperty("requiredWeekReportQty", weeks);
            r.addProperty("approvedWeekReportQty", approved);
            r.addProperty("reportDisciplineScore", report);
            r.addProperty("leaveDisciplineScore", leave);
            r.addProperty("totalScore", Math.round((score * ACCESSOR_RATE + adminScore * ADMINISTRATION_RATE + report + leave) * 100) / 100.0);
            String leader = Store.str(line, "leaderId");
            r.addProperty("status", a != null ? "Assessed" : open ? "Assessing" : "NoAssess");
            r.addProperty("statusMemo", a != null ? "已由" + name(c.store(), Store.str(a, "assessorId")) + "评分"
                    : open ? "待" + name(c.store(), leader) + "评分" : "考核未开始");
            r.addProperty("created", Store.now());
            r.addProperty("createdBy", me);
            c.store().insert("employeeSummaries", r);
        }
        return new JsonObject();
    }

    /** {month} → opens the month for scoring now. */
    static Object force(Call c) throws ApiError {
        String month = month(c.required("month"));
        admin(c);
        JsonObject m = c.store().find("assessMonths", "month", month);
        if (m == null) {
            m = new JsonObject();
            m.addProperty("month", month);
            c.store().insert("assessMonths", m);
        }
        m.addProperty("forced", true);
        m.addProperty("forcedAt", Store.now());
        return new JsonObject();
    }

    /** {month} → a numbered copy of the month's summary. */
    static Object createSnapshot(Call c) throws ApiError {
        String month = month(c.required("month"));
        String me = admin(c);
        List<JsonObject> rows = c.store().where("employeeSummaries", "month", month);
        if (rows.isEmpty()) throw ApiError.of("SUMMARY_EMPTY", month + "还没有计算绩效分，请先计算");
        JsonArray records = new JsonArray();
        for (JsonObject r : rows) records.add(r.deepCopy());
        JsonObject s = new JsonObject();
        s.addProperty("id", c.store().nextId("assessSnapshots", "id"));
        s.addProperty("month", month);
        s.addProperty("version", c.store().where("assessSnapshots", "month", month).size() + 1);
        s.addProperty("created", Store.now());
        s.addProperty("createdBy", me);
        s.add("records", records);
        c.store().insert("assessSnapshots", s);
        return new JsonObject();
    }

    /** {month} → [ScoreVersionBean {id, version, created}]. */
    static Object snapshots(Call c) throws ApiError {
        String month = month(c.required("month"));
        admin(c);
        JsonArray out = new JsonArray();
        for (JsonObject s : c.store().where("assessSnapshots", "month", month)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(s, "id"));
            o.addProperty("version", s.get("version").getAsInt());
            o.addProperty("created", Store.str(s, "created"));
            out.add(o);
        }
        return out;
    }

    /** {snapshotId, email} → mails the snapshot as CSV text. */
    static Object exportSnapshot(Call c) throws ApiError {
        admin(c);
        JsonObject s = c.store().find("assessSnapshots", "id", c.required("snapshotId"));
        if (s == null) throw ApiError.objectNotExist("历史版本 " + c.str("snapshotId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray("records")) rows.add(e.getAsJsonObject());
        c.store().mail(c.required("email"), Store.str(s, "month") + " 月度绩效 V" + Store.str(s, "version"), csv(rows));
        return new JsonObject();
    }

    /** {month, empIdOrName, email} → mails the month's summary (as the search filters it) as CSV text. */
    static Object exportSummaries(Call c) throws ApiError {
        String month = month(c.required("month"));
        admin(c);
        String email = c.required("email");
        String key = c.str("empIdOrName", "").trim();
        List<JsonObject> rows = c.store().select("employeeSummaries", r -> month.equals(Store.str(r, "month"))
                && (key.isEmpty() || Store.str(r, "empId").contains(key) || Store.str(r, "empName").contains(key)));
        if (rows.isEmpty()) throw ApiError.of("SUMMARY_EMPTY", month + "没有可导出的绩效数据");
        c.store().mail(email, month + " 月度绩效", csv(rows));
        return new JsonObject();
    }

    private static String csv(List<JsonObject> rows) {
        StringBuilder sb = new StringBuilder("工号,姓名,绩效分,行政分,周报应交,周报已批,周报纪律分,请假纪律分,总分,状态\n");
        for (JsonObject r : rows) {
            sb.append(String.join(",", Store.str(r, "empId"), Store.str(r, "empName"), Store.str(r, "accessorScore"),
                    Store.str(r, "accessorAdministrationScore"), Store.str(r, "requiredWeekReportQty"),
                    Store.str(r, "approvedWeekReportQty"), Store.str(r, "reportDisciplineScore"),
                    Store.str(r, "leaveDisciplineScore"), Store.str(r, "totalScore"), Store.str(r, "status"))).append('\n');
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- statistics

    /** {date} → {date, totalAvgScore, totalPeople} of the month (empty date: the latest scored month). */
    static Object countAndAverage(Call c) throws ApiError {
        String month = monthOrLatest(c, c.str("date", ""));
        List<Double> scores = new ArrayList<>();
        for (JsonObject e : c.store().table("employees")) {
            Double s = score(c.store(), Store.str(e, "empId"), month);
            if (s != null) scores.add(s);
        }
        JsonObject out = new JsonObject();
        out.addProperty("date", month);
        out.addProperty("totalAvgScore", scores.isEmpty() ? "0" : two(avg(scores)));
        out.addProperty("totalPeople", String.valueOf(scores.size()));
        return out;
    }

    /** {date} → the average score of each business unit: {date, wrmodel: [{name, score, month}]}. */
    static Object byBusiness(Call c) throws ApiError {
        String month = monthOrLatest(c, c.str("date", ""));
        JsonArray out = new JsonArray();
        for (JsonObject b : businesses(c.store())) {
            Double s = average(c.store(), under(c.store(), Store.str(b, "departmentId")), month);
            if (s != null) out.add(row(Store.str(b, "departmentName"), "", month, s));
        }
        return withDate(month, out);
    }

    /** {} → {wrmodel: [{business}]}. */
    static Object businessList(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject b : businesses(c.store())) {
            JsonObject o = new JsonObject();
            o.addProperty("business", Store.str(b, "departmentName"));
            out.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("wrmodel", out);
        return body;
    }

    /** {date, business} → the average score of each department of the business unit. */
    static Object byDepartment(Call c) throws ApiError {
        String month = monthOrLatest(c, c.str("date", ""));
        JsonObject business = department(c.store(), c.required("business"));
        JsonArray out = new JsonArray();
        for (String id : under(c.store(), Store.str(business, "departmentId"))) {
            Double s = average(c.store(), List.of(id), month);
            if (s != null) out.add(row(name(c.store().find("departments", "departmentId", id)), "", month, s));
        }
        return withDate(month, out);
    }

    /** {date, department} → the score of each member of the department. */
    static Object byEmployee(Call c) throws ApiError {
        String month = monthOrLatest(c, c.str("date", ""));
        JsonObject dept = department(c.store(), c.required("department"));
        JsonArray out = new JsonArray();
        for (JsonObject e : members(c.store(), List.of(Store.str(dept, "departmentId")))) {
            Double s = score(c.store(), Store.str(e, "empId"), month);
            if (s != null) out.add(row(Store.str(e, "empLoyeeName"), Store.str(e, "empId"), month, s));
        }
        return withDate(month, out);
    }

    /** {date, beVisitedId} → how many of the person's weekly entries got each evaluation in the month. */
    static Object personalAssess(Call c) throws ApiError {
        String emp = c.required("beVisitedId");
        String date = c.str("date", "");
        String month = date.isEmpty() ? latestSheetMonth(c.store(), emp) : month(date);
        JsonArray out = new JsonArray();
        if (month != null) {
            for (String ev : WeekReportApi.EVALUATIONS) {
                int n = 0;
                for (JsonObject s : evaluatedSheets(c.store(), emp, month)) if (ev.equals(Store.str(s, "Evaluate"))) n++;
                JsonObject o = new JsonObject();
                o.addProperty("assess", ev);
                o.addProperty("count", n);
                out.add(o);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("date", month == null ? date : month);
        body.add("wrmodel", out);
        return body;
    }

    /** {startDate, endDate (yyyy-MM), business | department | beVisitedId} → the monthly scores in the range. */
    static Object trend(Call c, String key) throws ApiError {
        YearMonth start = YearMonth.parse(month(c.required("startDate")));
        YearMonth end = YearMonth.parse(month(c.required("endDate")));
        if (start.isAfter(end)) throw ApiError.of("DATE_RANGE_ERROR", "开始月份不能晚于结束月份");
        String subject = c.required(key);
        JsonArray out = new JsonArray();
        for (YearMonth m = start; !m.isAfter(end); m = m.plusMonths(1)) {
            String month = m.toString();
            Double s;
            if (key.equals("beVisitedId")) {
                s = score(c.store(), subject, month);
            } else {
                JsonObject d = department(c.store(), subject);
                String id = Store.str(d, "departmentId");
                s = average(c.store(), key.equals("business") ? under(c.store(), id) : List.of(id), month);
            }
            if (s != null) out.add(row(subject, key.equals("beVisitedId") ? subject : "", month, s));
        }
        JsonObject body = new JsonObject();
        body.add("wrmodel", out);
        return body;
    }

    /** {} → DepartmentBean: each business unit with its departments. */
    static Object businessTree(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject b : businesses(c.store())) {
            JsonObject o = new JsonObject();
            o.addProperty("business", Store.str(b, "departmentName"));
            JsonArray depts = new JsonArray();
            for (String id : under(c.store(), Store.str(b, "departmentId"))) {
                JsonObject d = new JsonObject();
                d.addProperty("department", name(c.store().find("departments", "departmentId", id)));
                depts.add(d);
            }
            o.add("departments", depts);
            out.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("wrmodel", out);
        return body;
    }

    /** {date, beVisitedId, assess} → the person's entries of the month with that evaluation (all when empty). */
    static Object dailySheets(Call c) throws ApiError {
        String emp = c.required("beVisitedId");
        String date = c.str("date", "");
        String month = date.isEmpty() ? latestSheetMonth(c.store(), emp) : month(date);
        String assess = c.str("assess", "");
        JsonArray out = new JsonArray();
        if (month != null) {
            for (JsonObject s : evaluatedSheets(c.store(), emp, month)) {
                if (assess.isEmpty() || assess.equals(Store.str(s, "Evaluate"))) {
                    out.add(WeekReportApi.sheetBean(c.store(), s));
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("Timesheet", out);
        body.addProperty("Date", month == null ? date : month);
        return body;
    }

    // ---------------------------------------------------------------- helpers

    /** "2026-3-01", "2026-03", "2026-3" → "2026-03". */
    static String month(String text) throws ApiError {
        String[] p = text.trim().split("-");
        try {
            return YearMonth.of(Integer.parseInt(p[0]), Integer.parseInt(p[1])).toString();
        } catch (RuntimeException e) {
            throw ApiError.of("DATE_FORMAT_ERROR", "月份格式不正确: " + text);
        }
    }

    private static String monthOrLatest(Call c, String date) throws ApiError {
        if (!date.isEmpty()) return month(date);
        String latest = null;
        for (JsonObject a : c.store().table("assessments")) {
            String m = Store.str(a, "month");
            if (latest == null || m.compareTo(latest) > 0) latest = m;
        }
        return latest == null ? YearMonth.now().toString() : latest;
    }

    /** Open for scoring: forced, or the month has ended and it is not yet past the 10th of the next. */
    static boolean open(Store store, String month) {
        JsonObject m = store.find("assessMonths", "month", month);
        if (m != null && m.has("forced") && m.get("forced").getAsBoolean()) return true;
        YearMonth ym = YearMonth.parse(month);
        LocalDate today = LocalDate.now();
        return YearMonth.from(today).equals(ym.plusMonths(1)) && today.getDayOfMonth() <= 10;
    }

    private static String empId(Call c) throws ApiError {
        String emp = Store.str(c.requireUser(), "empId");
        if (emp.isEmpty()) throw ApiError.of("NOT_EMPLOYEE", "当前账号未绑定员工");
        return emp;
    }

    /** The caller, who must hold the 月度绩效 authority (10003). */
    private static String admin(Call c) throws ApiError {
        String emp = empId(c);
        JsonObject e = c.store().find("employees", "empId", emp);
        if (!People.authoritiesOf(c.store(), e).contains("10003")) throw ApiError.noAuthority("月度绩效");
        return emp;
    }

    static List<String> team(Store store, String leader) {
        List<String> out = new ArrayList<>();
        for (JsonObject l : store.where("reportLines", "leaderId", leader)) out.add(Store.str(l, "empId"));
        return out;
    }

    private static JsonObject assessment(Store store, String month, String emp) {
        for (JsonObject a : store.where("assessments", "month", month)) {
            if (emp.equals(Store.str(a, "empId"))) return a;
        }
        return null;
    }

    /** The person's score for the month, or null when there is none. */
    private static Double score(Store store, String emp, String month) {
        for (JsonObject r : store.where("employeeSummaries", "month", month)) {
            if (emp.equals(Store.str(r, "empId")) && "Assessed".equals(Store.str(r, "status"))) {
                return r.get("totalScore").getAsDouble();
            }
        }
        JsonObject a = assessment(store, month, emp);
        return a == null ? null : WeekReportApi.parse(Store.str(a, "score"));
    }

    private static Double average(Store store, List<String> deptIds, String month) {
        List<Double> scores = new ArrayList<>();
        for (JsonObject e : members(store, deptIds)) {
            Double s = score(store, Store.str(e, "empId"), month);
            if (s != null) scores.add(s);
        }
        return scores.isEmpty() ? null : avg(scores);
    }

    private static double avg(List<Double> values) {
        double sum = 0;
        for (double v : values) sum += v;
        return sum / values.size();
    }

    /** The business units: the departments right under the top one. */
    private static List<JsonObject> businesses(Store store) {
        return store.select("departments", d -> {
            JsonObject parent = store.find("departments", "departmentId", Store.str(d, "parentId"));
            return parent != null && Store.str(parent, "parentId").isEmpty();
        });
    }

    /** The department and every department below it. */
    private static List<String> under(Store store, String id) {
        List<String> out = new ArrayList<>();
        out.add(id);
        for (int i = 0; i < out.size(); i++) {
            for (JsonObject d : store.where("departments", "parentId", out.get(i))) out.add(Store.str(d, "departmentId"));
        }
        return out;
    }

    private static List<JsonObject> members(Store store, List<String> deptIds) {
        return store.select("employees", e -> {
            for (String d : Store.strings(e, "departmentIds")) if (deptIds.contains(d)) return true;
            return false;
        });
    }

    private static JsonObject department(Store store, String name) throws ApiError {
        JsonObject d = store.find("departments", "departmentName", name);
        if (d == null) throw ApiError.objectNotExist("部门 " + name);
        return d;
    }

    private static String name(JsonObject dept) {
        return Store.str(dept, "departmentName");
    }

    private static String name(Store store, String emp) {
        return Store.str(store.find("employees", "empId", emp), "empLoyeeName");
    }

    /** Evaluated entries of the person whose week starts in the month. */
    private static List<JsonObject> evaluatedSheets(Store store, String emp, String month) {
        return store.select("dailySheets", s -> {
            if (Store.str(s, "Evaluate").isEmpty()) return false;
            JsonObject r = store.find("weekReports", "WrId", Store.str(s, "WrId"));
            return r != null && emp.equals(Store.str(r, "EmpId")) && Store.str(r, "TimeFrame").startsWith(month);
        });
    }

    private static String latestSheetMonth(Store store, String emp) {
        String latest = null;
        for (JsonObject r : store.where("weekReports", "EmpId", emp)) {
            String frame = Store.str(r, "TimeFrame");
            if (frame.length() < 7) continue;
            String m = frame.substring(0, 7);
            boolean evaluated = false;
            for (JsonObject s : store.where("dailySheets", "WrId", Store.str(r, "WrId"))) {
                if (!Store.str(s, "Evaluate").isEmpty()) evaluated = true;
            }
            if (evaluated && (latest == null || m.compareTo(latest) > 0)) latest = m;
        }
        return latest;
    }

    /** Effective hours per evaluation of the month, and "score" = the evaluations weighted 6 (杰出) … 1 (不合格). */
    private static Map<String, Double> hoursByEvaluation(Store store, String emp, String month) {
        Map<String, Double> out = new LinkedHashMap<>();
        for (String ev : WeekReportApi.EVALUATIONS) out.put(ev, 0.0);
        double score = 0;
        for (JsonObject s : evaluatedSheets(store, emp, month)) {
            String ev = Store.str(s, "Evaluate");
            out.put(ev, out.getOrDefault(ev, 0.0) + WeekReportApi.parse(Store.str(s, "EffectiveHour")));
            score += WeekReportApi.EVALUATIONS.size() - WeekReportApi.EVALUATIONS.indexOf(ev);
        }
        out.put("score", score);
        return out;
    }

    /** The weeks of the month: how many Mondays it has. */
    private static int mondays(String month) {
        YearMonth ym = YearMonth.parse(month);
        int n = 0;
        for (int d = 1; d <= ym.lengthOfMonth(); d++) {
            if (ym.atDay(d).getDayOfWeek() == java.time.DayOfWeek.MONDAY) n++;
        }
        return n;
    }

    private static JsonObject row(String name, String empId, String month, double score) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("empId", empId);
        o.addProperty("month", month);
        o.addProperty("score", two(score));
        return o;
    }

    private static JsonObject withDate(String month, JsonArray rows) {
        JsonObject body = new JsonObject();
        body.addProperty("date", month);
        body.add("wrmodel", rows);
        return body;
    }

    private static String two(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }
}
