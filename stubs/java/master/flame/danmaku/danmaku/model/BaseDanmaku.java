/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku), not the real library. No registry this
 * build reaches serves it, so this file was written from this app's calls only
 * (home/activity/NewYearDanmuActivity.java + _ViewBinding, home/activity/MyDanmuParser.java).
 * Here: the danmaku model whose public fields the activity fills.
 */
package master.flame.danmaku.danmaku.model;

import android.graphics.Color;

/**
 * One comment ("danmaku") to show over the view. Made by DanmakuContext.mDanmakuFactory, filled
 * by the caller through the public fields, then handed to DanmakuView.addDanmaku.
 */
public class BaseDanmaku {

    /** Scrolls across the view from the right edge to the left edge. */
    public static final int TYPE_SCROLL_RL = 1;
    /** Stands still, centred, in the top rows for a fixed time. */
    public static final int TYPE_FIX_TOP = 5;

    /** The text shown. */
    public CharSequence text;
    /** Text colour (ARGB). */
    public int textColor = Color.WHITE;
    /** Text size in pixels; 0 or less = the view's default size. */
    public float textSize;
    /** Space between the text and its box, in pixels, on every side. */
    public int padding;
    /** Above 0: shown even when no free row is left (it may then overlap others). */
    public byte priority;
    /** Colour of a frame drawn around the text; 0 = no frame. */
    public int borderColor;
    /** true: shown as soon as it is added; its time is set to the view's clock then. */
    public boolean isLive;

    private final int type;
    /** When it should appear, in milliseconds of the view's clock. */
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    /** TYPE_SCROLL_RL or TYPE_FIX_TOP. */
    public int getType() {
        return type;
    }

    /** When it should appear, in milliseconds of the view's clock (DanmakuView.getCurrentTime()). */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
