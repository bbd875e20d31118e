/*
 * Wires NewlyEvectionActivity's views. The constructor fills the activity's two text-view fields,
 * then gives each of three clickable views a debouncing listener that forwards to onViewClicked.
 * It keeps those three views so that unbind can detach their listeners, clear the activity's
 * fields and finally call the superclass unbind.
 */
package com.valvidex.hiwork.oa.weekreport.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;

public class NewlyEvectionActivity_ViewBinding extends BaseActivity_ViewBinding {
    private NewlyEvectionActivity target;
    private View viewCommit;
    private View viewTime;
    private View viewProjCode;

    /**
     * Binds against the window's decor view, so lookups search the activity's whole view
     * hierarchy.
     */
    public NewlyEvectionActivity_ViewBinding(NewlyEvectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewlyEvectionActivity_ViewBinding(NewlyEvectionActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvProjCode = Utils.findRequiredViewAsType(source, R.id.tv_proj_code, "field 'mTvProjCode'", TextView.class);
        View view;
        // The local variable is reused for each clickable view. The fields keep every reference so
        // that unbind can remove each listener.
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
        viewCommit = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before handing one on to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fly_time, "method 'onViewClicked'");
        viewTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fly_proj_code, "method 'onViewClicked'");
        viewProjCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewlyEvectionActivity target = this.target;
        // Because target is nulled on the first call, a second unbind fails immediately instead of
        // acting on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTvTime = null;
        target.mTvProjCode = null;

        // The listeners are removed so the views no longer hold anonymous classes that reference
        // the activity.
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewTime.setOnClickListener(null);
        viewTime = null;
        viewProjCode.setOnClickListener(null);
        viewProjCode = null;

        // The superclass bindings are released last, after this class's own bindings.
        super.unbind();
    }

}
