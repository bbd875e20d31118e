/*
 * Shrinks gallery items around their centre as they move away from the selected position, by up to
 * a fifth of their size.
 */
package com.valvidex.hiwork.widget;

import android.view.View;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {
    private static final String TAG = "CurveTransformer";


    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        item.setPivotX(item.getWidth() / 2.0f);//沿着X轴和Y轴的中坐标开始放大
        item.setPivotY(item.getHeight() / 2.0f);
        // A fraction of 0 gives scale 1, 0.5 gives 0.9, and -1 gives 0.8.
        float scale = 1.0f - Math.abs(fraction) * 0.2f; //缩放0.2f
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
