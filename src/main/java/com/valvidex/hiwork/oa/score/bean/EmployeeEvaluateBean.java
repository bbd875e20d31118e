package com.valvidex.hiwork.oa.score.bean;

import java.io.Serializable;
import java.util.List;

/**
 * How often an employee got each evaluation in a month (performance/getPersonalAssess). Body:
 * {"date":"yyyy-MM","wrmodel":[{"assess":"...","count":3}]}.
 */
public class EmployeeEvaluateBean implements Serializable {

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
     * One evaluation grade and how many times it was given.
     */
    public static class WrmodelBean implements Serializable {

        private String assess;
        private int count;

        public String getAssess() {
            return assess;
        }

        public void setAssess(String assess) {
            this.assess = assess;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
