/*
 * Binds ShowBigPictureActivity's pager field and sends clicks on the back view to onViewClicked.
 * unbind clears both and refuses a second call.
 */
package com.valvidex.hiwork.home.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.widget.HackyViewPager;

public class ShowBigPictureActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShowBigPictureActivity target;

  /**
   * Kept so unbind can detach the back view's click listener.
   */
  private View view7f090238;

  @UiThread
  public ShowBigPictureActivity_ViewBinding(ShowBigPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowBigPictureActivity_ViewBinding(final ShowBigPictureActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", HackyViewPager.class);
    // Only a click listener is attached; this view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShowBigPictureActivity target = this.target;
    // Calling unbind again throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;

    view7f090238.setOnClickListener(null);
    view7f090238 = null;

    super.unbind();
  }
}
