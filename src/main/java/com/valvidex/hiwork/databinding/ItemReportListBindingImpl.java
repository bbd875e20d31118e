/*
 * Shows a PersonPlanBean's month, acceptance count and acceptance money in three TextViews inside
 * a LinearLayout root. mDirtyFlags records pending work: setData sets bit 0x1 and invalidateAll
 * sets 0x2, and each then requests a rebind. When that pass runs, executeBindings takes and clears
 * the flags under the object's lock, reads the bean once and writes all three texts.
 * hasPendingBindings reports whether any bit is still waiting.
 */
package com.valvidex.hiwork.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemReportListBindingImpl extends ItemReportListBinding {

  /**
   * The layout has no included layouts and no views found only by id, so both tables stay null and
   * mapBindings finds views through their tags.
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

  public ItemReportListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills four slots: the root at 0 and the three TextViews at 1 to 3, matching the
    // casts in the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemReportListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The tags mapBindings used to find each view are cleared once the view is held in a field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    // Links this binding to the root view, so a later lookup on the same root returns this
    // instance.
    setRootTag(root);
    // Forces a first full pass, so the views are written even while mData is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns the value rather than OR-ing it, which clears a pending 0x1. That is
        // harmless because executeBindings tests both bits together and writes the same texts for
        // either one.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The field starts with every bit set and the constructor then leaves 0x2, so this is true
    // from construction until the first pass.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only id 13 is accepted, the same id setData passes to notifyPropertyChanged. Any other id
   * returns false, and a value of the wrong type makes the cast throw ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (13 == variableId) {
      setData((com.valvidex.hiwork.pms.bean.PersonPlanListBean.PersonPlanBean) variable);
    }
    else {
      variableSet = false;
    }
          return variableSet;
  }

  @Override
  public void setData(@Nullable com.valvidex.hiwork.pms.bean.PersonPlanListBean.PersonPlanBean Data) {
    this.mData = Data;
    // Takes the same monitor executeBindings uses to read and clear the flags, so a bit set here
    // is never lost.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    // This only schedules the pass; until it runs, or executePendingBindings is called, the views
    // keep their old text.
    super.requestRebind();
  }

  /**
   * The constructor registered zero observable fields, so no field change is handled and false is
   * returned for every id.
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
      // Copying and then zeroing under the lock means a setData landing during the writes sets a
      // fresh bit and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataTotalAcceptanceMoney = null;
    java.lang.String dataMonth = null;
    com.valvidex.hiwork.pms.bean.PersonPlanListBean.PersonPlanBean data = mData;
    java.lang.String javaLangStringDataTotalAcceptanceCount = null;
    int dataTotalAcceptanceCount = 0;

    // Bit 0x1 (new bean) and bit 0x2 (full refresh) both require all three texts, so either bit
    // enters here.
    if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, month and money stay null and the count stays 0, so the count
                // view reads "0". A bean with a count of 12 shows "12".
                if (data != null) {
                    // read data.totalAcceptanceMoney
                    dataTotalAcceptanceMoney = data.getTotalAcceptanceMoney();
                    // read data.month
                    dataMonth = data.getMonth();
                    // read data.totalAcceptanceCount
                    dataTotalAcceptanceCount = data.getTotalAcceptanceCount();
                }


                // read String.valueOf(data.totalAcceptanceCount)
                javaLangStringDataTotalAcceptanceCount = java.lang.String.valueOf(dataTotalAcceptanceCount);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // TextViewBindingAdapter.setText skips the write when the new text matches what the view
      // already shows.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataMonth);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringDataTotalAcceptanceCount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataTotalAcceptanceMoney);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
