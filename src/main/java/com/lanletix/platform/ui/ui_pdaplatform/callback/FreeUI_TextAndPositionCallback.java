package com.lanletix.platform.ui.ui_pdaplatform.callback;

/**
 * 回调
 */
public interface FreeUI_TextAndPositionCallback {
    /**
     * 成功调用
     *
     * @param text     值
     * @param position 位置（可能用于区分单按钮多按钮）
     */

    void onSuccess(String text, int position);
}
