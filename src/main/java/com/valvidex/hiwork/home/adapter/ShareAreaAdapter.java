/*
 * Binds share-area posts in two layouts, plain text and multi-image, keyed by the type each
 * DynamicInfo reports. For image posts it gives a NineGridDynamicLayout a list of URLs taken from
 * the shared strings list. For every post it wires like and comment taps back to the Click
 * callback.
 */
package com.valvidex.hiwork.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.DynamicsBean;
import com.valvidex.hiwork.widget.NineGridDynamicLayout;

import java.util.ArrayList;
import java.util.List;

public class ShareAreaAdapter extends BaseMultiItemQuickAdapter<DynamicsBean.DynamicInfo, BaseViewHolder> {
    /**
     * View-type keys registered in the constructor; an item must report one of these for a layout
     * to exist.
     */
    public static final int SHARE_AREA_TYPE_TEXT = 0;
    public static final int SHARE_AREA_TYPE_MORE_IMAGE = 1;

    private Click click;
    private List<String> mStrings;
    public ShareAreaAdapter(List<DynamicsBean.DynamicInfo> data, List<String> strings, Click click) {
        super(data);
        this.mStrings = strings;
        this.click = click;
        addItemType(SHARE_AREA_TYPE_TEXT, R.layout.item_share_area_text);
        addItemType(SHARE_AREA_TYPE_MORE_IMAGE, R.layout.item_share_area_more_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, DynamicsBean.DynamicInfo item) {
        switch (holder.getItemViewType()) {
            case SHARE_AREA_TYPE_TEXT:
                break;
            case SHARE_AREA_TYPE_MORE_IMAGE:

                NineGridDynamicLayout view = holder.getView(R.id.nine_dynamic);
                RecyclerView rcyComment = holder.getView(R.id.rcy_comment);

                // The list's length equals the row's adapter position, taking that many leading
                // entries of mStrings. The row at position 3 gets entries 0, 1 and 2, and position
                // 0 gets an empty list. mStrings must hold at least that many entries, or get
                // throws.
                List<String> list = new ArrayList<>();
                for (int i=0;i<holder.getAdapterPosition();i++){
                    list.add(mStrings.get(i));
                }
                view.setUrlList(list);

                break;
        }
        holder.getView(R.id.tvLikes).setOnClickListener(v -> {
            // The position is read at tap time rather than bind time, so it reflects moves made
            // after binding.
            click.Like(holder.getAdapterPosition(),v);
        });
        holder.getView(R.id.tvCommentNum).setOnClickListener(v -> {
            click.Commend(holder.getAdapterPosition(),v);
        });

    }
    /**
     * Both callbacks receive the tapped view along with the position.
     */
    public interface Click{
        public void Like(int postion , View v);
        public void Commend(int postion , View v);
    }
}
