/*
 * Stand-in for the app's servers (ZPhone .ashx handlers, OA, the Java services on :8085/:9085/:9002,
 * PMS and HiWork), not the real backend: those servers cannot be had, so this small in-memory server
 * answers the app's requests from records loaded from stubs/backend/seed.json.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubs.backend.Backend.OA_JAVA;

/**
 * The performance service on :8085 (REQUEST_OA_SCORE = ".../performance"). The app sends these as
 * multipart form field inJsonData with hiToken (requestPostNetWithURL).
 */
final class PerformanceApi {

    private PerformanceApi() {
    }

    static void register(Backend b) {
        b.secured(OA_JAVA, "/performance/isAdminOrNot", PerformanceApi::isAdminOrNot);
    }

    /**
     * → AdminOrNotBean {wrmodel: [{empId, empName, admin}]} for the hiToken's owner; admin is 0 for a
     * performance administrator (employees[].performanceAdmin) and 1 otherwise. An account without an
     * employee record gets admin 1 with empty ids (the app needs a non-empty wrmodel to go on).
     */
    static Object isAdminOrNot(Call c) throws ApiError {
        JsonObject user = c.requireUser();
        JsonObject employee = People.employeeOf(c.store(), user);
        JsonObject row = new JsonObject();
        row.addProperty("empId", Store.str(employee, "empId"));
        row.addProperty("empName", employee == null
                ? Store.str(People.personal(user), "nickName") : Store.str(employee, "empLoyeeName"));
        boolean admin = employee != null && employee.has("performanceAdmin")
                && employee.get("performanceAdmin").getAsBoolean();
        row.addProperty("admin", admin ? 0 : 1);
        JsonArray wrmodel = new JsonArray();
        wrmodel.add(row);
        JsonObject out = new JsonObject();
        out.add("wrmodel", wrmodel);
        return out;
    }
}
