package com.valvidex.hiwork.oa.score.adapter;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Label of an evaluation pie slice. The pie chart uses percent values, so the value handed in is
 * the slice's share of the total (0..100); it is shown with one decimal and a percent sign, e.g.
 * 33.333 gives "33.3%".
 */
public class EvaluatePercentFormatter extends ValueFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("0.0");

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + "%";
    }
}
