/*
 * Maps chart axis values to month labels by indexing the plan list.
 */
package com.valvidex.hiwork.pms.adapter;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.valvidex.hiwork.pms.bean.PersonPlanListBean;

import java.util.List;

public class MonthValueFormatter extends ValueFormatter {
    private List<PersonPlanListBean.PersonPlanBean> xValues;

    public MonthValueFormatter(List<PersonPlanListBean.PersonPlanBean> xValues) {
        this.xValues = xValues;
    }

    @Override
    public String getFormattedValue(float value) {
        // The cast truncates, so 2.7 reads item 2; indexes past the end, or any index on an empty
        // list, get an empty label.
        int mIndex = (int) value;
        if (mIndex < 0 || mIndex > xValues.size() - 1) {
            return "";
        } else {
            return xValues.get(mIndex).getMonth();
        }
    }
}
