package com.valvidex.hiwork.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.valvidex.hiwork.R;

/**
 * 背景音乐按钮
 * <p>
 * An ImageView that owns a looping MediaPlayer for a raw audio resource (app:mediaPlayerRaw,
 * default R.raw.utils_annual_report_music). init prepares the player, Play toggles between
 * playing and paused, getIsPlaying tells the state for the icon, release frees the player.
 */
public class MediaPlayerImageView extends AppCompatImageView {

    private int mRawRes = R.raw.utils_annual_report_music;
    private MediaPlayer mMediaPlayer;
    private boolean mIsPlaying = false;

    public MediaPlayerImageView(Context context) {
        this(context, null);
    }

    public MediaPlayerImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaPlayerImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MediaPlayerImageView);
            mRawRes = a.getResourceId(R.styleable.MediaPlayerImageView_mediaPlayerRaw, mRawRes);
            a.recycle();
        }
    }

    /**
     * Creates the (looping) player for the raw resource; a previous player is released first.
     *
     * @throws IllegalStateException when the audio cannot be opened
     */
    public void init(Context context) {
        release();
        mMediaPlayer = MediaPlayer.create(context.getApplicationContext(), mRawRes);
        if (mMediaPlayer == null) {
            throw new IllegalStateException("cannot open raw audio " + mRawRes);
        }
        mMediaPlayer.setLooping(true);
        mIsPlaying = false;
    }

    /**
     * 播放 / 暂停切换；未 init 时不做任何事
     */
    public void Play() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mIsPlaying) {
            mMediaPlayer.pause();
            mIsPlaying = false;
        } else {
            mMediaPlayer.start();
            mIsPlaying = true;
        }
    }

    public boolean getIsPlaying() {
        return mIsPlaying;
    }

    /**
     * 停止并释放播放器
     */
    public void release() {
        if (mMediaPlayer != null) {
            try {
                if (mIsPlaying) {
                    mMediaPlayer.stop();
                }
            } catch (IllegalStateException ignored) {
                // already stopped
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mIsPlaying = false;
    }
}
