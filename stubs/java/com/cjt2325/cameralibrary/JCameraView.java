/*
 * Stand-in for CameraLibrary (com.cjt2325.cameralibrary, JCameraView), not the real library. No
 * registry this build reaches serves it, so this view was written from this app's only call site,
 * FreeUI_CameraActivity.java (layout free_ui_activity_camera.xml, id jcameraview):
 *   setSaveVideoPath(String), setMediaQuality(int), setJCameraLisenter(JCameraListener),
 *   setLeftClickListener(ClickListener), onResume(), onPause().
 * A camera is a device, and this stand-in drives none: its preview area says that no camera is
 * attached, and its shutter button hands the listener a picture the view draws itself (a plain
 * card with the capture time), so the photo flow of the app (compress, watermark, save, return the
 * path) can run. No video is recorded, so recordSuccess is never called.
 */
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Full-screen capture view: a preview area, a round shutter button at the bottom centre and a
 * back control at the bottom left.
 * <ul>
 * <li>Shutter (while resumed): draws a picture the size of the view and hands it to
 * {@link JCameraListener#captureSuccess(Bitmap)}.</li>
 * <li>Back control: calls the {@link ClickListener} set with {@link #setLeftClickListener}.</li>
 * </ul>
 */
public class JCameraView extends FrameLayout {

    private static final String TAG = "JCameraView";
    /** Shown in the preview area: there is no camera behind this view. */
    private static final String NO_CAMERA_TEXT = "未连接相机\n点击下方按钮生成一张示例照片";
    private static final int PREVIEW_COLOR = 0xFF202124;

    private final TextView previewText;
    private final View shutterButton;
    private final TextView backButton;

    private JCameraListener cameraListener;
    private ClickListener leftClickListener;
    /** Folder given for recorded videos; kept, but this stand-in records none. */
    private String saveVideoPath;
    /** Video bit rate asked for; kept, but this stand-in records no video. */
    private int mediaQuality;
    /** True between onResume() and onPause(): the shutter only works while the screen is shown. */
    private boolean resumed;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(PREVIEW_COLOR);

        previewText = new TextView(context);
        previewText.setText(NO_CAMERA_TEXT);
        previewText.setTextColor(Color.WHITE);
        previewText.setGravity(Gravity.CENTER);
        previewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(previewText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        int shutterSize = dp(72);
        shutterButton = new View(context);
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setColor(Color.WHITE);
        ring.setStroke(dp(6), Color.LTGRAY);
        shutterButton.setBackground(ring);
        shutterButton.setContentDescription("拍照");
        LayoutParams shutterParams = new LayoutParams(shutterSize, shutterSize, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        shutterParams.bottomMargin = dp(48);
        addView(shutterButton, shutterParams);
        shutterButton.setOnClickListener(v -> capture());

        backButton = new TextView(context);
        backButton.setText("返回");
        backButton.setTextColor(Color.WHITE);
        backButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        backButton.setGravity(Gravity.CENTER);
        backButton.setPadding(dp(16), dp(12), dp(16), dp(12));
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
        backParams.leftMargin = dp(24);
        backParams.bottomMargin = dp(60);
        addView(backButton, backParams);
        backButton.setOnClickListener(v -> {
            if (leftClickListener != null) leftClickListener.onClick();
        });
    }

    /** A capture screen takes all the room it is offered, even when its height is wrap_content. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
        } else if (heightMode == MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().heightPixels, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Folder for recorded videos. Kept only: no video is recorded by this stand-in. */
    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
    }

    /** Video bit rate in bit/s. Kept only: no video is recorded by this stand-in. */
    public void setMediaQuality(int quality) {
        mediaQuality = quality;
    }

    /** Receives the taken picture. (The spelling "Lisenter" is the one the app calls.) */
    public void setJCameraLisenter(JCameraListener listener) {
        cameraListener = listener;
    }

    /** Called when the back control at the bottom left is tapped. */
    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    /** The screen is shown: the shutter works again. Reports that no camera is attached. */
    public void onResume() {
        resumed = true;
        shutterButton.setEnabled(true);
        Log.w(TAG, "no camera device in this build; the shutter hands out a drawn picture"
                + " (video folder " + saveVideoPath + ", quality " + mediaQuality + " unused)");
    }

    /** The screen is hidden: the shutter stops working until onResume(). */
    public void onPause() {
        resumed = false;
        shutterButton.setEnabled(false);
    }

    private void capture() {
        if (!resumed || cameraListener == null) return;
        cameraListener.captureSuccess(drawPicture());
    }

    /** A picture the size of the view: a neutral card with the capture time in the middle. */
    private Bitmap drawPicture() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFF607D8B);

        Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(dp(4));
        frame.setColor(Color.WHITE);
        float inset = dp(24);
        canvas.drawRect(inset, inset, width - inset, height - inset, frame);

        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(Math.min(width, height) / 14f);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        canvas.drawText(time, width / 2f, height / 2f, text);
        return bitmap;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
