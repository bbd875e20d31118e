package com.valvidex.hiwork.oa.score.adapter;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Label of a score value on a chart (a point of the monthly score line, a radar axis value, a
 * count on the review report line). At most two decimals are kept and trailing zeros dropped, so
 * 86.0 gives "86", 86.5 gives "86.5" and 86.333 gives "86.33".
 */
public class ScoreDateFormatter extends ValueFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("0.##");

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }
}
