/*
 * Concrete audit-data binding: construction resolves twenty-one view slots, clears the tags on the
 * views that take part in binding, and schedules a first pass. setAnnexFile and invalidateAll set
 * bits in mDirtyFlags under a lock before requesting a rebind. executeBindings copies and clears
 * those bits under the same lock, then, when bit 1 or bit 2 was set, writes the bean's
 * description, file name, flow name and reason into four text views, using null for all four if no
 * bean is set.
 */
package com.valvidex.hiwork.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceDetailsBean;

public class ActivityAuditDataBindingImpl extends ActivityAuditDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine views are located by id into slots 12 to 20; mapBindings fills slots 0 to 11 without an
     * entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView10;
    private final LinearLayout mboundView3;
    private final LinearLayout mboundView5;
    private final LinearLayout mboundView7;
    private final LinearLayout mboundView8;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297199, 12);
        sViewsWithIds.put(2131296634, 13);
        sViewsWithIds.put(2131297013, 14);
        sViewsWithIds.put(2131297725, 15);
        sViewsWithIds.put(R.id.iv_data_add, 16);
        sViewsWithIds.put(2131297040, 17);
        sViewsWithIds.put(2131297009, 18);
        sViewsWithIds.put(2131297693, 19);
        sViewsWithIds.put(2131297799, 20);
    }

    public ActivityAuditDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 is the slot count, one more than the highest index (20) used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityAuditDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot layout: lytSpeed at 2, tvDataName at 4, tvDataType at 6, tvRefuseDefc at 9,
        // tvDataDesc at 11, the rest at 12 to 20; each index must match the layout or the cast
        // fails.
        super(bindingComponent, root, 0, (FrameLayout) bindings[13], (ImageView) bindings[16], (LinearLayout) bindings[18], (LinearLayout) bindings[14], (LinearLayout) bindings[17], (LinearLayout) bindings[2], (RecyclerView) bindings[12], (TextView) bindings[19], (TextView) bindings[15], (TextView) bindings[11], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[20], (TextView) bindings[9]);

        // lytSpeed fills slot 2, one of the slots without an id entry here, so its tag is cleared
        // like the other views in slots 0 to 11.
        this.lytSpeed.setTag((Object) null);

        // The seven layouts held in mboundView fields are kept only so their tags can be cleared;
        // no other method in this class reads them.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);

        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag((Object) null);

        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag((Object) null);
        
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag((Object) null);
        
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag((Object) null);
        
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag((Object) null);
        
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag((Object) null);

        this.tvDataDesc.setTag((Object) null);

        this.tvDataName.setTag((Object) null);

        this.tvDataType.setTag((Object) null);

        this.tvRefuseDefc.setTag((Object) null);
        setRootTag(root);
        // Schedules the first pass, which fills the four text views from whatever bean is set by
        // then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2; the mask of 3 in executeBindings still lets it refresh the texts.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 3 is the property id also used in notifyPropertyChanged; any other id returns false so
        // the caller can try elsewhere.
        if (3 != variableId) {
            return false;
        }
        setAnnexFile((SaleChanceDetailsBean.DataOneBean.ExtFilesBean) variable);
        return true;
    }

    @Override
    public void setAnnexFile(SaleChanceDetailsBean.DataOneBean.ExtFilesBean AnnexFile) {
        this.mAnnexFile = AnnexFile;
        synchronized (this) {
            // OR preserves a pending invalidation bit rather than overwriting it.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String fileName;
        String description;
        String flowName;
        String reason;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SaleChanceDetailsBean.DataOneBean.ExtFilesBean annexFile = this.mAnnexFile;
        // Example: after invalidateAll alone dirtyFlags is 2, 2 & 3 = 2, so the block runs; a pass
        // with flags 0 skips it and leaves the texts as they were.
        long changedMask = dirtyFlags & 3;
        if (changedMask != 0) {
            // Reading all four getters in one branch means a null bean clears every field together
            // instead of leaving some stale.
            if (annexFile != null) {
                flowName = annexFile.getFlow_def_name();
                description = annexFile.getDescription();
                fileName = annexFile.getFileName();
                reason = annexFile.getReason();
            } else {
                reason = null;
                flowName = null;
                fileName = null;
                description = null;
            }
            // setText receives null when no bean is set, which empties the view.
            TextViewBindingAdapter.setText(this.tvDataDesc, description);
            TextViewBindingAdapter.setText(this.tvDataName, fileName);
            TextViewBindingAdapter.setText(this.tvDataType, flowName);
            TextViewBindingAdapter.setText(this.tvRefuseDefc, reason);
        }
    }
}
