package com.valvidex.hiwork.oa.monthevaluation.bean;

import java.io.Serializable;

/**
 * One saved snapshot of a month's assessment (performance/getAssessSnapshots, body: a JSON array
 * of these). id is the snapshotId sent to the export request; version and created label the
 * choice as "V&lt;version&gt;  &lt;created&gt;".
 */
public class ScoreVersionBean implements Serializable {

    private String id;
    private int version;
    private String created;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
