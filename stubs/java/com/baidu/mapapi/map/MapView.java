/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library. No registry serves the
 * Baidu LBS SDK, so this class was written from this app's calls only (SignInLocationActivity.kt:
 * the layout's bmapView, bmapView.map, bmapView.removeViewAt(1) to drop the logo, and
 * onResume / onPause / onDestroy). It draws no map tiles: a plain grid that follows the map
 * status, the location layer (dot, accuracy circle, heading) and a scale label.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * A map view usable from XML. Its children are: 0 the map surface, 1 the logo label
 * (bottom-left; the app removes it with removeViewAt(1)), 2 the scale label (bottom-right).
 * The state lives in the {@link BaiduMap} returned by {@link #getMap()}.
 */
public class MapView extends FrameLayout {

    /** Web-Mercator world size at zoom 0, in dp. */
    private static final float TILE_DP = 256f;

    private final BaiduMap mMap;
    private final MapSurface mSurface;
    private final TextView mScaleLabel;
    private boolean mDestroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMap = new BaiduMap(this);
        int pad = dp(6);

        mSurface = new MapSurface(context);
        addView(mSurface, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView logo = new TextView(context);
        logo.setText("Map");
        logo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        logo.setTextColor(Color.parseColor("#888888"));
        logo.setPadding(pad, pad, pad, pad);
        addView(logo, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));

        mScaleLabel = new TextView(context);
        mScaleLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        mScaleLabel.setTextColor(Color.parseColor("#555555"));
        mScaleLabel.setPadding(pad, pad, pad, pad);
        addView(mScaleLabel, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        updateScaleLabel();
    }

    /** The state holder of this view (same object on every call). */
    public BaiduMap getMap() {
        return mMap;
    }

    /** Call from the activity's onResume: redraws with the current state. */
    public void onResume() {
        onMapChanged();
    }

    /** Call from the activity's onPause: a running map animation jumps to its end. */
    public void onPause() {
        mMap.cancelAnimation();
    }

    /** Call from the activity's onDestroy: the view stops drawing; the BaiduMap stays usable. */
    public void onDestroy() {
        mMap.cancelAnimation();
        mDestroyed = true;
    }

    boolean isDestroyed() {
        return mDestroyed;
    }

    /** Called by BaiduMap after every change. */
    void onMapChanged() {
        if (mDestroyed) {
            return;
        }
        updateScaleLabel();
        mSurface.invalidate();
    }

    private void updateScaleLabel() {
        MapStatus status = mMap.getMapStatus();
        double latitude = status.target != null ? status.target.latitude : 0d;
        // Metres covered by 100dp of screen at this zoom and latitude.
        double metresPerDp = 40075016.686 * Math.cos(Math.toRadians(latitude))
                / (TILE_DP * Math.pow(2, status.zoom));
        double metres = metresPerDp * 100;
        String text = metres >= 1000
                ? String.format(Locale.US, "%.1f km / 100dp", metres / 1000)
                : String.format(Locale.US, "%d m / 100dp", Math.round(metres));
        mScaleLabel.setText(text);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Map x of a longitude, in px, at {@code zoom}. */
    private double worldX(double longitude, float zoom) {
        return (longitude + 180d) / 360d * worldSizePx(zoom);
    }

    /** Map y of a latitude, in px, at {@code zoom} (Web Mercator). */
    private double worldY(double latitude, float zoom) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double rad = Math.toRadians(lat);
        double y = (1d - Math.log(Math.tan(rad) + 1d / Math.cos(rad)) / Math.PI) / 2d;
        return y * worldSizePx(zoom);
    }

    private double worldSizePx(float zoom) {
        return TILE_DP * getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    /** Draws the grid, the centre cross and the location layer. */
    private final class MapSurface extends View {
        private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mCrossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mAccuracyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mDotBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapSurface(Context context) {
            super(context);
            setBackgroundColor(Color.parseColor("#F2EFE9"));
            mGridPaint.setColor(Color.parseColor("#DDD8CE"));
            mGridPaint.setStrokeWidth(1f);
            mCrossPaint.setColor(Color.parseColor("#999999"));
            mCrossPaint.setStrokeWidth(2f);
            mAccuracyPaint.setColor(Color.argb(0x40, 0x33, 0x88, 0xFF));
            mDotPaint.setColor(Color.parseColor("#3388FF"));
            mDotBorderPaint.setColor(Color.WHITE);
            mDotBorderPaint.setStrokeWidth(3f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (mDestroyed) {
                return;
            }
            float width = getWidth();
            float height = getHeight();
            float cx = width / 2f;
            float cy = height / 2f;
            MapStatus status = mMap.getMapStatus();

            // Grid lines every 64dp, fixed to the map so they move when the centre moves.
            float step = 64f * getResources().getDisplayMetrics().density;
            double originX = status.target != null ? worldX(status.target.longitude, status.zoom) : 0d;
            double originY = status.target != null ? worldY(status.target.latitude, status.zoom) : 0d;
            float startX = (float) (cx - (originX % step));
            float startY = (float) (cy - (originY % step));
            for (float x = startX % step; x < width; x += step) {
                canvas.drawLine(x, 0, x, height, mGridPaint);
            }
            for (float y = startY % step; y < height; y += step) {
                canvas.drawLine(0, y, width, y, mGridPaint);
            }

            float arm = 8f * getResources().getDisplayMetrics().density;
            canvas.drawLine(cx - arm, cy, cx + arm, cy, mCrossPaint);
            canvas.drawLine(cx, cy - arm, cx, cy + arm, mCrossPaint);

            MyLocationData data = mMap.getLocationData();
            if (!mMap.isMyLocationEnabled() || data == null || status.target == null) {
                return;
            }
            float px = (float) (cx + worldX(data.longitude, status.zoom) - originX);
            float py = (float) (cy + worldY(data.latitude, status.zoom) - originY);
            double metresPerPx = 40075016.686 * Math.cos(Math.toRadians(data.latitude))
                    / worldSizePx(status.zoom);
            float accuracyPx = metresPerPx > 0 ? (float) (data.accuracy / metresPerPx) : 0f;
            if (accuracyPx > 1f) {
                canvas.drawCircle(px, py, accuracyPx, mAccuracyPaint);
            }
            float dot = 6f * getResources().getDisplayMetrics().density;
            canvas.drawCircle(px, py, dot + 2f, mDotBorderPaint);
            canvas.drawCircle(px, py, dot, mDotPaint);
            if (data.direction != 0f) {
                double rad = Math.toRadians(data.direction);
                float len = dot * 3f;
                canvas.drawLine(px, py, (float) (px + Math.sin(rad) * len), (float) (py - Math.cos(rad) * len),
                        mDotPaint);
            }
        }
    }
}
