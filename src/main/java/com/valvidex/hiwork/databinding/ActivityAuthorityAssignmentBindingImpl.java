package com.valvidex.hiwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvidex.hiwork.R;

/**
 * Binds the authority (or role) shown on activity_authority_assignment: its name and description
 * head the screen, and the authority list row is shown for roles (type 1) only. The title bar
 * is an include found by id; the members row and list are filled by the activity.
 */
public class ActivityAuthorityAssignmentBindingImpl extends ActivityAuthorityAssignmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, slots 1 to 3 hold the bound views. The views found by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTitleLayout, 4);
        sViewsWithIds.put(R.id.tvAuthority, 5);
        sViewsWithIds.put(R.id.flVisitor, 6);
        sViewsWithIds.put(R.id.tvVisitor, 7);
        sViewsWithIds.put(R.id.ivVisitor, 8);
        sViewsWithIds.put(R.id.checkbox, 9);
        sViewsWithIds.put(R.id.rvEmployeeList, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public ActivityAuthorityAssignmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: one more than the highest index (10).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAuthorityAssignmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Variable ids from DataBinderMapperImpl.InnerBrLookup: 8 is authorityData, 29 is type.
        if (8 == variableId) {
            setAuthorityData((com.valvidex.hiwork.user.bean.AuthorityBean) variable);
        }
        else if (29 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuthorityData(@Nullable com.valvidex.hiwork.user.bean.AuthorityBean AuthorityData) {
        // The field is written before the dirty bit is set, so the rebind reads the new value.
        this.mAuthorityData = AuthorityData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        // The field is written before the dirty bit is set, so the rebind reads the new value.
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valvidex.hiwork.user.bean.AuthorityBean authorityData = mAuthorityData;
        java.lang.Integer type = mType;
        java.lang.String authorityDataMboundView1Text = null;
        java.lang.String authorityDataMboundView2Text = null;
        int typeMboundView3Visibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null authorityData leaves these values at their defaults, which clears the views.
                if (authorityData != null) {
                    authorityDataMboundView1Text = authorityData.getName();
                    authorityDataMboundView2Text = authorityData.getDescription();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
                // Only a role (type 1) lists its authorities; the screen fills tvAuthority itself.
                typeMboundView3Visibility = androidx.databinding.ViewDataBinding.safeUnbox(type) == 1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, authorityDataMboundView1Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, authorityDataMboundView2Text);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView3.setVisibility(typeMboundView3Visibility);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authorityData
        flag 1 (0x2L): type
        flag 2 (0x4L): null
    flag mapping end*/
}
