/*
 * Carries one page of New-Year messages as a list of records, each holding the writer's id, name
 * and text. Every field is a plain holder, filled through its setter and read through its getter.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of New-Year messages (information/newYearMessagePage). Body: {"records":[{...}]}.
 */
public class NewYearMessageBean implements Serializable {

    /**
     * Null when the reply has no records key, so check it before iterating.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One message: the writer's employee id and name and the text.
     */
    public static class RecordsBean implements Serializable {

        private String empid;
        private String empname;
        private String message;

        public String getEmpid() {
            return empid;
        }

        public void setEmpid(String empid) {
            this.empid = empid;
        }

        public String getEmpname() {
            return empname;
        }

        public void setEmpname(String empname) {
            this.empname = empname;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
