/*
 * Shows a grid of picked images, rendering each item by its type. Type 0 loads the path through
 * BitmapUtil with a default placeholder. Type 1 is an add slot that shows a local file or an
 * add-album icon. Any other type loads the image and overlays a "+N" count set through setCount.
 */
package com.valvidex.hiwork.home.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.SelectIconBean;
import com.valvidex.hiwork.utils.BitmapUtil;

import java.io.File;
import java.util.List;

public class SelectIconAdapter extends BaseQuickAdapter<SelectIconBean, BaseViewHolder> {

    /**
     * Count drawn on overflow items; it starts at 0 and is read at bind time.
     */
    private int mCount = 0;
    private List<SelectIconBean> mPath;

    public SelectIconAdapter(List<SelectIconBean> data) {
        super(R.layout.item_select_icon,data);

        this.mPath = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectIconBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        TextView tvNumber = helper.getView(R.id.tv_number);
        // The add-picture label is visible only for a type-1 item whose path is empty.
        helper.setGone(R.id.tv_add_picture, item.getType() != 1 || !TextUtils.isEmpty(item.getPath()));
        if (item.getType() == 0) {
            tvNumber.setVisibility(View.GONE);
            BitmapUtil.loadNormalImg(ivIcon, item.getPath(), R.drawable.default_image);
        } else if (item.getType() == 1) {
            tvNumber.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getPath())) {
                ivIcon.setImageURI(Uri.fromFile(new File(item.getPath())));
            } else {
                ivIcon.setImageResource(R.drawable.img_add_ablum);
            }
        } else {
            tvNumber.setVisibility(View.VISIBLE);
            tvNumber.setText("+" + mCount);
            BitmapUtil.loadNormalImg(ivIcon, item.getPath(), R.drawable.default_image);
        }
    }

    public void setCount(int count) {
        // Does not refresh the list; rows already bound keep the old count until they are bound
        // again.
        this.mCount = count;
    }
}
