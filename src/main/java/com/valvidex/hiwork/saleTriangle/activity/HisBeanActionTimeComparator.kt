/*
 * A stateless singleton, so one instance serves every sort of history entries.
 */
package com.valvidex.hiwork.saleTriangle.activity

import com.valvidex.hiwork.saleTriangle.bean.SaleChanceHisBean

import java.util.Comparator

// Orders history entries by action time, newest first
internal object HisBeanActionTimeComparator :
    Comparator<SaleChanceHisBean.OpportunityHisBean.HisBean> {
    override fun compare(
        s1: SaleChanceHisBean.OpportunityHisBean.HisBean,
        s2: SaleChanceHisBean.OpportunityHisBean.HisBean
    ): Int {
        // Comparing s2 to s1 reverses the natural order: with times 5 and 9, the entry at 9 sorts
        // first.
        return s2.actionTime.compareTo(s1.actionTime)
    }
}
