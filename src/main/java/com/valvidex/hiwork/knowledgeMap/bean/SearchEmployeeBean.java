/*
 * Employee search result that adds a department list, personal info, an ability description and an
 * ability score to the fields inherited from EmployeeBean.
 */
package com.valvidex.hiwork.knowledgeMap.bean;

import com.valvidex.hiwork.bean.UserInfoBean2;
import com.valvidex.hiwork.user.bean.EmployeeBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchEmployeeBean extends EmployeeBean implements Serializable {
    private List<UserInfoBean2.CompanyInfo.DeptInfo> departments;//部门列表，存在多个
    private UserInfoBean2.PersonalInfo personalInfo;//人员信息
    private String abilityDetailName;//能力描述
    /**
     * A primitive double, so an unset score is 0.0 and cannot be told apart from a real zero.
     */
    private double abilityNumber;//人员能力值


    public String getAbilityDetailName() {
        return abilityDetailName == null ? "" : abilityDetailName;
    }

    public void setAbilityDetailName(String abilityDetailName) {
        this.abilityDetailName = abilityDetailName;
    }

    public double getAbilityNumber() {
        return abilityNumber;
    }

    public void setAbilityNumber(double abilityNumber) {
        this.abilityNumber = abilityNumber;
    }

    public List<UserInfoBean2.CompanyInfo.DeptInfo> getDepartments() {
        // Returns a new unstored list when unset, so additions to it do not persist.
        return departments == null ? new ArrayList<>() : departments;
    }

    public void setDepartments(List<UserInfoBean2.CompanyInfo.DeptInfo> departments) {
        this.departments = departments;
    }

    public UserInfoBean2.PersonalInfo getPersonalInfo() {
        // When unset, builds a new UserInfoBean2 and returns its getPersonalInfo result, so the
        // fallback is whatever that class yields by default.
        return personalInfo == null ?new UserInfoBean2().getPersonalInfo() : personalInfo;
    }

    public void setPersonalInfo(UserInfoBean2.PersonalInfo personalInfo) {
        this.personalInfo = personalInfo;
    }
}
