/*
 * Holds a list of project tasks that serve as leaf nodes in the adapter library's node tree. Each
 * ProjTasks carries its plan's ID and subject, its own ID, subject and content, planned start and
 * end date strings, and an int state that getStateString turns into a display label. Strings
 * default to empty and the dates to a fixed date string, so readers always get a non-null value.
 */
package com.valvidex.hiwork.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlanTaskBean implements Serializable {

    private List<ProjTasks> ProjTasks;

    public List<ProjTasks> getProjTasks() {
        // A null list yields a new empty list, which is not stored back.
        if (null==ProjTasks) return new ArrayList<>();
        return ProjTasks;
    }

    public void setProjTasks(List<ProjTasks> projTasks) {
        ProjTasks = projTasks;
    }

    public static class ProjTasks extends BaseNode implements Serializable {
        private int PlanID;
        private String PlanSubject;
        private int TaskID;
        private String TaskSubject;
        private String TaskContent;
        private String PlanStartTime;
        private String PlanEndTime;

        public int getTaskState() {
            return TaskState;
        }

        public void setTaskState(int taskState) {
            TaskState = taskState;
        }

        /**
         * State code read by getStateString; it is declared after its accessors but behaves like
         * the other fields.
         */
        private int TaskState;

        /**
         * Starts from the default label 新建 and overwrites it only for codes 2 through 8, so 0, 1,
         * negatives and anything above 8 all read as 新建. Example: TaskState 3 gives 已解决, and
         * TaskState 9 matches no case and gives 新建.
         */
        public String getStateString() {
            String statusString = "新建";
            switch (TaskState) {
                case 2: {
                    statusString = "进行中";
                    break;
                }
                case 3: {
                    statusString = "已解决";
                    break;
                }
                case 4: {
                    statusString = "反馈";
                    break;
                }
                case 5: {
                    statusString = "已关闭";
                    break;
                }
                case 6: {
                    statusString = "已拒绝";
                    break;
                }
                case 7: {
                    statusString = "存档";
                    break;
                }
                case 8: {
                    statusString = "已完成";
                    break;
                }
            }
            return statusString;
        }

        public int getPlanID() {
            return PlanID;
        }

        public void setPlanID(int planID) {
            PlanID = planID;
        }

        public String getPlanSubject() {
            return null==PlanSubject?"":PlanSubject;
        }

        public void setPlanSubject(String planSubject) {
            PlanSubject = planSubject;
        }

        public int getTaskID() {
            return TaskID;
        }

        public void setTaskID(int taskID) {
            TaskID = taskID;
        }

        public String getTaskSubject() {
            return null==TaskSubject?"":TaskSubject;
        }

        public void setTaskSubject(String taskSubject) {
            TaskSubject = taskSubject;
        }

        public String getTaskContent() {
            return null==TaskContent?"":TaskContent;
        }

        public void setTaskContent(String taskContent) {
            TaskContent = taskContent;
        }

        public String getPlanStartTime() {
            // A missing start time falls back to a fixed date string rather than to an empty
            // string, unlike the other string getters; getPlanEndTime does the same.
            return null==PlanStartTime?"2020-03-12":PlanStartTime;
        }

        public void setPlanStartTime(String planStartTime) {
            PlanStartTime = planStartTime;
        }

        public String getPlanEndTime() {
            return null==PlanEndTime?"2020-03-12":PlanEndTime;
        }

        public void setPlanEndTime(String planEndTime) {
            PlanEndTime = planEndTime;
        }

        /**
         * Tasks are leaves: returning null children tells the node adapter that there is nothing
         * to expand.
         */
        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }
    }
}
