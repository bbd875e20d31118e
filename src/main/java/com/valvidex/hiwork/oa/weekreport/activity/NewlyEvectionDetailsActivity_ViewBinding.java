/*
 * Wires NewlyEvectionDetailsActivity's views. The constructor fills the activity's three text-view
 * fields and its ClearEditText field, then gives each of three clickable views a debouncing
 * listener that forwards to onViewClicked. It keeps those three views so that unbind can detach
 * their listeners, null the activity's fields and then call the superclass unbind.
 */
package com.valvidex.hiwork.oa.weekreport.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.widget.ClearEditText;

public class NewlyEvectionDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private NewlyEvectionDetailsActivity target;
    private View viewGoTime;
    private View viewBackTime;
    private View viewDestination;

    /**
     * Binds against the window's decor view, so every id is searched across the whole activity
     * layout.
     */
    public NewlyEvectionDetailsActivity_ViewBinding(NewlyEvectionDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewlyEvectionDetailsActivity_ViewBinding(NewlyEvectionDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if its id is absent or the view has the wrong type. The quoted text
        // names the field in that error.
        target.mTvGoTime = Utils.findRequiredViewAsType(source, R.id.tv_go_time, "field 'mTvGoTime'", TextView.class);
        target.mTvBackTime = Utils.findRequiredViewAsType(source, R.id.tv_back_time, "field 'mTvBackTime'", TextView.class);
        target.mTvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'mTvDestination'", TextView.class);
        // The cause field is bound as a ClearEditText, so the layout view with this id must be of
        // that type.
        target.mCedtCause = Utils.findRequiredViewAsType(source, R.id.cedt_cause, "field 'mCedtCause'", ClearEditText.class);
        View view;
        // The local variable is reused for each clickable view. The fields keep the references for
        // unbind, and DebouncingOnClickListener suppresses rapid repeated clicks.
        view = Utils.findRequiredView(source, R.id.fly_go_time, "method 'onViewClicked'");
        viewGoTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fly_back_time, "method 'onViewClicked'");
        viewBackTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fly_destination, "method 'onViewClicked'");
        viewDestination = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewlyEvectionDetailsActivity target = this.target;
        // target is nulled on the first call, so a repeated unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTvGoTime = null;
        target.mTvBackTime = null;
        target.mTvDestination = null;
        target.mCedtCause = null;

        // Removing the listeners means the views no longer hold anonymous classes that reference
        // the activity.
        viewGoTime.setOnClickListener(null);
        viewGoTime = null;
        viewBackTime.setOnClickListener(null);
        viewBackTime = null;
        viewDestination.setOnClickListener(null);
        viewDestination = null;

        // The superclass bindings are released only after this class's own bindings have been
        // cleared.
        super.unbind();
    }

}
