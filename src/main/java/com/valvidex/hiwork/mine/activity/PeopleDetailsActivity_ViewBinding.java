/*
 * Binds PeopleDetailsActivity's title text, right-hand icon and achievement list from a root view
 * into the activity's fields, and sends taps on the back icon to the activity's onViewClicked. The
 * constructor fills the fields and sets the listener. unbind clears them, then lets the base
 * binding do its own cleanup. The activity must keep these fields non-private so they can be
 * assigned from here.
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

public class PeopleDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PeopleDetailsActivity target;

    private View clickView;

    public PeopleDetailsActivity_ViewBinding(PeopleDetailsActivity target) {
        // The one-argument form searches the activity window's decor view, so every bound id must
        // exist somewhere in that window.
        this(target, target.getWindow().getDecorView());
    }

    public PeopleDetailsActivity_ViewBinding(final PeopleDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mRcyAchievement = Utils.findRequiredViewAsType(source, R.id.rcy_achievement, "field 'mRcyAchievement'", RecyclerView.class);

        // The back view is kept in a field only so that unbind can detach its listener later.
        clickView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PeopleDetailsActivity target = this.target;
        // A second unbind call throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIvRight = null;
        target.mRcyAchievement = null;

        clickView.setOnClickListener(null);
        clickView = null;

        super.unbind();
    }
}
