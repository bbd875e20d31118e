/*
 * Describes one chain node: its subject, reporter, added time, a reference to another node, two
 * int help flags and the node's actions. ActionsBean holds each action's ID, subject, result and
 * added time. String getters replace null with "", and getActions replaces a null list with a new
 * empty one.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChainNodeAndActionBean implements Serializable {

    private int NodeID;
    private String NodeSubject;
    private String ReportorID;
    private String ReportorName;
    private String NodeAddedDttm;
    /**
     * RefNodeID is an int, so a node with no reference reads 0, not null.
     */
    private int RefNodeID;
    /**
     * IsHelpNode and AcceptHelp are int codes rather than booleans. No code here maps their
     * values.
     */
    private int IsHelpNode;
    private int AcceptHelp;
    private List<ActionsBean> Actions;

    public int getNodeID() {
        return NodeID;
    }

    public void setNodeID(int NodeID) {
        this.NodeID = NodeID;
    }

    public String getNodeSubject() {
        return NodeSubject == null ? "" : NodeSubject;
    }

    public void setNodeSubject(String NodeSubject) {
        this.NodeSubject = NodeSubject;
    }

    public String getReportorID() {
        return ReportorID == null ? "" : ReportorID;
    }

    public void setReportorID(String ReportorID) {
        this.ReportorID = ReportorID;
    }

    public String getReportorName() {
        return ReportorName == null ? "" : ReportorName;
    }

    public void setReportorName(String ReportorName) {
        this.ReportorName = ReportorName;
    }

    public String getNodeAddedDttm() {
        return NodeAddedDttm == null ? "" : NodeAddedDttm;
    }

    public void setNodeAddedDttm(String NodeAddedDttm) {
        this.NodeAddedDttm = NodeAddedDttm;
    }

    public int getRefNodeID() {
        return RefNodeID;
    }

    public void setRefNodeID(int refNodeID) {
        RefNodeID = refNodeID;
    }

    public int getIsHelpNode() {
        return IsHelpNode;
    }

    public void setIsHelpNode(int isHelpNode) {
        IsHelpNode = isHelpNode;
    }

    public int getAcceptHelp() {
        return AcceptHelp;
    }

    public void setAcceptHelp(int acceptHelp) {
        AcceptHelp = acceptHelp;
    }

    public List<ActionsBean> getActions() {
        // The empty fallback list is not stored in Actions. Changes to it are dropped unless
        // setActions is called.
        return Actions == null ? new ArrayList<ActionsBean>() : Actions;
    }

    public void setActions(List<ActionsBean> Actions) {
        this.Actions = Actions;
    }

    /**
     * Static nested, so an ActionsBean can be created without an enclosing node. It has no help or
     * reporter data of its own.
     */
    public static class ActionsBean {

        private int ActionID;
        private String ActionSubject;
        private String ActionResult;
        private String ActionAddedDttm;


        public int getActionID() {
            return ActionID;
        }

        public void setActionID(int ActionID) {
            this.ActionID = ActionID;
        }

        public String getActionSubject() {
            return ActionSubject == null ? "" : ActionSubject;
        }

        public void setActionSubject(String ActionSubject) {
            this.ActionSubject = ActionSubject;
        }

        public String getActionResult() {
            return ActionResult == null ? "" : ActionResult;
        }

        public void setActionResult(String ActionResult) {
            this.ActionResult = ActionResult;
        }

        public String getActionAddedDttm() {
            return ActionAddedDttm == null ? "" : ActionAddedDttm;
        }

        public void setActionAddedDttm(String ActionAddedDttm) {
            this.ActionAddedDttm = ActionAddedDttm;
        }


    }
}
