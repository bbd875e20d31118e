/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku), not the real library. No registry this
 * build reaches serves it, so this file was written from this app's calls only
 * (home/activity/NewYearDanmuActivity.java + _ViewBinding, home/activity/MyDanmuParser.java).
 * Here: the plain IDanmakus the activity's parser returns (new Danmakus() = empty).
 */
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

/** A thread-safe list of danmaku. */
public class Danmakus implements IDanmakus {

    private final List<BaseDanmaku> items = new ArrayList<>();

    public Danmakus() {
    }

    @Override
    public synchronized boolean addItem(BaseDanmaku item) {
        if (item == null) return false;
        items.add(item);
        return true;
    }

    @Override
    public synchronized int size() {
        return items.size();
    }

    @Override
    public synchronized boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public synchronized List<BaseDanmaku> getItems() {
        return new ArrayList<>(items);
    }
}
