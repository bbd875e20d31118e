/*
 * Holds a project code and a work-hour value as strings; each getter turns a null field into an
 * empty string, so callers never get null.
 */
package com.valvidex.hiwork.oa.weekreport.bean;

import java.io.Serializable;

public class ExceedBaseLineInfoBean implements Serializable {

    private String ProjectCode;
    private String WorkHour;

    public String getProjectCode() {
        return ProjectCode==null?"":ProjectCode;
    }

    public void setProjectCode(String ProjectCode) {
        this.ProjectCode = ProjectCode;
    }

    public String getWorkHour() {
        return WorkHour==null?"":WorkHour;
    }

    public void setWorkHour(String WorkHour) {
        this.WorkHour = WorkHour;
    }
}
