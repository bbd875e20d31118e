/*
 * Binds one sales week report record to a row layout. A record passed through setSaleBean or
 * setVariable is stored, marked dirty and a rebind is requested. executeBindings later reads the
 * record's employee name and id and writes them into two text views. A bit mask guarded by the
 * object's lock is shared between the setters, invalidateAll and executeBindings, and a rebind
 * only writes views when one of the bits 0x1 or 0x2 is set.
 */
package com.valvidex.hiwork.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.oa.weekreport.bean.SaleWeekReportViewBean;

//销售周报查看
public class ItemSaleWeekReportViewBindingImpl extends ItemSaleWeekReportViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array, so slots 3 and 4 are found by id
        // and get no binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297532, 3);
        sViewsWithIds.put(R.id.rvSheetReport, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemSaleWeekReportViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 must cover every slot index used below, from the root at 0 to the
        // RecyclerView at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSaleWeekReportViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable object is watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the text views are filled even before a record is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops earlier bits, and 0x2 alone is enough because
                // executeBindings tests the combined mask 0x3.
                mDirtyFlags = 0x2L;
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
        // 24 is the variable id this layout uses for saleBean; any other id returns false so the
        // caller knows the variable was not applied here.
        if (24 == variableId) {
            setSaleBean((SaleWeekReportViewBean.RecordsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSaleBean(@Nullable SaleWeekReportViewBean.RecordsBean SaleBean) {
        this.mSaleBean = SaleBean;
        synchronized(this) {
            // Bit 0x1 records that the record changed, and the lock keeps this update from racing
            // with executeBindings reading and clearing the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask under one lock means a setter call after this point
            // triggers a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SaleWeekReportViewBean.RecordsBean saleBean = mSaleBean;
        java.lang.String saleBeanEmpid = null;
        java.lang.String saleBeanEname = null;
        java.lang.String saleBeanEnameTvNameAndroidStringNumberSaleBeanEmpid = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record both values stay null, and string concatenation turns a null
                // id into the text null: if the number string were X, empid 1007 gives X1007 and a
                // null record gives Xnull.
                if (saleBean != null) {
                    // read saleBean.empid
                    saleBeanEmpid = saleBean.getEmpid();
                    // read saleBean.ename
                    saleBeanEname = saleBean.getEname();
                }


                // read mboundView2.getResources().getString(R.string.number) + saleBean.empid
                saleBeanEnameTvNameAndroidStringNumberSaleBeanEmpid = mboundView2.getResources().getString(R.string.number) + saleBeanEmpid;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The prefixed id goes to the unnamed view at slot 2 and the name goes to tvName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, saleBeanEnameTvNameAndroidStringNumberSaleBeanEmpid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, saleBeanEname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): saleBean
        flag 1 (0x2L): null
    flag mapping end*/
}
