package com.valvidex.hiwork.base;

import java.io.Serializable;

/**
 * Tells the weekly-sheet and weekly-plan editors how they were opened. It travels in the
 * "activityType" extra and is never sent to the server.
 * <p>
 * where is the sheet or plan kind (10001-10009, e.g. 10001 销售, 10002 工程, 10003 职能); how is
 * the mode: 1001 create, 1002 edit, 1003 view only.
 */
public class ActivityTypeBean implements Serializable {

    private int where;
    private int how;

    public int getWhere() {
        return where;
    }

    public void setWhere(int where) {
        this.where = where;
    }

    public int getHow() {
        return how;
    }

    public void setHow(int how) {
        this.how = how;
    }
}
