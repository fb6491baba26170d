/*
 * Fills a recommended-post card from one PostEntity: setData picks the cover image, chooses the
 * text to show, and makes a tap on the whole card open BbsDetailActivity with the post id under
 * "bbs_id". The ivCover and tvContent fields are filled by PostRecommandHolder_ViewBinding, so
 * setData depends on that binding having run first.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.PostEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.posts.BbsDetailActivity;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.util.fresco.FrescoUtil;

public class PostRecommandHolder extends BaseHolder<PostEntity> {


    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public PostRecommandHolder(View view) {
        super(view);
    }

    @Override
    public void setData(final PostEntity mData) {
        super.setData(mData);

        // The listener is set again on every setData call, so it captures the post bound this time
        // rather than one from an earlier bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BbsDetailActivity.class);
                intent.putExtra("bbs_id",mData.id);
                mContext.startActivity(intent);
            }
        });

        // round only the top corners
        if (mData.is_vedio > 0){
            // Reached when is_vedio is above zero, e.g. 1; zero or less takes the else branch and
            // loads getCover through loadRoundCover instead.
            FrescoUtil.loadRound(mData.getVideoCover(),ivCover,new boolean[]{true,true,false,false});
        }else{
            FrescoUtil.loadRoundCover(mData.getCover(),ivCover,new boolean[]{true,true,false,false});
        }

        // Text falls back from title to content to the default_article_title kept in UserSp, so an
        // empty title with content "abc" shows "abc".
        if (!StringUtil.isNullOrEmpty(mData.title)){
            tvContent.setText(mData.title);
        }else{
            if (!StringUtil.isNullOrEmpty(mData.content)){
                tvContent.setText(mData.content);
            }else{
                tvContent.setText(UserSp.sharedInstance().default_article_title);
            }
        }
    }
}
