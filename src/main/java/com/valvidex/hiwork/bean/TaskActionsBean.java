/*
 * Holds a list of task log entries, each a TaskActionInfo with its own nested attachments. Each
 * entry mixes the log's own data (subject, result, hours, approval and scoring state) with data
 * about its task and node, plus a local selection flag. String getters replace null with an empty
 * string, except getAddedDttm, which returns a fixed placeholder. The nested list getter replaces
 * null with a new empty list, but the outer list is returned as stored.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***********************************************
 * description: 任务日志bean
 */
public class TaskActionsBean {

    private List<TaskActionInfo> Actions;

    /********
     * ActionID : 0
     * TaskID : 0
     * ActionSubject : string
     * ProjCode : string
     * ActionResult : string
     * ExpendHours : 0
     * AddedDttm : string
     * UpdatedDttm : string
     * DenyReason : string
     * Score : string
     * EffectiveHours : 0
     *
     * * ActionState : 0   DR  日报处理状态： 0 待提交； 1 待审批； 10 通过；20 否决
     * * AppraiseState: 0  日报评分状态： 0 待评分； 1 已评分； 2 无需评分
     *
     * * ActualFinishDttm: 实际完成日期
     *
     //--------------------------中间任务bean--------------------------
     * 	 TaskSubject		任务主题
     * 	 TaskPlanStartTime	计划开始时间
     * 	 TaskPlanEndTime	计划结束时间
     *
     * 	 TaskPlanHours 	    计划时间
     * 	 TaskExpendHours	累计填报时间
     *
     * 	 NodeSubject		节点主题
     */


    public List<TaskActionInfo> getActions() {
        // Unlike the list getter inside TaskActionInfo, this returns null when no list was set, so
        // callers iterating it must check first.
        return Actions;
    }

    public void setActions(List<TaskActionInfo> actions) {
        Actions = actions;
    }

    /**
     * A non-static inner class, so every instance is tied to an enclosing TaskActionsBean, and
     * creating one outside it needs outerInstance.new TaskActionInfo().
     */
    public class TaskActionInfo implements Serializable {


        private int ActionID;
        private int TaskID;
        private String ActionSubject;
        private String ActionResult;
        private String AddedDttm;
        private String UpdatedDttm;
        private String DenyReason;
        private String ProjCode;
        /**
         * ExpendHours and ActionExpendHours are separate float fields with separate accessors;
         * neither is derived from the other here.
         */
        private float ExpendHours;
        private float ActionExpendHours;
        /**
         * Score is kept as a string, so a missing score reads as an empty string rather than 0.
         */
        private String Score;
        /**
         * EffectiveHours is a float while TaskPlanHours and TaskExpendHours below are doubles, so
         * moving a double value into it needs an explicit narrowing cast.
         */
        private float EffectiveHours;
        /**
         * ActionState and AppraiseState default to 0 when absent, which the key block lists as the
         * pending states.
         */
        private int ActionState;

        private int AppraiseState;

        //--------------------------中间任务bean
        private String TaskSubject;
        private String TaskPlanStartTime;
        private String TaskPlanEndTime;
        /**
         * Stored as given; nothing here compares the planned hours with the cumulative hours or
         * checks that the entry's own hours fit within them.
         */
        private double TaskPlanHours;
        private double TaskExpendHours;
        private String NodeSubject;

        private String ReportorID;
        private String ReportorName;
        private String ReportorIcon;
        private String ActualFinishDttm;
        private String NodeID;
        private List<Attachments> Attachments;

        /**
         * IsAappraiser is a plain int with no boolean conversion; callers compare the raw value
         * themselves.
         */
        private int IsAappraiser;


        /**
         * isSelect is not in the key block. It holds local selection state and stays false until
         * setSelect is called.
         */
        private boolean isSelect;


        /**
         * NodeID is kept as a string while ActionID and TaskID are ints.
         */
        public String getNodeID() {
            return NodeID == null ? "" : NodeID;
        }

        public void setNodeID(String nodeID) {
            NodeID = nodeID;
        }

        public List<Attachments> getAttachments() {
            // A null list gives a fresh empty ArrayList each call, so additions to it are lost;
            // use setAttachments to keep a list.
            return Attachments == null ? new ArrayList<>() : Attachments;
        }

        public void setAttachments(List<Attachments> attachments) {
            Attachments = attachments;
        }

        public float getActionExpendHours() {
            return ActionExpendHours;
        }

        public void setActionExpendHours(float actionExpendHours) {
            ActionExpendHours = actionExpendHours;
        }

        public int getActionState() {
            return ActionState;
        }

        public void setActionState(int actionState) {
            ActionState = actionState;
        }

        public int getAppraiseState() {
            return AppraiseState;
        }

        public void setAppraiseState(int appraiseState) {
            AppraiseState = appraiseState;
        }

        public String getTaskSubject() {
            return TaskSubject == null ? "" : TaskSubject;
        }

        public void setTaskSubject(String taskSubject) {
            TaskSubject = taskSubject;
        }

        public String getTaskPlanStartTime() {
            return TaskPlanStartTime == null ? "" : TaskPlanStartTime;
        }

        public void setTaskPlanStartTime(String taskPlanStartTime) {
            TaskPlanStartTime = taskPlanStartTime;
        }

        public String getTaskPlanEndTime() {
            return TaskPlanEndTime == null ? "" : TaskPlanEndTime;
        }

        public void setTaskPlanEndTime(String taskPlanEndTime) {
            TaskPlanEndTime = taskPlanEndTime;
        }

        public double getTaskPlanHours() {
            return TaskPlanHours;
        }

        public void setTaskPlanHours(double taskPlanHours) {
            TaskPlanHours = taskPlanHours;
        }

        public double getTaskExpendHours() {
            return TaskExpendHours;
        }

        public void setTaskExpendHours(double taskExpendHours) {
            TaskExpendHours = taskExpendHours;
        }

        public String getNodeSubject() {
            return NodeSubject == null ? "" : NodeSubject;
        }

        public void setNodeSubject(String nodeSubject) {
            NodeSubject = nodeSubject;
        }

        public String getReportorID() {
            return ReportorID == null ? "" : ReportorID;
        }

        public void setReportorID(String reportorID) {
            ReportorID = reportorID;
        }

        public String getReportorName() {
            return ReportorName == null ? "" : ReportorName;
        }

        public void setReportorName(String reportorName) {
            ReportorName = reportorName;
        }

        public String getReportorIcon() {
            return ReportorIcon == null ? "" : ReportorIcon;
        }

        public void setReportorIcon(String reportorIcon) {
            ReportorIcon = reportorIcon;
        }

        /**
         * Null becomes an empty string, so to callers a missing finish date looks the same as an
         * empty one.
         */
        public String getActualFinishDttm() {
            return ActualFinishDttm == null ? "" : ActualFinishDttm;
        }

        public void setActualFinishDttm(String actualFinishDttm) {
            ActualFinishDttm = actualFinishDttm;
        }

        public String getUpdatedDttm() {
            return UpdatedDttm == null ? "" : UpdatedDttm;
        }

        public void setUpdatedDttm(String updatedDttm) {
            UpdatedDttm = updatedDttm;
        }

        public int getActionID() {
            return ActionID;
        }

        public void setActionID(int actionID) {
            ActionID = actionID;
        }

        public int getTaskID() {
            return TaskID;
        }

        public void setTaskID(int taskID) {
            TaskID = taskID;
        }

        public String getActionSubject() {
            return ActionSubject == null ? "" : ActionSubject;
        }

        public void setActionSubject(String actionSubject) {
            ActionSubject = actionSubject;
        }

        public String getActionResult() {
            return ActionResult == null ? "" : ActionResult;
        }

        public void setActionResult(String actionResult) {
            ActionResult = actionResult;
        }

        public String getAddedDttm() {
            // Only null maps to the fixed placeholder 暂未设置. An empty string is returned as is, so
            // callers cannot detect the placeholder by testing for emptiness.
            return AddedDttm == null ? "暂未设置" : AddedDttm;
        }

        public void setAddedDttm(String addedDttm) {
            AddedDttm = addedDttm;
        }

        public String getDenyReason() {
            return DenyReason == null ? "" : DenyReason;
        }

        public void setDenyReason(String denyReason) {
            DenyReason = denyReason;
        }

        public String getProjCode() {
            return ProjCode == null ? "" : ProjCode;
        }

        public void setProjCode(String projCode) {
            ProjCode = projCode;
        }

        public float getExpendHours() {
            return ExpendHours;
        }

        public void setExpendHours(float expendHours) {
            ExpendHours = expendHours;
        }

        public String getScore() {
            return Score == null ? "" : Score;
        }

        public void setScore(String score) {
            Score = score;
        }

        public float getEffectiveHours() {
            return EffectiveHours;
        }

        public void setEffectiveHours(float effectiveHours) {
            EffectiveHours = effectiveHours;
        }

        public int getIsAappraiser() {
            return IsAappraiser;
        }

        public void setIsAappraiser(int isAappraiser) {
            IsAappraiser = isAappraiser;
        }


        /**
         * The isSelect/setSelect pair follows JavaBeans naming for a boolean property called
         * select.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Another non-static inner class, nested in TaskActionInfo, so each attachment keeps a
         * reference to its enclosing entry and, through it, to the outer bean.
         */
        public class Attachments implements Serializable {
            /****
             * AttachmentID : 0
             * AttachmentPath : string
             */
            private int AttachmentID;
            private String AttachmentPath;

            public int getAttachmentID() {
                return AttachmentID;
            }

            public void setAttachmentID(int attachmentID) {
                AttachmentID = attachmentID;
            }

            public String getAttachmentPath() {
                // A missing path reads as an empty string, so callers get "" rather than null.
                return AttachmentPath == null ? "" : AttachmentPath;
            }

            public void setAttachmentPath(String attachmentPath) {
                AttachmentPath = attachmentPath;
            }
        }
    }
}
