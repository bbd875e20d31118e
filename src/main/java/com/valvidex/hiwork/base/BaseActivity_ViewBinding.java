/*
 * Butter Knife view binding for BaseActivity. The constructor looks up the shared title-bar views
 * and the wrapper containers under a root view and writes them straight into the activity's
 * fields, and unbind() sets those same fields back to null. Each typed lookup is optional, so a
 * layout that lacks one of the ids leaves that field null instead of failing. The one-argument
 * constructor uses the window's decor view as the root, so it must run after the activity's
 * content view has been set.
 */
package com.valvidex.hiwork.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View root) {
    this.target = target;

    target.mIvBack = Utils.findOptionalViewAsType(root, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findOptionalViewAsType(root, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findOptionalViewAsType(root, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mIvRight = Utils.findOptionalViewAsType(root, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mIvRight2 = Utils.findOptionalViewAsType(root, R.id.iv_right2, "field 'mIvRight2'", ImageView.class);
    // The spacer is found with a plain findViewById, so no type check is made and a missing id
    // simply leaves the field null.
    target.mainPositionView = root.findViewById(R.id.main_position_view);
    target.mViewGroup = Utils.findOptionalViewAsType(root, R.id.view_parent, "field 'mViewGroup'", ViewGroup.class);
    target.llTitleMain = Utils.findOptionalViewAsType(root, R.id.llTitleMain, "field 'llTitleMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind() call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvRight = null;
    target.mIvRight2 = null;
    target.mainPositionView = null;
    target.mViewGroup = null;
    target.llTitleMain = null;

    this.target = null;
  }
}
