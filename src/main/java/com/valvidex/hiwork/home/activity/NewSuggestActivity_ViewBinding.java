/*
 * Binds NewSuggestActivity's views to its fields and sends clicks on four of them to its one
 * onViewClicked method. The constructor looks up each view under the given root, assigns it to the
 * target and keeps the four clickable views in its own fields. It fails if a required view is
 * missing or has the wrong type. unbind can run once after construction: it nulls the target's
 * view fields, detaches the four click listeners, then hands over to the base binding.
 */
package com.valvidex.hiwork.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.widget.ClearEditText;

public class NewSuggestActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can clear the target's fields; a null value marks the binding as already
   * released.
   */
  private NewSuggestActivity target;

  /**
   * This and the next three fields keep the clickable views so that unbind can detach their
   * listeners; they are assigned only in the constructor.
   */
  private View view2131296858;

  private View view2131296624;

  private View view2131296861;

  private View view2131297051;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or every required lookup fails.
   */
  public NewSuggestActivity_ViewBinding(NewSuggestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewSuggestActivity_ViewBinding(final NewSuggestActivity target, View source) {
    // The base binding runs first so the views it owns are bound before this class's views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.toolbar_right_image, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.toolbar_right_image, "field 'ivRight'", ImageView.class);
    view2131296858 = view;
    // All four listeners call the same onViewClicked, so that method must tell the views apart by
    // the id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in one call, and no extra field
    // keeps them.
    target.etSuggestContent = Utils.findRequiredViewAsType(source, R.id.etSuggestContent, "field 'etSuggestContent'", ClearEditText.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.ivTypeArrow = Utils.findRequiredViewAsType(source, R.id.ivTypeArrow, "field 'ivTypeArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.flTypeLayout, "field 'flTypeLayout' and method 'onViewClicked'");
    target.flTypeLayout = Utils.castView(view, R.id.flTypeLayout, "field 'flTypeLayout'", FrameLayout.class);
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvSelectPicture, "field 'mIvSelectPicture' and method 'onViewClicked'");
    target.mIvSelectPicture = Utils.castView(view, R.id.mIvSelectPicture, "field 'mIvSelectPicture'", ImageView.class);
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLytVideo, "field 'mLytVideo' and method 'onViewClicked'");
    target.mLytVideo = Utils.castView(view, R.id.mLytVideo, "field 'mLytVideo'", RelativeLayout.class);
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRcyIcon = Utils.findRequiredViewAsType(source, R.id.mRcyIcon, "field 'mRcyIcon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewSuggestActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;
    target.etSuggestContent = null;
    target.llMain = null;
    target.tvType = null;
    target.ivTypeArrow = null;
    target.flTypeLayout = null;
    target.mIvSelectPicture = null;
    target.mLytVideo = null;
    target.mRcyIcon = null;

    // Removing the listeners drops their references to the target, so the views no longer keep the
    // activity alive.
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;

    // The base cleanup runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
