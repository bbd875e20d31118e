/*
 * Binds FreeUI_TabIndexGridEntity items as grid tiles with the icon above the text, and opens the
 * entity's target activity when a tile is tapped. Unlike FreeUI_MineAdapter, it gives every tile a
 * click listener whatever its class name.
 */
package com.lanletix.platform.ui.ui_pdaplatform.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanletix.platform.ui.ui_pdaplatform.R;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_TabIndexGridEntity;

import java.util.List;

public class FreeUI_TabIndexGridAdapter extends BaseQuickAdapter<FreeUI_TabIndexGridEntity, BaseViewHolder> {

    public FreeUI_TabIndexGridAdapter(List<FreeUI_TabIndexGridEntity> data, int layoutResId) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeUI_TabIndexGridEntity item) {
        TextView tvTab = (TextView) helper.getView(R.id.tvTab);
        LinearLayout llTab = (LinearLayout) helper.getView(R.id.llTab);

        Drawable drawable = item.getDrawable();
        if(drawable != null){
            // Bounds are set to the minimum size because setCompoundDrawables draws with the
            // drawable's own bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTab.setCompoundDrawables(null, drawable, null, null);
        } else {
            tvTab.setCompoundDrawables(null, null, null, null);
        }

        // Each bind gives a recycled tile a new listener, so the tile always opens the item it
        // currently shows.
        llTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                try {
                    // An empty or unknown class name throws here; the exception is printed and the
                    // tap does nothing.
                    Class aClass = Class.forName(item.getSkipClass());
                    // showPlugin is forwarded to the opened activity as an extra.
                    intent.putExtra("showPlugin", item.getShowPlugin());
                    intent.setClass(getContext(), aClass);

                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                getContext().startActivity(intent);
            }
        });

        tvTab.setText(item.getText());
    }
}
