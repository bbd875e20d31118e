/*
 * Stand-in for CameraLibrary (com.cjt2325.cameralibrary, JCameraView), not the real library. No
 * registry this build reaches serves it, so this file was written from this app's only call site,
 * FreeUI_CameraActivity.java (an anonymous ClickListener whose onClick() closes the screen).
 */
package com.cjt2325.cameralibrary.listener;

/** Tap on one of the camera view's side buttons. */
public interface ClickListener {
    void onClick();
}
