/*
 * Binds a featured-post card from one PostEntity: avatar, honor badge, cover, nickname, reward
 * rating and text, time, optional title and content, and read and like counts. Two tap targets
 * lead to different screens: the card opens BbsDetailActivity with "bbs_id", and the avatar opens
 * UserPageActivity with "uid". All view fields are filled by PostSelectionHolder_ViewBinding, so
 * setData depends on that binding having run.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.PostEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.posts.BbsDetailActivity;
import com.prilavex.flyfish.ui.posts.UserPageActivity;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.util.fresco.FrescoUtil;

public class PostSelectionHolder extends BaseHolder<PostEntity> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_honor)
    ImageView ivHonor;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_stars)
    TextView tvStars;
    @BindView(R.id.tv_nums)
    TextView tvNums;

    public PostSelectionHolder(View view) {
        super(view);
    }

    @Override
    public void setData(final PostEntity mData) {
        super.setData(mData);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped post is stored in the shared UserSp instance before the detail screen
                // starts, replacing any post stored by an earlier tap.
                UserSp.sharedInstance().selPost = mData;
                Intent intent = new Intent(mContext, BbsDetailActivity.class);
                intent.putExtra("bbs_id",mData.id);
                mContext.startActivity(intent);
            }
        });
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserPageActivity.class);
                intent.putExtra("uid",mData.uid);
                mContext.startActivity(intent);
            }
        });


        FrescoUtil.loadCircleIcon(mData.getIcon(),ivIcon);
        FrescoUtil.loadIcon(StringUtil.getHonorUrl(mData.honor_rank),ivHonor);

        // round only the top corners
        if (mData.is_vedio > 0){
            // Same cover choice as the recommended card: is_vedio above zero uses the video cover,
            // otherwise getCover.
            FrescoUtil.loadRound(mData.getVideoCover(),ivCover,new boolean[]{true,true,false,false});
        }else{
            FrescoUtil.loadRoundCover(mData.getCover(),ivCover,new boolean[]{true,true,false,false});
        }

        tvNickName.setText(mData.nickname);
        ratingBar.setRating(mData.reward_level);
        // reward_level feeds both the bar rating and the leading number here, followed by a fixed
        // label and cash_reward; level 3 with reward 10 gives "3", the label, then "10".
        tvStars.setText(String.valueOf(mData.reward_level) + "星好文赏金"+mData.cash_reward);
        tvTime.setText(mData.getCreateTime());
        // The title shows only when target_id is zero or less and the title is non-empty, so
        // target_id 5 hides it even with text. Text is still set on hidden views, so visibility
        // alone decides what appears.
        tvTitle.setVisibility((mData.target_id<= 0 && !StringUtil.isNullOrEmpty(mData.title))?View.VISIBLE:View.GONE);
        tvTitle.setText(mData.title);
        tvContent.setVisibility(StringUtil.isNullOrEmpty(mData.content)?View.GONE:View.VISIBLE);
        tvContent.setText(mData.content);
        tvNums.setText(mData.hits + "位钓友阅读·"+ mData.prase + "次赞");
    }
}
