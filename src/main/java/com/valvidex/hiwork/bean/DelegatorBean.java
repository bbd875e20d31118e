/*
 * Holds a delegator's ID and display name as a serializable pair of strings; both getters return
 * the stored value unchanged, so either may be null.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;

public class DelegatorBean implements Serializable {

    private String DelegatorID;
    private String DelegatorName;

    public String getDelegatorID() {
        return DelegatorID;
    }

    public void setDelegatorID(String delegatorID) {
        DelegatorID = delegatorID;
    }

    public String getDelegatorName() {
        return DelegatorName;
    }

    public void setDelegatorName(String delegatorName) {
        DelegatorName = delegatorName;
    }
}
