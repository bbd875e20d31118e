package com.valvidex.hiwork.saleTriangle.bean;

import java.io.Serializable;

/**
 * One presale or implementation assignee shown in the state grids of the opportunity details:
 * name of the assignee, state code (AGREE, REJECT, WAIT, FORCE) and its display text. Built
 * locally from SaleChanceDetailsBean.AssignUserBean.
 */
public class StateBean implements Serializable {

    private String name;
    private String state;
    private String stateName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
