/*
 * Stand-in for the app's servers (ZPhone .ashx handlers, OA, the Java services on :8085/:9085/:9002,
 * PMS and HiWork), not the real backend: those servers cannot be had, so this small in-memory server
 * answers the app's requests from records loaded from stubs/backend/seed.json.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.backend.Backend.OA;
import static stubs.backend.Backend.OA_JAVA;
import static stubs.backend.Backend.PMS;

/**
 * Weekly reports: the OA handler Api/hiworkweek.ashx (operation = Header.FuncName; the
 * writer is the user of Header.MachineID / EmployeeID), the PMS base-line checks, and the :8085
 * pickers (cities, Zentao tasks).
 * <p>
 * Records: weekReports {WrId, EmpId, TimeFrame "Mon~Sun", Status New|Submit|Approved|Reject,
 * CreateDate, SubmitDate, ApproverId}; dailySheets (the timesheet entries of a report, PascalCase as
 * TimeSheetBean); weekSummaries (the plans, Type 2 = next week); reportLines {empId, leaderId} (who
 * reviews whom); weekModels {empId, Id, Name}; sheetStatuses, weekProjectCodes {Id, Code,
 * BaseLineHours}, weekScenes, cities, zentaoTasks; weekAttachments (uploaded pictures, base64).
 */
final class WeekReportApi {

    static final String HANDLER = "/Api/hiworkweek.ashx";
    static final String ATTACHMENTS = "/Upload/Weekly/";
    static final List<String> EVALUATIONS = Arrays.asList("杰出", "优秀", "高效", "有效", "有待改善", "不合格");
    private static final String[] DAYS = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

    private WeekReportApi() {
    }

    static void register(Backend b) {
        oa(b, "GetWeekReportList", WeekReportApi::list);
        oa(b, "AddWeekReport", WeekReportApi::addReport);
        oa(b, "DeleteWeekReport", WeekReportApi::deleteReport);
        oa(b, "GetWrmodel", WeekReportApi::models);
        oa(b, "SubmitWeek", WeekReportApi::submit);
        oa(b, "GetDaliyList", WeekReportApi::sheets);
        oa(b, "AddDaliy", c -> saveSheet(c, true));
        oa(b, "UpdateDaliy", c -> saveSheet(c, false));
        oa(b, "DeleteDaliy", WeekReportApi::deleteSheet);
        oa(b, "GetWRSummaryList", WeekReportApi::plans);
        oa(b, "AddWRSummary", c -> savePlan(c, true));
        oa(b, "UpdateWRSummary", c -> savePlan(c, false));
        oa(b, "DeleteWRSummary", WeekReportApi::deletePlan);
        oa(b, "GetSheetStatus", c -> listOf(c, "sheetStatuses", "SheetStatus"));
        oa(b, "GetWeekProjectCode", WeekReportApi::projectCodes);
        oa(b, "GetSceneList", c -> listOf(c, "weekScenes", "Scene"));
        oa(b, "ApprovalDaliy", WeekReportApi::approve);
        b.open(OA, ATTACHMENTS + "*", WeekReportApi::attachment);
        b.open(PMS, "/api/projectCost/GetExceedBaseLineInfoWhenSubmit", c -> baseLine(c, false));
        b.open(PMS, "/api/projectCost/GetExceedBaseLineInfo", c -> baseLine(c, true));
        b.secured(OA_JAVA, "/information/getZentaoTasksByEmpid", WeekReportApi::zentaoTasks);
    }

    private static void oa(Backend b, String func, Handler h) {
        b.open(OA, HANDLER + "#" + func, h);
    }

    // ---------------------------------------------------------------- reports

    /** {Type 1 mine open, 2 mine submitted, 3 to review, 4 reviewed; Page, Size, StartDate, EndDate, OrderBy}. */
    static Object list(Call c) throws ApiError {
        String me = empId(c);
        int type = c.integer("Type", 1);
        int page = Math.max(1, c.integer("Page", 1));
        int size = Math.max(1, c.integer("Size", 30));
        String start = c.str("StartDate", "");
        String end = c.str("EndDate", "");
        List<JsonObject> rows = c.store().select("weekReports", r -> inList(r, type, me)
                && (start.isEmpty() || Store.str(r, "CreateDate").compareTo(start) >= 0)
                && (end.isEmpty() || Store.str(r, "CreateDate").compareTo(end) <= 0));
        Comparator<JsonObject> byDate = Comparator.comparing((JsonObject r) -> Store.str(r, "CreateDate")).reversed();
        rows.sort("Empid".equalsIgnoreCase(c.str("OrderBy", ""))
                ? Comparator.comparing((JsonObject r) -> Store.str(r, "EmpId")).thenComparing(byDate) : byDate);
        JsonArray week = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            week.add(weekBean(c.store(), rows.get(i)));
        }
        JsonObject out = new JsonObject();
        out.add("Week", week);
        out.addProperty("isSubmit", c.store().select("weekReports", r -> inList(r, 1, me)).size());
        out.addProperty("isApproval", c.store().select("weekReports", r -> inList(r, 3, me)).size());
        return out;
    }

    private static boolean inList(JsonObject r, int type, String me) {
        String status = Store.str(r, "Status");
        boolean mine = me.equals(Store.str(r, "EmpId"));
        boolean toMe = me.equals(Store.str(r, "ApproverId"));
        switch (type) {
            case 1:
                return mine && (status.equals("New") || status.equals("Reject"));
            case 2:
                return mine && (status.equals("Submit") || status.equals("Approved"));
            case 3:
                return toMe && status.equals("Submit");
            case 4:
                return toMe && (status.equals("Approved") || status.equals("Reject"));
            default:
                return false;
        }
    }

    private static JsonObject weekBean(Store store, JsonObject r) {
        JsonObject w = new JsonObject();
        for (String f : new String[]{"WrId", "EmpId", "TimeFrame", "Status", "CreateDate", "SubmitDate"}) {
            w.addProperty(f, Store.str(r, f));
        }
        JsonObject emp = store.find("employees", "empId", Store.str(r, "EmpId"));
        w.addProperty("Ename", Store.str(emp, "empLoyeeName"));
        JsonObject hours = new JsonObject();
        double total = 0;
        for (String d : DAYS) {
            double h = 0;
            for (JsonObject s : store.where("dailySheets", "WrId", Store.str(r, "WrId"))) h += num(s, d);
            hours.addProperty(d, h);
            total += h;
        }
        hours.addProperty("TotalHour", total);
        w.add("HDailyList", hours);
        return w;
    }

    /** {} → a new report for the current week (Monday to Sunday); one per person and week. */
    static Object addReport(Call c) throws ApiError {
        String me = empId(c);
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        String frame = monday + "~" + monday.plusDays(6);
        if (!c.store().select("weekReports", r -> me.equals(Store.str(r, "EmpId"))
                && frame.equals(Store.str(r, "TimeFrame"))).isEmpty()) {
            throw ApiError.of("WEEK_REPORT_EXISTS", "本周周报已创建，请勿重复新增");
        }
        JsonObject r = new JsonObject();
        r.addProperty("WrId", c.store().nextId("weekReports", "WrId"));
        r.addProperty("EmpId", me);
        r.addProperty("TimeFrame", frame);
        r.addProperty("Status", "New");
        r.addProperty("CreateDate", Store.now());
        r.addProperty("SubmitDate", "");
        r.addProperty("ApproverId", "");
        c.store().insert("weekReports", r);
        return weekBean(c.store(), r);
    }

    /** {Wrid} → the writer deletes an unsubmitted report with its entries and plans. */
    static Object deleteReport(Call c) throws ApiError {
        JsonObject r = ownOpenReport(c, c.required("Wrid"));
        String id = Store.str(r, "WrId");
        c.store().delete("dailySheets", "WrId", id);
        c.store().delete("weekSummaries", "WrId", id);
        c.store().delete("weekReports", "WrId", id);
        return null;
    }

    /** The report kinds the writer may use: {Wrmodel: [{Id, Name}]}. */
    static Object models(Call c) throws ApiError {
        String me = empId(c);
        JsonArray out = new JsonArray();
        for (JsonObject m : c.store().where("weekModels", "empId", me)) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", m.get("Id").getAsInt());
            o.addProperty("Name", Store.str(m, "Name"));
            out.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("Wrmodel", out);
        return body;
    }

    /** {Wrid} → hands the report to the writer's leader; it needs entries and next-week plans. */
    static Object submit(Call c) throws ApiError {
        JsonObject r = ownOpenReport(c, c.required("Wrid"));
        String id = Store.str(r, "WrId");
        List<JsonObject> sheets = c.store().where("dailySheets", "WrId", id);
        if (sheets.isEmpty()) throw ApiError.of("WEEK_SHEET_EMPTY", "周报内容为空，无法提交");
        if (c.store().where("weekSummaries", "WrId", id).isEmpty()) {
            throw ApiError.of("WEEK_PLAN_EMPTY", "计划内容为空，无法提交");
        }
        JsonObject line = c.store().find("reportLines", "empId", Store.str(r, "EmpId"));
        if (line == null || Store.str(line, "leaderId").isEmpty()) {
            throw ApiError.of("NO_LEADER", "未设置直属领导，无法提交周报");
        }
        for (JsonObject s : sheets) {
            if (Store.str(s, "Evaluate").isEmpty()) {
                s.addProperty("Reject", "2");
                s.addProperty("RejectReason", "");
            }
            s.addProperty("HReject", "");
        }
        r.addProperty("Status", "Submit");
        r.addProperty("SubmitDate", Store.now());
        r.addProperty("ApproverId", Store.str(line, "leaderId"));
        return new JsonObject();
    }

    // ---------------------------------------------------------------- entries (timesheets)

    /** {Wrid, Type 1 (the writer) or 2 (the reviewer)} → {Timesheet, Date}. */
    static Object sheets(Call c) throws ApiError {
        String me = empId(c);
        JsonObject r = report(c, c.required("Wrid"));
        boolean reviewer = c.integer("Type", 1) == 2;
        if (reviewer ? !me.equals(Store.str(r, "ApproverId")) : !me.equals(Store.str(r, "EmpId"))) {
            throw ApiError.noAuthority("周报 " + Store.str(r, "WrId"));
        }
        JsonArray out = new JsonArray();
        for (JsonObject s : c.store().where("dailySheets", "WrId", Store.str(r, "WrId"))) {
            out.add(sheetBean(c.store(), s));
        }
        JsonObject body = new JsonObject();
        body.add("Timesheet", out);
        body.addProperty("Date", Store.str(r, "TimeFrame"));
        return body;
    }

    /** A dailySheets row as TimeSheetBean, with the names of its status, scene and task. */
    static JsonObject sheetBean(Store store, JsonObject s) {
        JsonObject o = s.deepCopy();
        o.remove("EmpId");
        o.addProperty("TotalHour", total(s));
        for (String f : new String[]{"WorkChain", "Evaluate", "EffectiveHour", "Reject", "RejectReason", "HReject",
                "Opportunity", "Customer", "City", "JobDesp"}) {
            if (!o.has(f)) o.addProperty(f, "");
        }
        o.addProperty("SheetsName", Store.str(store.find("sheetStatuses", "Id", Store.str(s, "Status")), "Name"));
        o.addProperty("ScName", Store.str(store.find("weekScenes", "Id", Store.str(s, "Scene")), "Name"));
        o.addProperty("RedmiName", Store.str(store.find("zentaoTasks", "id", Store.str(s, "RedmineID")), "name"));
        if (!o.has("Url")) o.add("Url", new JsonArray());
        return o;
    }

    /**
     * AddDaliy {Wrid, ...} / UpdateDaliy {SheetID, ...}: Mold, ProjectCode, Mon..Sun, TaskRate, City,
     * JobDesp, WorkChain, Opportunity, Customer, Scene, RedmineID, Status; pictures or a video under
     * the multipart part "AttachedFile".
     */
    static Object saveSheet(Call c, boolean add) throws ApiError {
        JsonObject s;
        if (add) {
            JsonObject r = ownOpenReport(c, c.required("Wrid"));
            s = new JsonObject();
            s.addProperty("Id", c.store().nextId("dailySheets", "Id"));
            s.addProperty("WrId", Store.str(r, "WrId"));
            s.addProperty("EmpId", Store.str(r, "EmpId"));
        } else {
            s = c.store().find("dailySheets", "Id", c.required("SheetID"));
            if (s == null) throw ApiError.objectNotExist("周报内容 " + c.str("SheetID"));
            ownOpenReport(c, Store.str(s, "WrId"));
            if (!Store.str(s, "Evaluate").isEmpty()) throw ApiError.known("STATE_NOT_ALLOWED", "已评价的内容不能修改");
        }
        String code = c.required("ProjectCode");
        if (c.store().find("weekProjectCodes", "Code", code) == null) throw ApiError.objectNotExist("项目代码 " + code);
        String status = c.required("Status");
        if (c.store().find("sheetStatuses", "Id", status) == null) throw ApiError.of("SHEET_STATUS_ERROR", "请选择状态");
        String city = c.required("City");
        String desc = c.required("JobDesp");
        double total = 0;
        for (String d : DAYS) {
            double h = number(c, d);
            if (h < 0 || h > 24) throw ApiError.of("HOUR_ERROR", "每天工时应在0到24小时之间");
            s.addProperty(d, h);
            total += h;
        }
        if (total <= 0) throw ApiError.of("HOUR_EMPTY", "请填写工时");
        int rate = c.integer("TaskRate", 0);
        if (rate < 0 || rate > 100) throw ApiError.of("TASK_RATE_ERROR", "进度应在0到100之间");
        s.addProperty("Mold", c.integer("Mold", 2));
        s.addProperty("ProjectCode", code);
        s.addProperty("TaskRate", String.valueOf(rate));
        s.addProperty("City", city);
        s.addProperty("JobDesp", desc);
        s.addProperty("WorkChain", c.str("WorkChain", ""));
        s.addProperty("Opportunity", c.str("Opportunity", ""));
        s.addProperty("Customer", c.str("Customer", ""));
        s.addProperty("Scene", c.integer("Scene", 0));
        s.addProperty("RedmineID", c.integer("RedmineID", 0));
        s.addProperty("Status", Integer.parseInt(status));
        if (add) {
            s.addProperty("Evaluate", "");
            s.addProperty("EffectiveHour", "");
            s.addProperty("Reject", "2");
            s.addProperty("RejectReason", "");
            s.addProperty("HReject", "");
        } else if ("1".equals(Store.str(s, "Reject"))) {
            s.addProperty("Reject", "2");
        }
        List<Call.Upload> files = c.files("AttachedFile");
        if (!files.isEmpty()) {
            JsonArray urls = new JsonArray();
            for (Call.Upload f : files) {
                String name = Store.str(s, "Id") + "_" + (urls.size() + 1) + "_" + f.fileName.replaceAll("[^\\w.-]", "_");
                JsonObject a = new JsonObject();
                a.addProperty("name", name);
                a.addProperty("contentType", f.contentType == null ? "application/octet-stream" : f.contentType);
                a.addProperty("data", Base64.getEncoder().encodeToString(f.bytes));
                c.store().delete("weekAttachments", "name", name);
                c.store().insert("weekAttachments", a);
                JsonObject u = new JsonObject();
                u.addProperty("Url", ATTACHMENTS.substring(1) + name);
                urls.add(u);
            }
            s.add("Url", urls);
        }
        if (add) c.store().insert("dailySheets", s);
        return new JsonObject();
    }

    /** GET Upload/Weekly/{name}: an uploaded picture or video. */
    static Object attachment(Call c) {
        JsonObject a = c.store().find("weekAttachments", "name", c.rest());
        if (a == null) return Reply.text(404, "文件不存在: " + c.rest());
        return new Reply(200, Store.str(a, "contentType"), Base64.getDecoder().decode(Store.str(a, "data")));
    }

    /** {SheetId} → the writer removes an entry of an unsubmitted report. */
    static Object deleteSheet(Call c) throws ApiError {
        JsonObject s = c.store().find("dailySheets", "Id", c.required("SheetId"));
        if (s == null) throw ApiError.objectNotExist("周报内容 " + c.str("SheetId"));
        ownOpenReport(c, Store.str(s, "WrId"));
        if (!Store.str(s, "Evaluate").isEmpty()) throw ApiError.known("STATE_NOT_ALLOWED", "已评价的内容不能删除");
        c.store().delete("dailySheets", "Id", Store.str(s, "Id"));
        return new JsonObject();
    }

    /**
     * {ID (one id or several joined by ","), Type 1 evaluate / 2 reject, Evaluate, EffectiveHour,
     * Reason, BatchOrNo} → the reviewer judges entries of a submitted report. A batch evaluation
     * counts each entry's own hours; a rejection sends the report back to its writer; once every
     * entry is evaluated the report is approved.
     */
    static Object approve(Call c) throws ApiError {
        String me = empId(c);
        int type = c.integer("Type", 0);
        boolean batch = c.integer("BatchOrNo", 0) == 1;
        List<JsonObject> sheets = new ArrayList<>();
        for (String id : c.required("ID").split(",")) {
            JsonObject s = c.store().find("dailySheets", "Id", id.trim());
            if (s == null) throw ApiError.objectNotExist("周报内容 " + id);
            JsonObject r = report(c, Store.str(s, "WrId"));
            if (!me.equals(Store.str(r, "ApproverId"))) throw ApiError.noAuthority("周报 " + Store.str(r, "WrId"));
            if (!"Submit".equals(Store.str(r, "Status")) || !Store.str(s, "Evaluate").isEmpty()) {
                throw ApiError.known("STATE_NOT_ALLOWED", "该周报内容已处理");
            }
            sheets.add(s);
        }
        Map<String, JsonObject> reports = new LinkedHashMap<>();
        if (type == 1) {
            String evaluate = c.required("Evaluate");
            if (!EVALUATIONS.contains(evaluate)) throw ApiError.of("EVALUATE_ERROR", "请选择评价结果");
            Double hours = null;
            if (!batch) {
                hours = number(c, "EffectiveHour");
                if (hours < 0 || hours > total(sheets.get(0))) {
                    throw ApiError.of("EFFECTIVE_HOUR_ERROR", "有效工时应在0到" + total(sheets.get(0)) + "小时之间");
                }
            }
            for (JsonObject s : sheets) {
                s.addProperty("Evaluate", evaluate);
                s.addProperty("EffectiveHour", String.valueOf(hours == null ? total(s) : hours));
                s.addProperty("Reject", "0");
                s.addProperty("EvaluateDate", Store.now());
                reports.put(Store.str(s, "WrId"), report(c, Store.str(s, "WrId")));
            }
            for (JsonObject r : reports.values()) {
                boolean all = true;
                for (JsonObject s : c.store().where("dailySheets", "WrId", Store.str(r, "WrId"))) {
                    if (Store.str(s, "Evaluate").isEmpty()) all = false;
                }
                if (all) {
                    r.addProperty("Status", "Approved");
                    r.addProperty("ApproveDate", Store.now());
                }
            }
        } else if (type == 2) {
            String reason = c.required("Reason");
            for (JsonObject s : sheets) {
                s.addProperty("Reject", "1");
                s.addProperty("HReject", "1");
                s.addProperty("RejectReason", reason);
                reports.put(Store.str(s, "WrId"), report(c, Store.str(s, "WrId")));
            }
            for (JsonObject r : reports.values()) {
                r.addProperty("Status", "Reject");
                for (JsonObject s : c.store().where("dailySheets", "WrId", Store.str(r, "WrId"))) {
                    if (!"1".equals(Store.str(s, "HReject"))) s.addProperty("HReject", "0");
                }
            }
        } else {
            throw ApiError.unknownAction("Type " + type);
        }
        return new JsonObject();
    }

    // ---------------------------------------------------------------- plans

    /** {Wrid} → {ThisWeek, NextWeek} (Type 1 / 2). */
    static Object plans(Call c) throws ApiError {
        String me = empId(c);
        JsonObject r = report(c, c.required("Wrid"));
        if (!me.equals(Store.str(r, "EmpId")) && !me.equals(Store.str(r, "ApproverId"))) {
            throw ApiError.noAuthority("周报 " + Store.str(r, "WrId"));
        }
        JsonArray thisWeek = new JsonArray();
        JsonArray nextWeek = new JsonArray();
        for (JsonObject p : c.store().where("weekSummaries", "WrId", Store.str(r, "WrId"))) {
            JsonObject o = p.deepCopy();
            o.addProperty("ScName", Store.str(c.store().find("weekScenes", "Id", Store.str(p, "Scene")), "Name"));
            o.addProperty("RedmiName", Store.str(c.store().find("zentaoTasks", "id", Store.str(p, "RedmineID")), "name"));
            ("1".equals(Store.str(p, "Type")) ? thisWeek : nextWeek).add(o);
        }
        JsonObject body = new JsonObject();
        body.add("ThisWeek", thisWeek);
        body.add("NextWeek", nextWeek);
        return body;
    }

    /** AddWRSummary {Wrid, ...} / UpdateWRSummary {ID, ...}: Mold, ProjectCode, Type, Actualtime, City, JobDesp, ... */
    static Object savePlan(Call c, boolean add) throws ApiError {
        JsonObject p;
        if (add) {
            JsonObject r = ownOpenReport(c, c.required("Wrid"));
            p = new JsonObject();
            p.addProperty("Id", c.store().nextId("weekSummaries", "Id"));
            p.addProperty("WrId", Store.str(r, "WrId"));
        } else {
            p = c.store().find("weekSummaries", "Id", c.required("ID"));
            if (p == null) throw ApiError.objectNotExist("计划 " + c.str("ID"));
            ownOpenReport(c, Store.str(p, "WrId"));
        }
        String code = c.required("ProjectCode");
        if (c.store().find("weekProjectCodes", "Code", code) == null) throw ApiError.objectNotExist("项目代码 " + code);
        double hours = number(c, "Actualtime");
        if (hours <= 0 || hours > 168) throw ApiError.of("HOUR_ERROR", "预计工时应大于0且不超过168小时");
        p.addProperty("Type", String.valueOf(c.integer("Type", 2)));
        p.addProperty("Mold", c.str("Mold", "2"));
        p.addProperty("Projectcode", code);
        p.addProperty("Actualtime", c.required("Actualtime"));
        p.addProperty("City", c.required("City"));
        p.addProperty("Jobdesp", c.required("JobDesp"));
        p.addProperty("Opportunity", c.str("Opportunity", ""));
        p.addProperty("Customer", c.str("Customer", ""));
        p.addProperty("Scene", c.str("Scene", "0"));
        p.addProperty("RedmineID", c.str("RedmineID", "0"));
        if (add) c.store().insert("weekSummaries", p);
        return new JsonObject();
    }

    /** {ID} → removes a plan of an unsubmitted report. */
    static Object deletePlan(Call c) throws ApiError {
        JsonObject p = c.store().find("weekSummaries", "Id", c.required("ID"));
        if (p == null) throw ApiError.objectNotExist("计划 " + c.str("ID"));
        ownOpenReport(c, Store.str(p, "WrId"));
        c.store().delete("weekSummaries", "Id", Store.str(p, "Id"));
        return new JsonObject();
    }

    // ---------------------------------------------------------------- pickers and checks

    static Object projectCodes(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject p : c.store().table("weekProjectCodes")) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", p.get("Id").getAsInt());
            o.addProperty("Code", Store.str(p, "Code"));
            out.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("ProjectCode", out);
        return body;
    }

    /** A whole table under one key: {key: [rows]}. */
    static Object listOf(Call c, String table, String key) {
        JsonArray out = new JsonArray();
        for (JsonObject row : c.store().table(table)) out.add(row.deepCopy());
        JsonObject body = new JsonObject();
        body.add(key, out);
        return body;
    }

    /** {projectcode, empid} → {tasks: [{id, name}]}: the Zentao tasks of that person on that project. */
    static Object zentaoTasks(Call c) throws ApiError {
        String code = c.required("projectcode");
        String emp = c.required("empid");
        JsonArray out = new JsonArray();
        for (JsonObject t : c.store().select("zentaoTasks",
                t -> code.equals(Store.str(t, "projectcode")) && emp.equals(Store.str(t, "empid")))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(t, "id"));
            o.addProperty("name", Store.str(t, "name"));
            out.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("tasks", out);
        return body;
    }

    /**
     * {DataList: [{ProjectCode, WorkHour}], EmpId} → Success when every project stays within its
     * base line (BaseLineHours of weekProjectCodes) after adding these hours to the hours already
     * booked: on submit all hours of submitted or approved reports, on review the evaluated effective
     * hours. Otherwise an error naming the projects over their line.
     */
    static Object baseLine(Call c, boolean review) throws ApiError {
        JsonArray data = c.array("DataList");
        if (data.size() == 0) throw ApiError.fieldEmpty("DataList");
        StringBuilder over = new StringBuilder();
        for (JsonElement e : data) {
            JsonObject item = e.getAsJsonObject();
            String code = Store.str(item, "ProjectCode");
            JsonObject project = c.store().find("weekProjectCodes", "Code", code);
            if (project == null || !project.has("BaseLineHours")) continue;
            double line = project.get("BaseLineHours").getAsDouble();
            double booked = 0;
            for (JsonObject s : c.store().where("dailySheets", "ProjectCode", code)) {
                JsonObject r = c.store().find("weekReports", "WrId", Store.str(s, "WrId"));
                String st = Store.str(r, "Status");
                if (review) {
                    if (!Store.str(s, "Evaluate").isEmpty()) booked += parse(Store.str(s, "EffectiveHour"));
                } else if (st.equals("Submit") || st.equals("Approved")) {
                    booked += total(s);
                }
            }
            double adding = parse(Store.str(item, "WorkHour"));
            if (booked + adding > line) {
                if (over.length() > 0) over.append('\n');
                over.append("项目").append(code).append("工时将超出基线：基线").append(fmt(line))
                        .append("小时，已用").append(fmt(booked)).append("小时，本次").append(fmt(adding)).append("小时");
            }
        }
        if (over.length() > 0) throw ApiError.of("EXCEED_BASE_LINE", over.toString());
        return new JsonObject();
    }

    // ---------------------------------------------------------------- helpers

    /** The caller's employee id (the OA handler knows the user by Header.MachineID / EmployeeID). */
    static String empId(Call c) throws ApiError {
        JsonObject user = c.requireUser();
        String emp = Store.str(user, "empId");
        if (emp.isEmpty()) throw ApiError.of("NOT_EMPLOYEE", "当前账号未绑定员工，无法使用周报");
        return emp;
    }

    static JsonObject report(Call c, String wrId) throws ApiError {
        JsonObject r = c.store().find("weekReports", "WrId", wrId);
        if (r == null) throw ApiError.objectNotExist("周报 " + wrId);
        return r;
    }

    /** A report of the caller that may still be changed (New or Reject). */
    private static JsonObject ownOpenReport(Call c, String wrId) throws ApiError {
        JsonObject r = report(c, wrId);
        if (!empId(c).equals(Store.str(r, "EmpId"))) throw ApiError.noAuthority("周报 " + wrId);
        String st = Store.str(r, "Status");
        if (!st.equals("New") && !st.equals("Reject")) throw ApiError.known("STATE_NOT_ALLOWED", "周报已提交，不能修改");
        return r;
    }

    static double total(JsonObject s) {
        double t = 0;
        for (String d : DAYS) t += num(s, d);
        return t;
    }

    static double num(JsonObject row, String f) {
        return parse(Store.str(row, f));
    }

    private static double number(Call c, String f) throws ApiError {
        String v = c.str(f, "0").trim();
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw ApiError.of("NUMBER_FORMAT_ERROR", f + "不是数字: " + v);
        }
    }

    static double parse(String v) {
        try {
            return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }
}
