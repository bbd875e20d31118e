/*
 * Fills the name, English name, type, size and promoter-type text views of a review row from one
 * CompanyBean. Setting the bean through setEnterpriseData or setVariable records a dirty bit under
 * the object lock and asks for a rebind. executeBindings later takes and clears the bits under the
 * same lock and writes all five texts in one pass. The bits in mDirtyFlags are the only state the
 * setters and the binding pass share, so each of them reads or changes those bits inside the lock.
 */
package com.valvidex.hiwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvidex.hiwork.R;

/**
 * Binds a CompanyBean to item_enterprise_review: name, English name, type, size and promoter
 * type.
 */
public class ItemEnterpriseReviewBindingImpl extends ItemEnterpriseReviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No other layouts are included, so only the views with ids need extra slots.
        sIncludes = null;
        // Slot 0 is the root, slots 1 to 5 hold the bound views. The views found by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have ids but no bound text, so mapBindings finds them by id and puts
        // them after the five bound slots, at 6 to 8.
        sViewsWithIds.put(R.id.ivPass, 6);
        sViewsWithIds.put(R.id.ivClose, 7);
        sViewsWithIds.put(R.id.tvTime, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 shows the company name and is not exposed as a public field.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemEnterpriseReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: one more than the highest index (8).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemEnterpriseReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes views in field-name order, so the slots are reordered here:
        // slot 2 is the English name, 3 the type, 4 the size and 5 the promoter type. A wrong
        // index would fail the cast or bind text to the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag that marked each bound view for mapBindings leaves that tag free for
        // adapter code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCompanyDimensions.setTag(null);
        this.tvCompanyEname.setTag(null);
        this.tvCompanyPromoterType.setTag(null);
        this.tvCompanyType.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // The first pass is scheduled here, so a row shows empty texts until a bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for every expression, so assigning 0x2 instead of OR-ing it in is
                // enough: 0x2 & 0x3 = 2, which triggers the full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one that a setter left during a binding
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids from DataBinderMapperImpl.InnerBrLookup: 16 is enterpriseData.
        if (16 == variableId) {
            setEnterpriseData((com.valvidex.hiwork.user.bean.CompanyBean) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout has no such variable. A
            // matching id with an object of another type throws ClassCastException at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnterpriseData(@Nullable com.valvidex.hiwork.user.bean.CompanyBean EnterpriseData) {
        // The field is written before the dirty bit is set, so the rebind reads the new value.
        this.mEnterpriseData = EnterpriseData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Registered property listeners hear that variable 16 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits under one lock means a setter that runs during this pass
        // sets a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bean is read once into a local, so all five texts come from the same object even if
        // the field changes mid-pass.
        com.valvidex.hiwork.user.bean.CompanyBean enterpriseData = mEnterpriseData;
        java.lang.String enterpriseDataMboundView1Text = null;
        java.lang.String enterpriseDataTvCompanyEnameText = null;
        java.lang.String enterpriseDataTvCompanyTypeText = null;
        java.lang.String enterpriseDataTvCompanyDimensionsText = null;
        java.lang.String enterpriseDataTvCompanyPromoterTypeText = null;

        // Either bit triggers the reads. After setEnterpriseData, dirtyFlags is 0x1, and 0x1 & 0x3
        // = 1, which is not zero.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null enterpriseData leaves these values at their defaults, which clears the views.
                if (enterpriseData != null) {
                    enterpriseDataMboundView1Text = enterpriseData.getCompanyName();
                    enterpriseDataTvCompanyEnameText = enterpriseData.getCompanyEname();
                    enterpriseDataTvCompanyTypeText = enterpriseData.getCompanyType();
                    enterpriseDataTvCompanyDimensionsText = enterpriseData.getCompanyDimensions();
                    enterpriseDataTvCompanyPromoterTypeText = enterpriseData.getCompanyPromoterType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips a view whose text already equals the new value,
            // so rebinding the same bean does not reset the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, enterpriseDataMboundView1Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyEname, enterpriseDataTvCompanyEnameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyType, enterpriseDataTvCompanyTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyDimensions, enterpriseDataTvCompanyDimensionsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyPromoterType, enterpriseDataTvCompanyPromoterTypeText);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enterpriseData
        flag 1 (0x2L): null
    flag mapping end*/
}
