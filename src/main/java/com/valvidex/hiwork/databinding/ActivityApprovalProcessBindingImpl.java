/*
 * Concrete approval-process binding: it resolves seven view slots once, then copies the bean's
 * name, creator name and creation date into text views on each rebind. setApprovalProcess and
 * invalidateAll set bits in mDirtyFlags under a lock and request a rebind; executeBindings
 * snapshots and clears those bits under the same lock, then writes the texts outside it. Bit 1
 * marks a new bean and bit 2 a full invalidation, and either one triggers the same update.
 */
package com.valvidex.hiwork.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.ApprovalProcessBean;

public class ActivityApprovalProcessBindingImpl extends ActivityApprovalProcessBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 5 (lytItem) and 6 (the list) are located through this id map; mapBindings fills
     * slots 0 to 4 without an entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytItem, 5);
        sViewsWithIds.put(2131297169, 6);
    }

    public ActivityApprovalProcessBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count: root at 0, inner layout at 1, tvName at 2, tvCreator at 3,
        // tvCreateDate at 4, then 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityApprovalProcessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes here must match sViewsWithIds and the layout; a mismatch would cast the
        // wrong view or throw ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (RecyclerView) bindings[6], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);

        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag((Object) null);

        this.tvCreateDate.setTag((Object) null);

        this.tvCreator.setTag((Object) null);

        this.tvName.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2; executeBindings masks with 3, so this still refreshes all three
            // texts.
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
        // 5 is the property id this class also passes to notifyPropertyChanged; any other id
        // returns false so the caller knows the variable is not handled here.
        if (5 != variableId) {
            return false;
        }
        // A value of the wrong type under id 5 fails this cast with ClassCastException.
        setApprovalProcess((ApprovalProcessBean.DataOneBean) variable);
        return true;
    }

    @Override
    public void setApprovalProcess(ApprovalProcessBean.DataOneBean ApprovalProcess) {
        this.mApprovalProcess = ApprovalProcess;
        synchronized (this) {
            // OR keeps bit 2 if an invalidation is still pending.
            this.mDirtyFlags |= 1;
        }
        // Notifies property-change listeners registered on this binding before the rebind is
        // scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String approvalProcessName;
        String creatorName;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ApprovalProcessBean.DataOneBean approvalProcess = this.mApprovalProcess;
        String stringTvCreateDate = null;
        // For example, after only invalidateAll dirtyFlags is 2 and 2 & 3 = 2, so the texts are
        // written; after setApprovalProcess following a finished pass it is 1.
        long changedMask = dirtyFlags & 3;
        // With a null bean all three strings stay null, so setText clears the views instead of
        // leaving stale text.
        if (changedMask == 0 || approvalProcess == null) {
            creatorName = null;
            approvalProcessName = null;
        } else {
            stringTvCreateDate = approvalProcess.getCreated();
            approvalProcessName = approvalProcess.getName();
            creatorName = approvalProcess.getCreatedByName();
        }
        // Only a pass with neither bit set leaves the views untouched.
        if (changedMask != 0) {
            TextViewBindingAdapter.setText(this.tvCreateDate, stringTvCreateDate);
            TextViewBindingAdapter.setText(this.tvCreator, creatorName);
            TextViewBindingAdapter.setText(this.tvName, approvalProcessName);
        }
    }
}
