/*
 * Lists SceneBean scenes by name in the item_project_code layout, hiding its check box on every
 * row. The CallBack given at construction is kept in a field, and its interface declares no
 * methods.
 */
package com.valvidex.hiwork.oa.weekreport.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.SceneBean;

import java.util.List;

public class SelectSceneAdapter extends BaseQuickAdapter<SceneBean.Scene, BaseViewHolder> {
    private CallBack mCallBack;
    public SelectSceneAdapter(List<SceneBean.Scene> data, CallBack callBack) {
        super(R.layout.item_project_code, data);
        this.mCallBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, SceneBean.Scene item) {
        helper.setText(R.id.chainName_Txt,item.getName());
        helper.setGone(R.id.chainCheck_Cbx, true);
    }

    public interface CallBack {

    }
}
