package com.valvidex.hiwork.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One entry of a work-table grid (WorkTableGridAdapter). type is the row kind and item type:
 * 0 section title, 1 grid cell, 2 content row. typeName is the function code the click handler
 * switches on (e.g. 10000 周报); resID the icon drawable.
 */
public class WorkTableBean implements MultiItemEntity, Serializable {

    private String title;
    private int type;
    private int typeName;
    private int resID;

    public WorkTableBean(String title, int type, int typeName, int resID) {
        this.title = title;
        this.type = type;
        this.typeName = typeName;
        this.resID = resID;
    }

    public WorkTableBean(String title, int type, int resID) {
        this.title = title;
        this.type = type;
        this.resID = resID;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getTypeName() {
        return typeName;
    }

    public int getResID() {
        return resID;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
