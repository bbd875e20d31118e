/*
 * Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview), not the real library. No registry
 * this build reaches serves the 2.x package, so this interface was written from this app's only
 * implementer (FreeUI_ViewPicActivity.java, which closes the viewer on a tap at scale 1).
 */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** A single tap on the shown picture. */
public interface OnPhotoTapListener {
    /**
     * @param view the PhotoView that was tapped
     * @param x    where on the picture, as a fraction of the picture's width (0 = left edge, 1 = right)
     * @param y    where on the picture, as a fraction of the picture's height (0 = top, 1 = bottom)
     */
    void onPhotoTap(ImageView view, float x, float y);
}
