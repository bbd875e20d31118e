/*
 * Holds a date and a list of work actions. Each Actions entry carries its node and task data,
 * planned and spent hours, review and like state, and its own lists of CommentsBean and
 * Attachments. Data only moves through getters and setters, and no method computes across fields.
 * String and list getters substitute a default when the field is null, so callers can read without
 * null checks. A substituted list is new on each call and is never stored. All four classes
 * implement Serializable.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActionAndCommentBean implements Serializable {
    private String Date;
    private List<Actions> Actions;

    public String getDate() {
        // A null Date reads as a fixed default date string, not as empty. A Date set to "" comes
        // back unchanged.
        return Date == null ? "2020-03-22" : Date;
    }

    public void setDate(String date) {
        this.Date = date;
    }

    public List<ActionAndCommentBean.Actions> getActions() {
        // The empty list made for a null field is not kept. Adding to it leaves the bean unchanged
        // until setActions is called with a list.
        return Actions == null ? new ArrayList<ActionAndCommentBean.Actions>() : Actions;
    }

    public void setActions(List<ActionAndCommentBean.Actions> actions) {
        this.Actions = actions;
    }


    /**
     * Static nested class, so an Actions entry can be created without an enclosing
     * ActionAndCommentBean.
     */
    public static class Actions implements Serializable {
        private int NodeID;
        private String NodeSubject;
        private int TaskID;
        private String TaskSubject;
        private String TaskPlanStartTime;
        private String TaskPlanEndTime;
        /**
         * Task-level hours are double while the action-level hours below are float. Mixing them in
         * arithmetic widens the float to double.
         */
        private double TaskPlanHours;
        private double TaskExpendHours;
        private int ActionID;
        private String ReportorID;
        private String ReportorName;
        private String DenyReason;
        private String ProjCode;
        private String ReportorIcon;
        private String ActionSubject;
        private String ActionResult;
        private String ActionAddedDttm;
        private String ActualFinishDttm;
        private String UpdatedDttm;
        private float ActionExpendHours;
        private float EffectiveHours;//有效工时
        private float ExpendHours;//记工时
        /**
         * Score is kept as text, and getScore gives "" when unset. Numeric use needs parsing and
         * must handle the empty case.
         */
        private String Score;//考评分数

        /**
         * Commented and ActionState are plain int codes. No code here maps their values.
         */
        private int Commented;
        private int CommentCount;//评论总数

        private int ActionState;

        /**
         * Accessors for AppraiseState sit above its field declaration at 67. Like ActionState, it
         * defaults to 0 when never set.
         */
        public int getAppraiseState() {
            return AppraiseState;
        }

        public void setAppraiseState(int appraiseState) {
            AppraiseState = appraiseState;
        }

        private int AppraiseState;

        private int LikeCount;//被赞总数
        private int Liked;//0的时候代表没点赞，1的时候点赞

        /**
         * Comments and Attachments may be null in the field. Their getters hide that by returning
         * fresh empty lists.
         */
        private List<CommentsBean> Comments;

        public List<Attachments> getAttachments() {
            // As with getActions, the fallback list is not stored. Items added to it are lost
            // unless passed to setAttachments.
            return Attachments == null ? new ArrayList<Attachments>() : Attachments;
        }

        public void setAttachments(List<Attachments> attachments) {
            this.Attachments = attachments;
        }

        private List<Attachments> Attachments;

        public String getUpdatedDttm() {
            // This and the other String getters map null to "", so a missing value and an empty
            // one read the same.
            return UpdatedDttm == null ? "" : UpdatedDttm;
        }

        public void setUpdatedDttm(String updatedDttm) {
            this.UpdatedDttm = updatedDttm;
        }

        public float getActionExpendHours() {
            return ActionExpendHours;
        }

        public void setActionExpendHours(float actionExpendHours) {
            this.ActionExpendHours = actionExpendHours;
        }

        public String getScore() {
            return Score == null ? "" : Score;
        }

        public void setScore(String score) {
            this.Score = score;
        }

        public float getEffectiveHours() {
            return EffectiveHours;
        }

        public void setEffectiveHours(float effectiveHours) {
            this.EffectiveHours = effectiveHours;
        }

        public int getCommented() {
            return Commented;
        }

        public void setCommented(int commented) {
            this.Commented = commented;
        }

        public int getActionState() {
            return ActionState;
        }

        public void setActionState(int actionState) {
            this.ActionState = actionState;
        }

        public int getNodeID() {
            return NodeID;
        }

        public void setNodeID(int nodeID) {
            NodeID = nodeID;
        }

        public String getActualFinishDttm() {
            return ActualFinishDttm == null ? "" : ActualFinishDttm;
        }

        public void setActualFinishDttm(String actualFinishDttm) {
            this.ActualFinishDttm = actualFinishDttm;
        }

        public float getExpendHours() {
            return ExpendHours;
        }

        public void setExpendHours(float expendHours) {
            this.ExpendHours = expendHours;
        }

        public String getNodeSubject() {
            return NodeSubject == null ? "" : NodeSubject;
        }

        public void setNodeSubject(String nodeSubject) {
            NodeSubject = nodeSubject;
        }

        public int getTaskID() {
            return TaskID;
        }

        public void setTaskID(int taskID) {
            TaskID = taskID;
        }

        public String getTaskSubject() {
            return TaskSubject == null ? "" : TaskSubject;
        }

        public void setTaskSubject(String taskSubject) {
            TaskSubject = taskSubject;
        }

        public String getTaskPlanStartTime() {
            return TaskPlanStartTime == null ? "" : TaskPlanStartTime;
        }

        public void setTaskPlanStartTime(String taskPlanStartTime) {
            TaskPlanStartTime = taskPlanStartTime;
        }

        public String getTaskPlanEndTime() {
            return TaskPlanEndTime == null ? "" : TaskPlanEndTime;
        }

        public void setTaskPlanEndTime(String taskPlanEndTime) {
            TaskPlanEndTime = taskPlanEndTime;
        }

        public double getTaskPlanHours() {
            return TaskPlanHours;
        }

        public void setTaskPlanHours(double taskPlanHours) {
            TaskPlanHours = taskPlanHours;
        }

        public double getTaskExpendHours() {
            return TaskExpendHours;
        }

        public void setTaskExpendHours(double taskExpendHours) {
            TaskExpendHours = taskExpendHours;
        }


        public int getActionID() {
            return ActionID;
        }

        public void setActionID(int actionID) {
            ActionID = actionID;
        }

        public String getReportorID() {
            return ReportorID == null ? "" : ReportorID;
        }

        public void setReportorID(String reportorID) {
            ReportorID = reportorID;
        }

        public String getReportorName() {
            return ReportorName == null ? "" : ReportorName;
        }

        public void setReportorName(String reportorName) {
            ReportorName = reportorName;
        }

        public String getDenyReason() {
            return DenyReason == null ? "" : DenyReason;
        }

        public void setDenyReason(String denyReason) {
            DenyReason = denyReason;
        }

        public String getProjCode() {
            return ProjCode == null ? "" : ProjCode;
        }

        public void setProjCode(String projCode) {
            ProjCode = projCode;
        }

        public String getReportorIcon() {
            return ReportorIcon == null ? "" : ReportorIcon;
        }

        public void setReportorIcon(String reportorIcon) {
            ReportorIcon = reportorIcon;
        }

        public String getActionSubject() {
            return ActionSubject == null ? "" : ActionSubject;
        }

        public void setActionSubject(String actionSubject) {
            ActionSubject = actionSubject;
        }

        public String getActionResult() {
            return ActionResult == null ? "" : ActionResult;
        }

        public void setActionResult(String actionResult) {
            ActionResult = actionResult;
        }

        public String getActionAddedDttm() {
            return ActionAddedDttm == null ? "" : ActionAddedDttm;
        }

        public void setActionAddedDttm(String actionAddedDttm) {
            ActionAddedDttm = actionAddedDttm;
        }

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
         * The int is compared with 1, so only 1 reads as true. For example, 0, an unset field or 2
         * all give false. The setter still takes the raw int.
         */
        public boolean getLiked() {
            return Liked == 1;
        }

        public void setLiked(int liked) {
            Liked = liked;
        }

        public List<CommentsBean> getComments() {
            // The list is fresh on each call when Comments is null. setComments is the only way to
            // attach comments.
            return Comments == null ? new ArrayList<CommentsBean>() : Comments;
        }

        public void setComments(List<CommentsBean> comments) {
            this.Comments = comments;
        }

        /**
         * One comment on an action: its ID, text, coin amount, added time, author ID and name, and
         * an int Type code. It is static nested, so it can be built on its own.
         */
        public static class CommentsBean implements Serializable {
            private int CommentID;
            private String Comment;
            private int HiCoin;
            private String CommnetAddedDttm;
            private String CommentaterID;
            private String CommentaterName;
            private int Type;

            public int getCommentID() {
                return CommentID;
            }

            public void setCommentID(int commentID) {
                CommentID = commentID;
            }

            public String getComment() {
                return Comment == null ? "" : Comment;
            }

            public void setComment(String comment) {
                Comment = comment;
            }

            public int getHiCoin() {
                return HiCoin;
            }

            public void setHiCoin(int hiCoin) {
                HiCoin = hiCoin;
            }

            public String getCommnetAddedDttm() {
                return CommnetAddedDttm == null ? "" : CommnetAddedDttm;
            }

            public void setCommnetAddedDttm(String commnetAddedDttm) {
                CommnetAddedDttm = commnetAddedDttm;
            }

            public int getType() {
                return Type;
            }

            public void setType(int type) {
                Type = type;
            }

            public String getCommentaterID() {
                return CommentaterID == null ? "" : CommentaterID;
            }

            public void setCommentaterID(String commentaterID) {
                CommentaterID = commentaterID;
            }

            public String getCommentaterName() {
                return CommentaterName == null ? "" : CommentaterName;
            }

            public void setCommentaterName(String commentaterName) {
                CommentaterName = commentaterName;
            }
        }

        /**
         * Inner, not static, so each Attachments instance needs an enclosing Actions instance to
         * be created. It holds only an ID and a path, and the path reads "" when unset.
         */
        public class Attachments implements Serializable {
            private int AttachmentID;
            private String AttachmentPath;

            public int getAttachmentID() {
                return AttachmentID;
            }

            public void setAttachmentID(int attachmentID) {
                AttachmentID = attachmentID;
            }

            public String getAttachmentPath() {
                return AttachmentPath == null ? "" : AttachmentPath;
            }

            public void setAttachmentPath(String attachmentPath) {
                AttachmentPath = attachmentPath;
            }
        }

    }
}
