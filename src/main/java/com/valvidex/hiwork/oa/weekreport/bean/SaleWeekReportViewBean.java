/*
 * Carries one page of sales weekly-report records grouped per employee: paging counters, week
 * labels and, for each record, identity fields, a week number and that employee's opportunity rows
 * of type SaleWeekReportBean.OpportunitiesBean. Getters for lists and Strings return an empty
 * value in place of null, except ename, which falls back to a fixed placeholder.
 */
package com.valvidex.hiwork.oa.weekreport.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * des:销售周报
 */
public class SaleWeekReportViewBean implements Serializable {

    private int total;
    private int pageSize;
    private int currentPage;
    private List<String> weeks;
    private List<RecordsBean> records;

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
        return weeks==null?new ArrayList<>():weeks;
    }

    public void setWeeks(List<String> weeks) {
        this.weeks = weeks;
    }

    public List<RecordsBean> getRecords() {
        // When records is null, each call returns a new empty list that is never saved, so changes
        // to the returned list are lost.
        return records==null?new ArrayList<>():records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One employee's entry, pairing identity fields with that employee's list of opportunity rows.
     */
    public static class RecordsBean {

        private String empid;
        private String ename;
        private String department;
        private String photo;
        private String wrid;
        /**
         * weekno is an int with no null form and defaults to 0 when unset.
         */
        private int weekno;
        private List<SaleWeekReportBean.OpportunitiesBean> opportunities;

        public String getEmpid() {
            return empid == null ? "" : empid;
        }

        public void setEmpid(String empid) {
            this.empid = empid;
        }

        public String getEname() {
            // A null name reads as the placeholder 无姓名 ("no name") rather than as an empty string,
            // so it still shows up on screen.
            return ename == null ? "无姓名" : ename;
        }

        public void setEname(String ename) {
            this.ename = ename;
        }

        public String getDepartment() {
            return department == null ? "" : department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getPhoto() {
            return photo == null ? "" : photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getWrid() {
            return wrid == null ? "" : wrid;
        }

        public void setWrid(String wrid) {
            this.wrid = wrid;
        }

        public int getWeekno() {
            return weekno;
        }

        public void setWeekno(int weekno) {
            this.weekno = weekno;
        }

        public List<SaleWeekReportBean.OpportunitiesBean> getOpportunities() {
            // Opportunities follow the same rule: null becomes a new empty list that is not kept.
            return opportunities == null ? new ArrayList<>() : opportunities;
        }

        public void setOpportunities(List<SaleWeekReportBean.OpportunitiesBean> opportunities) {
            this.opportunities = opportunities;
        }

    }
}
