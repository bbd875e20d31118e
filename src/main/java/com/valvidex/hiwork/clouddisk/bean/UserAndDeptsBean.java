/*
 * Models a list of departments, each with its users, as a two-level tree for the node adapter. A
 * department is an expandable parent whose children are its users, and a user is a leaf. Besides
 * the data fields, both levels carry isSelect and isAdd flags that the picker sets and reads while
 * the list is shown. The same objects therefore hold both the loaded data and the selection state.
 */
package com.valvidex.hiwork.clouddisk.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserAndDeptsBean implements Serializable {

    private List<ContactsBean> Contacts;

    public List<ContactsBean> getContacts() {
        return Contacts;
    }

    public void setContacts(List<ContactsBean> contacts) {
        Contacts = contacts;
    }

    /**
     * Starts collapsed through its constructor, so a freshly built tree shows only department
     * rows.
     */
    public static class ContactsBean extends BaseExpandNode implements Serializable{
        /**
         * DeptName
         * Users
         */
        private String DeptName;
        private List<UsersBean> Users;
        /**
         * Overwritten on every getChildNode call, so a list passed to setChildNode is not what the
         * tree receives.
         */
        private List<BaseNode> childNode;
        /**
         * The header row recomputes isSelect from its users each time it is bound; isAdd marks a
         * department that is shown checked and disabled.
         */
        private boolean isSelect;
        private boolean isAdd;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isAdd() {
            return isAdd;
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }

        public void setChildNode(List<BaseNode> childNode) {
            this.childNode = childNode;
        }

        public ContactsBean(){
            setExpanded(false);
        }

        public String getDeptName() {
            return DeptName;
        }

        public void setDeptName(String DeptName) {
            this.DeptName = DeptName;
        }

        public List<UsersBean> getUsers() {
            return Users;
        }

        public void setUsers(List<UsersBean> Users) {
            this.Users = Users;
        }

        @Override
        public List<BaseNode> getChildNode() {
            // Builds a new list from Users on each call, so the tree sees the current users; Users
            // must be set before this is called, since addAll takes the whole list. A department
            // with three users yields three child nodes.
            childNode=new ArrayList<>();
            childNode.addAll(Users);
            return childNode;
        }

        /**
         * Leaf row of the tree, holding one user's contact fields plus the two picker flags.
         */
        public static class UsersBean  extends BaseNode implements Serializable {
            /**
             * Icon : string
             * DeptName : string
             * NameFirstWord : string
             * Phone : string
             * Email : string
             * WeChat : string
             * MachineID : string
             * EmployeeID : string
             * EmployeeName : string
             */

            private String Icon;
            private String DeptName;
            private String NameFirstWord;
            private String Phone;
            private String Email;
            private String WeChat;
            private String MachineID;
            private String EmployeeID;
            private String EmployeeName;
            /**
             * The header counts a user as covered when either flag is true; toggling the header
             * changes isSelect only on users whose isAdd is false.
             */
            private boolean isSelect;
            private boolean isAdd;

            public boolean isAdd() {
                return isAdd;
            }

            public void setAdd(boolean add) {
                isAdd = add;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getMachineID() {
                return MachineID;
            }

            public void setMachineID(String MachineID) {
                this.MachineID = MachineID;
            }

            public String getWeChat() {
                return WeChat;
            }

            public void setWeChat(String WeChat) {
                this.WeChat = WeChat;
            }

            public String getEmail() {
                return Email;
            }

            public void setEmail(String Email) {
                this.Email = Email;
            }

            public String getPhone() {
                return Phone;
            }

            public void setPhone(String Phone) {
                this.Phone = Phone;
            }

            public String getNameFirstWord() {
                return NameFirstWord;
            }

            public void setNameFirstWord(String NameFirstWord) {
                this.NameFirstWord = NameFirstWord;
            }

            public String getDeptName() {
                return DeptName;
            }

            public void setDeptName(String DeptName) {
                this.DeptName = DeptName;
            }

            public String getIcon() {
                return Icon;
            }

            public void setIcon(String Icon) {
                this.Icon = Icon;
            }

            public String getEmployeeID() {
                return EmployeeID;
            }

            public void setEmployeeID(String EmployeeID) {
                this.EmployeeID = EmployeeID;
            }

            public String getEmployeeName() {
                return EmployeeName;
            }

            public void setEmployeeName(String EmployeeName) {
                this.EmployeeName = EmployeeName;
            }

            @Override
            public List<BaseNode> getChildNode() {
                // Null children mark the user as a leaf that cannot expand.
                return null;
            }
        }
    }
}
