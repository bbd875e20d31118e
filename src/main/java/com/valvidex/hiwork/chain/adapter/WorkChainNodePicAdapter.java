/*
 * Renders a strip of node avatars in which one position is marked as selected. The selection index
 * starts at 0 and is changed through setCheckView, which rebinds every row so the previously
 * selected avatar loses its highlight. Each row shows the reporter's name, or a placeholder label
 * when it is empty, plus either a circular remote image or the name's first character. The
 * selected row gets a bordered circle and a name in theme_blue; the others get a plain circle crop
 * and a dark name.
 */
package com.valvidex.hiwork.chain.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.WorkNodeBean;
import com.valvidex.hiwork.chain.custom.CircleBorderTransform;

import java.util.List;

public class WorkChainNodePicAdapter extends BaseQuickAdapter<WorkNodeBean.Nodes,BaseViewHolder> {
    private Context context;

    /**
     * Adapter position of the highlighted node; WorkChainOperateAdapter reads it so its buttons
     * act on this node.
     */
    private int selectPostion=0;
    public WorkChainNodePicAdapter(int layoutResId, List<WorkNodeBean.Nodes> data, Context context){
        super(layoutResId,data);
        this.context=context;
    }
    public int  getCheckViewPostion() {
        return  selectPostion;
    }

    /**
     * notifyDataSetChanged is used rather than a single-item refresh because both the old and the
     * new selected rows change appearance.
     */
    public void setCheckView(int postion){
        selectPostion=postion;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder holder, WorkNodeBean.Nodes item) {
        // This check is on the untrimmed name, while the avatar branch below trims it. A name of
        // only spaces therefore shows as itself in the label but with a blank initial.
        if (item.getReportorName().isEmpty()){//操作人名字为空传回用户可变更
            holder.setText(R.id.nodeName_Txt,"可变更");
        }else{
            holder.setText(R.id.nodeName_Txt,item.getReportorName());
        }
        ImageView nodePc_Img = holder.getView(R.id.nodePc_Img);
        TextView   nodePc_tv = holder.getView(R.id.nodePc_tv);
        // The highlight follows the holder's position, not the node object.
        if(holder.getAdapterPosition()  == selectPostion){
            //选中中间状态效果显示
            if (item.getReportorIcon().isEmpty()){
                // With neither icon nor name, the image is hidden and the initial is left blank.
                if (item.getReportorName().trim().length() <= 0){
                    nodePc_Img.setVisibility(View.GONE);
                    nodePc_tv.setVisibility(View.VISIBLE);
                    nodePc_tv.setText("");
                }else{
                    nodePc_Img.setVisibility(View.GONE);
                    nodePc_tv.setVisibility(View.VISIBLE);
                    // Example: a name of " Lee " trims to "Lee" and shows "L".
                    nodePc_tv.setText(item.getReportorName().trim().substring(0,1));
                }
            }else{
                nodePc_Img.setVisibility(View.VISIBLE);
                nodePc_tv.setVisibility(View.GONE);
                // Icon paths are joined to Constant.BASE_URL. Disk caching is off, so each bind
                // may refetch, while memory caching stays allowed. The 4.0f border uses the theme
                // colour, and head_man covers both loading and failure.
                Glide.with(context).load(Constant.BASE_URL+item.getReportorIcon()).skipMemoryCache(false)
                        .centerCrop().transform(new CircleBorderTransform(4.0f, R.color.theme_blue))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.head_man)
                        .error(R.drawable.head_man).into(nodePc_Img);
            }
            holder.setTextColor(R.id.nodeName_Txt,context.getResources().getColor(R.color.theme_blue));
        }else{

            // The unselected branch mirrors the selected one except for the image transform and
            // the name colour.
            if (item.getReportorIcon().isEmpty()){
                if (item.getReportorName().trim().length() <= 0){
                    nodePc_Img.setVisibility(View.GONE);
                    nodePc_tv.setVisibility(View.VISIBLE);
                    nodePc_tv.setText("");
                }else{
                    nodePc_Img.setVisibility(View.GONE);
                    nodePc_tv.setVisibility(View.VISIBLE);
                    nodePc_tv.setText(item.getReportorName().trim().substring(0,1));
                }
            }else{
                nodePc_Img.setVisibility(View.VISIBLE);
                nodePc_tv.setVisibility(View.GONE);
                // CircleCrop yields a plain round avatar without the selection border.
                Glide.with(context).load(Constant.BASE_URL+item.getReportorIcon()).skipMemoryCache(false).centerCrop()
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))// 圆形
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.head_man)
                        .error(R.drawable.head_man).into(nodePc_Img);
            }
            holder.setTextColor(R.id.nodeName_Txt,context.getResources().getColor(R.color.text_middle_black));
        }
    }
}
