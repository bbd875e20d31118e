/*
 * Holds a list of sales opportunity records. The list getter and three String getters (result,
 * current_time, keep_day) substitute a default for null; every other getter returns the field as
 * stored, so those values may be null on a record that lacked them. The int ids default to 0.
 */
package com.valvidex.hiwork.saleTriangle.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SaleChanceBean implements Serializable {


    private List<DataListBean> DataList;


    /**
     * A null list yields a new, unstored empty ArrayList, so callers can iterate without a null
     * check but must call setDataList for additions to be kept.
     */
    public List<DataListBean> getDataList() {
        return DataList == null ? new ArrayList<>() : DataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        DataList = dataList;
    }

    /**
     * One opportunity record; field names keep their underscore form, and the getters and setters
     * copy it, as in getOpp_name.
     */
    public static class DataListBean implements Serializable {

        private String title;
        private String created_by_name;
        private String win_percent;
        private String content;
        private String updated_by_name;
        private String state_name;
        /**
         * id, industry_id and department_id are primitives, so a record without them reads 0,
         * which cannot be told apart from a real 0.
         */
        private int id;
        private String place;
        private String state;
        private String opp_name;
        private String industry_name;
        /**
         * is_active is a String here, read back unchanged, so callers compare its text rather than
         * a boolean.
         */
        private String is_active;
        private String created_by;
        private String money;
        private String work_day;
        private String updated_by;
        private String updated;
        private String created;
        private String customer;
        private String department_name;
        private String value_score;
        private String label;
        private int industry_id;
        private int department_id;
        /**
         * opp_id is a String, unlike the int id above, so the two are not interchangeable when
         * matching records.
         */
        private String opp_id;
        private String keep_day;
        private String result;
        private String current_time;

        /**
         * Returns "" for a null result, so equals and length calls on it do not throw.
         */
        public String getResult() {
            return result == null ? "" : result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getCurrent_time() {
            return current_time == null ? "" : current_time;
        }

        public void setCurrent_time(String current_time) {
            this.current_time = current_time;
        }

        /**
         * Unlike the other fallbacks this one is "0", not "", so a caller parsing it as a number
         * gets 0 for a missing value instead of a NumberFormatException.
         */
        public String getKeep_day() {
            return keep_day == null ? "0" : keep_day;
        }

        public void setKeep_day(String keep_day) {
            this.keep_day = keep_day;
        }

        public int getIndustry_id() {
            return industry_id;
        }

        public void setIndustry_id(int industry_id) {
            this.industry_id = industry_id;
        }

        /**
         * From here on the getters have no fallback; created_by_name and the rest return null when
         * unset.
         */
        public String getCreated_by_name() {
            return created_by_name;
        }

        public void setCreated_by_name(String created_by_name) {
            this.created_by_name = created_by_name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * win_percent, money, work_day and value_score are stored as text; nothing here parses or
         * checks them, so any string, including null, passes through.
         */
        public String getWin_percent() {
            return win_percent;
        }

        public void setWin_percent(String win_percent) {
            this.win_percent = win_percent;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUpdated_by_name() {
            return updated_by_name;
        }

        public void setUpdated_by_name(String updated_by_name) {
            this.updated_by_name = updated_by_name;
        }

        public String getState_name() {
            return state_name;
        }

        public void setState_name(String state_name) {
            this.state_name = state_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        /**
         * state and state_name are separate fields set independently; no method keeps them
         * consistent.
         */
        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getIndustry_name() {
            return industry_name;
        }

        public void setIndustry_name(String industry_name) {
            this.industry_name = industry_name;
        }

        public String getIs_active() {
            return is_active;
        }

        public void setIs_active(String is_active) {
            this.is_active = is_active;
        }

        public String getOpp_id() {
            return opp_id;
        }

        public void setOpp_id(String opp_id) {
            this.opp_id = opp_id;
        }

        public int getDepartment_id() {
            return department_id;
        }

        public void setDepartment_id(int department_id) {
            this.department_id = department_id;
        }

        /**
         * created and updated are plain strings with no parsing, so their format is whatever the
         * setter was given.
         */
        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getCreated_by() {
            return created_by;
        }

        public void setCreated_by(String created_by) {
            this.created_by = created_by;
        }

        public String getOpp_name() {
            return opp_name;
        }

        public void setOpp_name(String opp_name) {
            this.opp_name = opp_name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getWork_day() {
            return work_day;
        }

        public void setWork_day(String work_day) {
            this.work_day = work_day;
        }

        public String getUpdated_by() {
            return updated_by;
        }

        public void setUpdated_by(String updated_by) {
            this.updated_by = updated_by;
        }

        public String getUpdated() {
            return updated;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        /**
         * customer and value_score, the last fields, follow the same raw pattern: null in, null
         * out.
         */
        public String getCustomer() {
            return customer;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public String getValue_score() {
            return value_score;
        }

        public void setValue_score(String value_score) {
            this.value_score = value_score;
        }
    }
}
