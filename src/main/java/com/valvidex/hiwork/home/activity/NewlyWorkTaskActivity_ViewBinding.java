/*
 * Connects NewlyWorkTaskActivity's annotated fields and its click handler to the views of its
 * layout, and undoes that on unbind. The constructor looks up each required view by id under the
 * given root, casts it to the field's type and stores it on the activity. Six clickable views also
 * get a listener that forwards to the activity's single onClick, which tells them apart by view
 * id. References to those six views are kept here so unbind can detach their listeners.
 */
package com.valvidex.hiwork.home.activity;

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

public class NewlyWorkTaskActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind, which treats null as a sign that unbind has already run.
   */
  private NewlyWorkTaskActivity target;

  /**
   * Views carrying click listeners, kept so unbind can remove the listeners after the activity
   * fields are cleared.
   */
  private View ivRightView;
  private View startTimeLayView;
  private View endTimeLayView;
  private View executeLayView;
  private View evaluateLayView;
  private View flyPlanView;

  /**
   * Uses the window's decor view as the search root, so every bound id must be somewhere in the
   * activity's window.
   */
  public NewlyWorkTaskActivity_ViewBinding(NewlyWorkTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewlyWorkTaskActivity_ViewBinding(final NewlyWorkTaskActivity target, View source) {
    // The superclass binding gets the same target and root before this class binds its own fields.
    super(target, source);

    this.target = target;

    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has another type, instead of leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleExt = Utils.findRequiredViewAsType(source, R.id.title_Ext, "field 'titleExt'", ClearEditText.class);
    target.startTimeTxt = Utils.findRequiredViewAsType(source, R.id.startTime_Txt, "field 'startTimeTxt'", TextView.class);
    target.endTimeTxt = Utils.findRequiredViewAsType(source, R.id.endTime_Txt, "field 'endTimeTxt'", TextView.class);
    target.workHoursExt = Utils.findRequiredViewAsType(source, R.id.workHours_Ext, "field 'workHoursExt'", ClearEditText.class);
    target.executeTxt = Utils.findRequiredViewAsType(source, R.id.execute_Txt, "field 'executeTxt'", TextView.class);
    target.evaluateTxt = Utils.findRequiredViewAsType(source, R.id.evaluate_Txt, "field 'evaluateTxt'", TextView.class);
    target.contentExt = Utils.findRequiredViewAsType(source, R.id.content_Ext, "field 'contentExt'", ClearEditText.class);
    View view;
    // Clickable views are first found as plain Views and then cast for the field, so the same
    // reference can carry the listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that follow too closely on one it has
    // already handled, then passes the view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLytPlanTitle = Utils.findRequiredViewAsType(source, R.id.lyt_plan_title, "field 'mLytPlanTitle'", LinearLayout.class);
    target.mTxtPlan = Utils.findRequiredViewAsType(source, R.id.txt_plan, "field 'mTxtPlan'", TextView.class);
    target.mLytPlanContent = Utils.findRequiredViewAsType(source, R.id.lyt_plan_content, "field 'mLytPlanContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.startTime_Lay, "field 'mStartTimeLay' and method 'onClick'");
    target.mStartTimeLay = Utils.castView(view, R.id.startTime_Lay, "field 'mStartTimeLay'", FrameLayout.class);
    startTimeLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTime_Lay, "field 'mEndTimeLay' and method 'onClick'");
    target.mEndTimeLay = Utils.castView(view, R.id.endTime_Lay, "field 'mEndTimeLay'", FrameLayout.class);
    endTimeLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.execute_Lay, "field 'mExecuteLay' and method 'onClick'");
    target.mExecuteLay = Utils.castView(view, R.id.execute_Lay, "field 'mExecuteLay'", FrameLayout.class);
    executeLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_Lay, "field 'mEvaluateLay' and method 'onClick'");
    target.mEvaluateLay = Utils.castView(view, R.id.evaluate_Lay, "field 'mEvaluateLay'", FrameLayout.class);
    evaluateLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvExecuteArrow = Utils.findRequiredViewAsType(source, R.id.iv_execute_arrow, "field 'mIvExecuteArrow'", ImageView.class);
    // fly_plan has no field on the activity; only its listener is bound, which is why the
    // description string names just the method.
    view = Utils.findRequiredView(source, R.id.fly_plan, "method 'onClick'");
    flyPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewlyWorkTaskActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on the views.
    target.tvTitle = null;
    target.titleExt = null;
    target.startTimeTxt = null;
    target.endTimeTxt = null;
    target.workHoursExt = null;
    target.executeTxt = null;
    target.evaluateTxt = null;
    target.contentExt = null;
    target.ivRight = null;
    target.mLytPlanTitle = null;
    target.mTxtPlan = null;
    target.mLytPlanContent = null;
    target.mStartTimeLay = null;
    target.mEndTimeLay = null;
    target.mExecuteLay = null;
    target.mEvaluateLay = null;
    target.mIvExecuteArrow = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // forwarding listener.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    startTimeLayView.setOnClickListener(null);
    startTimeLayView = null;
    endTimeLayView.setOnClickListener(null);
    endTimeLayView = null;
    executeLayView.setOnClickListener(null);
    executeLayView = null;
    evaluateLayView.setOnClickListener(null);
    evaluateLayView = null;
    flyPlanView.setOnClickListener(null);
    flyPlanView = null;

    // The superclass unbinds last, after this class's own references are cleared.
    super.unbind();
  }
}
