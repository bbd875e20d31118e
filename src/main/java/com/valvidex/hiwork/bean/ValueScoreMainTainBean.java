/*
 * Carries value-score rules as a list of Data entries, one shape serving both the rule list and
 * the replies to rule edits. A single Data class covers every category: only the fields for its
 * ruleType are filled, and the rest stay null. The fields are boxed or string types, so a key
 * missing from the reply stays null rather than becoming 0 or false.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The value-score rules of one category (sales3 opportunity/getValueScoreList by ruleType; also
 * the reply type of crudValueScore and comm/curdParams). Body: {"DataList":[{...}]}.
 */
public class ValueScoreMainTainBean implements Serializable {

    /**
     * Null when the reply lacks DataList, as can happen for the edit replies; check it before
     * iterating.
     */
    private List<Data> DataList;

    public List<Data> getDataList() {
        return DataList;
    }

    public void setDataList(List<Data> dataList) {
        DataList = dataList;
    }

    /**
     * One rule. value is the score, approveFlag whether it needs approval, seq its position,
     * department_id the business unit it applies to. The content fields depend on ruleType:
     * Customer uses customerType, popularity, or priceType with priceRange; Industry uses
     * industry and applyMent; Competitor uses top and topName; Other uses question and options.
     */
    public static class Data implements Serializable {

        /**
         * Integer, not int, so it can be null; unboxing a null into an int throws
         * NullPointerException.
         */
        private Integer id;
        private String ruleType;
        /**
         * The score is text; parse it before adding scores together, and expect null or
         * non-numeric input.
         */
        private String value;
        private String description;
        /**
         * Boolean.TRUE.equals(getApproveFlag()) reads null as false, while using it directly in an
         * if statement throws on null.
         */
        private Boolean approveFlag;
        /**
         * Null when absent, so sorting by seq needs a comparator that handles null.
         */
        private Integer seq;
        /**
         * The snake-case name mirrors the JSON key; renaming it changes which key it maps to.
         */
        private String department_id;
        private String customerType;
        private String popularity;
        /**
         * priceType and priceRange are read as a pair for the Customer category.
         */
        private String priceType;
        /**
         * Plain text, so any range format is carried exactly as given.
         */
        private String priceRange;
        private String industry;
        private String applyMent;
        /**
         * top and topName belong to the Competitor category and stay null for the others.
         */
        private String top;
        private String topName;
        private String question;
        /**
         * One string, not a list; any splitting into separate choices happens outside this class.
         */
        private String options;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getRuleType() {
            return ruleType;
        }

        public void setRuleType(String ruleType) {
            this.ruleType = ruleType;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Boolean getApproveFlag() {
            return approveFlag;
        }

        public void setApproveFlag(Boolean approveFlag) {
            this.approveFlag = approveFlag;
        }

        public Integer getSeq() {
            return seq;
        }

        public void setSeq(Integer seq) {
            this.seq = seq;
        }

        public String getDepartment_id() {
            return department_id;
        }

        public void setDepartment_id(String department_id) {
            this.department_id = department_id;
        }

        public String getCustomerType() {
            return customerType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        public String getPopularity() {
            return popularity;
        }

        public void setPopularity(String popularity) {
            this.popularity = popularity;
        }

        public String getPriceType() {
            return priceType;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public String getPriceRange() {
            return priceRange;
        }

        public void setPriceRange(String priceRange) {
            this.priceRange = priceRange;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getApplyMent() {
            return applyMent;
        }

        public void setApplyMent(String applyMent) {
            this.applyMent = applyMent;
        }

        public String getTop() {
            return top;
        }

        public void setTop(String top) {
            this.top = top;
        }

        public String getTopName() {
            return topName;
        }

        public void setTopName(String topName) {
            this.topName = topName;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getOptions() {
            return options;
        }

        public void setOptions(String options) {
            this.options = options;
        }
    }
}
