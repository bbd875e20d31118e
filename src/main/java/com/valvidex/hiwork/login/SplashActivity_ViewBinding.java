/*
 * Binds the splash screen's advertisement image, number text and root layout from a root view into
 * SplashActivity's fields, and routes clicks on the number text to SplashActivity.onViewClicked
 * through a debouncing listener. unbind undoes this: it clears the fields, detaches the listener,
 * then lets the base binding release its own views.
 */
package com.valvidex.hiwork.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SplashActivity target;

    private View view7f0905eb;

    public SplashActivity_ViewBinding(SplashActivity target) {
        // With no root view given, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mIvAdvertisement = Utils.findRequiredViewAsType(source, R.id.iv_advertisement, "field 'mIvAdvertisement'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_num, "field 'mTvNum' and method 'onViewClicked'");
        target.mTvNum = Utils.castView(view, R.id.tv_num, "field 'mTvNum'", TextView.class);
        // The number view is kept here so unbind can remove its click listener after the fields
        // are nulled.
        view7f0905eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mRlySplash = Utils.findRequiredViewAsType(source, R.id.rly_splash, "field 'mRlySplash'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // target is cleared before anything else, so a second unbind call fails here instead of
        // touching nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAdvertisement = null;
        target.mTvNum = null;
        target.mRlySplash = null;

        view7f0905eb.setOnClickListener(null);
        view7f0905eb = null;

        // The base class unbinds last, after this subclass has released its own views.
        super.unbind();
    }
}
