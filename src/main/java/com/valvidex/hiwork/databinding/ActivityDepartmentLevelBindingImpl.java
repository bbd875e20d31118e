/*
 * Turns a DepartmentTreeBean into the text of four views (name, level, leader and employee count)
 * after finding every view once with mapBindings. Setting the data or calling invalidateAll only
 * records bits in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the instance lock. If bit 0x1 (new data) or bit 0x2 (full invalidation) is set, it
 * rereads the bean and writes all four texts. The flags start with every bit set, and the
 * constructor also invalidates, so the first pass always writes the texts.
 */
package com.valvidex.hiwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.user.bean.DepartmentTreeBean;

public class ActivityDepartmentLevelBindingImpl extends ActivityDepartmentLevelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 6 to 16 hold these views with
     * ids, while slots 0 to 5 hold the root and the text and layout views reached without an id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llTitleLayout, 6);
        sViewsWithIds.put(R.id.errorView, 7);
        sViewsWithIds.put(R.id.llDepartmentLayout, 8);
        sViewsWithIds.put(R.id.etSearch, 9);
        sViewsWithIds.put(R.id.lytDate, 10);
        sViewsWithIds.put(R.id.ivDate, 11);
        sViewsWithIds.put(R.id.lytName, 12);
        sViewsWithIds.put(R.id.ivName, 13);
        sViewsWithIds.put(R.id.smart, 14);
        sViewsWithIds.put(R.id.rvDepartmentList, 15);
        sViewsWithIds.put(R.id.rvEmployeeDataList, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvEmployeeCount;
    @NonNull
    private final android.widget.TextView tvLeader;
    @NonNull
    private final android.widget.LinearLayout lytLeader;
    @NonNull
    private final android.widget.TextView tvLevel;
    @NonNull
    private final android.widget.TextView tvName;

    public ActivityDepartmentLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size, covering slots 0 to 16, the highest slot listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityDepartmentLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means no observable objects are tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (com.valvidex.hiwork.widget.ClearEditText) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[14]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tags cleared here served only to locate views during mapping; the root then receives
        // this binding's own tag through setRootTag.
        this.rootLayout.setTag(null);
        this.tvEmployeeCount = (android.widget.TextView) bindings[2];
        this.tvEmployeeCount.setTag(null);
        this.tvLeader = (android.widget.TextView) bindings[4];
        this.tvLeader.setTag(null);
        this.lytLeader = (android.widget.LinearLayout) bindings[5];
        this.lytLeader.setTag(null);
        this.tvLevel = (android.widget.TextView) bindings[3];
        this.tvLevel.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        // The root tag lets DataBindingUtil.getBinding(root) return this instance, and
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is dropped; that is
                // harmless because 0x2 alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones start value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the only variable id accepted and is the same id sent by notifyPropertyChanged
        // below. Any other id changes nothing and returns false, while a non-DepartmentTreeBean
        // value fails the cast.
        if (14 == variableId) {
            setDepartmentData((DepartmentTreeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bean is stored before the dirty bit is set, so the pass triggered by the rebind reads
     * the new value; null is accepted.
     */
    public void setDepartmentData(@Nullable DepartmentTreeBean DepartmentData) {
        this.mDepartmentData = DepartmentData;
        synchronized(this) {
            // The OR keeps a pending invalidation, so flags of 0x2 become 0x3 and either bit still
            // triggers the writes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock means a setter running during this
        // pass sets a fresh bit and causes another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String departmentDataEmployeeCountTvEmployeeCountAndroidStringPerson = null;
        com.valvidex.hiwork.user.bean.DepartmentTreeBean departmentData = mDepartmentData;
        java.lang.String stringFormatDepartmentDataOwner = null;
        java.lang.String tvLeaderResourcesGetStringDepartmentDataOwner = null;
        java.lang.String stringFormatDepartmentDataName = null;
        java.lang.String tvLevelResourcesGetStringDepartmentDataLevelTvLevelResourcesGetString = null;
        java.lang.String stringFormatDepartmentDataLevel = null;
        int departmentDataEmployeeCount = 0;

        // 0x3 covers both the data bit and the invalidation bit, so either change rebuilds all
        // four strings.
        if ((dirtyFlags & 0x3L) != 0) {
                // With null data, name, owner and level stay null and the count stays 0. tvName
                // then gets null, the level and leader texts become their label followed by the
                // word null, and the count text becomes 0 followed by the person string.
                if (departmentData != null) {
                    // read departmentData.name
                    stringFormatDepartmentDataName = departmentData.getName();
                    // read departmentData.owner
                    stringFormatDepartmentDataOwner = departmentData.getOwner();
                    // read departmentData.level
                    stringFormatDepartmentDataLevel = departmentData.getLevel();
                    // read departmentData.employeeCount
                    departmentDataEmployeeCount = departmentData.getEmployeeCount();
                }

                // Each label comes from the target view's own resources, so it follows that view's
                // context configuration, such as locale.
                tvLeaderResourcesGetStringDepartmentDataOwner = tvLeader.getResources().getString(R.string.leader) + stringFormatDepartmentDataOwner;
                tvLevelResourcesGetStringDepartmentDataLevelTvLevelResourcesGetString = tvLevel.getResources().getString(R.string.department_level) + stringFormatDepartmentDataLevel;
                // The number comes before its suffix, so an employeeCount of 12 gives 12 followed
                // by the R.string.person text.
                departmentDataEmployeeCountTvEmployeeCountAndroidStringPerson = departmentDataEmployeeCount + tvEmployeeCount.getResources().getString(R.string.person);
        }
        // The same mask guards the writes, so a pass with neither bit set leaves the texts
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, stringFormatDepartmentDataName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmployeeCount, departmentDataEmployeeCountTvEmployeeCountAndroidStringPerson);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel, tvLevelResourcesGetStringDepartmentDataLevelTvLevelResourcesGetString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeader, tvLeaderResourcesGetStringDepartmentDataOwner);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): departmentData
        flag 1 (0x2L): null
    flag mapping end*/
}
