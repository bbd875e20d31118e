/*
 * Holds the threshold parameter reply as a list of DataListBean entries, each with a record id,
 * the value as text and a description.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The value-score threshold parameter (sales3 comm/queryS3Params with ParamName
 * SCORE_VALUE_TARGET). Body: {"DataList":[{"objId":1,"paramValue":"80","description":"..."}]}.
 */
public class ThreshildBean implements Serializable {

    /**
     * Null when the reply lacks DataList; check it before reading element 0.
     */
    private List<DataListBean> DataList;

    public List<DataListBean> getDataList() {
        return DataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        DataList = dataList;
    }

    public static class DataListBean implements Serializable {

        /**
         * A primitive int, so a missing key reads as 0.
         */
        private int objId;
        /**
         * Text such as "80"; a caller comparing scores must parse it and handle a null or
         * non-numeric value.
         */
        private String paramValue;
        private String description;

        public int getObjId() {
            return objId;
        }

        public void setObjId(int objId) {
            this.objId = objId;
        }

        public String getParamValue() {
            return paramValue;
        }

        public void setParamValue(String paramValue) {
            this.paramValue = paramValue;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
