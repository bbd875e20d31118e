/*
 * Maps the role-check reply in three nested levels: RoleAssignBean holds RoleCheckInfoBean
 * entries, each holds DataBean entries, and each DataBean has one list field per role code. Every
 * role list holds UserRoleBean entries with an id, a code and a name. There is no lookup by role
 * code: reading a role means calling its own getter, so adding a role code needs its own field,
 * getter and setter. The upper-case and snake-case field and accessor names mirror the JSON keys,
 * so renaming one changes which key it maps to.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holders of the sales-triangle roles (sales3 user/getRoleCheckInfo). Body:
 * {"roleCheckInfo":[{"data":[{"SALES_PERSON":[{"user_id":"...","user_code":"...","user_name":"..."}], ...}]}]}.
 * Each role code is a key holding its users; the screens read only roleCheckInfo[0].data.
 */
public class RoleAssignBean implements Serializable {

    /**
     * Null when the reply lacks the key, so check for null and size before taking element 0.
     */
    private List<RoleCheckInfoBean> roleCheckInfo;

    public List<RoleCheckInfoBean> getRoleCheckInfo() {
        return roleCheckInfo;
    }

    public void setRoleCheckInfo(List<RoleCheckInfoBean> roleCheckInfo) {
        this.roleCheckInfo = roleCheckInfo;
    }

    public static class RoleCheckInfoBean implements Serializable {

        /**
         * A list, although one entry carries all the roles; null when the key is absent.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * The users holding each role, keyed by role code.
         */
        public static class DataBean implements Serializable {

            /**
             * A role absent from the reply leaves its field null, so each getter below may return
             * null, and an empty list also means no holder.
             */
            private List<UserRoleBean> SALES_PERSON;
            /**
             * The BEFORE, CARRY and GUIDE variants are separate roles with separate lists; nothing
             * in this class links one to another.
             */
            private List<UserRoleBean> SALES_PERSON_BEFORE;
            private List<UserRoleBean> SALES_CARRY_PERSON;
            private List<UserRoleBean> SALES_ATTACHMENT_APPROVE;
            private List<UserRoleBean> SALES_PERSON_GUIDE;
            private List<UserRoleBean> SALES_BEFORE_PERSON_GUIDE;
            private List<UserRoleBean> SALES_CARRY_PERSON_GUIDE;
            /**
             * The GM, WINDOW, SUPPER_ROLE and PMO lists have the same shape as the others and are
             * read the same way.
             */
            private List<UserRoleBean> SALES_DEPARTMENT_GM;
            private List<UserRoleBean> SALES_IC_DESIGN_GM;
            private List<UserRoleBean> SALES_PERSON_BEFORE_WINDOW;
            private List<UserRoleBean> SALES_CARRY_PERSON_WINDOW;
            private List<UserRoleBean> SALES_SUPPER_ROLE;
            private List<UserRoleBean> SALES_VALUE_PMO;

            /**
             * Returns the stored list itself, so changes made through it change this bean.
             */
            public List<UserRoleBean> getSALES_PERSON() {
                return SALES_PERSON;
            }

            /**
             * The parameter is lower-case while the field is upper-case, so the plain assignment
             * needs no this qualifier; the other setters follow the same pattern.
             */
            public void setSALES_PERSON(List<UserRoleBean> sales_person) {
                SALES_PERSON = sales_person;
            }

            public List<UserRoleBean> getSALES_PERSON_BEFORE() {
                return SALES_PERSON_BEFORE;
            }

            public void setSALES_PERSON_BEFORE(List<UserRoleBean> sales_person_before) {
                SALES_PERSON_BEFORE = sales_person_before;
            }

            public List<UserRoleBean> getSALES_CARRY_PERSON() {
                return SALES_CARRY_PERSON;
            }

            public void setSALES_CARRY_PERSON(List<UserRoleBean> sales_carry_person) {
                SALES_CARRY_PERSON = sales_carry_person;
            }

            public List<UserRoleBean> getSALES_ATTACHMENT_APPROVE() {
                return SALES_ATTACHMENT_APPROVE;
            }

            public void setSALES_ATTACHMENT_APPROVE(List<UserRoleBean> sales_attachment_approve) {
                SALES_ATTACHMENT_APPROVE = sales_attachment_approve;
            }

            public List<UserRoleBean> getSALES_PERSON_GUIDE() {
                return SALES_PERSON_GUIDE;
            }

            public void setSALES_PERSON_GUIDE(List<UserRoleBean> sales_person_guide) {
                SALES_PERSON_GUIDE = sales_person_guide;
            }

            public List<UserRoleBean> getSALES_BEFORE_PERSON_GUIDE() {
                return SALES_BEFORE_PERSON_GUIDE;
            }

            public void setSALES_BEFORE_PERSON_GUIDE(List<UserRoleBean> sales_before_person_guide) {
                SALES_BEFORE_PERSON_GUIDE = sales_before_person_guide;
            }

            public List<UserRoleBean> getSALES_CARRY_PERSON_GUIDE() {
                return SALES_CARRY_PERSON_GUIDE;
            }

            public void setSALES_CARRY_PERSON_GUIDE(List<UserRoleBean> sales_carry_person_guide) {
                SALES_CARRY_PERSON_GUIDE = sales_carry_person_guide;
            }

            public List<UserRoleBean> getSALES_DEPARTMENT_GM() {
                return SALES_DEPARTMENT_GM;
            }

            public void setSALES_DEPARTMENT_GM(List<UserRoleBean> sales_department_gm) {
                SALES_DEPARTMENT_GM = sales_department_gm;
            }

            public List<UserRoleBean> getSALES_IC_DESIGN_GM() {
                return SALES_IC_DESIGN_GM;
            }

            public void setSALES_IC_DESIGN_GM(List<UserRoleBean> sales_ic_design_gm) {
                SALES_IC_DESIGN_GM = sales_ic_design_gm;
            }

            public List<UserRoleBean> getSALES_PERSON_BEFORE_WINDOW() {
                return SALES_PERSON_BEFORE_WINDOW;
            }

            public void setSALES_PERSON_BEFORE_WINDOW(List<UserRoleBean> sales_person_before_window) {
                SALES_PERSON_BEFORE_WINDOW = sales_person_before_window;
            }

            public List<UserRoleBean> getSALES_CARRY_PERSON_WINDOW() {
                return SALES_CARRY_PERSON_WINDOW;
            }

            public void setSALES_CARRY_PERSON_WINDOW(List<UserRoleBean> sales_carry_person_window) {
                SALES_CARRY_PERSON_WINDOW = sales_carry_person_window;
            }

            public List<UserRoleBean> getSALES_SUPPER_ROLE() {
                return SALES_SUPPER_ROLE;
            }

            public void setSALES_SUPPER_ROLE(List<UserRoleBean> sales_supper_role) {
                SALES_SUPPER_ROLE = sales_supper_role;
            }

            public List<UserRoleBean> getSALES_VALUE_PMO() {
                return SALES_VALUE_PMO;
            }

            public void setSALES_VALUE_PMO(List<UserRoleBean> sales_value_pmo) {
                SALES_VALUE_PMO = sales_value_pmo;
            }

            /**
             * One role holder: user_id and user_code are the employee id and code, user_name the
             * display name.
             */
            public static class UserRoleBean implements Serializable {

                /**
                 * All three are strings, kept exactly as the reply gives them.
                 */
                private String user_id;
                private String user_code;
                private String user_name;

                /**
                 * Compare ids with equals rather than ==, since they are strings.
                 */
                public String getUser_id() {
                    return user_id;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                public String getUser_code() {
                    return user_code;
                }

                public void setUser_code(String user_code) {
                    this.user_code = user_code;
                }

                /**
                 * The name is for display only; match users on user_id or user_code.
                 */
                public String getUser_name() {
                    return user_name;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }
            }
        }
    }
}
