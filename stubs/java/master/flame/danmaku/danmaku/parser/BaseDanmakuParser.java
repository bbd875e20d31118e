/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku), not the real library. No registry this
 * build reaches serves it, so this file was written from this app's calls only
 * (home/activity/NewYearDanmuActivity.java + _ViewBinding, home/activity/MyDanmuParser.java).
 * Here: the parser base class; the app's parsers override parse() and MyDanmuParser reads
 * mDataSource.
 */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;

/**
 * Reads danmaku from a source. DanmakuView.prepare() asks for them once, through getDanmakus().
 */
public abstract class BaseDanmakuParser {

    /** What the parser reads from (set with load()); null when nothing was loaded. */
    protected Object mDataSource;

    private IDanmakus danmakus;

    /** Sets the source the parser reads from. */
    public BaseDanmakuParser load(Object dataSource) {
        mDataSource = dataSource;
        danmakus = null;
        return this;
    }

    /** Reads the danmaku from the source; may return null for none. */
    protected abstract IDanmakus parse();

    /** The parsed danmaku (parsed on the first call), never null. */
    public IDanmakus getDanmakus() {
        if (danmakus == null) {
            IDanmakus parsed = parse();
            danmakus = parsed != null ? parsed : new Danmakus();
        }
        return danmakus;
    }
}
