/*
 * Declares the progress bar and two text views of the item_bar_report layout together with one
 * bindable score entry, and gives static helpers that inflate or bind that layout. A subclass
 * passes the views into the protected constructor and implements setBarReportBean;
 * getBarReportBean returns what was last stored. Overloads without a component argument forward
 * DataBindingUtil's default component to the ones that take one.
 */
package com.valvidex.hiwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.oa.score.bean.ScoreBean;

public abstract class ItemBarReportBinding extends ViewDataBinding {

    /**
     * Score entry for this row; null until setBarReportBean is called.
     */
    @Bindable
    protected ScoreBean.WrmodelBean mBarReportBean;
    @NonNull
    public final ProgressBar pbScore;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvScore;

    public abstract void setBarReportBean(@Nullable ScoreBean.WrmodelBean BarReportBean);

    public ScoreBean.WrmodelBean getBarReportBean() {
        return mBarReportBean;
    }

    /**
     * _localFieldCount is passed to the base class as the number of observable fields the subclass
     * tracks; the three views are stored as given.
     */
    protected ItemBarReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar pbScore
        , TextView tvName
        , TextView tvScore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pbScore = pbScore;
        this.tvName = tvName;
        this.tvScore = tvScore;
    }
    /**
     * root may supply layout parameters; the row is added to it only when attachToRoot is true.
     */
    public static ItemBarReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBarReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemBarReportBinding>inflateInternal(inflater, R.layout.item_bar_report, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBarReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBarReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the row is returned detached.
        return ViewDataBinding.<ItemBarReportBinding>inflateInternal(inflater, R.layout.item_bar_report, null, false, bindingComponent);
    }
    @NonNull
    public static ItemBarReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBarReportBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an inflated item_bar_report layout; the result is cast to this
        // type.
        return (ItemBarReportBinding) bind(bindingComponent, view, R.layout.item_bar_report);
    }
}
