/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku), not the real library. No registry this
 * build reaches serves it, so this file was written from this app's calls only
 * (home/activity/NewYearDanmuActivity.java + _ViewBinding, home/activity/MyDanmuParser.java).
 * Here: the play clock handed to DrawHandler.Callback.updateTimer.
 */
package master.flame.danmaku.danmaku.model;

/** The play time of a danmaku view, in milliseconds since start() (paused time not counted). */
public class DanmakuTimer {

    /** The current play time in milliseconds. */
    public long currMillisecond;

    /** Sets the play time; returns how far it moved. */
    public long update(long millisecond) {
        long moved = millisecond - currMillisecond;
        currMillisecond = millisecond;
        return moved;
    }
}
