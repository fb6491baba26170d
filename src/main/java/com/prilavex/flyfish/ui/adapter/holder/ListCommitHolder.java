/*
 * Binds one community post into a list row: avatar, name, time, text, an optional gold-bean reward
 * line, up to three thumbnails and the model line. setData relies on ListCommitHolder_ViewBinding
 * having filled the view fields first. It resets each part of the row, so a reused row shows
 * nothing from the previous post. Tapping a thumbnail opens ImagePreviewActivity at that image;
 * tapping the rest of the row opens BbsDetailActivity with the post id.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.PostEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.home.ImagePreviewActivity;
import com.prilavex.flyfish.ui.posts.BbsDetailActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * 社区Holder
 */
public class ListCommitHolder extends BaseHolder<PostEntity> {
    SimpleDraweeView ivIcon;
    TextView tvName;
    TextView tvTime;
    TextView tvContent;
    LinearLayout llImgs;
    TextView tvClass;
    //打赏金豆
    TextView tvReward;

    public ListCommitHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final PostEntity mData) {
        super.setData(mData);
        FrescoUtil.loadIcon(mData.getIcon(),ivIcon);

        tvName.setText(mData.nickname);
        tvTime.setText(mData.add_time);
        tvContent.setText(mData.content);

        // Only a positive reward shows the line; otherwise it is set to GONE and takes no space.
        if (mData.cash_reward > 0) {
            tvReward.setVisibility(View.VISIBLE);
            String rewardStr = "获赠金豆"+mData.cash_reward+"元";
            SpannableString spannableString = new SpannableString(rewardStr);
            // The span skips the four-character prefix and the final unit character, so only the
            // amount turns red; for an amount printed as 12 the text has length 7 and the span
            // runs from index 4 up to 6, covering "12".
            spannableString.setSpan(new ForegroundColorSpan(CommonUtil.getColor(R.color.colorTextRed)), 4, rewardStr.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvReward.setText(spannableString);
        } else {
            tvReward.setVisibility(View.GONE);
        }

        // Rows are reused, so thumbnails from the previous binding are removed before new ones are
        // added.
        llImgs.removeAllViews();
        LinearLayout.LayoutParams paramsPic = new LinearLayout.LayoutParams(CommonUtil.getDimen(R.dimen.height_image_small_size), CommonUtil.getDimen(R.dimen.height_image_small_size));
        paramsPic.setMargins(0,0,10,0);
        // At most three images are shown (indices 0 to 2), even when the post has more.
        for (int i=0;i<mData.getPicList().size() && i<=2;i++) {
            SimpleDraweeView ivPic = new SimpleDraweeView(mContext);
            // The index is kept as the tag so the click handler knows which thumbnail was tapped;
            // it is read back with toString and parseInt.
            ivPic.setTag(i);
            llImgs.addView(ivPic, paramsPic);
            FrescoUtil.loadCover(mData.getPicList().get(i),ivPic);

            ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext,ImagePreviewActivity.class);
                    // The whole picture list is passed, not only the three shown, so the preview
                    // can move through every image from CurrentIndex.
                    intent.putStringArrayListExtra("ImageList",(ArrayList)mData.getPicList());
                    intent.putExtra("CurrentIndex",Integer.parseInt(v.getTag().toString()));
                    mContext.startActivity(intent);
                }
            });
        }

        tvClass.setText("型号：" + mData.target_attr);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BbsDetailActivity.class);
                intent.putExtra("bbs_id",mData.id);
                mContext.startActivity(intent);
            }
        });
    }
}
