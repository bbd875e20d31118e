/*
 * Binds a list of work nodes into fixed-size cards that show the reporter name, node subject,
 * action count, total hours and a round avatar fetched from the server. While binding, the adapter
 * stores each card's position as a tag on the card's root view. The adapter itself is the click
 * listener for every root view, and a click reads the tag back and passes it to the registered
 * OnItemClickListener. The listener is optional and can be set after construction through a
 * chained setter.
 */
package com.valvidex.hiwork.chain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.WorkNodeBean;
import com.valvidex.hiwork.chain.custom.CircleBorderTransform;

import java.util.List;

public class NodeCardActionAdapter extends RecyclerView.Adapter<NodeCardActionAdapter.ViewHolder> implements View.OnClickListener {

    private List<WorkNodeBean.Nodes> items;
    private OnItemClickListener mOnItemClickListener;
    private int mWidth;
    private int mHeight;
    private Context context;

    /**
     * Pairs a resource id with a name; the adapter's own binding works on WorkNodeBean.Nodes, not
     * on this type.
     */
    public static class CardItem {
        public int mResId;
        public String mName;

        public CardItem(int resId, String name) {
            mResId = resId;
            mName = name;
        }
    }

    /**
     * The width and height are pixel sizes applied to every inflated card in onCreateViewHolder,
     * so all cards share one size whatever the layout XML declares.
     */
    public NodeCardActionAdapter(Context context, List<WorkNodeBean.Nodes> items, int width, int height) {
        this.items = items;
        mWidth = width;
        mHeight = height;
        this.context = context;
    }

    /**
     * Returns this adapter so the call can be chained after the constructor; passing null stops
     * click forwarding, because onClick checks for null.
     */
    public  NodeCardActionAdapter setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_node_card, parent, false);
        // One listener instance serves all cards; cards are told apart later through the view tag
        // set in onBindViewHolder.
        view.setOnClickListener(this);
        // Replacing the layout params means the item_node_card root's own width and height are
        // ignored.
        view.setLayoutParams(new RecyclerView.LayoutParams(mWidth, mHeight));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final WorkNodeBean.Nodes item = items.get(position);
        holder.tvName.setText(item.getReportorName());
        holder.tvTitle.setText(item.getNodeSubject());
        holder.tvCount.setText("动作总数：" + item.getActionCount());
        holder.tvTime.setText("动作总时长：" + item.getNodeExpendHour() + "小时");
        // The avatar URL is the base URL plus the reporter id, e.g. reporter 1001 gives BASE_URL +
        // Resources/PersonalImage/1001_Icon.png. With DiskCacheStrategy.NONE no disk copy is kept,
        // and head_man shows while loading and on failure.
        Glide.with(context).load(Constant.BASE_URL + "Resources/PersonalImage/" + item.getReportorID() + "_Icon.png").skipMemoryCache(false)
                .centerCrop().transform(new CircleBorderTransform(4, R.color.theme_blue)).diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.head_man)
                .error(R.drawable.head_man)
                .into(holder.iv_avatar);
        // The tag is rewritten on every bind because recycled views move between positions;
        // onClick casts it back to int.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The cast relies on the tag that onBindViewHolder stored on this same root view.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * Looks up the five child views once per inflated card, so binding does not repeat
     * findViewById.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_avatar;
        public TextView tvName, tvTitle, tvCount, tvTime;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvCount = view.findViewById(R.id.tvCount);
            tvTime = view.findViewById(R.id.tvTime);
            iv_avatar = view.findViewById(R.id.iv_avatar);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
