/*
 * Models a visitor entry as an expandable tree node with a set of permission-like string fields.
 * Its children are Employees entries, each a leaf carrying the same fields plus a department.
 * Every string getter returns an empty string in place of null, and getEmployees returns an empty
 * list in place of null, so callers can compare and iterate without null checks. An Employees
 * entry can be built from a VisitorsBean through its copy constructor, which reads the parent's
 * values through those getters. Both levels also carry isCheck and isAdd flags held on the client
 * alongside the loaded fields.
 */
package com.valvidex.hiwork.clouddisk.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts collapsed; setIsExpanded is a plain wrapper over the base setExpanded.
 */
public class VisitorsBean  extends BaseExpandNode implements Serializable {

    /**
     * id : string
     * visitorId : string
     * visitorName : string
     * folderId : string
     * visitorType : string
     * childCreate : string
     * childUpdate : string
     * childDelete : string
     * childRetrieve : string
     * childDownload : string
     * isAdmin : string
     */
    private boolean isCheck;
    private boolean isAdd;
    //部门id，部门名称，人员名称，人员Id
    private List<Employees> employees;
    private String id;
    private String visitorId;
    private String visitorName;
    private String folderId;
    private String visitorType;
    private String childCreate;
    private String childUpdate;
    private String childDelete;
    private String childRetrieve;
    private String childDownload;
    private String isAdmin;
    /**
     * Rebuilt on each getChildNode call, so a value from setChildNode is replaced before the tree
     * reads it.
     */
    private List<BaseNode> childNode;

    public VisitorsBean(){
        setExpanded(false);
    }
    public void setIsExpanded(boolean isExpand){
        this.setExpanded(isExpand);
    }
    public String getId() {
        // A null id reads back as an empty string, and the other string getters below follow the
        // same rule, so a visitor with no name gives "" rather than null.
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVisitorId() {
        return visitorId==null?"":visitorId;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    public String getVisitorName() {
        return visitorName==null?"":visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getFolderId() {
        return folderId==null?"":folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getVisitorType() {
        return visitorType==null?"":visitorType;
    }

    public void setVisitorType(String visitorType) {
        this.visitorType = visitorType;
    }

    public String getChildCreate() {
        return childCreate==null?"":childCreate;
    }

    public void setChildCreate(String childCreate) {
        this.childCreate = childCreate;
    }

    public String getChildUpdate() {
        return childUpdate==null?"":childUpdate;
    }

    public void setChildUpdate(String childUpdate) {
        this.childUpdate = childUpdate;
    }

    public String getChildDelete() {
        return childDelete==null?"":childDelete;
    }

    public void setChildDelete(String childDelete) {
        this.childDelete = childDelete;
    }

    public String getChildRetrieve() {
        return childRetrieve==null?"":childRetrieve;
    }

    public void setChildRetrieve(String childRetrieve) {
        this.childRetrieve = childRetrieve;
    }

    public String getChildDownload() {
        return childDownload==null?"":childDownload;
    }

    public void setChildDownload(String childDownload) {
        this.childDownload = childDownload;
    }

    public String getIsAdmin() {
        return isAdmin==null?"":isAdmin;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    public List<Employees> getEmployees() {
        // When the field is null, a fresh empty list is returned but not stored, so adding to that
        // result attaches nothing to this bean; setEmployees or a first getChildNode call is
        // needed first.
        return employees==null?new ArrayList<>():employees;
    }

    public void setEmployees(List<Employees> employees) {
        this.employees = employees;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Unlike getEmployees, this replaces a null field with a stored empty list, so later
        // getEmployees calls return that same list. The result is a new list, so changes to it do
        // not reach employees; two employees give two children.
        childNode=new ArrayList<>();
        if(employees==null)employees=new ArrayList<>();
        childNode.addAll(employees);
        return childNode;
    }

    /**
     * Leaf of the tree; getChildNode returns null, so the row cannot expand.
     */
    public static class Employees extends BaseNode implements Serializable {
        /**
         * The copy constructor does not set the department fields, so an Employees built from a
         * VisitorsBean reads both back as empty strings until they are set.
         */
        private String departmentId;
        private String department;
        private String id;
        private String visitorId;
        private String visitorName;
        private String folderId;
        private String visitorType;
        private String childCreate;
        private String childUpdate;
        private String childDelete;
        private String childRetrieve;
        private String childDownload;
        private String isAdmin;
        /**
         * Copied from the parent in the copy constructor, then changed independently of it.
         */
        private boolean isCheck;
        private boolean isAdd;

        /**
         * The no-argument form leaves every field null, so the getters return empty strings and
         * both flags are false.
         */
        public Employees() {
        }
        /**
         * Copies each field through the parent's getters, so null strings arrive as empty strings;
         * the parent's employees list is not copied, and the new object keeps no link to the
         * parent.
         */
        public Employees(VisitorsBean visitorsBean) {
            this.id=visitorsBean.getId();
            this.visitorId=visitorsBean.getVisitorId();
            this.visitorName=visitorsBean.getVisitorName();
            this.folderId=visitorsBean.getFolderId();
            this.visitorType=visitorsBean.getVisitorType();
            this.childCreate=visitorsBean.getChildCreate();
            this.childUpdate=visitorsBean.getChildUpdate();
            this.childDelete=visitorsBean.getChildDelete();
            this.childRetrieve=visitorsBean.getChildRetrieve();
            this.childDownload=visitorsBean.getChildDownload();
            this.isAdmin=visitorsBean.getIsAdmin();
            this.isCheck=visitorsBean.isCheck();
            this.isAdd=visitorsBean.isAdd();
        }

        public String getDepartment() {
            return department==null?"":department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getDepartmentId() {
            return departmentId==null?"":departmentId;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public String getId() {
            // Same null-to-empty rule as the parent's getters.
            return id==null?"":id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVisitorId() {
            return visitorId==null?"":visitorId;
        }

        public void setVisitorId(String visitorId) {
            this.visitorId = visitorId;
        }

        public String getVisitorName() {
            return visitorName==null?"":visitorName;
        }

        public void setVisitorName(String visitorName) {
            this.visitorName = visitorName;
        }

        public String getFolderId() {
            return folderId==null?"":folderId;
        }

        public void setFolderId(String folderId) {
            this.folderId = folderId;
        }

        public String getVisitorType() {
            return visitorType==null?"":visitorType;
        }

        public void setVisitorType(String visitorType) {
            this.visitorType = visitorType;
        }

        public String getChildCreate() {
            return childCreate==null?"":childCreate;
        }

        public void setChildCreate(String childCreate) {
            this.childCreate = childCreate;
        }

        public String getChildUpdate() {
            return childUpdate==null?"":childUpdate;
        }

        public void setChildUpdate(String childUpdate) {
            this.childUpdate = childUpdate;
        }

        public String getChildDelete() {
            return childDelete==null?"":childDelete;
        }

        public void setChildDelete(String childDelete) {
            this.childDelete = childDelete;
        }

        public String getChildRetrieve() {
            return childRetrieve==null?"":childRetrieve;
        }

        public void setChildRetrieve(String childRetrieve) {
            this.childRetrieve = childRetrieve;
        }

        public String getChildDownload() {
            return childDownload==null?"":childDownload;
        }

        public void setChildDownload(String childDownload) {
            this.childDownload = childDownload;
        }

        public String getIsAdmin() {
            return isAdmin==null?"":isAdmin;
        }

        public void setIsAdmin(String isAdmin) {
            this.isAdmin = isAdmin;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public boolean isAdd() {
            return isAdd;
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }

        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }
    }
}
