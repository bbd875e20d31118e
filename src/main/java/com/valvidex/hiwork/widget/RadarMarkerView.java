package com.valvidex.hiwork.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.valvidex.hiwork.R;

import java.text.DecimalFormat;

/**
 * 雷达图选中值的提示
 * <p>
 * Shows the selected entry's value (at most two decimals, e.g. "3.5") in the TextView
 * R.id.tvRadarMarkerContent of the given layout, centred above the selected point.
 */
public class RadarMarkerView extends MarkerView {

    private final TextView mTvContent;
    private final DecimalFormat mFormat = new DecimalFormat("0.##");

    public RadarMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mTvContent = findViewById(R.id.tvRadarMarkerContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (mTvContent != null && e != null) {
            mTvContent.setText(mFormat.format(e.getY()));
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight() - 10f);
    }
}
