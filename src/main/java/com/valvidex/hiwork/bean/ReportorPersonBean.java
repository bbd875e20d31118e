/*
 * Groups people into four separately held lists, each with its own entry type. Every list has a
 * getter that returns a new empty list when the list is unset. Every entry type is a static class
 * with the same three string fields (ID, name and icon), and its getters return an empty string
 * for null. setReportors and setMyNodeReportors write the same field.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 工作汇报人人员类型
 */
public class ReportorPersonBean implements Serializable {

    /**
     * All four lists may be null until set; the getters below hide that from callers.
     */
    private List<MyNodeReportors> MyNodeReportors;
    private List<AllReportors> AllReportors;
    private List<NeedMeAppraiseReportors> NeedMeAppraiseReportors;
    private List<AppraisedReportors> AppraisedReportors;

    /**
     * When the field is unset, each call returns a different empty list, so items added to it are
     * dropped; use the setter to store a list.
     */
    public List<ReportorPersonBean.MyNodeReportors> getMyNodeReportors() {

        if (MyNodeReportors == null) {
            return new ArrayList<>();
        } else {
            return MyNodeReportors;
        }
    }

    public void setMyNodeReportors(List<ReportorPersonBean.MyNodeReportors> codes) {
        MyNodeReportors = codes;
    }

    public List<ReportorPersonBean.AllReportors> getAllReportors() {

        if (AllReportors == null) {
            return new ArrayList<>();
        } else {
            return AllReportors;
        }


    }

    public void setAllReportors(List<ReportorPersonBean.AllReportors> allReportors) {
        AllReportors = allReportors;
    }

    /**
     * Same null handling as the other list getters: a new empty list that is not stored when the
     * field is null.
     */
    public List<NeedMeAppraiseReportors> getNeedMeAppraiseReportors() {

        if (NeedMeAppraiseReportors == null) {

            return new ArrayList<>();
        } else {

            return NeedMeAppraiseReportors;
        }


    }

    public void setNeedMeAppraiseReportors(List<NeedMeAppraiseReportors> needMeAppraiseReportors) {
        NeedMeAppraiseReportors = needMeAppraiseReportors;
    }

    public List<AppraisedReportors> getAppraisedReportors() {

        if (AppraisedReportors == null) {

            return new ArrayList<>();
        } else {

            return AppraisedReportors;
        }


    }

    public void setAppraisedReportors(List<AppraisedReportors> appraisedReportors) {
        AppraisedReportors = appraisedReportors;
    }

    /**
     * Writes MyNodeReportors, the same field as setMyNodeReportors, so whichever of the two runs
     * last wins.
     */
    public void setReportors(List<MyNodeReportors> reportors) {
        MyNodeReportors = reportors;
    }

    /**
     * 人员所在节点的人员
     */
    public static class MyNodeReportors implements Serializable {

        private String ReportorID;
        private String ReportorName;
        private String ReportorIcon;

        /**
         * This is the only constructor, so every instance is created with all three values. Any of
         * them may be null, and the getters turn null into an empty string.
         */
        public MyNodeReportors(String reportorID, String reportorName, String reportorIcon) {
            ReportorID = reportorID;
            ReportorName = reportorName;
            ReportorIcon = reportorIcon;
        }

        public String getReportorID() {
            return ReportorID == null ? "" : ReportorID;
        }

        public void setReportorID(String reportorID) {
            ReportorID = reportorID;
        }

        public String getReportorName() {
            return ReportorName == null ? "" : ReportorName;
        }

        public void setReportorName(String reportorName) {
            ReportorName = reportorName;
        }

        public String getReportorIcon() {
            return ReportorIcon == null ? "" : ReportorIcon;
        }

        public void setReportorIcon(String reportorIcon) {
            ReportorIcon = reportorIcon;
        }
    }

    /**
     * 任务所有的人员
     */
    public static class AllReportors implements Serializable {

        private String ReportorID;
        private String ReportorName;
        private String ReportorIcon;

        /**
         * Same shape as MyNodeReportors: there is no no-argument constructor, and null arguments
         * stay null until read through a getter.
         */
        public AllReportors(String reportorID, String reportorName, String reportorIcon) {
            ReportorID = reportorID;
            ReportorName = reportorName;
            ReportorIcon = reportorIcon;
        }

        public String getReportorID() {
            return ReportorID == null ? "" : ReportorID;
        }

        public void setReportorID(String reportorID) {
            ReportorID = reportorID;
        }

        public String getReportorName() {
            return ReportorName == null ? "" : ReportorName;
        }

        public void setReportorName(String reportorName) {
            ReportorName = reportorName;
        }

        public String getReportorIcon() {
            return ReportorIcon == null ? "" : ReportorIcon;
        }

        public void setReportorIcon(String reportorIcon) {
            ReportorIcon = reportorIcon;
        }
    }

    /**
     * 需要我点评的人
     */
    public static class NeedMeAppraiseReportors implements Serializable {

        private String ReportorID;
        private String ReportorName;
        private String ReportorIcon;

        /**
         * Also the only constructor. Entries of this type are a distinct class from the other
         * three, so a list of one cannot be assigned to another's field even though the fields
         * match.
         */
        public NeedMeAppraiseReportors(String reportorID, String reportorName, String reportorIcon) {
            ReportorID = reportorID;
            ReportorName = reportorName;
            ReportorIcon = reportorIcon;
        }

        public String getReportorID() {
            return ReportorID == null ? "" : ReportorID;
        }

        public void setReportorID(String reportorID) {
            ReportorID = reportorID;
        }

        public String getReportorName() {
            return ReportorName == null ? "" : ReportorName;
        }

        public void setReportorName(String reportorName) {
            ReportorName = reportorName;
        }

        public String getReportorIcon() {
            return ReportorIcon == null ? "" : ReportorIcon;
        }

        public void setReportorIcon(String reportorIcon) {
            ReportorIcon = reportorIcon;
        }
    }

    /**
     * 已经点评过的人员
     */
    public static class AppraisedReportors implements Serializable {

        private String ReportorID;
        private String ReportorName;
        private String ReportorIcon;


        /**
         * Likewise the sole constructor; getReportorIcon and the other getters return an empty
         * string wherever null was passed in.
         */
        public AppraisedReportors(String reportorID, String reportorName, String reportorIcon) {
            ReportorID = reportorID;
            ReportorName = reportorName;
            ReportorIcon = reportorIcon;
        }

        public String getReportorID() {
            return ReportorID == null ? "" : ReportorID;
        }

        public void setReportorID(String reportorID) {
            ReportorID = reportorID;
        }

        public String getReportorName() {
            return ReportorName == null ? "" : ReportorName;
        }

        public void setReportorName(String reportorName) {
            ReportorName = reportorName;
        }

        public String getReportorIcon() {
            return ReportorIcon == null ? "" : ReportorIcon;
        }

        public void setReportorIcon(String reportorIcon) {
            ReportorIcon = reportorIcon;
        }
    }

}
