/*
 * Plays the VideoUrl intent extra on a SurfaceView through a MediaPlayer, with custom controls:
 * top and bottom panels, a centre play/pause button, a replay button and a seek bar. A new player
 * is built each time the surface is created. play() resets it and prepares it asynchronously,
 * onPrepared starts playback, and onCompletion shows the replay controls. A one-second Timer posts
 * messages to the handler, which move the seek bar and count down the time left before the panels
 * hide. The player is paused in onPause, and it is released along with the timer in onDestroy.
 */
package com.prilavex.flyfish.ui.home;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prilavex.flyfish.R;

import java.util.Timer;
import java.util.TimerTask;

public class VideoPlayerActivity extends Activity implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener {
    private RelativeLayout topPanel, bottomPanel;
    private ImageView btnPlayPause,btnReplay;
    private SurfaceView surfaceView;
    private SeekBar seekBar;
    private TextView time1, time2;
    private Timer timer;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;

    private int videoWidth;
    private int videoHeight;
    private boolean isPrepared = false;
    /**
     * Milliseconds left before the panels hide; set back to 5000 by each tap on the video and
     * lowered by 1000 on each timer tick while playing.
     */
    private int panelTime = 5000;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Scales playback position to the bar range: with a max of 100, 30000 ms of a 120000
            // ms video gives 100 * 30000 / 120000 = 25.
            if (msg.what == 0) {
                int progress = mediaPlayer.getCurrentPosition();
                int total = mediaPlayer.getDuration();
                if (total > 0) {
                    long pos = seekBar.getMax() * progress / total;
                    seekBar.setProgress((int) pos);
                }
            }
            // From 5000 it takes five ticks to reach 0 and a sixth tick to hide the panels, so
            // they disappear about six seconds after a tap.
            if (msg.what == 10) {
                if (panelTime <= 0) {
                    topPanel.setVisibility(View.GONE);
                    bottomPanel.setVisibility(View.GONE);
                    btnPlayPause.setVisibility(View.GONE);
                } else {
                    panelTime = panelTime - 1000;
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        topPanel = (RelativeLayout) findViewById(R.id.topPanel);       //顶部面板
        bottomPanel = (RelativeLayout) findViewById(R.id.bottomPanel); //底部面板 
        btnPlayPause = (ImageView) findViewById(R.id.btnPlayPause);    //中间暂停播放按钮
        btnReplay=(ImageView)findViewById(R.id.btnReplay);    //重播按钮
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);    //视频播放窗口
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        time1 = (TextView) findViewById(R.id.time1);
        time2 = (TextView) findViewById(R.id.time2);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Holds the last reported progress so the player seeks once, when the thumb is
            // released, not on every change.
            int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.progress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("tag","progress:"+progress+"/"+(progress*mediaPlayer.getDuration()/seekBar.getMax()));
                // Maps the bar back to milliseconds: progress 25 of a max of 100 on a 120000 ms
                // video seeks to 25 * 120000 / 100 = 30000.
                mediaPlayer.seekTo(progress*mediaPlayer.getDuration()/seekBar.getMax());
            }
        });

        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {                  //窗口创建回调
                // The replacement is assigned before the old player is released, so mediaPlayer
                // never points at a released player; each new surface prepares the video again
                // from the start.
                MediaPlayer oldPlayer = mediaPlayer;
                mediaPlayer = new MediaPlayer();
                if (oldPlayer != null) {
                    oldPlayer.release();
                }
                mediaPlayer.setDisplay(VideoPlayerActivity.this.surfaceHolder);      //设置显示
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setOnPreparedListener(VideoPlayerActivity.this);         //设置准备监听器
                mediaPlayer.setOnCompletionListener(VideoPlayerActivity.this);       //设置播放完毕监听器
                play();
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {  //窗口改变回调

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {                  //窗口销毁回调

            }
        });

        // Ticks run on the Timer thread and only post messages, leaving all view changes to the
        // handler. Nothing is sent before a player exists, while paused, or while the seek bar is
        // held, so the panel countdown also stops during a pause.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {                     //定时器
                if (mediaPlayer != null && mediaPlayer.isPlaying() && !seekBar.isPressed()) {
                    handler.sendEmptyMessage(0);
                    handler.sendEmptyMessage(10);
                }
            }
        }, 0, 1000);

        surfaceView.setOnClickListener(new View.OnClickListener() {    //点击视频窗口时显示面板和中间播放按钮
            @Override
            public void onClick(View v) {
                panelTime = 5000;
                topPanel.setVisibility(View.VISIBLE);
                bottomPanel.setVisibility(View.VISIBLE);
                // The centre button stays hidden while the replay button is showing.
                if (mediaPlayer != null&&btnReplay.getVisibility()!=View.VISIBLE) {
                    btnPlayPause.setVisibility(View.VISIBLE);
                }
            }
        });

        btnPlayPause.setOnClickListener(new View.OnClickListener() { //点击中间播放按钮时选择播放暂停切换
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        btnPlayPause.setImageResource(R.mipmap.ic_video_play);
                        mediaPlayer.pause();
                    } else {
                        btnPlayPause.setImageResource(R.mipmap.ic_video_play);
                        mediaPlayer.start();
                    }
                }
            }
        });

        btnReplay.setOnClickListener(new View.OnClickListener() { //点击重播按钮时重新播放
            @Override
            public void onClick(View view) {
                play();
            }
        });
    }

    /**
     * Needs mediaPlayer to be non-null; it is called from surfaceCreated after the player is
     * built, and from the replay button. An exception from reset, setDataSource or prepareAsync is
     * swallowed, so the player stays unprepared and nothing plays.
     */
    private void play() {
        btnReplay.setVisibility(View.GONE);
        try {
            String url=getIntent().getStringExtra("VideoUrl");
            Log.d("tag","视频地址："+url);
            isPrepared = false;                                                      //重新准备前清除预备标志
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();                                                       //异步准备，准备完成后回调onPrepared
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void onBackClick(View view) {
        finish();
    }

    /**
     * When the width or height is reported as 0, the player is prepared but not started here; the
     * centre button can still start it.
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        videoWidth = mediaPlayer.getVideoWidth();       //获取视频的宽和高
        videoHeight = mediaPlayer.getVideoHeight();
        if (videoWidth != 0 && videoHeight != 0) {
            mediaPlayer.start();                        //若视频的宽和高已经获取到，则马上开始播放 
        }
        isPrepared = true;                              //修改预备标志
    }

    /**
     * Pauses but keeps the player; the later release happens only in onDestroy.
     */
    @Override
    protected void onPause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        super.onPause();
    }

    /**
     * Cancels the timer before the player is stopped and released, so no further ticks are
     * scheduled; setting the field to null makes the timer's null check skip it.
     */
    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            timer.cancel();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

     /**
      * isPrepared keeps a completion callback that arrives without a finished prepare, such as one
      * after a playback error, from showing the replay controls.
      */
     @Override
    public void onCompletion(MediaPlayer mediaPlayer) {            //播放完毕响应函数，显示面板和重播按钮
       if(isPrepared){
           seekBar.setProgress(seekBar.getMax());
           topPanel.setVisibility(View.VISIBLE);
           bottomPanel.setVisibility(View.VISIBLE);
           btnPlayPause.setVisibility(View.GONE);
           btnReplay.setVisibility(View.VISIBLE);
       }
    }
}
