/*
 * Shows one comment on a post: the author's avatar, honor badge, name, time and text, an optional
 * reply-to line, a row of thumbnails and a reply button. Tapping the avatar or the linked name
 * opens a user page, and tapping a thumbnail opens the image preview at that index. The reply
 * button posts the comment object on the default EventBus for any subscriber. The ViewBinding
 * fills the views before setData runs.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.PostCommitEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.home.ImagePreviewActivity;
import com.prilavex.flyfish.ui.posts.UserPageActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class PostCommitHolder extends BaseHolder<PostCommitEntity> {
    SimpleDraweeView ivIcon;
    TextView tvName;
    TextView tvTime;
    TextView tvAt;
    TextView tvContent;
    LinearLayout llImgs;
    TextView btnReplay;
    SimpleDraweeView ivHonor;

    public PostCommitHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final PostCommitEntity mData) {
        super.setData(mData);
        FrescoUtil.loadUrl(mData.getIcon(), ivIcon);
        FrescoUtil.loadUrl(StringUtil.getHonorUrl(mData.honor_rank), ivHonor);
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserPageActivity.class);
                intent.putExtra("uid", mData.uid);
                mContext.startActivity(intent);
            }
        });
        tvName.setText(mData.nickname);
        tvTime.setText(mData.getCreateTime());
        tvContent.setText(mData.content);
        // The reply-to line shows only when fid is positive and mc_name is non-empty. Otherwise it
        // is hidden, so a recycled row does not keep old text.
        if (mData.fid>0&& !StringUtil.isNullOrEmpty(mData.mc_name)){
            tvAt.setVisibility(View.VISIBLE);
            String strAt = "@" + mData.mc_name + "：" + mData.pre_content;
            SpannableString spannableString = new SpannableString(strAt);
            // The clickable span covers the @, the name and the full-width colon. For a
            // 3-character mc_name it spans 0 to 5 and leaves pre_content plain. updateDrawState
            // gives it a fixed colour with no underline.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(mContext, UserPageActivity.class);
                    intent.putExtra("uid", mData.fid);
                    mContext.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#f14408"));
                    ds.setUnderlineText(false);
                }
            }, 0, mData.mc_name.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAt.setText(spannableString);
            // The span's onClick receives taps only with LinkMovementMethod set.
            tvAt.setMovementMethod(LinkMovementMethod.getInstance());
        }else{
            tvAt.setVisibility(View.GONE);
        }
        // Old thumbnails are removed first because holders are reused. All thumbnails share one
        // square layout params with a 10-pixel right margin.
        llImgs.removeAllViews();
        LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(CommonUtil.getDimen(R.dimen.height_image_small_size), CommonUtil.getDimen(R.dimen.height_image_small_size));
        imgLayoutParams.setMargins(0, 0, 10, 0);

        // The reply button is hidden on the signed-in user's own comments, found by comparing the
        // stored user id with the comment's uid.
        btnReplay.setVisibility(UserSp.sharedInstance().id!=mData.uid?View.VISIBLE:View.GONE);
        btnReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(mData);
            }
        });

        // index is copied into a final local so each click handler opens the preview at its own
        // image. With three pictures, tapping the second sends CurrentIndex 1.
        for (int i=0; i<mData.getPicList().size(); i++){
            final int index = i;
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            llImgs.addView(imageView, imgLayoutParams);
            FrescoUtil.loadUrl(mData.getPicList().get(i), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                    // This cast succeeds only if getPicList returns an ArrayList.
                    intent.putStringArrayListExtra("ImageList", (ArrayList<String>) mData.getPicList());
                    intent.putExtra("CurrentIndex", index);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
