/*
 * Plays the VideoUrl intent extra in a VideoView. Setup runs 100 ms after bindView. Player errors
 * are swallowed, the video rewinds to the start when it ends, and the activity closes when setup
 * throws or the video is tapped.
 */
package com.prilavex.flyfish.ui.home;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.ui.base.BaseActivity;

public class VideoPlayActivity extends BaseActivity {

    @BindView(R.id.video_view)
    VideoView videoView;
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_video_play;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Any exception thrown while reading the extra or starting playback is caught below and
        // closes the activity instead of leaving a blank screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    String videoUrl = getIntent().getStringExtra("VideoUrl");
                    Log.d("tag", videoUrl);
                    videoView.setVideoPath(videoUrl);
                    videoView.start();

                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call the completion listener and the screen stays open.
                    videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {

                            return true;
                        }
                    });
                    // Rewinds to the first frame when the video ends; playback does not restart by
                    // itself.
                    videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            videoView.seekTo(0);
                        }
                    });
                } catch (Exception e) {
                    finish();
                }
            }
        }, 100);
    }
    /**
     * A tap anywhere on the video closes the screen.
     */
    @OnClick({R.id.video_view})
    public void btnClicked(View view){
        if(view.getId()==R.id.video_view) {
            finish();
        }
    }

}
