/*
 * Shows a SaleAnalysisBean's id and name as text, and its doing, closed and total counts as
 * decimal strings, in five TextViews under a LinearLayout root. setSaleBean sets dirty bit 0x1 and
 * invalidateAll sets 0x2, and each then requests a rebind. When the pass runs, executeBindings
 * swaps the flags out under the lock, reads every value from the bean once and writes all five
 * views. hasPendingBindings reports whether any bit is still waiting.
 */
package com.valvidex.hiwork.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSaleAnalysisBindingImpl extends ItemSaleAnalysisBinding {

  /**
   * No included layouts and no id-only views, so both tables are null and mapBindings relies on
   * view tags alone.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;

  public ItemSaleAnalysisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 and the five TextViews at 1 to 5, in the order the casts below
    // expect.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemSaleAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Each view's lookup tag is cleared once the view is stored in its field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // Forces a first full pass, so the counts read "0" before any bean arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns the value rather than OR-ing it, so a pending 0x1 is dropped. No update is
        // lost, because executeBindings treats both bits the same.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The field starts with every bit set and the constructor leaves 0x2, so this is true until
    // the first pass runs.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 24 is accepted, the same id setSaleBean passes to notifyPropertyChanged. Other ids
    // return false, and a value of another type makes the cast throw ClassCastException.
    if (24 == variableId) {
      setSaleBean((com.valvidex.hiwork.saleTriangle.bean.SaleAnalysisListBean.DataMap.SaleAnalysisBean) variable);
    }
    else {
      variableSet = false;
    }
          return variableSet;
  }

  @Override
  public void setSaleBean(@Nullable com.valvidex.hiwork.saleTriangle.bean.SaleAnalysisListBean.DataMap.SaleAnalysisBean SaleBean) {
    this.mSaleBean = SaleBean;
    // Uses the same monitor as executeBindings, so the bit survives a pass that is already
    // running.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    // Only schedules the pass; call executePendingBindings to write the views at once.
    super.requestRebind();
  }

  /**
   * With zero observable fields registered, no field change is tracked and false is returned.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags together means a bean set during the writes raises a new bit
      // and a new pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int saleBeanTotal = 0;
    java.lang.String saleBeanId = null;
    com.valvidex.hiwork.saleTriangle.bean.SaleAnalysisListBean.DataMap.SaleAnalysisBean saleBean = mSaleBean;
    java.lang.String javaLangStringSaleBeanTotal = null;
    int saleBeanDoing = 0;
    java.lang.String saleBeanName = null;
    java.lang.String javaLangStringSaleBeanDoing = null;
    int saleBeanClosed = 0;
    java.lang.String javaLangStringSaleBeanClosed = null;

    // Either bit means every view needs rewriting, so the two are tested together.
    if ((dirtyFlags & 0x3L) != 0) {



                // If the bean is null the three counts keep their default 0. The strings below
                // then become "0", "0" and "0", while id and name stay null and show empty.
                if (saleBean != null) {
                    // read saleBean.total
                    saleBeanTotal = saleBean.getTotal();
                    // read saleBean.id
                    saleBeanId = saleBean.getId();
                    // read saleBean.doing
                    saleBeanDoing = saleBean.getDoing();
                    // read saleBean.closed
                    saleBeanClosed = saleBean.getClosed();
                    // read saleBean.name
                    saleBeanName = saleBean.getName();
                }


                // read String.valueOf(saleBean.total)
                javaLangStringSaleBeanTotal = java.lang.String.valueOf(saleBeanTotal);
                // read String.valueOf(saleBean.doing)
                javaLangStringSaleBeanDoing = java.lang.String.valueOf(saleBeanDoing);
                // read String.valueOf(saleBean.closed)
                javaLangStringSaleBeanClosed = java.lang.String.valueOf(saleBeanClosed);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The id goes to view 1 and the name to view 2. Each setText skips the write when the view
      // already shows that text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, saleBeanId);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, saleBeanName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringSaleBeanDoing);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringSaleBeanClosed);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, javaLangStringSaleBeanTotal);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): saleBean
      flag 1 (0x2L): null
    flag mapping end*/
}
