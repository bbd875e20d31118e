/*
 * Exposes typed references to the views of the sale chance details layout, plus the one bean
 * variable that layout binds. Static factories either inflate the layout or attach to a view that
 * is already inflated. Every inflate and bind overload ends in the base class with the layout
 * resource and a binding component; the overloads without a component use the default held by
 * DataBindingUtil. A concrete subclass supplies the views through the protected constructor and
 * implements the bean setter, which marks the views stale and schedules a rebind. Callers inflate
 * or bind first and then set the bean, and the views show bean data only after that rebind runs.
 */
package com.valvidex.hiwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceDetailsBean;
import com.valvidex.hiwork.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySaleChanceDetailsBinding extends ViewDataBinding {
  /**
   * Each public view field is final and marked non-null, and the constructor assigns it exactly
   * once, so code holding the binding can use these views directly without lookups or null checks.
   */
  @NonNull
  public final RadioButton btnAll;

  @NonNull
  public final ClearEditText etComment;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivValueScoreTip;

  @NonNull
  public final LinearLayout lytComment;

  @NonNull
  public final LinearLayout lytCommittee;

  @NonNull
  public final LinearLayout lytContent;

  @NonNull
  public final LinearLayout lytControl;

  @NonNull
  public final LinearLayout lytEvaluationUrl;

  @NonNull
  public final LinearLayout lytRick;

  @NonNull
  public final LinearLayout lytSendComment;

  @NonNull
  public final SmartRefreshLayout mSmart;

  @NonNull
  public final NestedScrollView nesScorll;

  @NonNull
  public final RecyclerView rcyAnnex;

  @NonNull
  public final RecyclerView rcyCommittee;

  @NonNull
  public final RecyclerView rcyImple;

  @NonNull
  public final RecyclerView rcyPresale;

  @NonNull
  public final RadioGroup rdGroup;

  @NonNull
  public final RadioButton rdbImplementation;

  @NonNull
  public final RadioButton rdbPreSale;

  @NonNull
  public final RadioButton rdbRisk;

  @NonNull
  public final RadioButton rdbSale;

  @NonNull
  public final Switch swExamine;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAgreeApprove;

  @NonNull
  public final TextView tvAllscore;

  @NonNull
  public final TextView tvAssign;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCountDownTime;

  @NonNull
  public final TextView tvCreateLinks;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvImpleWindow;

  @NonNull
  public final TextView tvImplementation;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvKeyWord;

  @NonNull
  public final TextView tvNoAssign;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPresale;

  @NonNull
  public final TextView tvPresaleWindow;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvRefuseApprove;

  @NonNull
  public final TextView tvSaleName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadData;

  @NonNull
  public final TextView tvValueScore;

  /**
   * Only the subclass setter writes this field; it stays null until a bean is set, and the getter
   * returns whatever was last set, including null.
   */
  @Bindable
  protected SaleChanceDetailsBean mSaleChanceDetailsBean;

  /**
   * Takes the binding component, the root view and the count of observable local fields, then one
   * view per field in declaration order. Callers must keep that order: swapping two TextView
   * arguments would still type-check but would wire the wrong view to the field.
   */
  protected ActivitySaleChanceDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton btnAll, ClearEditText etComment, ImageView ivComment,
      ImageView ivValueScoreTip, LinearLayout lytComment, LinearLayout lytCommittee,
      LinearLayout lytContent, LinearLayout lytControl, LinearLayout lytEvaluationUrl,
      LinearLayout lytRick, LinearLayout lytSendComment, SmartRefreshLayout mSmart,
      NestedScrollView nesScorll, RecyclerView rcyAnnex, RecyclerView rcyCommittee,
      RecyclerView rcyImple, RecyclerView rcyPresale, RadioGroup rdGroup,
      RadioButton rdbImplementation, RadioButton rdbPreSale, RadioButton rdbRisk,
      RadioButton rdbSale, Switch swExamine, TextView tvAccept, TextView tvAgreeApprove,
      TextView tvAllscore, TextView tvAssign, TextView tvClose, TextView tvComment,
      TextView tvContent, TextView tvCountDownTime, TextView tvCreateLinks, TextView tvCustomer,
      TextView tvImpleWindow, TextView tvImplementation, TextView tvIndustry, TextView tvKeyWord,
      TextView tvNoAssign, TextView tvPlace, TextView tvPresale, TextView tvPresaleWindow,
      TextView tvRefuse, TextView tvRefuseApprove, TextView tvSaleName, TextView tvScore,
      TextView tvSend, TextView tvState, TextView tvTime, TextView tvTitle, TextView tvUploadData,
      TextView tvValueScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAll = btnAll;
    this.etComment = etComment;
    this.ivComment = ivComment;
    this.ivValueScoreTip = ivValueScoreTip;
    this.lytComment = lytComment;
    this.lytCommittee = lytCommittee;
    this.lytContent = lytContent;
    this.lytControl = lytControl;
    this.lytEvaluationUrl = lytEvaluationUrl;
    this.lytRick = lytRick;
    this.lytSendComment = lytSendComment;
    this.mSmart = mSmart;
    this.nesScorll = nesScorll;
    this.rcyAnnex = rcyAnnex;
    this.rcyCommittee = rcyCommittee;
    this.rcyImple = rcyImple;
    this.rcyPresale = rcyPresale;
    this.rdGroup = rdGroup;
    this.rdbImplementation = rdbImplementation;
    this.rdbPreSale = rdbPreSale;
    this.rdbRisk = rdbRisk;
    this.rdbSale = rdbSale;
    this.swExamine = swExamine;
    this.tvAccept = tvAccept;
    this.tvAgreeApprove = tvAgreeApprove;
    this.tvAllscore = tvAllscore;
    this.tvAssign = tvAssign;
    this.tvClose = tvClose;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvCountDownTime = tvCountDownTime;
    this.tvCreateLinks = tvCreateLinks;
    this.tvCustomer = tvCustomer;
    this.tvImpleWindow = tvImpleWindow;
    this.tvImplementation = tvImplementation;
    this.tvIndustry = tvIndustry;
    this.tvKeyWord = tvKeyWord;
    this.tvNoAssign = tvNoAssign;
    this.tvPlace = tvPlace;
    this.tvPresale = tvPresale;
    this.tvPresaleWindow = tvPresaleWindow;
    this.tvRefuse = tvRefuse;
    this.tvRefuseApprove = tvRefuseApprove;
    this.tvSaleName = tvSaleName;
    this.tvScore = tvScore;
    this.tvSend = tvSend;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUploadData = tvUploadData;
    this.tvValueScore = tvValueScore;
  }

  /**
   * Abstract so that the concrete binding decides how a new bean marks the views stale and
   * schedules a rebind; null is an accepted value.
   */
  public abstract void setSaleChanceDetailsBean(@Nullable SaleChanceDetailsBean saleChanceDetailsBean);

  /**
   * Returns the stored reference and does no binding work.
   */
  @Nullable
  public SaleChanceDetailsBean getSaleChanceDetailsBean() {
    return mSaleChanceDetailsBean;
  }

  @NonNull
  public static ActivitySaleChanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. attachToRoot has the usual LayoutInflater
    // meaning, so with true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaleChanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the sale chance details layout and lets the base class build and return the binding
    // that matches it.
    return ViewDataBinding.<ActivitySaleChanceDetailsBinding>inflateInternal(inflater, R.layout.activity_sale_chance_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySaleChanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: it fetches the default component and delegates to the two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaleChanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout on its own. Layout parameters that
    // a parent would supply are not applied, and the caller must attach the root view itself.
    return ViewDataBinding.<ActivitySaleChanceDetailsBinding>inflateInternal(inflater, R.layout.activity_sale_chance_details, null, false, component);
  }

  public static ActivitySaleChanceDetailsBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySaleChanceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base class returns a binding for the sale chance details layout, so
    // view should be the root of that layout.
    return (ActivitySaleChanceDetailsBinding)bind(component, view, R.layout.activity_sale_chance_details);
  }
}
