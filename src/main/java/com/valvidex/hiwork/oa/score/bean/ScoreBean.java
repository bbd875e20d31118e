package com.valvidex.hiwork.oa.score.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Average scores for the performance charts (performance/getScoreGroupByDepartment,
 * getBranchDepartmentScore, getEmpScore, getSixMonth*Performance). Body:
 * {"date":"yyyy-MM","wrmodel":[{"name":"...","empId":"...","month":"yyyy-MM","score":"85.5"}]}.
 */
public class ScoreBean implements Serializable {

    private String date;
    private List<WrmodelBean> wrmodel;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<WrmodelBean> getWrmodel() {
        return wrmodel;
    }

    public void setWrmodel(List<WrmodelBean> wrmodel) {
        this.wrmodel = wrmodel;
    }

    /**
     * One bar or point: name is the business unit, department or employee, empId the employee
     * (employee charts), month the month of a trend point, score the average score as text.
     */
    public static class WrmodelBean implements Serializable {

        private String name;
        private String empId;
        private String month;
        private String score;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEmpId() {
            return empId;
        }

        public void setEmpId(String empId) {
            this.empId = empId;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
