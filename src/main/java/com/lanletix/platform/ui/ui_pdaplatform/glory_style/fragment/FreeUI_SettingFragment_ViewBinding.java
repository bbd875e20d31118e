/*
 * Looks up the setting fragment's list and title views in its root view and assigns them to the
 * fragment's fields. On unbind it clears those fields and the stored target, and it throws if
 * unbind is called again.
 */
package com.lanletix.platform.ui.ui_pdaplatform.glory_style.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanletix.platform.ui.ui_pdaplatform.R;

public class FreeUI_SettingFragment_ViewBinding<T extends FreeUI_SettingFragment> implements Unbinder {
    protected T target;

    public FreeUI_SettingFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Both lookups throw if the view is missing or has a different type.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvList = null;
        target.llTitle = null;

        this.target = null;
    }
}
