/*
 * Fills a permission row from an AuthorityBean. The row shows name and description texts, an icon
 * chosen by the bean's type, and a second image shown only for type 2. setAuthorityData stores the
 * bean, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x4, and executeBindings
 * acts when either bit is present. Dirty bits are taken and cleared under the object lock before
 * any view is touched.
 */
package com.valvidex.hiwork.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.user.bean.AuthorityBean;

public class ItemAuthorityList2BindingImpl extends ItemAuthorityList2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // btnDelete and cbCheck are the only views found by id, in slots 5 and 6; the other five
        // slots come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnDelete, 5);
        sViewsWithIds.put(R.id.cbCheck, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView4;

    public ItemAuthorityList2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 to 6, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAuthorityList2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 4 are the two images driven by the bean's type; slot 2 is the name text and
        // slot 3 the description text.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (CheckBox) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDesc.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; mask 0x5 in executeBindings covers it together with
                // the data bit 0x1.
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
        // 8 selects the authority item and 29 the type; other ids are refused with false.
        if (8 == variableId) {
            setAuthorityData((AuthorityBean) variable);
        }
        else if (29 == variableId) {
            setType((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAuthorityData(@Nullable AuthorityBean AuthorityData) {
        this.mAuthorityData = AuthorityData;
        synchronized(this) {
            // ORing keeps any pending 0x4, so an earlier full refresh still happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Only stores the value that getType returns; no dirty bit is set and no rebind is scheduled,
     * so a call to this alone leaves the row as it is.
     */
    @Override
    public void setType(@Nullable Integer Type) {
        this.mType = Type;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a setter that runs during this pass
            // queue its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String authorityDataDescription = null;
        String authorityDataName = null;
        Drawable mboundView1Drawable = null;
        int authorityDataTypeMboundView4AndroidViewViewVISIBLEMboundView4AndroidViewViewGONE = 0;
        AuthorityBean authorityData = mAuthorityData;
        int authorityDataType = 0;
        boolean isGroupBool = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean leaves the type at 0, so the row takes the non-group branch: plain
                // authority icon, second image GONE, and null texts.
                if (authorityData != null) {
                    // read authorityData.type
                    authorityDataType = authorityData.getType();
                    // read authorityData.name
                    authorityDataName = authorityData.getName();
                    // read authorityData.description
                    authorityDataDescription = authorityData.getDescription();
                }


                // read (authorityData.type) == (2)
                isGroupBool = (authorityDataType) == (2);
            if((dirtyFlags & 0x5L) != 0) {
                if(isGroupBool) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read isGroupBool ? @drawable/authority_group : @drawable/authority
                mboundView1Drawable = getDrawableFromResource(this.mboundView1, isGroupBool ? R.drawable.authority_group : R.drawable.authority);
                // read isGroupBool ? View.VISIBLE : View.GONE
                authorityDataTypeMboundView4AndroidViewViewVISIBLEMboundView4AndroidViewViewGONE = isGroupBool ? View.VISIBLE : View.GONE;
        }
        // Example: a bean with type 2 yields the authority_group drawable and VISIBLE on the
        // second image; type 1 yields the authority drawable and GONE.
        if ((dirtyFlags & 0x5L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mboundView1Drawable);
            // GONE rather than INVISIBLE, so the hidden image takes no space in the row.
            this.mboundView4.setVisibility(authorityDataTypeMboundView4AndroidViewViewVISIBLEMboundView4AndroidViewViewGONE);
            TextViewBindingAdapter.setText(this.tvDesc, authorityDataDescription);
            TextViewBindingAdapter.setText(this.tvName, authorityDataName);
        }
    }
    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
