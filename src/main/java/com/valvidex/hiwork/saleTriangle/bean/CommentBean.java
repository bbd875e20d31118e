/*
 * Holds a list of comment records, each with creator, updater, history type and text fields. Most
 * String getters of a record replace null with "", while the list getter returns the stored list
 * as is.
 */
package com.valvidex.hiwork.saleTriangle.bean;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable{

    private List<DataListBean> DataList;

    /**
     * No null fallback here: a bean whose list was never set returns null, so callers must check
     * before iterating.
     */
    public List<DataListBean> getDataList() {
        return DataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        DataList = dataList;
    }

    public static class DataListBean implements Serializable{

        /**
         * objId and hisId are primitives, so absent values read 0.
         */
        private int objId;
        private String created;
        private String createdBy;
        private String createdByName;
        private String updated;
        private String updatedBy;
        private String updatedByName;
        /**
         * isActive is kept as a String, and its getter returns "" when absent rather than a
         * boolean default.
         */
        private String isActive;
        private int hisId;
        private String hisType;
        private String content;

        public int getObjId() {
            return objId;
        }

        public void setObjId(int objId) {
            this.objId = objId;
        }

        public String getCreated() {
            return created == null ? "" : created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getCreatedBy() {
            return createdBy == null ? "" : createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        /**
         * Adds a colon and space to a present name, so X becomes "X: " ready to prefix the
         * content; a null name gives "" with no separator, and this is the only getter that alters
         * a value.
         */
        public String getCreatedByName() {
            return createdByName == null ? "" : createdByName + ": ";
        }

        /**
         * The setter keeps the bare name; the separator exists only in what getCreatedByName
         * returns, so setting the getter's result back would double it.
         */
        public void setCreatedByName(String createdByName) {
            this.createdByName = createdByName;
        }

        public String getUpdated() {
            return updated == null ? "" : updated;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public String getUpdatedBy() {
            return updatedBy == null ? "" : updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public String getUpdatedByName() {
            return updatedByName == null ? "" : updatedByName;
        }

        public void setUpdatedByName(String updatedByName) {
            this.updatedByName = updatedByName;
        }

        public String getIsActive() {
            return isActive == null ? "" : isActive;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public int getHisId() {
            return hisId;
        }

        public void setHisId(int hisId) {
            this.hisId = hisId;
        }

        public String getHisType() {
            return hisType == null ? "" : hisType;
        }

        public void setHisType(String hisType) {
            this.hisType = hisType;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
