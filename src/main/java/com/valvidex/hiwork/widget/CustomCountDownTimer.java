/*
 * A countdown that runs on a single-thread scheduler and delivers its callbacks on the main
 * thread. start schedules TimerRunnable at a fixed delay of countdownInterval. Each run, under the
 * timer's lock, subtracts one interval from stopTimeInFuture and posts onTick with the remaining
 * time, or onFinish once that reaches zero. cancel, pause, resume and extendTime only change flags
 * or the remaining time; the next run acts on them.
 */
package com.valvidex.hiwork.widget;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CustomCountDownTimer {
    public static final String TAG = "CustomCountDownTimer";

    //总时间，单位:ms
    private long millisInFuture;
    /**
     * Remaining milliseconds. For example, 3000 with an interval of 1000 gives ticks at 2000 and
     * 1000, then onFinish at 0.
     */
    private long stopTimeInFuture;
    //隔几毫秒，单位:ms
    private final long countdownInterval;

    //线程要在handler中运行，运行于主线程
    private Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    private TimerTickListener tickListener;
    /**
     * It is shut down on cancel or finish, and a shut-down executor rejects new tasks, so start
     * can only succeed before that happens.
     */
    private ScheduledExecutorService scheduler;
    private boolean isCancelled = false;
    private boolean isPaused = false;

    public CustomCountDownTimer(long millisInFuture, long countdownInterval, TimerTickListener tickListener) {
        this.millisInFuture = millisInFuture;
        this.stopTimeInFuture = millisInFuture;
        this.countdownInterval = countdownInterval;
        this.tickListener = tickListener;
        this.scheduler = Executors.newSingleThreadScheduledExecutor(); // 使用单线程的调度器
    }

    // 启动定时器
    public synchronized void start() {
        isCancelled = false;
        isPaused = false;
        // The first run comes one interval after start, so there is no tick at the full time.
        scheduler.scheduleWithFixedDelay(new TimerRunnable(), countdownInterval, countdownInterval, TimeUnit.MILLISECONDS); // 按固定间隔重复执行任务
    }

    // 取消定时器
    public final synchronized void cancel() {
        // Takes effect at the next run, up to one interval later, which shuts the scheduler down
        // and posts onCancel.
        isCancelled = true;
    }

    // 暂停定时器
    public final synchronized void pause() {
        // Runs keep firing while paused but skip the subtraction, so the remaining time stays
        // frozen.
        isPaused = true;
    }

    // 恢复定时器
    public final synchronized void resume() {
        isPaused = false;
    }

    // 定时器任务
    private class TimerRunnable implements Runnable {
        public void run() {
            synchronized (CustomCountDownTimer.this) {
            if (isCancelled) {
                // 如果已经取消，则停止定时器并回调onCancel方法
                scheduler.shutdown();
                mainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        tickListener.onCancel();
                    }
                });
            } else if (!isPaused) {
                stopTimeInFuture = stopTimeInFuture - countdownInterval;
                mainThreadHandler.post(new Runnable() {
                    // Captured when the task is posted, so later subtractions do not change what
                    // this callback reports.
                    long millisLeft = stopTimeInFuture;

                    @Override
                    public void run() {
                        if (millisLeft <= 0) {
                            tickListener.onFinish(); // 回调onFinish方法
                            scheduler.shutdown(); // 停止定时器
                        } else {
                            tickListener.onTick(millisLeft); // 回调onTick方法
                        }
                    }
                });
            }
            }
        }
    }

    // 定义一个回调接口
    public interface TimerTickListener {
        public void onTick(long millisUntilFinished); // 每次倒计时间到时的回调方法

        public void onFinish(); // 倒计时结束时的回调方法
        public void onCancel(); // 倒计时取消时的回调方法
    }

    /**
     * Once onFinish has run, the scheduler is shut down and added time is never counted down.
     */
    public synchronized void extendTime(long millis) {
        stopTimeInFuture += millis;
        millisInFuture += millis;
    }
}
