/*
 * Holds a list of work sessions. Each session records its customer, creator, city, timestamps,
 * favourite flag, state, the users who can see it and the departments working on it. Besides the
 * null-safe getters, each session joins its visible users and co-working departments into
 * comma-separated strings of IDs or names. It reads those lists through getters that put an empty
 * list in place of null. The joined strings are the only values built from other fields;
 * everything else is stored and returned as given.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkChainBean implements Serializable{

    /**
     * Public as well as having accessors, so code reading the field directly can see null, while
     * getWorkChains never returns null.
     */
    public List<WorkChainBeans> WorkChains;

    public List<WorkChainBeans> getWorkChains() {
        return WorkChains==null?new ArrayList<>():WorkChains;
    }

    public void setWorkChains(List<WorkChainBeans> workChains) {
        WorkChains = workChains;
    }

    public static class WorkChainBeans implements Serializable{


        private String CustomerID;//客户id
        private String CustomerName;//客户名称
        private String CreatorDeptName;//创建者所在部门
        /**
         * Primitive ints, so this flag, ChainID and State read 0 when never set; for IsFavourite,
         * 0 means not a favourite.
         */
        private int IsFavourite;//是否是我的收藏 1(是）0(否）
        private int ChainID;//工作会话id
        private String ChainSubject;//工作会话主题
        private String CreatorID;//创建者id
        private String CreatorName;//创建这名称
        private String CityName;//会话执行城市
        private String AddedDttm;//加入时间
        private String UpdatedDttm;//最新更新时间
        private List<DeptsAndUsersBean.Depts.Users> VisibleUsers;//可见人员
        private List<DepartmentsBean.DepartmentInfo> CoworkDepts;//协作部门集合
        private int State;//状态（0-新建（待解决），1-进行中，2-已完结（已解决），3-完成，4-已实现，5-已否决，6-指派，7-重复，8-已回复，9-转交）

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }

        /**
         * Appends each department ID followed by a comma, then cuts the final character. With IDs
         * 3 and 7 the builder holds "3,7," and the result is "3,7". The size check keeps an empty
         * list from reaching substring with an end of -1.
         */
        public String getDeptIds(){
            if (getCoworkDepts().size()>0){
                StringBuilder sb = new StringBuilder();
                for (DepartmentsBean.DepartmentInfo info : getCoworkDepts()){
                    sb.append(info.getDeptID());
                    sb.append(",");
                }
                return sb.toString().substring(0,sb.toString().length() - 1);
            }else {
                return "";
            }
        }

        public List<DepartmentsBean.DepartmentInfo> getCoworkDepts() {
            return CoworkDepts==null?new ArrayList<>():CoworkDepts;
        }

        public void setCoworkDepts(List<DepartmentsBean.DepartmentInfo> coworkDepts) {
            CoworkDepts = coworkDepts;
        }

        /**
         * Same join as getDeptIds, applied to the visible users' machine IDs; two users with IDs a
         * and b give "a,b", and an empty or null list gives "".
         */
        public String getVisibleUserIds(){
            if (getVisibleUsers().size()>0){
                StringBuilder sb = new StringBuilder();
                for (DeptsAndUsersBean.Depts.Users user : getVisibleUsers()){
                    sb.append(user.getMachineID());
                    sb.append(",");
                }
                return sb.toString().substring(0,sb.toString().length() - 1);
            }else {
                return "";
            }
        }

        public List<DeptsAndUsersBean.Depts.Users> getVisibleUsers() {
            return VisibleUsers==null?new ArrayList<>():VisibleUsers;
        }

        public void setVisibleUsers(List<DeptsAndUsersBean.Depts.Users> visibleUsers) {
            VisibleUsers = visibleUsers;
        }

        public String getAddedDttm() {
            return AddedDttm==null?"":AddedDttm;
        }

        public void setAddedDttm(String addedDttm) {
            AddedDttm = addedDttm;
        }

        public String getCustomerID() {
            return CustomerID==null?"":CustomerID;
        }

        public void setCustomerID(String customerID) {
            CustomerID = customerID;
        }

        /**
         * A null customer name reads as a fixed Chinese placeholder text rather than an empty
         * string, while getCustomerID still returns an empty string for the same unset customer.
         */
        public String getCustomerName() {
            return CustomerName==null?"暂未设置":CustomerName;
        }

        public void setCustomerName(String customerName) {
            CustomerName = customerName;
        }

        public String getCreatorDeptName() {
            return CreatorDeptName==null?"":CreatorDeptName;
        }

        public void setCreatorDeptName(String creatorDeptName) {
            CreatorDeptName = creatorDeptName;
        }

        public int getIsFavourite() {
            return IsFavourite;
        }

        public void setIsFavourite(int isFavourite) {
            IsFavourite = isFavourite;
        }

        public int getChainID() {
            return ChainID;
        }

        public void setChainID(int chainID) {
            ChainID = chainID;
        }

        public String getChainSubject() {
            return ChainSubject==null?"":ChainSubject;
        }

        public void setChainSubject(String chainSubject) {
            ChainSubject = chainSubject;
        }

        public String getCreatorID() {
            return CreatorID==null?"":CreatorID;
        }

        public void setCreatorID(String creatorID) {
            CreatorID = creatorID;
        }

        public String getCreatorName() {
            return CreatorName==null?"":CreatorName;
        }

        public void setCreatorName(String creatorName) {
            CreatorName = creatorName;
        }

        /**
         * Joins department names the same way getDeptIds joins IDs. A name that contains a comma
         * can't be told apart from two names once joined.
         */
        public String getDeptNames(){
            if (getCoworkDepts().size()>0){
                StringBuilder sb = new StringBuilder();
                for (DepartmentsBean.DepartmentInfo info : getCoworkDepts()){
                    sb.append(info.getDeptName());
                    sb.append(",");
                }
                return sb.toString().substring(0,sb.toString().length() - 1);
            }else {
                return "";
            }
        }

        public String getCityName() {
            return CityName==null?"":CityName;
        }

        public void setCityName(String cityName) {
            CityName = cityName;
        }

        public String getUpdatedDttm() {
            return UpdatedDttm==null?"":UpdatedDttm;
        }

        public void setUpdatedDttm(String updatedDttm) {
            UpdatedDttm = updatedDttm;
        }
    }
}
