/*
 * Holds a signed-in user's profile as plain data: account fields at the top, a nested personal
 * record, a nested company record and a list of authority strings. Every getter puts a default in
 * place of a null field, so callers get an empty string, an empty list or a new empty nested
 * object instead of null. Setters store what they are given without checks. No value is computed
 * from other fields. The nested types are plain containers reached through the outer getters.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfoBean2 implements Serializable {
    private String path;//用户头像地址
    /**
     * Held as text, so callers compare against the string values. An unset value reads as an empty
     * string, which matches neither value.
     */
    private String isPlatOperator;//是否为平台系统的运营人员 0(否)  1(是)
    private String loginName;
    private String userId;
    private PersonalInfo personalInfo;//用户个人信息
    private CompanyInfo employeeInfo;//用户公司信息
    private List<String> authorities;//用户权限集合

    public String getPath() {
        return path==null?"":path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * When authorities is null, each call returns a new empty list that is not stored, so items
     * added to it are lost; call setAuthorities to keep a list. Once a list is set, the stored
     * list itself is returned.
     */
    public List<String> getAuthorities() {
        return authorities==null?new ArrayList<>():authorities;
    }

    public void setAuthorities(List<String> authorities) {
        this.authorities = authorities;
    }

    public String getIsPlatOperator() {
        return isPlatOperator==null?"":isPlatOperator;
    }

    public void setIsPlatOperator(String isPlatOperator) {
        this.isPlatOperator = isPlatOperator;
    }

    public String getLoginName() {
        return loginName==null?"":loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getUserId() {
        return userId==null?"":userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * A null personalInfo gives a new empty PersonalInfo that is not kept, so setters called on it
     * change nothing here. Its hiCoin reads 0 and its intro reads the placeholder text.
     */
    public PersonalInfo getPersonalInfo() {
        return personalInfo==null?new PersonalInfo():personalInfo;
    }

    public void setPersonalInfo(PersonalInfo personalInfo) {
        this.personalInfo = personalInfo;
    }

    /**
     * Same rule as getPersonalInfo: a null employeeInfo gives a throwaway CompanyInfo with empty
     * strings and an empty department list.
     */
    public CompanyInfo getEmployeeInfo() {
        return employeeInfo==null?new CompanyInfo():employeeInfo;
    }

    public void setEmployeeInfo(CompanyInfo employeeInfo) {
        this.employeeInfo = employeeInfo;
    }

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing UserInfoBean2.
     * Inside the outer class, new PersonalInfo() binds to this.
     */
    public class PersonalInfo implements Serializable {
        /**
         * A primitive, so an unset coin count reads 0.
         */
        private int hiCoin; //金币
        private String nickName;
        private String phone;
        private String email;
        private String city;
        private String sex;
        private String birthday;
        private String degree;
        private String profession;
        private String iconPath;//头像图片路径
        private String intro;
        private String mood;
        private String picturePath;

        public int getHiCoin() {
            return hiCoin;
        }

        public void setHiCoin(int hiCoin) {
            this.hiCoin = hiCoin;
        }

        public String getNickName() {
            return nickName==null?"":nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhone() {
            return phone==null?"":phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email==null?"":email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getCity() {
            return city==null?"":city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getSex() {
            return sex==null?"":sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday==null?"":birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getDegree() {
            return degree==null?"":degree;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public String getProfession() {
            return profession==null?"":profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public String getIconPath() {
            return iconPath==null?"":iconPath;
        }

        public void setIconPath(String iconPath) {
            this.iconPath = iconPath;
        }

        /**
         * Unlike the other string getters, a null intro returns a fixed Chinese placeholder line
         * instead of an empty string. An intro that was set to an empty string comes back
         * unchanged.
         */
        public String getIntro() {
            return intro==null?"没有签名，也很个性！":intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getMood() {
            return mood==null?"":mood;
        }

        public void setMood(String mood) {
            this.mood = mood;
        }

        public String getPicturePath() {
            return picturePath==null?"":picturePath;
        }

        public void setPicturePath(String picturePath) {
            this.picturePath = picturePath;
        }
    }

    /**
     * Also a non-static inner class tied to a UserInfoBean2. Its email and phone are separate from
     * the PersonalInfo ones, and nothing here copies one to the other.
     */
    public class CompanyInfo implements Serializable {
        private String empId;
        private String empLoyeeName;
        private String companyName;
        private String email;
        private String phone;
        private String isSupport;
        private String weChat;
        private String companyId;
        private List<DeptInfo> departments;//部门名称的集合

        public String getEmail() {
            return email==null?"":email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhone() {
            return phone==null?"":phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getWeChat() {
            return weChat==null?"":weChat;
        }

        public void setWeChat(String weChat) {
            this.weChat = weChat;
        }

        /**
         * Returns a new, unsaved empty list when departments is null, so code that builds a
         * department list must pass it to setDepartments.
         */
        public List<DeptInfo> getDepartments() {
            return departments==null?new ArrayList<>():departments;
        }

        public void setDepartments(List<DeptInfo> departments) {
            this.departments = departments;
        }

        public String getCompanyName() {
            return companyName==null?"":companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getEmpId() {
            return empId==null?"":empId;
        }

        public void setEmpId(String empId) {
            this.empId = empId;
        }

        public String getEmpLoyeeName() {
            return empLoyeeName==null?"":empLoyeeName;
        }

        public void setEmpLoyeeName(String empLoyeeName) {
            this.empLoyeeName = empLoyeeName;
        }

        public String getIsSupport() {
            return isSupport==null?"":isSupport;
        }

        public void setIsSupport(String isSupport) {
            this.isSupport = isSupport;
        }

        public String getCompanyId() {
            return companyId==null?"":companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        /**
         * Nested inside CompanyInfo and non-static, so an instance needs an enclosing CompanyInfo.
         * Both getters fall back to empty strings.
         */
        public class DeptInfo{

            private String departmentId;
            private String departmentName;

            public String getDepartmentId() {
                return departmentId==null?"":departmentId;
            }

            public void setDepartmentId(String departmentId) {
                this.departmentId = departmentId;
            }

            public String getDepartmentName() {
                return departmentName==null?"":departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }
        }
    }

}
