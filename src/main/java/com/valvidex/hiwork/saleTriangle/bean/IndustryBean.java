package com.valvidex.hiwork.saleTriangle.bean;

import java.io.Serializable;

/**
 * Holder of IndustryContentBean, the flattened pick-list entry of the create-opportunity screen.
 * No request returns this bean; only the nested entry class is used.
 */
public class IndustryBean implements Serializable {

    public static class DataListBean implements Serializable {

        /**
         * One choice of a two-level value-score category, flattened: title is the group name,
         * content the option, objId the option id as text and departmentId the business unit it
         * applies to. Shown as "title-content".
         */
        public static class IndustryContentBean implements Serializable {

            private String objId;
            private String title;
            private String content;
            private String departmentId;

            public String getObjId() {
                return objId;
            }

            public void setObjId(String objId) {
                this.objId = objId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDepartmentId() {
                return departmentId;
            }

            public void setDepartmentId(String departmentId) {
                this.departmentId = departmentId;
            }
        }
    }
}
