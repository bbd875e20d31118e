/*
 * Carries the list of attachment approval types in the shape the server sends it. The outer bean
 * only wraps DataList, the capitalised key of the response body. Each DataListBean is one type,
 * and its objId links it to the steps in ApprovalProcessBean.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Attachment approval types (sales3 approveFlow/getEntityList and crudEntity). Body:
 * {"DataList":[{...}]}.
 */
public class ApprovalAssignBean implements Serializable {

    /**
     * Named exactly as the body's key "DataList"; renaming the field would break the match with
     * that key.
     */
    private List<DataListBean> DataList;

    public List<DataListBean> getDataList() {
        return DataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        DataList = dataList;
    }

    /**
     * One approval type. Passed to CreateApprovalAssignActivity as the "data" extra; its objId is
     * the flow id read by ApprovalProcessActivity.
     */
    public static class DataListBean implements Serializable {

        /**
         * Server id of the type, which ApprovalProcessBean's steps carry as flowDefId.
         */
        private int objId;
        private String name;
        private String description;
        private String created;
        private String createdByName;

        public int getObjId() {
            return objId;
        }

        public void setObjId(int objId) {
            this.objId = objId;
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

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getCreatedByName() {
            return createdByName;
        }

        public void setCreatedByName(String createdByName) {
            this.createdByName = createdByName;
        }
    }
}
