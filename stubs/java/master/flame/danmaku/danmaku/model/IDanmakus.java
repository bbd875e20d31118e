/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku), not the real library. No registry this
 * build reaches serves it, so this file was written from this app's calls only
 * (home/activity/NewYearDanmuActivity.java + _ViewBinding, home/activity/MyDanmuParser.java).
 * Here: the collection type BaseDanmakuParser.parse() returns.
 */
package master.flame.danmaku.danmaku.model;

import java.util.List;

/** A set of danmaku, e.g. what a parser read from its source. */
public interface IDanmakus {

    /** Adds one; false if it was null. */
    boolean addItem(BaseDanmaku item);

    int size();

    boolean isEmpty();

    /** A copy of the items, in the order they were added. */
    List<BaseDanmaku> getItems();
}
