/*
 * Looks up the home activity's tab layout in its root view and assigns it to the activity's field,
 * then clears that field and the stored target on unbind.
 */
package com.lanletix.platform.ui.ui_pdaplatform.glory_style.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanletix.platform.ui.ui_pdaplatform.R;
import com.flyco.tablayout.CommonTabLayout;

public class FreeUI_HomeActivity_ViewBinding<T extends FreeUI_HomeActivity> implements Unbinder {
    protected T target;

    public FreeUI_HomeActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tabLayout = null;

        this.target = null;
    }
}
