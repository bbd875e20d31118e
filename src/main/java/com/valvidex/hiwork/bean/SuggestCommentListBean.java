/*
 * Groups the comment list of one suggestion with its comment and like counters and the reader's
 * like and comment flags. Counts are stored as given; nothing here recomputes CommentCount from
 * the size of Comments.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***********************************************
 * description: 意见评论列表bean
 */
public class SuggestCommentListBean implements Serializable {

    /************
     * CommentCount : 0
     * LikeCount : 0
     * Liked : 0
     * Commented : 0
     * Comments : [{}]
     **********/

    private int CommentCount;
    private int LikeCount;
    private int Liked;
    private int Commented;
    private List<SuggestCommentBean> Comments;

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int commentCount) {
        CommentCount = commentCount;
    }

    public int getLikeCount() {
        return LikeCount;
    }

    public void setLikeCount(int likeCount) {
        LikeCount = likeCount;
    }

    /**
     * Turns the int flag into a boolean: only 1 gives true, so 0, 2 or -1 all give false, while
     * the setter still takes the raw int.
     */
    public boolean getLiked() {
        return Liked == 1;
    }

    public void setLiked(int liked) {
        Liked = liked;
    }

    public int getCommented() {
        return Commented;
    }

    public void setCommented(int commented) {
        Commented = commented;
    }

    public List<SuggestCommentBean> getComments() {
        // A missing list yields a fresh empty ArrayList on each call that is not stored, so items
        // added to it are lost; call setComments to keep a list.
        return Comments == null ? new ArrayList<>() : Comments;
    }

    public void setComments(List<SuggestCommentBean> comments) {
        Comments = comments;
    }

}
