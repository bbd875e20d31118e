/*
 * Base for popup windows that span the screen width, wrap their content's height, take focus and
 * ignore touches outside. The constructor inflates the layout named by the subclass's getLayoutId,
 * installs it as the content view and then calls initViews. Because of that order, subclasses can
 * fetch their views with findView inside initViews.
 */
package com.lanletix.platform.ui.ui_pdaplatform.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow {
    /**
     * Context
     */
    protected Context mContext;

    /**
     * LayoutInflater
     */
    protected LayoutInflater mInflater;

    /**
     * PopupWindow
     */
    protected BasePopupWindow(Context context) {
        super(context);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // Gives the window a background drawable that draws no visible colour, so only the
        // inflated layout is seen.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(false);
        setFocusable(true);
        setTouchable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Inflated with a null parent, so layout parameters in the layout's root tag are not
        // applied against any parent.
        setContentView(mInflater.inflate(getLayoutId(), null));
        // Runs while the superclass constructor is still executing, before the subclass's field
        // initializers and constructor body, so a subclass field with an explicit initializer
        // would overwrite what initViews set.
        initViews();
    }

    /**
     * getContext
     *
     * @return Context
     */
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
    }

    /**
     * findView
     */
    public <T extends View> T findView(int id) {
        // The result is cast to whatever T the caller assigns it to, so a wrong view type fails
        // with a ClassCastException at that assignment.
        return getContentView().findViewById(id);
    }

    /**
     * 获取布局resId
     *
     * @return Int
     */
    protected abstract int getLayoutId();

    /**
     * 初始化资源
     */
    protected abstract void initViews();


}
