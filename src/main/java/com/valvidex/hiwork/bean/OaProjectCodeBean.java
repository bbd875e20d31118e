/*
 * Holds a list of project codes, each an int ID with a code string; getters return stored values
 * unchanged, so the list and each code may be null.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.List;

public class OaProjectCodeBean implements Serializable {

    private List<ProjectCodeBean> ProjectCode;

    public List<ProjectCodeBean> getProjectCode() {
        return ProjectCode;
    }

    public void setProjectCode(List<ProjectCodeBean> projectCode) {
        ProjectCode = projectCode;
    }

    /**
     * Static nested class, so instances can be created without an enclosing OaProjectCodeBean.
     */
    public static class ProjectCodeBean implements Serializable {
        private int Id;
        private String Code;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }
    }
}
