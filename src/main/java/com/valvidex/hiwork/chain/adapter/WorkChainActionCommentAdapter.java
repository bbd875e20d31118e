/*
 * Renders the entries under an action, chosen by type. Type 0 is a written comment with the
 * author's name in theme blue and a long press reported through CommentClick. Type 1 is a like
 * notice and type 2 a coin reward notice, both in middle black with empty content. The callback
 * sits in a static field, so setting it through one instance changes it for every instance.
 */
package com.valvidex.hiwork.chain.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.App;
import com.valvidex.hiwork.bean.ActionAndCommentBean;

import java.util.List;

public class WorkChainActionCommentAdapter extends BaseQuickAdapter<ActionAndCommentBean.Actions.CommentsBean, BaseViewHolder> {
    public WorkChainActionCommentAdapter(int layoutResId, @Nullable List<ActionAndCommentBean.Actions.CommentsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionAndCommentBean.Actions.CommentsBean item) {
        int type = item.getType();
        // Each branch sets the colour, text and long-press listener, because recycled rows may
        // carry another type's state; a type outside 0 to 2 changes nothing, so the row keeps what
        // it showed before.
        switch (type) {
            case 0:
                helper.setTextColor(R.id.name_Txt, App.getInstance().getResources().getColor(R.color.theme_blue));
                helper.setText(R.id.name_Txt, item.getCommentaterName() + ":");
                helper.setText(R.id.content_Tv, item.getComment());
                helper.getView(R.id.content_Tv).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mCommentClick != null) {
                            TextView commentTv = helper.getView(R.id.content_Tv);
                            // The position is read at long-press time, and the comment id fills
                            // the parameter named actionId.
                            mCommentClick.CommentClick(helper.getAdapterPosition(), item.getCommentID(), commentTv);
                        }
                        // Returning true consumes the long press, so no other long-click handling
                        // runs.
                        return true;
                    }
                });
                break;
            case 1:
                helper.setTextColor(R.id.name_Txt, App.getInstance().getResources().getColor(R.color.text_middle_black));
                helper.setText(R.id.name_Txt, item.getCommentaterName() + "点了赞！");
                helper.setText(R.id.content_Tv, "");
                // Clearing the listener stops a recycled row that was type 0 from reporting long
                // presses on a like notice.
                helper.getView(R.id.content_Tv).setOnLongClickListener(null);
                break;
            case 2:
                helper.setTextColor(R.id.name_Txt, App.getInstance().getResources().getColor(R.color.text_middle_black));
                // The name is joined with the coin count, e.g. name A with 5 coins shows A奖励了5币！
                helper.setText(R.id.name_Txt, item.getCommentaterName() + "奖励了" + item.getHiCoin() + "币！");
                helper.setText(R.id.content_Tv, "");
                helper.getView(R.id.content_Tv).setOnLongClickListener(null);
                break;
        }
    }

    /**
     * Static, so one listener is shared by every instance and is replaced by the most recent
     * setOnCommentClick call.
     */
    public static CommentClick mCommentClick ;
    public interface CommentClick{
        void CommentClick(int position,int actionId, View view);
    }
    public  void setOnCommentClick(CommentClick listener) {
        mCommentClick = listener;
    }


}
