/*
 * Binds GuideActivity's lyt_guid layout to its mLytGuid field and clears that field again on
 * unbind.
 */
package com.valvidex.hiwork.login;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;

public class GuideActivity_ViewBinding extends BaseActivity_ViewBinding {

    private GuideActivity target;

    public GuideActivity_ViewBinding(GuideActivity target) {
        // Binds against the window's decor view, which holds the whole inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    public GuideActivity_ViewBinding(GuideActivity target, View view) {
        super(target, view);

        this.target = target;

        target.mLytGuid = Utils.findRequiredViewAsType(view, R.id.lyt_guid, "field 'mLytGuid'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // target is nulled by the first unbind, so a second call throws here rather than passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLytGuid = null;

        super.unbind();
    }
}
