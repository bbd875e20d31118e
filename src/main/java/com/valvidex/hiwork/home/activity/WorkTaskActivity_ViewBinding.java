/*
 * Connects WorkTaskActivity's fields to views found by id under a root view, and sends clicks on
 * the type, state and time selectors, the back button and the new-task button to target.onClick.
 * The lookups use ButterKnife's Utils, whose required variants fail when a view is missing or has
 * the wrong type; the quoted description names the field or method involved. unbind undoes all of
 * this in reverse: it clears the fields, detaches the five listeners and then lets the base
 * binding clean up.
 */
package com.valvidex.hiwork.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkTaskActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only while bound; unbind uses null to detect a second call.
   */
  private WorkTaskActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View flTypeLayoutView;
  private View fStateLayoutView;
  private View fTimeLayoutView;
  private View backView;
  private View newTaskView;

  @UiThread
  public WorkTaskActivity_ViewBinding(WorkTaskActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkTaskActivity_ViewBinding(final WorkTaskActivity target, View source) {
    // The base binding runs first, so views declared on BaseActivity are bound before this class's
    // views.
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.taskRv = Utils.findRequiredViewAsType(source, R.id.task_Rv, "field 'taskRv'", RecyclerView.class);
    target.refreshLy = Utils.findRequiredViewAsType(source, R.id.sRefresh, "field 'refreshLy'", SmartRefreshLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.ivTypeArrow = Utils.findRequiredViewAsType(source, R.id.ivTypeArrow, "field 'ivTypeArrow'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.ivStateArrow = Utils.findRequiredViewAsType(source, R.id.ivStateArrow, "field 'ivStateArrow'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivTimeArrow = Utils.findRequiredViewAsType(source, R.id.ivTimeArrow, "field 'ivTimeArrow'", ImageView.class);
    target.llSelectorLayout = Utils.findRequiredViewAsType(source, R.id.llSelectorLayout, "field 'llSelectorLayout'", LinearLayout.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search_view, "field 'mEdtSearch'", ClearEditText.class);
    target.mSearchRight = Utils.findRequiredViewAsType(source, R.id.iv_search_right, "field 'mSearchRight'", ImageButton.class);
    View view;
    // One lookup serves both the field and the click listener for the same view.
    view = Utils.findRequiredView(source, R.id.flTypeLayout, "field 'mFlTypeLayout' and method 'onClick'");
    target.mFlTypeLayout = Utils.castView(view, R.id.flTypeLayout, "field 'mFlTypeLayout'", FrameLayout.class);
    flTypeLayoutView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which passes
    // the clicked view to the activity's switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fStateLayout, "field 'mFStateLayout' and method 'onClick'");
    target.mFStateLayout = Utils.castView(view, R.id.fStateLayout, "field 'mFStateLayout'", FrameLayout.class);
    fStateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fTimeLayout, "field 'mFTimeLayout' and method 'onClick'");
    target.mFTimeLayout = Utils.castView(view, R.id.fTimeLayout, "field 'mFTimeLayout'", FrameLayout.class);
    fTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and tvNew have no field in the activity; they are bound only to route their clicks.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNew, "method 'onClick'");
    newTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkTaskActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.taskRv = null;
    target.refreshLy = null;
    target.tvType = null;
    target.ivTypeArrow = null;
    target.tvState = null;
    target.ivStateArrow = null;
    target.tvTime = null;
    target.ivTimeArrow = null;
    target.llSelectorLayout = null;
    target.mEdtSearch = null;
    target.mSearchRight = null;
    target.mFlTypeLayout = null;
    target.mFStateLayout = null;
    target.mFTimeLayout = null;

    // The listeners are removed so the views no longer call into the activity after unbinding.
    flTypeLayoutView.setOnClickListener(null);
    flTypeLayoutView = null;
    fStateLayoutView.setOnClickListener(null);
    fStateLayoutView = null;
    fTimeLayoutView.setOnClickListener(null);
    fTimeLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    newTaskView.setOnClickListener(null);
    newTaskView = null;

    // The base cleanup runs last, after this class has released its own views.
    super.unbind();
  }
}
