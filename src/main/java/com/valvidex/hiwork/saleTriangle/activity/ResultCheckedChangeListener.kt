/*
 * Stores the chosen outcome in a shared string reference. It shows the win-number section for a
 * win or the lost section for a loss, hiding the other.
 */
package com.valvidex.hiwork.saleTriangle.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup

import com.valvidex.hiwork.R

import kotlin.jvm.internal.Ref

class ResultCheckedChangeListener(
    private val result: Ref.ObjectRef<String>,
    private val lytWinNum: LinearLayout,
    private val lytLost: LinearLayout
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any other checked id, including -1 when the group is cleared, leaves the result and both
        // sections unchanged.
        when (checkedId) {
            R.id.rbWin -> {
                result.element = "赢"
                lytWinNum.visibility = View.VISIBLE
                lytLost.visibility = View.GONE
            }
            R.id.rbLose -> {
                result.element = "输"
                lytWinNum.visibility = View.GONE
                lytLost.visibility = View.VISIBLE
            }
        }
    }

}
