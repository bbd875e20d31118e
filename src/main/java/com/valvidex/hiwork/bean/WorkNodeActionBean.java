/*
 * Wraps a list of action-and-comment groups; the getter returns a new, unstored empty list while
 * the field is null.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkNodeActionBean implements Serializable {

    private List<ActionAndCommentBean> DateGroups;

    public List<ActionAndCommentBean> getDateGroups() {
        return DateGroups==null?new ArrayList<>():DateGroups;
    }

    public void setDateGroups(List<ActionAndCommentBean> dateGroups) {
        DateGroups = dateGroups;
    }

}
