/*
 * Models a department-to-employee tree for the adapter library's node classes: each Depts is an
 * expandable parent node whose children are its Users, and each Users is a leaf. List and string
 * getters return an empty list or empty string in place of null, so callers can iterate and
 * display without null checks. A user's selection flag is kept on the Users object itself, so
 * every view that reads the same instance sees the same selection.
 */
package com.valvidex.hiwork.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeptsAndUsersBean implements Serializable {

    private List<Depts> Depts;

    /**
     * When Depts is null this returns a new empty list that is not stored, so adding to the result
     * changes nothing in this bean; use setDepts instead.
     */
    public List<Depts> getDepts() {
        if (null == Depts) return new ArrayList<>();
        return Depts;
    }

    public void setDepts(List<Depts> depts) {
        Depts = depts;
    }


    public static class Depts extends BaseExpandNode implements Serializable {

        private int DeptID;
        private String DeptName;
        private List<Users> Users;
        private List<BaseNode> childNode;

        /**
         * Departments start collapsed, so their users stay hidden until the node is expanded.
         */
        public Depts() {
            setExpanded(false);
        }

        public int getDeptID() {
            return DeptID;
        }

        public void setDeptID(int deptID) {
            DeptID = deptID;
        }

        public String getDeptName() {
            return null == DeptName ? "" : DeptName;
        }

        public void setDeptName(String deptName) {
            DeptName = deptName;
        }

        public List<Users> getUsers() {
            if (null == Users) return new ArrayList<>();
            return Users;
        }

        public void setUsers(List<Users> users) {
            Users = users;
        }

        /**
         * Builds a fresh list on every call by copying getUsers, so the children always mirror
         * Users, and edits to the returned list never reach Users. Example: a department with
         * three users yields three child nodes, and with Users null it yields an empty list rather
         * than null.
         */
        @Override
        public List<BaseNode> getChildNode() {
            childNode = new ArrayList<>();
            childNode.addAll(getUsers());
            return childNode;
        }


        public static class Users extends BaseNode implements Serializable {

            private String MachineID;
            private String EmployeeName;
            private String NameFirstWord;
            private String Icon;
            /**
             * Selection flag, false until setSelect is called.
             */
            private boolean isSelect;

            public String getMachineID() {
                return null == MachineID ? "" : MachineID;
            }

            public void setMachineID(String machineID) {
                MachineID = machineID;
            }

            public String getEmployeeName() {
                return null == EmployeeName ? "" : EmployeeName;
            }

            public void setEmployeeName(String employeeName) {
                EmployeeName = employeeName;
            }

            public String getNameFirstWord() {
                return null == NameFirstWord ? "" : NameFirstWord;
            }

            public void setNameFirstWord(String nameFirstWord) {
                NameFirstWord = nameFirstWord;
            }

            public String getIcon() {
                return null == Icon ? "" : Icon;
            }

            public void setIcon(String icon) {
                Icon = icon;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            /**
             * Users are leaves: returning null tells the node adapter that this item has no
             * children.
             */
            @Override
            public List<BaseNode> getChildNode() {
                return null;
            }
        }
    }

}
