/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku), not the real library. No registry this
 * build reaches serves it, so this file was written from this app's calls only
 * (home/activity/NewYearDanmuActivity.java + _ViewBinding, home/activity/MyDanmuParser.java).
 * Here: the play clock of DanmakuView and the Callback interface the activity implements.
 */
package master.flame.danmaku.controller;

import android.os.SystemClock;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/**
 * Keeps the play time of a danmaku view: it runs from start(), stands still while paused, and is
 * read from any thread (the app adds danmaku from a worker thread).
 */
public class DrawHandler {

    /** Events of a danmaku view, all called on the main thread. */
    public interface Callback {
        /** prepare() has finished; start() may be called now. */
        void prepared();

        /** Called once per drawn frame with the play time. */
        void updateTimer(DanmakuTimer timer);

        /** A danmaku has just appeared on screen. */
        void danmakuShown(BaseDanmaku danmaku);

        /** Everything that was shown has left the screen and nothing is waiting. */
        void drawingFinished();
    }

    private long startedAt = -1;
    private long pausedAt = -1;
    private long pausedTotal;

    /** Starts (or restarts) the clock at 0. */
    public synchronized void start() {
        startedAt = SystemClock.uptimeMillis();
        pausedAt = -1;
        pausedTotal = 0;
    }

    public synchronized void pause() {
        if (startedAt >= 0 && pausedAt < 0) pausedAt = SystemClock.uptimeMillis();
    }

    public synchronized void resume() {
        if (pausedAt >= 0) {
            pausedTotal += SystemClock.uptimeMillis() - pausedAt;
            pausedAt = -1;
        }
    }

    /** Stops the clock; it reads 0 until the next start(). */
    public synchronized void stop() {
        startedAt = -1;
        pausedAt = -1;
        pausedTotal = 0;
    }

    public synchronized boolean isStarted() {
        return startedAt >= 0;
    }

    public synchronized boolean isPaused() {
        return pausedAt >= 0;
    }

    /** Play time in milliseconds: time since start() minus paused time; 0 before start(). */
    public synchronized long getCurrentTime() {
        if (startedAt < 0) return 0;
        long now = pausedAt >= 0 ? pausedAt : SystemClock.uptimeMillis();
        return now - startedAt - pausedTotal;
    }
}
