package com.valvidex.hiwork.mine.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

/**
 * Plays one video full screen. The "data" extra holds what the callers have: a server address
 * (suggestion, weekly sheet, opportunity attachments), a file:// URI of a just-recorded video, or
 * a plain file path (CreateSaleChanceActivity). Playback starts as soon as the video is prepared;
 * the media controller pauses / seeks, the back arrow closes the screen.
 */
public class ShowBigVideoActivity extends BaseActivity {

    private VideoView mVideoView;
    private ProgressBar mPbVideo;
    private int mPosition;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_show_big_video;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected void initView() {
        mVideoView = findViewById(R.id.vvBigVideo);
        mPbVideo = findViewById(R.id.pbVideo);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        MediaController controller = new MediaController(this);
        controller.setAnchorView(mVideoView);
        mVideoView.setMediaController(controller);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPbVideo.setVisibility(View.GONE);
                mVideoView.start();
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mPbVideo.setVisibility(View.GONE);
                showToast(getString(R.string.act_video_play_fail), false);
                // Handled here, so VideoView shows no dialog of its own.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        String data = getIntent().getStringExtra("data");
        if (TextUtils.isEmpty(data)) {
            mPbVideo.setVisibility(View.GONE);
            showToast(getString(R.string.act_video_no_path), false);
            return;
        }
        if (data.startsWith("/")) {
            mVideoView.setVideoPath(data);
        } else {
            mVideoView.setVideoURI(Uri.parse(data));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView.isPlaying()) {
            mPosition = mVideoView.getCurrentPosition();
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPosition > 0) {
            mVideoView.seekTo(mPosition);
            mVideoView.start();
            mPosition = 0;
        }
    }

    @Override
    protected void onDestroy() {
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}
