/*
 * Runs a countdown for a sale chance. Each tick writes the remaining time, formatted by
 * DateUtils.getTime, into the countdown text view. On finish it shows zeros and marks the activity
 * as timed out. It shows the close button only when the logged-in employee created the chance.
 */
package com.valvidex.hiwork.saleTriangle.activity

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceDetailsBean
import com.valvidex.hiwork.utils.DateUtils

import kotlin.jvm.internal.Ref

class SaleChanceCountDownTimer(
    private val activity: SaleChanceDetailsActivity,
    private val dataOne: SaleChanceDetailsBean.DataOneBean,
    private val finishData: Ref.LongRef,
    private val todayTime: Ref.LongRef,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        //间隔时间结束的回调
        activity.findViewById<TextView>(R.id.tv_count_down_time).text =
            DateUtils.getTime(millisUntilFinished)
    }

    override fun onFinish() {
        activity.findViewById<TextView>(R.id.tv_count_down_time).text = "00:00:00"
        // This class never resets timeOut once it is set.
        activity.timeOut = true
        if (Constant.USERINFOBEAN2.employeeInfo.empId.equals(dataOne.createdBy)) {
            activity.findViewById<TextView>(R.id.tv_close).visibility = View.VISIBLE
        }
    }
}
