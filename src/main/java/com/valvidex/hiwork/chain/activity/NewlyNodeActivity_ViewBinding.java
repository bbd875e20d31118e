/*
 * Finds NewlyNodeActivity's views under a root view, fills the matching activity fields, and sends
 * clicks on iv_right, flVisibleUserLayout and user_Lay to the activity's onClick through
 * debouncing listeners. The click views are held here so unbind can detach their listeners after
 * nulling the fields.
 */
package com.valvidex.hiwork.chain.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;

/**
 * Binds NewlyNodeActivity's fields and its three click handlers. unbind() undoes them and may run
 * only once.
 */
public class NewlyNodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null until unbind; null here is what marks a second unbind call as invalid.
   */
  private NewlyNodeActivity target;

  private View ivRightClickView;
  private View userLayClickView;
  private View flVisibleUserLayoutClickView;

  public NewlyNodeActivity_ViewBinding(NewlyNodeActivity target) {
    // Searching from the decor view lets every ID in the activity window be found.
    this(target, target.getWindow().getDecorView());
  }

  public NewlyNodeActivity_ViewBinding(final NewlyNodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.titleExt = Utils.findRequiredViewAsType(source, R.id.title_Ext, "field 'titleExt'", EditText.class);
    target.userTxt = Utils.findRequiredViewAsType(source, R.id.user_Txt, "field 'userTxt'", TextView.class);
    target.jumpImg = Utils.findRequiredViewAsType(source, R.id.jump_Img, "field 'jumpImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVisibleUser = Utils.findRequiredViewAsType(source, R.id.tvVisibleUser, "field 'tvVisibleUser'", TextView.class);
    target.ivVisibleUserArrow = Utils.findRequiredViewAsType(source, R.id.ivVisibleUserArrow, "field 'ivVisibleUserArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.flVisibleUserLayout, "field 'flVisibleUserLayout' and method 'onClick'");
    target.flVisibleUserLayout = Utils.castView(view, R.id.flVisibleUserLayout, "field 'flVisibleUserLayout'", FrameLayout.class);
    flVisibleUserLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // user_Lay is bound only for its click, with no activity field, so userLayClickView is the one
    // reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.user_Lay, "method 'onClick'");
    userLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewlyNodeActivity target = this.target;
    // this.target is cleared right after this check, so a repeated call always reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleExt = null;
    target.userTxt = null;
    target.jumpImg = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvVisibleUser = null;
    target.ivVisibleUserArrow = null;
    target.flVisibleUserLayout = null;

    // The listeners capture the target, so removing them stops the views from calling back into an
    // unbound activity.
    ivRightClickView.setOnClickListener(null);
    ivRightClickView = null;
    userLayClickView.setOnClickListener(null);
    userLayClickView = null;
    flVisibleUserLayoutClickView.setOnClickListener(null);
    flVisibleUserLayoutClickView = null;

    // The base binding is released after this class's own fields and listeners.
    super.unbind();
  }
}
