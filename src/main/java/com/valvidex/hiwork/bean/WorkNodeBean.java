/*
 * Holds a list of work nodes, each one step within a work session. A node records its subject,
 * reporter, hours spent, action count, actions, visible users and several 0/1 permission and
 * status flags. String and list getters return an empty string or a new empty list for null.
 * Numeric fields read 0 when unset because they are primitives. The only derived value is a
 * comma-separated string of the visible users' machine IDs.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkNodeBean implements Serializable {

    /**
     * The field has the same name as the nested class. In expressions such as Nodes==null, Java
     * resolves the simple name to the field. The getter and setter spell out WorkNodeBean.Nodes
     * for the type.
     */
    private List<Nodes> Nodes;

    public List<WorkNodeBean.Nodes> getNodes() {
        return Nodes==null?new ArrayList<>():Nodes;
    }

    public void setNodes(List<WorkNodeBean.Nodes> nodes) {
        Nodes = nodes;
    }

    /**
     * Non-static inner class, so each node holds a reference to an enclosing WorkNodeBean and can
     * only be created through one.
     */
    public class Nodes implements Serializable{

        private String NodeID;//最后一个是最新的id
        /**
         * Hours spent as a double; reads 0.0 when never set.
         */
        private double NodeExpendHour;
        /**
         * Stored separately from Actions, so it need not equal getActions().size(), and nothing
         * here keeps the two in step.
         */
        private int ActionCount;
        private String ChainSubject;//工作会话主题
        private String NodeSubject;//工作节点主题
        private String ReportorID;//上报id
        private String ReportorName;//上报人名称
        private String ReportorIcon;//上报人头像
        private String NodeAddedDttm;//工作节点最新更新时间
        /**
         * An int, so a node that refers to no other node reads 0 here.
         */
        private int RefNodeID;//被引用的工作节点id
        private int IsHelpNode;//是否是求助节点 1(是） 0(否）
        private int AcceptHelp;//是否接受求助 1（是） 0（否）
        private List<NodeActionBean> Actions;
        private List<DeptsAndUsersBean.Depts.Users> VisibleUsers;//工作节点可见人员
        private int CanCreateRefNode;//可否建立分支节点 1（是） 0（否）
        private int CanTransfer;//转交操作 1（是） 0（否）
        private int IsSignCoord;//是否签收 1(是） 0(否）
        private int CanSignCoord;//可否签收 1(是） 0(否）

        public String getNodeID() {
            return NodeID==null?"":NodeID;
        }

        public void setNodeID(String nodeID) {
            NodeID = nodeID;
        }

        public double getNodeExpendHour() {
            return NodeExpendHour;
        }

        public void setNodeExpendHour(double nodeExpendHour) {
            NodeExpendHour = nodeExpendHour;
        }
        public int getActionCount() {
            return ActionCount;
        }

        public void setActionCount(int actionCount) {
            ActionCount = actionCount;
        }
        public String getChainSubject() {
            return ChainSubject==null?"":ChainSubject;
        }
        public String getNodeSubject() {
            return NodeSubject==null?"":NodeSubject;
        }
        public String getReportorID() {
            return ReportorID==null?"":ReportorID;
        }
        public String getReportorName() {
            return ReportorName==null?"":ReportorName;
        }
        public void setChainSubject(String chainSubject) {
            ChainSubject = chainSubject;
        }

        public void setNodeSubject(String nodeSubject) {
            NodeSubject = nodeSubject;
        }

        public void setReportorID(String reportorID) {
            ReportorID = reportorID;
        }

        public void setReportorName(String reportorName) {
            ReportorName = reportorName;
        }

        public String getReportorIcon() {
            return ReportorIcon==null?"":ReportorIcon;
        }

        public void setReportorIcon(String reportorIcon) {
            ReportorIcon = reportorIcon;
        }

        public String getNodeAddedDttm() {
            return NodeAddedDttm==null?"":NodeAddedDttm;
        }

        public void setNodeAddedDttm(String nodeAddedDttm) {
            NodeAddedDttm = nodeAddedDttm;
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

        /**
         * Returns the stored list, or a new empty list on each call while the field is null. That
         * empty list is not kept, so items added to it are lost.
         */
        public List<NodeActionBean> getActions() {
            return Actions==null?new ArrayList<>():Actions;
        }

        public void setActions(List<NodeActionBean> actions) {
            Actions = actions;
        }

        public int getCanTransfer() {
            return CanTransfer;
        }

        public void setCanTransfer(int canTransfer) {
            CanTransfer = canTransfer;
        }

        public int getIsSignCoord() {
            return IsSignCoord;
        }

        public void setIsSignCoord(int isSignCoord) {
            IsSignCoord = isSignCoord;
        }

        public int getCanSignCoord() {
            return CanSignCoord;
        }

        public void setCanSignCoord(int canSignCoord) {
            CanSignCoord = canSignCoord;
        }

        public int getCanCreateRefNode() {
            return CanCreateRefNode;
        }

        public void setCanCreateRefNode(int canCreateRefNode) {
            CanCreateRefNode = canCreateRefNode;
        }
        /**
         * Appends each visible user's machine ID with a trailing comma, then cuts the last
         * character. Users with IDs a, b and c give "a,b,c", and a single user gives just that ID.
         * With no users the size check returns "" and never calls substring with an end of -1.
         */
        public String getVisibleUserIds(){
            if (getVisibleUsers().size()>0){
                StringBuilder sb = new StringBuilder();
                for (DeptsAndUsersBean.Depts.Users user : getVisibleUsers()){
                    sb.append(user.getMachineID());
                    sb.append(",");
                }
                return sb.toString().substring(0,sb.toString().length() - 1);
            }else {
                return "";
            }
        }

        public List<DeptsAndUsersBean.Depts.Users> getVisibleUsers() {
            return VisibleUsers==null?new ArrayList<>():VisibleUsers;
        }

        public void setVisibleUsers(List<DeptsAndUsersBean.Depts.Users> visibleUsers) {
            VisibleUsers = visibleUsers;
        }
    }
}
