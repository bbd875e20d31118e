/*
 * Binds the activity's search field, search button, two lists and right-hand image to views found
 * under the given root, and sends clicks on that image to the activity's onViewClicked through a
 * debouncing listener. unbind undoes this: it clears the activity's fields, detaches the listener
 * from the stored click view, then lets the base binding release its own views. The target
 * reference is nulled on the first unbind, so a second call fails fast instead of touching stale
 * views.
 */
package com.valvidex.hiwork.clouddisk.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.widget.ClearEditText;

public class SelectUserAndDeptsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectUserAndDeptsActivity target;

  /**
   * Kept separately so unbind can still detach the click listener after the activity's ivRight
   * field has been cleared.
   */
  private View ivRightView;

  public SelectUserAndDeptsActivity_ViewBinding(SelectUserAndDeptsActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SelectUserAndDeptsActivity_ViewBinding(final SelectUserAndDeptsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'mEdtSearch'", ClearEditText.class);
    target.mSearchRight = Utils.findRequiredViewAsType(source, R.id.search_right, "field 'mSearchRight'", ImageButton.class);
    target.mRcyUserAndDepts = Utils.findRequiredViewAsType(source, R.id.rcy_user_depts, "field 'mRcyUserAndDepts'", RecyclerView.class);
    target.mRcyVisitor = Utils.findRequiredViewAsType(source, R.id.rcyVisitor, "field 'mRcyVisitor'", RecyclerView.class);
    View view;
    // Butter Knife throws if the id is missing, so the layout must contain iv_right.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectUserAndDeptsActivity target = this.target;
    // Reading and nulling the field before clearing views makes a repeated unbind throw here
    // rather than null out fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearch = null;
    target.mSearchRight = null;
    target.mRcyUserAndDepts = null;
    target.mRcyVisitor = null;
    target.ivRight = null;

    // Removes the listener so the view no longer holds the activity through the anonymous click
    // handler.
    ivRightView.setOnClickListener(null);
    ivRightView = null;

    super.unbind();
  }
}
