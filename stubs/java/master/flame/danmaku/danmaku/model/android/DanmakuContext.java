/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku), not the real library. No registry this
 * build reaches serves it, so this file was written from this app's calls only
 * (home/activity/NewYearDanmuActivity.java + _ViewBinding, home/activity/MyDanmuParser.java).
 * Here: the display settings the activity sets before DanmakuView.prepare().
 */
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

/** Display settings of a danmaku view, plus the factory for new danmaku. */
public class DanmakuContext {

    /** Makes new danmaku: mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL). */
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    private float scrollSpeedFactor = 1f;
    private final Map<Integer, Integer> maximumLines = new HashMap<>();
    private final Map<Integer, Boolean> overlappingPrevented = new HashMap<>();
    private boolean duplicateMergingEnabled;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /**
     * Stretches the time a scrolling danmaku takes to cross the view: the crossing lasts the base
     * time (3.8 s) times this factor, so a larger factor means slower, longer-readable text.
     * Values of 0 or less are ignored.
     */
    public DanmakuContext setScrollSpeedFactor(float factor) {
        if (factor > 0) scrollSpeedFactor = factor;
        return this;
    }

    /** Per danmaku type: the most rows used at once (null map or a value of 0 or less = no limit). */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLinesPair) {
        maximumLines.clear();
        if (maxLinesPair != null) maximumLines.putAll(maxLinesPair);
        return this;
    }

    /**
     * Per danmaku type: true = a danmaku waits for a free row instead of being drawn over
     * another one (danmaku with priority above 0 never wait).
     */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> preventPairs) {
        overlappingPrevented.clear();
        if (preventPairs != null) overlappingPrevented.putAll(preventPairs);
        return this;
    }

    /** true: a danmaku whose text is already on screen or waiting is dropped. */
    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        duplicateMergingEnabled = enabled;
        return this;
    }

    public float getScrollSpeedFactor() {
        return scrollSpeedFactor;
    }

    /** The row limit for the type; 0 = no limit. */
    public int getMaximumLines(int type) {
        Integer lines = maximumLines.get(type);
        return lines == null || lines <= 0 ? 0 : lines;
    }

    public boolean isOverlappingPrevented(int type) {
        return Boolean.TRUE.equals(overlappingPrevented.get(type));
    }

    public boolean isDuplicateMergingEnabled() {
        return duplicateMergingEnabled;
    }
}
