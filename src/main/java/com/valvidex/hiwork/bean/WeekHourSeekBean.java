/*
 * Pairs a title with a number of hours; a null title reads as an empty string and the hours are
 * 0.0 until set.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;

public class WeekHourSeekBean implements Serializable {
    private String title;
    private double hour;

    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getHour() {
        return hour;
    }

    public void setHour(double hour) {
        this.hour = hour;
    }
}
