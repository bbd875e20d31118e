package com.valvidex.hiwork.oa.score.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.databinding.ItemBarReportBinding;
import com.valvidex.hiwork.oa.score.bean.ScoreBean;
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder;

import java.util.List;

/**
 * 平均分条形报表
 * <p>
 * One business, department or employee per row: the name, a bar for the average score and the
 * score text, all bound by item_bar_report from the WrmodelBean. The list given is the adapter's
 * data (not a copy), so the screens change it in place and call notifyDataSetChanged.
 */
public class BarReportAdapter extends BaseQuickAdapter<ScoreBean.WrmodelBean, DataBindBaseViewHolder> {

    public BarReportAdapter(List<ScoreBean.WrmodelBean> data) {
        super(R.layout.item_bar_report, data);
    }

    @Override
    protected void convert(DataBindBaseViewHolder helper, ScoreBean.WrmodelBean item) {
        ItemBarReportBinding binding = (ItemBarReportBinding) helper.getDataBinding();
        binding.setBarReportBean(item);
        // Binds now so a recycled row does not show the previous item until the next frame.
        binding.executePendingBindings();
    }
}
