/*
 * Holds one deserialized comments response as a tree: records is the top level, and each
 * RecordsBean can carry a children list of the same type, so replies nest to whatever depth the
 * data has. Both classes only store and return values, with no parsing or checks.
 */
package com.valvidex.hiwork.clouddisk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of comments on a cloud-disk document (cdoc/document/comments). Body:
 * {"records":[{...,"children":[{...}]}]}.
 */
public class FileCommentBean implements Serializable {

    /**
     * Null until set. Because records is typed as List, whether this bean serializes depends on
     * the list instance stored in it.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One comment (also the reply of cdoc/document/addComment). documentId is the commented
     * document, children the replies to this comment (null when there are none).
     */
    public static class RecordsBean implements Serializable {

        private String id;
        private String documentId;
        private String content;
        /**
         * Kept as the raw text received; nothing here parses or validates it.
         */
        private String created;
        private String createdByName;
        private ArrayList<RecordsBean> children;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDocumentId() {
            return documentId;
        }

        public void setDocumentId(String documentId) {
            this.documentId = documentId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getCreatedByName() {
            return createdByName;
        }

        public void setCreatedByName(String createdByName) {
            this.createdByName = createdByName;
        }

        /**
         * Returns the stored list itself, so changes to that list change this comment's replies.
         */
        public ArrayList<RecordsBean> getChildren() {
            return children;
        }

        public void setChildren(ArrayList<RecordsBean> children) {
            this.children = children;
        }
    }
}
