/*
 * Holds one page of monthly evaluation score records. total, size, current and pages describe the
 * paging, and records holds the entries for that page. Each record carries scores and rates as
 * doubles, weekly report counts as ints, and the remaining fields as strings. Numeric getters
 * return the stored primitives, so absent numbers read as 0. Most string getters turn null into an
 * empty string.
 */
package com.valvidex.hiwork.oa.monthevaluation.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserScoreBean implements Serializable {

    /**
     * Plain ints with no checks: they read 0 when absent, and nothing here ties pages to total and
     * size.
     */
    private int total;
    private int size;
    private int current;
    private int pages;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * A null list yields a new empty ArrayList that is not kept in the field, so adding to it does
     * not change this bean.
     */
    public List<RecordsBean> getRecords() {
        return records== null ? new ArrayList<>():records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One evaluation entry for an employee and month.
     */
    public static class RecordsBean {

        private String created;
        private double accessorAdministrationScore;
        private String createdBy;
        private String empId;
        private String month;
        private double accessorScore;
        private String empName;

        /**
         * Required and approved weekly report counts. Both read 0 when absent, so an int ratio of
         * them needs a zero check, because dividing an int by zero throws ArithmeticException.
         */
        private int requiredWeekReportQty;
        private int approvedWeekReportQty;

        /**
         * The component scores and rates are not combined here: totalScore is whatever value was
         * set, not a sum of the others.
         */
        private double reportDisciplineScore;
        private double leaveDisciplineScore;
        private double totalScore;
        private double administrationRate;
        private double accessorRate;

        private String status;
        private String statusMemo;

        /**
         * status and statusMemo are the only strings in this class returned without a null
         * default, so they can be null.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusMemo() {
            return statusMemo;
        }

        public void setStatusMemo(String statusMemo) {
            this.statusMemo = statusMemo;
        }

        public int getRequiredWeekReportQty() {
            return requiredWeekReportQty;
        }

        public void setRequiredWeekReportQty(int requiredWeekReportQty) {
            this.requiredWeekReportQty = requiredWeekReportQty;
        }

        public int getApprovedWeekReportQty() {
            return approvedWeekReportQty;
        }

        public void setApprovedWeekReportQty(int approvedWeekReportQty) {
            this.approvedWeekReportQty = approvedWeekReportQty;
        }

        /**
         * Null reads as an empty string, as it does for createdBy, empId, month and empName.
         */
        public String getCreated() {
            return created== null ?"":created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getCreatedBy() {
            return createdBy== null ?"":createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getEmpId() {
            return empId== null ?"":empId;
        }

        public void setEmpId(String empId) {
            this.empId = empId;
        }

        public String getMonth() {
            return month== null ?"":month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        /**
         * Returned as stored. A missing value reads as 0.0, which looks the same as a real zero
         * score; accessorAdministrationScore works the same way.
         */
        public double getAccessorScore() {
            return accessorScore;
        }

        public void setAccessorScore(double accessorScore) {
            this.accessorScore = accessorScore;
        }

        public String getEmpName() {
            return empName== null ?"":empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public double getAccessorAdministrationScore() {
            return accessorAdministrationScore;
        }

        public void setAccessorAdministrationScore(double accessorAdministrationScore) {
            this.accessorAdministrationScore = accessorAdministrationScore;
        }

        public double getReportDisciplineScore() {
            return reportDisciplineScore;
        }

        public void setReportDisciplineScore(double reportDisciplineScore) {
            this.reportDisciplineScore = reportDisciplineScore;
        }

        public double getLeaveDisciplineScore() {
            return leaveDisciplineScore;
        }

        public void setLeaveDisciplineScore(double leaveDisciplineScore) {
            this.leaveDisciplineScore = leaveDisciplineScore;
        }

        public double getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(double totalScore) {
            this.totalScore = totalScore;
        }

        public double getAdministrationRate() {
            return administrationRate;
        }

        public void setAdministrationRate(double administrationRate) {
            this.administrationRate = administrationRate;
        }

        public double getAccessorRate() {
            return accessorRate;
        }

        public void setAccessorRate(double accessorRate) {
            this.accessorRate = accessorRate;
        }
    }
}
