package com.valvidex.hiwork.oa.score.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;

/**
 * Sends clicks on the right title button (the confirm of a multiple choice) to onClick, the
 * activity's only @OnClick method.
 */
public class SelectUserFromContactActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectUserFromContactActivity target;

  private View viewTitleRight;

  public SelectUserFromContactActivity_ViewBinding(SelectUserFromContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectUserFromContactActivity_ViewBinding(final SelectUserFromContactActivity target, View source) {
    super(target, source);

    this.target = target;

    View view = Utils.findRequiredView(source, R.id.title_right, "method 'onClick'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;

    super.unbind();
  }
}
