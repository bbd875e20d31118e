/*
 * Fills ShopActivity's bound fields from the given root view and sends debounced clicks on
 * btn_price_up, btn_price_down and tv_right to target.onViewClicked. Both price buttons are stored
 * in fields and given listeners, while tv_right only gets a listener. unbind() may run once: it
 * nulls every bound field, removes the three listeners and then calls the base unbind.
 */
package com.valvidex.hiwork.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopActivity target;

  private View view7f080224;

  private View view7f080225;

  private View view7f080323;

  public ShopActivity_ViewBinding(ShopActivity target) {
    // Uses the window's decor view as the root, so every required id must be present in the
    // inflated layout or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mRcyShop = Utils.findRequiredViewAsType(source, R.id.rcy_shop, "field 'mRcyShop'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mSmart'", SmartRefreshLayout.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", ClearEditText.class);
    target.mSearchRight = Utils.findRequiredViewAsType(source, R.id.search_right, "field 'mSearchRight'", ImageButton.class);
    // The button is found once and then cast, so the same view instance gets both the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_price_up, "field 'mBtnPriceUp' and method 'onViewClicked'");
    target.mBtnPriceUp = Utils.castView(view, R.id.btn_price_up, "field 'mBtnPriceUp'", Button.class);
    // Kept only so unbind can remove this listener later.
    view7f080224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_price_down, "field 'mBtnPriceDown' and method 'onViewClicked'");
    target.mBtnPriceDown = Utils.castView(view, R.id.btn_price_down, "field 'mBtnPriceDown'", Button.class);
    view7f080225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view7f080323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopActivity target = this.target;
    // A second unbind finds target already null and fails here instead of reaching the listener
    // fields, which would be null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvRight = null;
    target.mRcyShop = null;
    target.mSmart = null;
    target.mEdtSearch = null;
    target.mSearchRight = null;
    target.mBtnPriceUp = null;
    target.mBtnPriceDown = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture the activity.
    view7f080224.setOnClickListener(null);
    view7f080224 = null;
    view7f080225.setOnClickListener(null);
    view7f080225 = null;
    view7f080323.setOnClickListener(null);
    view7f080323 = null;

    super.unbind();
  }
}
