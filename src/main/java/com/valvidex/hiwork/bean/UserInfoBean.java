/*
 * Holds a user's profile: a device id, a company-side record (CompanyInfo) and a personal record
 * (PersonalInfo). CompanyInfo is reachable through two independent fields, employeeInfo and
 * CompanyInfo, whose getters differ: getEmployeeInfo can return null, while getCompanyInfo
 * substitutes a new empty object. Both inner classes are non-static, so each instance is bound to
 * an enclosing UserInfoBean. String getters in the nested records return an empty string instead
 * of null.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;

/***********************************************
 * description: 用户信息bean
 */
public class UserInfoBean implements Serializable {


    /*********
     * MachineID : string
     * CompanyInfo : {}
     * PersonalInfo : {}
     *
     * employeeInfo : {}
     ********/

    private CompanyInfo employeeInfo;

    private String MachineID;
    private CompanyInfo CompanyInfo;
    private PersonalInfo PersonalInfo;

    /**
     * Returns the field directly, so it is null when unset. It is separate from CompanyInfo, and
     * setting one does not affect the other.
     */
    public CompanyInfo getEmployeeInfo() {
        return employeeInfo;
    }

    public void setEmployeeInfo(CompanyInfo employeeInfo) {
        this.employeeInfo = employeeInfo;
    }

    public String getMachineID() {
        return MachineID == null ? "" : MachineID;
    }

    public void setMachineID(String machineID) {
        MachineID = machineID;
    }

    public CompanyInfo getCompanyInfo() {
        // When unset, builds a new empty CompanyInfo bound to this bean on each call without
        // storing it, so setters called on that object are lost; call setCompanyInfo to keep one.
        return CompanyInfo == null ? new CompanyInfo() : CompanyInfo;
    }

    public void setCompanyInfo(CompanyInfo companyInfo) {
        CompanyInfo = companyInfo;
    }

    public PersonalInfo getPersonalInfo() {
        // Same fallback as getCompanyInfo: a fresh PersonalInfo per call, never stored, whose
        // fields read as empty strings and zeros.
        return PersonalInfo == null ? new PersonalInfo() : PersonalInfo;
    }

    public void setPersonalInfo(PersonalInfo personalInfo) {
        PersonalInfo = personalInfo;
    }

    /**
     * Non-static inner class: each instance keeps a hidden reference to its enclosing
     * UserInfoBean, so Java serialization of a CompanyInfo also writes that whole bean.
     */
    public class CompanyInfo implements Serializable {
        /*********
         * EmployeeID : string
         * CompanyID : string
         * DeptID : 0
         * DeptName : string
         * EmployeeName : string
         * Phone : string
         * Email : string
         * WeChat : string
         * UnReadNodeReportMsgCount : 0
         * Credit : 0
         */

        private int UnReadNodeReportMsgCount;
        private String EmployeeID;
        private String CompanyID;
        /**
         * companyId and CompanyID are two separate fields differing only in case, each with its
         * own accessor pair; a value set through one is not visible through the other.
         */
        private String companyId;
        /**
         * DeptID is an int while EmployeeID and CompanyID are strings; it reads 0 when absent.
         */
        private int DeptID;
        private String DeptName;
        private String EmployeeName;
        /**
         * Phone and Email here are separate from the fields of the same names in PersonalInfo;
         * this code never copies values between the two records.
         */
        private String Phone;
        private String Email;
        private String WeChat;
        /**
         * Credit is a plain int defaulting to 0, stored as given with no range check.
         */
        private int Credit;

        public String getCompanyId() {
            // Returns "" when only CompanyID was set, since it reads its own lowercase field.
            return companyId == null ? "" : companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getEmployeeID() {
            return EmployeeID == null ? "" : EmployeeID;
        }

        public void setEmployeeID(String employeeID) {
            EmployeeID = employeeID;
        }

        public String getCompanyID() {
            return CompanyID == null ? "" : CompanyID;
        }

        public void setCompanyID(String companyID) {
            CompanyID = companyID;
        }

        public int getDeptID() {
            return DeptID;
        }

        public void setDeptID(int deptID) {
            DeptID = deptID;
        }

        public String getDeptName() {
            return DeptName == null ? "" : DeptName;
        }

        public void setDeptName(String deptName) {
            DeptName = deptName;
        }

        public String getEmployeeName() {
            return EmployeeName == null ? "" : EmployeeName;
        }

        public void setEmployeeName(String employeeName) {
            EmployeeName = employeeName;
        }

        public String getPhone() {
            return Phone == null ? "" : Phone;
        }

        public void setPhone(String phone) {
            Phone = phone;
        }

        public String getEmail() {
            return Email == null ? "" : Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public String getWeChat() {
            return WeChat == null ? "" : WeChat;
        }

        public void setWeChat(String weChat) {
            WeChat = weChat;
        }

        public int getUnReadNodeReportMsgCount() {
            // A count stored as given; it is not derived from any list here and reads 0 when
            // absent.
            return UnReadNodeReportMsgCount;
        }

        public void setUnReadNodeReportMsgCount(int unReadNodeReportMsgCount) {
            UnReadNodeReportMsgCount = unReadNodeReportMsgCount;
        }

        public int getCredit() {
            return Credit;
        }

        public void setCredit(int credit) {
            Credit = credit;
        }
    }

    /**
     * Also a non-static inner class tied to its enclosing UserInfoBean, holding the personal
     * profile fields and the HiCoin count.
     */
    public class PersonalInfo implements Serializable {
        /**********
         * NickName : string
         * Mood : string
         * Phone : string
         * Email : string
         * City : string
         * Sex : 0
         * Birthday : string
         * Degree : string
         * Profession : string
         * Intro : string
         * PicturePath : string
         * IconPath : string
         * HiCoin : 0
         */

        private String NickName;
        private String Mood;
        private String Phone;
        private String Email;
        private String City;
        /**
         * Sex is an int code with no mapping here; it reads 0 when absent.
         */
        private int Sex;
        /**
         * Birthday is a raw string with no date parsing; null reads as an empty string.
         */
        private String Birthday;
        private String Degree;
        private String Profession;
        private String Intro;
        /**
         * PicturePath and IconPath are separate strings with their own getters; neither falls back
         * to the other when empty.
         */
        private String PicturePath;
        private String IconPath;
        /**
         * HiCoin reads 0 when unset and is not derived from the award count in the check-in bean.
         */
        private int HiCoin;

        public String getNickName() {
            return NickName == null ? "" : NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getMood() {
            return Mood == null ? "" : Mood;
        }

        public void setMood(String mood) {
            Mood = mood;
        }

        public String getPhone() {
            return Phone == null ? "" : Phone;
        }

        public void setPhone(String phone) {
            Phone = phone;
        }

        public String getEmail() {
            return Email == null ? "" : Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public String getCity() {
            return City == null ? "" : City;
        }

        public void setCity(String city) {
            City = city;
        }

        public int getSex() {
            return Sex;
        }

        public void setSex(int sex) {
            Sex = sex;
        }

        public String getBirthday() {
            return Birthday == null ? "" : Birthday;
        }

        public void setBirthday(String birthday) {
            Birthday = birthday;
        }

        public String getDegree() {
            return Degree == null ? "" : Degree;
        }

        public void setDegree(String degree) {
            Degree = degree;
        }

        public String getProfession() {
            return Profession == null ? "" : Profession;
        }

        public void setProfession(String profession) {
            Profession = profession;
        }

        public String getIntro() {
            return Intro == null ? "" : Intro;
        }

        public void setIntro(String intro) {
            Intro = intro;
        }

        public String getPicturePath() {
            return PicturePath == null ? "" : PicturePath;
        }

        public void setPicturePath(String picturePath) {
            PicturePath = picturePath;
        }

        public String getIconPath() {
            return IconPath == null ? "" : IconPath;
        }

        public void setIconPath(String iconPath) {
            IconPath = iconPath;
        }

        public int getHiCoin() {
            return HiCoin;
        }

        public void setHiCoin(int hiCoin) {
            HiCoin = hiCoin;
        }
    }

}
