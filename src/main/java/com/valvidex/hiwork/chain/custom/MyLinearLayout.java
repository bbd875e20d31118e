/*
 * LinearLayout that drops the top system-window inset before the normal fitting runs, so only the
 * left, right and bottom insets reach the default handling.
 */
package com.valvidex.hiwork.chain.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MyLinearLayout extends LinearLayout {


    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        //顶部内边距强制赋值为0
        insets.top = 0;
        return super.fitSystemWindows(insets);
    }
}
