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
import java.util.List;

import static stubs.backend.Backend.CMP;
import static stubs.backend.Backend.ZPHONE;

/**
 * The home tabs: company notices (CompanyHandler.ashx), the employee list of the talent-map
 * tab (cmp/employee/address), check-in and its records (UserManageHandler.ashx) and the work-chain
 * report messages (PushMessageHandler.ashx).
 */
final class HomeApi {

    private HomeApi() {
    }

    static void register(Backend b) {
        b.open(ZPHONE, "/ZPhone/CompanyHandler.ashx#GetCompanyNotice", HomeApi::companyNotices);
        b.open(ZPHONE, ZPhoneApi.USER_MANAGE + "#UserCheckIn", HomeApi::checkIn);
        b.open(ZPHONE, ZPhoneApi.USER_MANAGE + "#GetCheckInRecords", HomeApi::checkInRecords);
        b.open(ZPHONE, "/ZPhone/PushMessageHandler.ashx#GetNodeReportMessage", HomeApi::nodeReportMessages);
        b.secured(Backend.OA_JAVA, "/performance/rankingList", HomeApi::monthRanking);
        b.secured(Backend.OA_JAVA, "/performance/getTopTenScore", c -> weekRanking(c, true));
        b.secured(Backend.OA_JAVA, "/performance/getLastTenScore", c -> weekRanking(c, false));
    }

    /** The caller's company id ("" for an account without employee record). */
    static String companyOf(Call c) throws ApiError {
        return Store.str(People.employeeOf(c.store(), c.requireUser()), "companyId");
    }

    /** → NoticeBean {Notices: [...]} of the caller's company, newest first. */
    static Object companyNotices(Call c) throws ApiError {
        String company = companyOf(c);
        List<JsonObject> rows = c.store().where("notices", "CompanyID", company);
        rows.sort(Comparator.comparing((JsonObject r) -> Store.str(r, "NoticeDate")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) list.add(r.deepCopy());
        JsonObject out = new JsonObject();
        out.add("Notices", list);
        return out;
    }

    /**
     * {Location} → UserCheckBean {MonthlyCount, AwardHiCoin}: the first check-in of the day is recorded
     * (checkIns) and earns the caller 5 HiCoin; a second one that day records nothing and answers
     * AwardHiCoin 0.
     */
    static Object checkIn(Call c) throws ApiError {
        JsonObject user = c.requireUser();
        String location = c.required("Location");
        String userId = Store.str(user, "userId");
        String now = Store.now();
        String today = now.substring(0, 10);
        boolean already = false;
        int monthly = 0;
        for (JsonObject r : c.store().where("checkIns", "PersonID", userId)) {
            String t = Store.str(r, "AddedDttm");
            if (t.startsWith(today)) already = true;
            if (t.startsWith(now.substring(0, 7))) monthly++;
        }
        int award = 0;
        if (!already) {
            award = 5;
            JsonObject r = new JsonObject();
            JsonObject employee = People.employeeOf(c.store(), user);
            r.addProperty("RecordID", Integer.parseInt(c.store().nextId("checkIns", "RecordID")));
            r.addProperty("PersonID", userId);
            r.addProperty("PersonName", employee != null ? Store.str(employee, "empLoyeeName")
                    : Store.str(People.personal(user), "nickName"));
            r.addProperty("Location", location);
            r.addProperty("AddedDttm", now);
            r.addProperty("HiCoin", award);
            c.store().insert("checkIns", r);
            monthly++;
            JsonObject personal = People.personal(user);
            int coins = Store.text(personal, "hiCoin") == null ? 0 : personal.get("hiCoin").getAsInt();
            if (user.has("personalInfo")) personal.addProperty("hiCoin", coins + award);
        }
        JsonObject out = new JsonObject();
        out.addProperty("MonthlyCount", monthly);
        out.addProperty("AwardHiCoin", award);
        return out;
    }

    /**
     * {PageNum, PageSize, SearchType, TimeRange} → SignRecordBean {CheckInRecords}: the caller's
     * check-ins, newest first, one page.
     */
    static Object checkInRecords(Call c) throws ApiError {
        JsonObject user = c.requireUser();
        List<JsonObject> rows = c.store().where("checkIns", "PersonID", Store.str(user, "userId"));
        rows.sort(Comparator.comparing((JsonObject r) -> Store.str(r, "AddedDttm")).reversed());
        JsonObject out = new JsonObject();
        out.add("CheckInRecords", page(rows, c.integer("PageNum", 1), c.integer("PageSize", 20)));
        return out;
    }

    /**
     * {PageNum, PageSize} → MessageListBean {Messages}: the work-chain report messages sent to the
     * caller (nodeReportMessages[].ReceiverID), newest first.
     */
    static Object nodeReportMessages(Call c) throws ApiError {
        JsonObject user = c.requireUser();
        List<JsonObject> rows = c.store().where("nodeReportMessages", "ReceiverID", Store.str(user, "userId"));
        rows.sort(Comparator.comparing((JsonObject r) -> Store.str(r, "AddedDttm")).reversed());
        JsonObject out = new JsonObject();
        out.add("Messages", page(rows, c.integer("PageNum", 1), c.integer("PageSize", 30)));
        return out;
    }

    /**
     * The work scores of the caller's company for the latest period of that kind (workScores[]
     * {empId, period "yyyy-MM" for months / "yyyy-Www" for weeks, score}), highest first.
     */
    private static List<JsonObject> latestScores(Call c, boolean month) throws ApiError {
        String company = companyOf(c);
        String latest = "";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : c.store().table("workScores")) {
            String period = Store.str(r, "period");
            if (period.contains("W") == month) continue;
            if (!company.equals(Store.str(c.store().find("employees", "empId", Store.str(r, "empId")), "companyId"))) continue;
            if (period.compareTo(latest) > 0) {
                latest = period;
                rows.clear();
            }
            if (period.equals(latest)) rows.add(r);
        }
        rows.sort(Comparator.comparingDouble((JsonObject r) -> r.get("score").getAsDouble()).reversed());
        return rows;
    }

    private static JsonObject scoreRow(Call c, JsonObject r, String nameField) {
        JsonObject e = c.store().find("employees", "empId", Store.str(r, "empId"));
        JsonObject o = new JsonObject();
        o.addProperty("empid", Store.str(r, "empId"));
        o.addProperty(nameField, Store.str(e, "empLoyeeName"));
        o.addProperty("score", Store.str(r, "score"));
        JsonArray depts = People.departmentsOf(c.store(), e);
        o.addProperty("department", depts.size() == 0 ? "" : Store.str(depts.get(0).getAsJsonObject(), "departmentName"));
        return o;
    }

    /** → MonthRankBean {top10, lowest10: [{empid, empName, score, department}]} of the latest month (lowest10 lowest first). */
    static Object monthRanking(Call c) throws ApiError {
        List<JsonObject> rows = latestScores(c, true);
        JsonArray top = new JsonArray();
        JsonArray lowest = new JsonArray();
        for (int i = 0; i < rows.size() && i < 10; i++) top.add(scoreRow(c, rows.get(i), "empName"));
        for (int i = rows.size() - 1; i >= 0 && i >= rows.size() - 10; i--) lowest.add(scoreRow(c, rows.get(i), "empName"));
        JsonObject out = new JsonObject();
        out.add("top10", top);
        out.add("lowest10", lowest);
        return out;
    }

    /** → ScroeRankBean {wrmodel: [{empid, name, score, department, rank}]}: the latest week's ten best (or ten last, last first). */
    static Object weekRanking(Call c, boolean top) throws ApiError {
        List<JsonObject> rows = latestScores(c, false);
        JsonArray list = new JsonArray();
        for (int n = 0; n < rows.size() && n < 10; n++) {
            int i = top ? n : rows.size() - 1 - n;
            JsonObject o = scoreRow(c, rows.get(i), "name");
            o.addProperty("rank", i + 1);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("wrmodel", list);
        return out;
    }

    /** Rows of page (1-based) of the given size, copied. */
    static JsonArray page(List<JsonObject> rows, int pageNum, int pageSize) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (Math.max(pageNum, 1) - 1) * Math.max(pageSize, 1));
        for (int i = from; i < rows.size() && i < from + Math.max(pageSize, 1); i++) out.add(rows.get(i).deepCopy());
        return out;
    }
}
