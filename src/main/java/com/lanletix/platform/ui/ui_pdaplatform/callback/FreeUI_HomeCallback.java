package com.lanletix.platform.ui.ui_pdaplatform.callback;

/**
 * Home回调
 * <p>
 * 例如
 * ((FreeUI_BaseActivity) getActivity()).setHomeCallback(new FreeUI_HomeCallback() {
 * @Override public void onStart() {
 * Log.e("start", "start");
 * }
 * @Override public void onResume() {
 * Log.e("resume", "resume");
 * }
 * @Override public void keyDown(int keyCode) {
 * Log.e("keyDown", "keyCode"+keyCode);
 * }
 * });
 */
public interface FreeUI_HomeCallback {
    /**
     * Call at OnStart
     */
    void onStart();

    /**
     * Call at OnResume
     */
    void onResume();

    /**
     * Call at keyDown
     */
    void keyDown(int keyCode);
}
