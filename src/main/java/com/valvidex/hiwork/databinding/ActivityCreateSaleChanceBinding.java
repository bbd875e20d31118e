/*
 * Holds typed references to every view of the activity_create_sale_chance layout that the binding
 * exposes, plus the SaleChanceBean.DataListBean that the layout's expressions read. The static
 * inflate and bind factories pass that layout resource and a binding component to ViewDataBinding,
 * which returns the concrete subclass. That subclass hands the located views to the protected
 * constructor and implements setSaleChanceBean. Callers use the final view fields directly and
 * push data only through setSaleChanceBean, while getSaleChanceBean just returns the reference
 * last stored in mSaleChanceBean.
 */
package com.valvidex.hiwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceBean;
import com.valvidex.hiwork.widget.ClearEditText;

public abstract class ActivityCreateSaleChanceBinding extends ViewDataBinding {

  /**
   * Text is two-way bound to the bean's content by the implementation. The bean's value is shown
   * on each rebind, and each edit is written back through setContent while a bean is set.
   */
  @NonNull
  public final ClearEditText describeExt;

  /**
   * Two-way bound to the bean's keep_day in the same way, writing back through setKeep_day.
   */
  @NonNull
  public final ClearEditText etKeepDay;

  @NonNull
  public final FrameLayout flAnnex;

  @NonNull
  public final FrameLayout flCity;

  @NonNull
  public final FrameLayout flCompetitor;

  @NonNull
  public final FrameLayout flCustomer;

  @NonNull
  public final FrameLayout flCustomerRenown;

  @NonNull
  public final FrameLayout flCustomerType;

  @NonNull
  public final FrameLayout flDivision;

  @NonNull
  public final FrameLayout flIndustry;

  @NonNull
  public final FrameLayout flLastScore;

  @NonNull
  public final FrameLayout flMoney;

  @NonNull
  public final FrameLayout flOpportunity;

  @NonNull
  public final FrameLayout flOther;

  @NonNull
  public final ImageView ivAdvertisement;

  @NonNull
  public final ImageView ivAnnexAdd;

  @NonNull
  public final ImageView ivAnnexTips;

  @NonNull
  public final ImageView ivCity;

  @NonNull
  public final ImageView ivCompetitor;

  @NonNull
  public final ImageView ivCompetitorTips;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivCustomerRenown;

  @NonNull
  public final ImageView ivCustomerRenownTips;

  @NonNull
  public final ImageView ivCustomerTips;

  @NonNull
  public final ImageView ivCustomerType;

  @NonNull
  public final ImageView ivCustomerTypeTips;

  @NonNull
  public final ImageView ivDivision;

  @NonNull
  public final ImageView ivIndustry;

  @NonNull
  public final ImageView ivKeepDayTips;

  @NonNull
  public final ImageView ivLastScore;

  @NonNull
  public final ImageView ivMoney;

  @NonNull
  public final ImageView ivMoneyTips;

  @NonNull
  public final ImageView ivOpportunity;

  @NonNull
  public final ImageView ivOpportunityTips;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivOtherTips;

  @NonNull
  public final ImageView ivSelectPicture;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView iviIndustryTips;

  /**
   * Root of the layout; the implementation fills it from slot 0 of the mapped views.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llSale;

  @NonNull
  public final RelativeLayout lytVideo;

  @NonNull
  public final RecyclerView rcyAnnex;

  @NonNull
  public final RecyclerView rcyIcon;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvAnnex;

  /**
   * Although this is a plain TextView, it is two-way bound to the bean's place. The implementation
   * attaches a text watcher, so any setText on it, whether from code or from a rebind, also writes
   * the text into the bean.
   */
  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCompetitor;

  /**
   * Shows the bean's customer one way only; changing its text never writes back to the bean.
   */
  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvCustomerRenown;

  @NonNull
  public final TextView tvCustomerType;

  @NonNull
  public final TextView tvDivision;

  @NonNull
  public final TextView tvFinishDate;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvLastScore;

  @NonNull
  public final TextView tvMoney;

  /**
   * One-way display of the bean's opp_name, like tvCustomer.
   */
  @NonNull
  public final TextView tvOpportunity;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvProgress;

  @Bindable
  protected SaleChanceBean.DataListBean mSaleChanceBean;

  /**
   * Only stores the views, and each argument must be the view of the same name in the layout
   * because callers reach them through these fields. _localFieldCount tells ViewDataBinding how
   * many observable fields the subclass tracks; the implementation passes 0.
   */
  protected ActivityCreateSaleChanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText describeExt, ClearEditText etKeepDay, FrameLayout flAnnex,
      FrameLayout flCity, FrameLayout flCompetitor, FrameLayout flCustomer,
      FrameLayout flCustomerRenown, FrameLayout flCustomerType, FrameLayout flDivision,
      FrameLayout flIndustry, FrameLayout flLastScore, FrameLayout flMoney,
      FrameLayout flOpportunity, FrameLayout flOther, ImageView ivAdvertisement,
      ImageView ivAnnexAdd, ImageView ivAnnexTips, ImageView ivCity, ImageView ivCompetitor,
      ImageView ivCompetitorTips, ImageView ivCustomer, ImageView ivCustomerRenown,
      ImageView ivCustomerRenownTips, ImageView ivCustomerTips, ImageView ivCustomerType,
      ImageView ivCustomerTypeTips, ImageView ivDivision, ImageView ivIndustry,
      ImageView ivKeepDayTips, ImageView ivLastScore, ImageView ivMoney, ImageView ivMoneyTips,
      ImageView ivOpportunity, ImageView ivOpportunityTips, ImageView ivOther, ImageView ivOtherTips,
      ImageView ivSelectPicture, ImageView ivTime, ImageView iviIndustryTips, LinearLayout llMain,
      LinearLayout llSale, RelativeLayout lytVideo, RecyclerView rcyAnnex, RecyclerView rcyIcon,
      SeekBar seekBar, TextView tvAnnex, TextView tvCity, TextView tvCompetitor,
      TextView tvCustomer, TextView tvCustomerRenown, TextView tvCustomerType,
      TextView tvDivision, TextView tvFinishDate, TextView tvIndustry, TextView tvLastScore,
      TextView tvMoney, TextView tvOpportunity, TextView tvOther, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.describeExt = describeExt;
    this.etKeepDay = etKeepDay;
    this.flAnnex = flAnnex;
    this.flCity = flCity;
    this.flCompetitor = flCompetitor;
    this.flCustomer = flCustomer;
    this.flCustomerRenown = flCustomerRenown;
    this.flCustomerType = flCustomerType;
    this.flDivision = flDivision;
    this.flIndustry = flIndustry;
    this.flLastScore = flLastScore;
    this.flMoney = flMoney;
    this.flOpportunity = flOpportunity;
    this.flOther = flOther;
    this.ivAdvertisement = ivAdvertisement;
    this.ivAnnexAdd = ivAnnexAdd;
    this.ivAnnexTips = ivAnnexTips;
    this.ivCity = ivCity;
    this.ivCompetitor = ivCompetitor;
    this.ivCompetitorTips = ivCompetitorTips;
    this.ivCustomer = ivCustomer;
    this.ivCustomerRenown = ivCustomerRenown;
    this.ivCustomerRenownTips = ivCustomerRenownTips;
    this.ivCustomerTips = ivCustomerTips;
    this.ivCustomerType = ivCustomerType;
    this.ivCustomerTypeTips = ivCustomerTypeTips;
    this.ivDivision = ivDivision;
    this.ivIndustry = ivIndustry;
    this.ivKeepDayTips = ivKeepDayTips;
    this.ivLastScore = ivLastScore;
    this.ivMoney = ivMoney;
    this.ivMoneyTips = ivMoneyTips;
    this.ivOpportunity = ivOpportunity;
    this.ivOpportunityTips = ivOpportunityTips;
    this.ivOther = ivOther;
    this.ivOtherTips = ivOtherTips;
    this.ivSelectPicture = ivSelectPicture;
    this.ivTime = ivTime;
    this.iviIndustryTips = iviIndustryTips;
    this.llMain = llMain;
    this.llSale = llSale;
    this.lytVideo = lytVideo;
    this.rcyAnnex = rcyAnnex;
    this.rcyIcon = rcyIcon;
    this.seekBar = seekBar;
    this.tvAnnex = tvAnnex;
    this.tvCity = tvCity;
    this.tvCompetitor = tvCompetitor;
    this.tvCustomer = tvCustomer;
    this.tvCustomerRenown = tvCustomerRenown;
    this.tvCustomerType = tvCustomerType;
    this.tvDivision = tvDivision;
    this.tvFinishDate = tvFinishDate;
    this.tvIndustry = tvIndustry;
    this.tvLastScore = tvLastScore;
    this.tvMoney = tvMoney;
    this.tvOpportunity = tvOpportunity;
    this.tvOther = tvOther;
    this.tvProgress = tvProgress;
  }

  /**
   * The implementation stores the bean, marks the texts dirty and schedules a rebind rather than
   * updating views at once. Null is accepted and makes the next rebind set the bound texts to
   * null.
   */
  public abstract void setSaleChanceBean(@Nullable SaleChanceBean.DataListBean saleChanceBean);

  /**
   * Returns the stored reference as is; pending bindings are not run first, so the views may not
   * yet show this bean.
   */
  public SaleChanceBean.DataListBean getSaleChanceBean() {
    return mSaleChanceBean;
  }

  @NonNull
  public static ActivityCreateSaleChanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component is registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateSaleChanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource. With attachToRoot true the inflated root is added to
    // root, and a non-null root also supplies the layout params for the inflated root.
    return ViewDataBinding.<ActivityCreateSaleChanceBinding>inflateInternal(inflater, R.layout.activity_create_sale_chance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateSaleChanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateSaleChanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateSaleChanceBinding>inflateInternal(inflater, R.layout.activity_create_sale_chance, null, false, component);
  }

  public static ActivityCreateSaleChanceBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateSaleChanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding created for this layout resource is a subclass of this
    // class.
    return (ActivityCreateSaleChanceBinding)bind(component, view, R.layout.activity_create_sale_chance);
  }
}
