/*
 * Connects the activity's annotated fields and click handler to its views. The constructor looks
 * up each id under a root view, assigns the fields and gives each clickable view a listener that
 * calls target.onClick. The clickable views are kept so that unbind() can detach their listeners,
 * clear every field and release the target. unbind() may run only once per binding.
 */
package com.valvidex.hiwork.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.widget.ClearEditText;

public class NewlyWorkPlanActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind(); null afterwards marks the binding as cleared.
   */
  private NewlyWorkPlanActivity target;

  /**
   * These view references exist only so unbind() can remove their listeners.
   */
  private View ivRightView;
  private View finishView;
  private View startTimeLayView;
  private View endTimeLayView;
  private View workChainLayView;
  private View synergeticLayView;
  private View flyProjectCodeView;

  public NewlyWorkPlanActivity_ViewBinding(NewlyWorkPlanActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public NewlyWorkPlanActivity_ViewBinding(final NewlyWorkPlanActivity target, View source) {
    // super runs first, so the base-class bindings are in place before these.
    super(target, source);

    this.target = target;

    // Required lookups throw IllegalStateException with the given description if the id is missing
    // or the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_right is both a field and a click target, so it is found once and then cast.
    View view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.startTimeTxt = Utils.findRequiredViewAsType(source, R.id.startTime_Txt, "field 'startTimeTxt'", TextView.class);
    target.endTimeTxt = Utils.findRequiredViewAsType(source, R.id.endTime_Txt, "field 'endTimeTxt'", TextView.class);
    target.workChainTxt = Utils.findRequiredViewAsType(source, R.id.workChain_Txt, "field 'workChainTxt'", TextView.class);
    target.contentExt = Utils.findRequiredViewAsType(source, R.id.content_Ext, "field 'contentExt'", ClearEditText.class);
    target.synergeticTxt = Utils.findRequiredViewAsType(source, R.id.synergetic_Txt, "field 'synergeticTxt'", TextView.class);
    target.mTvProjectCode = Utils.findRequiredViewAsType(source, R.id.tv_project_code, "field 'mTvProjectCode'", TextView.class);
    // back_Btn has no field; only the view is kept, for unbind().
    view = Utils.findRequiredView(source, R.id.back_Btn, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.startTime_Lay, "method 'onClick'");
    startTimeLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTime_Lay, "method 'onClick'");
    endTimeLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.workChain_Lay, "method 'onClick'");
    workChainLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.synergetic_Lay, "method 'onClick'");
    synergeticLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fly_project_code, "method 'onClick'");
    flyProjectCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewlyWorkPlanActivity target = this.target;
    // A second call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails the check above.
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.startTimeTxt = null;
    target.endTimeTxt = null;
    target.workChainTxt = null;
    target.contentExt = null;
    target.synergeticTxt = null;
    target.mTvProjectCode = null;

    // Removing the listeners stops the views from reaching the activity through target.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    startTimeLayView.setOnClickListener(null);
    startTimeLayView = null;
    endTimeLayView.setOnClickListener(null);
    endTimeLayView = null;
    workChainLayView.setOnClickListener(null);
    workChainLayView = null;
    synergeticLayView.setOnClickListener(null);
    synergeticLayView = null;
    flyProjectCodeView.setOnClickListener(null);
    flyProjectCodeView = null;

    // The base class releases its own bindings last, after this class's.
    super.unbind();
  }
}
