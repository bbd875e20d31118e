/*
 * Computes where the value labels sit along the x-axis of a horizontal bar chart, using a label
 * count fixed when the renderer is built. computeAxisValues picks a rounded step from the value
 * range. When forced labels are enabled, it instead spaces exactly that many labels evenly from
 * min to max. It writes the results into the axis's entries, entry count, decimal count and, when
 * centering is on, centered entries, then recomputes label sizes. A zero count, or a range that is
 * zero, negative or infinite, clears the entries instead.
 */
package com.valvidex.hiwork.oa.score.view;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRendererHorizontalBarChart;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 横向
 */
public class CustomXAxisRendererHorizontalBarChart extends XAxisRendererHorizontalBarChart {

    /**
     * Number of labels to aim for; the step is derived from this value, not from the axis
     * settings.
     */
    private int mLabelCount;

    public CustomXAxisRendererHorizontalBarChart(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, BarChart chart, int labelCount) {
        super(viewPortHandler, xAxis, trans, chart);
        this.mLabelCount = labelCount;
    }

    @Override
    protected void computeAxisValues(float min, float max) {

        // Local copy, because the non-forced branch replaces it with the real number of entries so
        // the centering loop covers them all.
        int labelCount = this.mLabelCount;
        double range = Math.abs(max - min);
        if(labelCount != 0 && !(range <= 0.0D) && !Double.isInfinite(range)) {
            double rawInterval = range / (double) labelCount;
            // Example: min 0, max 100 and count 5 give a raw step of 20, which rounds to 20.
            double interval = (double)Utils.roundToNextSignificant(rawInterval);
            // A step finer than the axis granularity is raised to that granularity.
            if(mAxis.isGranularityEnabled() && interval < (double) this.mAxis.getGranularity()) {
                interval = (double) this.mAxis.getGranularity();
            }

            // Example: a step of 70 has magnitude 10 (log10 70 is about 1.85, truncated to 1); 70
            // / 10 = 7 is over 5, so the step becomes 100.
            double intervalMagnitude = (double)Utils.roundToNextSignificant(Math.pow(10.0D, (double)((int)Math.log10(interval))));
            if((int)(interval / intervalMagnitude) > 5) {
                interval = Math.floor(intervalMagnitude * 10.0D);
            }


            int n = 0;

            // With centering, the counter starts at one and the first value moves back one step,
            // which adds entries at both ends.
            boolean centeringEnabled = this.mAxis.isCenterAxisLabelsEnabled();
            if(centeringEnabled) {
                n = 1;
            }

            double v;

            if(mAxis.isForceLabelsEnabled()) {
                // Forced labels ignore the rounded step: a range of 100 with 5 labels gives 25,
                // and the entries become 0, 25, 50, 75, 100 starting from min.
                interval = (float)range / (float)(labelCount - 1);
                this.mAxis.mEntryCount = labelCount;
                if(this.mAxis.mEntries.length < labelCount) {
                    this.mAxis.mEntries = new float[labelCount];
                }

                float value = min;

                for(int i = 0; i < labelCount; ++i) {
                    mAxis.mEntries[i] = value;
                    value = (float)(value + interval);
                }
            }else {
                // First and last are the multiples of the step that lie inside the range. Example:
                // 0 to 100 with step 20 gives 0 and 100, so six entries.
                double first = interval == 0.0D?0.0D: Math.ceil((double) min / interval) * interval;

                if(centeringEnabled) {
                    // Centered example: first becomes -20, and the loop counts seven values from
                    // -20 to 100. Adding the initial one gives eight entries, -20 through 120.
                    first -= interval;
                }

                // nextUp nudges last slightly upward so floating-point error does not drop the
                // final value from the counting loop.
                double last = interval == 0.0D?0.0D: Utils.nextUp(Math.floor((double) max / interval) * interval);
                if(interval != 0.0D) {
                    for(v = first; v <= last; v += interval) {
                        ++n;
                    }
                }

                this.mAxis.mEntryCount = n;
                if(this.mAxis.mEntries.length  < n) {
                    this.mAxis.mEntries = new float[n];
                }

                v = first;
                for(int i = 0; i < n; ++i) {
                    // Negative zero compares equal to zero, so this stores positive zero and
                    // avoids a "-0" label.
                    if(v == 0.0D) {
                        v = 0.0D;
                    }

                    this.mAxis.mEntries[i] = (float)v;
                    v += interval;
                }
                labelCount = n;
            }

            // Example: a step of 0.25 gives ceil(0.60) = 1 decimal; steps of 1 or more show none.
            if(interval < 1.0D) {
                this.mAxis.mDecimals = (int)Math.ceil(-Math.log10(interval));
            } else {
                this.mAxis.mDecimals = 0;
            }

            if(centeringEnabled) {
                if(this.mAxis.mCenteredEntries.length < labelCount) {
                    this.mAxis.mCenteredEntries = new float[labelCount];
                }

                // Centered entries sit half a step after each entry, between neighbouring entries.
                float offset = (float)interval / 2.0F;

                for(int i = 0; i < labelCount; ++i) {
                    this.mAxis.mCenteredEntries[i] = this.mAxis.mEntries[i] + offset;
                }
            }

            // Label sizes are measured again from the new entries.
            this.computeSize();
        } else {
            // Fresh empty arrays replace the old ones rather than only zeroing the count.
            this.mAxis.mEntries = new float[0];
            this.mAxis.mCenteredEntries = new float[0];
            this.mAxis.mEntryCount = 0;
        }
    }

}
