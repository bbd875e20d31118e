package com.valvidex.hiwork.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载（Glide）
 */
public class BitmapUtil {

    /**
     * Loads a network URL or a local path into the view, showing defaultRes while loading and
     * when the load fails or the path is empty.
     */
    public static void loadNormalImg(ImageView imageView, String path, int defaultRes) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultRes)
                .error(defaultRes)
                .fallback(defaultRes);
        Glide.with(imageView.getContext())
                .load(path)
                .apply(options)
                .into(imageView);
    }

    /**
     * Same as loadNormalImg, but the picture is centre-cropped and its corners rounded by
     * radius pixels.
     */
    public static void loadCornerImg(ImageView imageView, String path, int defaultRes, int radius) {
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius)))
                .placeholder(defaultRes)
                .error(defaultRes)
                .fallback(defaultRes);
        Glide.with(imageView.getContext())
                .load(path)
                .apply(options)
                .into(imageView);
    }
}
