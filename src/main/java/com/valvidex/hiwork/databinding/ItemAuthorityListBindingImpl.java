/*
 * Fills a permission row from an AuthorityBean and a display mode held in an Integer. The bean
 * sets the head icon, chosen by its type, plus the name and description. The mode decides which of
 * the delete button, checkbox, edit image and an extra image are shown. Each setter records its
 * own dirty bit (0x1 for the bean, 0x2 for the mode) and requests a rebind, and invalidateAll
 * records 0x4. executeBindings redoes only the half whose bits are present, and it reads and
 * clears the dirty bits together under the object lock.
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

public class ItemAuthorityListBindingImpl extends ItemAuthorityListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all eight views are found through binding tags in the layout.
        sViewsWithIds = null;
    }
    @NonNull
    private final ImageView mboundView6;

    public ItemAuthorityListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAuthorityListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout sits in slot 0 and becomes llAuthorityLayout; slot 6 is the extra
        // image, held only in this class.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (CheckBox) bindings[7]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.btnDelete.setTag(null);
        this.cbCheck.setTag(null);
        this.ivHead.setTag(null);
        this.llAuthorityLayout.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvDesc.setTag(null);
        this.tvEdit.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks 0x5 and 0x6, so a full refresh redoes both the bean
                // output and the mode output.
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
        // 8 selects the bean and 29 the mode; any other id returns false.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable Integer Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x2 is tested only by mask 0x6, so a mode change leaves the icon and texts
            // alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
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
            // Clearing under the lock means a setter running during this pass sets new bits and
            // gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthorityBean authorityData = mAuthorityData;
        Integer type = mType;
        String authorityDataDescription = null;
        String authorityDataName = null;
        int authorityDataType = 0;
        boolean isGroupBool = false;
        Drawable ivHeadDrawable = null;
        int typeUnbox = 0;
        boolean typeEqualsTwo = false;
        boolean typeEqualsZero = false;
        int typeEqualsTwoViewVISIBLEViewGONE = 0;
        int typeEqualsZeroViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean gives type 0, so the plain authority icon is used and the texts are
                // set to null.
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
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read isGroupBool ? @drawable/authority_group : @drawable/authority
                ivHeadDrawable = getDrawableFromResource(this.ivHead, isGroupBool ? R.drawable.authority_group : R.drawable.authority);
        }

        // safeUnbox turns a null mode into 0, so a missing mode behaves exactly like mode 0.
        if ((dirtyFlags & 0x6L) != 0) {



                // read ViewDataBinding.safeUnbox(type)
                typeUnbox = ViewDataBinding.safeUnbox(type);
                // read ViewDataBinding.safeUnbox(type) == (2)
                typeEqualsTwo = (typeUnbox) == (2);
                // read ViewDataBinding.safeUnbox(type) == (0)
                typeEqualsZero = (typeUnbox) == (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(typeEqualsTwo) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(typeEqualsZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (ViewDataBinding.safeUnbox(type)) == (2) ? View.VISIBLE : View.GONE
                typeEqualsTwoViewVISIBLEViewGONE = typeEqualsTwo ? View.VISIBLE : View.GONE;
                // read (ViewDataBinding.safeUnbox(type)) == (0) ? View.VISIBLE : View.GONE
                typeEqualsZeroViewVISIBLEViewGONE = typeEqualsZero ? View.VISIBLE : View.GONE;
        }
        // Mode 0 shows the delete button, edit image and extra image and hides the checkbox; mode
        // 2 shows only the checkbox; any other mode, such as 1, hides all four. Example:
        // setType(2) sets 0x2, and 0x2 & 0x6 is nonzero while 0x2 & 0x5 is zero, so only this
        // block runs.
        if ((dirtyFlags & 0x6L) != 0) {

            // GONE makes a hidden control take no space in the row.
            this.btnDelete.setVisibility(typeEqualsZeroViewVISIBLEViewGONE);
            this.cbCheck.setVisibility(typeEqualsTwoViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(typeEqualsZeroViewVISIBLEViewGONE);
            this.tvEdit.setVisibility(typeEqualsZeroViewVISIBLEViewGONE);
        }
        // This block touches different views from the one above, so the two can run in either
        // order.
        if ((dirtyFlags & 0x5L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivHead, ivHeadDrawable);
            TextViewBindingAdapter.setText(this.tvDesc, authorityDataDescription);
            TextViewBindingAdapter.setText(this.tvName, authorityDataName);
        }
    }
    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
