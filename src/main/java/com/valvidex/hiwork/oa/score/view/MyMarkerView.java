package com.valvidex.hiwork.oa.score.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.valvidex.hiwork.R;

import java.text.DecimalFormat;

/**
 * 折线图选中点的提示
 * <p>
 * Shows the selected point's value (at most two decimals, e.g. "86.5") in the TextView
 * R.id.tvMarkerContent of the given layout, centred above the point.
 */
public class MyMarkerView extends MarkerView {

    private final TextView mTvContent;
    private final DecimalFormat mFormat = new DecimalFormat("0.##");

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mTvContent = findViewById(R.id.tvMarkerContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (mTvContent != null && e != null) {
            mTvContent.setText(mFormat.format(e.getY()));
        }
        // The base class measures the view again, so the new text's width is used.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight() - 10f);
    }
}
