/*
 * Carries a list of work plans, each a WorkPlanInfo with creator, delegators, manager, director,
 * source, state and hours. String getters in WorkPlanInfo turn a null field into an empty string
 * and getDelegators turns null into a new empty list, so a plan's fields can be read without null
 * checks. getWorkPlans is the exception and returns the stored list as is. getDelegatorsStirng and
 * getDelegatorsInt both read through getDelegators and flatten that list into comma-separated
 * text.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkPlansBean implements Serializable {
    /**
     * 计划列表
     */
    private List<WorkPlanInfo> ProjPlans;

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing WorkPlansBean and
     * cannot be created without one.
     */
    public class WorkPlanInfo implements Serializable {
        /**
         * 计划ID
         */
        private int PlanID;
        /**
         * 计划标题
         */
        private String PlanSubject;
        /**
         * 计划内容
         */
        private String PlanContent;
        /**
         * 项目编号
         */
        private String ProjCode;
        /**
         * 创建人ID
         */
        private String CreatorID;
        /**
         * 创建人
         */
        private String CreatorName;
        /**
         * 默认为“0“，1为关注
         */
        private int IsFavourite;
        /**
         * 创建人头像
         */
        private String CreatorIcon;
        /**
         * ID为0的数据，判断当前用户是否有编辑此代办项的权限；ID不为0的，0：计划创建人；1：计划指派人
         */
        private int IsDelegator;
        /**
         * 创建时间；ID为0的，此字段为计划执行人的委托时间；
         */
        private String AddedDttm;
        /**
         * 计划执行人列表
         */
        private List<DelegatorBean> Delegators;

        /**
         * 服务经理ID和姓名
         */
        private String ProjectManagerID;
        /**
         * This field, the icon below and ProjectManagerID are set and read independently; nothing
         * here keeps them consistent with each other, and the same holds for the director fields.
         */
        private String ProjectManagerName;
        private String ProjectManagerIcon;

        /**
         * 产品经理ID和姓名
         */
        private String ProjectDirectorID;
        private String ProjectDirectorName;
        private String ProjectDirectorIcon;

        /**
         * 来源[1：外勤，2：ONEWORK]
         */
        private int Source;

        /**
         * 计划状态
         */
        private String State;

        /**
         * 计划耗时
         */
        private double PlanHours;
        /**
         * 实际耗时
         */
        private double ExpendHours;

        /**
         * Primitive int, so an unset plan ID reads as 0, the value the IsDelegator note treats as
         * a special case.
         */
        public int getPlanID() {
            return PlanID;
        }

        public void setPlanID(int planID) {
            PlanID = planID;
        }

        public String getPlanSubject() {
            return PlanSubject == null ? "" : PlanSubject;
        }

        public void setPlanSubject(String planSubject) {
            PlanSubject = planSubject;
        }

        public String getPlanContent() {
            return PlanContent == null ? "" : PlanContent;
        }

        public void setPlanContent(String planContent) {
            PlanContent = planContent;
        }

        public String getProjCode() {
            return ProjCode == null ? "" : ProjCode;
        }

        public void setProjCode(String projCode) {
            ProjCode = projCode;
        }

        public String getCreatorID() {
            return CreatorID == null ? "" : CreatorID;
        }

        public void setCreatorID(String creatorID) {
            CreatorID = creatorID;
        }

        public String getCreatorName() {
            return CreatorName == null ? "" : CreatorName;
        }

        public void setCreatorName(String creatorName) {
            CreatorName = creatorName;
        }

        public int getIsFavourite() {
            return IsFavourite;
        }

        public void setIsFavourite(int isFavourite) {
            IsFavourite = isFavourite;
        }

        public String getCreatorIcon() {
            return CreatorIcon == null ? "" : CreatorIcon;
        }

        public void setCreatorIcon(String creatorIcon) {
            CreatorIcon = creatorIcon;
        }

        public int getIsDelegator() {
            return IsDelegator;
        }

        public void setIsDelegator(int isDelegator) {
            IsDelegator = isDelegator;
        }

        public String getAddedDttm() {
            return AddedDttm == null ? "" : AddedDttm;
        }

        public void setAddedDttm(String addedDttm) {
            AddedDttm = addedDttm;
        }

        /**
         * When the field is null a new empty ArrayList is returned on each call and never stored,
         * so adding to it does not change the plan; attach a list with setDelegators instead.
         */
        public List<DelegatorBean> getDelegators() {
            return Delegators == null ? new ArrayList<>() : Delegators;
        }

        public void setDelegators(List<DelegatorBean> delegators) {
            Delegators = delegators;
        }

        public String getProjectManagerID() {
            return ProjectManagerID == null ? "" : ProjectManagerID;
        }

        public void setProjectManagerID(String projectManagerID) {
            ProjectManagerID = projectManagerID;
        }

        public String getProjectManagerName() {
            return ProjectManagerName == null ? "" : ProjectManagerName;
        }

        public void setProjectManagerName(String projectManagerName) {
            ProjectManagerName = projectManagerName;
        }

        public String getProjectManagerIcon() {
            return ProjectManagerIcon == null ? "" : ProjectManagerIcon;
        }

        public void setProjectManagerIcon(String projectManagerIcon) {
            ProjectManagerIcon = projectManagerIcon;
        }

        public String getProjectDirectorID() {
            return ProjectDirectorID == null ? "" : ProjectDirectorID;
        }

        public void setProjectDirectorID(String projectDirectorID) {
            ProjectDirectorID = projectDirectorID;
        }

        public String getProjectDirectorName() {
            return ProjectDirectorName == null ? "" : ProjectDirectorName;
        }

        public void setProjectDirectorName(String projectDirectorName) {
            ProjectDirectorName = projectDirectorName;
        }

        public String getProjectDirectorIcon() {
            return ProjectDirectorIcon == null ? "" : ProjectDirectorIcon;
        }

        public void setProjectDirectorIcon(String projectDirectorIcon) {
            ProjectDirectorIcon = projectDirectorIcon;
        }

        /**
         * Primitive int, so an unset source reads 0, which is neither of the two values listed in
         * the field note.
         */
        public int getSource() {
            return Source;
        }

        public void setSource(int source) {
            Source = source;
        }

        public String getState() {
            return State == null ? "" : State;
        }

        public void setState(String state) {
            State = state;
        }

        /**
         * Joins each delegator's name from getDelegators with commas, in list order; an empty or
         * null list gives an empty string. Example: names A, B, C give "A,B,C". The comma is added
         * only once the result is non-empty, so an empty first name leaves no leading comma: names
         * "" and B give "B".
         */
        public String getDelegatorsStirng(){
            String string = "";
            for (DelegatorBean bean:getDelegators()){
                if (!string.isEmpty()){
                    string += ",";
                }
                string += bean.getDelegatorName();
            }
            return string;
        }

        /**
         * Same joining as getDelegatorsStirng but over delegator IDs, and the result is text, not
         * a number: IDs 3 and 7 give "3,7".
         */
        public String getDelegatorsInt(){
            String string = "";
            for (DelegatorBean bean:getDelegators()){
                if (!string.isEmpty()){
                    string += ",";
                }
                string += bean.getDelegatorID();
            }
            return string;
        }

        /**
         * Planned and spent hours are stored separately; nothing here derives one from the other,
         * and both read 0.0 when unset.
         */
        public double getPlanHours() {
            return PlanHours;
        }

        public void setPlanHours(double planHours) {
            PlanHours = planHours;
        }

        public double getExpendHours() {
            return ExpendHours;
        }

        public void setExpendHours(double expendHours) {
            ExpendHours = expendHours;
        }
    }

    /**
     * Unlike the other list getters in these beans, this returns the field directly, so it gives
     * null when no plans were set.
     */
    public List<WorkPlanInfo> getWorkPlans() {
        return ProjPlans;
    }

    public void setWorkPlans(List<WorkPlanInfo> workPlans) {
        this.ProjPlans = workPlans;
    }
}
