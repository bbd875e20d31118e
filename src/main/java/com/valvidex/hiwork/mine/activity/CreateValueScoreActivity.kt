/*
 * Shows a form that creates a new value score rule or edits an existing one, then saves it to the
 * server. `initView` calls `setView`, which reads the intent extras and picks edit or create mode.
 * `setEditData` or `setCreateData` fills the labels and sets `titleKey` and `contentKey`, the JSON
 * property names later used for the two text fields. `getDivision` loads the department list that
 * backs the dropdown popup. Tapping the right icon validates the inputs and asks for confirmation,
 * then `createAndEditValueScore` posts the record, sets RESULT_OK and finishes on success.
 */
package com.valvidex.hiwork.mine.activity

import android.app.Activity
import android.text.TextUtils
import android.view.View

import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.ValueScoreMainTainBean
import com.valvidex.hiwork.bean.ValueScoreTitleBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.saleTriangle.bean.DepartmentBean
import com.valvidex.hiwork.utils.DialogUtils
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.utils.PopUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_TextAndPositionCallback
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralPop
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_PopUtils
import kotlinx.android.synthetic.main.activity_create_value_score.*

import java.util.ArrayList

/**
 * 新建价值分
 *
 */
class CreateValueScoreActivity : BaseActivity(), View.OnClickListener {

    /**
     * Rule category; its `paramValue` chooses the branch in both setup methods, and both use `!!`
     * on it, so the "data" extra must be present.
     */
    var mData: ValueScoreTitleBean.Data? = null
    /**
     * A non-null value means edit mode; its id and seq are sent back unchanged when saving.
     */
    var mContent: ValueScoreMainTainBean.Data? = null
    /**
     * Created on the first tap of `flDivision` and reused afterwards, which is why `isInitialized`
     * is checked before use.
     */
    private lateinit var mDivisionPop: FreeUI_GeneralPop
    /**
     * Read from the "sep" extra, default 0; a new record is saved with seq `sep + 1`, so 4 gives
     * 5.
     */
    private var sep: Int = 0
    /**
     * JSON property that receives `etName`'s text on save, for example "industry" or "question".
     */
    private var titleKey: String = ""
    /**
     * JSON property for `etContent`'s text; when empty, the second field is neither required nor
     * sent.
     */
    private var contentKey: String = ""

    // 事业部
    private var mDivisionList: ArrayList<DepartmentBean.DataListBean> = ArrayList()
    /**
     * Department names kept in the same order as `mDivisionList`, so a popup position indexes both
     * lists.
     */
    private var mDivisionStrList: ArrayList<String> = ArrayList()
    /**
     * Sent as departmentId; it is empty in create mode until the user picks a department, taken
     * from the record in edit mode, and replaced by any popup selection.
     */
    private var mDivisionID: String? = ""

    private fun setView() {
        iv_right.setImageResource(R.drawable.selector_complete)

        // A missing extra yields null; `mContent` being null is what selects create mode below.
        mData = intent.getSerializableExtra("data") as ValueScoreTitleBean.Data?
        mContent = intent.getSerializableExtra("content") as ValueScoreMainTainBean.Data?
        sep = intent.getIntExtra("sep", 0)

        if (mContent != null) {
            tv_title.text = "编辑价值分"

            setEditData()
        } else {
            tv_title.text = "新建价值分"

            setCreateData()
        }

        iv_right.setOnClickListener(this)
        flDivision.setOnClickListener(this)

        // Runs after `setEditData` has set `mDivisionID`, so the response handler can show the
        // existing department's name.
        getDivision()
    }

    /**
     * 编辑数据
     */
    private fun setEditData() {
        val content = mContent!!

        // The subtype radio group is hidden because the kind of an existing record cannot be
        // changed.
        lytType.visibility = View.GONE

        etValueScore.setText(content.value.toString())// 分数
        etDesc.setText(content.description) // 描述
        // `!!` throws if the record has no approveFlag.
        tbIsYes.isChecked = content.approveFlag!! // 状态

        when (mData!!.paramValue) {
            "Customer" -> {
                // The Customer subtype is inferred from whichever field is non-empty, checked in
                // the order customerType, popularity, priceType; the first match wins. If none is
                // set, `titleKey` keeps its previous value.
                when {
                    !TextUtils.isEmpty(content.customerType) -> { // 客户类型
                        lytContent.visibility = View.GONE

                        tvNameTitle.text = "客户类型"

                        etName.setText(content.customerType)

                        titleKey = "customerType"
                    }
                    !TextUtils.isEmpty(content.popularity) -> { // 知名度
                        lytContent.visibility = View.GONE

                        tvNameTitle.text = "知名度："

                        etName.setText(content.popularity)

                        titleKey = "popularity"
                    }
                    !TextUtils.isEmpty(content.priceType) -> { // 价格分类
                        lytContent.visibility = View.VISIBLE

                        tvNameTitle.text = "价格分类："

                        etName.setText(content.priceType)

                        tvContentTitle.text = "价格区间："
                        etContent.setText(content.priceRange)

                        titleKey = "priceType"
                        contentKey = "priceRange"
                    }
                }
            }
            "Industry" -> {
                lytContent.visibility = View.VISIBLE

                tvNameTitle.text = "行业类型"
                etName.setText(content.industry)

                tvContentTitle.text = "产品应用"
                etContent.setText(content.applyMent)

                titleKey = "industry"
                contentKey = "applyMent"
            }
            "Competitor" -> {
                lytContent.visibility = View.VISIBLE

                tvNameTitle.text = "竞争对手"
                etName.setText(content.top)

                tvContentTitle.text = "竞争对手名称"
                etContent.setText(content.topName)

                titleKey = "top"
                contentKey = "topName"
            }
            "Other" -> {
                lytContent.visibility = View.VISIBLE

                tvNameTitle.text = "问题"
                etName.setText(content.question)

                tvContentTitle.text = "选项"
                etContent.setText(content.options)

                titleKey = "question"
                contentKey = "option"
            }
        }

        // Lets the department lookup in `getDivision` find and display this record's department.
        mDivisionID = mContent?.department_id

        // Places the cursor after the prefilled text.
        etName.setSelection(etName.text.toString().length)
    }

    /**
     * 新建数据
     */
    private fun setCreateData() {
        // Create mode starts with empty fields and only sets labels, hints and the property keys
        // for the chosen category.
        when (mData!!.paramValue) {
            "Customer" -> {
                lytType.visibility = View.VISIBLE
                lytContent.visibility = View.GONE

                tvNameTitle.text = "客户类型"
                etName.hint = "请输入客户类型"

                titleKey = "customerType"

                // Switching subtype resets both keys and clears both fields, so text typed for one
                // subtype is never saved under another subtype's key.
                rgType.setOnCheckedChangeListener { _, checkedId ->
                    when (checkedId) {
                        R.id.rbCustomerType -> {
                            lytContent.visibility = View.GONE

                            tvNameTitle.text = "客户类型"
                            etName.hint = "请输入客户类型"

                            titleKey = "customerType"
                            contentKey = ""

                            etName.setText("")
                            etContent.setText("")
                        }
                        R.id.rbPopularity -> {
                            lytContent.visibility = View.GONE

                            tvNameTitle.text = "知名度"
                            etName.hint = "请输入知名度"

                            titleKey = "popularity"
                            contentKey = ""

                            etName.setText("")
                            etContent.setText("")
                        }
                        R.id.rbPriceType -> {
                            lytContent.visibility = View.VISIBLE

                            tvNameTitle.text = "价值分类"
                            etName.hint = "请输入价值分类"

                            tvContentTitle.text = "价值区间"
                            etContent.hint = "请输入价值区间"

                            titleKey = "priceType"
                            contentKey = "priceRange"

                            etName.setText("")
                            etContent.setText("")
                        }
                    }
                }
            }
            "Industry" -> {
                lytType.visibility = View.GONE
                lytContent.visibility = View.VISIBLE

                tvNameTitle.text = "行业类型"
                etName.hint = "请输入行业类型"

                tvContentTitle.text = "产品应用"
                etContent.hint = "请输入产品应用"

                titleKey = "industry"
                contentKey = "applyMent"
            }
            "Competitor" -> {
                lytType.visibility = View.GONE
                lytContent.visibility = View.VISIBLE

                tvNameTitle.text = "竞争对手"
                etName.hint = "请输入竞争对手"

                tvContentTitle.text = "竞争对手名称"
                etContent.hint = "请输入竞争对手名称"

                titleKey = "top"
                contentKey = "topName"
            }
            "Other" -> {
                lytType.visibility = View.GONE
                lytContent.visibility = View.VISIBLE

                tvNameTitle.text = "问题"
                etName.hint = "请输入问题"

                tvContentTitle.text = "选项"
                etContent.hint = "请输入选项"

                titleKey = "question"
                contentKey = "option"
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_right -> {
                // Checks run in the order name, content, score; the first empty field shows a
                // toast named after its visible label and stops the save.
                if (etName.text.toString().isEmpty()) {
                    showToast("请输入${tvNameTitle.text}", false)
                    return
                }

                // The content field is checked only for layouts that use it, as marked by a
                // non-empty `contentKey`.
                if (!TextUtils.isEmpty(contentKey)) {
                    if (etContent.text.toString().isEmpty()) {
                        showToast("请输入${tvContentTitle.text}", false)
                        return
                    }
                }

                if (etValueScore.text.toString().isEmpty()) {
                    showToast("请输入价值分", false)
                    return
                }

                // The request is sent only from the confirm callback; cancelling leaves the form
                // unchanged.
                val dialog = DialogUtils.getDialogWithMyConfirmCallBack("是保存这条数据 ？") {
                    createAndEditValueScore()
                }

                dialog.show(supportFragmentManager, "deleteValueScore")
            }
            R.id.flDivision -> {
                // The list stays empty until `getDivision` succeeds with at least one department,
                // so the popup cannot be opened before then.
                if (mDivisionStrList.size == 0) {
                    showToast("获取事业部失败!", false)
                    return
                }

                if (!::mDivisionPop.isInitialized) {
                    // Built once from the list as it is at the first tap.
                    val tInfoPop = PopUtils.getOneChoosePop(
                        applicationContext,
                        flDivision.width,
                        mDivisionStrList,
                        ivDivision,
                        object : FreeUI_TextAndPositionCallback {
                            override fun onSuccess(obj: String?, position: Int) {
                                tvDivision.text = obj
                                // The popup position maps to `mDivisionList` because both lists
                                // were filled in the same loop.
                                mDivisionID = mDivisionList[position].objId
                            }
                        })

                    mDivisionPop = tInfoPop
                }

                // Each tap toggles the popup: the first tap opens it and the next tap closes it.
                if (mDivisionPop.isShowing) {
                    mDivisionPop.dismiss()
                } else {
                    FreeApi_PopUtils.setArrowShow(ivDivision)
                    mDivisionPop.showAsDropDown(flDivision, 0, 0)
                }
            }
        }
    }

    /**
     * 新建编辑价值分
     */
    private fun createAndEditValueScore() {
        val params = JsonObject()

        // The same SAVE call serves both create and edit; `objId` separates them.
        params.addProperty("TransactionType", "SAVE")

        params.addProperty("ruleType", mData?.paramValue)
        // In create mode `mContent` is null, and Gson stores a null value as JSON null.
        params.addProperty("objId", mContent?.id)
        params.addProperty("departmentId", mDivisionID)
        params.addProperty("valueScore", etValueScore.text.toString())
        params.addProperty("description", etDesc.text.toString())
        params.addProperty("approveFlag", tbIsYes.isChecked)
        if (mContent != null) {
            // Edit keeps the record's existing seq, while create places the record after the
            // position passed in "sep".
            params.addProperty("seq", mContent!!.seq)
        } else {
            params.addProperty("seq", sep + 1)
        }

        // The key depends on the category and subtype, such as "topName" for a Competitor's second
        // field.
        params.addProperty(titleKey, etName.text.toString())
        if (!TextUtils.isEmpty(contentKey)) {
            params.addProperty(contentKey, etContent.text.toString())
        }

        NetUtils.getInstance()
            .requestPostNetWithURL(this, Constant.REQUEST_SALE_THREE + "/crudValueScore", params,
                object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<ValueScoreMainTainBean>>(this) {
                    override fun onSuccess(response: Response<BaseResponseBean<ValueScoreMainTainBean>>) {
                        // RESULT_OK lets the calling screen know a record was saved; on failure
                        // the screen stays open with the input intact.
                        if (response.body().isSuccess(false, supportFragmentManager)) {
                            this@CreateValueScoreActivity.setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }

                    override fun onError(response: Response<BaseResponseBean<ValueScoreMainTainBean>>) {
                        super.onError(response)
                        // Hands the exception to `loadError` together with the endpoint name.
                        loadError(response.exception, "crudValueScore")
                    }
                })
    }

    // 获取事业部
    private fun getDivision() {
        // The department request sends no filter parameters.
        val params = JsonObject()

        NetUtils.getInstance()
            .requestPostNetWithURL(this, Constant.REQUEST_SALE_THREE + "/getDepartment", params,
                object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<DepartmentBean>>(this@CreateValueScoreActivity) {
                    override fun onSuccess(response: Response<BaseResponseBean<DepartmentBean>>) {
                        super.onSuccess(response)

                        if (response.body()!!.isSuccess(true, supportFragmentManager)) {
                            // Both lists are replaced with new ones rather than appended to, so
                            // repeated calls do not duplicate entries.
                            mDivisionList = response.body()!!.response.body!!.dataList as ArrayList<DepartmentBean.DataListBean>
                            mDivisionStrList = ArrayList()

                            for (item in mDivisionList) {
                                // In edit mode this shows the saved department's name; in create
                                // mode `mDivisionID` is empty and no name is preset.
                                if (!TextUtils.isEmpty(mDivisionID) && item.objId == mDivisionID) {
                                    tvDivision.text = item.name
                                }

                                mDivisionStrList.add(item.name)
                            }
                        }

                    }

                    override fun onError(response: Response<BaseResponseBean<DepartmentBean>>) {
                        super.onError(response)
                        loadError(response.exception, "getDepartment")
                    }
                })
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_create_value_score
    }

    /**
     * All screen setup, including both network calls' triggers, happens here through `setView`.
     */
    override fun initView() {
        setView()
    }

    /**
     * Nothing is loaded here; the department list is requested from `setView`.
     */
    override fun initData() {

    }

    /**
     * Supplies no `FreeUI_AddViewEntity`.
     */
    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }
}
