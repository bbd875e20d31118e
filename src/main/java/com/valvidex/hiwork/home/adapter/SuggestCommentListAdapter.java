/*
 * Renders each suggestion comment as a single-entry CommentListTextView with its time beside it.
 * Names are drawn in the theme blue. Comment text turns the fire-red theme colour when the
 * commentator ID matches a fixed ID string, and middle black otherwise. Tapping the nickname or
 * the comment body shows a toast with that name or text.
 */
package com.valvidex.hiwork.home.adapter;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.SuggestCommentBean;
import com.valvidex.hiwork.widget.CommentListTextView;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SuggestCommentListAdapter extends BaseQuickAdapter<SuggestCommentBean, BaseViewHolder> {

    private Context mContext;

    public SuggestCommentListAdapter(List<SuggestCommentBean> data, Context context) {
        super(R.layout.item_discuss_list, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SuggestCommentBean item) {
        CommentListTextView commentListTextView = helper.getView(R.id.tvDiscuss);
        // Lets long comment text scroll inside the view.
        commentListTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        commentListTextView.setNameColor(mContext.getResources().getColor(R.color.theme_blue));
        helper.setText(R.id.tvTime, item.getAddedDttm());
        // getCommentatorID must be non-null here, since equals is called on it.
        if (item.getCommentatorID().equals("031698")) {
            commentListTextView.setCommentColor(mContext.getResources().getColor(R.color.free_ui_fire_red_theme_color));
        } else {
            commentListTextView.setCommentColor(mContext.getResources().getColor(R.color.text_middle_black));
        }
        // A fresh one-item list is built on each bind, so the view shows only this row's comment.
        List<CommentListTextView.CommentInfo> commentList = new ArrayList<>();
        CommentListTextView.CommentInfo commentInfo = new CommentListTextView.CommentInfo().setID(item.getCommentID()).setComment(item.getComment()).setNickname(item.getCommentatorName());
        commentList.add(commentInfo);
        commentListTextView.setData(commentList);

        // Each bind installs a new listener; the callbacks read from the CommentInfo the view
        // passes back, not from item.
        commentListTextView.setonCommentListener(new CommentListTextView.onCommentListener() {
            @Override
            public void onNickNameClick(int position, CommentListTextView.CommentInfo commentInfo) {
                FreeApi_ToastUtils.showFreeToast(commentInfo.getNickname() + "被点击了", mContext, true, 0);

            }

            @Override
            public void onToNickNameClick(int position, CommentListTextView.CommentInfo commentInfo) {

            }

            @Override
            public void onCommentItemClick(int position, CommentListTextView.CommentInfo commentInfo) {
                FreeApi_ToastUtils.showFreeToast(commentInfo.getComment(), mContext, true, 0);
            }

            @Override
            public void onOtherClick() {
            }
        });
    }
}
