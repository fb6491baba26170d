/*
 * Fills one comment-notification row from a MessageEntity: avatar, cover, title, time and comment
 * text, plus the user's earlier comment when there is one. The views are injected by
 * CommitMessageHolder_ViewBinding before setData runs. setData runs again each time the row is
 * reused, so every branch sets visibility explicitly, and each bind replaces the two click
 * listeners rather than adding to them.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.MessageEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.posts.UserPageActivity;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.BindView;

public class CommitMessageHolder extends BaseHolder<MessageEntity>{
    @BindView(R.id.iv_icon)
    SimpleDraweeView ivIcon;
    @BindView(R.id.iv_cover)
    SimpleDraweeView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_origin_content)
    TextView tvOriginContent;
    public CommitMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final MessageEntity mData) {
        // The click handlers below capture the final parameter mData, so they act on the entity
        // bound at this call, not on a later one.
        super.setData(mData);
        tvTime.setText(mData.getShortTime());
        tvTitle.setText(mData.content);
        FrescoUtil.loadIcon(mData.getUserPic(),ivIcon);
        FrescoUtil.loadIcon(mData.getCover(),ivCover);
        tvContent.setText(mData.comment_content);
        // Both branches set visibility because a recycled row may still show the quoted text of an
        // earlier item; null and empty pre_comment both hide it.
        if(!StringUtil.isNullOrEmpty(mData.pre_comment)){
            tvOriginContent.setVisibility(View.VISIBLE);
            tvOriginContent.setText("我的评论："+mData.pre_comment);
        }else {
            tvOriginContent.setVisibility(View.GONE);
        }
        // Tapping the avatar starts UserPageActivity with the entity's fid under the extra key
        // uid.
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserPageActivity.class);
                intent.putExtra("uid", mData.fid);
                mContext.startActivity(intent);
            }
        });
        // A tap anywhere else on the row passes the context and target_url to
        // LayoutUtil.filterUrl.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutUtil.filterUrl(mContext,mData.target_url);
            }
        });
    }
}
