/*
 * Binds the RecyclerView field of InternalJournalActivity to its layout view and clears it again
 * on unbind; the one-argument constructor looks views up under the activity's window decor view.
 */
package com.valvidex.hiwork.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;

public class InternalJournalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InternalJournalActivity target;

  public InternalJournalActivity_ViewBinding(InternalJournalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InternalJournalActivity_ViewBinding(InternalJournalActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no rvWorkTable view or it is not a RecyclerView.
    target.rvWorkTable = Utils.findRequiredViewAsType(source, R.id.rvWorkTable, "field 'rvWorkTable'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InternalJournalActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWorkTable = null;

    super.unbind();
  }
}
