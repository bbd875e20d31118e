/*
 * Holds a list of sheet statuses, each an ID and name pair; a missing list reads as a new empty
 * list.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SheetStatusBean implements Serializable {

    private List<StatusBean> SheetStatus;

    public List<StatusBean> getSheetStatus() {

        if (SheetStatus == null) {
            return new ArrayList<>();
        } else {
            return SheetStatus;
        }

    }

    public void setSheetStatus(List<StatusBean> sheetStatus) {
        SheetStatus = sheetStatus;
    }

    public static class StatusBean implements Serializable {

        private String Id;
        private String Name;

        public String getId() {
            // Null and empty IDs both become "0", while a null name becomes an empty string.
            return (Id == null || Id.length() == 0) ? "0" : Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getName() {
            return Name == null ? "" : Name;
        }

        public void setName(String name) {
            Name = name;
        }
    }
}
