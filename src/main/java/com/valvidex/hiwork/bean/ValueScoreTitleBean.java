package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The value-score categories (sales3 comm/queryS3Params with ParamName SCORE_VALUE_TYPE). Body:
 * {"DataList":[{"paramValue":"Customer","paramLabel":"客户属性"}, ...]}. paramValue is the rule
 * type code (Customer, Industry, Competitor, Other), paramLabel its display name.
 */
public class ValueScoreTitleBean implements Serializable {

    private List<Data> DataList;

    public List<Data> getDataList() {
        return DataList;
    }

    public void setDataList(List<Data> dataList) {
        DataList = dataList;
    }

    public static class Data implements Serializable {

        private String paramValue;
        private String paramLabel;

        public String getParamValue() {
            return paramValue;
        }

        public void setParamValue(String paramValue) {
            this.paramValue = paramValue;
        }

        public String getParamLabel() {
            return paramLabel;
        }

        public void setParamLabel(String paramLabel) {
            this.paramLabel = paramLabel;
        }
    }
}
