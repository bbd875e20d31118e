/*
 * Binds the widgets of the change-user-info screen to the activity's fields through Butter Knife
 * helpers, and routes debounced taps on the right-hand icon to onViewClicked. The single-argument
 * constructor uses the window's decor view as the lookup root; unbind clears every field and
 * listener and may run only once.
 */
package com.valvidex.hiwork.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.widget.ClearEditText;

public class ChangeUserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeUserInfoActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's own field is nulled.
   */
  private View ivRightView;

  public ChangeUserInfoActivity_ViewBinding(ChangeUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeUserInfoActivity_ViewBinding(final ChangeUserInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", ClearEditText.class);
    target.mEdtProfile = Utils.findRequiredViewAsType(source, R.id.edt_profile, "field 'mEdtProfile'", ClearEditText.class);
    // The same view fills the field and gets the listener, so it is looked up once and cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeUserInfoActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtContent = null;
    target.mEdtProfile = null;
    target.mIvRight = null;
    target.tvTitle = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;

    // The parent's bindings are released only after this class's own.
    super.unbind();
  }
}
