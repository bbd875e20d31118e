/*
 * Wraps a list of departments, each an int ID and a name, with plain accessors and no null
 * handling, so getDetps may return null.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.List;

public class DepartmentsBean implements Serializable {

    private List<DepartmentInfo> Detps;
    public List<DepartmentInfo> getDetps() {
        return Detps;
    }

    public void setDetps(List<DepartmentInfo> detps) {
        Detps = detps;
    }

    /**
     * As a non-static inner class, each DepartmentInfo can only be created through an enclosing
     * DepartmentsBean instance.
     */
    public class DepartmentInfo implements Serializable{

        private int DeptID;
        private String DeptName;

        public int getDeptID() {
            return DeptID;
        }

        public void setDeptID(int deptID) {
            DeptID = deptID;
        }

        public String getDeptName() {
            return DeptName;
        }

        public void setDeptName(String deptName) {
            DeptName = deptName;
        }
    }
}
