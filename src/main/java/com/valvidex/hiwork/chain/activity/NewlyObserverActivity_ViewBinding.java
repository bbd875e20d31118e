/*
 * Binds the views and click handlers that NewlyObserverActivity declares with BindView and
 * OnClick, and undoes them in unbind. The constructor looks up each view under the source view and
 * stores it into the activity's fields. For the four clickable ids it attaches a
 * DebouncingOnClickListener that forwards to the activity's single onClick. The four view fields
 * keep those clickable views so unbind can detach their listeners, and unbind may run only once
 * per binding.
 */
package com.valvidex.hiwork.chain.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;

public class NewlyObserverActivity_ViewBinding extends BaseActivity_ViewBinding {

    private NewlyObserverActivity target;

    private View view7f090170;
    private View view7f09025a;
    private View view7f090238;
    private View view7f090651;

    public NewlyObserverActivity_ViewBinding(NewlyObserverActivity target) {
        // Uses the window's decor view as the root, so each id is looked up in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public NewlyObserverActivity_ViewBinding(final NewlyObserverActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.userTxt = Utils.findRequiredViewAsType(source, R.id.user_Txt, "field 'userTxt'", TextView.class);
        target.jumpImg = Utils.findRequiredViewAsType(source, R.id.jump_Img, "field 'jumpImg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.ivTypeArrow = Utils.findRequiredViewAsType(source, R.id.ivTypeArrow, "field 'ivTypeArrow'", ImageView.class);
        // flTypeLayout is both a bound field and a click target, so it is found once, cast for the
        // field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.flTypeLayout, "field 'flTypeLayout' and method 'onClick'");
        target.flTypeLayout = Utils.castView(view, R.id.flTypeLayout, "field 'flTypeLayout'", FrameLayout.class);
        view7f090170 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onClick'");
        target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
        view7f09025a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // back and user_Lay only route clicks, so no activity field is set for them.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view7f090238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_Lay, "method 'onClick'");
        view7f090651 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewlyObserverActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.userTxt = null;
        target.jumpImg = null;
        target.tvTitle = null;
        target.tvType = null;
        target.ivTypeArrow = null;
        target.flTypeLayout = null;
        target.ivRight = null;

        // Listeners are removed so these views no longer hold the anonymous listeners that
        // reference the activity.
        view7f090170.setOnClickListener(null);
        view7f090170 = null;
        view7f09025a.setOnClickListener(null);
        view7f09025a = null;
        view7f090238.setOnClickListener(null);
        view7f090238 = null;
        view7f090651.setOnClickListener(null);
        view7f090651 = null;

        // Parent bindings are released last, after this class's own fields.
        super.unbind();
    }
}
