/*
 * Binds WorkChainFragment's views. A required ImageButton, a SimpleDropMenu and a ClearEditText
 * are looked up by id in the source view and written to the fragment's fields. Clicks on the
 * button are forwarded to the fragment's onClick. unbind clears the fields, detaches that listener
 * and then runs the base unbind.
 */
package com.valvidex.hiwork.home.fragment;

import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment_ViewBinding;
import com.valvidex.hiwork.widget.ClearEditText;
import com.sss.simpleDropMenu.SimpleDropMenu;

public class WorkChainFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WorkChainFragment target;

  /**
   * Kept so that unbind can still remove the click listener after target.newBtn has been set to
   * null.
   */
  private View newBtnView;

  public WorkChainFragment_ViewBinding(final WorkChainFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.newBtn, "field 'newBtn' and method 'onClick'");
    target.newBtn = Utils.castView(view, R.id.newBtn, "field 'newBtn'", ImageButton.class);
    newBtnView = view;
    // The debouncing wrapper ignores further clicks until the current one has been handled, then
    // calls the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", SimpleDropMenu.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    WorkChainFragment target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newBtn = null;
    target.dropDownMenu = null;
    target.edtSearch = null;

    newBtnView.setOnClickListener(null);
    newBtnView = null;

    super.unbind();
  }
}
