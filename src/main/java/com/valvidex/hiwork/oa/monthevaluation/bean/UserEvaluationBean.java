/*
 * Holds one month's evaluation data for an assessor: a scoring flag, score pool figures, employees
 * already scored, and employees to assess with their weekly report figures. The list getters never
 * return null. Every String getter replaces null with a default, except score and
 * administrationScore in the info bean, which return null as-is. The two boolean checks are
 * derived from Y/N strings rather than read from their boolean fields.
 */
package com.valvidex.hiwork.oa.monthevaluation.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserEvaluationBean implements Serializable {

    private String scoreable;
    private String month;
    private String assessorId;
    private String scorePool;
    private String scorePoolUsed;
    /**
     * Not read by isCanScore; that result depends only on scoreable.
     */
    private boolean canScore;
    private List<AssessedEmployeeListBean> assessedEmployeeList;
    private List<AssessEmployeeInfoListBean> assessEmployeeInfoList;


    /**
     * True only when scoreable is "Y" in either case. A null, "N", "yes" or any other value gives
     * false.
     */
    public boolean isCanScore() {
        return getScoreable().equalsIgnoreCase("Y") ;
    }

    public void setCanScore(boolean canScore) {
        this.canScore = canScore;
    }


    public String getScoreable() {
        return scoreable== null ?"":scoreable;
    }

    public void setScoreable(String scoreable) {
        this.scoreable = scoreable;
    }

    public String getMonth() {
        return month== null ?"":month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getAssessorId() {
        return assessorId== null ?"":assessorId;
    }

    public void setAssessorId(String assessorId) {
        this.assessorId = assessorId;
    }

    /**
     * Null reads as "0" here and in getScorePoolUsed, while the other strings in this class
     * default to empty.
     */
    public String getScorePool() {
        return scorePool== null ?"0":scorePool;
    }

    public void setScorePool(String scorePool) {
        this.scorePool = scorePool;
    }

    public String getScorePoolUsed() {
        return scorePoolUsed== null ?"0":scorePoolUsed;
    }

    public void setScorePoolUsed(String scorePoolUsed) {
        this.scorePoolUsed = scorePoolUsed;
    }

    /**
     * Null yields a new empty list that is not stored in the field, so items added to the returned
     * list are not kept. The same holds for getAssessEmployeeInfoList.
     */
    public List<AssessedEmployeeListBean> getAssessedEmployeeList() {
        return assessedEmployeeList== null ? new ArrayList<>():assessedEmployeeList;
    }

    public void setAssessedEmployeeList(List<AssessedEmployeeListBean> list) {
        this.assessedEmployeeList = list;
    }

    public List<AssessEmployeeInfoListBean> getAssessEmployeeInfoList() {
        return assessEmployeeInfoList== null ?new ArrayList<>():assessEmployeeInfoList;
    }

    public void setAssessEmployeeInfoList(List<AssessEmployeeInfoListBean> list) {
        this.assessEmployeeInfoList = list;
    }

    /**
     * One employee the assessor can review, with scores and weekly report totals all held as
     * strings.
     */
    public static class AssessEmployeeInfoListBean {

        private String assessDetailId;
        private String empName;
        private String empId;
        private String score;
        private String administrationScore;
        private String empPhoto;

        private String weeklyScoreTotal;//员工周报评分总和
        private String weeklyHourTotal;//周报工时总和
        private String weeklyHourA;//创造量
        private String weeklyHourB;//创优量
        private String weeklyHourC;//配合量
        private String weeklyHourD;//扣分量
        private String weeklyHourE;//事假
        private String weeklyHourF;//病假
        private String assessable;//是否可点评
        /**
         * Like canScore, this field is not read by its getter.
         */
        private boolean canAssessable;


        /**
         * Because a null assessable defaults to "N", a missing value gives false; only "Y" or "y"
         * gives true.
         */
        public boolean isCanAssessable() {
            return getAssessable().equalsIgnoreCase("Y") ;
        }

        public void setCanAssessable(boolean canAssessable) {
            this.canAssessable = canAssessable;
        }

        public String getAssessable() {
            return assessable== null ?"N":assessable;
        }

        public void setAssessable(String assessable) {
            this.assessable = assessable;
        }

        public String getAssessDetailId() {
            return assessDetailId== null ?"":assessDetailId;
        }

        public void setAssessDetailId(String assessDetailId) {
            this.assessDetailId = assessDetailId;
        }

        public String getEmpName() {
            return empName== null ?"":empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public String getEmpId() {
            return empId== null ?"":empId;
        }

        public void setEmpId(String empId) {
            this.empId = empId;
        }

        /**
         * Unlike the other getters, score and administrationScore return null unchanged, so
         * callers need to check before parsing or showing them.
         */
        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getAdministrationScore() {
            return administrationScore;
        }

        public void setAdministrationScore(String administrationScore) {
            this.administrationScore = administrationScore;
        }

        public String getEmpPhoto() {
            return empPhoto== null ?"":empPhoto;
        }

        public void setEmpPhoto(String empPhoto) {
            this.empPhoto = empPhoto;
        }

        /**
         * The only default with a decimal point is "0.0" here; the hour getters below default to
         * "0".
         */
        public String getWeeklyScoreTotal() {
            return weeklyScoreTotal== null ? "0.0":weeklyScoreTotal;
        }

        public void setWeeklyScoreTotal(String weeklyScoreTotal) {
            this.weeklyScoreTotal = weeklyScoreTotal;
        }

        public String getWeeklyHourTotal() {
            return weeklyHourTotal== null ?"0":weeklyHourTotal;
        }

        public void setWeeklyHourTotal(String weeklyHourTotal) {
            this.weeklyHourTotal = weeklyHourTotal;
        }

        public String getWeeklyHourA() {
            return weeklyHourA== null ?"0":weeklyHourA;
        }

        public void setWeeklyHourA(String weeklyHourA) {
            this.weeklyHourA = weeklyHourA;
        }

        public String getWeeklyHourB() {
            return weeklyHourB== null ?"0":weeklyHourB;
        }

        public void setWeeklyHourB(String weeklyHourB) {
            this.weeklyHourB = weeklyHourB;
        }

        public String getWeeklyHourC() {
            return weeklyHourC== null ?"0":weeklyHourC;
        }

        public void setWeeklyHourC(String weeklyHourC) {
            this.weeklyHourC = weeklyHourC;
        }

        public String getWeeklyHourD() {
            return weeklyHourD== null ?"0":weeklyHourD;
        }

        public void setWeeklyHourD(String weeklyHourD) {
            this.weeklyHourD = weeklyHourD;
        }

        public String getWeeklyHourE() {
            return weeklyHourE== null ?"0":weeklyHourE;
        }

        public void setWeeklyHourE(String weeklyHourE) {
            this.weeklyHourE = weeklyHourE;
        }

        public String getWeeklyHourF() {
            return weeklyHourF== null ?"0":weeklyHourF;
        }

        public void setWeeklyHourF(String weeklyHourF) {
            this.weeklyHourF = weeklyHourF;
        }
    }

    /**
     * A shorter record for an employee who already has a score; missing names and ids read as
     * empty strings and a missing score reads as "0".
     */
    public static class AssessedEmployeeListBean {

        private String empName;
        private String empId;
        private String score;


        public String getEmpName() {
            return empName== null ?"":empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public String getEmpId() {
            return empId== null ?"":empId;
        }

        public void setEmpId(String empId) {
            this.empId = empId;
        }

        public String getScore() {
            return score== null ?"0":score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
