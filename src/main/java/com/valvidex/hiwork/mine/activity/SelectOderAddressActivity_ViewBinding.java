/*
 * Connects a SelectOderAddressActivity to its layout. It fills the activity's four input fields
 * from the view hierarchy and sends debounced clicks on the save button and the city row to the
 * activity's onViewClicked. unbind clears those fields, detaches both listeners and then runs the
 * base cleanup; a second call throws.
 */
package com.valvidex.hiwork.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.widget.ClearEditText;

public class SelectOderAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectOderAddressActivity target;

  private View saveView;

  private View flyCityView;

  public SelectOderAddressActivity_ViewBinding(SelectOderAddressActivity target) {
    // Uses the window's decor view, so every id is looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public SelectOderAddressActivity_ViewBinding(final SelectOderAddressActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", ClearEditText.class);
    target.mEdtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'mEdtNumber'", ClearEditText.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mEdtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'mEdtAddress'", ClearEditText.class);
    View view;
    // The save button has no field in the activity; it is held here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fly_city, "method 'onViewClicked'");
    flyCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectOderAddressActivity target = this.target;
    // target is null only after an earlier unbind, so this check rejects repeated calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtName = null;
    target.mEdtNumber = null;
    target.mTvCity = null;
    target.mEdtAddress = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    saveView.setOnClickListener(null);
    saveView = null;
    flyCityView.setOnClickListener(null);
    flyCityView = null;

    super.unbind();
  }
}
