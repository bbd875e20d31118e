/*
 * Wraps a caller-supplied view in a focusable popup of the given size that ignores outside
 * touches, uses the bottom popup animation and has a translucent black background.
 */
package com.lanletix.platform.ui.ui_pdaplatform.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import com.lanletix.platform.ui.ui_pdaplatform.R;

public class FreeUI_GeneralPop extends PopupWindow {
    public FreeUI_GeneralPop(Context context, View view, int width, int height) {
        super(context);
        setContentView(view);
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.PopupWindowBottomAnimation);
        //设置PopupWindow弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0xB0000000));
    }
}
