/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku), not the real library. No registry this
 * build reaches serves it, so this file was written from this app's calls only
 * (home/activity/NewYearDanmuActivity.java + _ViewBinding, home/activity/MyDanmuParser.java).
 * Here: the factory behind DanmakuContext.mDanmakuFactory.createDanmaku(type).
 */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** Makes empty danmaku of a given type. */
public class DanmakuFactory {

    /**
     * A new danmaku of the type (BaseDanmaku.TYPE_SCROLL_RL or TYPE_FIX_TOP), with no text yet;
     * null for a type this view cannot show.
     */
    public BaseDanmaku createDanmaku(int type) {
        if (type != BaseDanmaku.TYPE_SCROLL_RL && type != BaseDanmaku.TYPE_FIX_TOP) return null;
        return new BaseDanmaku(type);
    }
}
