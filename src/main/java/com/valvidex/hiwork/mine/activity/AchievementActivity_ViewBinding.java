/*
 * Binds the achievement screen's title text, right icon and list from a root view into
 * AchievementActivity's fields. It also wires the back icon to AchievementActivity.onViewClicked
 * through a debouncing listener. unbind clears those fields, detaches the listener and then calls
 * the base unbind.
 */
package com.valvidex.hiwork.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;

public class AchievementActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AchievementActivity target;

    private View view7f090238;

    public AchievementActivity_ViewBinding(AchievementActivity target) {
        // Without an explicit root, lookups start from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AchievementActivity_ViewBinding(final AchievementActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mRcyAchievement = Utils.findRequiredViewAsType(source, R.id.rcy_achievement, "field 'mRcyAchievement'", RecyclerView.class);
        // The back icon has no field of its own; it is found only so a click listener can be
        // attached.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // Kept so unbind can detach the back icon's listener.
        view7f090238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AchievementActivity target = this.target;
        // Calling unbind twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIvRight = null;
        target.mRcyAchievement = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the finished activity.
        view7f090238.setOnClickListener(null);
        view7f090238 = null;

        super.unbind();
    }
}
