/*
 * Shows one message row from a MessageEntity: short time, content text, sender picture and post
 * cover. Tapping the picture opens UserPageActivity for fid under "uid", while tapping elsewhere
 * on the row opens BbsDetailActivity for bbs_id.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.MessageEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.posts.BbsDetailActivity;
import com.prilavex.flyfish.ui.posts.UserPageActivity;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class PriaseMessageHolder extends BaseHolder<MessageEntity> {

    @BindView(R.id.iv_icon)
    SimpleDraweeView ivIcon;
    @BindView(R.id.iv_cover)
    SimpleDraweeView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public PriaseMessageHolder(View view) {
        super(view);
    }

    @Override
    public void setData(final MessageEntity mData) {
        super.setData(mData);

        tvTime.setText(mData.getShortTime());
        tvTitle.setText(mData.content);
        FrescoUtil.loadIcon(mData.getUserPic(),ivIcon);
        FrescoUtil.loadIcon(mData.getCover(),ivCover);

        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserPageActivity.class);
                // The sender id comes from fid, not uid, yet goes under the same "uid" key that
                // PostSelectionHolder uses for a post's author.
                intent.putExtra("uid",mData.fid);
                mContext.startActivity(intent);
            }
        });

        // ivIcon has its own listener, so a tap on it is handled there and does not also open the
        // post.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BbsDetailActivity.class);
                intent.putExtra("bbs_id",mData.bbs_id);
                mContext.startActivity(intent);
            }
        });

    }
}
