/*
 * ButterKnife binding for ContactFragment. The constructor finds the list, refresh layout, search
 * box and search button by id in the inflated view and stores them in the fragment's fields.
 * unbind clears them again. findRequiredViewAsType throws if an id is missing or the view has
 * another type.
 */
package com.valvidex.hiwork.home.fragment;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment_ViewBinding;
import com.valvidex.hiwork.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContactFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ContactFragment target;

  public ContactFragment_ViewBinding(ContactFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    target.userRefreshView = Utils.findRequiredViewAsType(source, R.id.user_refresh_view, "field 'userRefreshView'", SmartRefreshLayout.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", ClearEditText.class);
    target.searchRight = Utils.findRequiredViewAsType(source, R.id.search_right, "field 'searchRight'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ContactFragment target = this.target;
    // A second unbind fails fast instead of clearing a fragment that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContact = null;
    target.userRefreshView = null;
    target.edt_search = null;
    target.searchRight = null;

    // The fragment's own fields are nulled first, then the base binding clears the fields it
    // bound.
    super.unbind();
  }
}
