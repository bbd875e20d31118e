package com.lanletix.platform.ui.ui_pdaplatform.callback;

/**
 * 回调
 */
public interface FreeUI_CommonCallback {
    /**
     * 成功调用
     */
    void onSuccess();
}
