/*
 * Stand-in for the app's servers (ZPhone .ashx handlers, OA, the Java services on :8085/:9085/:9002,
 * PMS and HiWork), not the real backend: those servers cannot be had, so this small in-memory server
 * answers the app's requests from records loaded from stubs/backend/seed.json.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static stubs.backend.Backend.OA_JAVA;

/**
 * The annual report and New-Year messages of the information service on :8085, sent as
 * multipart inJsonData with hiToken. The year's numbers are records of table annualStats (one per
 * employee and year); the messages are table newYearMessages.
 */
final class YearApi {

    private YearApi() {
    }

    static void register(Backend b) {
        b.secured(OA_JAVA, "/information/personalStatisticOfYear", YearApi::statisticOfYear);
        b.secured(OA_JAVA, "/information/newYearMessageAdd", YearApi::addMessage);
        b.secured(OA_JAVA, "/information/newYearMessagePage", YearApi::messagePage);
    }

    /**
     * {statYear, empid} → AnnualReportBean: the employee's numbers of that year, and
     * newYearMessageWrited, the message the employee wrote for the next year ("" when none).
     */
    static Object statisticOfYear(Call c) throws ApiError {
        String year = c.required("statYear");
        String empId = c.required("empid");
        JsonObject stat = null;
        for (JsonObject row : c.store().where("annualStats", "empid", empId)) {
            if (year.equals(Store.str(row, "statYear"))) stat = row;
        }
        if (stat == null) throw ApiError.objectNotExist(year + "年度报告");
        JsonObject out = stat.deepCopy();
        out.remove("empid");
        out.remove("statYear");
        out.addProperty("newYearMessageWrited", "");
        for (JsonObject m : c.store().where("newYearMessages", "empid", empId)) {
            if (year.equals(Store.str(m, "year"))) out.addProperty("newYearMessageWrited", Store.str(m, "message"));
        }
        return out;
    }

    /** {year, empid, message} → the message kept for that year under the employee's name. */
    static Object addMessage(Call c) throws ApiError {
        String year = c.required("year");
        String empId = c.required("empid");
        String message = c.required("message");
        JsonObject employee = c.store().find("employees", "empId", empId);
        if (employee == null) throw ApiError.userNotExist("empid " + empId);
        JsonObject row = new JsonObject();
        row.addProperty("id", c.store().nextId("newYearMessages", "id"));
        row.addProperty("year", year);
        row.addProperty("empid", empId);
        row.addProperty("empname", Store.str(employee, "empLoyeeName"));
        row.addProperty("message", message);
        row.addProperty("createTime", Store.now());
        c.store().insert("newYearMessages", row);
        return null;
    }

    /** {year, current (page from 1), size} → NewYearMessageBean {records: [{empid, empname, message}], total, current, size}, newest first. */
    static Object messagePage(Call c) throws ApiError {
        String year = c.required("year");
        int current = Math.max(1, c.integer("current", 1));
        int size = Math.max(1, c.integer("size", 10));
        List<JsonObject> rows = c.store().where("newYearMessages", "year", year);
        JsonArray records = new JsonArray();
        for (int i = rows.size() - 1 - (current - 1) * size, n = 0; i >= 0 && n < size; i--, n++) {
            JsonObject r = new JsonObject();
            r.addProperty("empid", Store.str(rows.get(i), "empid"));
            r.addProperty("empname", Store.str(rows.get(i), "empname"));
            r.addProperty("message", Store.str(rows.get(i), "message"));
            records.add(r);
        }
        JsonObject out = new JsonObject();
        out.add("records", records);
        out.addProperty("total", rows.size());
        out.addProperty("current", current);
        out.addProperty("size", size);
        return out;
    }
}
