/*
 * Carries a list of project chain entries. Each entry is a flat record of project code,
 * description, leader and guider IDs and names, department, city and last active time. The getters
 * never return null: string getters return an empty string for a missing value, and getCity
 * returns "暂无" instead.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 所有的项目链
 */
public class ProjectChainBean implements Serializable {

    /**
     * May be null until set; getWorkChains guards against that.
     */
    private List<WorkChainsBean> workChains;

    /**
     * Returns a new empty list when unset, so changes made to that list are lost unless it is
     * passed to setWorkChains.
     */
    public List<WorkChainsBean> getWorkChains() {

        if (workChains == null) {

            return new ArrayList<>();

        } else {

            return workChains;
        }


    }

    public void setWorkChains(List<WorkChainsBean> projectcodes) {
        this.workChains = projectcodes;
    }

    /**
     * Static nested class, so instances can be built without an enclosing ProjectChainBean.
     */
    public static class WorkChainsBean implements Serializable {

        private String projectCode;
        private String desp;
        private String leader;
        private String leadername;
        private String guider;
        private String guidername;
        private String department;
        private String city;
        private String lastActiveTime;

        public String getProjectCode() {
            return projectCode == null ? "" : projectCode;
        }

        public void setProjectCode(String projectcode) {
            this.projectCode = projectcode;
        }

        public String getDesp() {
            return desp == null ? "" : desp;
        }

        public void setDesp(String desp) {
            this.desp = desp;
        }

        public String getLeader() {
            return leader == null ? "" : leader;
        }

        public void setLeader(String leader) {
            this.leader = leader;
        }

        public String getLeadername() {
            return leadername == null ? "" : leadername;
        }

        public void setLeadername(String leadername) {
            this.leadername = leadername;
        }

        public String getGuider() {
            return guider == null ? "" : guider;
        }

        public void setGuider(String guider) {
            this.guider = guider;
        }

        public String getGuidername() {
            return guidername == null ? "" : guidername;
        }

        public void setGuidername(String guidername) {
            this.guidername = guidername;
        }

        public String getDepartment() {
            return department == null ? "" : department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        /**
         * Unlike the other getters, this one treats both null and an empty string as missing and
         * returns "暂无", so callers can display the result without a check. For example, a city of
         * "" comes back as "暂无".
         */
        public String getCity() {

            if (city == null || city.isEmpty()) {

                return "暂无";
            }

            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getLastActiveTime() {
            return lastActiveTime == null ? "" : lastActiveTime;
        }

        public void setLastActiveTime(String lastActiveTime) {
            this.lastActiveTime = lastActiveTime;
        }
    }
}
