package com.lanletix.platform.ui.ui_pdaplatform.utils_public;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

/**
 * PackageName : com.lanletix.platform.ui.ui_pdaplatform.utils_public
 */
public class FreeApi_PictureUtils {

    /**
     * Draws the drawable into a new bitmap of its intrinsic size (1 x 1 when it has none, as a
     * plain colour shape does). Opaque drawables give an RGB_565 bitmap, others ARGB_8888.
     */
    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable == null) return null;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * PNG bytes of the bitmap (lossless, keeps transparency). Null gives null.
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Rebuilds a drawable from bytes made by bitmap2Bytes, scaled for the context's screen
     * density. Null or empty bytes, or bytes that are not an image, give null.
     */
    public static Drawable getDrawableFromBytes(byte[] bytes, Context context) {
        if (bytes == null || bytes.length == 0) return null;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) return null;
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Re-encodes the bitmap as JPEG with the given quality (0-100, clamped) and decodes it again,
     * so the returned bitmap carries the compression. If decoding fails the original is returned.
     */
    public static Bitmap compressImage(Bitmap bitmap, int quality) {
        if (bitmap == null) return null;
        int q = Math.max(0, Math.min(100, quality));
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, q, baos);
        byte[] bytes = baos.toByteArray();
        Bitmap compressed = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return compressed == null ? bitmap : compressed;
    }

    /**
     * A copy of the bitmap with the text drawn in its bottom-right corner: white with a dark
     * shadow so it stays readable on light and dark photos, sized to 1/30 of the shorter side.
     */
    public static Bitmap createWatermarkBitmap(Bitmap bitmap, String text) {
        if (bitmap == null) return null;
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (text == null || text.length() == 0) return result;
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int shortSide = Math.min(result.getWidth(), result.getHeight());
        float textSize = Math.max(shortSide / 30f, 12f);
        paint.setTextSize(textSize);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(textSize / 6f, 1f, 1f, Color.BLACK);
        float margin = textSize / 2f;
        float x = result.getWidth() - paint.measureText(text) - margin;
        float y = result.getHeight() - margin;
        canvas.drawText(text, Math.max(x, margin), y, paint);
        return result;
    }
}
