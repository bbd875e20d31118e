/*
 * Holds a list of check-in records. Each record has a record ID, person ID and name, location,
 * added time and HiCoin amount. The list getter and the string getters replace null with an empty
 * list or an empty string, except for location, which has its own fallback text.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户签到记录
 */
public class SignRecordBean implements Serializable {

    private List<CheckInRecords> CheckInRecords;

    /**
     * Returns a fresh empty list when none is set; adding to that list does not change the bean.
     */
    public List<SignRecordBean.CheckInRecords> getCheckInRecords() {

        if (CheckInRecords == null) {
            return new ArrayList<>();
        } else {
            return CheckInRecords;
        }


    }

    public void setCheckInRecords(List<SignRecordBean.CheckInRecords> checkinRecords) {
        CheckInRecords = checkinRecords;
    }

    /**
     * Non-static inner class, so instances need an enclosing SignRecordBean and carry it along
     * when serialized.
     */
    public class CheckInRecords implements Serializable {

        private int RecordID;
        private String PersonID;
        private String PersonName;
        private String Location;
        private String AddedDttm;
        private int HiCoin;

        public int getRecordID() {
            return RecordID;
        }

        public void setRecordID(int recordID) {
            RecordID = recordID;
        }

        public String getPersonID() {
            return PersonID == null ? "" : PersonID;
        }

        public void setPersonID(String personID) {
            PersonID = personID;
        }

        public String getPersonName() {
            return PersonName == null ? "" : PersonName;
        }

        public void setPersonName(String personName) {
            PersonName = personName;
        }

        public String getLocation() {
            // Only null falls back to "未获取"; an empty string is returned unchanged as an empty
            // string.
            return Location == null ? "未获取" : Location;
        }

        public void setLocation(String location) {
            Location = location;
        }

        public String getAddedDttm() {
            return AddedDttm == null ? "" : AddedDttm;
        }

        public void setAddedDttm(String addedDttm) {
            AddedDttm = addedDttm;
        }

        public int getHiCoin() {
            return HiCoin;
        }

        public void setHiCoin(int hiCoin) {
            HiCoin = hiCoin;
        }
    }
}
