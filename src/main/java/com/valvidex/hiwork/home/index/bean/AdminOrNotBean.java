/*
 * Plain holder for the admin-check answer: a list of entries, each with one int flag, read and
 * written through getter and setter pairs.
 */
package com.valvidex.hiwork.home.index.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Whether the user administers the performance module (performance/isAdminOrNot). Body:
 * {"wrmodel":[{"admin":0}]}; admin 0 means administrator.
 */
public class AdminOrNotBean implements Serializable {

    /**
     * Stays null until something sets it.
     */
    private List<WrmodelBean> wrmodel;

    public List<WrmodelBean> getWrmodel() {
        return wrmodel;
    }

    public void setWrmodel(List<WrmodelBean> wrmodel) {
        this.wrmodel = wrmodel;
    }

    public static class WrmodelBean implements Serializable {

        /**
         * A newly built entry holds 0 by Java default.
         */
        private int admin;

        public int getAdmin() {
            return admin;
        }

        public void setAdmin(int admin) {
            this.admin = admin;
        }
    }
}
