/*
 * Holds the parsed risk-note reply: the outer bean only wraps the DataList array, and each
 * DataListBean is one note, filled through its setters or by the JSON mapper and read back through
 * its getters. Nothing checks the values, so an absent number reads 0 and an absent text reads
 * null.
 */
package com.valvidex.hiwork.saleTriangle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The risk notes of an opportunity (sales3 opportunity/riskList). Body: {"DataList":[{...}]}.
 */
public class RiskListBean implements Serializable {

    /**
     * Spelled with a capital D to match the "DataList" key of the body; it is null, not an empty
     * list, when the reply has no such key.
     */
    private List<DataListBean> DataList;

    public List<DataListBean> getDataList() {
        return DataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        DataList = dataList;
    }

    /**
     * One risk: keepDay is how many days it lasts, grade its level; createdBy is the employee id
     * of the writer (only the writer may edit or delete it).
     */
    public static class DataListBean implements Serializable {

        private int objId;
        private String content;
        /**
         * keepDay and grade are int, so a missing value reads 0 rather than null and cannot be
         * told apart from an explicit 0.
         */
        private int keepDay;
        private int grade;
        private String created;
        private String createdBy;
        private String createdByName;

        public int getObjId() {
            return objId;
        }

        public void setObjId(int objId) {
            this.objId = objId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getKeepDay() {
            return keepDay;
        }

        public void setKeepDay(int keepDay) {
            this.keepDay = keepDay;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getCreatedByName() {
            return createdByName;
        }

        public void setCreatedByName(String createdByName) {
            this.createdByName = createdByName;
        }
    }
}
