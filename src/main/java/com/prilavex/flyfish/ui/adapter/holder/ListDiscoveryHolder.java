/*
 * Binds one discovery item into a list row: the title, the activity time, the tag with a leading
 * "#", and either a video cover or a static image. With a video URL, the cover and play button
 * replace the image. A thumbnail loads in the background, and the play button plays the video
 * externally. Without a video, tapping the row opens ActiveDetailActivity with the item id.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilavex.flyfish.mvp.model.DiscoveryEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.posts.ActiveDetailActivity;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.VideoThumbnailTask;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;

/**
 * 发现Holder
 */
public class ListDiscoveryHolder extends BaseHolder<DiscoveryEntity> {
    TextView tvTitle;
    TextView tvActiveTime;
    TextView tvTag;
    SimpleDraweeView icon;
    public ImageView btnPlay;
    ImageView ivCover;
    public RelativeLayout rlContainer;

    public ListDiscoveryHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final DiscoveryEntity mData) {
        super.setData(mData);

        tvTitle.setText(mData.title);
        tvActiveTime.setText(mData.getActiveTime());
        tvTag.setText("#" + mData.tag);

        FrescoUtil.loadUrl(mData.getIcon(),icon);

        // Both branches set the visibility of the play button, cover and icon, so a reused row
        // never mixes the two layouts.
        if (!StringUtil.isNullOrEmpty(mData.getVideoUrl())) {
            btnPlay.setVisibility(View.VISIBLE);
            ivCover.setVisibility(View.VISIBLE);
            // The thumbnail task runs asynchronously and fills ivCover when it finishes.
            new VideoThumbnailTask(mContext, ivCover).execute(mData.getVideoUrl());
            icon.setVisibility(View.GONE);

            btnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The context is cast to Activity, so this holder must be created with an
                    // Activity context.
                    PictureSelector.create((Activity)mContext).externalPictureVideo(mData.getVideoUrl());
                }
            });
        } else {
            btnPlay.setVisibility(View.GONE);
            ivCover.setVisibility(View.GONE);
            icon.setVisibility(View.VISIBLE);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row listener is set on every row but acts only when there is no video; rows
                // with a video respond only through the play button.
                if (StringUtil.isNullOrEmpty(mData.getVideoUrl())){
                    Intent intent = new Intent(mContext, ActiveDetailActivity.class);
                    intent.putExtra("active_id",mData.id);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
