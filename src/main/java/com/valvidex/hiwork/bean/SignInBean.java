/*
 * Holds a sign-in result as two strings, HiBi and day, whose getters return an empty string
 * instead of null.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;

/**
 * 已签到
 */
public class SignInBean implements Serializable {

    private String HiBi;
    private String day;

    public String getHiBi() {
        return HiBi == null ? "" : HiBi;
    }

    public void setHiBi(String hiBi) {
        HiBi = hiBi;
    }

    public String getDay() {
        return day == null ? "" : day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
