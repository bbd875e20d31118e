/*
 * Fills ContactActivity's four @BindView fields with views found by id under a root view and sets
 * them back to null on unbind. The one-argument constructor uses the window's decor view as that
 * root, and the base class binds its own views first.
 */
package com.valvidex.hiwork.home.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContactActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContactActivity target;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has a
    // different type.
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rvContact, "field 'rvContact'", RecyclerView.class);
    target.userRefreshView = Utils.findRequiredViewAsType(source, R.id.userRefreshView, "field 'userRefreshView'", SmartRefreshLayout.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", ClearEditText.class);
    target.searchRight = Utils.findRequiredViewAsType(source, R.id.searchRight, "field 'searchRight'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ContactActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContact = null;
    target.userRefreshView = null;
    target.edt_search = null;
    target.searchRight = null;

    // The base class clears its own bindings after this class's fields.
    super.unbind();
  }
}
