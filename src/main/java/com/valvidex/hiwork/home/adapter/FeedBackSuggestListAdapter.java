/*
 * Fills each suggestion row with the proposer's avatar, name, subject, content and formatted time,
 * plus any attachments. If the row has no attachments, both attachment views are hidden. If the
 * first attachment path looks like a video, a play icon is shown that opens ShowBigVideoActivity
 * for that one file. Otherwise all attachments are shown in a three-column grid, and tapping one
 * opens ShowBigPictureActivity at that index. Attachment paths are joined to BASE_URL and their
 * backslashes are turned into forward slashes first.
 */
package com.valvidex.hiwork.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.SelectIconBean;
import com.valvidex.hiwork.bean.SuggestBean;
import com.valvidex.hiwork.home.activity.ShowBigPictureActivity;
import com.valvidex.hiwork.mine.activity.ShowBigVideoActivity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见建议列表Adapter
 */
public class FeedBackSuggestListAdapter extends BaseQuickAdapter<SuggestBean, BaseViewHolder> {

    /**
     * Used only for Glide. The intents get their context from the base adapter's getContext
     * instead.
     */
    private Context mContext;

    public FeedBackSuggestListAdapter(List<SuggestBean> data, Context mContext) {
        super(R.layout.item_feedback_suggest_list, data);
        this.mContext = mContext;
    }

    /**
     * Replaced on every bind of a picture row, so it only ever refers to the grid adapter created
     * last. Each row's RecyclerView keeps its own grid adapter.
     */
    private SelectIconAdapter mAdapter;

    @Override
    protected void convert(BaseViewHolder helper, SuggestBean item) {
        // Which avatar is shown depends on the proposer ID, not the name. A blank ID gives a text
        // avatar made from the first character of the trimmed name, or empty text if the name is
        // blank.
        if (item.getProposerID().trim().isEmpty()) {
            helper.setGone(R.id.iv_avatar, true);
            helper.setGone(R.id.tv_avatar, false);
            if (item.getProposerName().trim().length() > 0) {
                helper.setText(R.id.tv_avatar, item.getProposerName().trim().substring(0, 1));
            } else {
                helper.setText(R.id.tv_avatar, "");
            }
        } else {
            helper.setGone(R.id.iv_avatar, false);
            helper.setGone(R.id.tv_avatar, true);
            // The image URL is built from the ID. For example, ID E01 gives BASE_URL +
            // "Resources/PersonalImage/E01_Icon.png". Caching is off, so the image is fetched
            // again on every bind.
            Glide.with(mContext)
                    .load(Constant.BASE_URL + "Resources/PersonalImage/" + item.getProposerID() + "_Icon.png") //图片地址
                    .skipMemoryCache(true)
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                    .placeholder(R.drawable.head_man)
                    .error(R.drawable.head_man)
                    .into((ImageView) helper.getView(R.id.iv_avatar));
        }
        helper.setText(R.id.tvUser, item.getProposerName());
        // Any occurrence of the fixed text given in the call is removed from the subject before it
        // is shown.
        helper.setText(R.id.tvType, item.getSuggestSubject().replace("相关",""));
        helper.setText(R.id.tv_content, item.getSuggestContent());
        // Parses the server's ISO style timestamp and shows it with a space in place of the 'T'
        // separator, keeping the seconds.
        helper.setText(R.id.tvTime, FreeApi_DateUtils.dateToString(FreeApi_DateUtils.stringToDate(item.getAddedDttm(), "yyyy-MM-dd'T'HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
        if (item.getAttachmentPaths().size()==0){
            helper.setGone(R.id.rvPicture, true);
            helper.setGone(R.id.ivVideo, true);
        }else {
            // Only the first attachment is checked. If its path contains .mp4 or .mov anywhere,
            // the whole row is treated as a video and any other attachments are not shown.
            if (item.getAttachmentPaths().get(0).getAttachmentPath().contains(".mp4") || item.getAttachmentPaths().get(0).getAttachmentPath().contains(".mov")) {//视频
                helper.setGone(R.id.rvPicture, true);
                helper.setGone(R.id.ivVideo, false);
                helper.getView(R.id.ivVideo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), ShowBigVideoActivity.class);
                        Bundle bundle = new Bundle();
                        // Backslashes become forward slashes, so a path such as a\b.mp4 becomes
                        // BASE_URL + "a/b.mp4".
                        bundle.putString("data", Constant.BASE_URL + item.getAttachmentPaths().get(0).getAttachmentPath()
                                .replaceAll("\\\\", "/"));
                        intent.putExtras(bundle);
                        getContext().startActivity(intent);
                    }
                });
            } else {
                // Both lists hold the same URLs. mStrings wraps each URL in a SelectIconBean with
                // 0 for the grid, and mStringBigs is the plain list passed to the viewer.
                List<SelectIconBean> mStrings = new ArrayList<>();
                List<String> mStringBigs = new ArrayList<>();
                for (int i = 0; i < item.getAttachmentPaths().size(); i++) {
                    mStringBigs.add(Constant.BASE_URL + item.getAttachmentPaths().get(i).getAttachmentPath().replaceAll("\\\\", "/"));
                    mStrings.add(new SelectIconBean(0, Constant.BASE_URL + item.getAttachmentPaths().get(i).getAttachmentPath().replaceAll("\\\\", "/")));
                }
                RecyclerView mRv = helper.getView(R.id.rvPicture);
                helper.setGone(R.id.rvPicture, false);
                helper.setGone(R.id.ivVideo, true);
                // A new layout manager and grid adapter are created on every bind, replacing what
                // a recycled row had before.
                mRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
                mAdapter = new SelectIconAdapter(mStrings);
                mRv.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getContext(), ShowBigPictureActivity.class);
                        Bundle bundle = new Bundle();
                        // The viewer gets the tapped index, type 0 and the full URL list, so it
                        // can open on the tapped picture. The cast holds because mStringBigs was
                        // created as an ArrayList.
                        bundle.putInt("position", position);
                        bundle.putInt("type", 0);
                        bundle.putStringArrayList("data", (ArrayList<String>) mStringBigs);
                        intent.putExtras(bundle);
                        getContext().startActivity(intent);
                    }
                });
            }
        }
    }
}
