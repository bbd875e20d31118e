/*
 * Stand-in for the app's servers (ZPhone .ashx handlers, OA, the Java services on :8085/:9085/:9002,
 * PMS and HiWork), not the real backend: those servers cannot be had, so this small in-memory server
 * answers the app's requests from records loaded from stubs/backend/seed.json.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stubs.backend.Backend.ZPHONE;

/**
 * Work chains on the ZPhone handlers WorkChainHandler, ChainNodeHandler, NodeActionHandler and
 * ActionCommentHandler, with the pickers they use (BaseDataHandler cities/departments,
 * ProjTaskHandler#GetMyProjTaskVer2). People are named by MachineID (= userId).
 * Records: workChains[] {ChainID, ChainSubject, CreatorID, CustomerID, CityID, DeptIDs [deptId],
 * VisibleIDs [userId], Followers [userId], Observers [{ObserverID, Type}], State 0 申请中 / 1 进行中 /
 * 2 已作废, AddedDttm, UpdatedDttm}; chainNodes[] {NodeID, ChainID, NodeSubject, ReportorID,
 * VisibleIDs, RefNodeID, IsSignCoord, NodeAddedDttm}; the actions are nodeActions[] (shared with the
 * task actions: NodeID, Likes [userId], Attachments, Score, EffectiveHours, DenyReason added);
 * actionComments[] {CommentID, ActionID, Comment, CommentaterID, CommnetAddedDttm}. A chain's actions
 * are appraised by its internal customer, a task's by the task's AppraiserID.
 */
final class WorkChainApi {

    static final String CHAIN = "/ZPhone/WorkChainHandler.ashx#";
    static final String NODE = "/ZPhone/ChainNodeHandler.ashx#";
    static final String ACTION = "/ZPhone/NodeActionHandler.ashx#";
    static final String COMMENT = "/ZPhone/ActionCommentHandler.ashx#";
    static final String FILES = "/ZPhone/Resources/Action/";
    /** Uploaded action attachments by name (kept in memory only, like every record here). */
    private static final Map<String, Call.Upload> UPLOADS = new ConcurrentHashMap<>();

    private WorkChainApi() {
    }

    static void register(Backend b) {
        b.open(ZPHONE, CHAIN + "SearchWorkChain", WorkChainApi::searchChains);
        b.open(ZPHONE, CHAIN + "CreateWorkChain", WorkChainApi::createChain);
        b.open(ZPHONE, CHAIN + "AuditWorkChain", WorkChainApi::auditChain);
        b.open(ZPHONE, CHAIN + "AddFavouriteWorkChain", c -> listEdit(c, chain(c), "Followers", me(c), true));
        b.open(ZPHONE, CHAIN + "RemoveFavouriteWorkChain", c -> listEdit(c, chain(c), "Followers", me(c), false));
        b.open(ZPHONE, CHAIN + "AddWorkChainObserver", WorkChainApi::addObservers);
        b.open(ZPHONE, CHAIN + "EditCoworkDepts", c -> editChain(c, "DeptIDs", ids(c, "DeptIDs", "departments", "departmentId")));
        b.open(ZPHONE, CHAIN + "EditVisibleIDs", c -> editChain(c, "VisibleIDs", ids(c, "VisibleIDs", "users", "userId")));
        b.open(ZPHONE, NODE + "CreateNormalChainNode", c -> createNode(c, chain(c), 0));
        b.open(ZPHONE, NODE + "CreateRefChainNode", WorkChainApi::createRefNode);
        b.open(ZPHONE, NODE + "GetGroupChainNode", WorkChainApi::groupNodes);
        b.open(ZPHONE, NODE + "GetALLChainNode", c -> nodesOut(c, c.store().where("chainNodes", "ChainID", Store.str(chain(c), "ChainID"))));
        b.open(ZPHONE, NODE + "GetMyChainNodeVer2", WorkChainApi::myNodes);
        b.open(ZPHONE, NODE + "EditVisibleIDs", WorkChainApi::editNodeVisible);
        b.open(ZPHONE, NODE + "ChainNodeReportorTransfer", WorkChainApi::transferNode);
        b.open(ZPHONE, NODE + "SetChainNodeCoord", WorkChainApi::signCoord);
        b.open(ZPHONE, ACTION + "CreateNodeAction", c -> saveAction(c, null));
        b.open(ZPHONE, ACTION + "UpdateNodeAction", c -> saveAction(c, ownAction(c)));
        b.open(ZPHONE, ACTION + "DelNodeAction", WorkChainApi::deleteAction);
        b.open(ZPHONE, ACTION + "GetALLNodeAction", WorkChainApi::nodeActionsByDate);
        b.open(ZPHONE, ACTION + "GetNeedMeAppraiseReportorsVer2", WorkChainApi::reportors);
        b.open(ZPHONE, ACTION + "AppraiseNodeAction", WorkChainApi::appraise);
        b.open(ZPHONE, COMMENT + "GetActionAndComment", WorkChainApi::actionsOfNode);
        b.open(ZPHONE, COMMENT + "GetActionComment", c -> actionOut(c, action(c)));
        b.open(ZPHONE, COMMENT + "CommentNodeAction", WorkChainApi::comment);
        b.open(ZPHONE, COMMENT + "DelNodeActionComment", WorkChainApi::deleteComment);
        b.open(ZPHONE, COMMENT + "LikeNodeAction", c -> listEdit(c, action(c), "Likes", me(c), true));
        b.open(ZPHONE, COMMENT + "CancelLikeNodeAction", c -> listEdit(c, action(c), "Likes", me(c), false));
        b.open(ZPHONE, "/ZPhone/ProjTaskHandler.ashx#GetMyProjTaskVer2", WorkChainApi::myTasks);
        b.open(ZPHONE, ZPhoneApi.BASE_DATA + "#GetAllCities", ProjectApi::cities);
        b.open(ZPHONE, ZPhoneApi.BASE_DATA + "#GetAllDepts", WorkChainApi::depts);
        b.open(ZPHONE, FILES + "*", c -> {
            Call.Upload f = UPLOADS.get(c.rest());
            return f == null ? Reply.text(404, "文件不存在: " + c.rest()) : Reply.file(f.fileName, f.contentType, f.bytes);
        });
    }

    // ---------------------------------------------------------------- chains

    /**
     * {PageNum, PageSize, SearchKeyWord, SearchType, TimeRange, CityID} → WorkChainBean {WorkChains}
     * of the chains the caller may see (no visible users set, or one of them, its maker, customer,
     * observer or a cowork department's member), newest update first. SearchType holds codes joined
     * by "," ("0" all): 1 待处理 (in progress and the caller takes part), 2 我关注, 3 可协同 (the
     * caller's department cooperates), 5 待审核 (waiting for the caller, its customer); any matches.
     */
    static Object searchChains(Call c) throws ApiError {
        String me = me(c);
        List<String> types = new ArrayList<>();
        for (String t : c.str("SearchType", "0").split(",")) if (!t.trim().isEmpty() && !t.trim().equals("0")) types.add(t.trim());
        String key = c.str("SearchKeyWord", "").trim();
        int city = c.integer("CityID", 0);
        LocalDateTime since = WorkPlanApi.since(c.integer("TimeRange", 6));
        List<JsonObject> rows = c.store().select("workChains", w -> seesChain(c.store(), w, me)
                && (types.isEmpty() || types.stream().anyMatch(t -> hasType(c.store(), w, me, t)))
                && (key.isEmpty() || Store.str(w, "ChainSubject").contains(key))
                && (city == 0 || city == w.get("CityID").getAsInt())
                && WorkPlanApi.after(Store.str(w, "AddedDttm"), since));
        rows.sort(Comparator.comparing((JsonObject w) -> Store.str(w, "UpdatedDttm")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject w : ProjectApi.pageOf(rows, c.integer("PageNum", 1), c.integer("PageSize", 20))) list.add(chainOut(c.store(), w, me));
        return wrap("WorkChains", list);
    }

    private static boolean hasType(Store s, JsonObject w, String me, String type) {
        int state = w.get("State").getAsInt();
        switch (type) {
            case "1": return state == 1 && (takesPart(w, me) || !s.select("chainNodes", n -> Store.str(n, "ChainID").equals(Store.str(w, "ChainID"))
                    && me.equals(Store.str(n, "ReportorID"))).isEmpty());
            case "2": return Store.strings(w, "Followers").contains(me);
            case "3": return cooperates(s, w, me);
            case "5": return state == 0 && me.equals(Store.str(w, "CustomerID"));
            default: return false;
        }
    }

    private static boolean takesPart(JsonObject w, String me) {
        return me.equals(Store.str(w, "CreatorID")) || me.equals(Store.str(w, "CustomerID"));
    }

    private static boolean cooperates(Store s, JsonObject w, String me) {
        List<String> mine = Store.strings(People.employeeOf(s, s.find("users", "userId", me)), "departmentIds");
        return Store.strings(w, "DeptIDs").stream().anyMatch(mine::contains);
    }

    private static boolean seesChain(Store s, JsonObject w, String me) {
        return Store.strings(w, "VisibleIDs").isEmpty() || Store.strings(w, "VisibleIDs").contains(me) || takesPart(w, me)
                || w.getAsJsonArray("Observers").toString().contains("\"" + me + "\"") || cooperates(s, w, me);
    }

    private static JsonObject chainOut(Store s, JsonObject w, String me) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"ChainID", "ChainSubject", "CreatorID", "CustomerID", "State", "AddedDttm", "UpdatedDttm"}) o.add(f, w.get(f));
        o.addProperty("CreatorName", name(s, Store.str(w, "CreatorID")));
        o.addProperty("CustomerName", name(s, Store.str(w, "CustomerID")));
        List<String> depts = Store.strings(People.employeeOf(s, s.find("users", "userId", Store.str(w, "CreatorID"))), "departmentIds");
        o.addProperty("CreatorDeptName", depts.isEmpty() ? "" : Store.str(s.find("departments", "departmentId", depts.get(0)), "departmentName"));
        o.addProperty("CityName", Store.str(s.find("cities", "CityID", Store.str(w, "CityID")), "CityName"));
        o.addProperty("IsFavourite", Store.strings(w, "Followers").contains(me) ? 1 : 0);
        o.add("VisibleUsers", users(s, Store.strings(w, "VisibleIDs")));
        JsonArray cowork = new JsonArray();
        for (String id : Store.strings(w, "DeptIDs")) {
            JsonObject d = new JsonObject();
            d.addProperty("DeptID", Integer.parseInt(id));
            d.addProperty("DeptName", Store.str(s.find("departments", "departmentId", id), "departmentName"));
            cowork.add(d);
        }
        o.add("CoworkDepts", cowork);
        return o;
    }

    /** {ChainSubject, CustomerID, VisibleIDs, DeptIDs, CityID} → a new chain of the caller, waiting for its customer's audit. */
    static Object createChain(Call c) throws ApiError {
        String me = me(c);
        String subject = c.required("ChainSubject");
        String customer = c.required("CustomerID");
        if (c.store().find("users", "userId", customer) == null) throw ApiError.userNotExist(customer);
        if (customer.equals(me)) throw ApiError.of("CUSTOMER_IS_SELF", "内部客户不能是自己");
        String city = c.required("CityID");
        if (c.store().find("cities", "CityID", city) == null) throw ApiError.objectNotExist("城市 " + city);
        JsonObject w = new JsonObject();
        w.addProperty("ChainID", Integer.parseInt(c.store().nextId("workChains", "ChainID")));
        w.addProperty("ChainSubject", subject);
        w.addProperty("CreatorID", me);
        w.addProperty("CustomerID", customer);
        w.addProperty("CityID", Integer.parseInt(city));
        w.add("DeptIDs", Store.array(ids(c, "DeptIDs", "departments", "departmentId")));
        w.add("VisibleIDs", Store.array(ids(c, "VisibleIDs", "users", "userId")));
        w.add("Followers", new JsonArray());
        w.add("Observers", new JsonArray());
        w.addProperty("State", 0);
        w.addProperty("AddedDttm", Store.now());
        w.addProperty("UpdatedDttm", Store.now());
        c.store().insert("workChains", w);
        return null;
    }

    /** {ChainID, AuditResult 1 pass / 2 void} → by the chain's customer, while it waits. */
    static Object auditChain(Call c) throws ApiError {
        JsonObject w = chain(c);
        if (!me(c).equals(Store.str(w, "CustomerID"))) throw ApiError.noAuthority("只有内部客户可以审核工作链");
        if (w.get("State").getAsInt() != 0) throw ApiError.known("STATE_NOT_ALLOWED", "工作链已审核");
        int result = c.integer("AuditResult", 0);
        if (result != 1 && result != 2) throw ApiError.fieldEmpty("AuditResult");
        w.addProperty("State", result);
        w.addProperty("UpdatedDttm", Store.now());
        return null;
    }

    /** {ChainID, ObserverID "id,id", Type 0 主要 / 1 次要} → the observers added (or their type changed). */
    static Object addObservers(Call c) throws ApiError {
        JsonObject w = chain(c);
        if (!takesPart(w, me(c))) throw ApiError.noAuthority("只有工作链创建人或内部客户可以添加观察员");
        String type = c.required("Type");
        List<String> add = ids(c, "ObserverID", "users", "userId");
        if (add.isEmpty()) throw ApiError.fieldEmpty("ObserverID");
        JsonArray kept = new JsonArray();
        for (JsonObject o : rows(w.getAsJsonArray("Observers"))) if (!add.contains(Store.str(o, "ObserverID"))) kept.add(o);
        for (String id : add) {
            JsonObject o = new JsonObject();
            o.addProperty("ObserverID", id);
            o.addProperty("Type", Integer.parseInt(type));
            kept.add(o);
        }
        w.add("Observers", kept);
        return null;
    }

    /** {ChainID, DeptIDs | VisibleIDs} → set by the chain's maker or customer. */
    static Object editChain(Call c, String field, List<String> ids) throws ApiError {
        JsonObject w = chain(c);
        if (!takesPart(w, me(c))) throw ApiError.noAuthority("只有工作链创建人或内部客户可以修改");
        w.add(field, Store.array(ids));
        w.addProperty("UpdatedDttm", Store.now());
        return null;
    }

    // ---------------------------------------------------------------- nodes

    /**
     * {ChainID, NodeSubject, VisibleIDs, ReportorID (empty: the caller)} → a new node of an
     * in-progress chain; a branch node names the flowing node it starts from (refNode).
     */
    static Object createNode(Call c, JsonObject w, int refNode) throws ApiError {
        if (w.get("State").getAsInt() != 1) throw ApiError.known("STATE_NOT_ALLOWED", "工作链未在进行中");
        String subject = c.required("NodeSubject");
        String reportor = c.str("ReportorID", "").trim().isEmpty() ? me(c) : c.str("ReportorID").trim();
        if (c.store().find("users", "userId", reportor) == null) throw ApiError.userNotExist(reportor);
        JsonObject n = new JsonObject();
        n.addProperty("NodeID", Integer.parseInt(c.store().nextId("chainNodes", "NodeID")));
        n.add("ChainID", w.get("ChainID"));
        n.addProperty("NodeSubject", subject);
        n.addProperty("ReportorID", reportor);
        n.add("VisibleIDs", Store.array(ids(c, "VisibleIDs", "users", "userId")));
        n.addProperty("RefNodeID", refNode);
        n.addProperty("IsSignCoord", 0);
        n.addProperty("NodeAddedDttm", Store.now());
        c.store().insert("chainNodes", n);
        w.addProperty("UpdatedDttm", Store.now());
        return null;
    }

    /** {RefNodeID, NodeSubject, VisibleIDs, ReportorID} → a branch node after a node marked 可流转. */
    static Object createRefNode(Call c) throws ApiError {
        JsonObject ref = node(c, "RefNodeID");
        if (ref.get("IsSignCoord").getAsInt() != 1) throw ApiError.known("STATE_NOT_ALLOWED", "节点未标记为可流转");
        return createNode(c, c.store().find("workChains", "ChainID", Store.str(ref, "ChainID")), ref.get("NodeID").getAsInt());
    }

    /**
     * {ChainID, PageNum, PageSize, SearchType, StartDate, EndDate} → WorkNodeGroupBean {DateGroups:
     * [{Date, Nodes}]} of the chain's nodes added in the date range, newest day first.
     */
    static Object groupNodes(Call c) throws ApiError {
        JsonObject w = chain(c);
        LocalDate from = day(c.str("StartDate", "1900-1-1"));
        LocalDate to = day(c.str("EndDate", "2999-1-1"));
        Map<String, List<JsonObject>> byDay = new LinkedHashMap<>();
        List<JsonObject> nodes = c.store().select("chainNodes", n -> Store.str(n, "ChainID").equals(Store.str(w, "ChainID"))
                && !day(Store.str(n, "NodeAddedDttm")).isBefore(from) && !day(Store.str(n, "NodeAddedDttm")).isAfter(to));
        nodes.sort(Comparator.comparing((JsonObject n) -> Store.str(n, "NodeAddedDttm")).reversed());
        for (JsonObject n : nodes) byDay.computeIfAbsent(Store.str(n, "NodeAddedDttm").substring(0, 10), k -> new ArrayList<>()).add(n);
        List<JsonObject> groups = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byDay.entrySet()) {
            JsonObject g = nodesOut(c, e.getValue());
            g.addProperty("Date", e.getKey());
            groups.add(g);
        }
        JsonArray list = new JsonArray();
        ProjectApi.pageOf(groups, c.integer("PageNum", 1), c.integer("PageSize", 30)).forEach(list::add);
        return wrap("DateGroups", list);
    }

    /** WorkNodeBean {Nodes} with each node's actions and what the caller may do with it. */
    private static JsonObject nodesOut(Call c, List<JsonObject> nodes) throws ApiError {
        String me = me(c);
        JsonArray list = new JsonArray();
        for (JsonObject n : nodes) {
            JsonObject w = c.store().find("workChains", "ChainID", Store.str(n, "ChainID"));
            JsonObject o = n.deepCopy();
            o.remove("VisibleIDs");
            o.addProperty("ChainSubject", Store.str(w, "ChainSubject"));
            person(c.store(), o, "Reportor", Store.str(n, "ReportorID"));
            o.add("VisibleUsers", users(c.store(), Store.strings(n, "VisibleIDs")));
            JsonArray actions = new JsonArray();
            double hours = 0;
            for (JsonObject a : c.store().where("nodeActions", "NodeID", Store.str(n, "NodeID"))) {
                JsonObject x = new JsonObject();
                x.add("ActionID", a.get("ActionID"));
                x.add("ActionSubject", a.get("ActionSubject"));
                x.add("ActionResult", a.get("ActionResult"));
                x.add("ActionAddedDttm", a.get("AddedDttm"));
                actions.add(x);
                hours += a.get("ActionExpendHours").getAsDouble();
            }
            o.add("Actions", actions);
            o.addProperty("ActionCount", actions.size());
            o.addProperty("NodeExpendHour", hours);
            boolean open = n.get("IsSignCoord").getAsInt() == 0;
            o.addProperty("CanTransfer", open && takesPart(w, me) ? 1 : 0);
            o.addProperty("CanSignCoord", open && me.equals(Store.str(n, "ReportorID")) ? 1 : 0);
            o.addProperty("CanCreateRefNode", open ? 0 : 1);
            list.add(o);
        }
        return wrap("Nodes", list);
    }

    /**
     * {PageNum, PageSize, SearchKeyWord, TimeRange} → ChainNodeVer2Bean {WorkChains: [{ChainID,
     * ChainSubject, Nodes}]}: the open nodes the caller reports on (where actions can go).
     */
    static Object myNodes(Call c) throws ApiError {
        String me = me(c);
        String key = c.str("SearchKeyWord", "").trim();
        LocalDateTime since = WorkPlanApi.since(c.integer("TimeRange", 6));
        Map<String, JsonArray> byChain = new LinkedHashMap<>();
        for (JsonObject n : c.store().select("chainNodes", n -> me.equals(Store.str(n, "ReportorID")) && n.get("IsSignCoord").getAsInt() == 0
                && (key.isEmpty() || Store.str(n, "NodeSubject").contains(key)) && WorkPlanApi.after(Store.str(n, "NodeAddedDttm"), since))) {
            JsonObject o = n.deepCopy();
            o.remove("VisibleIDs");
            person(c.store(), o, "Reportor", me);
            byChain.computeIfAbsent(Store.str(n, "ChainID"), k -> new JsonArray()).add(o);
        }
        List<JsonObject> chains = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : byChain.entrySet()) {
            JsonObject w = c.store().find("workChains", "ChainID", e.getKey());
            JsonObject o = new JsonObject();
            o.add("ChainID", w.get("ChainID"));
            o.add("ChainSubject", w.get("ChainSubject"));
            o.add("Nodes", e.getValue());
            chains.add(o);
        }
        JsonArray list = new JsonArray();
        ProjectApi.pageOf(chains, c.integer("PageNum", 1), c.integer("PageSize", 20)).forEach(list::add);
        return wrap("WorkChains", list);
    }

    /** {NodeID, VisibleIDs} → by the node's reporter or the chain's maker/customer. */
    static Object editNodeVisible(Call c) throws ApiError {
        JsonObject n = node(c, "NodeID");
        if (!me(c).equals(Store.str(n, "ReportorID")) && !takesPart(chainOf(c, n), me(c))) throw ApiError.noAuthority("无权修改节点可见人");
        n.add("VisibleIDs", Store.array(ids(c, "VisibleIDs", "users", "userId")));
        return null;
    }

    /** {NodeID, NewReportorID} → another reporter for an open node (by the chain's maker or customer). */
    static Object transferNode(Call c) throws ApiError {
        JsonObject n = node(c, "NodeID");
        if (!takesPart(chainOf(c, n), me(c))) throw ApiError.noAuthority("只有工作链创建人或内部客户可以变更汇报人");
        if (n.get("IsSignCoord").getAsInt() != 0) throw ApiError.known("STATE_NOT_ALLOWED", "节点已可流转");
        String to = c.required("NewReportorID");
        if (c.store().find("users", "userId", to) == null) throw ApiError.userNotExist(to);
        n.addProperty("ReportorID", to);
        return null;
    }

    /** {NodeID} → the reporter marks the node 可流转: no more actions, branch nodes may start from it. */
    static Object signCoord(Call c) throws ApiError {
        JsonObject n = node(c, "NodeID");
        if (!me(c).equals(Store.str(n, "ReportorID"))) throw ApiError.noAuthority("只有汇报人可以标记节点");
        n.addProperty("IsSignCoord", 1);
        return null;
    }

    // ---------------------------------------------------------------- actions

    /**
     * {[ActionID,] NodeID, ActionSubject, ActionResult, ExpendHours, ActualFinishDttm, TaskID |
     * ProjCode, Type} + AttachedFile files. Type 0 only checks the caller's hours of that day with
     * these → CreateActionBean {ExpendHoursType 0 ≤12 h, 1 >12 h, 2 >24 h}; Type 1 saves (new, or the
     * caller's unappraised action changed, its attachments replaced).
     */
    static Object saveAction(Call c, JsonObject old) throws ApiError {
        String me = me(c);
        String nodeId = c.str("NodeID", "").trim();
        int task = c.integer("TaskID", -1);
        if (!nodeId.isEmpty()) {
            JsonObject n = node(c, "NodeID");
            if (!me.equals(Store.str(n, "ReportorID"))) throw ApiError.noAuthority("只有节点汇报人可以汇报动作");
            if (n.get("IsSignCoord").getAsInt() != 0) throw ApiError.known("STATE_NOT_ALLOWED", "节点已可流转，不能继续汇报");
        } else if (task <= 0) {
            throw ApiError.fieldEmpty("NodeID");
        }
        if (task > 0 && c.store().find("projTasks", "TaskID", String.valueOf(task)) == null) throw ApiError.objectNotExist("任务 " + task);
        if (task <= 0 && c.str("ProjCode") != null && c.store().find("projects", "projectCode", c.str("ProjCode")) == null) {
            throw ApiError.objectNotExist("项目代码 " + c.str("ProjCode"));
        }
        String subject = c.required("ActionSubject");
        String result = c.required("ActionResult");
        String day = c.required("ActualFinishDttm");
        double hours;
        try {
            hours = Double.parseDouble(c.required("ExpendHours"));
        } catch (NumberFormatException e) {
            throw ApiError.of("HOURS_ERROR", "动作时长必须是数字");
        }
        double total = hours;
        for (JsonObject a : c.store().where("nodeActions", "ReportorID", me)) {
            if (a != old && day.equals(Store.str(a, "ActualFinishDttm"))) total += a.get("ActionExpendHours").getAsDouble();
        }
        int level = total > 24 ? 2 : total > 12 ? 1 : 0;
        if (c.integer("Type", 0) == 1) {
            if (level == 2) throw ApiError.of("HOURS_OVER", "您今天的任务耗时已经超过了24小时");
            JsonObject a = old != null ? old : new JsonObject();
            if (old == null) {
                a.addProperty("ActionID", Integer.parseInt(c.store().nextId("nodeActions", "ActionID")));
                a.addProperty("ReportorID", me);
                a.addProperty("ActionState", 0);
                a.addProperty("AppraiseState", 0);
                a.addProperty("AddedDttm", Store.now());
                a.add("Likes", new JsonArray());
                c.store().insert("nodeActions", a);
            }
            if (!nodeId.isEmpty()) a.addProperty("NodeID", Integer.parseInt(nodeId));
            a.addProperty("TaskID", c.str("ProjCode") != null ? -1 : Math.max(task, 0));
            a.addProperty("ProjCode", task > 0 ? "" : c.str("ProjCode", ""));
            a.addProperty("ActionSubject", subject);
            a.addProperty("ActionResult", result);
            a.addProperty("ActionExpendHours", hours);
            a.addProperty("ActualFinishDttm", day);
            a.addProperty("UpdatedDttm", Store.now());
            JsonArray files = new JsonArray();
            for (Call.Upload f : c.files("AttachedFile")) {
                String name = a.get("ActionID").getAsString() + "_" + (files.size() + 1) + "_" + f.fileName;
                UPLOADS.put(name, f);
                JsonObject x = new JsonObject();
                x.addProperty("AttachmentID", files.size() + 1);
                x.addProperty("AttachmentPath", FILES.substring(1) + name);
                files.add(x);
            }
            a.add("Attachments", files);
        }
        JsonObject out = new JsonObject();
        out.addProperty("ExpendHoursType", level);
        return out;
    }

    /** {ActionID} → the caller's unappraised action removed with its comments. */
    static Object deleteAction(Call c) throws ApiError {
        JsonObject a = ownAction(c);
        c.store().delete("nodeActions", "ActionID", Store.str(a, "ActionID"));
        c.store().delete("actionComments", "ActionID", Store.str(a, "ActionID"));
        return null;
    }

    /** {NodeID, PageNum, PageSize} → NodeDateActionBean {DateGroups: [{Date, Actions}]}, newest day first. */
    static Object nodeActionsByDate(Call c) throws ApiError {
        Map<String, JsonArray> byDay = new LinkedHashMap<>();
        for (JsonObject a : nodeActions(c)) byDay.computeIfAbsent(Store.str(a, "AddedDttm").substring(0, 10), k -> new JsonArray()).add(actionOut(c, a));
        List<JsonObject> groups = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : byDay.entrySet()) {
            JsonObject g = wrap("Actions", e.getValue());
            g.addProperty("Date", e.getKey());
            groups.add(g);
        }
        JsonArray list = new JsonArray();
        ProjectApi.pageOf(groups, c.integer("PageNum", 1), c.integer("PageSize", 20)).forEach(list::add);
        return wrap("DateGroups", list);
    }

    /** {NodeID, PageNum, PageSize} → ActionAndCommentBean {Actions} of the node, newest first. */
    static Object actionsOfNode(Call c) throws ApiError {
        JsonArray list = new JsonArray();
        for (JsonObject a : ProjectApi.pageOf(nodeActions(c), c.integer("PageNum", 1), c.integer("PageSize", 20))) list.add(actionOut(c, a));
        return wrap("Actions", list);
    }

    private static List<JsonObject> nodeActions(Call c) throws ApiError {
        List<JsonObject> rows = c.store().where("nodeActions", "NodeID", Store.str(node(c, "NodeID"), "NodeID"));
        rows.sort(Comparator.comparing((JsonObject a) -> Store.str(a, "AddedDttm")).reversed());
        return rows;
    }

    /** ActionAndCommentBean.Actions: the action with its node or task, reporter, likes and comments. */
    private static JsonObject actionOut(Call c, JsonObject a) throws ApiError {
        String me = me(c);
        Store s = c.store();
        JsonObject o = a.deepCopy();
        o.remove("Likes");
        o.add("ActionAddedDttm", a.get("AddedDttm"));
        JsonObject n = s.find("chainNodes", "NodeID", Store.str(a, "NodeID"));
        o.addProperty("NodeSubject", Store.str(n, "NodeSubject"));
        JsonObject t = s.find("projTasks", "TaskID", Store.str(a, "TaskID"));
        if (t != null) {
            o.addProperty("TaskSubject", Store.str(t, "TaskSubject"));
            o.addProperty("TaskPlanStartTime", Store.str(t, "PlanStartTime"));
            o.addProperty("TaskPlanEndTime", Store.str(t, "PlanEndTime"));
            o.add("TaskPlanHours", t.get("PlanHours"));
            o.add("TaskExpendHours", t.get("ExpendHours"));
            o.addProperty("ProjCode", Store.str(s.find("projPlans", "PlanID", Store.str(t, "PlanID")), "ProjCode"));
        }
        o.addProperty("ActualFinishDttm", Store.str(a, "ActualFinishDttm"));
        person(s, o, "Reportor", Store.str(a, "ReportorID"));
        o.addProperty("LikeCount", Store.strings(a, "Likes").size());
        o.addProperty("Liked", Store.strings(a, "Likes").contains(me) ? 1 : 0);
        JsonArray comments = new JsonArray();
        for (JsonObject m : s.where("actionComments", "ActionID", Store.str(a, "ActionID"))) {
            JsonObject x = m.deepCopy();
            x.addProperty("CommentaterName", name(s, Store.str(m, "CommentaterID")));
            comments.add(x);
        }
        o.add("Comments", comments);
        o.addProperty("CommentCount", comments.size());
        o.addProperty("Commented", comments.toString().contains("\"CommentaterID\":\"" + me + "\"") ? 1 : 0);
        if (!o.has("Attachments")) o.add("Attachments", new JsonArray());
        return o;
    }

    /** Who appraises an action: the task's appraiser, else the chain's internal customer. */
    static String appraiser(Store s, JsonObject a) {
        JsonObject t = s.find("projTasks", "TaskID", Store.str(a, "TaskID"));
        if (t != null) return Store.str(t, "AppraiserID");
        JsonObject n = s.find("chainNodes", "NodeID", Store.str(a, "NodeID"));
        return Store.str(s.find("workChains", "ChainID", Store.str(n, "ChainID")), "CustomerID");
    }

    /**
     * → ReportorPersonBean: MyNodeReportors (reporters on the chains the caller made or is customer
     * of), AllReportors (of the actions the caller appraises), NeedMeAppraiseReportors (of those still
     * waiting) and AppraisedReportors (of those appraised).
     */
    static Object reportors(Call c) throws ApiError {
        String me = me(c);
        Store s = c.store();
        List<String> mine = new ArrayList<>();
        for (JsonObject n : s.table("chainNodes")) {
            if (takesPart(s.find("workChains", "ChainID", Store.str(n, "ChainID")), me)) mine.add(Store.str(n, "ReportorID"));
        }
        List<JsonObject> judged = s.select("nodeActions", a -> me.equals(appraiser(s, a)));
        JsonObject out = new JsonObject();
        out.add("MyNodeReportors", people(s, mine));
        out.add("AllReportors", people(s, judged.stream().map(a -> Store.str(a, "ReportorID")).toList()));
        out.add("NeedMeAppraiseReportors", people(s, judged.stream().filter(a -> a.get("AppraiseState").getAsInt() == 0).map(a -> Store.str(a, "ReportorID")).toList()));
        out.add("AppraisedReportors", people(s, judged.stream().filter(a -> a.get("AppraiseState").getAsInt() != 0).map(a -> Store.str(a, "ReportorID")).toList()));
        return out;
    }

    /** {ActionID, Score, EffectiveHours, Result 1 appraise / 0 refuse, DenyReason} → by the action's appraiser, once. */
    static Object appraise(Call c) throws ApiError {
        JsonObject a = action(c);
        if (!me(c).equals(appraiser(c.store(), a))) throw ApiError.noAuthority("您不是该动作的考评人");
        if (a.get("AppraiseState").getAsInt() != 0) throw ApiError.known("STATE_NOT_ALLOWED", "该动作已考评");
        if (c.integer("Result", -1) == 1) {
            a.addProperty("Score", c.required("Score"));
            a.addProperty("EffectiveHours", Double.parseDouble(c.required("EffectiveHours")));
            a.addProperty("AppraiseState", 1);
        } else {
            a.addProperty("DenyReason", c.required("DenyReason"));
            a.addProperty("AppraiseState", 2);
        }
        a.addProperty("ActionState", 1);
        return null;
    }

    // ---------------------------------------------------------------- comments

    /** {ActionID, Comment} → the caller's one comment on the action. */
    static Object comment(Call c) throws ApiError {
        JsonObject a = action(c);
        String text = c.required("Comment");
        if (actionOut(c, a).get("Commented").getAsInt() == 1) throw ApiError.known("STATE_NOT_ALLOWED", "您已经评论过该动作");
        JsonObject m = new JsonObject();
        m.addProperty("CommentID", Integer.parseInt(c.store().nextId("actionComments", "CommentID")));
        m.add("ActionID", a.get("ActionID"));
        m.addProperty("Comment", text);
        m.addProperty("CommentaterID", me(c));
        m.addProperty("CommnetAddedDttm", Store.now());
        m.addProperty("HiCoin", 0);
        m.addProperty("Type", 0);
        c.store().insert("actionComments", m);
        return null;
    }

    /** {CommentID} → the caller's comment removed. */
    static Object deleteComment(Call c) throws ApiError {
        String id = c.required("CommentID");
        JsonObject m = c.store().find("actionComments", "CommentID", id);
        if (m == null) throw ApiError.objectNotExist("评论 " + id);
        if (!me(c).equals(Store.str(m, "CommentaterID"))) throw ApiError.noAuthority("只能删除自己的评论");
        c.store().delete("actionComments", "CommentID", id);
        return null;
    }

    // ---------------------------------------------------------------- pickers

    /**
     * {PageNum, PageSize, SearchKeyWord, TaskState 0 all, TimeRange} → ProjTaskVer2Bean {ProjPlans:
     * [{PlanID, PlanSubject, ProjTasks}]}: the tasks the caller carries out, by plan.
     */
    static Object myTasks(Call c) throws ApiError {
        String me = me(c);
        int state = c.integer("TaskState", 0);
        String key = c.str("SearchKeyWord", "").trim();
        LocalDateTime since = WorkPlanApi.since(c.integer("TimeRange", 6));
        Map<String, JsonArray> byPlan = new LinkedHashMap<>();
        for (JsonObject t : c.store().select("projTasks", t -> me.equals(Store.str(t, "ExecutorID")) && (state == 0 || state == t.get("TaskState").getAsInt())
                && (key.isEmpty() || Store.str(t, "TaskSubject").contains(key)) && WorkPlanApi.after(Store.str(t, "AddedDttm"), since))) {
            JsonObject o = new JsonObject();
            for (String f : new String[]{"TaskID", "TaskSubject", "TaskContent", "PlanStartTime", "PlanEndTime", "TaskState"}) o.add(f, t.get(f));
            byPlan.computeIfAbsent(Store.str(t, "PlanID"), k -> new JsonArray()).add(o);
        }
        List<JsonObject> plans = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : byPlan.entrySet()) {
            JsonObject p = wrap("ProjTasks", e.getValue());
            p.addProperty("PlanID", Integer.parseInt(e.getKey()));
            p.addProperty("PlanSubject", Store.str(c.store().find("projPlans", "PlanID", e.getKey()), "PlanSubject"));
            plans.add(p);
        }
        JsonArray list = new JsonArray();
        ProjectApi.pageOf(plans, c.integer("PageNum", 1), c.integer("PageSize", 20)).forEach(list::add);
        return wrap("ProjPlans", list);
    }

    /** → DepartmentsBean {Detps: [{DeptID, DeptName}]} of the caller's company. */
    static Object depts(Call c) throws ApiError {
        JsonArray list = new JsonArray();
        for (JsonObject d : c.store().where("departments", "companyId", HomeApi.companyOf(c))) {
            JsonObject o = new JsonObject();
            o.addProperty("DeptID", Integer.parseInt(Store.str(d, "departmentId")));
            o.addProperty("DeptName", Store.str(d, "departmentName"));
            list.add(o);
        }
        return wrap("Detps", list);
    }

    // ---------------------------------------------------------------- helpers

    private static String me(Call c) throws ApiError {
        return Store.str(c.requireUser(), "userId");
    }

    private static JsonObject chain(Call c) throws ApiError {
        String id = c.required("ChainID");
        JsonObject w = c.store().find("workChains", "ChainID", id);
        if (w == null) throw ApiError.objectNotExist("工作链 " + id);
        return w;
    }

    private static JsonObject chainOf(Call c, JsonObject node) {
        return c.store().find("workChains", "ChainID", Store.str(node, "ChainID"));
    }

    private static JsonObject node(Call c, String field) throws ApiError {
        String id = c.required(field);
        JsonObject n = c.store().find("chainNodes", "NodeID", id);
        if (n == null) throw ApiError.objectNotExist("节点 " + id);
        return n;
    }

    private static JsonObject action(Call c) throws ApiError {
        String id = c.required("ActionID");
        JsonObject a = c.store().find("nodeActions", "ActionID", id);
        if (a == null) throw ApiError.objectNotExist("动作 " + id);
        return a;
    }

    /** The caller's own action, while it is not appraised. */
    private static JsonObject ownAction(Call c) throws ApiError {
        JsonObject a = action(c);
        if (!me(c).equals(Store.str(a, "ReportorID"))) throw ApiError.noAuthority("只能修改自己的动作");
        if (a.get("ActionState").getAsInt() != 0) throw ApiError.known("STATE_NOT_ALLOWED", "动作已考评");
        return a;
    }

    /** Adds or removes the caller in a list field of a record (followers, likes). */
    private static Object listEdit(Call c, JsonObject row, String field, String id, boolean on) {
        List<String> ids = new ArrayList<>(Store.strings(row, field));
        ids.remove(id);
        if (on) ids.add(id);
        row.add(field, Store.array(ids));
        return null;
    }

    /** The ids of a comma-joined field, each checked to be a row of the table. */
    private static List<String> ids(Call c, String field, String table, String key) throws ApiError {
        List<String> out = new ArrayList<>();
        for (String id : c.str(field, "").split(",")) {
            if (id.trim().isEmpty()) continue;
            if (c.store().find(table, key, id.trim()) == null) throw ApiError.objectNotExist(field + " " + id.trim());
            if (!out.contains(id.trim())) out.add(id.trim());
        }
        return out;
    }

    private static String name(Store s, String userId) {
        JsonObject u = s.find("users", "userId", userId);
        JsonObject e = People.employeeOf(s, u);
        return e != null ? Store.str(e, "empLoyeeName") : Store.str(People.personal(u), "nickName");
    }

    /** {prefix}ID/Name/Icon of the account. */
    private static void person(Store s, JsonObject o, String prefix, String userId) {
        o.addProperty(prefix + "ID", userId);
        o.addProperty(prefix + "Name", name(s, userId));
        o.addProperty(prefix + "Icon", Store.str(People.personal(s.find("users", "userId", userId)), "picturePath"));
    }

    /** DeptsAndUsersBean.Depts.Users of the accounts. */
    private static JsonArray users(Store s, List<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) {
            JsonObject u = new JsonObject();
            u.addProperty("MachineID", id);
            u.addProperty("EmployeeName", name(s, id));
            a.add(u);
        }
        return a;
    }

    /** [{ReportorID, ReportorName, ReportorIcon}] of the distinct accounts. */
    private static JsonArray people(Store s, List<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids.stream().distinct().toList()) {
            JsonObject o = new JsonObject();
            person(s, o, "Reportor", id);
            a.add(o);
        }
        return a;
    }

    private static List<JsonObject> rows(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static JsonObject wrap(String key, JsonArray list) {
        JsonObject o = new JsonObject();
        o.add(key, list);
        return o;
    }

    /** A date of "y-M-d" (the app sends "1990-1-1"), of its first ten characters for times. */
    private static LocalDate day(String s) {
        String d = s.length() > 10 ? s.substring(0, 10) : s;
        return LocalDate.parse(d.trim(), DateTimeFormatter.ofPattern("y-M-d"));
    }
}
