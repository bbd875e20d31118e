/*
 * Shows a UserRoleBean's user_name in one TextView and maps the ivDelete image by id for the field
 * the base class exposes. setUserRole sets dirty bit 0x1 and invalidateAll sets 0x2, and each then
 * requests a rebind. executeBindings then takes the flags out under the lock and writes the name
 * when either bit is set.
 */
package com.valvidex.hiwork.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;

public class ItemRoleAssignBindingImpl extends ItemRoleAssignBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // ivDelete has no binding expression and so no binding tag. Registering its id here puts it in
    // slot 2 of the array mapBindings fills.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivDelete, 2);
  }
  
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public ItemRoleAssignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, the name TextView at 1 and ivDelete at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemRoleAssignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    // Once the view is held in a field, its lookup tag is cleared.
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Runs a first full pass, so the name view is written even before any role is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing clears a pending 0x1, which does no harm because either bit
        // leads to the same write.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // This stays true from construction until the first pass, because the constructor leaves bit
    // 0x2 set.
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
    // Only id 31 is accepted, matching notifyPropertyChanged in setUserRole. Other ids return
    // false, and a value of another type makes the cast throw.
    if (31 == variableId) {
      setUserRole((com.valvidex.hiwork.bean.RoleAssignBean.RoleCheckInfoBean.DataBean.UserRoleBean) variable);
    }
    else {
      variableSet = false;
    }
          return variableSet;
  }

  @Override
  public void setUserRole(@Nullable com.valvidex.hiwork.bean.RoleAssignBean.RoleCheckInfoBean.DataBean.UserRoleBean UserRole) {
    this.mUserRole = UserRole;
    // Shares its monitor with executeBindings, so this bit cannot be cleared before that pass has
    // seen it.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  /**
   * No observable fields were registered, so this returns false for any id.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Swapping the flags out under the lock lets a role set during the writes trigger a fresh
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String userRoleUserName = null;
    com.valvidex.hiwork.bean.RoleAssignBean.RoleCheckInfoBean.DataBean.UserRoleBean userRole = mUserRole;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null role leaves userRoleUserName null, and the name view then shows empty
                // text.
                if (userRole != null) {
                    // read userRole.user_name
                    userRoleUserName = userRole.getUser_name();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The write is skipped when the view already shows the same text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userRoleUserName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): userRole
      flag 1 (0x2L): null
    flag mapping end*/
}
