/*
 * Stand-in for the app's servers (ZPhone .ashx handlers, OA, the Java services on :8085/:9085/:9002,
 * PMS and HiWork), not the real backend: those servers cannot be had, so this small in-memory server
 * answers the app's requests from records loaded from stubs/backend/seed.json.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.backend.Backend.ZPHONE;

/**
 * Project plans and tasks on the ZPhone handlers ProjPlanHandler / ProjTaskHandler, with the
 * pickers they use: project codes (ProjCodeHandler, from projects[]) and the departments with their
 * users (UserManageHandler#GetDeptsAndUsers). People are named by MachineID (= userId) here.
 * Records: projPlans[] {PlanID, PlanSubject, PlanContent, ProjCode, CreatorID, Delegators [userId],
 * Followers [userId], AddedDttm, State, PlanHours}, projTasks[] {TaskID, PlanID, ExecutorID, CreatorID,
 * AppraiserID, TaskSubject, TaskContent, TaskState, AddedDttm, PlanStartTime, PlanEndTime, PlanHours,
 * ExpendHours, ActualFinishTime}.
 */
final class WorkPlanApi {

    static final String PLAN = "/ZPhone/ProjPlanHandler.ashx";
    static final String TASK = "/ZPhone/ProjTaskHandler.ashx";

    private WorkPlanApi() {
    }

    static void register(Backend b) {
        b.open(ZPHONE, PLAN + "#GetProjPlan", WorkPlanApi::plans);
        b.open(ZPHONE, PLAN + "#CreateProjPlan", WorkPlanApi::createPlan);
        b.open(ZPHONE, PLAN + "#UpdateProjPlan", WorkPlanApi::updatePlan);
        b.open(ZPHONE, PLAN + "#AddFavouriteProjPlan", c -> follow(c, true));
        b.open(ZPHONE, PLAN + "#DelFavouriteProjPlan", c -> follow(c, false));
        b.open(ZPHONE, TASK + "#GetProjTask", WorkPlanApi::tasks);
        b.open(ZPHONE, TASK + "#CreateProjTask", WorkPlanApi::createTask);
        b.open(ZPHONE, "/ZPhone/NodeActionHandler.ashx#GetMyNodeAction", WorkPlanApi::myActions);
        b.open(ZPHONE, "/ZPhone/ProjCodeHandler.ashx#GetProjCode", WorkPlanApi::projectCodes);
        b.open(ZPHONE, ZPhoneApi.USER_MANAGE + "#GetDeptsAndUsers", WorkPlanApi::deptsAndUsers);
    }

    // ---------------------------------------------------------------- plans

    /**
     * {PageNum, PageSize, SearchKeyWord, SearchType, TimeRange} → WorkPlansBean {ProjPlans}: SearchType
     * 0 all plans, 1 those the caller made, 3 those the caller is on (maker, collaborator, project
     * manager or director), 4 those the caller follows; the keyword is looked for in subject, content
     * and project code; TimeRange as for tasks; newest first.
     */
    static Object plans(Call c) throws ApiError {
        String me = Store.str(c.requireUser(), "userId");
        int type = c.integer("SearchType", 0);
        String key = c.str("SearchKeyWord", "").trim();
        LocalDateTime since = since(c.integer("TimeRange", 6));
        List<JsonObject> rows = c.store().select("projPlans", p -> {
            boolean made = me.equals(Store.str(p, "CreatorID"));
            boolean on = made || Store.strings(p, "Delegators").contains(me) || managesProject(c.store(), p, me);
            boolean follows = Store.strings(p, "Followers").contains(me);
            return (type == 0 || (type == 1 && made) || (type == 3 && on) || (type == 4 && follows))
                    && (key.isEmpty() || Store.str(p, "PlanSubject").contains(key) || Store.str(p, "PlanContent").contains(key)
                    || Store.str(p, "ProjCode").contains(key))
                    && after(Store.str(p, "AddedDttm"), since);
        });
        rows.sort(Comparator.comparing((JsonObject p) -> Store.str(p, "AddedDttm")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject p : ProjectApi.pageOf(rows, c.integer("PageNum", 1), c.integer("PageSize", 20))) {
            list.add(planOut(c.store(), p, me));
        }
        JsonObject out = new JsonObject();
        out.add("ProjPlans", list);
        return out;
    }

    private static JsonObject planOut(Store store, JsonObject p, String me) {
        JsonObject o = new JsonObject();
        o.addProperty("PlanID", p.get("PlanID").getAsInt());
        for (String f : new String[]{"PlanSubject", "PlanContent", "ProjCode", "CreatorID", "AddedDttm", "State"}) {
            o.addProperty(f, Store.str(p, f));
        }
        JsonObject creator = store.find("users", "userId", Store.str(p, "CreatorID"));
        o.addProperty("CreatorName", nameOf(store, creator));
        o.addProperty("CreatorIcon", Store.str(People.personal(creator), "picturePath"));
        o.addProperty("IsFavourite", Store.strings(p, "Followers").contains(me) ? 1 : 0);
        o.addProperty("IsDelegator", Store.strings(p, "Delegators").contains(me) ? 1 : 0);
        JsonArray delegators = new JsonArray();
        for (String id : Store.strings(p, "Delegators")) {
            JsonObject d = new JsonObject();
            d.addProperty("DelegatorID", id);
            d.addProperty("DelegatorName", nameOf(store, store.find("users", "userId", id)));
            delegators.add(d);
        }
        o.add("Delegators", delegators);
        JsonObject project = store.find("projects", "projectCode", Store.str(p, "ProjCode"));
        person(store, o, "ProjectManager", Store.str(project, "leader"));
        person(store, o, "ProjectDirector", Store.str(project, "guider"));
        o.addProperty("Source", 0);
        double planned = 0;
        double spent = 0;
        for (JsonObject t : store.where("projTasks", "PlanID", Store.str(p, "PlanID"))) {
            planned += t.get("PlanHours").getAsDouble();
            spent += t.has("ExpendHours") ? t.get("ExpendHours").getAsDouble() : 0;
        }
        o.addProperty("PlanHours", planned);
        o.addProperty("ExpendHours", spent);
        return o;
    }

    /** {PlanSubject, PlanContent, ProjCode, Delegators "id,id"} → a new plan of the caller. */
    static Object createPlan(Call c) throws ApiError {
        String me = Store.str(c.requireUser(), "userId");
        JsonObject p = new JsonObject();
        p.addProperty("PlanID", Integer.parseInt(c.store().nextId("projPlans", "PlanID")));
        fillPlan(c, p);
        p.addProperty("CreatorID", me);
        p.add("Followers", new JsonArray());
        p.addProperty("AddedDttm", Store.now());
        p.addProperty("State", "1");
        c.store().insert("projPlans", p);
        return null;
    }

    /**
     * {PlanID, PlanSubject, PlanContent, ProjCode, Delegators} → the plan changed: by its maker, or by
     * its project's manager or director, to whom the plan list offers 添加协同人.
     */
    static Object updatePlan(Call c) throws ApiError {
        JsonObject p = plan(c);
        String me = Store.str(c.requireUser(), "userId");
        if (!me.equals(Store.str(p, "CreatorID")) && !managesProject(c.store(), p, me)) {
            throw ApiError.noAuthority("只有计划创建人、项目经理或项目总监可以修改计划");
        }
        fillPlan(c, p);
        return null;
    }

    private static void fillPlan(Call c, JsonObject p) throws ApiError {
        String code = c.required("ProjCode");
        if (c.store().find("projects", "projectCode", code) == null) throw ApiError.objectNotExist("项目代码 " + code);
        String content = c.required("PlanContent");
        List<String> ids = new ArrayList<>();
        for (String id : c.required("Delegators").split(",")) {
            if (id.trim().isEmpty()) continue;
            if (c.store().find("users", "userId", id.trim()) == null) throw ApiError.userNotExist(id);
            ids.add(id.trim());
        }
        p.addProperty("PlanSubject", c.str("PlanSubject", code));
        p.addProperty("PlanContent", content);
        p.addProperty("ProjCode", code);
        p.add("Delegators", Store.array(ids));
    }

    /** {PlanID} → the caller follows the plan (or no longer does). */
    static Object follow(Call c, boolean on) throws ApiError {
        String me = Store.str(c.requireUser(), "userId");
        JsonObject p = plan(c);
        List<String> followers = new ArrayList<>(Store.strings(p, "Followers"));
        followers.remove(me);
        if (on) followers.add(me);
        p.add("Followers", Store.array(followers));
        return null;
    }

    private static JsonObject plan(Call c) throws ApiError {
        String id = c.required("PlanID");
        JsonObject p = c.store().find("projPlans", "PlanID", id);
        if (p == null) throw ApiError.objectNotExist("计划 " + id);
        return p;
    }

    // ---------------------------------------------------------------- tasks

    /**
     * {PlanID, PageNum, PageSize, SearchKeyWord, SearchType 0 all / 1 made by me / 2 done by me,
     * TaskState 0 all / 1..8, TimeRange} → WorkTasksBean {ProjTasks} of the plan, newest first.
     */
    static Object tasks(Call c) throws ApiError {
        String me = Store.str(c.requireUser(), "userId");
        JsonObject plan = plan(c);
        int type = c.integer("SearchType", 0);
        int state = c.integer("TaskState", 0);
        String key = c.str("SearchKeyWord", "").trim();
        LocalDateTime since = since(c.integer("TimeRange", 6));
        List<JsonObject> rows = c.store().select("projTasks", t -> Store.str(plan, "PlanID").equals(Store.str(t, "PlanID"))
                && (type == 0 || (type == 1 && me.equals(Store.str(t, "CreatorID"))) || (type == 2 && me.equals(Store.str(t, "ExecutorID"))))
                && (state == 0 || state == t.get("TaskState").getAsInt())
                && (key.isEmpty() || Store.str(t, "TaskSubject").contains(key) || Store.str(t, "TaskContent").contains(key))
                && after(Store.str(t, "AddedDttm"), since));
        rows.sort(Comparator.comparing((JsonObject t) -> Store.str(t, "AddedDttm")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject t : ProjectApi.pageOf(rows, c.integer("PageNum", 1), c.integer("PageSize", 30))) {
            JsonObject o = t.deepCopy();
            o.remove("PlanID");
            o.addProperty("ProjCode", Store.str(plan, "ProjCode"));
            for (String role : new String[]{"Executor", "Creator", "Appraiser"}) {
                JsonObject u = c.store().find("users", "userId", Store.str(t, role + "ID"));
                o.addProperty(role + "Name", nameOf(c.store(), u));
                o.addProperty(role + "Icon", Store.str(People.personal(u), "picturePath"));
            }
            o.addProperty("Source", 0);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("ProjTasks", list);
        return out;
    }

    /**
     * {PlanID, ExecutorID, TaskSubject, TaskContent, PlanStartTime, PlanEndTime, PlanHours} → a new task
     * (state 1 新建) of the plan; the caller made it and appraises it.
     */
    static Object createTask(Call c) throws ApiError {
        String me = Store.str(c.requireUser(), "userId");
        JsonObject plan = plan(c);
        String executor = c.required("ExecutorID");
        if (c.store().find("users", "userId", executor) == null) throw ApiError.userNotExist(executor);
        String subject = c.required("TaskSubject");
        String start = c.required("PlanStartTime");
        String end = c.required("PlanEndTime");
        if (end.compareTo(start) < 0) throw ApiError.of("TIME_ERROR", "结束时间不能早于开始时间");
        double hours;
        try {
            hours = Double.parseDouble(c.required("PlanHours"));
        } catch (NumberFormatException e) {
            throw ApiError.of("HOURS_ERROR", "工时必须是数字");
        }
        JsonObject t = new JsonObject();
        t.addProperty("TaskID", c.store().nextId("projTasks", "TaskID"));
        t.addProperty("PlanID", Store.str(plan, "PlanID"));
        t.addProperty("ExecutorID", executor);
        t.addProperty("CreatorID", me);
        t.addProperty("AppraiserID", me);
        t.addProperty("TaskSubject", subject);
        t.addProperty("TaskContent", c.str("TaskContent", ""));
        t.addProperty("TaskState", 1);
        t.addProperty("AddedDttm", Store.now());
        t.addProperty("PlanStartTime", start);
        t.addProperty("PlanEndTime", end);
        t.addProperty("PlanHours", hours);
        t.addProperty("ExpendHours", 0);
        t.addProperty("ActualFinishTime", "");
        c.store().insert("projTasks", t);
        return null;
    }

    /**
     * {SearchKeyWord, PageNum, PageSize, SearchType, ReportorID, StartDttm, EndDttm} → TaskActionsBean
     * {Actions}: the work reported against tasks or chain nodes (nodeActions[] {ActionID, TaskID, ReportorID,
     * ActionSubject, ActionResult, ActionExpendHours, ActionState, AppraiseState, AddedDttm}) that the
     * caller reported or appraises (WorkChainApi.appraiser), narrowed by reporter, keyword and
     * AddedDttm range, newest first, with the task's fields.
     */
    static Object myActions(Call c) throws ApiError {
        String me = Store.str(c.requireUser(), "userId");
        String reporter = c.str("ReportorID", "").trim();
        String key = c.str("SearchKeyWord", "").trim();
        String from = c.str("StartDttm", "").trim();
        String to = c.str("EndDttm", "").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : c.store().table("nodeActions")) {
            JsonObject task = c.store().find("projTasks", "TaskID", Store.str(a, "TaskID"));
            boolean appraiser = me.equals(WorkChainApi.appraiser(c.store(), a));
            String added = Store.str(a, "AddedDttm");
            if ((me.equals(Store.str(a, "ReportorID")) || appraiser)
                    && (reporter.isEmpty() || reporter.equals(Store.str(a, "ReportorID")))
                    && (key.isEmpty() || Store.str(a, "ActionSubject").contains(key) || Store.str(a, "ActionResult").contains(key))
                    && (from.isEmpty() || added.compareTo(from) >= 0) && (to.isEmpty() || added.substring(0, Math.min(added.length(), to.length())).compareTo(to) <= 0)) {
                JsonObject o = a.deepCopy();
                o.addProperty("IsAappraiser", appraiser ? 1 : 0);
                JsonObject u = c.store().find("users", "userId", Store.str(a, "ReportorID"));
                o.addProperty("ReportorName", nameOf(c.store(), u));
                o.addProperty("ReportorIcon", Store.str(People.personal(u), "picturePath"));
                if (task != null) {
                    JsonObject plan = c.store().find("projPlans", "PlanID", Store.str(task, "PlanID"));
                    o.addProperty("ProjCode", Store.str(plan, "ProjCode"));
                    o.addProperty("TaskSubject", Store.str(task, "TaskSubject"));
                    o.addProperty("TaskPlanStartTime", Store.str(task, "PlanStartTime"));
                    o.addProperty("TaskPlanEndTime", Store.str(task, "PlanEndTime"));
                    o.addProperty("TaskPlanHours", task.get("PlanHours").getAsDouble());
                    o.addProperty("TaskExpendHours", task.get("ExpendHours").getAsDouble());
                }
                rows.add(o);
            }
        }
        rows.sort(Comparator.comparing((JsonObject a) -> Store.str(a, "AddedDttm")).reversed());
        JsonArray list = new JsonArray();
        ProjectApi.pageOf(rows, c.integer("PageNum", 1), c.integer("PageSize", 20)).forEach(list::add);
        JsonObject out = new JsonObject();
        out.add("Actions", list);
        return out;
    }

    // ---------------------------------------------------------------- pickers

    /** {PageNum, PageSize, SearchKeyWord} → ProjectCodeBean {ProjCodes} of the projects whose code or description holds the keyword. */
    static Object projectCodes(Call c) {
        String key = c.str("SearchKeyWord", "").trim();
        List<JsonObject> rows = c.store().select("projects", p -> key.isEmpty()
                || Store.str(p, "projectCode").contains(key) || Store.str(p, "desp").contains(key));
        JsonArray list = new JsonArray();
        for (JsonObject p : ProjectApi.pageOf(rows, c.integer("PageNum", 1), c.integer("PageSize", 20))) {
            JsonObject o = new JsonObject();
            o.addProperty("ProjectCode", Store.str(p, "projectCode"));
            person(c.store(), o, "ProjectManager", Store.str(p, "leader"));
            person(c.store(), o, "ProjectDirector", Store.str(p, "guider"));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("ProjCodes", list);
        return out;
    }

    /** → DeptsAndUsersBean {Depts: [{DeptID, DeptName, Users: [{MachineID, EmployeeName, NameFirstWord, Icon}]}]} of the caller's company. */
    static Object deptsAndUsers(Call c) throws ApiError {
        String company = HomeApi.companyOf(c);
        JsonArray depts = new JsonArray();
        for (JsonObject d : c.store().where("departments", "companyId", company)) {
            JsonArray users = new JsonArray();
            for (JsonObject e : c.store().where("employees", "companyId", company)) {
                if (!Store.strings(e, "departmentIds").contains(Store.str(d, "departmentId"))) continue;
                JsonObject u = People.userOfEmployee(c.store(), Store.str(e, "empId"));
                if (u == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("MachineID", Store.str(u, "userId"));
                o.addProperty("EmployeeName", Store.str(e, "empLoyeeName"));
                o.addProperty("NameFirstWord", Store.str(u, "loginName").isEmpty() ? ""
                        : Store.str(u, "loginName").substring(0, 1).toUpperCase());
                o.addProperty("Icon", Store.str(People.personal(u), "picturePath"));
                users.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("DeptID", Integer.parseInt(Store.str(d, "departmentId")));
            o.addProperty("DeptName", Store.str(d, "departmentName"));
            o.add("Users", users);
            depts.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("Depts", depts);
        return out;
    }

    // ---------------------------------------------------------------- helpers

    /** Whether the user is the manager (leader) or director (guider) of the plan's project. */
    private static boolean managesProject(Store store, JsonObject plan, String me) {
        JsonObject project = store.find("projects", "projectCode", Store.str(plan, "ProjCode"));
        return me.equals(userIdOf(store, Store.str(project, "leader"))) || me.equals(userIdOf(store, Store.str(project, "guider")));
    }

    private static String userIdOf(Store store, String empId) {
        return Store.str(People.userOfEmployee(store, empId), "userId");
    }

    private static String nameOf(Store store, JsonObject user) {
        JsonObject e = People.employeeOf(store, user);
        return e != null ? Store.str(e, "empLoyeeName") : Store.str(People.personal(user), "nickName");
    }

    /** {prefix}ID/Name/Icon of the employee's account. */
    private static void person(Store store, JsonObject o, String prefix, String empId) {
        JsonObject u = People.userOfEmployee(store, empId);
        o.addProperty(prefix + "ID", Store.str(u, "userId"));
        o.addProperty(prefix + "Name", Store.str(store.find("employees", "empId", empId), "empLoyeeName"));
        o.addProperty(prefix + "Icon", Store.str(People.personal(u), "picturePath"));
    }

    /** TimeRange 1 three days, 2 a week, 3 a month, 4 three months, 5 a year, else no limit. */
    static LocalDateTime since(int range) {
        LocalDateTime now = LocalDateTime.now();
        switch (range) {
            case 1: return now.minusDays(3);
            case 2: return now.minusWeeks(1);
            case 3: return now.minusMonths(1);
            case 4: return now.minusMonths(3);
            case 5: return now.minusYears(1);
            default: return null;
        }
    }

    static boolean after(String time, LocalDateTime since) {
        return since == null || time.compareTo(since.format(Store.TIME)) >= 0;
    }
}
