/*
 * Wraps a list of tasks that carry only an ID and a name, both kept as text. getTasks returns a
 * new empty list when none is set, and the task getters return empty strings for null fields.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZentaoTaskBean implements Serializable {
    /**
     *任务列表
     */
    private List<TaskBean> tasks;

    /**
     * The substituted empty list is not stored, so items added to it are lost; add to a list
     * passed to setTasks instead.
     */
    public List<TaskBean> getTasks() {
        return tasks == null ? new ArrayList<>() : tasks;
    }

    public void setTasks(List<TaskBean> tasks) {
        this.tasks = tasks;
    }

    public static class TaskBean implements Serializable {
        /**
         *任务ID
         */
        private String id;
        /**
         *任务名称
         */
        private String name;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
