package com.valvidex.hiwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvidex.hiwork.R;

/**
 * Two-way binding of the authority edit form. Setting authorityData fills the inputs from
 * its getters; typing into an input calls the matching setter on the same bean.
 * authorityType shows either the single-authority inputs (0) or the group list (1).
 */
public class ActivityAuthorityEditBindingImpl extends ActivityAuthorityEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, slots 1 to 7 hold the bound views. The views found by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 8);
        sViewsWithIds.put(R.id.tvAdd, 9);
        sViewsWithIds.put(R.id.rvAuthorityList, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;

    public ActivityAuthorityEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: one more than the highest index (10).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAuthorityEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Two-way binding: text typed into mboundView1 is written back to authorityData through setName.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityAuthorityEditBindingImpl.this.mboundView1);
            com.valvidex.hiwork.user.bean.AuthorityBean authorityData = mAuthorityData;
            // A null variable has nowhere to store the text.
            if (authorityData != null) {
                authorityData.setName(callbackArg_0);
            }
        }
    };

    /**
     * Two-way binding: text typed into mboundView2 is written back to authorityData through setDescription.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityAuthorityEditBindingImpl.this.mboundView2);
            com.valvidex.hiwork.user.bean.AuthorityBean authorityData = mAuthorityData;
            // A null variable has nowhere to store the text.
            if (authorityData != null) {
                authorityData.setDescription(callbackArg_0);
            }
        }
    };

    /**
     * Two-way binding: text typed into mboundView4 is written back to authorityData through setAuthorityCode.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityAuthorityEditBindingImpl.this.mboundView4);
            com.valvidex.hiwork.user.bean.AuthorityBean authorityData = mAuthorityData;
            // A null variable has nowhere to store the text.
            if (authorityData != null) {
                authorityData.setAuthorityCode(callbackArg_0);
            }
        }
    };

    /**
     * Two-way binding: text typed into mboundView5 is written back to authorityData through setApiUrl.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityAuthorityEditBindingImpl.this.mboundView5);
            com.valvidex.hiwork.user.bean.AuthorityBean authorityData = mAuthorityData;
            // A null variable has nowhere to store the text.
            if (authorityData != null) {
                authorityData.setApiUrl(callbackArg_0);
            }
        }
    };

    /**
     * Two-way binding: text typed into mboundView6 is written back to authorityData through setPageRoute.
     */
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityAuthorityEditBindingImpl.this.mboundView6);
            com.valvidex.hiwork.user.bean.AuthorityBean authorityData = mAuthorityData;
            // A null variable has nowhere to store the text.
            if (authorityData != null) {
                authorityData.setPageRoute(callbackArg_0);
            }
        }
    };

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
        // Variable ids from DataBinderMapperImpl.InnerBrLookup: 8 is authorityData, 9 is authorityType.
        if (8 == variableId) {
            setAuthorityData((com.valvidex.hiwork.user.bean.AuthorityBean) variable);
        }
        else if (9 == variableId) {
            setAuthorityType((java.lang.Integer) variable);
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
    public void setAuthorityType(@Nullable java.lang.Integer AuthorityType) {
        // The field is written before the dirty bit is set, so the rebind reads the new value.
        this.mAuthorityType = AuthorityType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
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
        java.lang.Integer authorityType = mAuthorityType;
        java.lang.String authorityDataMboundView1Text = null;
        java.lang.String authorityDataMboundView2Text = null;
        int authorityTypeMboundView3Visibility = 0;
        java.lang.String authorityDataMboundView4Text = null;
        java.lang.String authorityDataMboundView5Text = null;
        java.lang.String authorityDataMboundView6Text = null;
        int authorityTypeMboundView7Visibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null authorityData leaves these values at their defaults, which clears the views.
                if (authorityData != null) {
                    authorityDataMboundView1Text = authorityData.getName();
                    authorityDataMboundView2Text = authorityData.getDescription();
                    authorityDataMboundView4Text = authorityData.getAuthorityCode();
                    authorityDataMboundView5Text = authorityData.getApiUrl();
                    authorityDataMboundView6Text = authorityData.getPageRoute();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
                // A single authority (type 0) has a code, an API url and a page route.
                authorityTypeMboundView3Visibility = androidx.databinding.ViewDataBinding.safeUnbox(authorityType) == 0 ? android.view.View.VISIBLE : android.view.View.GONE;
                // A group (type 1) lists the authorities it contains.
                authorityTypeMboundView7Visibility = androidx.databinding.ViewDataBinding.safeUnbox(authorityType) == 1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, authorityDataMboundView1Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, authorityDataMboundView2Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, authorityDataMboundView4Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, authorityDataMboundView5Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, authorityDataMboundView6Text);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView3.setVisibility(authorityTypeMboundView3Visibility);
            this.mboundView7.setVisibility(authorityTypeMboundView7Visibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The text watchers are installed once, on the first (full) binding pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authorityData
        flag 1 (0x2L): authorityType
        flag 2 (0x4L): null
    flag mapping end*/
}
