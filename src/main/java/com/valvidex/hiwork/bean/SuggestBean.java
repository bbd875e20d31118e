/*
 * Holds one suggestion: its ID, company, proposer ID and name, subject, content, an Anonymous
 * flag, added time and a list of attachments. String getters return an empty string for null, and
 * getAttachmentPaths returns a new empty list when no attachments are set.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见建议
 */
public class SuggestBean implements Serializable {

    private int SuggestID;
    private String CompanyID;
    private String ProposerID;
    private String ProposerName;
    private String SuggestSubject;
    private String SuggestContent;
    /**
     * Stored as an int and returned unchanged; this class does not interpret it, and it is 0 when
     * never set.
     */
    private int Anonymous;
    private String AddedDttm;
    /**
     * May be null until set, so read it through getAttachmentPaths.
     */
    private List<AttachmentPaths> AttachmentPaths;

    public int getSuggestID() {
        return SuggestID;
    }

    public void setSuggestID(int suggestID) {
        SuggestID = suggestID;
    }

    public String getCompanyID() {
        return CompanyID == null ? "" : CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public String getProposerName() {
        return ProposerName == null ? "" : ProposerName;
    }

    public void setProposerName(String proposerName) {
        ProposerName = proposerName;
    }

    public String getSuggestSubject() {
        return SuggestSubject == null ? "" : SuggestSubject;
    }

    public void setSuggestSubject(String suggestSubject) {
        SuggestSubject = suggestSubject;
    }

    public String getSuggestContent() {
        return SuggestContent == null ? "" : SuggestContent;
    }

    public void setSuggestContent(String suggestContent) {
        SuggestContent = suggestContent;
    }

    public int getAnonymous() {
        return Anonymous;
    }

    public void setAnonymous(int anonymous) {
        Anonymous = anonymous;
    }

    public String getAddedDttm() {
        return AddedDttm == null ? "" : AddedDttm;
    }

    public void setAddedDttm(String addedDttm) {
        AddedDttm = addedDttm;
    }

    public String getProposerID() {
        return ProposerID == null ? "" : ProposerID;
    }

    public void setProposerID(String proposerID) {
        ProposerID = proposerID;
    }

    /**
     * When the field is null, each call returns a different empty list, so attachments must be
     * stored with setAttachmentPaths to persist.
     */
    public List<SuggestBean.AttachmentPaths> getAttachmentPaths() {

        if (AttachmentPaths == null) {
            return new ArrayList<>();
        } else {
            return AttachmentPaths;
        }

    }

    public void setAttachmentPaths(List<SuggestBean.AttachmentPaths> attachmentPaths) {
        AttachmentPaths = attachmentPaths;
    }

    /**
     * Non-static inner class: constructing one needs an enclosing SuggestBean, and serializing one
     * also serializes that bean.
     */
    public class AttachmentPaths implements Serializable {

        private int AttachmentID;
        private String AttachmentPath;

        public int getAttachmentID() {
            return AttachmentID;
        }

        public void setAttachmentID(int attachmentID) {
            AttachmentID = attachmentID;
        }

        /**
         * A null path comes back as an empty string, so callers see "" for a missing path.
         */
        public String getAttachmentPath() {
            return AttachmentPath == null ? "" : AttachmentPath;
        }

        public void setAttachmentPath(String attachmentPath) {
            AttachmentPath = attachmentPath;
        }
    }
}
