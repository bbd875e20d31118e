/*
 * Holds a machine ID and a token string; both getters return an empty string instead of null, so
 * callers never see a null value.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;

public class MachineIDBean implements Serializable {
    private String MachineID;

    private String token;

    public String getToken() {

        return null == token ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMachineID() {

        return null == MachineID ? "" : MachineID;
    }

    public void setMachineID(String machineID) {
        MachineID = machineID;
    }
}
