package com.valvidex.hiwork.bean;

import java.util.List;

/**
 * One month of the range date picker (CustomSelectDatePicker): year, 1-based month and its day
 * cells, blank leading cells included.
 */
public class DateBean {

    private int year;
    private int month;
    private List<DayBean> dayBeans;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public List<DayBean> getDayBeans() {
        return dayBeans;
    }

    public void setDayBeans(List<DayBean> dayBeans) {
        this.dayBeans = dayBeans;
    }

    /**
     * One day cell. A blank cell before the 1st has year, month and day 0. jr is the holiday text
     * shown under the day number; select marks a range end, middle a day inside the range.
     */
    public static class DayBean {

        private int year;
        private int month;
        private int day;
        private String jr;
        private boolean select;
        private boolean middle;

        public DayBean(int year, int month, int day, String jr, boolean select, boolean middle) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.jr = jr;
            this.select = select;
            this.middle = middle;
        }

        public int getDay() {
            return day;
        }

        public String getJr() {
            return jr;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isMiddle() {
            return middle;
        }

        public void setMiddle(boolean middle) {
            this.middle = middle;
        }
    }
}
