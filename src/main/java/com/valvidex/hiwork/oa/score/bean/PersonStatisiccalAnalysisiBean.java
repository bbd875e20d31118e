package com.valvidex.hiwork.oa.score.bean;

import java.io.Serializable;

/**
 * One entry of the performance statistics menu. id selects the chart screen opened on click,
 * title and the two content lines are bound by item_personnel_statistical_analysis, iconId is the
 * drawable set on ivIcon. Built locally.
 */
public class PersonStatisiccalAnalysisiBean implements Serializable {

    private int id;
    private String title;
    private String oneContent;
    private String twoContent;
    private int iconId;

    public PersonStatisiccalAnalysisiBean(int id, String title, String oneContent, String twoContent, int iconId) {
        this.id = id;
        this.title = title;
        this.oneContent = oneContent;
        this.twoContent = twoContent;
        this.iconId = iconId;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getOneContent() {
        return oneContent;
    }

    public String getTwoContent() {
        return twoContent;
    }

    public int getIconId() {
        return iconId;
    }
}
