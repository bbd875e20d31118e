/*
 * Glide bitmap transformation that turns an image into a circle with a stroked ring around it. The
 * border paint is built once in the constructor and reused by every transform call, which crops
 * the centered square, fills a circle with it through a shader and strokes the ring on top. The
 * cache key, equals and hashCode all depend on border width and color, so instances with equal
 * settings share cached results.
 */
package com.valvidex.hiwork.chain.custom;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class CircleBorderTransform extends BitmapTransformation {

    private float borderWidth;
    private int borderColor;
    private Paint mBorderPaint;

    public CircleBorderTransform(float borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;

        mBorderPaint = new Paint();
        mBorderPaint.setDither(true);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(borderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        //根据图片的尺寸和边框宽度的设置截取合适大小的正方形图片
        int minSize = (int) (Math.min(toTransform.getWidth(), toTransform.getHeight()) - borderWidth / 2);
        // Example: a 200x100 image with borderWidth 4 gives minSize (int)(100 - 2) = 98, cropped
        // from x (200 - 98) / 2 = 51 and y (100 - 98) / 2 = 1.
        Bitmap source = Bitmap.createBitmap(toTransform, (toTransform.getWidth() - minSize) / 2, (toTransform.getHeight() - minSize) / 2, minSize, minSize);

        //创建新的相同大小的图像
        Bitmap bitmap = pool.get(minSize, minSize, Bitmap.Config.ARGB_8888);
        // The pool may have no bitmap of this size and config, so a new one is created.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(minSize, minSize, Bitmap.Config.ARGB_8888);
        }
        //创建画布
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        //BitmapShader 着色器：一个BitmapShader可以用来平铺一张图片当成其他Shape的填充效果
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);//设置填充效果
        paint.setAntiAlias(true);//抗锯齿效果

        //r为圆半径，画出圆形图片
        float r = minSize / 2f;
        canvas.drawCircle(r, r, r, paint);

        //画边框
        if (mBorderPaint != null) {
            // A stroke straddles its path, so shrinking the radius by half the width keeps the
            // ring inside the bitmap: with minSize 98 and width 4, r is 49, the path sits at 47
            // and the ring spans 45 to 49.
            float borderRadius = r - borderWidth / 2;
            canvas.drawCircle(r, r, borderRadius, mBorderPaint);//画中空圆环
        }
        return bitmap;
    }


    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Eight bytes hold two floats: the width, then the color converted to a float.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(borderWidth).putFloat(borderColor).array());

    }

    /**
     * Set as a field initializer before the constructor body runs, so it is ready before any cache
     * key or hash is computed.
     */
    private final String ID = getClass().getName();

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleBorderTransform
                && borderColor == ((CircleBorderTransform) o).borderColor
                && borderWidth == ((CircleBorderTransform) o).borderWidth;
    }

    @Override
    public int hashCode() {
        int hashCode = Util.hashCode(borderWidth);
        hashCode = Util.hashCode(borderColor, hashCode);
        return Util.hashCode(ID.hashCode(), hashCode);
    }
}
