/*
 * Handles the reply to a praise toggle on one history entry. After a successful response it flips
 * the entry's praise flag and moves its count by one in the same direction. It then has the
 * activity's history adapter redraw that row. Errors go to the activity, tagged "curdPraise".
 */
package com.valvidex.hiwork.saleTriangle.activity

import androidx.appcompat.app.AppCompatActivity

import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.saleTriangle.bean.CommentBean
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceHisBean
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack

class PraiseCallback(
    private val activity: SaleChanceDetailsActivity,
    private val item: SaleChanceHisBean.OpportunityHisBean.HisBean,
    private val position: Int,
    host: AppCompatActivity
) : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<CommentBean>>(host) {

    override fun onSuccess(response: Response<BaseResponseBean<CommentBean>>) {
        super.onSuccess(response)
        if (response.body()!!.isSuccess(false, activity.supportFragmentManager)) {
            // The entry is changed in place. A praised entry with count 3 becomes unpraised with
            // 2; an unpraised one with 3 becomes praised with 4.
            if (item.isPraiseFlag) {
                item.isPraiseFlag = false
                item.praiseCount = item.praiseCount - 1
            } else {
                item.isPraiseFlag = true
                item.praiseCount = item.praiseCount + 1
            }
            // No redraw happens when mHisAdapter is null.
            activity.mHisAdapter?.notifyItemChanged(position)
        }
    }

    override fun onError(response: Response<BaseResponseBean<CommentBean>>) {
        super.onError(response)
        activity.loadError(response.getException(), "curdPraise")
    }
}
