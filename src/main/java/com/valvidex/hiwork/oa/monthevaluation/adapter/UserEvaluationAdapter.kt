/*
 * Binds each employee's monthly evaluation row in a list: six rating rows, each with a progress
 * bar, a percentage of the total hours and a click that reports the employee with a fixed label
 * string. Depending on the row's state, it either enables or locks two score fields and shows a
 * matching state badge. The caller must call setCallBack before the user edits or clicks anything,
 * because the text watchers call calc through it. Each score field keeps at most one watcher from
 * this adapter, which is held in the view's tag and swapped out on every bind.
 */
package com.valvidex.hiwork.oa.monthevaluation.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.databinding.ItemUserMonthEvaluationBinding
import com.valvidex.hiwork.oa.monthevaluation.bean.UserEvaluationBean
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder
import com.valvidex.hiwork.utils.PointLengthFilter
import com.valvidex.hiwork.utils.PopUtils

/**
 * The incoming list is cast to MutableList, so the caller must pass a mutable list or null.
 */
class UserEvaluationAdapter(data: List<UserEvaluationBean.AssessEmployeeInfoListBean>?) :
    BaseQuickAdapter<UserEvaluationBean.AssessEmployeeInfoListBean, DataBindBaseViewHolder>(
        R.layout.item_user_month_evaluation,
        data as MutableList<UserEvaluationBean.AssessEmployeeInfoListBean>?
    ) {

    private var mCallBack: CallBack? = null

    /**
     * Stays false until setCallBack is called, so before that no row is ever put into the editable
     * "unscored" state.
     */
    private var isCanScore = false

    /**
     * Sets both the listener and the scoring permission, so call it before rows are bound; rows
     * that are already bound keep their old state until they are bound again.
     */
    fun setCallBack(callBack: CallBack, canScore: Boolean) {
        this.mCallBack = callBack
        this.isCanScore = canScore
    }

    override fun convert(helper: DataBindBaseViewHolder, item: UserEvaluationBean.AssessEmployeeInfoListBean) {
        val binding = helper.dataBinding as ItemUserMonthEvaluationBinding
        binding.userEvaluationBean = item

        // Bars are scaled by 10 to keep one decimal of hours; for example, a total of "12.5" gives
        // a max of 125, and an A value of "3.2" gives progress 32.
        binding.pbA.max = (item!!.weeklyHourTotal.toFloat() * 10).toInt()
        binding.pbA.progress = (item.weeklyHourA.toFloat() * 10).toInt()
        binding.llA.setOnClickListener {
            // Each of the six rows sends the same id and name but its own label, so the receiver
            // can tell which rating was tapped.
            mCallBack?.skipViewSheet(
                item.empId,
                item.empName,
                "杰出"
            )
        }
        // Shows the first character of the trimmed name as a text avatar.
        binding.tvHead.text = item.empName.trim().substring(0, 1)
        // The percentage is this rating's hours over the total, times 100, at one decimal; 3.2 of
        // 12.5 gives "25.6%". The guard only matches the exact string "0".
        binding.tvA.text = if (item.weeklyHourTotal != "0") {
            "${String.format(
                "%.1f",
                (item.weeklyHourA.toFloat() / item.weeklyHourTotal.toFloat()) * 100
            )}%"
        } else {
            "0%"
        }

        binding.pbB.max = (item.weeklyHourTotal.toFloat() * 10).toInt()
        binding.pbB.progress = (item.weeklyHourB.toFloat() * 10).toInt()
        binding.llB.setOnClickListener {
            mCallBack?.skipViewSheet(
                item.empId,
                item.empName,
                "优秀"
            )
        }
        binding.tvB.text = if (item.weeklyHourTotal != "0") {
            "${String.format(
                "%.1f",
                (item.weeklyHourB.toFloat() / item.weeklyHourTotal.toFloat()) * 100
            )}%"
        } else {
            "0%"
        }
        binding.pbC.max = (item.weeklyHourTotal.toFloat() * 10).toInt()
        binding.pbC.progress = (item.weeklyHourC.toFloat() * 10).toInt()
        binding.llC.setOnClickListener {
            mCallBack?.skipViewSheet(
                item.empId,
                item.empName,
                "高效"
            )
        }
        binding.tvC.text = if (item.weeklyHourTotal != "0") {
            "${String.format(
                "%.1f",
                (item.weeklyHourC.toFloat() / item.weeklyHourTotal.toFloat()) * 100
            )}%"
        } else {
            "0%"
        }
        binding.pbD.max = (item.weeklyHourTotal.toFloat() * 10).toInt()
        binding.pbD.progress = (item.weeklyHourD.toFloat() * 10).toInt()
        binding.llD.setOnClickListener {
            mCallBack?.skipViewSheet(
                item.empId,
                item.empName,
                "有效"
            )
        }
        binding.tvD.text = if (item.weeklyHourTotal != "0") {
            "${String.format(
                "%.1f",
                (item.weeklyHourD.toFloat() / item.weeklyHourTotal.toFloat()) * 100
            )}%"
        } else {
            "0%"
        }
        binding.pbE.max = (item.weeklyHourTotal.toFloat() * 10).toInt()
        binding.pbE.progress = (item.weeklyHourE.toFloat() * 10).toInt()
        binding.llE.setOnClickListener {
            mCallBack?.skipViewSheet(
                item.empId,
                item.empName,
                "有待改善"
            )
        }
        binding.tvE.text = if (item.weeklyHourTotal != "0") {
            "${String.format(
                "%.1f",
                (item.weeklyHourE.toFloat() / item.weeklyHourTotal.toFloat()) * 100
            )}%"
        } else {
            "0%"
        }
        binding.pbF.max = (item.weeklyHourTotal.toFloat() * 10).toInt()
        binding.pbF.progress = (item.weeklyHourF.toFloat() * 10).toInt()
        binding.llF.setOnClickListener {
            mCallBack?.skipViewSheet(
                item.empId,
                item.empName,
                "不合格"
            )
        }
        binding.tvF.text = if (item.weeklyHourTotal != "0") {
            "${String.format(
                "%.1f",
                (item.weeklyHourF.toFloat() / item.weeklyHourTotal.toFloat()) * 100
            )}%"
        } else {
            "0%"
        }

        // 仅当 assessDetailId 为空、可评估且有评分权限时才可编辑分数
        if (item.assessDetailId.isEmpty()) {
            // With no detail id yet, the badge depends first on whether the row can be assessed
            // and then on the adapter-wide isCanScore flag. Only that combination enables both
            // fields.
            if (item.isCanAssessable) {
                if (isCanScore) {
                    binding.etAdminScore.isEnabled = true
                    binding.etScore.isEnabled = true
                    binding.tvState.text = "未评分"
                    binding.tvState.setBackgroundResource(R.drawable.icon_state_yellow_bg)
                } else {
                    binding.etAdminScore.isEnabled = false
                    binding.etScore.isEnabled = false
                    binding.tvState.text = "未结算"
                    binding.tvState.setBackgroundResource(R.drawable.icon_state_blue_bg)
                }
            } else {
                binding.etAdminScore.isEnabled = false
                binding.etScore.isEnabled = false
                binding.tvState.text = "无权限"
                binding.tvState.setBackgroundResource(R.drawable.icon_state_red_bg)
            }
        } else {
            // A non-empty assessDetailId always locks both fields, whatever the permission flags
            // say.
            binding.etAdminScore.isEnabled = false
            binding.etScore.isEnabled = false
            binding.tvState.text = "已评分"
            binding.tvState.setBackgroundResource(R.drawable.icon_state_easy_blue_bg)
        }
        // Only the main score field gets this input filter; the admin field has none.
        binding.etScore.filters= arrayOf<InputFilter>(PointLengthFilter())
        // Watchers are attached after the enabled state is set, and they are swapped on every
        // bind, so a recycled view edits only the item currently bound to it.
        setEditListener1(binding.etScore, item)
        setEditListener2(binding.etAdminScore, item)
        // Toggles the time detail section and flips the arrow to match its new visibility.
        binding.ivDownMore.setOnClickListener {
            if (binding.llTimeContent.visibility == View.GONE) {
                binding.llTimeContent.visibility = View.VISIBLE
                PopUtils.setArrowShow(binding.ivDownMore)
            } else {
                binding.llTimeContent.visibility = View.GONE
                PopUtils.setArrowMiss(binding.ivDownMore)
            }
        }
        // Applies the new binding values right away so the recycled row does not briefly show the
        // previous item's data.
        binding.executePendingBindings()
    }

    /**
     * Watches the main score field: it trims the input, strips a leading zero, caps the value at
     * 120, fills an empty field with "0", and then asks the callback to recalculate.
     */
    private fun setEditListener1(
        editText: EditText,
        item: UserEvaluationBean.AssessEmployeeInfoListBean
    ) {
        // Detaches the watcher left by an earlier bind of this view, which would otherwise keep
        // reacting to edits for an earlier item.
        if (editText.tag is TextWatcher) {
            val oldWatcher = editText.tag as TextWatcher
            editText.removeTextChangedListener(oldWatcher)
        }
        val watcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val editStr = s.toString().trim { it <= ' ' }
                if (editStr.isNotEmpty()) {
                    // Calling setText inside afterTextChanged runs this watcher again on the new
                    // text; "05" becomes "5", the nested pass handles "5", and then the outer pass
                    // finishes using "05".
                    if (editStr.startsWith("0") && editStr.length > 1) {
                        val point = editStr.substring(1, 2)
                        if (point != ".") {
                            editText.setText(editStr.subSequence(1, editStr.length))
                        }
                    }
                    // "130" is replaced by "120", which goes through the watcher once more and
                    // passes the check.
                    if (editStr.toDouble() > 120) {
                        editText.setText("120")
                    }
                    // This watcher writes item.score only when the text ends in a dot, for example
                    // "85." sets score to "85".
                    if (editStr.contains(".")) {
                        if (editStr.split(".")[1].isEmpty()) {
                            item.score = editStr.split(".")[0]
                        }
                    }
                } else {
                    // Clearing the field puts back "0", which triggers a nested pass, so calc runs
                    // for the "0" and again for the outer pass.
                    editText.setText("0")
                }
                // The non-null assertion means an edit made before setCallBack throws.
                mCallBack!!.calc()
            }
        }
        editText.addTextChangedListener(watcher)
        // The watcher is kept in the tag so the next bind of this view can find it and remove it.
        editText.tag = watcher
    }

    /**
     * Same steps as the main score field, except the cap is 40, and this watcher neither writes to
     * the item nor calls calc.
     */
    private fun setEditListener2(
        editText: EditText,
        item: UserEvaluationBean.AssessEmployeeInfoListBean
    ) {
        if (editText.tag is TextWatcher) {
            val oldWatcher = editText.tag as TextWatcher
            editText.removeTextChangedListener(oldWatcher)
        }
        val watcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val editStr = s.toString().trim { it <= ' ' }
                if (editStr.isNotEmpty()) {
                    // As in the score field, a leading zero is dropped unless a "." follows, so
                    // "05" becomes "5" but "0.5" stays.
                    if (editStr.startsWith("0") && editStr.length > 1 && editStr[1] != '.') {
                        editText.setText(editStr.subSequence(1, editStr.length))
                    }
                    // Values above 40, such as "55", become "40" through a nested watcher pass.
                    if (editStr.toDouble() > 40) {
                        editText.setText("40")
                    }
                } else {
                    editText.setText("0")
                }
            }
        }
        editText.addTextChangedListener(watcher)
        editText.tag = watcher
    }

    /**
     * Implemented by the screen that hosts the list: skipViewSheet handles taps on a rating row,
     * and calc runs after each change to the main score.
     */
    interface CallBack {
        fun skipViewSheet(empId: String, empName: String, result: String)
        fun calc()
    }
}
