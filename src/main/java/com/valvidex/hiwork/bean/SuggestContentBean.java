/*
 * Holds one message entry: numeric id, sender id and name, subject, content, read flag and time.
 * String getters turn null into an empty string, so callers can use them in text without null
 * checks. The numeric id is exposed under the getSuggestID name.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;

/***********************************************
 * description: 消息bean
 */
public class SuggestContentBean implements Serializable {

    /************
     * MessageID : 0
     * SenderID : string
     * SenderName : string
     * MsgSubject : string
     * MsgContent : string
     * HasRead : string
     * AddedDttm : string
     **********/

    private int MessageID;
    private String SenderID;
    private String SenderName;
    private String MsgSubject;
    private String MsgContent;
    private String HasRead;
    private String AddedDttm;

    /**
     * Reads MessageID. Because setSuggestID stores nothing, this value can only come from the
     * field being filled directly, such as by reflection-based parsing, and is otherwise 0.
     */
    public int getSuggestID() {
        return MessageID;
    }

    public String getSenderID() {
        return SenderID == null ? "" : SenderID;
    }

    public void setSenderID(String senderID) {
        SenderID = senderID;
    }

    public String getSenderName() {
        return SenderName == null ? "" : SenderName;
    }

    public void setSenderName(String senderName) {
        SenderName = senderName;
    }

    public String getMsgSubject() {
        return MsgSubject == null ? "" : MsgSubject;
    }

    public void setMsgSubject(String msgSubject) {
        MsgSubject = msgSubject;
    }

    public String getMsgContent() {
        return MsgContent == null ? "" : MsgContent;
    }

    public void setMsgContent(String msgContent) {
        MsgContent = msgContent;
    }

    /**
     * HasRead is a string, not a boolean; a missing value reads as an empty string rather than as
     * either read state.
     */
    public String getHasRead() {
        return HasRead == null ? "" : HasRead;
    }

    public void setHasRead(String hasRead) {
        HasRead = hasRead;
    }

    public String getAddedDttm() {
        return AddedDttm == null ? "" : AddedDttm;
    }

    public void setAddedDttm(String addedDttm) {
        AddedDttm = addedDttm;
    }

    // MessageID is only filled from the server data; this setter ignores its argument
    public void setSuggestID(int suggestID) {
    }

}
