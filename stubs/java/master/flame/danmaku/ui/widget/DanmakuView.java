/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku), not the real library. No registry this
 * build reaches serves it, so this file was written from this app's calls only
 * (home/activity/NewYearDanmuActivity.java + _ViewBinding, layout activity_annual_report_seven.xml,
 * id danmuViewMessage): setCallback, prepare(parser, context), start, addDanmaku (also from a
 * worker thread), getCurrentTime, enableDanmakuDrawingCache, release; plus pause/resume and
 * show/hide for the screen's lifecycle.
 * Here: the view that really moves the added texts across itself.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Shows danmaku (short comments) over its area:
 * <ul>
 * <li>TYPE_SCROLL_RL: enters at the right edge when its time comes and moves to the left until it
 * has left the view; the crossing takes 3.8 s times the context's scroll speed factor. Each one
 * gets a row; a row takes a new one once the previous one has fully entered and cannot be caught
 * up with. Without a free row it waits (when the context prevents overlapping for the type) or is
 * put in the emptiest row; priority above 0 never waits.</li>
 * <li>TYPE_FIX_TOP: stands centred in the first free top row for 3.8 s.</li>
 * </ul>
 * Times are in milliseconds of the view's clock ({@link #getCurrentTime()}), which runs from
 * {@link #start()}. Use: setCallback, prepare(parser, context), start() from Callback.prepared(),
 * then addDanmaku from any thread; release() when the screen goes away.
 */
public class DanmakuView extends View {

    /** Time a danmaku takes to cross the view (scroll factor 1), and the time a fixed one stands. */
    private static final long BASE_DURATION_MS = 3800;
    /** Longest pause between two frames while only future danmaku are waiting. */
    private static final long IDLE_FRAME_MS = 250;

    private final DrawHandler clock = new DrawHandler();
    private final DanmakuTimer timer = new DanmakuTimer();
    private final Object lock = new Object();
    /** Added but not yet on screen, in time order. Guarded by lock. */
    private final List<BaseDanmaku> waiting = new ArrayList<>();
    /** On screen now. Main thread only. */
    private final List<Shown> showing = new ArrayList<>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float defaultTextSize;
    private final float rowGap;
    private final float textGap;

    private DrawHandler.Callback callback;
    private DanmakuContext config = DanmakuContext.create();
    private volatile boolean prepared;
    private volatile boolean released;
    private boolean visible = true;
    private boolean drawingCache;
    /** Height of one row; grows to the tallest danmaku shown. */
    private float rowHeight;
    /** Something was shown since the last drawingFinished(). */
    private boolean hadContent;

    /** A danmaku on screen, with where it goes. */
    private static final class Shown {
        final BaseDanmaku danmaku;
        final int row;
        final long shownAt;
        final long duration;
        final float width;
        final float height;
        Bitmap cache;

        Shown(BaseDanmaku danmaku, int row, long shownAt, long duration, float width, float height) {
            this.danmaku = danmaku;
            this.row = row;
            this.shownAt = shownAt;
            this.duration = duration;
            this.width = width;
            this.height = height;
        }
    }

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        rowGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        textGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(0xCC000000);
        outlinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics()));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /**
     * Takes the settings and the parser's danmaku; Callback.prepared() follows on the main thread.
     */
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        if (released) return;
        config = context != null ? context : DanmakuContext.create();
        IDanmakus parsed = parser != null ? parser.getDanmakus() : null;
        if (parsed != null) {
            for (BaseDanmaku danmaku : parsed.getItems()) addDanmaku(danmaku);
        }
        prepared = true;
        post(() -> {
            if (!released && callback != null) callback.prepared();
        });
    }

    /** Starts the clock at 0 and the drawing. Needs prepare() first. */
    public void start() {
        if (released || !prepared) return;
        clock.start();
        postInvalidateOnAnimation();
    }

    /** Stops the clock and the motion until resume(). */
    public void pause() {
        clock.pause();
    }

    public void resume() {
        if (released) return;
        clock.resume();
        postInvalidateOnAnimation();
    }

    /** Shows the danmaku again (the clock kept running while hidden). */
    public void show() {
        visible = true;
        invalidate();
    }

    /** Hides the danmaku; they keep moving unseen. */
    public void hide() {
        visible = false;
        invalidate();
    }

    /** true: each danmaku is drawn once into a bitmap that is then moved, instead of redrawn per frame. */
    public void enableDanmakuDrawingCache(boolean enable) {
        drawingCache = enable;
    }

    /** The play time in milliseconds since start() (0 before). Safe from any thread. */
    public long getCurrentTime() {
        return clock.getCurrentTime();
    }

    /** Queues a danmaku to appear at its time (now when isLive). Safe from any thread. */
    public void addDanmaku(BaseDanmaku danmaku) {
        if (danmaku == null) return;
        synchronized (lock) {
            if (released) return;
            if (danmaku.isLive) danmaku.setTime(getCurrentTime());
            int index = waiting.size();
            while (index > 0 && waiting.get(index - 1).getTime() > danmaku.getTime()) index--;
            waiting.add(index, danmaku);
        }
        if (clock.isStarted() && !clock.isPaused()) postInvalidateOnAnimation();
    }

    /** Stops for good: clock stopped, all danmaku dropped, no more callbacks. */
    public void release() {
        synchronized (lock) {
            released = true;
            waiting.clear();
        }
        clock.stop();
        for (Shown shown : showing) recycle(shown);
        showing.clear();
        callback = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (released || !prepared || !clock.isStarted()) return;
        long now = clock.getCurrentTime();
        timer.update(now);
        if (callback != null) callback.updateTimer(timer);

        // Drop what has left the screen.
        for (Iterator<Shown> it = showing.iterator(); it.hasNext(); ) {
            Shown shown = it.next();
            if (now >= shown.shownAt + shown.duration) {
                recycle(shown);
                it.remove();
            }
        }

        // Bring in what is due.
        long nextDue = -1;
        List<BaseDanmaku> appeared = new ArrayList<>();
        synchronized (lock) {
            for (Iterator<BaseDanmaku> it = waiting.iterator(); it.hasNext(); ) {
                BaseDanmaku danmaku = it.next();
                if (danmaku.getTime() > now) {
                    nextDue = danmaku.getTime();
                    break;
                }
                long duration = durationOf(danmaku);
                if (config.isDuplicateMergingEnabled() && isDuplicate(danmaku)) {
                    it.remove();
                } else if (place(danmaku, now, duration)) {
                    it.remove();
                    appeared.add(danmaku);
                } else if (now - danmaku.getTime() > duration) {
                    // Waited longer than it would have been on screen: too late to show.
                    it.remove();
                }
            }
        }
        for (BaseDanmaku danmaku : appeared) {
            hadContent = true;
            if (callback != null) callback.danmakuShown(danmaku);
        }

        if (visible) {
            for (Shown shown : showing) drawShown(canvas, shown, now);
        }

        boolean waitingLeft;
        synchronized (lock) {
            waitingLeft = !waiting.isEmpty();
        }
        if (showing.isEmpty() && !waitingLeft && hadContent) {
            hadContent = false;
            if (callback != null) callback.drawingFinished();
        }
        if (clock.isPaused()) return;
        if (!showing.isEmpty() || (waitingLeft && nextDue < 0)) {
            postInvalidateOnAnimation();
        } else if (waitingLeft) {
            postInvalidateDelayed(Math.max(1, Math.min(IDLE_FRAME_MS, nextDue - now)));
        }
    }

    private long durationOf(BaseDanmaku danmaku) {
        if (danmaku.getType() == BaseDanmaku.TYPE_SCROLL_RL) {
            return (long) (BASE_DURATION_MS * config.getScrollSpeedFactor());
        }
        return BASE_DURATION_MS;
    }

    private boolean isDuplicate(BaseDanmaku danmaku) {
        String text = String.valueOf(danmaku.text);
        for (Shown shown : showing) {
            if (text.equals(String.valueOf(shown.danmaku.text))) return true;
        }
        return false;
    }

    /** Finds a row for the danmaku and puts it on screen; false when it has to wait. */
    private boolean place(BaseDanmaku danmaku, long now, long duration) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (viewWidth <= 0 || viewHeight <= 0) return false;
        applyTextStyle(danmaku);
        CharSequence text = danmaku.text == null ? "" : danmaku.text;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float width = textPaint.measureText(text, 0, text.length()) + 2 * danmaku.padding;
        float height = (fm.descent - fm.ascent) + 2 * danmaku.padding;
        rowHeight = Math.max(rowHeight, height + rowGap);

        int rows = Math.max(1, (int) (viewHeight / rowHeight));
        int maxLines = config.getMaximumLines(danmaku.getType());
        if (maxLines > 0) rows = Math.min(rows, maxLines);

        int type = danmaku.getType();
        int chosen = -1;
        if (type == BaseDanmaku.TYPE_SCROLL_RL) {
            float speed = (viewWidth + width) / duration;
            float bestRoom = -Float.MAX_VALUE;
            int bestRow = 0;
            for (int row = 0; row < rows && chosen < 0; row++) {
                Shown last = lastInRow(row, type);
                if (last == null) {
                    chosen = row;
                    break;
                }
                float lastX = scrollX(last, now, viewWidth);
                float room = viewWidth - (lastX + last.width);
                // Free: the last one has fully entered (with a gap) and the new one, moving at
                // its own speed, is still behind it when the last one has gone.
                long lastGone = last.shownAt + last.duration;
                boolean noCatchUp = speed * (lastGone - now) <= viewWidth;
                if (room >= textGap && noCatchUp) chosen = row;
                if (room > bestRoom) {
                    bestRoom = room;
                    bestRow = row;
                }
            }
            if (chosen < 0 && (danmaku.priority > 0 || !config.isOverlappingPrevented(type))) chosen = bestRow;
        } else {
            for (int row = 0; row < rows; row++) {
                if (lastInRow(row, type) == null) {
                    chosen = row;
                    break;
                }
            }
            if (chosen < 0 && (danmaku.priority > 0 || !config.isOverlappingPrevented(type))) chosen = 0;
        }
        if (chosen < 0) return false;
        Shown shown = new Shown(danmaku, chosen, now, duration, width, height);
        if (drawingCache) shown.cache = renderToBitmap(shown);
        showing.add(shown);
        return true;
    }

    private Shown lastInRow(int row, int type) {
        Shown last = null;
        for (Shown shown : showing) {
            if (shown.row == row && shown.danmaku.getType() == type
                    && (last == null || shown.shownAt >= last.shownAt)) {
                last = shown;
            }
        }
        return last;
    }

    /** Left edge of a scrolling danmaku at the time. */
    private static float scrollX(Shown shown, long now, int viewWidth) {
        float progress = (float) (now - shown.shownAt) / shown.duration;
        return viewWidth - progress * (viewWidth + shown.width);
    }

    private void drawShown(Canvas canvas, Shown shown, long now) {
        float x = shown.danmaku.getType() == BaseDanmaku.TYPE_SCROLL_RL
                ? scrollX(shown, now, getWidth())
                : (getWidth() - shown.width) / 2f;
        float y = shown.row * rowHeight + rowGap / 2f;
        if (shown.cache != null) {
            canvas.drawBitmap(shown.cache, x, y, null);
        } else {
            canvas.save();
            canvas.translate(x, y);
            drawDanmaku(canvas, shown);
            canvas.restore();
        }
    }

    /** Draws the danmaku with its box's top-left corner at (0, 0). */
    private void drawDanmaku(Canvas canvas, Shown shown) {
        BaseDanmaku danmaku = shown.danmaku;
        applyTextStyle(danmaku);
        CharSequence text = danmaku.text == null ? "" : danmaku.text;
        float baseline = danmaku.padding - textPaint.getFontMetrics().ascent;
        // A dark outline keeps light text readable on a light background.
        canvas.drawText(text, 0, text.length(), danmaku.padding, baseline, outlinePaint);
        canvas.drawText(text, 0, text.length(), danmaku.padding, baseline, textPaint);
        if (danmaku.borderColor != 0) {
            borderPaint.setColor(danmaku.borderColor);
            float half = borderPaint.getStrokeWidth() / 2f;
            canvas.drawRect(half, half, shown.width - half, shown.height - half, borderPaint);
        }
    }

    private Bitmap renderToBitmap(Shown shown) {
        int w = (int) Math.ceil(shown.width);
        int h = (int) Math.ceil(shown.height);
        if (w <= 0 || h <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawDanmaku(new Canvas(bitmap), shown);
        return bitmap;
    }

    private void applyTextStyle(BaseDanmaku danmaku) {
        float size = danmaku.textSize > 0 ? danmaku.textSize : defaultTextSize;
        textPaint.setTextSize(size);
        textPaint.setColor(danmaku.textColor == 0 ? Color.WHITE : danmaku.textColor);
        outlinePaint.setTextSize(size);
    }

    private static void recycle(Shown shown) {
        if (shown.cache != null) {
            shown.cache.recycle();
            shown.cache = null;
        }
    }
}
