package com.valvidex.hiwork.bean;

import java.io.Serializable;

/**
 * The video of a sales opportunity. type 0: remote video at the URL in path; type 1: local file
 * at path. objId is the server record of the uploaded video (0 if none).
 */
public class SelectVideoBean implements Serializable {

    private int type;
    private String path;
    private int objId;

    public SelectVideoBean(int type, String path, int objId) {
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
}
