/*
 * Carries a list of project tasks, each a TaskBean holding executor, creator and appraiser
 * details, subject, content, times, hours, source and a numeric state. String getters in TaskBean
 * replace null with an empty string, while getProjTasks returns the stored list as is, null
 * included. getStateString and getStateInt translate between the numeric TaskState and its display
 * labels. On both sides any unknown value falls back to the new state, code 1.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.List;

public class WorkTasksBean implements Serializable {
    /**
     * 任务列表
     */
    private List<TaskBean> ProjTasks;

    /**
     * Non-static inner class, so each instance is tied to an enclosing WorkTasksBean and cannot be
     * created without one.
     */
    public class TaskBean implements Serializable {
        /**
         * 任务ID
         */
        private String TaskID;
        /**
         * 项目编号
         */
        private String ProjCode;
        /**
         * 执行人ID
         */
        private String ExecutorID;
        /**
         * 执行人姓名
         */
        private String ExecutorName;
        /**
         * 执行人头像
         */
        private String ExecutorIcon;
        /**
         * 任务标题
         */
        private String TaskSubject;
        /**
         * 任务内容
         */
        private String TaskContent;
        /**
         * 任务状态
         */
        private int TaskState;
        /**
         *创建时间
         */
        private String AddedDttm;
        /**
         *计划开始时
         */
        private String PlanStartTime;
        /**
         *计划结束时间
         */
        private String PlanEndTime;
        /**
         *计划耗时；单位0.25；如果为0则不显示该字段；
         */
        private float PlanHours;
        /**
         *任务创建人ID
         */
        private String CreatorID;
        /**
         *任务创建人姓名
         */
        private String CreatorName;
        /**
         *任务创建人头像
         */
        private String CreatorIcon;
        /**
         *验收人ID
         */
        private String AppraiserID;
        /**
         *验收人姓名
         */
        private String AppraiserName;
        /**
         *验收人头像
         */
        private String AppraiserIcon;
        /**
         *来源[1：外勤，2：ONEWORK]
         */
        private int Source;
        /**
         *任务实际完成时间
         */
        private String ActualFinishTime;
        /**
         *任务实际耗时
         */
        private float ExpendHours;

        public String getProjCode() {
            return ProjCode == null ? "" : ProjCode;
        }

        public void setProjCode(String projCode) {
            ProjCode = projCode;
        }

        /**
         * Primitive int, so an unset source reads 0, outside the two values listed in the field
         * note.
         */
        public int getSource() {
            return Source;
        }

        public void setSource(int source) {
            Source = source;
        }

        /**
         * The task ID is kept as text, unlike the int PlanID in WorkPlansBean, and an unset ID
         * reads as an empty string.
         */
        public String getTaskID() {
            return TaskID == null ? "" : TaskID;
        }

        public void setTaskID(String taskID) {
            TaskID = taskID;
        }

        public String getExecutorID() {
            return ExecutorID == null ? "" : ExecutorID;
        }

        public void setExecutorID(String executorID) {
            ExecutorID = executorID;
        }

        public String getExecutorName() {
            return ExecutorName == null ? "" : ExecutorName;
        }

        public void setExecutorName(String executorName) {
            ExecutorName = executorName;
        }

        public String getExecutorIcon() {
            return ExecutorIcon == null ? "" : ExecutorIcon;
        }

        public void setExecutorIcon(String executorIcon) {
            ExecutorIcon = executorIcon;
        }

        public String getTaskSubject() {
            return TaskSubject == null ? "" : TaskSubject;
        }

        public void setTaskSubject(String taskSubject) {
            TaskSubject = taskSubject;
        }

        public String getTaskContent() {
            return TaskContent == null ? "" : TaskContent;
        }

        public void setTaskContent(String taskContent) {
            TaskContent = taskContent;
        }

        /**
         * Raw numeric state; getStateString turns it into a display label.
         */
        public int getTaskState() {
            return TaskState;
        }

        public void setTaskState(int taskState) {
            TaskState = taskState;
        }

        public String getAddedDttm() {
            return AddedDttm == null ? "" : AddedDttm;
        }

        public void setAddedDttm(String addedDttm) {
            AddedDttm = addedDttm;
        }

        /**
         * Plan, creation and finish times are kept as raw strings; nothing here parses them or
         * checks that the start comes before the end.
         */
        public String getPlanStartTime() {
            return PlanStartTime == null ? "" : PlanStartTime;
        }

        public void setPlanStartTime(String planStartTime) {
            PlanStartTime = planStartTime;
        }

        public String getPlanEndTime() {
            return PlanEndTime == null ? "" : PlanEndTime;
        }

        public void setPlanEndTime(String planEndTime) {
            PlanEndTime = planEndTime;
        }

        /**
         * Returned as stored; the quarter-hour step in the field note is not enforced by
         * setPlanHours, so any float value is accepted.
         */
        public float getPlanHours() {
            return PlanHours;
        }

        public float getExpendHours() {
            return ExpendHours;
        }

        public void setExpendHours(float expendHours) {
            ExpendHours = expendHours;
        }

        public void setPlanHours(float planHours) {
            PlanHours = planHours;
        }

        public String getCreatorID() {
            return CreatorID == null ? "" : CreatorID;
        }

        public void setCreatorID(String creatorID) {
            CreatorID = creatorID;
        }

        public String getCreatorName() {
            return CreatorName == null ? "" : CreatorName;
        }

        public void setCreatorName(String creatorName) {
            CreatorName = creatorName;
        }

        public String getCreatorIcon() {
            return CreatorIcon == null ? "" : CreatorIcon;
        }

        public void setCreatorIcon(String creatorIcon) {
            CreatorIcon = creatorIcon;
        }

        public String getAppraiserID() {
            return AppraiserID == null ? "" : AppraiserID;
        }

        public void setAppraiserID(String appraiserID) {
            AppraiserID = appraiserID;
        }

        public String getAppraiserName() {
            return AppraiserName == null ? "" : AppraiserName;
        }

        public void setAppraiserName(String appraiserName) {
            AppraiserName = appraiserName;
        }

        public String getAppraiserIcon() {
            return AppraiserIcon == null ? "" : AppraiserIcon;
        }

        public void setAppraiserIcon(String appraiserIcon) {
            AppraiserIcon = appraiserIcon;
        }

        public String getActualFinishTime() {
            return ActualFinishTime == null ? "" : ActualFinishTime;
        }

        public void setActualFinishTime(String actualFinishTime) {
            ActualFinishTime = actualFinishTime;
        }

        /**
         * Maps TaskState 1 to 8 to its label. Values outside that range, such as 0 or 9, fall into
         * the default branch and get the same label as 1, so the label alone cannot tell an
         * unknown state from a new one.
         */
        public String getStateString(){
            String state;
            switch (TaskState){
                case 2:
                    state = "进行中";
                    break;
                case 3:
                    state = "已解决";
                    break;
                case 4:
                    state = "反馈";
                    break;
                case 5:
                    state = "已关闭";
                    break;
                case 6:
                    state = "已拒绝";
                    break;
                case 7:
                    state = "存档";
                    break;
                case 8:
                    state = "已完成";
                    break;
                case 1:
                default:
                    state = "新建";
                    break;
            }
            return state;
        }

        /**
         * Inverse of getStateString that works only on its argument and neither reads nor changes
         * TaskState. Any text that is not one of the other seven labels maps to 1, and a null
         * argument makes the string switch throw NullPointerException. For codes 1 to 8,
         * getStateInt(getStateString()) returns TaskState unchanged; for code 9 it returns 1.
         */
        public int getStateInt(String state){
            int intstate;
            switch (state){
                case "进行中":
                    intstate = 2;
                    break;
                case "已解决":
                    intstate = 3;
                    break;
                case "反馈":
                    intstate = 4;
                    break;
                case "已关闭":
                    intstate = 5;
                    break;
                case "已拒绝":
                    intstate = 6;
                    break;
                case "存档":
                    intstate = 7;
                    break;
                case "已完成":
                    intstate = 8;
                    break;
                case "新建":
                default:
                    intstate = 1;
                    break;
            }
            return intstate;
        }
    }

    /**
     * Returns the stored list without a null check, so it gives null when no tasks were set.
     */
    public List<TaskBean> getProjTasks() {
        return ProjTasks;
    }

    public void setProjTasks(List<TaskBean> projTasks) {
        ProjTasks = projTasks;
    }
}
