/*
 * Carries two lists of work-plan entries, one for the current week and one for the next. Each
 * entry describes one piece of work: its description, project, hours, city, opportunity, customer,
 * scene and type. Most string getters replace null with an empty string, but scene, type and the
 * online activity ID fall back to fixed codes. The list getters hand back a new empty list that is
 * not stored.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WeekPlanListBean implements Serializable {
    private List<WeekPlanBean> ThisWeek;
    private List<WeekPlanBean> NextWeek;

    public List<WeekPlanBean> getThisWeek() {
        return ThisWeek==null?new ArrayList<>():ThisWeek;
    }

    public void setThisWeek(List<WeekPlanBean> thisWeek) {
        ThisWeek = thisWeek;
    }

    public List<WeekPlanBean> getNextWeek() {
        return NextWeek==null?new ArrayList<>():NextWeek;
    }

    public void setNextWeek(List<WeekPlanBean> nextWeek) {
        NextWeek = nextWeek;
    }

    /**
     * Static nested class, so entries can be created without an outer WeekPlanListBean.
     */
    public static class WeekPlanBean implements Serializable{
        /**
         * Id : 0fb30cf0db41450ca051a7552d14d707
         * Jobdesp : 107阶伤司时拉执绑人督代油征
         * Projectcode : 产品设计
         * Actualtime : 2.58
         * City : 厦门市
         * Opportunity : 产品设计
         * Customer : null
         * Scene : 0
         * Mold : 2
         */

        private String Id;
        private String Jobdesp;
        private String Projectcode;
        /**
         * Hours are held as text, as in the sample value 2.58, so callers must parse them before
         * adding. An unset value reads as an empty string, and Double.parseDouble throws
         * NumberFormatException on that.
         */
        private String Actualtime;
        private String City;
        private String Opportunity;
        private String Customer;
        private String Scene;//场景
        private String Mold;//类型（0-线下活动，1-自定，2-联系人工作会话节点）
        private String RedmineID;//线上活动ID（RedmineID）
        private String ScName;//场景名称
        private String RedmiName;//线上活动名称

        public String getRedmiName() {
            return RedmiName==null?"":RedmiName;
        }

        public void setRedmiName(String redmiName) {
            RedmiName = redmiName;
        }

        public String getScName() {
            return ScName==null?"":ScName;
        }

        public void setScName(String scName) {
            ScName = scName;
        }

        public String getId() {
            return Id==null?"":Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getJobdesp() {
            return Jobdesp==null?"":Jobdesp;
        }

        public void setJobdesp(String jobdesp) {
            Jobdesp = jobdesp;
        }

        public String getProjectcode() {
            return Projectcode==null?"":Projectcode;
        }

        public void setProjectcode(String projectcode) {
            Projectcode = projectcode;
        }

        public String getActualtime() {
            return Actualtime==null?"":Actualtime;
        }

        public void setActualtime(String actualtime) {
            Actualtime = actualtime;
        }

        public String getCity() {
            return City==null?"":City;
        }

        public void setCity(String city) {
            City = city;
        }

        public String getOpportunity() {
            return Opportunity==null?"":Opportunity;
        }

        public void setOpportunity(String opportunity) {
            Opportunity = opportunity;
        }

        public String getCustomer() {
            return Customer==null?"":Customer;
        }

        public void setCustomer(String customer) {
            Customer = customer;
        }


        /**
         * A null scene reads as "0". A scene set to an empty string is returned unchanged, because
         * only getMold tests for emptiness.
         */
        public String getScene() {
            return Scene==null?"0":Scene;
        }

        public void setScene(String scene) {
            Scene = scene;
        }

        /**
         * Both null and an empty string map to "2", so a missing type counts as the contact
         * work-session node type from the field comment. Any other value, including codes not
         * listed, passes through as is.
         */
        public String getMold() {
            return Mold==null||Mold.length()==0?"2":Mold;
        }

        public void setMold(String mold) {
            Mold = mold;
        }

        /**
         * A null ID reads as "0" rather than an empty string, so callers test for that code to
         * detect a missing online activity.
         */
        public String getRedmineID() {
            return RedmineID==null?"0":RedmineID;
        }

        public void setRedmineID(String redmineID) {
            RedmineID = redmineID;
        }
    }
}
