/*
 * Binds each action of a work chain into a card with subject, result, time, like and comment
 * counts, attachments and an inline comment list. Taps on edit, delete, like and comment are not
 * handled here. They are passed, with the adapter position and action, to the Click callback given
 * at construction. Image attachments open a picture viewer with the full URL list, and a leading
 * video attachment opens a video player. Comment deletion sends a POST request, and success
 * removes the entry from the comment adapter held in commentAdapter.
 */
package com.valvidex.hiwork.chain.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.ActionAndCommentBean;
import com.valvidex.hiwork.bean.SelectIconBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.home.activity.ShowBigPictureActivity;
import com.valvidex.hiwork.home.adapter.SelectIconAdapter;
import com.valvidex.hiwork.mine.activity.ShowBigVideoActivity;
import com.valvidex.hiwork.utils.NetUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;

import java.util.ArrayList;
import java.util.List;

public class WorkChainActionAdapter extends BaseQuickAdapter<ActionAndCommentBean.Actions, BaseViewHolder> {

    /**
     * Reassigned on every bind that has comments, so it holds the comment adapter created by the
     * latest such bind; DelNodeActionComment removes from it.
     */
    WorkChainActionCommentAdapter commentAdapter;
    private Context context;
    private FragmentManager mFragmentManager;

    /**
     * The click callback is needed for like and comment taps, which call it without a null check;
     * edit and delete taps check it first.
     */
    public WorkChainActionAdapter(int layoutResId, @Nullable List<ActionAndCommentBean.Actions> data, Context context, Click click, FragmentManager fragmentManager) {
        super(layoutResId, data);
        this.context = context;
        mClick = click;
        mFragmentManager = fragmentManager;
    }
    /**
     * Replaced on each bind that has image attachments, so only the latest instance is held.
     */
    private SelectIconAdapter mAdapter;

    @Override
    protected void convert(BaseViewHolder helper, ActionAndCommentBean.Actions item) {

        helper.setText(R.id.tv_action_subject, item.getActionSubject());
        helper.setText(R.id.praise_Btn,item.getLikeCount() + "");
        helper.setText(R.id.tvTime,item.getActionAddedDttm());
        TextView praise_Btn = helper.getView(R.id.praise_Btn);
        TextView comment_Btn = helper.getView(R.id.comment_Btn);
        // A task id of -1 colours the side line orange; any other id gives theme blue.
        if (item.getTaskID() == -1) {
            helper.setBackgroundColor( R.id.view_line, getContext().getResources().getColor(R.color.orange));
        }else {
            helper.setBackgroundColor( R.id.view_line, getContext().getResources().getColor(R.color.theme_blue));
        }
        // Appraise state 2 replaces the result text with a fixed rejected label; every other state
        // shows getActionResult().
        if (item.getAppraiseState() ==2){
            helper.setText(R.id.tv_action_result, "已拒绝");
        }else {
            helper.setText(R.id.tv_action_result, item.getActionResult());
        }
        // Only the reporter or the special account may edit or delete the action
        if (item.getReportorID().equals(Constant.MACHINE_ID) || Constant.MACHINE_ID.equals("031698")) {
            // Even for permitted users, delete and edit are shown only while the action state is
            // 0.
            helper.setGone(R.id.tv_delete, item.getActionState() != 0);
            helper.setGone(R.id.iv_edit, item.getActionState() != 0);
        }else {
            helper.setGone(R.id.tv_delete, true);
            helper.setGone(R.id.iv_edit, true);
        }
        // No attachments hides both the grid and the video view. A first path containing .mp4 or
        // .mov anywhere selects the video view, so the other attachments are not shown. Otherwise
        // every attachment is treated as an image.
        if (item.getAttachments().size() == 0) {
            helper.setGone(R.id.attachment_Rv, true);
            helper.setGone(R.id.item_workchain_attachment_video, true);
        }else if (item.getAttachments().get(0).getAttachmentPath().contains(".mp4")
                || item.getAttachments().get(0).getAttachmentPath().contains(".mov")) {
            helper.setGone(R.id.attachment_Rv, true);
            helper.setGone(R.id.item_workchain_attachment_video, false);
            helper.getView(R.id.item_workchain_attachment_video).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), ShowBigVideoActivity.class);
                    Bundle bundle = new Bundle();
                    // Each backslash becomes a forward slash, e.g. a stored path up\clip.mp4
                    // becomes BASE_URL + up/clip.mp4.
                    bundle.putString("data", Constant.BASE_URL + item.getAttachments().get(0).getAttachmentPath()
                            .replaceAll("\\\\", "/"));
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);

                }
            });
        }else {
            // path and pathF hold the same URLs: pathF feeds the three-column thumbnail grid, and
            // path goes whole to the viewer together with the tapped index.
            final ArrayList<String> path = new ArrayList<>();
            ArrayList<SelectIconBean> pathF = new ArrayList<>();
            for (int i = 0; i < item.getAttachments().size(); i++) {
                path.add(Constant.BASE_URL + item.getAttachments().get(i).getAttachmentPath().replaceAll("\\\\", "/"));
                pathF.add(new SelectIconBean(0, Constant.BASE_URL + item.getAttachments().get(i).getAttachmentPath().replaceAll("\\\\", "/")));
            }
            RecyclerView attachmentRv = helper.getView(R.id.attachment_Rv);
            helper.setGone(R.id.attachment_Rv, false);
            helper.setGone(R.id.item_workchain_attachment_video, true);
            attachmentRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            mAdapter = new SelectIconAdapter(pathF);
            attachmentRv.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getContext(), ShowBigPictureActivity.class);
                    Bundle bundle = new Bundle();
                    // The tapped index and type 0 go with the full URL list to
                    // ShowBigPictureActivity.
                    bundle.putInt("position", position);
                    bundle.putInt("type", 0);
                    bundle.putStringArrayList("data", path);
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                }
            });
        }

        helper.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClick != null) {
                    // getAdapterPosition is read at tap time, so the reported position follows
                    // later inserts or removals rather than the position at bind.
                    mClick.ActionEdit(helper.getAdapterPosition(),item,v);
                }
            }
        });

        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClick != null) {
                    mClick.ActionDelete(helper.getAdapterPosition(),item,v);
                }
            }
        });


        // setCompoundDrawables draws nothing without bounds, so each icon is given 48 by 48 pixels
        // before being attached.
        Drawable drawable = context.getDrawable(R.drawable.comment);
        drawable.setBounds(0, 0, 48, 48);
        comment_Btn.setCompoundDrawables(drawable, null, null, null);

        // The like icon reflects getLiked at bind time; a tap does not change it here, and the row
        // only updates when it is bound again.
        if (item.getLiked()) {
            Drawable drawable1 = context.getDrawable(R.drawable.likes_checked);
            drawable1.setBounds(0, 0, 48, 48);
            praise_Btn.setCompoundDrawables(drawable1, null, null, null);
        }else {
            Drawable drawableNormal = context.getDrawable(R.drawable.likes_normal);
            drawableNormal.setBounds(0, 0, 48, 48);
            praise_Btn.setCompoundDrawables(drawableNormal, null, null, null);
        }

        helper.setText(R.id.comment_Btn,item.getCommentCount() + "");
        List<ActionAndCommentBean.Actions.CommentsBean> commentList  = item.getComments();
        // The comment section is hidden when the list is empty; otherwise a new comment adapter is
        // made for this row and stored in commentAdapter.
        if (commentList.size() == 0){
            helper.getView(R.id.comment_Lay).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.comment_Lay).setVisibility(View.VISIBLE);
            RecyclerView comment_Rv = helper.getView(R.id.comment_Rv);
            comment_Rv.setLayoutManager(new LinearLayoutManager(context));
            commentAdapter = new WorkChainActionCommentAdapter(R.layout.item_workchain_action_comment, commentList);
            comment_Rv.setAdapter(commentAdapter);
        }

        helper.getView(R.id.praise_Btn).setOnClickListener(v -> {
            // The type string "praise" or "comment" tells the callback which button fired; the
            // liked flag from bind time goes in as isCancle.
            mClick.Commend(helper.getAdapterPosition(),item.getActionID(),"praise",item.getLiked(),v);
        });
        helper.getView(R.id.comment_Btn).setOnClickListener(v -> {
            mClick.Commend(helper.getAdapterPosition(),item.getActionID(),"comment",item.getLiked(),v);
        });
    }

    /**
     * Shows a popup with a delete option near view; choosing it sends the deletion request for
     * commentId and closes the popup. The transparent background together with outside touch lets
     * a tap outside dismiss it.
     */
    private void showPopuWindow(int commentPosition, int commentId, View view, List<ActionAndCommentBean.Actions.CommentsBean> commentList) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popu_delete, null);
        TextView tv_delete = contentView.findViewById(R.id.tv_delete);
        final PopupWindow nickWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nickWindow.setFocusable(true);

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DelNodeActionComment(commentPosition, commentId,commentList);
                nickWindow.dismiss();
            }
        });
        nickWindow.setOutsideTouchable(true);
        nickWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        nickWindow.showAsDropDown(view);
        nickWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        nickWindow.update();
    }

    /**
     * Posts CommentID to the DelNodeActionComment method of ActionCommentHandler.ashx. A null body
     * returns with no change, and a successful body removes the entry at commentPostion from
     * commentAdapter and shows a toast.
     */
    private void DelNodeActionComment(int commentPostion, int commentId, List<ActionAndCommentBean.Actions.CommentsBean> commentList) {
        JsonObject params = new JsonObject();
        params.addProperty("CommentID", commentId);
        NetUtils.getInstance().requestPostNet(this, "ActionCommentHandler.ashx", "DelNodeActionComment", params, new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
        }.getType(), mFragmentManager, this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<?>> response) {
                super.onSuccess(response);
                if (response.body() == null) {
                    return;
                }
                if (response.body().isSuccess(false, mFragmentManager)) {
                    commentAdapter.remove(commentPostion);
                    Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Response<BaseResponseBean<?>> response) {
                super.onError(response);
                Toast.makeText(context, "点赞失败", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Commend serves both the like and comment buttons, told apart by its type argument; edit and
     * delete each have their own method carrying the whole action.
     */
    private Click mClick;
    public interface Click {
        void Commend(int position, int actionId, String type, boolean isCancle, View view);
        void ActionEdit(int position, ActionAndCommentBean.Actions actions, View view);
        void ActionDelete(int position, ActionAndCommentBean.Actions actions, View view);
    }

}
