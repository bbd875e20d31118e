/*
 * Lets a manager score employees for a chosen year and month against a shared score pool, and
 * submit those scores. initView works out the default month and builds the year and month
 * controls. initData, each year or month change and each pull-to-refresh call getAssessInfo, which
 * refills the shared mDataList, the pool totals and whether the submit icon shows. The list
 * adapter calls back into calc while scores are edited and into skipViewSheet to open an
 * employee's sheet. Submitting through iv_right checks the remaining pool and posts the whole list
 * to assessBatch, while showEvaluate and evaluateAction post one employee's scores to assess; both
 * reload afterwards.
 */
package com.valvidex.hiwork.oa.monthevaluation.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.App
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.oa.monthevaluation.adapter.MonthAdapter
import com.valvidex.hiwork.oa.monthevaluation.adapter.UserEvaluationAdapter
import com.valvidex.hiwork.oa.monthevaluation.bean.UserEvaluationBean
import com.valvidex.hiwork.oa.monthevaluation.bean.UserEvaluationBean.AssessEmployeeInfoListBean
import com.valvidex.hiwork.oa.score.activity.EmployeeSheetListActivity
import com.valvidex.hiwork.utils.DateUtils
import com.valvidex.hiwork.utils.DialogUtils
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.utils.NumberUtils
import com.valvidex.hiwork.utils.PointLengthFilter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralFragmentDialog
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_monthly_evaluation.*

class MonthlyEvaluationActivity : BaseActivity(), View.OnClickListener, OnRefreshListener,
    UserEvaluationAdapter.CallBack {
    // Created in initView; the non-null assertions in initMonth rely on initView having run first.
    private var monthAdapter: MonthAdapter? = null
    // Kept as a field so both the close icon and the success callback of evaluateAction can
    // dismiss the same single-scoring dialog.
    var evaluateDialog: FreeUI_GeneralFragmentDialog? = null
    // Pool size from the last successful getAssessInfo, parsed back from tvTotal's text;
    // calcLeaveScore starts from this value.
    var totalScore = 0.0
    // Pool already used as reported by the server; only the summary message in evaluateAction
    // reads it.
    var alreadyScore = 0.0
    var userCount = 0
    // The adapter is built on this same list instance, so getAssessInfo clears and refills it in
    // place and then only needs notifyDataSetChanged.
    var mDataList = mutableListOf<AssessEmployeeInfoListBean>()
    private val userEvaluationDetailsAdapter: UserEvaluationAdapter by lazy {
        UserEvaluationAdapter(mDataList)
    }
    // Year and month are kept as unpadded strings, so month 3 goes into requests as "-3-01", not
    // "-03-01".
    private var selectYear = ""
    private var selectMonth = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_monthly_evaluation
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? = null

    override fun initView() {
        rvMonth.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        monthAdapter = MonthAdapter(null)
        rvMonth.adapter = monthAdapter
        rvEvaluation.layoutManager = LinearLayoutManager(this)
        rvEvaluation.adapter = userEvaluationDetailsAdapter
        userEvaluationDetailsAdapter.setEmptyView(R.layout.view_load_error)
        mSmart.setOnRefreshListener(this)
        mSmart.setEnableLoadmore(false)
        ivLastYear.setOnClickListener(this)
        ivNextYear.setOnClickListener(this)
        iv_right.setOnClickListener(this)
        val currentYear = DateUtils.getIntances().getYear(DateUtils.getNowDate())
        val currentMonth = DateUtils.getIntances().getMonth(DateUtils.getNowDate())
        val currentDay = DateUtils.getIntances().getDay(DateUtils.getNowDate())
        // Before the 11th of a month the previous month is still being evaluated
        if (currentDay >= 11) {
            selectYear = currentYear.toString()
            selectMonth = currentMonth.toString()
        } else {
            // On the 5th of January, for example, the selection falls back to December of the
            // previous year.
            if (currentMonth == 1) {
                selectMonth = "12"
                selectYear = (currentYear - 1).toString()
            } else {
                selectYear = currentYear.toString()
                selectMonth = (currentMonth - 1).toString()
            }
        }
        tvYear.text = "$selectYear" + "年"
        initMonth()
    }

    // Fills the month strip with "1" to "12", so list position p always means month p+1; a tap
    // stores that month, moves the highlight and reloads.
    private fun initMonth() {
        val data = mutableListOf<String>()
        for (i in 1..12) {
            data.add(i.toString())
        }
        monthAdapter!!.setNewData(data)
        monthAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                selectMonth = (position + 1).toString()
                monthAdapter!!.setSelect(position)
                monthAdapter!!.notifyDataSetChanged()
                getAssessInfo()
            }
        })
        // Highlights the month chosen in initView, so selectMonth must already hold a number here.
        monthAdapter!!.setSelect(selectMonth.toInt() - 1)
        monthAdapter!!.notifyDataSetChanged()
    }

    override fun initData() {
        getAssessInfo()
    }

    // Posts the first day of the selected month and rebuilds the screen from the reply; the
    // loading dialog comes from the callback base class.
    fun getAssessInfo() {
        val params = JsonObject()
        val mYear = selectYear
        val mMonth = selectMonth
        params.addProperty("month", "$mYear-$mMonth-01")
        NetUtils.getInstance().requestPostNetWithURL(this,
            Constant.REQUEST_OA_SCORE + "/getAssessInfo",
            params,
            object :
                FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<UserEvaluationBean>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<UserEvaluationBean>>) {
                    super.onSuccess(response)
                    // The list is emptied before the success check, so a failed reply leaves an
                    // empty list and the adapter's empty view shows.
                    mDataList.clear()
                    if (response.body().isSuccess(
                            true,
                            supportFragmentManager
                        )
                    ) {
                        rvEvaluation.scrollToPosition(0)
                        // Tells the adapter whether rows may be edited and registers this activity
                        // for its calc and skipViewSheet callbacks.
                        setAdapterCallBack(response.body().response.body.isCanScore)
                        if (response.body().response.body.isCanScore) {
                            // The submit icon shows only when scoring is allowed, the first entry
                            // has no assessDetailId yet and that entry is still assessable; every
                            // other case hides it.
                            if (response.body().response.body.assessEmployeeInfoList[0].assessDetailId.isEmpty()) {
                                if (response.body().response.body.assessEmployeeInfoList[0].isCanAssessable) {
                                    iv_right.visibility = View.VISIBLE
                                } else {
                                    iv_right.visibility = View.GONE
                                }
                            } else {
                                iv_right.visibility = View.GONE
                            }
                        } else {
                            iv_right.visibility = View.GONE
                        }
                        tvTotal.text = response.body().response.body.scorePool
                        // totalScore is parsed from the text just set, so scorePool must be a
                        // numeric string or this throws.
                        totalScore = tvTotal.text.toString().toDouble()
                        // This server-based remainder is shown only briefly: calcLeaveScore at the
                        // end of this block overwrites it with the pool minus the list's scores.
                        tvLeaveTotal.text =
                            (response.body().response.body.scorePool.toDouble() - response.body().response.body.scorePoolUsed.toDouble()).toString()
                        alreadyScore = response.body().response.body.scorePoolUsed.toDouble()
                        userCount = response.body().response.body.assessedEmployeeList.size
                        if (response.body().response.body.assessEmployeeInfoList.size > 0) {
                            mDataList.addAll(response.body().response.body.assessEmployeeInfoList)
                        }
                        // Unscored entries default to 100 performance and 40 administrative
                        // points, so an employee nobody has scored yet still uses 100 from the
                        // pool. For example, pool 500 with three unscored entries leaves 200.
                        for (bean in mDataList) {
                            if (bean.score == null) {
                                bean.score = "100"
                            }
                            if (bean.administrationScore == null) {
                                bean.administrationScore = "40"
                            }
                        }
                        userEvaluationDetailsAdapter?.notifyDataSetChanged()
                        calcLeaveScore()
                    } else {
                        // On a failed reply the totals read 0 on screen, but totalScore,
                        // alreadyScore and userCount keep their previous values.
                        iv_right.visibility = View.GONE
                        tvTotal.text = "0"
                        tvLeaveTotal.text = "0"
                        userEvaluationDetailsAdapter?.notifyDataSetChanged()
                    }
                }

                override fun onError(response: Response<BaseResponseBean<UserEvaluationBean>>) {
                    super.onError(response)
                    iv_right.visibility = View.GONE
                    loadError(response.exception, "getAssessInfo")
                }

                // Runs after both success and error, so the pull-to-refresh spinner always stops.
                override fun onFinish() {
                    super.onFinish()
                    mSmart.finishRefresh()
                }
            })
    }

    private fun setAdapterCallBack(canScore: Boolean) {
        userEvaluationDetailsAdapter.setCallBack(this, canScore)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Going back a year has no lower limit and keeps the selected month.
            R.id.ivLastYear -> {
                selectYear = (selectYear.toInt() - 1).toString()
                tvYear.text = "$selectYear" + "年"
                getAssessInfo()
            }
            R.id.ivNextYear -> {
                // Moving forward stops once the selected year is the current year.
                if (selectYear.toInt() == DateUtils.getIntances().getYear(DateUtils.getNowDate())) {
                    showToast("明年还没有数据，不要点啦！！", false)
                } else {
                    selectYear = (selectYear.toInt() + 1).toString()
                    tvYear.text = "$selectYear" + "年"
                    getAssessInfo()
                }
            }
            R.id.iv_right -> {

                // The check reads the displayed remainder, which calcLeaveScore keeps up to date;
                // a negative remainder blocks submission.
                if (tvLeaveTotal.text.toString().toDouble() < 0) {
                    showToast("剩余分数不能小于0，请修改评分", false)
                    return
                }
                val stringBuffer = StringBuffer()
                // A positive remainder only adds a warning to the confirmation text and does not
                // block submission.
                if (tvLeaveTotal.text.toString().toDouble() > 0) {
                    stringBuffer.append("您还有剩余分数未打，")
                }
                // Any score under 60 adds a second warning; when both apply they are joined with
                // "且" before the final question.
                var allAtLeast60 = true
                for (bean in userEvaluationDetailsAdapter.data) {
                    if (bean.score.toDouble() < 60) {
                        allAtLeast60 = false
                    }
                }
                if (!allAtLeast60) {
                    if (stringBuffer.isNotEmpty()) stringBuffer.append("且")
                    stringBuffer.append("您的打分中有低于60分的情况，")
                }
                // The batch request is sent only when the user confirms this dialog.
                DialogUtils.getDialogWithMyConfirmCallBack(
                    stringBuffer.append("确定要提交评分吗？").toString(),
                    object : FreeUI_CommonCallback {
                        override fun onSuccess() {
                            requestAssessBatch()
                        }
                    }).show(supportFragmentManager, "add_report")

            }

        }
    }

    // Sends every row the adapter holds, including the default scores filled in by getAssessInfo,
    // in a single request, tagged with the logged-in employee's id as assessor.
    private fun requestAssessBatch() {
        val params = JsonObject()
        val mYear = selectYear
        val mMonth = selectMonth
        params.addProperty("month", "$mYear-$mMonth-01")
        params.addProperty("assessorId", Constant.USERINFOBEAN2.employeeInfo.empId)
        val parser = JsonParser()
        val gson = Gson()
        // Gson turns the list into a JSON string, and the parser turns that string into a
        // JsonElement so it can be added as an array to params.
        val parsedJson = parser.parse(gson.toJson(userEvaluationDetailsAdapter.data))
        params.add("assessDetails", parsedJson.asJsonArray)
        NetUtils.getInstance().requestPostNetWithURL(
            this,
            Constant.REQUEST_OA_SCORE + "/assessBatch",
            params,
            object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<*>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<*>>) {
                    super.onSuccess(response)
                    // A successful submit reloads the month so the icon visibility and totals
                    // match the server.
                    if (response.body().isSuccess(true, supportFragmentManager)) {
                        showToast("评分成功", true)
                        getAssessInfo()
                    }
                }

                override fun onError(response: Response<BaseResponseBean<*>>) {
                    super.onError(response)
                    loadError(response.exception, "assessBatch")
                }
            }

        )
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        getAssessInfo()
    }

    // Called by the adapter after a row's score changes.
    override fun calc() {
        calcLeaveScore()
    }

    // Subtracts each row's score from the pool with NumberUtils.sub, and every score must parse as
    // a number. For example, pool 300 and scores 100, 95.5 and 110 give -5.5, which then blocks
    // submission.
    private fun calcLeaveScore() {
        var leaveScore = totalScore
        userEvaluationDetailsAdapter.data.forEach {
            leaveScore = NumberUtils.sub(leaveScore,it.score.toDouble())
        }
        tvLeaveTotal.text = leaveScore.toString()
    }

    // Opens the employee's sheet list for the selected month, passing a date made of year and
    // month only (for example "-3" with no day), together with the given result and the employee's
    // id and name.
    override fun skipViewSheet(empId: String, empName: String, result: String) {
        val intent = Intent(this, EmployeeSheetListActivity::class.java)
        val bundle = Bundle()
        bundle.putString("date", "$selectYear-$selectMonth")
        bundle.putString("result", result)
        bundle.putString("empId", empId)
        bundle.putString("empName", empName)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    // Builds a dialog for one employee with a decimal performance score limited by
    // PointLengthFilter and an integer administrative score, each with minus and plus buttons.
    private fun showEvaluate(empId: String) {
        evaluateDialog = FreeUI_GeneralFragmentDialog()
        val dialogView =
            LayoutInflater.from(App.app).inflate(R.layout.dialog_month_report_evaluate, null)
        val ivClose = dialogView.findViewById<ImageView>(R.id.ivClose)
        val tvConfirm = dialogView.findViewById<TextView>(R.id.tvConfirm)
        val btnScoreDecrease = dialogView.findViewById<Button>(R.id.btnScoreDecrease)
        val tvScore = dialogView.findViewById<EditText>(R.id.tvScore)
        val btnScorePlus = dialogView.findViewById<Button>(R.id.btnScorePlus)
        tvScore.filters = arrayOf<InputFilter>(PointLengthFilter())
        val btnAdminScoreDecrease = dialogView.findViewById<Button>(R.id.btnAdminScoreDecrease)
        val tvAdminScore = dialogView.findViewById<EditText>(R.id.tvAdminScore)
        val btnAdminScorePlus = dialogView.findViewById<Button>(R.id.btnAdminScorePlus)
        // Steps the performance score down by 1, and refuses only when the field holds exactly 0.
        btnScoreDecrease.setOnClickListener {
            if (tvScore.text.isNotEmpty()) {
                val currentScore = tvScore.text.toString().toFloat()
                if (currentScore == 0f) {
                    showToast("不能打负分啊！", false)
                } else {
                    tvScore.setText((currentScore - 1).toString())
                }
            }
        }
        // The increased value is checked before it is shown: 119 goes to 120, but 119.5 would
        // reach 120.5 and is refused.
        btnScorePlus.setOnClickListener {
            if (tvScore.text.isNotEmpty()) {
                val currentScore = tvScore.text.toString().toFloat() + 1
                if (currentScore > 120) {
                    showToast("绩效分最高只能打120分哦！", false)
                } else {
                    tvScore.setText((currentScore).toString())
                }
            }
        }
        // The administrative score is parsed as an integer, and its buttons keep it within 0 to
        // 40.
        btnAdminScoreDecrease.setOnClickListener {
            if (tvAdminScore.text.isNotEmpty()) {
                val currentScore = tvAdminScore.text.toString().toInt()
                if (currentScore == 0) {
                    showToast("不能打负分啊！", false)
                } else {
                    tvAdminScore.setText((currentScore - 1).toString())
                }
            }
        }
        btnAdminScorePlus.setOnClickListener {
            if (tvAdminScore.text.isNotEmpty()) {
                val currentScore = tvAdminScore.text.toString().toInt()
                if (currentScore == 40) {
                    showToast("行政分最高只能打40分哦！", false)
                } else {
                    tvAdminScore.setText((currentScore + 1).toString())
                }
            }
        }
        ivClose.setOnClickListener {
            evaluateDialog!!.dismiss()
        }
        // Typed values can skip the stepper limits, so confirm checks both fields for empty first
        // and then checks the upper limits of 120 and 40.
        tvConfirm.setOnClickListener {
            val score =
                if (tvScore.text.toString()
                        .isEmpty()
                ) "" else tvScore.text.toString()
            val adminScore =
                if (tvAdminScore.text.toString()
                        .isEmpty()
                ) "" else tvAdminScore.text.toString()
            if (score.isEmpty()) {
                showToast("绩效分不能为空", false)
                return@setOnClickListener
            }
            if (score.toFloat() > 120) {
                showToast("绩效分最高只能打120分哦！", false)
                return@setOnClickListener
            }
            if (adminScore.isEmpty()) {
                showToast("行政分不能为空", false)
                return@setOnClickListener
            }
            if (adminScore.toInt() > 40) {
                showToast("行政分最高只能打40分哦！", false)
                return@setOnClickListener
            }
            evaluateAction(empId, score, adminScore)
        }
        evaluateDialog!!.setLayout(dialogView)
        evaluateDialog!!.show(supportFragmentManager, "evaluateDialog")
    }

    // Posts one employee's performance and administrative scores for the selected month to assess.
    private fun evaluateAction(empId: String, score: String, adminScore: String) {
        val params = JsonObject()
        val mYear = selectYear
        val mMonth = selectMonth
        params.addProperty("month", "$mYear-$mMonth-01")
        params.addProperty("empId", empId)
        params.addProperty("score", score)
        params.addProperty("administrationScore", adminScore)
        NetUtils.getInstance().requestPostNetWithURL(
            this,
            Constant.REQUEST_OA_SCORE + "/assess",
            params,
            object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<*>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<*>>) {
                    super.onSuccess(response)
                    if (response.body().isSuccess(true, supportFragmentManager)) {
                        if (evaluateDialog != null) {
                            evaluateDialog!!.dismiss()
                        }
                        // The summary uses figures from the last getAssessInfo: remaining pool is
                        // totalScore minus alreadyScore minus this score, and remaining people are
                        // list size minus userCount minus one. For example, pool 1000, used 400
                        // and score 90 give 510; with 10 listed and 4 assessed, 5 remain,
                        // averaging 102.0.
                        DialogUtils.getDialogWithMyConfirmCallBackAndNoClose(
                            StringBuffer().append("评价成功，结果为绩效分：").append(score)
                                .append("，行政分：").append(adminScore).append("。当前剩余可评绩效分为：")
                                .append(totalScore - alreadyScore - score.toDouble())
                                .append("，当前剩余未评人数为：")
                                .append(mDataList.size - userCount - 1)
                                .append("，当前未评人均分数为：")
                                .append(
                                    java.lang.String.format(
                                        "%.1f",
                                        (totalScore - alreadyScore - score.toDouble()) / (mDataList.size - userCount - 1)
                                    )
                                ).append("。").toString(),
                            "我知道了",
                            object : FreeUI_CommonCallback {
                                // This tips dialog stays open until "我知道了" is tapped, and only
                                // then does the month reload.
                                override fun onSuccess() {
                                    getAssessInfo()
                                }
                            }).show(supportFragmentManager,"tips")

                    }
                }

                // Failures are passed to loadError tagged "assess"; the scoring dialog stays open.
                override fun onError(response: Response<BaseResponseBean<*>>) {
                    super.onError(response)
                    loadError(response.exception, "assess")
                }
            }
        )
    }
}
