/*
 * Maps a role page and its rows as plain serializable beans with no logic.
 */
package com.valvidex.hiwork.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of roles (authority groups) from cmp/role/page: {"records":[{"id":"...","name":"...",
 * "description":"...","companyId":"..."}]}. RoleRecordBean is also the element of
 * EmployeeBean.roles.
 */
public class RoleBean implements Serializable {

    /**
     * Null when the body has no records key, so callers check it before iterating.
     */
    private List<RoleRecordBean> records;

    public List<RoleRecordBean> getRecords() {
        return records;
    }

    public void setRecords(List<RoleRecordBean> records) {
        this.records = records;
    }

    /**
     * Static, so rows are created and parsed without an enclosing RoleBean, which lets other beans
     * hold lists of them directly.
     */
    public static class RoleRecordBean implements Serializable {

        private String id;
        private String name;
        private String description;
        /**
         * Plain text as received and null when absent, unlike AuthorityBean, which starts its
         * companyId as "".
         */
        private String companyId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }
    }
}
