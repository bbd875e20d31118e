/*
 * Binds one approval-flow entry to a list row, showing its name, creator and creation date in
 * three text views. The constructor maps nine views, clears their binding tags and calls
 * invalidateAll, so a first rebind is queued before any bean is set. setApprovalProcessBean stores
 * the bean, marks bit 0x1 dirty and requests a rebind. executeBindings later takes and clears the
 * dirty bits under the object lock, then copies the bean's strings into the views.
 */
package com.valvidex.hiwork.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.ApprovalProcessBean;

public class ItemApprovalProcessBindingImpl extends ItemApprovalProcessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the views in slots 5 to 8 are located by resource id; the other slots of the
        // nine-slot array come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytItem, 5);
        sViewsWithIds.put(R.id.ivArrow, 6);
        sViewsWithIds.put(R.id.iv_edit, 7);
        sViewsWithIds.put(R.id.tv_delete, 8);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ItemApprovalProcessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the size of the bindings array, covering slot indexes 0 to 8 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemApprovalProcessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable objects are watched, which is why
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root is tagged with the binding itself by setRootTag below, so a later lookup of the
        // binding from the root view works.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCreateDate.setTag(null);
        this.tvCreator.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; executeBindings tests mask 0x3, so either this bit
                // or the bean bit 0x1 rebinds all three texts.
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
        // 6 is the variable id this binding accepts for the bean, the same id announced in
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (6 == variableId) {
            setApprovalProcessBean((ApprovalProcessBean.DataOneBean.ApproveFlowsBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setApprovalProcessBean(@Nullable ApprovalProcessBean.DataOneBean.ApproveFlowsBean ApprovalProcessBean) {
        this.mApprovalProcessBean = ApprovalProcessBean;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll, so a queued full refresh is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change now, but the views update only when executeBindings runs.
        notifyPropertyChanged(6);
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
            // Copying and then zeroing inside the lock means a setter call that arrives during
            // this pass sets fresh bits and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ApprovalProcessBean.DataOneBean.ApproveFlowsBean approvalProcessBean = mApprovalProcessBean;
        String approvalProcessBeanBlamerName = null;
        String approvalProcessBeanCreated = null;
        String approvalProcessBeanName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the three strings stay null, and null is what the text views
                // are given.
                if (approvalProcessBean != null) {
                    // read approvalProcessBean.blamerName
                    approvalProcessBeanBlamerName = approvalProcessBean.getBlamerName();
                    // read approvalProcessBean.created
                    approvalProcessBeanCreated = approvalProcessBean.getCreated();
                    // read approvalProcessBean.name
                    approvalProcessBeanName = approvalProcessBean.getName();
                }
        }
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // texts are set even if no bean was ever assigned.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvCreateDate, approvalProcessBeanCreated);
            TextViewBindingAdapter.setText(this.tvCreator, approvalProcessBeanBlamerName);
            TextViewBindingAdapter.setText(this.tvName, approvalProcessBeanName);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 once field
     * initialisation has run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
