/*
 * Binds the RecyclerView field of InternalJournalDetailsActivity to its layout view and clears it
 * on unbind; without an explicit source view, the window's decor view is searched.
 */
package com.valvidex.hiwork.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;

public class InternalJournalDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InternalJournalDetailsActivity target;

  public InternalJournalDetailsActivity_ViewBinding(InternalJournalDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InternalJournalDetailsActivity_ViewBinding(InternalJournalDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks an rvWorkTable view of type RecyclerView, so the activity never
    // sees a null list view.
    target.rvWorkTable = Utils.findRequiredViewAsType(source, R.id.rvWorkTable, "field 'rvWorkTable'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InternalJournalDetailsActivity target = this.target;
    // Calling unbind again after the fields were cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWorkTable = null;

    super.unbind();
  }
}
