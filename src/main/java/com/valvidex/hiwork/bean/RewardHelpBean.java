/*
 * Flat record for one reward-help item. It holds the item's type, title, content, project, time,
 * points gained, points removed and star value, all as strings. Each getter returns an empty
 * string in place of null, so callers can display values without null checks.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;

public class RewardHelpBean implements Serializable {

    /**
     * Fields default to null; only the getters apply the empty-string fallback.
     */
    private String taskType;
    private String taskTitle;
    private String taskContent;
    private String taskProject;
    private String taskTime;
    private String getIntegral;
    /**
     * The point values are strings, not numbers, so any arithmetic needs parsing first, and a
     * missing value reads as an empty string rather than 0.
     */
    private String removeIntegral;
    private String taskStar;

    public String getTaskType() {
        return taskType == null ? "" : taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTaskTitle() {
        return taskTitle == null ? "" : taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public String getTaskContent() {
        return taskContent == null ? "" : taskContent;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }

    public String getTaskProject() {
        return taskProject == null ? "" : taskProject;
    }

    public void setTaskProject(String taskProject) {
        this.taskProject = taskProject;
    }

    public String getTaskTime() {
        return taskTime == null ? "" : taskTime;
    }

    public void setTaskTime(String taskTime) {
        this.taskTime = taskTime;
    }

    public String getGetIntegral() {
        return getIntegral == null ? "" : getIntegral;
    }

    public void setGetIntegral(String getIntegral) {
        this.getIntegral = getIntegral;
    }

    public String getRemoveIntegral() {
        return removeIntegral == null ? "" : removeIntegral;
    }

    public void setRemoveIntegral(String removeIntegral) {
        this.removeIntegral = removeIntegral;
    }

    public String getTaskStar() {
        return taskStar == null ? "" : taskStar;
    }

    public void setTaskStar(String taskStar) {
        this.taskStar = taskStar;
    }
}
