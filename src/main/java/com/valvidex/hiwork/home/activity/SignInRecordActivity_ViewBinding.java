/*
 * Binds the activity's title, record list and refresh layout fields to the views with matching ids
 * after the base binding runs. It clears them again on unbind.
 */
package com.valvidex.hiwork.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SignInRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SignInRecordActivity target;

    public SignInRecordActivity_ViewBinding(SignInRecordActivity target) {
        // With no root view given, the window's decor view is searched, so the layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public SignInRecordActivity_ViewBinding(SignInRecordActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRcyRecord = Utils.findRequiredViewAsType(source, R.id.rcy_record, "field 'mRcyRecord'", RecyclerView.class);
        target.mSmart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mSmart'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SignInRecordActivity target = this.target;
        // A second unbind throws instead of clearing the fields again. The fields are nulled
        // before the base class unbinds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvTitle = null;


        target.mRcyRecord = null;
        target.mSmart = null;

        super.unbind();
    }
}
