/*
 * Carries one comment on a suggestion: an integer id plus the text, time and the commenter's id,
 * name and icon, as the key block below lists. Every getter returns its field unchanged, so a
 * value that was never set reads as 0 or null, not as an empty string.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;

/***********************************************
 * description: 意见评论bean
 */
public class SuggestCommentBean implements Serializable {

    /***********
     * CommentID : 0
     * Comment : string
     * AddedDttm : string
     * CommentatorID : string
     * CommentatorName : string
     * CommentatorIcon : string
     **********/

    private int CommentID;
    private String Comment;
    private String AddedDttm;
    private String CommentatorID;
    private String CommentatorName;
    private String CommentatorIcon;


    /**
     * Stays 0 when no id has been set, since int fields default to zero.
     */
    public int getCommentID() {
        return CommentID;
    }

    public void setCommentID(int commentID) {
        CommentID = commentID;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    /**
     * Kept as the raw string; no date parsing or format check happens here.
     */
    public String getAddedDttm() {
        return AddedDttm;
    }

    public void setAddedDttm(String addedDttm) {
        AddedDttm = addedDttm;
    }

    public String getCommentatorID() {
        return CommentatorID;
    }

    public void setCommentatorID(String commentatorID) {
        CommentatorID = commentatorID;
    }

    public String getCommentatorName() {
        return CommentatorName;
    }

    public void setCommentatorName(String commentatorName) {
        CommentatorName = commentatorName;
    }

    public String getCommentatorIcon() {
        return CommentatorIcon;
    }

    public void setCommentatorIcon(String commentatorIcon) {
        CommentatorIcon = commentatorIcon;
    }
}
