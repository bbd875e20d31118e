package com.valvidex.hiwork.saleTriangle.bean;

import java.io.Serializable;

/**
 * A file taken from the cloud disk instead of uploaded: fileType is the attachment kind the
 * opportunity request uses ("file" for an annex, "data" for an uploaded document) and url the
 * cloud-disk download address. Sent with Gson as an element of the "remoteUrl" array:
 * {"fileType":"file","url":"..."}.
 */
public class RemoteUrl implements Serializable {

    private String fileType;
    private String url;

    public RemoteUrl(String fileType, String url) {
        this.fileType = fileType;
        this.url = url;
    }
}
