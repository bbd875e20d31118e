/*
 * Serializable record of one ability item: ids, weight and actual value as strings, speciality,
 * level, type, assessment results and a nested list of standard items of the same type. Each
 * getter substitutes a default for null, so callers never receive null.
 */
package com.valvidex.hiwork.knowledgeMap.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AbilityBean implements Serializable {
    private String id; //能力项id
    private String name; //能力项名称
    private String value;//能力权重
    private String actualValue;//能力数
    private String empId;//业务id
    private String speciality;//专业
    private String seniority;//等级
    private String abilityType;//能力类型
    private List<HonourBean> resultList;//考核结果
    private String nameReferred;//能力数标准
    /**
     * Same type as the enclosing bean, so a standard entry can itself carry results and further
     * standards.
     */
    private List<AbilityBean> standardAbilityResList;//能力数标准

    public String getSpeciality() {
        // Unlike the other text fields, a missing speciality reads as the Chinese placeholder for
        // no data rather than an empty string, so it can be shown directly.
        return speciality == null ? "暂无数据" : speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public String getNameReferred() {
        return nameReferred == null ? "" : nameReferred;
    }

    public void setNameReferred(String nameReferred) {
        this.nameReferred = nameReferred;
    }

    public List<HonourBean> getResultList() {
        // Missing lists come back as a fresh empty ArrayList that is not kept in the field.
        return resultList == null ? new ArrayList<>() : resultList;
    }

    public void setResultList(List<HonourBean> resultList) {
        this.resultList = resultList;
    }

    public String getEmpId() {
        return empId == null ? "" : empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getSeniority() {
        return seniority == null ? "" : seniority;
    }

    public void setSeniority(String seniority) {
        this.seniority = seniority;
    }

    public List<AbilityBean> getStandardAbilityResList() {
        return standardAbilityResList == null ? new ArrayList<>() : standardAbilityResList;
    }

    public void setStandardAbilityResList(List<AbilityBean> standardAbilityResList) {
        this.standardAbilityResList = standardAbilityResList;
    }

    public String getAbilityType() {
        return abilityType == null ? "" : abilityType;
    }

    public void setAbilityType(String abilityType) {
        this.abilityType = abilityType;
    }

    public String getActualValue() {
        // Numeric values are kept as strings; a missing value reads as "0.0" so that parsing it,
        // for example with Double.parseDouble, yields 0 instead of failing on null.
        return actualValue == null ? "0.0" : actualValue;
    }

    public void setActualValue(String actualValue) {
        this.actualValue = actualValue;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        // Same "0.0" default as getActualValue.
        return value == null ? "0.0" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
