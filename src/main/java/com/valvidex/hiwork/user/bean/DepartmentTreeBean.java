package com.valvidex.hiwork.user.bean;

import java.io.Serializable;

/**
 * One department of the company (cmp/department/tree, body: a JSON array of these): its id,
 * name, owner (leader), level and number of employees.
 */
public class DepartmentTreeBean implements Serializable {

    private String id;
    private String name;
    private String owner;
    private String level;
    private int employeeCount;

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

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getEmployeeCount() {
        return employeeCount;
    }

    public void setEmployeeCount(int employeeCount) {
        this.employeeCount = employeeCount;
    }
}
