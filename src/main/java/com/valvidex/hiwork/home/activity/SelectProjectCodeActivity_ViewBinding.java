/*
 * Binds SelectProjectCodeActivity's four view fields from a root view and routes clicks on
 * rightBtn_Txt to onViewClicked through a DebouncingOnClickListener. Each findRequired lookup
 * throws if a view is missing or of the wrong type, naming the field or method in the message.
 * unbind nulls the fields and the click listener and is allowed only once.
 */
package com.valvidex.hiwork.home.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectProjectCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectProjectCodeActivity target;

  private View viewClicked;

  public SelectProjectCodeActivity_ViewBinding(SelectProjectCodeActivity target) {
    // With no root given, views are looked up from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectProjectCodeActivity_ViewBinding(final SelectProjectCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", ClearEditText.class);
    target.mSearchRight = Utils.findRequiredViewAsType(source, R.id.search_right, "field 'mSearchRight'", ImageButton.class);
    target.mRcyProjectCode = Utils.findRequiredViewAsType(source, R.id.rcy_project_code, "field 'mRcyProjectCode'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mSmart'", SmartRefreshLayout.class);
    viewClicked = Utils.findRequiredView(source, R.id.rightBtn_Txt, "method 'onViewClicked'");
    viewClicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectProjectCodeActivity target = this.target;
    // A second unbind is rejected because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearch = null;
    target.mSearchRight = null;
    target.mRcyProjectCode = null;
    target.mSmart = null;

    viewClicked.setOnClickListener(null);
    viewClicked = null;

    super.unbind();
  }
}
