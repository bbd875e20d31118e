/*
 * Stand-in for BGAQRCode (cn.bingoogolapple.qrcode), not the real library. No registry this build
 * reaches serves it, so this class was written from this app's calls only
 * (FreeUI_QRCodeActivity.java and layout free_ui_activity_qrcode.xml): setDelegate, startCamera,
 * startSpotAndShowRect, stopCamera, openFlashlight, closeFlashlight, getScanBoxView, onDestroy,
 * and the three Delegate methods the activity implements.
 * A camera is a device and this stand-in drives none. The "scanned" code comes from a setting:
 * the system property hiwork.qrcode. When it is set, a started scan hands its text to
 * Delegate.onScanQRCodeSuccess; when it is not set (or empty), startCamera() reports
 * Delegate.onScanQRCodeOpenCameraError() and the box says that no camera could be opened.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A scanner view: a (here: missing) camera preview under a {@link ScanBoxView} overlay. */
public abstract class QRCodeView extends FrameLayout {

    /** Name of the system property that holds the code text this stand-in "scans". */
    public static final String CODE_PROPERTY = "hiwork.qrcode";
    /** Time between starting to spot and reporting the code, like a short scan. */
    private static final long SCAN_DELAY_MS = 600;
    private static final int PREVIEW_COLOR = 0xFF202124;
    private static final int PREVIEW_FLASH_COLOR = 0xFF5F6368;

    /** Callbacks of a scan, implemented by the screen that shows the scanner. */
    public interface Delegate {
        /** A code was read; result is its text. */
        void onScanQRCodeSuccess(String result);

        /** The light around the camera became dark (true) or bright again (false). */
        void onCameraAmbientBrightnessChanged(boolean isDark);

        /** The camera could not be opened. */
        void onScanQRCodeOpenCameraError();
    }

    protected final ScanBoxView scanBoxView;
    private Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;

    private final Runnable spotTask = new Runnable() {
        @Override
        public void run() {
            if (!cameraOpen || !spotting) return;
            String code = readCode();
            if (code == null) return;
            // One result per spotting run, as a scanner stops after a hit until started again.
            spotting = false;
            if (delegate != null) delegate.onScanQRCodeSuccess(code);
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(PREVIEW_COLOR);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** With a wrap_content height the scanner is as tall as it is wide (within the room offered). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            if (width == 0) width = getResources().getDisplayMetrics().widthPixels;
            int height = width;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /**
     * Opens the "camera": succeeds when a code is configured (property hiwork.qrcode), otherwise
     * reports {@link Delegate#onScanQRCodeOpenCameraError()}.
     */
    public void startCamera() {
        if (cameraOpen) return;
        if (readCode() == null) {
            scanBoxView.setBoxMessage("无法打开相机");
            if (delegate != null) delegate.onScanQRCodeOpenCameraError();
            return;
        }
        scanBoxView.setBoxMessage(null);
        cameraOpen = true;
    }

    /** Closes the camera; spotting stops and the flashlight goes off. */
    public void stopCamera() {
        stopSpot();
        closeFlashlight();
        cameraOpen = false;
    }

    /** Starts looking for a code; the scan box is shown. Needs an open camera. */
    public void startSpotAndShowRect() {
        scanBoxView.setVisibility(VISIBLE);
        if (!cameraOpen) return;
        spotting = true;
        removeCallbacks(spotTask);
        postDelayed(spotTask, SCAN_DELAY_MS);
    }

    /** Stops looking for a code. */
    private void stopSpot() {
        spotting = false;
        removeCallbacks(spotTask);
    }

    /** Turns the torch on (shown as a lighter preview); only while the camera is open. */
    public void openFlashlight() {
        if (!cameraOpen) return;
        setBackgroundColor(PREVIEW_FLASH_COLOR);
    }

    public void closeFlashlight() {
        setBackgroundColor(PREVIEW_COLOR);
    }

    /** Frees the scanner for good: camera closed, no more callbacks. */
    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(spotTask);
        super.onDetachedFromWindow();
    }

    /** The configured code text, or null when none is set. */
    private static String readCode() {
        String code = System.getProperty(CODE_PROPERTY);
        return code == null || code.isEmpty() ? null : code;
    }
}
