/*
 * Holds one attachment approval type with its ordered steps, as returned under the body's
 * "DataOne" key. DataOneBean carries the type's header fields and its approveFlows list. Each
 * ApproveFlowsBean is one step, tied back to the type by flowDefId and ordered by seq. The same
 * step shape also serves the crudStep call.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One attachment approval type with its steps (sales3 approveFlow/getEntity, crudStep). Body:
 * {"DataOne":{...,"approveFlows":[{...}]}}.
 */
public class ApprovalProcessBean implements Serializable {

    /**
     * Named exactly as the body's key "DataOne", as DataList is in ApprovalAssignBean; renaming it
     * breaks the match.
     */
    private DataOneBean DataOne;

    public DataOneBean getDataOne() {
        return DataOne;
    }

    public void setDataOne(DataOneBean dataOne) {
        DataOne = dataOne;
    }

    /**
     * The approval type shown in the header of ApprovalProcessActivity.
     */
    public static class DataOneBean implements Serializable {

        private String name;
        private String created;
        private String createdByName;
        /**
         * Steps of this type under the body's "approveFlows" key; a step's flowDefId equals the
         * objId of the ApprovalAssignBean.DataListBean it belongs to.
         */
        private List<ApproveFlowsBean> approveFlows;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public List<ApproveFlowsBean> getApproveFlows() {
            return approveFlows;
        }

        public void setApproveFlows(List<ApproveFlowsBean> approveFlows) {
            this.approveFlows = approveFlows;
        }

        /**
         * One step of the flow. blamer is the employee id of the step owner, blamerName the name
         * shown; flowDefId is the objId of the owning approval type and seq the step position.
         */
        public static class ApproveFlowsBean implements Serializable {

            /**
             * Server id of this step, distinct from flowDefId, which names the owning type.
             */
            private int objId;
            private int flowDefId;
            /**
             * Position of the step in the flow, as sent by the server.
             */
            private int seq;
            private String name;
            private String description;
            /**
             * Kept as text even though it holds an employee id; blamerName carries the readable
             * name.
             */
            private String blamer;
            private String blamerName;
            private String created;

            public int getObjId() {
                return objId;
            }

            public void setObjId(int objId) {
                this.objId = objId;
            }

            public int getFlowDefId() {
                return flowDefId;
            }

            public void setFlowDefId(int flowDefId) {
                this.flowDefId = flowDefId;
            }

            public int getSeq() {
                return seq;
            }

            public void setSeq(int seq) {
                this.seq = seq;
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

            public String getBlamer() {
                return blamer;
            }

            public void setBlamer(String blamer) {
                this.blamer = blamer;
            }

            public String getBlamerName() {
                return blamerName;
            }

            public void setBlamerName(String blamerName) {
                this.blamerName = blamerName;
            }

            public String getCreated() {
                return created;
            }

            public void setCreated(String created) {
                this.created = created;
            }
        }
    }
}
