/*
 * Holds the list of business-unit names from the server. It is Serializable, so the whole list can
 * travel in an Intent or a Bundle.
 */
package com.valvidex.hiwork.oa.score.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The business units (performance/getBusinessList). Body: {"wrmodel":[{"business":"..."}]}.
 */
public class BusinessListBean implements Serializable {

    /**
     * Stays null until set, so callers must check it before iterating.
     */
    private List<WrmodelBean> wrmodel;

    public List<WrmodelBean> getWrmodel() {
        return wrmodel;
    }

    public void setWrmodel(List<WrmodelBean> wrmodel) {
        this.wrmodel = wrmodel;
    }

    public static class WrmodelBean implements Serializable {

        private String business;

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
        }
    }
}
