/*
 * Models the opportunity-history reply: the outer bean wraps one OpportunityHisBean, which holds
 * six lists of the same HisBean type, one per source, and the details screen joins them into one
 * timeline. Because every source shares HisBean, each entry fills only the fields its kind uses
 * and the rest stay null, 0 or false. The nested ActionRoleBean and imgaeFile carry the role codes
 * of an action and the pictures of a folded picture entry.
 */
package com.valvidex.hiwork.saleTriangle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The history of a sales opportunity (sales3 opportunity/getOpportunityHis). Body:
 * {"opportunityHis":{"assignHis":[...],"opportunityExt":[...],"attachmentHis":[...],
 * "opportunityHis":[...],"opportunityDis":[...],"opportunityRisk":[...]}}; every list holds
 * HisBean entries, merged and sorted by createTime on the details screen.
 */
public class SaleChanceHisBean implements Serializable {

    /**
     * The outer field and the list inside OpportunityHisBean are both named opportunityHis,
     * matching the nested keys of the body; getOpportunityHis() on each returns a different type.
     */
    private OpportunityHisBean opportunityHis;

    public OpportunityHisBean getOpportunityHis() {
        return opportunityHis;
    }

    public void setOpportunityHis(OpportunityHisBean opportunityHis) {
        this.opportunityHis = opportunityHis;
    }

    /**
     * The history by source: assignments, pictures/videos/files of the opportunity, uploaded
     * documents, state changes, comments and risks.
     */
    public static class OpportunityHisBean implements Serializable {

        /**
         * Any of the six lists is null when its key is missing, so merging must skip null lists
         * rather than add them.
         */
        private List<HisBean> assignHis;
        private List<HisBean> opportunityExt;
        private List<HisBean> attachmentHis;
        private List<HisBean> opportunityHis;
        private List<HisBean> opportunityDis;
        private List<HisBean> opportunityRisk;

        public List<HisBean> getAssignHis() {
            return assignHis;
        }

        public void setAssignHis(List<HisBean> assignHis) {
            this.assignHis = assignHis;
        }

        public List<HisBean> getOpportunityExt() {
            return opportunityExt;
        }

        public void setOpportunityExt(List<HisBean> opportunityExt) {
            this.opportunityExt = opportunityExt;
        }

        public List<HisBean> getAttachmentHis() {
            return attachmentHis;
        }

        public void setAttachmentHis(List<HisBean> attachmentHis) {
            this.attachmentHis = attachmentHis;
        }

        public List<HisBean> getOpportunityHis() {
            return opportunityHis;
        }

        public void setOpportunityHis(List<HisBean> opportunityHis) {
            this.opportunityHis = opportunityHis;
        }

        public List<HisBean> getOpportunityDis() {
            return opportunityDis;
        }

        public void setOpportunityDis(List<HisBean> opportunityDis) {
            this.opportunityDis = opportunityDis;
        }

        public List<HisBean> getOpportunityRisk() {
            return opportunityRisk;
        }

        public void setOpportunityRisk(List<HisBean> opportunityRisk) {
            this.opportunityRisk = opportunityRisk;
        }

        /**
         * One history entry. hisType names the source (e.g. RISK, OpportunityHis), actionType the
         * action (e.g. 新增, 删除, 等待审批), actionUser who did it and actionTime / createTime when
         * (createTime "yyyy-MM-dd HH:mm:ss" orders the list). actionRole holds the role codes
         * involved. objId is the file record for file entries, hisId the entry id for comments and
         * likes. For picture entries fileType is "image" and path the file; the details screen
         * folds all jpg/png pictures into one entry of fileType "images" with imgaeFiles.
         */
        public static class HisBean implements Serializable {

            /**
             * objId and hisId are both int and read 0 when absent; a file entry is looked up by
             * objId and a comment or like by hisId, so use the one that matches the entry's kind.
             */
            private int objId;
            private int hisId;
            /**
             * hisType and actionType are plain strings from the server, actionType even in
             * Chinese, so branch on exact string equality with the listed values.
             */
            private String hisType;
            private String actionType;
            private String actionUser;
            private String actionTime;
            /**
             * createTime orders the merged list: its fixed-width form, zero-padded from year down
             * to second, lets plain string comparison give time order, e.g. an hour of 09 sorts
             * before 10.
             */
            private String createTime;
            /**
             * A list of one-field beans rather than strings, so finding a role means checking
             * getRole_code() of each entry; null when the entry names no roles.
             */
            private List<ActionRoleBean> actionRole;
            private String roleName;
            private String targetUser;
            private String content;
            private String reason;
            private String result;
            /**
             * resultMoney is text, like the other value fields here; parse it before doing
             * arithmetic.
             */
            private String resultMoney;
            private String approveInfo;
            /**
             * Set to "image" by the reply for picture entries; the value "images" is set on the
             * folded entry the details screen builds, whose pictures sit in imgaeFiles.
             */
            private String fileType;
            private String path;
            /**
             * The field the folded entry fills; it stays null on entries read from the reply
             * unless that reply carries an imgaeFiles key.
             */
            private List<imgaeFile> imgaeFiles;
            /**
             * The field keeps the is prefix while the accessors are isPraiseFlag() and
             * setPraiseFlag(); a field-based JSON mapper reads the key isPraiseFlag, and the flag
             * is false when that key is absent.
             */
            private boolean isPraiseFlag;
            /**
             * praiseCount reads 0 when absent; when toggling a like, keep it and isPraiseFlag in
             * step, since neither setter touches the other.
             */
            private int praiseCount;

            public int getObjId() {
                return objId;
            }

            public void setObjId(int objId) {
                this.objId = objId;
            }

            public int getHisId() {
                return hisId;
            }

            public void setHisId(int hisId) {
                this.hisId = hisId;
            }

            public String getHisType() {
                return hisType;
            }

            public void setHisType(String hisType) {
                this.hisType = hisType;
            }

            public String getActionType() {
                return actionType;
            }

            public void setActionType(String actionType) {
                this.actionType = actionType;
            }

            public String getActionUser() {
                return actionUser;
            }

            public void setActionUser(String actionUser) {
                this.actionUser = actionUser;
            }

            public String getActionTime() {
                return actionTime;
            }

            public void setActionTime(String actionTime) {
                this.actionTime = actionTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public List<ActionRoleBean> getActionRole() {
                return actionRole;
            }

            public void setActionRole(List<ActionRoleBean> actionRole) {
                this.actionRole = actionRole;
            }

            public String getRoleName() {
                return roleName;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public String getTargetUser() {
                return targetUser;
            }

            public void setTargetUser(String targetUser) {
                this.targetUser = targetUser;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public String getResultMoney() {
                return resultMoney;
            }

            public void setResultMoney(String resultMoney) {
                this.resultMoney = resultMoney;
            }

            public String getApproveInfo() {
                return approveInfo;
            }

            public void setApproveInfo(String approveInfo) {
                this.approveInfo = approveInfo;
            }

            public String getFileType() {
                return fileType;
            }

            public void setFileType(String fileType) {
                this.fileType = fileType;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public List<imgaeFile> getImgaeFiles() {
                return imgaeFiles;
            }

            public void setImgaeFiles(List<imgaeFile> imgaeFiles) {
                this.imgaeFiles = imgaeFiles;
            }

            public boolean isPraiseFlag() {
                return isPraiseFlag;
            }

            public void setPraiseFlag(boolean isPraiseFlag) {
                this.isPraiseFlag = isPraiseFlag;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public void setPraiseCount(int praiseCount) {
                this.praiseCount = praiseCount;
            }

            /**
             * A role taking part in the action.
             */
            public static class ActionRoleBean implements Serializable {

                /**
                 * Snake_case to match the key role_code, unlike the roleCode used elsewhere in
                 * these beans, so the accessor is getRole_code().
                 */
                private String role_code;

                public String getRole_code() {
                    return role_code;
                }

                public void setRole_code(String role_code) {
                    this.role_code = role_code;
                }
            }

            /**
             * One picture of a folded "images" entry.
             */
            public static class imgaeFile implements Serializable {

                /**
                 * Unlike SaleChanceDetailsBean's imgaeFile of the same simple name, this one has
                 * no created field; the two are separate types and do not convert into each other.
                 */
                private String fileName;
                private String filePath;

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public String getFilePath() {
                    return filePath;
                }

                public void setFilePath(String filePath) {
                    this.filePath = filePath;
                }
            }
        }
    }
}
