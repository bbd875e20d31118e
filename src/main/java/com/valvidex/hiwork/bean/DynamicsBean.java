/*
 * Carries a list of dynamic feed entries, each with an issuing user's ID and name, text content
 * and an added timestamp string. DynamicInfo implements the adapter library's MultiItemEntity, so
 * it can feed a multi-type list adapter. Getters return fields unchanged, so the list and any of
 * the strings may be null.
 */
package com.valvidex.hiwork.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class DynamicsBean {

    private List<DynamicInfo> Dynamics;

    /**
     * Returns null when no list was set, so check the result before iterating.
     */
    public List<DynamicInfo> getDynamics() {
        return Dynamics;
    }

    public void setDynamics(List<DynamicInfo> dynamics) {
        Dynamics = dynamics;
    }

    public static class DynamicInfo implements MultiItemEntity{
        private int DynamicID;
        private String IssueUserID;
        private String IssueUserName;
        private String Content;
        private String AddedDttm;

        public int getDynamicID() {
            return DynamicID;
        }

        public void setDynamicID(int dynamicID) {
            DynamicID = dynamicID;
        }

        public String getIssueUserID() {
            return IssueUserID;
        }

        public void setIssueUserID(String issueUserID) {
            IssueUserID = issueUserID;
        }

        public String getIssueUserName() {
            return IssueUserName;
        }

        public void setIssueUserName(String issueUserName) {
            IssueUserName = issueUserName;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getAddedDttm() {
            return AddedDttm;
        }

        public void setAddedDttm(String addedDttm) {
            AddedDttm = addedDttm;
        }

        /**
         * Every entry reports item type 0, so all dynamics share a single view type in a
         * multi-item adapter.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }
}
