package com.valvidex.hiwork.saleTriangle.activity

import android.view.View
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.databinding.ActivityCreateSaleChanceBinding
import com.valvidex.hiwork.saleTriangle.bean.DepartmentBean
import com.valvidex.hiwork.saleTriangle.bean.IndustryBean
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceBean
import com.valvidex.hiwork.saleTriangle.bean.ValueScoreBean
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.widget.BottomMenuDialog
import com.valvidex.hiwork.widget.SelcectPictureDialog
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.datepicker.CustomDatePicker
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DateUtils
import kotlinx.android.synthetic.main.activity_create_sale_chance.*
import java.util.ArrayList

/**
 * 创建销售机会
 */

class CreateSaleChanceActivity : BaseActivity(), View.OnClickListener, SelcectPictureDialog.CameraAndAlbumListener, BottomMenuDialog.BottomDialogClick {

    private var mDatePicker: CustomDatePicker? = null

    private var mSaleChange: SaleChanceBean.DataListBean? = null

    private var mValueScoreBean: ValueScoreBean.DataObjectBean? = null

    var viewDataBinding: ActivityCreateSaleChanceBinding? = null

    var oppId: String? = null

    private var mCustomerTypeStrList: ArrayList<String> = ArrayList()
    private var mCustomerTypeList: ArrayList<ValueScoreBean.DataObjectBean.CustomerTypeBean.CustomerTypeDataBean> = ArrayList()

    private var mCustomerRenownStrList: ArrayList<String> = ArrayList()
    private var mCustomerRenownList: ArrayList<ValueScoreBean.DataObjectBean.CustomerPopularBean.CustomerPopularDataBean> = ArrayList()

    private var mOtherStrList: ArrayList<String> = ArrayList()
    private var mOtherList: ArrayList<IndustryBean.DataListBean.IndustryContentBean>? = null

    private var mDivisionList: ArrayList<DepartmentBean.DataListBean>? = null
    private var mDivisionStrList: ArrayList<String> = ArrayList()
    private var mDivisionID: String? = null
    private var industryId: String? = null

    private var lable: String? = null

    /**
     * A "data" extra means an existing opportunity is being edited. Without it the screen creates
     * a new one.
     */
    override fun initData() {
        //编辑机会
        mSaleChange = intent.getSerializableExtra("data") as SaleChanceBean.DataListBean?
        if (mSaleChange != null) {


            viewDataBinding?.setVariable(25, mSaleChange)



            // The ids are kept as strings so they can be sent back unchanged when saving.
            industryId = mSaleChange!!.industry_id.toString()
            mDivisionID = mSaleChange!!.department_id.toString()
            tvDivision.text = mSaleChange!!.department_name
            lable = mSaleChange!!.label

            tv_customer.setTextColor(resources.getColor(R.color.text_gray))
            iv_customer.visibility = View.GONE
            tv_opportunity.setTextColor(resources.getColor(R.color.text_gray))
            iv_opportunity.visibility = View.GONE
            tvDivision.setTextColor(resources.getColor(R.color.text_gray))
            ivDivision.visibility = View.GONE

            oppId = mSaleChange!!.opp_id
            // The seek bar runs in tenths of the percentage, so a win_percent of "70" sets
            // progress 7. The label next to it keeps the raw string.
            seekBar.progress = Integer.parseInt(mSaleChange!!.win_percent) / 10
            tvProgress.text = mSaleChange!!.win_percent
            tv_title.text = "编辑机会"

            // In edit mode the customer, opportunity and division cannot be changed. They are
            // greyed out and lose their arrows so they look disabled.
            fl_customer.isClickable = false
            fl_opportunity.isClickable = false

            // work_day comes with a time of day, but only the date part is shown. If it does not
            // parse in that format, the raw string is shown instead.
            try {
                val date = FreeApi_DateUtils.stringToLong(mSaleChange!!.work_day, "yyyy-MM-dd HH:mm:ss")
                tvFinishDate.text = FreeApi_DateUtils.longToString(date, "yyyy-MM-dd")
            } catch (e: Exception) {
                tvFinishDate.text = mSaleChange!!.work_day
            }


            flDivision.isClickable = false
            getSaleChangeDetails()

        } else {
            tv_title.text = "新建机会"
        }
        initSelectIcon()
        initBottomMenuDialog()
        initSelectDataDialog()
        initSelectPictureDialog()

        /**
         * 请求数据
         */
        getValueList()

    }

    /**
     * 初始化日期选择器
     */
    private fun initDatePicker() {

        val beginTime = "1992-03-20"
        val endTime = "2222-02-22"
        val beginTimestamp = FreeApi_DateUtils.str2Long(beginTime, false)
        val endTimestamp = FreeApi_DateUtils.str2Long(endTime, false)

        mDatePicker = CustomDatePicker(this, object : CustomDatePicker.Callback {

            override fun onTimeSelected(timestamp: Long) {
                val now = FreeApi_DateUtils.long2Str(timestamp, false)
                tvFinishDate.text = now
            }
        }, beginTimestamp, endTimestamp)

        mDatePicker!!.setCancelable(true)
        // Only the date is picked, matching the date-only text shown for an existing opportunity.
        mDatePicker!!.setCanShowPreciseTime(false)
        mDatePicker!!.setScrollLoop(false)
        mDatePicker!!.setCanShowAnim(false)
    }












    /**
     * 获取价值评估中数据源
     */
    private fun getValueList() {
        // The endpoint takes no parameters, so an empty JSON body is posted.
        val jsonObObject = JsonObject()
        NetUtils
            .getInstance()
            .requestPostNetWithURL(this, Constant.REQUEST_SALE_THREE + "/getValueScoreDetail", jsonObObject, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<ValueScoreBean>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<ValueScoreBean>>) {
                    super.onSuccess(response)
                    if (response.body()!!.isSuccess(true, supportFragmentManager)) {
                        val valueScoreBean = response.body()!!.response.body
                        mValueScoreBean = valueScoreBean!!.dataObject
                        if (mValueScoreBean != null) {




                            // Each string list is appended to in the same order as its bean list,
                            // so position i in the picker text matches element i in the bean list.
                            // Running this twice would add the entries a second time.
                            mCustomerTypeList = mValueScoreBean!!.customerType.data as ArrayList<ValueScoreBean.DataObjectBean.CustomerTypeBean.CustomerTypeDataBean>
                            for (i in mCustomerTypeList) {
                                mCustomerTypeStrList.add(i.content)
                            }


                            mCustomerRenownList = mValueScoreBean!!.customerPopular.data as ArrayList<ValueScoreBean.DataObjectBean.CustomerPopularBean.CustomerPopularDataBean>
                            for (i in mCustomerRenownList) {
                                mCustomerRenownStrList.add(i.content)
                            }


                            // These read mValueScoreBean with !!, so they run only inside the
                            // non-null branch.
                            getAmountList()
                            getIndustryList()
                            getCompetitorList()
                            getOtherList()
                        }


                    }
                    // Departments are requested only after the value score call succeeds at the
                    // transport level, even if isSuccess rejects the body. An onError here means
                    // they are never fetched.
                    getDivision()
                }

                override fun onError(response: Response<BaseResponseBean<ValueScoreBean>>) {
                    super.onError(response)
                    loadError(response.exception, "getValueScoreDetail")
                }
            })
    }

    /**
     * 部门信息获取
     */
    private fun getDivision() {
        val jsonObObject = JsonObject()
        NetUtils
            .getInstance()
            .requestPostNetWithURL(this, Constant.REQUEST_SALE_THREE + "/getDepartment", jsonObObject, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<DepartmentBean>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<DepartmentBean>>) {
                    super.onSuccess(response)
                    if (response.body()!!.isSuccess(true, supportFragmentManager)) {
                        val departmentBean = response.body()!!.response.body
                        mDivisionList = departmentBean!!.dataList as ArrayList<DepartmentBean.DataListBean>?
                        mDivisionStrList = ArrayList()
                        for (i in mDivisionList!!) {
                            mDivisionStrList.add(i.name)
                        }
                    }
                }

                override fun onError(response: Response<BaseResponseBean<DepartmentBean>>) {
                    super.onError(response)
                    loadError(response.exception, "getDepartment")
                }
            })
    }

    /**
     * 过程评分-其他条目数据源
     */
    private fun getOtherList() {
        // Flattens the grouped "other" items into one list. Every item keeps its group's content
        // as its title, so group "A" with items "x" and "y" becomes two entries, "A-x" and "A-y".
        val otherBeans = mValueScoreBean!!.other
        for (otherBean in otherBeans.data) {
            val title = otherBean.content
            val dataBeans = otherBean.data
            for (data in dataBeans) {
                val industryContentBean = IndustryBean.DataListBean.IndustryContentBean()
                industryContentBean.objId = data.objId.toString()
                industryContentBean.title = title
                industryContentBean.content = data.content
                mOtherList!!.add(industryContentBean)
            }
        }

        if (mOtherList != null) {
            for (i in mOtherList!!) {
                mOtherStrList.add(i.title + "-" + i.content)
            }
        }
    }
}
