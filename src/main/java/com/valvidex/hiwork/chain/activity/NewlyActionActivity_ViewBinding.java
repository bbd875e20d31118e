/*
 * Attaches NewlyActionActivity's layout views to the activity's fields and sends clicks on eight
 * views to the activity's single onClick, which must tell them apart by view ID. The constructor
 * looks up each view under one root view and throws if a required ID is absent or has the wrong
 * type. unbind reverses this in a fixed order: drop the target, null the activity's fields, detach
 * the listeners, then let the base binding release its own part. The eight click views are held
 * here because two of them, fly_plan_node and fly_report_time, have no activity field but still
 * need their listeners removed.
 */
package com.valvidex.hiwork.chain.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.widget.ClearEditText;

public class NewlyActionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null here to mark the bindings as already
   * cleared.
   */
  private NewlyActionActivity target;

  /**
   * Each click view is set once in the constructor and kept only so unbind can detach its listener
   * and drop the reference.
   */
  private View ivRightClickView;
  private View flResultClickView;
  private View flyPlanTaskClickView;
  private View flyProjCodeClickView;
  private View ivSelectPictureClickView;
  private View lytVideoClickView;
  private View flyPlanNodeClickView;
  private View flyReportTimeClickView;

  public NewlyActionActivity_ViewBinding(NewlyActionActivity target) {
    // Uses the window's decor view as the search root, so any ID in the whole activity window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public NewlyActionActivity_ViewBinding(final NewlyActionActivity target, View source) {
    // The base binding runs first and binds its own views before this class binds the
    // subclass-specific ones.
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException naming the field if the ID
    // is missing or the view is not the given class, so a layout change fails here rather than
    // later with a null field.
    target.describeExt = Utils.findRequiredViewAsType(source, R.id.describe_Ext, "field 'describeExt'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable views are fetched once and then cast separately, because the same view feeds both
    // the activity field and the click listener.
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightClickView = view;
    // ButterKnife's debouncing listener drops further clicks, on this or any other debounced view,
    // until the main thread runs its posted re-enable, so a quick double tap reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view itself, so onClick switches on its ID.
        target.onClick(p0);
      }
    });
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.ivResultArrow = Utils.findRequiredViewAsType(source, R.id.ivResultArrow, "field 'ivResultArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.flResult, "field 'flResult' and method 'onClick'");
    target.flResult = Utils.castView(view, R.id.flResult, "field 'flResult'", FrameLayout.class);
    flResultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPlanTask = Utils.findRequiredViewAsType(source, R.id.tv_plan_task, "field 'mTvPlanTask'", TextView.class);
    target.mEdtTaskTime = Utils.findRequiredViewAsType(source, R.id.edt_task_time, "field 'mEdtTaskTime'", ClearEditText.class);
    target.mTvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'mTvReportTime'", TextView.class);
    target.mLytNodeTitle = Utils.findRequiredViewAsType(source, R.id.lyt_node_title, "field 'mLytNodeTitle'", LinearLayout.class);
    target.mTvPlanNode = Utils.findRequiredViewAsType(source, R.id.tv_plan_node, "field 'mTvPlanNode'", TextView.class);
    target.mLytNodeContent = Utils.findRequiredViewAsType(source, R.id.lyt_node_content, "field 'mLytNodeContent'", LinearLayout.class);
    target.mTvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'mTvTaskType'", TextView.class);
    target.mIvPlanNode = Utils.findRequiredViewAsType(source, R.id.iv_plan_node, "field 'mIvPlanNode'", ImageView.class);
    target.mIvPlanTask = Utils.findRequiredViewAsType(source, R.id.iv_plan_task, "field 'mIvPlanTask'", ImageView.class);
    target.mRbuttonYes = Utils.findRequiredViewAsType(source, R.id.rbutton_yes, "field 'mRbuttonYes'", RadioButton.class);
    target.mRbuttonNo = Utils.findRequiredViewAsType(source, R.id.rbutton_no, "field 'mRbuttonNo'", RadioButton.class);
    target.mRgroupActionType = Utils.findRequiredViewAsType(source, R.id.rgroup_action_type, "field 'mRgroupActionType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.fly_plan_task, "field 'mFlyPlanTask' and method 'onClick'");
    target.mFlyPlanTask = Utils.castView(view, R.id.fly_plan_task, "field 'mFlyPlanTask'", FrameLayout.class);
    flyPlanTaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvProjCodeType = Utils.findRequiredViewAsType(source, R.id.tv_proj_code_type, "field 'mTvProjCodeType'", TextView.class);
    target.mLytProjCode = Utils.findRequiredViewAsType(source, R.id.lyt_proj_code, "field 'mLytProjCode'", LinearLayout.class);
    target.mTvProjCode = Utils.findRequiredViewAsType(source, R.id.tv_proj_code, "field 'mTvProjCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fly_proj_code, "field 'mFlyProjCode' and method 'onClick'");
    target.mFlyProjCode = Utils.castView(view, R.id.fly_proj_code, "field 'mFlyProjCode'", FrameLayout.class);
    flyProjCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLytProjTaskTitle = Utils.findRequiredViewAsType(source, R.id.lyt_proj_task_title, "field 'mLytProjTaskTitle'", LinearLayout.class);
    target.mLytProjTask = Utils.findRequiredViewAsType(source, R.id.lyt_proj_task, "field 'mLytProjTask'", LinearLayout.class);
    target.mLytProjCodeTitle = Utils.findRequiredViewAsType(source, R.id.lyt_proj_code_title, "field 'mLytProjCodeTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select_picture, "field 'mIvSelectPicture' and method 'onClick'");
    target.mIvSelectPicture = Utils.castView(view, R.id.iv_select_picture, "field 'mIvSelectPicture'", ImageView.class);
    ivSelectPictureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_video, "field 'mLytVideo' and method 'onClick'");
    target.mLytVideo = Utils.castView(view, R.id.lyt_video, "field 'mLytVideo'", RelativeLayout.class);
    lytVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRcyIcon = Utils.findRequiredViewAsType(source, R.id.rcy_icon, "field 'mRcyIcon'", RecyclerView.class);
    // This view has no activity field and is bound only for its click, so this stored reference is
    // unbind's only handle on it.
    view = Utils.findRequiredView(source, R.id.fly_plan_node, "method 'onClick'");
    flyPlanNodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same click-only binding as fly_plan_node: nothing in the activity refers to this view.
    view = Utils.findRequiredView(source, R.id.fly_report_time, "method 'onClick'");
    flyReportTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be nulled after this.target is cleared.
    NewlyActionActivity target = this.target;
    // A second unbind call reaches this check and throws, because the line below has already
    // cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity no longer holds these views, so any later access to these
    // fields sees null.
    target.describeExt = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvResult = null;
    target.ivResultArrow = null;
    target.flResult = null;
    target.mTvPlanTask = null;
    target.mEdtTaskTime = null;
    target.mTvReportTime = null;
    target.mLytNodeTitle = null;
    target.mTvPlanNode = null;
    target.mLytNodeContent = null;
    target.mTvTaskType = null;
    target.mIvPlanNode = null;
    target.mIvPlanTask = null;
    target.mRbuttonYes = null;
    target.mRbuttonNo = null;
    target.mRgroupActionType = null;
    target.mFlyPlanTask = null;
    target.mTvProjCodeType = null;
    target.mLytProjCode = null;
    target.mTvProjCode = null;
    target.mFlyProjCode = null;
    target.mLytProjTaskTitle = null;
    target.mLytProjTask = null;
    target.mLytProjCodeTitle = null;
    target.mIvSelectPicture = null;
    target.mLytVideo = null;
    target.mRcyIcon = null;

    // Each listener captures the target, so removing it stops a view from calling onClick on an
    // unbound activity and from keeping that activity reachable.
    ivRightClickView.setOnClickListener(null);
    ivRightClickView = null;
    flResultClickView.setOnClickListener(null);
    flResultClickView = null;
    flyPlanTaskClickView.setOnClickListener(null);
    flyPlanTaskClickView = null;
    flyProjCodeClickView.setOnClickListener(null);
    flyProjCodeClickView = null;
    ivSelectPictureClickView.setOnClickListener(null);
    ivSelectPictureClickView = null;
    lytVideoClickView.setOnClickListener(null);
    lytVideoClickView = null;
    flyPlanNodeClickView.setOnClickListener(null);
    flyPlanNodeClickView = null;
    flyReportTimeClickView.setOnClickListener(null);
    flyReportTimeClickView = null;

    // The base binding is released last, after this class has undone everything it added on top.
    super.unbind();
  }
}
