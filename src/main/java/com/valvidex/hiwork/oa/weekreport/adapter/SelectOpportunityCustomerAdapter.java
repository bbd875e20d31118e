/*
 * Lists entries in one text view. The type set at construction decides, for the whole adapter,
 * whether each WrmodelBean shows its opportunity name or its client name.
 */
package com.valvidex.hiwork.oa.weekreport.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.OpportunityCustomerBean;

import java.util.List;

public class SelectOpportunityCustomerAdapter extends BaseQuickAdapter<OpportunityCustomerBean.WrmodelBean, BaseViewHolder> {

    private int mType;//1-商机  0-客户

    public SelectOpportunityCustomerAdapter(List<OpportunityCustomerBean.WrmodelBean> data,int type) {
        super(R.layout.item_opportunity_customer, data);
       mType=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OpportunityCustomerBean.WrmodelBean item) {
        // Only a type of exactly 1 picks the opportunity name; any other value, not just 0, falls
        // through to the client name.
        if (mType==1){
            helper.setText(R.id.oppName_Txt,item.getOpportunityName());
        }else {
            helper.setText(R.id.oppName_Txt,item.getClientName());
        }
    }
}
