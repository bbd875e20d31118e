/*
 * Carries one page of sales weekly-report data: paging counters, a list of week labels and the
 * opportunity rows. The list getters, and every String getter of the nested row type, return an
 * empty value in place of null, so readers need no null checks. The setters store whatever they
 * are given, including null.
 */
package com.valvidex.hiwork.oa.weekreport.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * des:销售周报
 */
public class SaleWeekReportBean implements Serializable {

    /**
     * Paging values are primitives, so they read as 0 when never set.
     */
    private int total;
    private int pageSize;
    private int currentPage;
    private List<String> weeks;
    private List<OpportunitiesBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public List<String> getWeeks() {
        // When weeks is null, each call returns a fresh empty list that is not stored, so adding
        // to it leaves this bean unchanged; use setWeeks instead.
        return weeks==null?new ArrayList<>():weeks;
    }

    public void setWeeks(List<String> weeks) {
        this.weeks = weeks;
    }

    public List<OpportunitiesBean> getRecords() {
        return records==null?new ArrayList<>():records;
    }

    public void setRecords(List<OpportunitiesBean> records) {
        this.records = records;
    }


    /**
     * One opportunity row; it is also the element type of the opportunities list in
     * SaleWeekReportViewBean.RecordsBean.
     */
    public static class OpportunitiesBean {
        private String customer;
        private String summary;
        /**
         * rowSpan is the only numeric field of the row and has no fallback; it defaults to 0.
         */
        private int rowSpan;
        private String empid;
        private String ename;
        private String opportunity;
        private String plan;
        private String plantimeSum;

        public String getCustomer() {
            return customer == null ? "" : customer;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public String getSummary() {
            return summary==null?"":summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public int getRowSpan() {
            return rowSpan;
        }

        public void setRowSpan(int rowSpan) {
            this.rowSpan = rowSpan;
        }

        public String getEmpid() {
            return empid == null ? "" : empid;
        }

        public void setEmpid(String empid) {
            this.empid = empid;
        }

        public String getEname() {
            return ename == null ? "" : ename;
        }

        public void setEname(String ename) {
            this.ename = ename;
        }

        public String getOpportunity() {
            return opportunity == null ? "" : opportunity;
        }

        public void setOpportunity(String opportunity) {
            this.opportunity = opportunity;
        }

        public String getPlan() {
            return plan == null ? "" : plan;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }

        /**
         * plantimeSum is kept as text rather than a number, so any arithmetic on it must parse it
         * first.
         */
        public String getPlantimeSum() {
            return plantimeSum == null ? "" : plantimeSum;
        }

        public void setPlantimeSum(String plantimeSum) {
            this.plantimeSum = plantimeSum;
        }
    }
}
