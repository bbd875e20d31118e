/*
 * Stand-in for CameraLibrary (com.cjt2325.cameralibrary, JCameraView), not the real library. No
 * registry this build reaches serves it, so this file was written from this app's only call site,
 * FreeUI_CameraActivity.java (captureSuccess saves the photo, recordSuccess returns the video path).
 */
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

/** Result of the camera view: a photo (tap on the shutter) or a video (hold the shutter). */
public interface JCameraListener {
    /** A photo was taken; the bitmap is already turned upright. */
    void captureSuccess(Bitmap bitmap);

    /** A video was recorded to {@code url} (a file path); firstFrame may be null. */
    void recordSuccess(String url, Bitmap firstFrame);
}
