package com.lanletix.platform.ui.ui_pdaplatform.callback;

/**
 * 回调
 * <p>
 * 例如
 * new FreeUI_TextCallback() {
 *
 * @Override public void onSuccess(String name) {
 * Toast.makeText(FreeUI_BaseActivity.this, "弹按钮1 按钮" + name, Toast.LENGTH_SHORT).show();
 * }
 * });
 */
public interface FreeUI_TextCallback {
    /**
     * 成功调用
     */
    void onSuccess(String name);
}
