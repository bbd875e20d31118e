/*
 * Binds FreeUI_TabIndexGridEntity rows to a label with a left icon, an indicator image and an
 * optional content text. Each bind first resets the recycled row and then applies the item's own
 * values. Only a row whose entity names a class shows the indicator and gets a click that opens
 * that class, and the content text shows only when it is non-empty.
 */
package com.lanletix.platform.ui.ui_pdaplatform.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanletix.platform.ui.ui_pdaplatform.R;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_TabIndexGridEntity;

import java.util.List;

public class FreeUI_MineAdapter extends BaseQuickAdapter<FreeUI_TabIndexGridEntity, BaseViewHolder> {

    public FreeUI_MineAdapter(List<FreeUI_TabIndexGridEntity> data, int layoutResId) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeUI_TabIndexGridEntity item) {
        TextView tvTab = helper.getView(R.id.tvTab);
        ImageView tvImg = helper.getView(R.id.tvImg);
        TextView tvContent = helper.getView(R.id.tvContent);

        Drawable drawable = item.getDrawable();
        if(drawable != null){
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size first; without bounds the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTab.setCompoundDrawables(drawable, null, null, null);
        } else {
            tvTab.setCompoundDrawables(null, null, null, null);
        }
        // Rows are recycled, so visibility and the listener are reset before the item's values are
        // applied; otherwise a row could keep another item's indicator or click.
        tvImg.setVisibility(View.INVISIBLE);
        tvContent.setVisibility(View.GONE);
        tvTab.setOnClickListener(null);


        // An empty class name leaves the row unclickable with the indicator hidden.
        if(!item.getSkipClass().equals("")){
            tvImg.setVisibility(View.VISIBLE);
            tvTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    try {
                        // If the class cannot be found, the error is printed and nothing is
                        // started.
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
        }

        if(!item.getContent().equals("")){
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(item.getContent());
        }


        tvTab.setText(item.getText());
    }
}
