/*
 * Shows shop goods as item_shop rows, each with a name, a stock limit, a price in Hi币 and a
 * rounded image loaded from the shared base URL. Pressing a row's exchange button hands its
 * position to the Click callback given to the constructor. The adapter does not act on the goods
 * itself.
 */
package com.valvidex.hiwork.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.ShopBean;
import com.valvidex.hiwork.utils.BitmapUtil;

import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<ShopBean.Goods, BaseViewHolder> {
    private Context mContext;
    private List<ShopBean.Goods> mGoods;
    private Click mClick;

    public ShopAdapter(Context context, List<ShopBean.Goods> goods, Click click) {
        super(R.layout.item_shop, goods);
        this.mContext = context;
        this.mGoods = goods;
        this.mClick = click;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopBean.Goods item) {

        helper.setText(R.id.tv_title, item.getGoodsName());
        // For a stock of 20 the row reads 限量20份.
        helper.setText(R.id.tv_count, "限量" + item.getGoodsStock() + "份");
        helper.setText(R.id.tv_price, item.getGoodsHiCoin() + "Hi币");
        ImageView imageView = helper.getView(R.id.iv_icon);
        BitmapUtil.loadCornerImg(imageView, Constant.BASE_URL+ item.getGoodsImage(), R.drawable.default_image, 5);
        helper.getView(R.id.tv_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClick != null) {
                    // The position is read when the button is tapped, so it matches the row's
                    // current place in the list. Nothing happens if no callback was given.
                    mClick.exchange(helper.getAdapterPosition(), view);
                }
            }
        });
    }

    public interface Click {
        void exchange(int position, View view);
    }
}
