/*
 * Holds a list of weekly reports and two int flags for submission and approval. Each report
 * carries submit and create dates, the employee, a report ID, a date range, a status and a per-day
 * breakdown of hours. String getters turn null into an empty string, and the list getter returns a
 * new empty list when unset. The per-day breakdown getter has no default and returns whatever is
 * stored, including null.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WeeklyListBean implements Serializable{

    private List<WeekBean> Week;

    /**
     * While Week is null, each call returns a fresh empty list that is not stored, so items added
     * to it are lost.
     */
    public List<WeekBean> getWeek() {
        return Week==null?new ArrayList<>():Week;
    }

    public void setWeek(List<WeekBean> week) {
        Week = week;
    }

    /** 0 = not submitted yet, 1 = submitted (read by the older oa.adapter.WeeklyListAdapter). */
    private int isSubmit;
    /** 0 = waiting for approval, 1 = approved. */
    private int isApproval;

    /**
     * Primitive int, so a value that was never set reads 0, the not-submitted state.
     */
    public int getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }

    public int getIsApproval() {
        return isApproval;
    }

    public void setIsApproval(int isApproval) {
        this.isApproval = isApproval;
    }

    /**
     * Static nested class, so a report can be created without an outer WeeklyListBean.
     */
    public static class WeekBean {
        /**
         * SubmitDate : 2019-01-08
         * WrId :
         * TimeFrame : 20190106-20190112
         * Status : 2
         * CreateDate : 2019-01-06
         * HDailyList : {"Mon":3.18,"Sat":0,"Sun":0,"Thu":1.95,"Tue":2.15,"Wed":3.08,"Fri":2.45,"TotalHour":12.81}
         */

        private String SubmitDate;
        private String EmpId;
        private String Ename;
        private String WrId;//周报ID  主键
        /**
         * Held as text: two eight-digit dates joined by a hyphen, as in the sample record. Nothing
         * here parses or checks the format.
         */
        private String TimeFrame;
        /**
         * Kept as a string. A null status reads as empty, which matches no status code.
         */
        private String Status;//状态
        private String CreateDate;
        private HDailyListBean HDailyList;

        public String getSubmitDate() {
            return SubmitDate==null?"":SubmitDate;
        }

        public void setSubmitDate(String submitDate) {
            SubmitDate = submitDate;
        }

        public String getEmpId() {
            return EmpId==null?"":EmpId;
        }

        public void setEmpId(String empId) {
            EmpId = empId;
        }

        public String getEname() {
            return Ename==null?"":Ename;
        }

        public void setEname(String ename) {
            Ename = ename;
        }

        public String getWrId() {
            return WrId==null?"":WrId;
        }

        public void setWrId(String wrId) {
            WrId = wrId;
        }

        public String getTimeFrame() {
            return TimeFrame==null?"":TimeFrame;
        }

        public void setTimeFrame(String timeFrame) {
            TimeFrame = timeFrame;
        }

        public String getStatus() {
            return Status==null?"":Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getCreateDate() {
            return CreateDate==null?"":CreateDate;
        }

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }

        /**
         * The only getter in this file with no default: it returns null when the breakdown was
         * never set, so callers must check before reading hours.
         */
        public HDailyListBean getHDailyList() {
            return HDailyList;
        }

        public void setHDailyList(HDailyListBean HDailyList) {
            this.HDailyList = HDailyList;
        }

        /**
         * Seven per-day hour values plus a total, all primitive doubles, so any day that was never
         * set reads 0.0.
         */
        public static class HDailyListBean {
            /**
             * Mon : 3.18
             * Sat : 0.0
             * Sun : 0.0
             * Thu : 1.95
             * Tue : 2.15
             * Wed : 3.08
             * Fri : 2.45
             * TotalHour : 12.81
             */

            private double Mon;
            private double Sat;
            private double Sun;
            private double Thu;
            private double Tue;
            private double Wed;
            private double Fri;
            /**
             * Stored as given and not computed from the day fields. In the sample, 3.18 + 1.95 +
             * 2.15 + 3.08 + 2.45 adds up to 12.81, but calling a day setter leaves TotalHour
             * unchanged.
             */
            private double TotalHour;

            public double getMon() {
                return Mon;
            }

            public void setMon(double Mon) {
                this.Mon = Mon;
            }

            public double getSat() {
                return Sat;
            }

            public void setSat(double Sat) {
                this.Sat = Sat;
            }

            public double getSun() {
                return Sun;
            }

            public void setSun(double Sun) {
                this.Sun = Sun;
            }

            public double getThu() {
                return Thu;
            }

            public void setThu(double Thu) {
                this.Thu = Thu;
            }

            public double getTue() {
                return Tue;
            }

            public void setTue(double Tue) {
                this.Tue = Tue;
            }

            public double getWed() {
                return Wed;
            }

            public void setWed(double Wed) {
                this.Wed = Wed;
            }

            public double getFri() {
                return Fri;
            }

            public void setFri(double Fri) {
                this.Fri = Fri;
            }

            public double getTotalHour() {
                return TotalHour;
            }

            public void setTotalHour(double TotalHour) {
                this.TotalHour = TotalHour;
            }
        }
    }

}
