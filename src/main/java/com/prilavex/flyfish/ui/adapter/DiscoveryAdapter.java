/*
 * Shows a list of discovery items in which one row at a time plays a video inline, followed by a
 * trailing footer row when loading is disabled. One MediaPlayer and one TextureView are created
 * once and shared by all rows. Tapping a row's play button stops anything playing, records that
 * row as selHolder, moves the TextureView into the row's container and prepares the clip
 * asynchronously. Playback starts in the prepared callback. stopVideo undoes these steps when the
 * clip ends, when the selected row is detached, or when another row is tapped, and the player's
 * surface follows the TextureView's SurfaceTexture.
 */
package com.prilavex.flyfish.ui.adapter;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.DiscoveryEntity;
import com.prilavex.flyfish.ui.adapter.holder.ListDiscoveryHolder;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.util.LayoutUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DiscoveryAdapter extends RecyclerView.Adapter<BaseHolder> implements TextureView.SurfaceTextureListener {
    /**
     * The row currently hosting the video, or null when nothing plays; stopVideo, startVideo and
     * the size listener all act on it.
     */
    private ListDiscoveryHolder selHolder;
    private TextureView textureView;
    /**
     * When false, getItemCount adds one footer row of view type 1 after the data; clear sets it
     * back to true.
     */
    public boolean isLoadEnable = true;
    private List<DiscoveryEntity> datas = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private Surface videoSurface;

    public DiscoveryAdapter(Context context) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setScreenOnWhilePlaying(true);
        // prepareAsync in startVideo returns at once, so playback begins here once the source is
        // ready.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
            }
        });
        // Finishing a clip resets the player and shows the play button again, leaving the player
        // ready for the next setDataSource.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopVideo();
            }
        });

        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                // selHolder is read without a null check; startVideo only prepares a clip after
                // selHolder is set.
                int cWidth = selHolder.rlContainer.getWidth();
                int cHeight = selHolder.rlContainer.getHeight();
                // A zero size means the video dimensions are not yet known or the container has no
                // layout yet; the TextureView then keeps its match_parent size from startVideo.
                if (width == 0 || height == 0 || cWidth == 0 || cHeight == 0)
                    return;
                // Fit the video inside the container while keeping its aspect ratio
                ViewGroup.LayoutParams layoutParams = textureView.getLayoutParams();
                // Example: a 1080x600 container (ratio 1.8) with a 1280x720 video (ratio about
                // 1.78) is relatively wider, so width becomes 600*1280/720 = 1066 and height stays
                // match_parent. The untouched side keeps MATCH_PARENT, and CENTER_IN_PARENT
                // centres the result.
                if (cWidth * 1.0f / cHeight > width * 1.0f / height)
                    layoutParams.width = cHeight * width / height;
                else
                    layoutParams.height = cWidth * height / width;

                textureView.setLayoutParams(layoutParams);
            }
        });
        // A single view is moved between row containers instead of being inflated per row.
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
    }

    public void addAll(List<DiscoveryEntity> entities) {
        this.datas.addAll(entities);
        notifyDataSetChanged();
    }

    public void clear() {
        this.datas.clear();
        // Re-enabling loading drops the footer row along with the emptied list.
        this.isLoadEnable = true;
        notifyDataSetChanged();

    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseHolder holder = null;
        // Type 0 is a discovery row and type 1 is the footer; any other value returns null.
        if (viewType == 0) {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.adapter_discovery_list_item);
            holder = new ListDiscoveryHolder(view);
        } else if (viewType == 1) {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.public_recycler_no_more);
            holder = new BaseHolder(view);
        }
        return holder;
    }

    @Override
    public void onViewDetachedFromWindow(BaseHolder holder) {
        // Scrolling the playing row off screen stops playback, so the shared TextureView does not
        // stay inside a recycled container.
        if (holder == selHolder) {
            stopVideo();
        }

        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(final BaseHolder holder, final int position) {
        if (getItemViewType(position) == 0) {
            holder.setData(datas.get(position));
            final ListDiscoveryHolder ldHolder = (ListDiscoveryHolder) holder;
            ldHolder.btnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("tag", "开始播放" + position);
                    // stopVideo must run before selHolder is reassigned, because it acts on the
                    // previous row; it also shows that row's play button again.
                    stopVideo();
                    selHolder = ldHolder;
                    v.setVisibility(View.GONE);
                    // position is captured at bind time, so the URL comes from the index this row
                    // had when it was last bound.
                    startVideo(datas.get(position).getVideoUrl());
                }
            });
        }
    }

    public void stopVideo() {
        if (selHolder != null) {
            // stop followed by reset returns the player to its idle state, so startVideo can call
            // setDataSource again.
            mediaPlayer.stop();
            mediaPlayer.reset();
            // Taking the TextureView out of the window ends its SurfaceTexture, which leads to
            // onSurfaceTextureDestroyed releasing videoSurface.
            selHolder.rlContainer.removeView(textureView);
            selHolder.btnPlay.setVisibility(View.VISIBLE);
            selHolder = null;
        }


    }

    private void startVideo(String url) {
        if (selHolder != null) {

            // Each clip starts at match_parent, because the size listener may have shrunk one side
            // for the previous clip.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            textureView.setLayoutParams(layoutParams);

            // Attaching the view makes its SurfaceTexture available, and onSurfaceTextureAvailable
            // then hands a Surface to the player.
            selHolder.rlContainer.addView(textureView);
            try {
                // An IOException is only printed; the TextureView stays in the container and the
                // play button stays hidden until stopVideo runs.
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 items give 6 rows when loading is off, and the last row is type 1.
        if (!isLoadEnable)
            return datas.size() + 1;
        else
            return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (!isLoadEnable && position == getItemCount() - 1) {
            return 1;
        }

        return 0;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {


        // A new Surface wraps each SurfaceTexture, since the view gets a fresh texture each time
        // it is attached to a container.
        videoSurface = new Surface(surface);
        mediaPlayer.setSurface(videoSurface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the view release the SurfaceTexture; the Surface made from it is released here.
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
