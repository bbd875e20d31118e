package com.valvidex.hiwork.bean;

import java.io.Serializable;

/**
 * One tile of a picture grid (SelectIconAdapter). type 0: remote picture at path; type 1: local
 * file at path, or the "add picture" tile when path is empty; any other type: a remote picture
 * that also shows the "+n" badge. objId is the server record of an uploaded picture (0 if none);
 * noEdit marks a picture that may not be replaced or removed.
 */
public class SelectIconBean implements Serializable {

    private int type;
    private String path;
    private int objId;
    private boolean noEdit;

    public SelectIconBean(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public SelectIconBean(int type, String path, int objId) {
        this.type = type;
        this.path = path;
        this.objId = objId;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public int getObjId() {
        return objId;
    }

    public boolean isNoEdit() {
        return noEdit;
    }

    public void setNoEdit(boolean noEdit) {
        this.noEdit = noEdit;
    }
}
