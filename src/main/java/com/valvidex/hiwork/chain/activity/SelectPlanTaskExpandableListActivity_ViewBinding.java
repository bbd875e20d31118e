/*
 * Binds the select-plan-task screen's views to the activity's fields and wires the tv_right click
 * to onViewClicked through a DebouncingOnClickListener. unbind undoes this in reverse: it clears
 * the fields and the listener, then lets the base binding finish.
 */
package com.valvidex.hiwork.chain.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectPlanTaskExpandableListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SelectPlanTaskExpandableListActivity target;
    private View viewOnViewClicked;

    /**
     * With no root view given, lookups search the window's decor view, which covers the whole
     * activity layout.
     */
    public SelectPlanTaskExpandableListActivity_ViewBinding(SelectPlanTaskExpandableListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectPlanTaskExpandableListActivity_ViewBinding(final SelectPlanTaskExpandableListActivity target, View source) {
        // The base class binds its own views before this class binds the screen's views.
        super(target, source);

        this.target = target;

        target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", ClearEditText.class);
        target.mSearchRight = Utils.findRequiredViewAsType(source, R.id.search_right, "field 'mSearchRight'", ImageButton.class);
        target.mRcySelectPlanTask = Utils.findRequiredViewAsType(source, R.id.rcy_select_plan_task, "field 'mRcySelectPlanTask'", RecyclerView.class);
        target.mSmart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mSmart'", SmartRefreshLayout.class);
        // The clicked view is kept in a field so unbind can detach its listener later.
        viewOnViewClicked = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        viewOnViewClicked.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SelectPlanTaskExpandableListActivity target = this.target;
        // target is nulled on the first unbind, so a second call fails here instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtSearch = null;
        target.mSearchRight = null;
        target.mRcySelectPlanTask = null;
        target.mSmart = null;

        viewOnViewClicked.setOnClickListener(null);
        viewOnViewClicked = null;

        // The base unbind runs last, after this class has released its own references.
        super.unbind();
    }
}
