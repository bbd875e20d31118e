/*
 * Holds one person's plan report: header strings plus two lists of PersonPlanBean rows, each row
 * carrying acceptance, role and project fields and twelve numbered string values. Every String
 * getter and both list getters replace null with an empty value, so callers can read a fresh or
 * partly filled bean without null checks. Rows are also read by MonthValueFormatter, which takes
 * getMonth of each row as an axis label. Both classes are Serializable, so every field type they
 * hold must stay serializable.
 */
package com.valvidex.hiwork.pms.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonPlanListBean implements Serializable {

    private String Title;
    private String Department;
    private String EmpName;
    private String Year;
    private String ThisMonth;
    /**
     * DataList and DepartmentList are independent; nothing here copies rows between them.
     */
    private List<PersonPlanBean> DataList;
    private List<PersonPlanBean> DepartmentList;


    /**
     * A null list yields a fresh empty ArrayList that is not stored, so adding to the returned
     * list changes nothing in the bean until setDepartmentList is called.
     */
    public List<PersonPlanBean> getDepartmentList() {
        return DepartmentList == null ? new ArrayList<>() : DepartmentList;
    }

    public void setDepartmentList(List<PersonPlanBean> departmentList) {
        DepartmentList = departmentList;
    }

    /**
     * Each String getter in this class maps null to an empty string, so a missing title reads as
     * "" rather than throwing on length or equals.
     */
    public String getTitle() {
        return Title == null ? "" : Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDepartment() {
        return Department == null ? "" : Department;
    }

    public void setDepartment(String department) {
        Department = department;
    }

    /**
     * Same fallback as getDepartmentList: each call on a null DataList makes a new empty list, so
     * two calls never return the same instance.
     */
    public List<PersonPlanBean> getDataList() {
        return DataList == null ? new ArrayList<>() : DataList;
    }

    public void setDataList(List<PersonPlanBean> dataList) {
        DataList = dataList;
    }

    public String getYear() {
        return Year == null ? "" : Year;
    }

    public void setYear(String year) {
        Year = year;
    }

    public String getThisMonth() {
        return ThisMonth == null ? "" : ThisMonth;
    }

    /**
     * The setter stores the given value unchanged, including null, which getThisMonth then turns
     * back into an empty string.
     */
    public void setThisMonth(String thismonth) {
        ThisMonth = thismonth;
    }

    public String getEmpName() {
        return EmpName == null ? "" : EmpName;
    }

    public void setEmpName(String empName) {
        EmpName = empName;
    }

    /**
     * One row of plan data; the same class fills both lists of the outer bean and supplies the
     * MonthValueFormatter labels.
     */
    public static class PersonPlanBean implements Serializable {
        private String Value;
        private String Manager;
        private String AcceptanceDate;
        private String AcceptanceMoney;
        private String Branch;
        private String ReportUrl;
        private String Month;
        private String TotalAcceptanceMoney;
        /**
         * The one count here is a primitive, so an unset count reads 0 rather than null.
         */
        private int TotalAcceptanceCount;
        private String Cname;
        private String M1;
        private String M2;
        private String M3;
        private String M4;
        private String M5;
        private String M6;
        private String M7;
        private String M8;
        private String M9;
        private String M10;
        private String M11;
        private String M12;
        private String RoleId;
        private String RoleName;
        private String ProjectCode;
        /**
         * IsManager is a separate field from the Manager string; the boolean starts false.
         */
        private boolean IsManager;

        public String getValue() {
            return Value == null ? "" : Value;
        }

        public void setValue(String value) {
            Value = value;
        }

        public String getManager() {
            return Manager == null ? "" : Manager;
        }

        /**
         * This String setter writes Manager only; setManager(boolean) further down shares the name
         * but writes IsManager, so the argument type picks the field.
         */
        public void setManager(String manager) {
            Manager = manager;
        }

        public String getAcceptanceDate() {
            return AcceptanceDate == null ? "" : AcceptanceDate;
        }

        public void setAcceptanceDate(String acceptanceDate) {
            AcceptanceDate = acceptanceDate;
        }

        public String getAcceptanceMoney() {
            return AcceptanceMoney == null ? "" : AcceptanceMoney;
        }

        public void setAcceptanceMoney(String acceptanceMoney) {
            AcceptanceMoney = acceptanceMoney;
        }

        public String getBranch() {
            return Branch == null ? "" : Branch;
        }

        public void setBranch(String branch) {
            Branch = branch;
        }

        public String getReportUrl() {
            return ReportUrl == null ? "" : ReportUrl;
        }

        public void setReportUrl(String reportUrl) {
            ReportUrl = reportUrl;
        }

        /**
         * Month is what MonthValueFormatter shows on the chart axis; a null month shows as an
         * empty label.
         */
        public String getMonth() {
            return Month == null ? "" : Month;
        }

        public void setMonth(String month) {
            Month = month;
        }

        public String getTotalAcceptanceMoney() {
            return TotalAcceptanceMoney == null ? "" : TotalAcceptanceMoney;
        }

        public void setTotalAcceptanceMoney(String totalAcceptanceMoney) {
            TotalAcceptanceMoney = totalAcceptanceMoney;
        }

        /**
         * No null fallback is needed for the int count; it returns whatever was last set, 0 by
         * default.
         */
        public int getTotalAcceptanceCount() {
            return TotalAcceptanceCount;
        }

        public void setTotalAcceptanceCount(int totalAcceptanceCount) {
            TotalAcceptanceCount = totalAcceptanceCount;
        }

        public String getCname() {
            return Cname == null ? "" : Cname;
        }

        public void setCname(String cname) {
            Cname = cname;
        }

        /**
         * M1 through M12 follow the same pattern: each getter returns its field or "" when null,
         * and no method relates one to another.
         */
        public String getM1() {
            return M1 == null ? "" : M1;
        }

        public void setM1(String m1) {
            M1 = m1;
        }

        public String getM2() {
            return M2 == null ? "" : M2;
        }

        public void setM2(String m2) {
            M2 = m2;
        }

        public String getM3() {
            return M3 == null ? "" : M3;
        }

        public void setM3(String m3) {
            M3 = m3;
        }

        public String getM4() {
            return M4 == null ? "" : M4;
        }

        public void setM4(String m4) {
            M4 = m4;
        }

        public String getM5() {
            return M5 == null ? "" : M5;
        }

        public void setM5(String m5) {
            M5 = m5;
        }

        public String getM6() {
            return M6 == null ? "" : M6;
        }

        public void setM6(String m6) {
            M6 = m6;
        }

        public String getM7() {
            return M7 == null ? "" : M7;
        }

        public void setM7(String m7) {
            M7 = m7;
        }

        public String getM8() {
            return M8 == null ? "" : M8;
        }

        public void setM8(String m8) {
            M8 = m8;
        }

        public String getM9() {
            return M9 == null ? "" : M9;
        }

        public void setM9(String m9) {
            M9 = m9;
        }

        public String getM10() {
            return M10 == null ? "" : M10;
        }

        public void setM10(String m10) {
            M10 = m10;
        }

        public String getM11() {
            return M11 == null ? "" : M11;
        }

        public void setM11(String m11) {
            M11 = m11;
        }

        public String getM12() {
            return M12 == null ? "" : M12;
        }

        public void setM12(String m12) {
            M12 = m12;
        }

        public String getRoleId() {
            return RoleId == null ? "" : RoleId;
        }

        public void setRoleId(String roleId) {
            RoleId = roleId;
        }

        public String getRoleName() {
            return RoleName == null ? "" : RoleName;
        }

        public void setRoleName(String roleName) {
            RoleName = roleName;
        }

        public String getProjectCode() {
            return ProjectCode == null ? "" : ProjectCode;
        }

        public void setProjectCode(String projectCode) {
            ProjectCode = projectCode;
        }

        /**
         * Reads IsManager, the boolean field, not the Manager string returned by getManager.
         */
        public boolean isManager() {
            return IsManager;
        }

        public void setManager(boolean manager) {
            IsManager = manager;
        }
    }
}
