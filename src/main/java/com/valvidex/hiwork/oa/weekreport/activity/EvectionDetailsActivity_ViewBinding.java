/*
 * Connects EvectionDetailsActivity to its layout. The constructor looks up the list, refresh
 * layout, button bar and two text buttons by id and stores them in the activity's fields. It also
 * routes clicks on both buttons to onViewClicked through debouncing listeners. unbind undoes this
 * and may run only once.
 */
package com.valvidex.hiwork.oa.weekreport.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Main: 出差明细列表
 */
public class EvectionDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EvectionDetailsActivity target;

    /**
     * Clicked views, kept so unbind can remove their listeners.
     */
    private View view2131297798;
    private View view2131297704;

    public EvectionDetailsActivity_ViewBinding(EvectionDetailsActivity target) {
        // Uses the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    public EvectionDetailsActivity_ViewBinding(final EvectionDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup fails with an exception naming the field if the id is absent or the
        // view has the wrong type.
        target.mRcyEvectionDetails = Utils.findRequiredViewAsType(source, R.id.rcy_evection_details, "field 'mRcyEvectionDetails'", RecyclerView.class);
        target.mSmart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mSmart'", SmartRefreshLayout.class);
        target.mLytBech = Utils.findRequiredViewAsType(source, R.id.lyt_bech, "field 'mLytBech'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_red, "field 'mTvRed' and method 'onViewClicked'");
        target.mTvRed = Utils.castView(view, R.id.tv_red, "field 'mTvRed'", TextView.class);
        view2131297798 = view;
        // Debouncing drops rapid repeated clicks, so one tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_blue, "field 'mTvBlue' and method 'onViewClicked'");
        target.mTvBlue = Utils.castView(view, R.id.tv_blue, "field 'mTvBlue'", TextView.class);
        view2131297704 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EvectionDetailsActivity target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcyEvectionDetails = null;
        target.mSmart = null;
        target.mLytBech = null;
        target.mTvRed = null;
        target.mTvBlue = null;

        // Listeners are removed so the views no longer refer back to the activity.
        view2131297798.setOnClickListener(null);
        view2131297798 = null;
        view2131297704.setOnClickListener(null);
        view2131297704 = null;

        // The base class clears its own bindings last.
        super.unbind();
    }
}
