package com.valvidex.hiwork.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding for item_enterprise_review, one company waiting for review. Name, English name, type,
 * size and promoter type are bound; CompanyListAdapter formats the register date into tvTime and
 * wires the pass and reject buttons.
 */
public abstract class ItemEnterpriseReviewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivPass;
    @NonNull
    public final android.widget.TextView tvCompanyDimensions;
    @NonNull
    public final android.widget.TextView tvCompanyEname;
    @NonNull
    public final android.widget.TextView tvCompanyPromoterType;
    @NonNull
    public final android.widget.TextView tvCompanyType;
    @NonNull
    public final android.widget.TextView tvTime;
    @Bindable
    protected com.valvidex.hiwork.user.bean.CompanyBean mEnterpriseData;

    /**
     * The view parameters come in the order of the fields above (by name); the subclass passes
     * them positionally.
     */
    protected ItemEnterpriseReviewBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView ivClose
        , android.widget.ImageView ivPass
        , android.widget.TextView tvCompanyDimensions
        , android.widget.TextView tvCompanyEname
        , android.widget.TextView tvCompanyPromoterType
        , android.widget.TextView tvCompanyType
        , android.widget.TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivPass = ivPass;
        this.tvCompanyDimensions = tvCompanyDimensions;
        this.tvCompanyEname = tvCompanyEname;
        this.tvCompanyPromoterType = tvCompanyPromoterType;
        this.tvCompanyType = tvCompanyType;
        this.tvTime = tvTime;
    }

    /**
     * Stores the value, marks it dirty and schedules a rebind (variable id 16).
     */
    public abstract void setEnterpriseData(@Nullable com.valvidex.hiwork.user.bean.CompanyBean enterpriseData);

    @Nullable
    public com.valvidex.hiwork.user.bean.CompanyBean getEnterpriseData() {
        return mEnterpriseData;
    }

    @NonNull
    public static ItemEnterpriseReviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEnterpriseReviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ItemEnterpriseReviewBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_enterprise_review, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEnterpriseReviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEnterpriseReviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent the root element's layout_ attributes are not applied.
        return androidx.databinding.ViewDataBinding.<ItemEnterpriseReviewBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_enterprise_review, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_enterprise_review layout.
     */
    public static ItemEnterpriseReviewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEnterpriseReviewBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ItemEnterpriseReviewBinding) bind(component, view, com.valvidex.hiwork.R.layout.item_enterprise_review);
    }
}
