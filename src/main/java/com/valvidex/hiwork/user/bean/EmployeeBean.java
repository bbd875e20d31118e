package com.valvidex.hiwork.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An employee (cmp/employee/page records, cmp/employee/detail; SearchEmployeeBean adds the
 * personal and department details of cmp/employee/address and cmp/employee/info). id is the
 * employee record, empId the employee number; ename the English name; posts the post names;
 * joinDate starts with the four-digit year; picturePath the avatar path on the register
 * server. The detail also carries the employee's own authorities, roles and the two levels of
 * superiors (satrap, satrap2).
 */
public class EmployeeBean implements Serializable {

    private String id;
    private String empId;
    private String name;
    private String ename;
    private String status;
    private String joinDate;
    private String picturePath;
    private List<String> posts;
    private List<AuthorityBean> authorities;
    private List<RoleBean.RoleRecordBean> roles;
    private List<SatrapBean> satrap;
    private List<SatrapBean> satrap2;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public List<String> getPosts() {
        return posts;
    }

    public void setPosts(List<String> posts) {
        this.posts = posts;
    }

    public List<AuthorityBean> getAuthorities() {
        return authorities;
    }

    public void setAuthorities(List<AuthorityBean> authorities) {
        this.authorities = authorities;
    }

    public List<RoleBean.RoleRecordBean> getRoles() {
        return roles;
    }

    public void setRoles(List<RoleBean.RoleRecordBean> roles) {
        this.roles = roles;
    }

    public List<SatrapBean> getSatrap() {
        return satrap;
    }

    public void setSatrap(List<SatrapBean> satrap) {
        this.satrap = satrap;
    }

    public List<SatrapBean> getSatrap2() {
        return satrap2;
    }

    public void setSatrap2(List<SatrapBean> satrap2) {
        this.satrap2 = satrap2;
    }

    /**
     * A superior; satrapname is the name shown.
     */
    public static class SatrapBean implements Serializable {

        private String satrapname;

        public String getSatrapname() {
            return satrapname;
        }

        public void setSatrapname(String satrapname) {
            this.satrapname = satrapname;
        }
    }
}
