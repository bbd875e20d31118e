/*
 * Holds one month's totals, the overall average score and the head count, kept as plain strings.
 * It is Serializable, so it can be passed in an Intent or a Bundle.
 */
package com.valvidex.hiwork.oa.score.bean;

import java.io.Serializable;

/**
 * The month summary of the performance statistics screen (performance/getEmpCountAndAvgScore).
 * Body: {"date":"yyyy-MM","totalAvgScore":"85.2","totalPeople":"120"}.
 */
public class ScoreTotalBean implements Serializable {

    /**
     * The month these totals cover, as "yyyy-MM".
     */
    private String date;
    /**
     * Both figures stay as text, such as "85.2" and "120", so any arithmetic must parse them
     * first.
     */
    private String totalAvgScore;
    private String totalPeople;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotalAvgScore() {
        return totalAvgScore;
    }

    public void setTotalAvgScore(String totalAvgScore) {
        this.totalAvgScore = totalAvgScore;
    }

    public String getTotalPeople() {
        return totalPeople;
    }

    public void setTotalPeople(String totalPeople) {
        this.totalPeople = totalPeople;
    }
}
