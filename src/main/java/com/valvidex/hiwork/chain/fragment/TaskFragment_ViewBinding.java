/*
 * ButterKnife binding for TaskFragment: the constructor finds tv_content in the source view and
 * stores it on the fragment, and unbind clears that field before the base bindings.
 */
package com.valvidex.hiwork.chain.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment_ViewBinding;

public class TaskFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TaskFragment target;

    public TaskFragment_ViewBinding(TaskFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        TaskFragment target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;

        super.unbind();
    }
}
