/*
 * Holds the business-unit and department list as a two-level tree for a node adapter.
 * DepartmentBean wraps the list, each WrmodelBean is an expandable business row, and each
 * DepartmentsBean is a leaf row carrying its own selection flag. The adapter reaches the
 * departments only through getChildNode, so the list set on a business is what appears under it
 * when expanded.
 */
package com.valvidex.hiwork.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Business units with their departments (performance/getBusinessAndDepartmentList). Body:
 * {"wrmodel":[{"business":"...","departments":[{"department":"..."}]}]}.
 * The entries are the two levels of the SelectDepartmentAdapter tree.
 */
public class DepartmentBean implements Serializable {

    /**
     * Null until set or filled from the reply, so callers must check it before iterating.
     */
    private List<WrmodelBean> wrmodel;

    public List<WrmodelBean> getWrmodel() {
        return wrmodel;
    }

    public void setWrmodel(List<WrmodelBean> wrmodel) {
        this.wrmodel = wrmodel;
    }

    /**
     * A business unit: the expandable title row; its departments are the child rows.
     */
    public static class WrmodelBean extends BaseExpandNode implements Serializable {

        private String business;
        private List<DepartmentsBean> departments;

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public List<DepartmentsBean> getDepartments() {
            return departments;
        }

        public void setDepartments(List<DepartmentsBean> departments) {
            this.departments = departments;
        }

        /**
         * Called by the node adapter to find the rows shown under this business when it is
         * expanded.
         */
        @Override
        public List<BaseNode> getChildNode() {
            // A null department list gives no children, so the business row has nothing to expand.
            if (departments == null) {
                return null;
            }
            // A new list is built on each call so that List<DepartmentsBean> can be returned as
            // List<BaseNode>. Adding to or removing from the returned list does not change
            // departments, though its elements are the same objects.
            return new ArrayList<BaseNode>(departments);
        }

        /**
         * A department row. isSelect is local selection state for the multi-select mode.
         */
        public static class DepartmentsBean extends BaseNode implements Serializable {

            private String department;
            /**
             * A boolean field, so it is false for every department until setSelect changes it.
             */
            private boolean isSelect;

            public String getDepartment() {
                return department;
            }

            public void setDepartment(String department) {
                this.department = department;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            @Override
            public List<BaseNode> getChildNode() {
                // Departments are leaves: null tells the adapter this row has no children.
                return null;
            }
        }
    }
}
