/*
 * Connects DeptSelectActivity's annotated fields and click handler to views in its layout, and
 * clears them again on unbind. The constructor looks up each required view by ID and assigns it to
 * the target. For ivBack and ivRight it installs a debouncing click listener that calls
 * target.onClick, and it keeps both views so unbind can detach those listeners. unbind works only
 * once, then calls the superclass to clear its own bindings.
 */
package com.valvidex.hiwork.chain.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.widget.ClearEditText;

public class DeptSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DeptSelectActivity target;

  private View view2131296824;

  private View view2131296858;

  public DeptSelectActivity_ViewBinding(DeptSelectActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public DeptSelectActivity_ViewBinding(final DeptSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", ClearEditText.class);
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    // The description string names the field and method, and it appears in the error raised when
    // the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchRight = Utils.findRequiredViewAsType(source, R.id.searchRight, "field 'searchRight'", ImageButton.class);
  }

  @Override
  public void unbind() {
    DeptSelectActivity target = this.target;
    // A second call fails at once because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtSearch = null;
    target.rvContact = null;
    target.ivBack = null;
    target.ivRight = null;
    target.searchRight = null;

    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;

    super.unbind();
  }
}
