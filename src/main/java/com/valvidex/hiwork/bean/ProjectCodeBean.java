/*
 * Holds a list of project codes. Each code is paired with the ID, name and icon of a project
 * manager and of a project director. The list getter and every string getter replace null with an
 * empty list or an empty string.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProjectCodeBean implements Serializable {

    /**
     * Null until set, so read it through getProjCodes.
     */
    private List<ProjCodes> ProjCodes;

    /**
     * A null list yields a fresh empty list on each call, and that list is not stored back in the
     * bean.
     */
    public List<ProjCodes> getProjCodes() {

        if (ProjCodes == null) {

            return new ArrayList<>();

        } else {

            return ProjCodes;
        }

    }

    public void setProjCodes(List<ProjCodes> codes) {
        ProjCodes = codes;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing ProjectCodeBean, and serializing
     * one carries that enclosing bean along.
     */
    public class ProjCodes implements Serializable {

        /**
         * These fields are public, so reading them directly bypasses the getters and can yield
         * null where the getters would return an empty string.
         */
        public String ProjectCode;
        public String ProjectManagerID;
        public String ProjectManagerName;
        public String ProjectManagerIcon;
        public String ProjectDirectorID;
        public String ProjectDirectorName;
        public String ProjectDirectorIcon;

        public String getProjectCode() {
            return ProjectCode == null ? "" : ProjectCode;
        }

        public void setProjectCode(String projectCode) {
            ProjectCode = projectCode;
        }

        public String getProjectManagerID() {
            return ProjectManagerID == null ? "" : ProjectManagerID;
        }

        public void setProjectManagerID(String projectManagerID) {
            ProjectManagerID = projectManagerID;
        }

        public String getProjectManagerName() {
            return ProjectManagerName == null ? "" : ProjectManagerName;
        }

        public void setProjectManagerName(String projectManagerName) {
            ProjectManagerName = projectManagerName;
        }

        public String getProjectManagerIcon() {
            return ProjectManagerIcon == null ? "" : ProjectManagerIcon;
        }

        public void setProjectManagerIcon(String projectManagerIcon) {
            ProjectManagerIcon = projectManagerIcon;
        }

        public String getProjectDirectorID() {
            return ProjectDirectorID == null ? "" : ProjectDirectorID;
        }

        public void setProjectDirectorID(String projectDirectorID) {
            ProjectDirectorID = projectDirectorID;
        }

        public String getProjectDirectorName() {
            return ProjectDirectorName == null ? "" : ProjectDirectorName;
        }

        public void setProjectDirectorName(String projectDirectorName) {
            ProjectDirectorName = projectDirectorName;
        }

        public String getProjectDirectorIcon() {
            return ProjectDirectorIcon == null ? "" : ProjectDirectorIcon;
        }

        public void setProjectDirectorIcon(String projectDirectorIcon) {
            ProjectDirectorIcon = projectDirectorIcon;
        }
    }
}
