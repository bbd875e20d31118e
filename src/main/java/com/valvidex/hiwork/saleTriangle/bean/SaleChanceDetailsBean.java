/*
 * Models the opportunity-detail reply as a tree of plain beans: the outer class holds the
 * opportunity in DataOneBean, its presale and implementation assignments, and five lists of role
 * holders, while the nested types carry files, approval steps and pictures below that. Every type
 * only stores values through setters and reads them through getters, with no checks and no derived
 * fields, so anything the reply omits stays null, 0 or the field's initializer. All types are
 * Serializable so the whole tree can be passed on in one piece; ExtFilesBean.localFile is the one
 * field left out of that.
 */
package com.valvidex.hiwork.saleTriangle.bean;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * One sales opportunity with its files, assignments and role holders (sales3 opportunity/getEntity).
 * Body: {"DataOne":{...},"opportunityAssignedList":[...],"SALES_PERSON_BEFORE_WINDOW":[...],
 * "SALES_CARRY_PERSON_WINDOW":[...],"SALES_DEPARTMENT_GM":[...],"SALES_IC_DESIGN_GM":[...],
 * "SALES_VALUE_PMO":[...]}. Each SALES_* key lists the holders of that role for the
 * opportunity's business unit.
 */
public class SaleChanceDetailsBean implements Serializable {

    /**
     * Capitalized to match the "DataOne" key of the body; it is null when the reply carries no
     * such object, and every opportunity field is read through it.
     */
    private DataOneBean DataOne;
    /**
     * Presale and implementation assignments share this one list; tell them apart by roleCode,
     * never by position, and expect null rather than an empty list when the key is missing.
     */
    private List<AssignUserBean> opportunityAssignedList;
    /**
     * Inside this class the simple name UserRoleBean means the nested
     * SaleChanceDetailsBean.UserRoleBean, which hides the top-level UserRoleBean of the same
     * package; code elsewhere must qualify the nested one, and the two types are not
     * interchangeable.
     */
    private List<UserRoleBean> SALES_PERSON_BEFORE_WINDOW;
    private List<UserRoleBean> SALES_CARRY_PERSON_WINDOW;
    private List<UserRoleBean> SALES_DEPARTMENT_GM;
    private List<UserRoleBean> SALES_IC_DESIGN_GM;
    /**
     * Each of the five role lists is null on its own when its key is absent, and empty when the
     * key holds []; check both before reading the first holder.
     */
    private List<UserRoleBean> SALES_VALUE_PMO;

    public DataOneBean getDataOne() {
        return DataOne;
    }

    public void setDataOne(DataOneBean DataOne) {
        this.DataOne = DataOne;
    }

    public List<AssignUserBean> getOpportunityAssignedList() {
        return opportunityAssignedList;
    }

    public void setOpportunityAssignedList(List<AssignUserBean> opportunityAssignedList) {
        this.opportunityAssignedList = opportunityAssignedList;
    }

    /**
     * The accessors keep the upper-case key spelling so they pair with the fields; renaming a
     * field to camel case would change the key it is mapped from.
     */
    public List<UserRoleBean> getSALES_PERSON_BEFORE_WINDOW() {
        return SALES_PERSON_BEFORE_WINDOW;
    }

    public void setSALES_PERSON_BEFORE_WINDOW(List<UserRoleBean> SALES_PERSON_BEFORE_WINDOW) {
        this.SALES_PERSON_BEFORE_WINDOW = SALES_PERSON_BEFORE_WINDOW;
    }

    public List<UserRoleBean> getSALES_CARRY_PERSON_WINDOW() {
        return SALES_CARRY_PERSON_WINDOW;
    }

    public void setSALES_CARRY_PERSON_WINDOW(List<UserRoleBean> SALES_CARRY_PERSON_WINDOW) {
        this.SALES_CARRY_PERSON_WINDOW = SALES_CARRY_PERSON_WINDOW;
    }

    public List<UserRoleBean> getSALES_DEPARTMENT_GM() {
        return SALES_DEPARTMENT_GM;
    }

    public void setSALES_DEPARTMENT_GM(List<UserRoleBean> SALES_DEPARTMENT_GM) {
        this.SALES_DEPARTMENT_GM = SALES_DEPARTMENT_GM;
    }

    public List<UserRoleBean> getSALES_IC_DESIGN_GM() {
        return SALES_IC_DESIGN_GM;
    }

    public void setSALES_IC_DESIGN_GM(List<UserRoleBean> SALES_IC_DESIGN_GM) {
        this.SALES_IC_DESIGN_GM = SALES_IC_DESIGN_GM;
    }

    public List<UserRoleBean> getSALES_VALUE_PMO() {
        return SALES_VALUE_PMO;
    }

    public void setSALES_VALUE_PMO(List<UserRoleBean> SALES_VALUE_PMO) {
        this.SALES_VALUE_PMO = SALES_VALUE_PMO;
    }

    /**
     * One presale (roleCode SALES_PERSON_BEFORE) or implementation (SALES_CARRY_PERSON)
     * assignment. userCode is the employee id; state is WAIT, AGREE, REJECT or FORCE and stateName
     * its display text; objId is the assignment record.
     */
    public static class AssignUserBean implements Serializable {

        /**
         * Identifies the assignment record, not the person, who is userCode; it reads 0 when the
         * reply has none.
         */
        private int objId;
        private String roleCode;
        private String userCode;
        private String userName;
        /**
         * Branch on state, the code, and show stateName; StateBean copies both so the state grids
         * keep the same split between code and display text.
         */
        private String state;
        private String stateName;

        public int getObjId() {
            return objId;
        }

        public void setObjId(int objId) {
            this.objId = objId;
        }

        public String getRoleCode() {
            return roleCode;
        }

        public void setRoleCode(String roleCode) {
            this.roleCode = roleCode;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getStateName() {
            return stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }
    }

    /**
     * A role holder. For SALES_VALUE_PMO, approve is the holder's review of the opportunity (null
     * while none was recorded).
     */
    public static class UserRoleBean implements Serializable {

        private String userCode;
        private String userName;
        /**
         * Reading a review result takes getApprove().getApproveType(), so check approve for null
         * first; the nesting mirrors the approve object of the reply.
         */
        private ApproveBean approve;

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public ApproveBean getApprove() {
            return approve;
        }

        public void setApprove(ApproveBean approve) {
            this.approve = approve;
        }

        /**
         * approveType is the review result text: 等待审批 / 待审批, 审批通过 or 审批拒绝.
         */
        public static class ApproveBean implements Serializable {

            /**
             * Holds display text, not a code, so a check must match the exact strings listed
             * above, and both spellings of the waiting state have to be treated alike.
             */
            private String approveType;

            public String getApproveType() {
                return approveType;
            }

            public void setApproveType(String approveType) {
                this.approveType = approveType;
            }
        }
    }

    /**
     * The opportunity itself. state is the state code (NEW, APPROVE, WAIT, PREPARE, GROUPING,
     * GROUPED, ASSIGN, COMMIT, CLOSED) and stateName its text; workDay is the deadline and
     * currentTime the server time, both "yyyy-MM-dd HH:mm:ss"; createdBy is the creator's employee
     * id; reserved1 holds the peer-review link. extFiles are its pictures, video and annexes,
     * attachments the uploaded documents, valueScoreDetail the value-score options with the chosen
     * ones flagged. objects is filled in the reply of crudEntityExt with the saved file records.
     */
    public static class DataOneBean implements Serializable {

        private String oppName;
        private String customer;
        private String content;
        private String label;
        private String place;
        private String departmentName;
        /**
         * winPercent and valueScore arrive as text; any arithmetic or comparison needs a parse
         * that copes with null or with text that is not a number.
         */
        private String winPercent;
        private String valueScore;
        /**
         * Compare state against the codes listed above rather than stateName, whose wording is
         * meant for display.
         */
        private String state;
        private String stateName;
        private String created;
        /**
         * Holds the employee id, while createdByName holds the display name; a check of who
         * created the opportunity must use this field.
         */
        private String createdBy;
        private String createdByName;
        /**
         * workDay and currentTime share the fixed-width "yyyy-MM-dd HH:mm:ss" form, so one date
         * pattern parses both, and since every part is zero-padded from year down to second, plain
         * string comparison also gives their time order; measuring against currentTime ties the
         * deadline to the server's clock rather than the device's.
         */
        private String workDay;
        private String currentTime;
        private String reserved1;
        /**
         * Reuses the nested type of ValueScoreBean, so any change to ValueScoreBean.DataObjectBean
         * also changes how this part of the reply is read.
         */
        private ValueScoreBean.DataObjectBean valueScoreDetail;
        /**
         * extFiles and attachments share ExtFilesBean but hold different kinds: fileType image or
         * file here, data in attachments, and only the latter fills state and blamer.
         */
        private List<ExtFilesBean> extFiles;
        private List<ExtFilesBean> attachments;
        /**
         * Stays null unless the reply carries an objects key; the saved file records it holds are
         * read through the same ExtFilesBean fields as extFiles.
         */
        private List<ExtFilesBean> objects;

        public String getOppName() {
            return oppName;
        }

        public void setOppName(String oppName) {
            this.oppName = oppName;
        }

        public String getCustomer() {
            return customer;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getWinPercent() {
            return winPercent;
        }

        public void setWinPercent(String winPercent) {
            this.winPercent = winPercent;
        }

        public String getValueScore() {
            return valueScore;
        }

        public void setValueScore(String valueScore) {
            this.valueScore = valueScore;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getStateName() {
            return stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getCreatedByName() {
            return createdByName;
        }

        public void setCreatedByName(String createdByName) {
            this.createdByName = createdByName;
        }

        public String getWorkDay() {
            return workDay;
        }

        public void setWorkDay(String workDay) {
            this.workDay = workDay;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public String getReserved1() {
            return reserved1;
        }

        public void setReserved1(String reserved1) {
            this.reserved1 = reserved1;
        }

        public ValueScoreBean.DataObjectBean getValueScoreDetail() {
            return valueScoreDetail;
        }

        public void setValueScoreDetail(ValueScoreBean.DataObjectBean valueScoreDetail) {
            this.valueScoreDetail = valueScoreDetail;
        }

        public List<ExtFilesBean> getExtFiles() {
            return extFiles;
        }

        public void setExtFiles(List<ExtFilesBean> extFiles) {
            this.extFiles = extFiles;
        }

        public List<ExtFilesBean> getAttachments() {
            return attachments;
        }

        public void setAttachments(List<ExtFilesBean> attachments) {
            this.attachments = attachments;
        }

        public List<ExtFilesBean> getObjects() {
            return objects;
        }

        public void setObjects(List<ExtFilesBean> objects) {
            this.objects = objects;
        }

        /**
         * One file of the opportunity. fileType is "image" (picture or video), "file" (annex) or
         * "data" (uploaded document needing approval; the details screen also folds all pictures
         * into one entry of type "images" whose imageList holds them). For documents, state is
         * WAIT, PASS or FAIL, blamer the employee id of the current approver, reason the refusal
         * reason, flow_def_name the approval flow and approveFlow its steps; pictures and annexes
         * carry neither state nor blamer, which then read "" (the details screen compares both on
         * every file). localFile is the
         * downloaded copy found on the device; it is not part of the JSON.
         */
        public static class ExtFilesBean implements Serializable {

            /**
             * Identifies the file record; reads 0 when the reply has none.
             */
            private int objId;
            private String fileName;
            private String filePath;
            private String fileType;
            private String created;
            private String createdByName;
            private String description;
            /**
             * Keeps the snake_case key spelling, which is why its accessors are getFlow_def_name
             * and setFlow_def_name.
             */
            private String flow_def_name;
            /**
             * Starts as "" rather than null, so the details screen can compare state on every file
             * without a null guard; calling setState(null) undoes that.
             */
            private String state = "";
            private String reason;
            /**
             * Same "" default as state, so comparing it with a non-empty employee id simply gives
             * false for a picture or annex instead of failing on null.
             */
            private String blamer = "";
            /**
             * The field and its element type are both named approveFlow; Java keeps type names and
             * variable names apart, so List<approveFlow> still means the nested class below.
             */
            private List<approveFlow> approveFlow;
            /**
             * Meant for the folded "images" entry; other files leave it null unless the reply sets
             * it.
             */
            private List<imgaeFile> imageList;
            /**
             * transient also drops it under Java serialization, so a copy of this Serializable
             * bean arrives with localFile null and the device copy has to be looked up again.
             */
            private transient File localFile;

            public int getObjId() {
                return objId;
            }

            public void setObjId(int objId) {
                this.objId = objId;
            }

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

            public String getFileType() {
                return fileType;
            }

            public void setFileType(String fileType) {
                this.fileType = fileType;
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

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getFlow_def_name() {
                return flow_def_name;
            }

            public void setFlow_def_name(String flow_def_name) {
                this.flow_def_name = flow_def_name;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getBlamer() {
                return blamer;
            }

            public void setBlamer(String blamer) {
                this.blamer = blamer;
            }

            public List<approveFlow> getApproveFlow() {
                return approveFlow;
            }

            public void setApproveFlow(List<approveFlow> approveFlow) {
                this.approveFlow = approveFlow;
            }

            public List<imgaeFile> getImageList() {
                return imageList;
            }

            public void setImageList(List<imgaeFile> imageList) {
                this.imageList = imageList;
            }

            /**
             * Null until the code that finds the downloaded copy calls setLocalFile.
             */
            public File getLocalFile() {
                return localFile;
            }

            public void setLocalFile(File localFile) {
                this.localFile = localFile;
            }

            /**
             * One step of a document's approval flow: flowStepName the step, blamerName its
             * approver, approveState PASS, FAIL or pending, approveStateName its text.
             */
            public static class approveFlow implements Serializable {

                private String flowStepName;
                private String blamerName;
                /**
                 * Not an enum: a waiting step carries some code other than PASS or FAIL, so test
                 * those two explicitly and treat any other value, null included, as pending.
                 */
                private String approveState;
                private String approveStateName;

                public String getFlowStepName() {
                    return flowStepName;
                }

                public void setFlowStepName(String flowStepName) {
                    this.flowStepName = flowStepName;
                }

                public String getBlamerName() {
                    return blamerName;
                }

                public void setBlamerName(String blamerName) {
                    this.blamerName = blamerName;
                }

                public String getApproveState() {
                    return approveState;
                }

                public void setApproveState(String approveState) {
                    this.approveState = approveState;
                }

                public String getApproveStateName() {
                    return approveStateName;
                }

                public void setApproveStateName(String approveStateName) {
                    this.approveStateName = approveStateName;
                }
            }

            /**
             * One picture of a folded "images" entry.
             */
            public static class imgaeFile implements Serializable {

                /**
                 * This picture type also carries created; it is a different class from
                 * SaleChanceHisBean.HisBean.imgaeFile despite the same simple name, so lists of
                 * the two cannot be assigned to each other.
                 */
                private String created;
                private String fileName;
                private String filePath;

                public String getCreated() {
                    return created;
                }

                public void setCreated(String created) {
                    this.created = created;
                }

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
