package com.valvidex.hiwork.knowledgeMap.bean;

import java.io.Serializable;

/**
 * One entry of an employee's work-experience timeline (klg/personExperience/listByEmpExperience,
 * body: a JSON array of these). Shown row by row by EmployeeTimeAdapter through the
 * item_employee_time binding (variable "data").
 * <p>
 * No caller reads a member directly; the fields are the minimum a timeline row shows: whose entry
 * it is, when, and what.
 */
public class EmployeeTimeBean implements Serializable {

    private String empId;
    private String experienceTime;
    private String experienceContent;

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getExperienceTime() {
        return experienceTime;
    }

    public void setExperienceTime(String experienceTime) {
        this.experienceTime = experienceTime;
    }

    public String getExperienceContent() {
        return experienceContent;
    }

    public void setExperienceContent(String experienceContent) {
        this.experienceContent = experienceContent;
    }
}
