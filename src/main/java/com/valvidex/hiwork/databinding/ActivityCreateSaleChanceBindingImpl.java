/*
 * Finds the views of the create-sale-chance layout and keeps five of their texts in step with a
 * SaleChanceBean.DataListBean. The constructor locates the views once, filling a 76-slot array
 * from view tags and from the static id-to-slot table, and hands the slots to the abstract parent.
 * Changes are tracked as bits in mDirtyFlags. setSaleChanceBean and invalidateAll set bits and
 * request a rebind, and executeBindings later clears the bits and copies the bean's values into
 * the views. Three views also carry text watchers whose listeners copy the widget text back into
 * the bean, which makes content, keep_day and place two-way.
 */
package com.valvidex.hiwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valvidex.hiwork.R;

public class ActivityCreateSaleChanceBindingImpl extends ActivityCreateSaleChanceBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 23 to 75 of the bindings array. Slots 0 to 22 are not listed
        // here; those views are found by their binding tags instead, which is why the constructor
        // clears exactly those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llSale, 23);
        sViewsWithIds.put(2131296740, 24);
        sViewsWithIds.put(2131296631, 25);
        sViewsWithIds.put(2131296830, 26);
        sViewsWithIds.put(2131296782, 27);
        sViewsWithIds.put(2131296639, 28);
        sViewsWithIds.put(2131296848, 29);
        sViewsWithIds.put(2131296613, 30);
        sViewsWithIds.put(2131297500, 31);
        sViewsWithIds.put(2131296750, 32);
        sViewsWithIds.put(2131296741, 33);
        sViewsWithIds.put(2131296633, 34);
        sViewsWithIds.put(2131297724, 35);
        sViewsWithIds.put(2131296832, 36);
        sViewsWithIds.put(2131296739, 37);
        sViewsWithIds.put(2131296632, 38);
        sViewsWithIds.put(2131297723, 39);
        sViewsWithIds.put(2131296831, 40);
        sViewsWithIds.put(2131296777, 41);
        sViewsWithIds.put(2131296638, 42);
        sViewsWithIds.put(2131297763, 43);
        sViewsWithIds.put(2131296847, 44);
        sViewsWithIds.put(2131296864, 45);
        sViewsWithIds.put(2131296636, 46);
        sViewsWithIds.put(2131297754, 47);
        sViewsWithIds.put(2131296844, 48);
        sViewsWithIds.put(2131296735, 49);
        sViewsWithIds.put(2131296630, 50);
        sViewsWithIds.put(2131297714, 51);
        sViewsWithIds.put(2131296828, 52);
        sViewsWithIds.put(2131296783, 53);
        sViewsWithIds.put(2131296640, 54);
        sViewsWithIds.put(2131297776, 55);
        sViewsWithIds.put(2131296849, 56);
        sViewsWithIds.put(2131296606, 57);
        sViewsWithIds.put(R.id.ivCity, 58);
        sViewsWithIds.put(2131297328, 59);
        sViewsWithIds.put(2131297602, 60);
        sViewsWithIds.put(2131296769, 61);
        sViewsWithIds.put(2131297519, 62);
        sViewsWithIds.put(R.id.ivTime, 63);
        sViewsWithIds.put(2131296637, 64);
        sViewsWithIds.put(2131297759, 65);
        sViewsWithIds.put(R.id.iv_last_score, 66);
        sViewsWithIds.put(2131296715, 67);
        sViewsWithIds.put(R.id.flAnnex, 68);
        sViewsWithIds.put(R.id.tvAnnex, 69);
        sViewsWithIds.put(2131296714, 70);
        sViewsWithIds.put(2131297175, 71);
        sViewsWithIds.put(2131297184, 72);
        sViewsWithIds.put(2131296861, 73);
        sViewsWithIds.put(2131297051, 74);
        sViewsWithIds.put(R.id.iv_advertisement, 75);
    }
    /**
     * Tagged views in slots 1 to 22 that have no public field in the parent. The constructor casts
     * each from its slot and clears its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private InverseBindingListener describeExtandroidTextAttrChanged = new InverseBindingListener() {
        // Inverse half of the describeExt binding, run on each text change. It reads the current
        // text as a String and stores it as the bean's content. If no bean is set, the edit is
        // dropped and not replayed when a bean arrives; the next rebind then overwrites the field
        // with the bean's value.
        @Override
        public void onChange() {
            // Inverse of bean.content
            //         is bean.setContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(describeExt);
            // bean != null
            boolean beanJavaLangObjectNull = false;
            // bean
            com.valvidex.hiwork.saleTriangle.bean.SaleChanceBean.DataListBean bean = mSaleChanceBean;



            // The check is needed before the first setSaleChanceBean call, and after
            // setSaleChanceBean(null).
            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {




                // This also runs when executeBindings itself changes the text after the watcher is
                // attached, so setContent may receive back the value it just supplied.
                bean.setContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for keep_day. The value is the widget's text as a string, so an empty field
     * stores an empty string rather than null.
     */
    private InverseBindingListener etKeepDayandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bean.keep_day
            //         is bean.setKeep_day((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etKeepDay);
            // bean != null
            boolean beanJavaLangObjectNull = false;
            // bean
            com.valvidex.hiwork.saleTriangle.bean.SaleChanceBean.DataListBean bean = mSaleChanceBean;



            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {




                bean.setKeep_day(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for place. Because tvCity is a TextView, this fires whenever its text is set,
     * whether by code or by executeBindings.
     */
    private InverseBindingListener tvCityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bean.place
            //         is bean.setPlace((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvCity);
            // bean != null
            boolean beanJavaLangObjectNull = false;
            // bean
            com.valvidex.hiwork.saleTriangle.bean.SaleChanceBean.DataListBean bean = mSaleChanceBean;



            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {




                bean.setPlace(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityCreateSaleChanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout under root once and fills 76 slots, numbered 0 to 75. It
        // takes slots 23 to 75 from sViewsWithIds and the rest from view tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    private ActivityCreateSaleChanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must match the parent constructor's parameter order, or fields would
        // hold the wrong views or the casts would fail. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (com.valvidex.hiwork.widget.ClearEditText) bindings[21]
            , (com.valvidex.hiwork.widget.ClearEditText) bindings[16]
            , (android.widget.FrameLayout) bindings[68]
            , (android.widget.FrameLayout) bindings[57]
            , (android.widget.FrameLayout) bindings[50]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[46]
            , (android.widget.FrameLayout) bindings[64]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[54]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[74]
            , (androidx.recyclerview.widget.RecyclerView) bindings[71]
            , (androidx.recyclerview.widget.RecyclerView) bindings[72]
            , (android.widget.SeekBar) bindings[59]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[60]
            );
        // Clears the tags used to locate these views, so the lookup tags do not remain on the
        // views.
        this.describeExt.setTag(null);
        this.etKeepDay.setTag(null);
        this.llMain.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvCity.setTag(null);
        this.tvCustomer.setTag(null);
        this.tvOpportunity.setTag(null);
        // Tags the root with this binding, so that a later lookup of the binding for the same view
        // can find this instance.
        setRootTag(root);
        // Forces a first rebind so that the texts are pushed and the text watchers are attached
        // even if no bean is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than ORing into them, and it
                // overwrites the all-ones start value from the field initializer. 0x2 is the only
                // bit that attaches the watchers, and it also falls inside the 0x3 mask, so texts
                // are pushed too.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the only variable id accepted and is the same id raised in setSaleChanceBean. Any
        // other id returns false, so callers can tell that this layout has no such variable.
        if (25 == variableId) {
            // A value of the wrong type throws ClassCastException here.
            setSaleChanceBean((com.valvidex.hiwork.saleTriangle.bean.SaleChanceBean.DataListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSaleChanceBean(@Nullable com.valvidex.hiwork.saleTriangle.bean.SaleChanceBean.DataListBean SaleChanceBean) {
        this.mSaleChanceBean = SaleChanceBean;
        synchronized(this) {
            // Bit 0x1 refreshes the texts on the next pass but leaves the watchers alone. For
            // example, flags of 0 become 0x1; 0x1 & 0x3 = 0x1, so the texts are pushed, while 0x1
            // & 0x2 = 0, so no watcher is reattached.
            mDirtyFlags |= 0x1L;
        }
        // Announces the property change and only schedules the rebind; the views are not updated
        // inside this call.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made through the bean's setters
        // elsewhere do not reach the views. Call setSaleChanceBean or invalidateAll again to
        // refresh them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and reset under the lock, so bits set while this pass runs
            // are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidTextSaleChanceBeanContent = null;
        java.lang.String androidTextSaleChanceBeanKeep_day = null;
        java.lang.String androidTextSaleChanceBeanPlace = null;
        java.lang.String androidTextSaleChanceBeanOpp_name = null;
        java.lang.String androidTextSaleChanceBeanCustomer = null;
        // The bean is read once for the whole pass. A bean set during this pass is picked up by
        // the next pass, which its dirty bit triggers.
        com.valvidex.hiwork.saleTriangle.bean.SaleChanceBean.DataListBean saleChanceBean = mSaleChanceBean;

        // Mask 0x3 covers both bits, so either a new bean (0x1) or a full invalidation (0x2)
        // re-reads the bean.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all five strings stay null, so the views below are given null
                // text.
                if (saleChanceBean != null) {
                    // read saleChanceBean.content
                    androidTextSaleChanceBeanContent = saleChanceBean.getContent();
                    // read saleChanceBean.keep_day
                    androidTextSaleChanceBeanKeep_day = saleChanceBean.getKeep_day();
                    // read saleChanceBean.place
                    androidTextSaleChanceBeanPlace = saleChanceBean.getPlace();
                    // read saleChanceBean.opp_name
                    androidTextSaleChanceBeanOpp_name = saleChanceBean.getOpp_name();
                    // read saleChanceBean.customer
                    androidTextSaleChanceBeanCustomer = saleChanceBean.getCustomer();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // On the very first pass the watchers are not yet attached, so these five setText
            // calls do not call back into the bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.describeExt, androidTextSaleChanceBeanContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etKeepDay, androidTextSaleChanceBeanKeep_day);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, androidTextSaleChanceBeanPlace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomer, androidTextSaleChanceBeanCustomer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOpportunity, androidTextSaleChanceBeanOpp_name);
        }
        // Watchers are attached only when bit 0x2 is set, which happens through invalidateAll,
        // including the call at the end of construction.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each inverse listener goes in the last slot, which the adapter calls on text
            // changes. The before, on and after callbacks are passed as null because only the
            // inverse listener is needed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.describeExt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, describeExtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etKeepDay, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etKeepDayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCityandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): saleChanceBean
        flag 1 (0x2L): null
    flag mapping end*/
}
