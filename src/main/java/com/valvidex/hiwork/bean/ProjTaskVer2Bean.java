/*
 * Holds a two-level tree of plans and their tasks for an expandable list. The outer bean keeps the
 * plan list. Each ProjPlans is an expandable node that starts collapsed, and each ProjTasks is a
 * leaf under it. When the list asks a plan for its children, getChildNode copies the plan's ID and
 * subject onto every task before returning them, so a task carries its plan's details without a
 * back reference. String getters turn null into an empty string, and list getters turn a null list
 * into a new empty list.
 */
package com.valvidex.hiwork.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 任务记录
 */
public class ProjTaskVer2Bean implements Serializable {

    /**
     * May be null until set, so read it through getProjPlans.
     */
    private List<ProjPlans> ProjPlans;

    /**
     * A null field gives a fresh empty list on each call, so adding to that list stores nothing in
     * the bean; call setProjPlans to keep new plans.
     */
    public List<ProjTaskVer2Bean.ProjPlans> getProjPlans() {
        if (ProjPlans == null) {
            return new ArrayList<>();
        } else {
            return ProjPlans;
        }
    }

    public void setProjPlans(List<ProjTaskVer2Bean.ProjPlans> projPlans) {
        ProjPlans = projPlans;
    }

    /**
     * Non-static inner class: each instance is tied to an enclosing ProjTaskVer2Bean, and
     * serializing a plan also serializes that enclosing bean.
     */
    public class ProjPlans extends BaseExpandNode implements Serializable {

        private int PlanID;
        private String PlanSubject;
        private List<ProjTasks> ProjTasks;

        /**
         * Replaced on every getChildNode call, so it only mirrors ProjTasks as of the latest call.
         */
        private List<BaseNode> childNode;

        /**
         * Plans start collapsed, so their tasks stay hidden until the node is expanded.
         */
        public ProjPlans() {
            setExpanded(false);
        }

        public int getPlanID() {
            return PlanID;
        }

        public void setPlanID(int planID) {
            PlanID = planID;
        }

        public String getPlanSubject() {
            return PlanSubject == null ? "" : PlanSubject;
        }

        public void setPlanSubject(String planSubject) {
            PlanSubject = planSubject;
        }

        public List<ProjTaskVer2Bean.ProjPlans.ProjTasks> getProjTasks() {
            if (ProjTasks == null) {
                return new ArrayList<>();
            } else {
                return ProjTasks;
            }
        }

        public void setProjTasks(List<ProjTaskVer2Bean.ProjPlans.ProjTasks> projTasks) {
            ProjTasks = projTasks;

        }

        @Override
        public List<BaseNode> getChildNode() {

            // Building a new list each time means tasks added to or removed from ProjTasks since
            // the last call are picked up.
            childNode = new ArrayList<>();

            // If ProjTasks is null, this is a throwaway empty list and the plan has no children.
            List<ProjTaskVer2Bean.ProjPlans.ProjTasks> tasks = getProjTasks();

            for (int i = 0; i < tasks.size(); i++) {

                // Copies the raw PlanSubject, which may be null; the task's getPlanSubject still
                // turns that into an empty string. For example, plan 12 with subject "Design"
                // gives each of its tasks PlanID 12 and PlanSubject "Design".
                tasks.get(i).setPlanID(PlanID);
                tasks.get(i).setPlanSubject(PlanSubject);

            }

            childNode.addAll(tasks);

            return childNode;
        }

        /**
         * Leaf node under ProjPlans; its PlanID and PlanSubject are overwritten by the parent's
         * getChildNode each time that method runs.
         */
        public class ProjTasks extends BaseNode implements Serializable {

            private int PlanID;
            private String PlanSubject;
            private int TaskID;
            private String TaskSubject;
            private String TaskContent;
            private String PlanStartTime;
            private String PlanEndTime;
            private int TaskState;

            public String getPlanSubject() {
                return PlanSubject == null ? "" : PlanSubject;
            }

            public void setPlanSubject(String planSubject) {
                PlanSubject = planSubject;
            }

            public int getPlanID() {
                return PlanID;
            }

            public void setPlanID(int planID) {
                PlanID = planID;
            }

            public int getTaskID() {
                return TaskID;
            }

            public void setTaskID(int taskID) {
                TaskID = taskID;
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

            public int getTaskState() {
                return TaskState;
            }

            public void setTaskState(int taskState) {
                TaskState = taskState;
            }

            /**
             * Maps TaskState to a display label. The values 2 to 8 each have their own label, and
             * any other value, such as 0, 1 or 9, keeps the default "新建". For example, TaskState 5
             * returns "已关闭".
             */
            public String getStateString() {

                String state = "新建";

                switch (TaskState) {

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

                }

                return state;

            }

            /**
             * Returns null, so tasks have no children of their own.
             */
            @Override
            public List<BaseNode> getChildNode() {
                return null;
            }
        }
    }
}
