/*
 * Shows a compact post row with title, author name, comment count and creation time. Tapping it
 * stores the post in UserSp selPost and opens BbsDetailActivity with "bbs_id", the same as a tap
 * on the full post row.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.PostEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.posts.BbsDetailActivity;
import com.prilavex.flyfish.util.UserSp;

public class ListPostTopHolder extends BaseHolder<PostEntity> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    @BindView(R.id.tv_commits)
    TextView tvCommits;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public ListPostTopHolder(View view) {
        super(view);
    }

    @Override
    public void setData(PostEntity mData) {
        super.setData(mData);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserSp.sharedInstance().selPost=mData;
                Intent intent=new Intent(mContext, BbsDetailActivity.class);
                intent.putExtra("bbs_id",mData.id);
                mContext.startActivity(intent);
            }
        });
        tvTitle.setText(mData.title);
        tvNickName.setText(mData.nickname);
        // The count is always shown with the "评论" suffix, including "0评论" for zero. The full post
        // row blanks a zero count instead.
        tvCommits.setText(mData.reply + "评论");
        tvTime.setText(mData.getCreateTime());
    }
}
