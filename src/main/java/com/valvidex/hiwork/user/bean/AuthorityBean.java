package com.valvidex.hiwork.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An authority (cmp/authority) or an authority group, i.e. a role (cmp/role/getDetail). The
 * authority tree (cmp/authority/tree) is a list whose first node holds the authorities in
 * children. An authority has authorityCode, authorityType (e.g. "frontend"), apiUrl, pageRoute and
 * parentId; a role has companyId and its authorities. The employee lists of cmp/authority/employees
 * and cmp/role/employees use only empId and empName.
 * <p>
 * type is local: 2 marks a role shown in the same list as the authorities. checked is local
 * selection state. name, description, authorityCode and companyId read "" when unset, as the
 * edit form reads them (an empty form is refused, an empty companyId is the caller's company).
 */
public class AuthorityBean implements Serializable {

    private String id;
    private String name = "";
    private String description = "";
    private int type;
    private String authorityCode = "";
    private String authorityType;
    private String apiUrl;
    private String pageRoute;
    private String parentId;
    private String companyId = "";
    private List<AuthorityBean> authorities;
    private List<AuthorityBean> children;
    private String empId;
    private String empName;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAuthorityCode() {
        return authorityCode;
    }

    public void setAuthorityCode(String authorityCode) {
        this.authorityCode = authorityCode;
    }

    public String getAuthorityType() {
        return authorityType;
    }

    public void setAuthorityType(String authorityType) {
        this.authorityType = authorityType;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getPageRoute() {
        return pageRoute;
    }

    public void setPageRoute(String pageRoute) {
        this.pageRoute = pageRoute;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public List<AuthorityBean> getAuthorities() {
        return authorities;
    }

    public void setAuthorities(List<AuthorityBean> authorities) {
        this.authorities = authorities;
    }

    public List<AuthorityBean> getChildren() {
        return children;
    }

    public void setChildren(List<AuthorityBean> children) {
        this.children = children;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
