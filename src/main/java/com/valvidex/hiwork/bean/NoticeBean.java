/*
 * Holds a list of notices. Each notice has an int ID and type, a company ID, a subject, content, a
 * URL, a date string and an int popup value. The list getter and the string getters return empty
 * values in place of null, so a notice can be displayed without null checks.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NoticeBean implements Serializable {
    /**
     * The field is public, so code that reads Notices directly bypasses the null guard in
     * getNotices and can see null.
     */
    public List<Notices> Notices;

    public List<Notices> getNotices() {
        // The empty list returned for null is new and is not stored, so adding items to it does
        // not change this bean.
        if (null == Notices) return new ArrayList<>();
        return Notices;
    }

    public void setNotices(List<Notices> notices) {
        Notices = notices;
    }

    /**
     * Non-static inner class: creating a Notices instance needs an enclosing NoticeBean.
     */
    public class Notices implements Serializable {
        private int NoticeID;
        private String CompanyID;
        private String NoticeSubject;
        private String NoticeContent;
        private String NoticeUrl;
        private int NoticeType;
        private String NoticeDate;
        /**
         * NoticePopup and NoticeType are raw int codes; nothing here maps or validates them.
         */
        private int NoticePopup;

        public int getNoticeID() {
            return NoticeID;
        }

        public void setNoticeID(int noticeID) {
            NoticeID = noticeID;
        }

        public String getCompanyID() {
            return null == CompanyID ? "" : CompanyID;
        }

        public void setCompanyID(String companyID) {
            CompanyID = companyID;
        }

        public String getNoticeSubject() {
            return null == NoticeSubject ? "" : NoticeSubject;
        }

        public void setNoticeSubject(String noticeSubject) {
            NoticeSubject = noticeSubject;
        }

        public String getNoticeContent() {
            return null == NoticeContent ? "" : NoticeContent;
        }

        public void setNoticeContent(String noticeContent) {
            NoticeContent = noticeContent;
        }

        public String getNoticeUrl() {
            return null == NoticeUrl ? "" : NoticeUrl;
        }

        public void setNoticeUrl(String noticeUrl) {
            NoticeUrl = noticeUrl;
        }

        public int getNoticeType() {
            return NoticeType;
        }

        public void setNoticeType(int noticeType) {
            NoticeType = noticeType;
        }

        public String getNoticeDate() {
            return null == NoticeDate ? "" : NoticeDate;
        }

        public void setNoticeDate(String noticeDate) {
            NoticeDate = noticeDate;
        }

        public int getNoticePopup() {
            return NoticePopup;
        }

        public void setNoticePopup(int noticePopup) {
            NoticePopup = noticePopup;
        }
    }

}
