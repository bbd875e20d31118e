/*
 * Holds one dated group of timesheet rows. Each row is a TimeSheetBean with per-weekday hours,
 * project and customer data, approval and rejection state, and a list of links. When Gson reads
 * it, the row list comes from either the Timesheet or the Wrmodel key. Most string getters turn
 * null into an empty string, but some supply other defaults: WorkChain hides "0", TaskRate falls
 * back to "0", and SheetsName falls back to a placeholder.
 */
package com.valvidex.hiwork.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***********************************************
 * description: 时间统计列表bean
 */
public class TimeSheetListBean implements Serializable {
    /********
     * Date : string
     * Timesheet : [{}]
     *******/

    private String Date;
    /**
     * With alternate, Gson accepts either Timesheet or Wrmodel when reading and writes Timesheet
     * when serializing. If one object carries both keys, the one parsed later wins.
     */
    @SerializedName(value = "Timesheet", alternate = "Wrmodel")
    private List<TimeSheetBean> Timesheet;


    public String getDate() {
        return Date == null ? "" : Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public List<TimeSheetBean> getTimesheet() {
        // Returns the list as stored, so it can be null; unlike getUrl, there is no empty-list
        // fallback.
        return Timesheet;
    }

    public void setTimesheet(List<TimeSheetBean> timesheet) {
        Timesheet = timesheet;
    }

    /**
     * Static nested class, so it can be created with new TimeSheetListBean.TimeSheetBean(), and
     * Java serialization of a row does not pull in an enclosing list bean.
     */
    public static class TimeSheetBean implements Serializable {
        /**********
         * Id : string
         * ProjectCode : string
         * JobDesp : string
         * Mon : 0
         * Tue : 0
         * Wed : 0
         * Thu : 0
         * Fri : 0
         * Sat : 0
         * Sun : 0
         * TotalHour : 0
         * Status : 0
         * Mold : 0
         * RedmineID : 0
         * Opportunity : string
         * Customer : string
         * Scene : 0
         * WorkChain : string
         * Evaluate : string
         * EffectiveHour : string
         * Reject : string
         * RejectReason : string
         * City : string
         * TaskRate : string
         * Url : [{}]
         * ScName:任务名称
         * RedmiName : 是否关联Redmine， 关联显示 是， 其他否
         *
         * SheetsName:  sheet名称
         ***********/

        private String Id;
        private String ProjectCode;
        private String JobDesp;
        /**
         * Mon to Sun hold each weekday's hours as doubles. TotalHour is a separate field and is
         * not summed from them here: with Mon 8 and Tue 4, TotalHour keeps whatever was set.
         */
        private double Mon;
        private double Tue;
        private double Wed;
        private double Thu;
        private double Fri;
        private double Sat;
        private double Sun;
        private double TotalHour;
        private int Status;//Status:执行这一步时候的状态 0：MsgList， 1：ActiveTasks，2 ：ClosedTasks
        /**
         * Mold and RedmineID are plain ints that default to 0 when absent; nothing here interprets
         * them.
         */
        private int Mold;
        private int RedmineID;
        private String Opportunity;
        private String Customer;
        private int Scene;//(0:明细表日报，1：摘要信息收起，2:摘要更多某一个明细)
        private String WorkChain;
        private String Evaluate;
        /**
         * EffectiveHour is a string, unlike the double weekday hours, so arithmetic on it needs
         * parsing first.
         */
        private String EffectiveHour;
        private String Reject;//   0 已通过， 1 已驳回（可编辑）， 2 待办, 其他 已驳回（不可编辑）
        private String RejectReason;
        private String City;
        private String TaskRate;

        private String ScName;//任务名称

        private String SheetsName;//sheet名称
        private List<UrlBean> Url;
        /**
         * isSelect is local selection state, not one of the documented keys, and defaults to
         * false.
         */
        private boolean isSelect;

        private String RedmiName;

        private String HReject;//Y: 已驳回   N: 暂未驳回

        public String getHReject() {
            // Returns "" when unset, which is neither of the Y/N values noted on the field.
            return HReject == null ? "" : HReject;
        }

        public void setHReject(String HReject) {
            this.HReject = HReject;
        }

        public String getId() {
            return Id == null ? "" : Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getProjectCode() {
            return ProjectCode == null ? "" : ProjectCode;
        }

        public void setProjectCode(String projectCode) {
            ProjectCode = projectCode;
        }

        public String getJobDesp() {
            return JobDesp == null ? "" : JobDesp;
        }

        public void setJobDesp(String jobDesp) {
            JobDesp = jobDesp;
        }

        public double getMon() {
            return Mon;
        }

        public void setMon(double mon) {
            Mon = mon;
        }

        public double getSat() {
            return Sat;
        }

        public void setSat(double sat) {
            Sat = sat;
        }

        public double getSun() {
            return Sun;
        }

        public void setSun(double sun) {
            Sun = sun;
        }

        public double getThu() {
            return Thu;
        }

        public void setThu(double thu) {
            Thu = thu;
        }

        public double getTue() {
            return Tue;
        }

        public void setTue(double tue) {
            Tue = tue;
        }

        public double getWed() {
            return Wed;
        }

        public void setWed(double wed) {
            Wed = wed;
        }

        public double getFri() {
            return Fri;
        }

        public void setFri(double fri) {
            Fri = fri;
        }

        public double getTotalHour() {
            return TotalHour;
        }

        public void setTotalHour(double totalHour) {
            TotalHour = totalHour;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public int getMold() {
            return Mold;
        }

        public void setMold(int mold) {
            Mold = mold;
        }

        public int getRedmineID() {
            return RedmineID;
        }

        public void setRedmineID(int redmineID) {
            RedmineID = redmineID;
        }

        public String getOpportunity() {
            return Opportunity == null ? "" : Opportunity;
        }

        public void setOpportunity(String opportunity) {
            Opportunity = opportunity;
        }

        public String getCustomer() {
            return Customer == null ? "" : Customer;
        }

        public void setCustomer(String customer) {
            Customer = customer;
        }

        public int getScene() {
            return Scene;
        }

        public void setScene(int scene) {
            Scene = scene;
        }

        public String getWorkChain() {
            // Treats null and the exact string "0" as no chain and returns "": "0" gives "", "12"
            // gives "12", but "00" or " 0" pass through unchanged.
            return WorkChain == null || WorkChain.equals("0") ? "" : WorkChain;
        }

        public void setWorkChain(String workChain) {
            WorkChain = workChain;
        }

        public String getEvaluate() {
            return Evaluate == null ? "" : Evaluate;
        }

        public void setEvaluate(String evaluate) {
            Evaluate = evaluate;
        }

        public String getEffectiveHour() {
            return EffectiveHour == null ? "" : EffectiveHour;
        }

        public void setEffectiveHour(String effectiveHour) {
            EffectiveHour = effectiveHour;
        }

        public String getReject() {
            // A missing value returns an empty string, which matches none of the codes listed on
            // the Reject field.
            return Reject == null ? "" : Reject;
        }

        public void setReject(String reject) {
            Reject = reject;
        }

        public String getRejectReason() {
            return RejectReason == null ? "" : RejectReason;
        }

        public void setRejectReason(String rejectReason) {
            RejectReason = rejectReason;
        }

        public String getCity() {
            return City == null ? "" : City;
        }

        public void setCity(String city) {
            City = city;
        }

        public String getTaskRate() {
            // Falls back to "0" for null or zero-length values: null gives "0", "" gives "0", and
            // "35" stays "35". A blank " " is not empty and is returned as is.
            return TaskRate == null || TaskRate.length() == 0 ? "0" : TaskRate;
        }

        public void setTaskRate(String taskRate) {
            TaskRate = taskRate;
        }

        public List<UrlBean> getUrl() {
            // A null list yields a new empty ArrayList per call that is not stored, so items added
            // to it are lost; use setUrl to keep links.
            return Url == null ? new ArrayList<>() : Url;
        }

        public void setUrl(List<UrlBean> url) {
            Url = url;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getSheetsName() {
            // Null and empty both become the placeholder 暂无, so callers always get non-empty text;
            // a name made only of spaces is returned unchanged.
            return SheetsName == null || SheetsName.isEmpty() ? "暂无" : SheetsName;
        }

        public void setSheetsName(String sheetsName) {
            SheetsName = sheetsName;
        }

        public String getScName() {
            return ScName == null ? "" : ScName;
        }

        public void setScName(String scName) {
            ScName = scName;
        }

        public String getRedmiName() {
            return RedmiName == null ? "" : RedmiName;
        }

        public void setRedmiName(String redmiName) {
            RedmiName = redmiName;
        }

        /**
         * Wraps a single link string, matching the object shape of each element in the Url array.
         */
        public static class UrlBean implements Serializable {
            private String Url;

            public String getUrl() {
                // A missing link gives an empty string rather than null.
                return Url == null ? "" : Url;
            }

            public void setUrl(String url) {
                Url = url;
            }
        }
    }
}
