/*
 * Wires NewRewardActivity's views from a source view into its fields and sends clicks on six of
 * them, including the title-bar button bt_right, to target.onViewClicked. The constructor calls
 * super first, so the base class binds its views before these. Each view is looked up by id and
 * cast, and ButterKnife's Utils throws IllegalStateException naming the field if an id is absent
 * or the view's class differs. unbind undoes all of this once: it nulls the target's fields,
 * removes every click listener, then hands off to the base class.
 */
package com.valvidex.hiwork.home.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.widget.ClearEditText;

public class NewRewardActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set from construction until unbind; unbind treats null as a sign that the bindings were
   * already cleared.
   */
  private NewRewardActivity target;

  /**
   * Each ...ClickView field keeps a view that got a click listener, so unbind can remove that
   * listener later; the target's own fields are cleared separately.
   */
  private View rbIntegralClickView;

  private View rbStarClickView;

  private View projectArrowClickView;

  private View rbStarsClickView;

  private View userArrowClickView;

  private View clickView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be in
   * the window or the required lookups throw.
   */
  public NewRewardActivity_ViewBinding(NewRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewRewardActivity_ViewBinding(final NewRewardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string only feeds the exception message raised when the view is missing or
    // has the wrong class.
    view = Utils.findRequiredView(source, R.id.rbIntegral, "field 'rbIntegral' and method 'onViewClicked'");
    target.rbIntegral = Utils.castView(view, R.id.rbIntegral, "field 'rbIntegral'", RadioButton.class);
    rbIntegralClickView = view;
    // ButterKnife's debouncing listeners share one enabled flag that a posted task resets, so a
    // second click before that task runs is dropped, even on a different bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbStar, "field 'rbStar' and method 'onViewClicked'");
    target.rbStar = Utils.castView(view, R.id.rbStar, "field 'rbStar'", RadioButton.class);
    rbStarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields use findRequiredViewAsType, which finds and casts in one step and
    // sets no listener.
    target.tvProjectCode = Utils.findRequiredViewAsType(source, R.id.tvProjectCode, "field 'tvProjectCode'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.ivProjectArrow, "field 'ivProjectArrow' and method 'onViewClicked'");
    target.ivProjectArrow = Utils.castView(view, R.id.ivProjectArrow, "field 'ivProjectArrow'", ImageView.class);
    projectArrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flProject = Utils.findRequiredViewAsType(source, R.id.flProject, "field 'flProject'", FrameLayout.class);
    target.etTaskIntegral = Utils.findRequiredViewAsType(source, R.id.etTaskIntegral, "field 'etTaskIntegral'", ClearEditText.class);
    target.llIntegralLayout = Utils.findRequiredViewAsType(source, R.id.llIntegralLayout, "field 'llIntegralLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rbStars, "field 'rbStars' and method 'onViewClicked'");
    // The rating bar also routes its clicks to the shared onViewClicked, which receives the
    // clicked view and can tell the sources apart only by its id.
    target.rbStars = Utils.castView(view, R.id.rbStars, "field 'rbStars'", RatingBar.class);
    rbStarsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llStarLayout = Utils.findRequiredViewAsType(source, R.id.llStarLayout, "field 'llStarLayout'", LinearLayout.class);
    target.etTaskTitle = Utils.findRequiredViewAsType(source, R.id.etTaskTitle, "field 'etTaskTitle'", ClearEditText.class);
    target.etTaskContent = Utils.findRequiredViewAsType(source, R.id.etTaskContent, "field 'etTaskContent'", ClearEditText.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvUser'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.ivUserArrow, "field 'ivUserArrow' and method 'onViewClicked'");
    target.ivUserArrow = Utils.castView(view, R.id.ivUserArrow, "field 'ivUserArrow'", ImageView.class);
    userArrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flUserLayout = Utils.findRequiredViewAsType(source, R.id.flUserLayout, "field 'flUserLayout'", FrameLayout.class);
    // The title-bar button bt_right has no field on the target; it is bound only for its click, so the view is
    // kept just in clickView.
    view = Utils.findRequiredView(source, R.id.bt_right, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewRewardActivity target = this.target;
    // A second call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the other steps, so the binding counts as cleared even if a later
    // step throws.
    this.target = null;

    target.rbIntegral = null;
    target.rbStar = null;
    target.tvProjectCode = null;
    target.ivProjectArrow = null;
    target.flProject = null;
    target.etTaskIntegral = null;
    target.llIntegralLayout = null;
    target.rbStars = null;
    target.llStarLayout = null;
    target.etTaskTitle = null;
    target.etTaskContent = null;
    target.tvUser = null;
    target.ivUserArrow = null;
    target.flUserLayout = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views stop
    // referring to the activity.
    rbIntegralClickView.setOnClickListener(null);
    rbIntegralClickView = null;
    rbStarClickView.setOnClickListener(null);
    rbStarClickView = null;
    projectArrowClickView.setOnClickListener(null);
    projectArrowClickView = null;
    rbStarsClickView.setOnClickListener(null);
    rbStarsClickView = null;
    userArrowClickView.setOnClickListener(null);
    userArrowClickView = null;
    clickView.setOnClickListener(null);
    clickView = null;

    // The base class clears its own bindings last, after this subclass's bindings.
    super.unbind();
  }
}
