/*
 * Binds the change-password screen's close icon, three password fields and reset button from a
 * root view into ChangePasswordActivity's fields. Three views, the close icon, the reset button
 * and the forgot-password link, each get a debouncing listener that calls the same
 * onViewClicked(View), which tells them apart by view id. unbind clears the fields, removes all
 * three listeners and then calls the base unbind.
 */
package com.valvidex.hiwork.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.widget.PasswordEditText;

public class ChangePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChangePasswordActivity target;

    private View view7f0901d8;
    private View view7f090095;
    private View view7f09054f;

    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        // When no root is passed, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The close icon is both a field and a click source, so it is found once and then cast to
        // ImageView.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        // Each clickable view is kept in its own field so unbind can detach its listener.
        view7f0901d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so the activity's switch can match its id.
                target.onViewClicked(p0);
            }
        });
        target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.etOldPassword, "field 'etOldPassword'", PasswordEditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", PasswordEditText.class);
        target.edtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_password_again, "field 'edtPasswordAgain'", PasswordEditText.class);
        // The reset button is both a field and a click source, and is handled the same way as the
        // close icon.
        view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
        target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
        view7f090095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The forgot-password link has no field; it is found only to attach a listener.
        view = Utils.findRequiredView(source, R.id.tvReset, "method 'onViewClicked'");
        view7f09054f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // target is nulled first, so a repeated unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.etOldPassword = null;
        target.edtPassword = null;
        target.edtPasswordAgain = null;
        target.btnReset = null;

        // All three listeners are removed, so none of them can reach the activity after unbinding.
        view7f0901d8.setOnClickListener(null);
        view7f0901d8 = null;
        view7f090095.setOnClickListener(null);
        view7f090095 = null;
        view7f09054f.setOnClickListener(null);
        view7f09054f = null;

        // The base binding is released after this class's own views.
        super.unbind();
    }
}
