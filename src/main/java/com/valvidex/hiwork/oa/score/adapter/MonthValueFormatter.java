package com.valvidex.hiwork.oa.score.adapter;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.valvidex.hiwork.oa.score.bean.ScoreBean;

import java.util.List;

/**
 * Turns a chart x value into the month of the score at that position in xValues (the line chart
 * of AllScoreLineChartActivity puts each score at its list index).
 */
public class MonthValueFormatter extends ValueFormatter {
    private final List<ScoreBean.WrmodelBean> xValues;

    public MonthValueFormatter(List<ScoreBean.WrmodelBean> xValues) {
        this.xValues = xValues;
    }

    @Override
    public String getFormattedValue(float value) {
        // The cast truncates, so 2.7 reads index 2; indexes past either end give an empty label.
        int index = (int) value;
        if (xValues == null || index < 0 || index > xValues.size() - 1) {
            return "";
        }
        return xValues.get(index).getMonth();
    }
}
