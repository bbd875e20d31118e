/*
 * Renders a list of comments as one spannable text and sends taps to a listener. setData copies
 * the list into mInfos, and render rebuilds the whole text from it; the colour setters also
 * rebuild, so new colours reach text already shown. Each nickname, answered nickname and comment
 * carries a ClickableSpan whose click runs a closure holding that comment's index and object.
 * onTouchEvent does its own tap detection: a down and up within the touch slop are turned into a
 * text offset by findSpanAt, and the span found there is clicked, or else onOtherClick is called.
 */
package com.valvidex.hiwork.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表文本
 * <p>
 * Shows each comment on its own line as "nickname: comment", or "nickname 回复 toNickname: comment"
 * when the comment answers someone. Nicknames use the name colour, comments the comment colour.
 * A tap on a nickname, on the answered nickname or on a comment calls the matching listener
 * method with the comment's position; a tap anywhere else calls onOtherClick. The movement method
 * set by the caller (e.g. scrolling) is kept.
 */
public class CommentListTextView extends AppCompatTextView {

    /**
     * Private copy of the data; render reads only this list, so later changes to the caller's list
     * are not shown.
     */
    private final List<CommentInfo> mInfos = new ArrayList<>();
    private int mNameColor = Color.parseColor("#1E88E5");
    private int mCommentColor = Color.parseColor("#333333");
    private onCommentListener mListener;
    /**
     * Where the finger went down, compared on release to tell a tap from a drag.
     */
    private float mDownX;
    private float mDownY;
    /**
     * Largest movement in pixels that still counts as a tap.
     */
    private final int mTouchSlop;

    public CommentListTextView(@NonNull Context context) {
        this(context, null);
    }

    public CommentListTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CommentListTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A transparent highlight stops a tapped span from getting the default highlight
        // background.
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setNameColor(int nameColor) {
        mNameColor = nameColor;
        render();
    }

    public void setCommentColor(int commentColor) {
        mCommentColor = commentColor;
        render();
    }

    public void setonCommentListener(onCommentListener listener) {
        mListener = listener;
    }

    /**
     * A null list clears the text.
     */
    public void setData(List<CommentInfo> infos) {
        mInfos.clear();
        if (infos != null) {
            mInfos.addAll(infos);
        }
        render();
    }

    private void render() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < mInfos.size(); i++) {
            // Copied into a final local so each span's closure keeps its own index.
            final int position = i;
            final CommentInfo info = mInfos.get(i);
            if (i > 0) {
                builder.append("\n");
            }
            appendClickable(builder, nullToEmpty(info.getNickname()), mNameColor, () -> {
                if (mListener != null) mListener.onNickNameClick(position, info);
            });
            // Example: nickname A, answered nickname B and comment C give "A 回复 B：C"; without an
            // answered nickname the line is "A：C".
            if (!TextUtils.isEmpty(info.getToNickname())) {
                int start = builder.length();
                builder.append(" 回复 ");
                // The " 回复 " joiner uses the comment colour and has no span of its own.
                builder.setSpan(new ForegroundColorSpan(mCommentColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                appendClickable(builder, info.getToNickname(), mNameColor, () -> {
                    if (mListener != null) mListener.onToNickNameClick(position, info);
                });
            }
            int colon = builder.length();
            // The full-width colon takes the name colour and is not clickable.
            builder.append("：");
            builder.setSpan(new ForegroundColorSpan(mNameColor), colon, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            appendClickable(builder, nullToEmpty(info.getComment()), mCommentColor, () -> {
                if (mListener != null) mListener.onCommentItemClick(position, info);
            });
        }
        setText(builder);
    }

    private void appendClickable(SpannableStringBuilder builder, String text, final int color, final Runnable action) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                action.run();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Both axes must stay within the slop; a longer move is treated as a scroll or
                // drag and clicks nothing.
                if (Math.abs(event.getX() - mDownX) < mTouchSlop && Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    ClickableSpan span = findSpanAt(event.getX(), event.getY());
                    if (span != null) {
                        span.onClick(this);
                    } else if (mListener != null) {
                        mListener.onOtherClick();
                    }
                }
                break;
            default:
                break;
        }
        // The superclass still gets every event, so the caller's movement method keeps working;
        // returning true keeps the view receiving the rest of the gesture after the down event.
        super.onTouchEvent(event);
        return true;
    }

    private ClickableSpan findSpanAt(float x, float y) {
        Layout layout = getLayout();
        if (layout == null || !(getText() instanceof Spanned)) {
            return null;
        }
        // Converts the touch point to layout coordinates. Example: x 100 with a 16 px left padding
        // and 0 scroll gives 84.
        int px = (int) x - getTotalPaddingLeft() + getScrollX();
        int py = (int) y - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(py);
        // A point left of, right of or below the line's text returns null, so such a tap counts as
        // an other click.
        if (px < layout.getLineLeft(line) || px > layout.getLineRight(line) || py > layout.getLineBottom(line)) {
            return null;
        }
        // Character offset nearest the x position on that line.
        int offset = layout.getOffsetForHorizontal(line, px);
        ClickableSpan[] spans = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
        if (spans.length == 0) {
            return null;
        }
        // At a boundary two spans touch; take the one that starts at or before the offset and
        // ends after it.
        for (ClickableSpan span : spans) {
            if (((Spanned) getText()).getSpanEnd(span) > offset) {
                return span;
            }
        }
        // Reached when every span found ends at the offset.
        return spans[0];
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * 一条评论
     */
    public static class CommentInfo {
        /**
         * Stored and returned by the setters and getters, but not used by the view's rendering.
         */
        private int ID;
        private String comment;
        private String nickname;
        private String toNickname;

        public int getID() {
            return ID;
        }

        /**
         * Each setter returns this, so a CommentInfo can be built in one chained expression.
         */
        public CommentInfo setID(int ID) {
            this.ID = ID;
            return this;
        }

        public String getComment() {
            return comment;
        }

        public CommentInfo setComment(String comment) {
            this.comment = comment;
            return this;
        }

        public String getNickname() {
            return nickname;
        }

        public CommentInfo setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        /**
         * 被回复人的昵称，为空时不显示“回复”
         */
        public String getToNickname() {
            return toNickname;
        }

        public CommentInfo setToNickname(String toNickname) {
            this.toNickname = toNickname;
            return this;
        }
    }

    /**
     * 点击回调，position 为评论在 setData 列表中的下标
     */
    public interface onCommentListener {
        /**
         * Tap on the commenter's nickname.
         */
        void onNickNameClick(int position, CommentInfo commentInfo);

        /**
         * Tap on the answered nickname; possible only when toNickname is non-empty.
         */
        void onToNickNameClick(int position, CommentInfo commentInfo);

        /**
         * Tap on the comment text.
         */
        void onCommentItemClick(int position, CommentInfo commentInfo);

        /**
         * Tap that hits no span, including the joiner, the colon or empty space.
         */
        void onOtherClick();
    }
}
