package com.valvidex.hiwork.saleTriangle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Sales-triangle roles (sales3 user/getRoleList: all roles; user/getUserRole: the current
 * user's roles). Body: {"userRole":[{"objId":1,"roleCode":"SALES_PERSON","roleName":"销售"}]}.
 */
public class UserRoleBean implements Serializable {

    private List<UserRole> userRole;

    public List<UserRole> getUserRole() {
        return userRole;
    }

    public void setUserRole(List<UserRole> userRole) {
        this.userRole = userRole;
    }

    /**
     * One role: objId is sent as roleId, roleCode is the SALES_* code.
     */
    public static class UserRole implements Serializable {

        private int objId;
        private String roleCode;
        private String roleName;

        public int getObjId() {
            return objId;
        }

        public void setObjId(int objId) {
            this.objId = objId;
        }

        public String getRoleCode() {
            return roleCode;
        }

        public void setRoleCode(String roleCode) {
            this.roleCode = roleCode;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }
    }
}
