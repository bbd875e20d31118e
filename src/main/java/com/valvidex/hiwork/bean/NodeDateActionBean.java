/*
 * Groups action entries by date, where each ActionGroupInfo holds a date string and a list of
 * ActionAndCommentBean.Actions. The inner getters replace null with a fixed default date string or
 * an empty list, but getDateGroups itself can return null.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NodeDateActionBean implements Serializable {

    private List<ActionGroupInfo> DateGroups;

    public List<ActionGroupInfo> getDateGroups() {
        return DateGroups;
    }

    public void setDateGroups(List<ActionGroupInfo> dateGroups) {
        DateGroups = dateGroups;
    }

    public static class ActionGroupInfo implements Serializable {
        private String Date;
        private List<ActionAndCommentBean.Actions> Actions;

        public String getDate() {
            // A missing date becomes a fixed date string rather than null.
            return null == Date ? "1900-01-01" : Date;
        }

        public void setDate(String date) {
            Date = date;
        }

        public List<ActionAndCommentBean.Actions> getActions() {
            return null == Actions ? new ArrayList<>() : Actions;
        }

        public void setActions(List<ActionAndCommentBean.Actions> actions) {
            Actions = actions;
        }
    }

}
