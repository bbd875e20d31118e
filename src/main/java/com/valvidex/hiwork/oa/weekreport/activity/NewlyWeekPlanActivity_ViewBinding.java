/*
 * Connects NewlyWeekPlanActivity's view fields to the views of a layout, routes clicks to its
 * onViewClicked, and undoes both on unbind. The constructor looks up each view by id and fails
 * with the given description if one is absent or of the wrong type. For the seven clickable views
 * it keeps a reference, so their listeners can be removed later. unbind may run only once: it
 * clears the target, nulls every field, detaches the listeners and lets the base class release its
 * own bindings last.
 */
package com.valvidex.hiwork.oa.weekreport.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.widget.ClearEditText;

public class NewlyWeekPlanActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity being bound; unbind sets it to null, which also marks the binding as cleared.
     */
    private NewlyWeekPlanActivity target;

    /**
     * Clickable views kept only so unbind can detach their listeners; each holds one of the seven
     * views given a listener in the constructor.
     */
    private View view2131296623;
    private View view2131296621;
    private View view2131296631;
    private View view2131296639;
    private View view2131296657;
    private View view2131296606;
    private View view2131296858;

    /**
     * Binds against the activity window's decor view, so every id is searched in the whole window.
     */
    public NewlyWeekPlanActivity_ViewBinding(NewlyWeekPlanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewlyWeekPlanActivity_ViewBinding(final NewlyWeekPlanActivity target, View source) {
        // The base binding runs first, then this class binds the plan form's own views.
        super(target, source);

        this.target = target;

        target.tvTask = Utils.findRequiredViewAsType(source, R.id.tvTask, "field 'tvTask'", TextView.class);
        target.ivTask = Utils.findRequiredViewAsType(source, R.id.ivTask, "field 'ivTask'", ImageView.class);
        // findRequiredView fetches the frame once and castView checks its type, so one object both
        // fills the field and receives the listener.
        View view = Utils.findRequiredView(source, R.id.flTask, "field 'flTask' and method 'onViewClicked'");
        target.flTask = Utils.castView(view, R.id.flTask, "field 'flTask'", FrameLayout.class);
        view2131296623 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession; each one
        // forwards the clicked view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llTask = Utils.findRequiredViewAsType(source, R.id.llTask, "field 'llTask'", LinearLayout.class);
        target.tvScene = Utils.findRequiredViewAsType(source, R.id.tvScene, "field 'tvScene'", TextView.class);
        target.ivScene = Utils.findRequiredViewAsType(source, R.id.ivScene, "field 'ivScene'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.flScene, "field 'flScene' and method 'onViewClicked'");
        target.flScene = Utils.castView(view, R.id.flScene, "field 'flScene'", FrameLayout.class);
        view2131296621 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llScene = Utils.findRequiredViewAsType(source, R.id.llScene, "field 'llScene'", LinearLayout.class);
        target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tvCustomer, "field 'tvCustomer'", TextView.class);
        target.tvOpportunity = Utils.findRequiredViewAsType(source, R.id.tvOpportunity, "field 'tvOpportunity'", TextView.class);
        target.ivCustomer = Utils.findRequiredViewAsType(source, R.id.ivCustomer, "field 'ivCustomer'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.flCustomer, "field 'flCustomer' and method 'onViewClicked'");
        target.flCustomer = Utils.castView(view, R.id.flCustomer, "field 'flCustomer'", FrameLayout.class);
        view2131296631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.flOpportunity, "field 'flOpportunity' and method 'onViewClicked'");
        target.flOpportunity = Utils.castView(view, R.id.flOpportunity, "field 'flOpportunity'", FrameLayout.class);
        view2131296639 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llSale = Utils.findRequiredViewAsType(source, R.id.llSale, "field 'llSale'", LinearLayout.class);
        target.tvProjCode = Utils.findRequiredViewAsType(source, R.id.tv_proj_code, "field 'tvProjCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fly_proj_code, "field 'flyProjCode' and method 'onViewClicked'");
        target.flyProjCode = Utils.castView(view, R.id.fly_proj_code, "field 'flyProjCode'", FrameLayout.class);
        view2131296657 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        target.ivCity = Utils.findRequiredViewAsType(source, R.id.ivCity, "field 'ivCity'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.flCity, "field 'flCity' and method 'onViewClicked'");
        target.flCity = Utils.castView(view, R.id.flCity, "field 'flCity'", FrameLayout.class);
        view2131296606 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.describeExt = Utils.findRequiredViewAsType(source, R.id.describeExt, "field 'describeExt'", ClearEditText.class);
        target.etTime = Utils.findRequiredViewAsType(source, R.id.etTime, "field 'etTime'", ClearEditText.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
        // The title-bar button has no field in the activity; it is looked up only to attach the
        // submit click, and kept in view2131296858 for unbind.
        view = Utils.findRequiredView(source, R.id.rlytCommonTitleRight, "method 'onViewClicked'");
        view2131296858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewlyWeekPlanActivity target = this.target;
        // A second call finds target already null and throws, so unbinding happens once only.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references after unbinding.
        target.tvTask = null;
        target.ivTask = null;
        target.flTask = null;
        target.llTask = null;
        target.tvScene = null;
        target.ivScene = null;
        target.flScene = null;
        target.llScene = null;
        target.tvCustomer = null;
        target.tvOpportunity = null;
        target.ivCustomer = null;
        target.flCustomer = null;
        target.flOpportunity = null;
        target.llSale = null;
        target.tvProjCode = null;
        target.flyProjCode = null;
        target.tvCity = null;
        target.ivCity = null;
        target.flCity = null;
        target.describeExt = null;
        target.etTime = null;
        target.llMain = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // back into the activity.
        view2131296623.setOnClickListener(null);
        view2131296623 = null;
        view2131296621.setOnClickListener(null);
        view2131296621 = null;
        view2131296631.setOnClickListener(null);
        view2131296631 = null;
        view2131296639.setOnClickListener(null);
        view2131296639 = null;
        view2131296657.setOnClickListener(null);
        view2131296657 = null;
        view2131296606.setOnClickListener(null);
        view2131296606 = null;
        view2131296858.setOnClickListener(null);
        view2131296858 = null;

        // Base bindings are released last, the reverse of the constructor, where super ran first.
        super.unbind();
    }
}
