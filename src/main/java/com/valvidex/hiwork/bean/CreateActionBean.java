/*
 * Carries a single int, ExpendHoursType, through a plain getter and setter. It reads 0 when never
 * set, and no code here maps its values.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;

public class CreateActionBean implements Serializable {

    private int ExpendHoursType;

    public int getExpendHoursType() {
        return ExpendHoursType;
    }

    public void setExpendHoursType(int expendHoursType) {
        ExpendHoursType = expendHoursType;
    }


}
