/*
 * Stand-in for BGAQRCode (cn.bingoogolapple.qrcode), not the real library. No registry this build
 * reaches serves it, so this view was written from this app's calls only
 * (FreeUI_QRCodeActivity.java: getScanBoxView().getTipText() / setTipText(String)).
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

/**
 * The overlay of a scanner: a dimmed frame around a square scan box with corner marks, and a tip
 * text (may hold several lines) under the box.
 */
public class ScanBoxView extends View {

    /** Tip shown under the box until the app sets another one. */
    static final String DEFAULT_TIP = "将二维码/条码放入框内，即可自动扫描";
    private static final int MASK_COLOR = 0x66000000;
    private static final int CORNER_COLOR = 0xFF2196F3;

    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint tipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Rect box = new Rect();

    private String tipText = DEFAULT_TIP;
    /** Extra message shown inside the box (e.g. that no camera could be opened); null = none. */
    private String boxMessage;

    public ScanBoxView(Context context) {
        super(context);
        maskPaint.setColor(MASK_COLOR);
        cornerPaint.setColor(CORNER_COLOR);
        cornerPaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1));
        tipPaint.setColor(Color.WHITE);
        tipPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    /** The text under the scan box; never null. */
    public String getTipText() {
        return tipText;
    }

    /** Replaces the text under the scan box (null clears it). */
    public void setTipText(String tipText) {
        this.tipText = tipText == null ? "" : tipText;
        invalidate();
    }

    void setBoxMessage(String message) {
        boxMessage = message;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int side = (int) (Math.min(w, h) * 0.65f);
        int left = (w - side) / 2;
        int top = Math.max(0, (h - side) / 2 - dp(24));
        box.set(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (box.isEmpty()) return;
        canvas.drawRect(0, 0, w, box.top, maskPaint);
        canvas.drawRect(0, box.top, box.left, box.bottom, maskPaint);
        canvas.drawRect(box.right, box.top, w, box.bottom, maskPaint);
        canvas.drawRect(0, box.bottom, w, h, maskPaint);
        canvas.drawRect(box, linePaint);

        int len = dp(20);
        int thick = dp(4);
        canvas.drawRect(box.left, box.top, box.left + len, box.top + thick, cornerPaint);
        canvas.drawRect(box.left, box.top, box.left + thick, box.top + len, cornerPaint);
        canvas.drawRect(box.right - len, box.top, box.right, box.top + thick, cornerPaint);
        canvas.drawRect(box.right - thick, box.top, box.right, box.top + len, cornerPaint);
        canvas.drawRect(box.left, box.bottom - thick, box.left + len, box.bottom, cornerPaint);
        canvas.drawRect(box.left, box.bottom - len, box.left + thick, box.bottom, cornerPaint);
        canvas.drawRect(box.right - len, box.bottom - thick, box.right, box.bottom, cornerPaint);
        canvas.drawRect(box.right - thick, box.bottom - len, box.right, box.bottom, cornerPaint);

        if (boxMessage != null) {
            drawCentred(canvas, boxMessage, box.width() - dp(16), box.centerX(), box.centerY(), true);
        }
        if (!tipText.isEmpty()) {
            drawCentred(canvas, tipText, w - dp(32), w / 2, box.bottom + dp(16), false);
        }
    }

    /** Draws text centred at x; vertically centred at y, or starting at y when centreY is false. */
    private void drawCentred(Canvas canvas, String text, int width, int x, int y, boolean centreY) {
        if (width <= 0) return;
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), tipPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build();
        canvas.save();
        canvas.translate(x - width / 2f, centreY ? y - layout.getHeight() / 2f : y);
        layout.draw(canvas);
        canvas.restore();
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
