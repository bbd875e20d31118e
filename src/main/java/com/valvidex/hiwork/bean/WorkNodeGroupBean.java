/*
 * Holds nodes grouped by a date string: an outer list of groups, each pairing one date with its
 * own list of WorkNodeBean.Nodes entries. Getters do not return null: a missing date reads as an
 * empty string and a missing list reads as a new empty list.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkNodeGroupBean implements Serializable {
    /**
     *日期分组列表
     */
    private List<WorkNodeGroupInfo> DateGroups;

    public static class WorkNodeGroupInfo implements Serializable {
        /**
         *日期
         */
        private String Date;
        /**
         *当前节点
         */
        private List<WorkNodeBean.Nodes> Nodes;

        public String getDate() {
            return Date == null ? "" : Date;
        }

        public void setDate(String date) {
            Date = date;
        }

        public List<WorkNodeBean.Nodes> getNodes() {
            return Nodes == null ? new ArrayList<>() : Nodes;
        }

        public void setNodes(List<WorkNodeBean.Nodes> nodes) {
            Nodes = nodes;
        }
    }

    /**
     * The empty list handed back for a null field is new on each call and not stored, so items
     * added to it are lost; attach a list with setDateGroups or setNodes instead.
     */
    public List<WorkNodeGroupInfo> getDateGroups() {
        return DateGroups == null ? new ArrayList<>() : DateGroups;
    }

    public void setDateGroups(List<WorkNodeGroupInfo> dateGroups) {
        DateGroups = dateGroups;
    }
}
