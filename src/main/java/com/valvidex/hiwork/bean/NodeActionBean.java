/*
 * Holds one action record: an int ID, a subject, a result and an added timestamp, all stored as
 * plain values. Getters do no null substitution, so any of the strings may be null, and ActionID
 * stays zero until set.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;

public class NodeActionBean implements Serializable {
    private int ActionID;
    private String ActionSubject;
    private String ActionResult;
    private String ActionAddedDttm;

    public int getActionID() {
        return ActionID;
    }

    public void setActionID(int actionID) {
        ActionID = actionID;
    }

    public String getActionSubject() {
        return ActionSubject;
    }

    public void setActionSubject(String actionSubject) {
        ActionSubject = actionSubject;
    }

    public String getActionResult() {
        return ActionResult;
    }

    public void setActionResult(String actionResult) {
        ActionResult = actionResult;
    }

    public String getActionAddedDttm() {
        return ActionAddedDttm;
    }

    public void setActionAddedDttm(String actionAddedDttm) {
        ActionAddedDttm = actionAddedDttm;
    }
}
