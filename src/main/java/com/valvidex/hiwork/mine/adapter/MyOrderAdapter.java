/*
 * Binds each order record to a row of item_my_order, showing the goods image, name and price, then
 * choosing which time lines, status badge and action button to show from the record's numeric
 * state. The caller supplies a Click callback at construction, and the cancel and confirm buttons
 * report back through it with the row position and the bill ID. The adapter itself changes no
 * data. Rows are recycled, so each bind sets again every view that a state touches.
 */
package com.valvidex.hiwork.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.MyOderBean;
import com.valvidex.hiwork.utils.BitmapUtil;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<MyOderBean.Bills, BaseViewHolder> {
    private List<MyOderBean.Bills> mBills;
    private Click mClick;

    public MyOrderAdapter(List<MyOderBean.Bills> billsList, Click click) {
        super(R.layout.item_my_order, billsList);
        this.mBills = billsList;
        this.mClick = click;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MyOderBean.Bills bills) {
        ImageView imageView = holder.getView(R.id.iv_icon);
        // The goods image path is appended to the shared base URL, the default image is the
        // placeholder, and 5 is passed through as the corner value.
        BitmapUtil.loadCornerImg(imageView, Constant.BASE_URL + bills.getGoods().getGoodsImage(), R.drawable.default_image, 5);
        holder.setText(R.id.tv_title, bills.getGoods().getGoodsName());
        holder.setText(R.id.tv_price, bills.getGoods().getGoodsHiCoin() + "Hi币");
        // Quantity is always shown as one, whatever the record holds.
        holder.setText(R.id.tv_num, "X1");
        TextView textView = holder.getView(R.id.tv_state);
        // Each state shows or hides the three time lines and the two action buttons itself. A
        // state outside 0 to 3 matches no case, so those views and the status badge stay as the
        // recycled row was last bound.
        switch (bills.getState()) {
            // State 3 shows only the order time, under a red cancelled badge, with no actions.
            case 3:
                holder.setGone(R.id.tv_order_time, false);
                holder.setGone(R.id.tv_send_time, true);
                holder.setGone(R.id.tv_finish_time, true);
                holder.setGone(R.id.tv_cancel_order, true);
                holder.setGone(R.id.iv_confirm_order, true);
                holder.setText(R.id.tv_order_time, "下单时间：" + bills.getOrderDttm());
                textView.setText("已取消");
                textView.setTextColor(getContext().getResources().getColor(R.color.free_ui_fire_red_theme_color));
                textView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_red_line_corner20));
                break;
            // State 2 shows all three times and hides both actions. tv_state is set twice, through
            // the holder and through textView, which are the same view.
            case 2:
                holder.setGone(R.id.tv_order_time, false);
                holder.setGone(R.id.tv_send_time, false);
                holder.setGone(R.id.tv_finish_time, false);
                holder.setGone(R.id.tv_cancel_order, true);
                holder.setGone(R.id.iv_confirm_order, true);
                holder.setText(R.id.tv_order_time, "下单时间：" + bills.getOrderDttm());
                holder.setText(R.id.tv_send_time, "发货时间：" + bills.getShipDttm());
                holder.setText(R.id.tv_finish_time, "完成时间：" + bills.getFinishDttm());
                holder.setText(R.id.tv_state, "已完成");
                textView.setText("已完成");
                textView.setTextColor(getContext().getResources().getColor(R.color.theme_blue));
                textView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_blue_line_corner20));


                break;
            // State 1 shows the order and ship times, and confirm is the only action offered.
            case 1:
                holder.setGone(R.id.tv_order_time, false);
                holder.setGone(R.id.tv_send_time, false);
                holder.setGone(R.id.tv_finish_time, true);
                holder.setGone(R.id.tv_cancel_order, true);
                holder.setGone(R.id.iv_confirm_order, false);
                holder.setText(R.id.tv_order_time, "下单时间：" + bills.getOrderDttm());
                holder.setText(R.id.tv_send_time, "发货时间：" + bills.getShipDttm());
                textView.setText("已发货");
                textView.setTextColor(getContext().getResources().getColor(R.color.theme_blue));
                textView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_blue_line_corner20));


                break;
            // State 0 shows only the order time, and cancel is the only action, under a yellow
            // badge.
            case 0:
                holder.setGone(R.id.tv_order_time, false);
                holder.setGone(R.id.tv_send_time, true);
                holder.setGone(R.id.tv_finish_time, true);
                holder.setGone(R.id.tv_cancel_order, false);
                holder.setGone(R.id.iv_confirm_order, true);
                holder.setText(R.id.tv_order_time, "下单时间：" + bills.getOrderDttm());
                textView.setText("已下单");
                textView.setTextColor(getContext().getResources().getColor(R.color.yellow));
                textView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_yellow_line_corner20));

                break;
        }
        // Total and amount paid both print the same amount field, so they always match.
        holder.setText(R.id.tv_all_price, "总价：" + bills.getAmount() + "Hi币");
        holder.setText(R.id.tv_pay_price, "实付款：" + bills.getAmount() + "Hi币");

        // Listeners are set on every bind and replace the ones left on a recycled row. The
        // position is read at click time, so it follows later inserts or removals, and it may be
        // RecyclerView's no-position value if the row is gone.
        holder.getView(R.id.tv_cancel_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClick != null) {
                    mClick.cancelOrder(holder.getAdapterPosition(), bills.getBillID(), view);
                }
            }
        });
        holder.getView(R.id.iv_confirm_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClick != null) {
                    mClick.confirmOrder(holder.getAdapterPosition(), bills.getBillID(), view);
                }
            }
        });
    }

    /**
     * Both calls pass the adapter position, the bill's ID and the clicked view.
     */
    public interface Click {
        void cancelOrder(int position, int billId, View view);

        void confirmOrder(int position, int billId, View view);
    }
}
