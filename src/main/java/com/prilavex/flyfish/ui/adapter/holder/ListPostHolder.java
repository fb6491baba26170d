/*
 * Fills a post list row from a PostEntity: author, honor badge, reward and star labels, title or
 * linked target card, expandable content with tags, address, praise, reply and favorite counters,
 * share button and a picture or video area. Rows are reused, so each setData call sets the
 * visibility, text and click listener of every part again from the new entity. Taps start screens
 * through Intents on mContext. Praise and favorite requests go through CommonUtil.getService(). On
 * success they change both the entity and the view, so a later rebind of the same entity shows the
 * new state.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.PostEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.ui.adapter.PositionChangedListener;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.home.WebPageActivity;
import com.prilavex.flyfish.ui.posts.BbsDetailActivity;
import com.prilavex.flyfish.ui.posts.PostsListActivity;
import com.prilavex.flyfish.ui.posts.UserPageActivity;
import com.prilavex.flyfish.ui.store.ProductDetailActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.prilavex.flyfish.widget.ExpandTextView;
import com.prilavex.flyfish.widget.PostsImagesView;
import com.prilavex.flyfish.widget.ProportionLayout;
import com.luck.picture.lib.PictureSelector;

import java.util.HashMap;
import java.util.Map;

public class ListPostHolder extends BaseHolder<PostEntity> {

    @BindView(R.id.ll_imgs)
    LinearLayout llImags;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.tv_content)
    ExpandTextView tvContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_praise)
    TextView tvPraise;

    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.btn_share)
    TextView btnShare;
    @BindView(R.id.tv_favorite)
    TextView tvFavorite;

    @BindView(R.id.tv_stars)
    TextView tvStars;
    @BindView(R.id.ll_stars)
    LinearLayout llStars;
    @BindView(R.id.iv_honor)
    ImageView ivHonor;

    @BindView(R.id.rl_product)
    RelativeLayout rlProduct;
    @BindView(R.id.btn_product)
    TextView btnProduct;
    @BindView(R.id.product_iv_icon)
    ImageView productIcon;
    @BindView(R.id.product_tv_title)
    TextView productTitle;
    @BindView(R.id.product_tv_attr)
    TextView productAttr;
    @BindView(R.id.product_tv_price)
    TextView productPrice;

    /**
     * When false, setData disables ivIcon, so tapping the avatar does not start UserPageActivity.
     */
    private boolean redirectable=true;   //用户头像能否跳转

    public ListPostHolder(View view) {
        super(view);
    }

    /**
     * Use this constructor with false where the avatar should not open the user page. The
     * one-argument constructor keeps the default of true.
     */
    public ListPostHolder(View view, boolean redirectable) {
        super(view);
        this.redirectable = redirectable;
    }

    @Override
    public void setData(PostEntity mData) {
        super.setData(mData);
        // The row tap stores the post in the shared UserSp selPost field and also passes its id as
        // "bbs_id" to BbsDetailActivity. The empty-tag branch of the content callback does the
        // same.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserSp.sharedInstance().selPost=mData;
                Intent intent=new Intent(mContext, BbsDetailActivity.class);
                intent.putExtra("bbs_id",mData.id);
                mContext.startActivity(intent);
            }
        });
        FrescoUtil.loadIcon(StringUtil.getHonorUrl(mData.honor_rank),ivHonor);
        // The avatar listener is set on every bind. This enabled flag is the only thing that
        // decides whether a tap reaches it.
        ivIcon.setEnabled(redirectable);
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, UserPageActivity.class);
                intent.putExtra("uid",mData.uid);
                mContext.startActivity(intent);
            }
        });
        FrescoUtil.loadCircleIcon(mData.getIcon(),ivIcon);
        tvNickName.setText(mData.nickname);

        //设置打赏
        if (mData.cash_reward > 0) {
            // The reward label is shown only for cash_reward > 0. Otherwise it is set to GONE, so
            // a reused row does not keep the previous post's reward.
            tvReward.setVisibility(ViewGroup.VISIBLE);
            tvReward.setText("赏金" + StringUtil.getPriceString(mData.cash_reward));
        } else {
            tvReward.setVisibility(ViewGroup.GONE);
        }

        //设置星级评级
        tvStars.setText(String.valueOf(mData.reward_level) + "星好文");
        // The star text is set even at level 0, but its container is shown only for reward_level >
        // 0. For example, level 3 shows "3星好文", and level 0 hides the row.
        llStars.setVisibility(mData.reward_level > 0 ? ViewGroup.VISIBLE : ViewGroup.GONE);

        tvTime.setText(mData.getCreateTime());
        // The title is hidden when a target is linked (target_id > 0), because the title then
        // shows inside the target card as productTitle. It is also hidden when the title is null
        // or empty. Example: target_id 0 with title "abc" shows the title.
        tvTitle.setVisibility(mData.target_id > 0 || StringUtil.isNullOrEmpty(mData.title) ? ViewGroup.GONE : ViewGroup.VISIBLE);
        tvTitle.setText(mData.title);

        //加载link商品信息
        if (mData.target_id > 0) {
            // Target card. The price is prefixed with "￥" and target_price is shown as is.
            FrescoUtil.loadCover(mData.getTargetPic(), productIcon);
            productTitle.setText(mData.title);
            productAttr.setText(mData.target_attr);
            productPrice.setText("￥" + mData.target_price);
            btnProduct.setVisibility(ViewGroup.VISIBLE);
            rlProduct.setVisibility(ViewGroup.VISIBLE);
            // The button and the card get identical handlers, so a change to one must also be made
            // to the other. target_type 3 opens WebPageActivity with url_type
            // "fishing_place_detail" and the id converted to a String. Any other type opens
            // ProductDetailActivity with "pid" as the raw target_id and my_type FROM_POST.
            btnProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mData.target_type == 3) {
                        Intent intent = new Intent(mContext, WebPageActivity.class);
                        intent.putExtra("url_type", "fishing_place_detail");
                        intent.putExtra("target_id", String.valueOf(mData.target_id));
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, ProductDetailActivity.class);
                        intent.putExtra("pid", mData.target_id);
                        intent.putExtra("my_type", ProductDetailActivity.FROM_POST);
                        mContext.startActivity(intent);
                    }
                }
            });
            rlProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mData.target_type == 3) {
                        Intent intent = new Intent(mContext, WebPageActivity.class);
                        intent.putExtra("url_type", "fishing_place_detail");
                        intent.putExtra("target_id", String.valueOf(mData.target_id));
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, ProductDetailActivity.class);
                        intent.putExtra("pid", mData.target_id);
                        intent.putExtra("my_type", ProductDetailActivity.FROM_POST);
                        mContext.startActivity(intent);
                    }
                }
            });
        } else {
            // Both target views are hidden when no target is linked, so a reused row drops a
            // previous post's card.
            btnProduct.setVisibility(ViewGroup.GONE);
            rlProduct.setVisibility(ViewGroup.GONE);
        }

        //文章内容
        if (StringUtil.isNullOrEmpty(mData.content) && mData.getTags().size() <= 0) {
            // Content is hidden only when the text is null or empty and getTags() has no entries.
            // Posts with tags but no text still show the view.
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            // The callback routes by tag. "全文" flips mData.isExpand and passes it to tvContent.
            // Keeping the flag on the entity lets a rebind restore it through the last argument.
            // An empty tag opens the post detail like a row tap. Any other tag opens
            // PostsListActivity with that tag.
            tvContent.setText(mData.content, mData.getTags(), new ExpandTextView.Callback() {
                @Override
                public void onClick(String tag) {
                    if (tag.equals("全文")) {
                        mData.isExpand = !mData.isExpand;
                        tvContent.setChanged(mData.isExpand);
                    } else if (tag.equals("")) {
                        UserSp.sharedInstance().selPost = mData;
                        Intent intent = new Intent(mContext, BbsDetailActivity.class);
                        intent.putExtra("bbs_id", mData.id);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, PostsListActivity.class);
                        intent.putExtra("tag", tag);
                        mContext.startActivity(intent);
                    }
                }
            }, mData.isExpand);
        }

        //设置地点
        tvAddress.setVisibility(StringUtil.isNullOrEmpty(mData.address) ? View.GONE : View.VISIBLE);
        // The address text is set even when the view is hidden because the address is null or
        // empty.
        tvAddress.setText(mData.address);
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // A count of zero shows blank text. The selected state mirrors is_praise > 0.
        tvPraise.setText(mData.prase > 0 ? String.valueOf(mData.prase) : "");
        tvPraise.setSelected(mData.is_praise > 0);
        tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Praise only acts when the view is not selected; tapping an already praised post
                // sends nothing. On success, prase goes up by 1 and is_praise is set to 1. For
                // example, prase 4 becomes "5" and the view turns selected. onFail leaves the
                // count and selection as they were.
                if (!v.isSelected()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("token", UserSp.sharedInstance().token);
                    params.put("id", String.valueOf(mData.id));
                    CommonUtil.getService().doPraisePosts(params).enqueue(new MyCallback<String>() {
                        @Override
                        public void onSuccess(ResponseEntity<String> entity) {
                            mData.prase += 1;
                            tvPraise.setText(String.valueOf(mData.prase));
                            mData.is_praise = 1;
                            tvPraise.setSelected(true);
                        }

                        @Override
                        public void onFail(String errorCode, String errorMsg) {

                        }
                    });
                }
            }
        });

        // The reply count is blank at zero. No listener is attached to it.
        tvReply.setText(mData.reply > 0 ? String.valueOf(mData.reply) : "");


        // Like praise, the favorite count is blank at zero, and the selected state mirrors
        // is_favor > 0.
        tvFavorite.setText(mData.favor_num > 0 ? String.valueOf(mData.favor_num) : "");
        tvFavorite.setSelected(mData.is_favor > 0);
        tvFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favorite toggles on the selected state. Unselected sends doFavorite with type 1
                // and action_type 0. Selected sends cancelFavorite with type 1 and action_type 1.
                // Each success moves favor_num by one and updates is_favor and the selection
                // together.
                if (!v.isSelected()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("token", UserSp.sharedInstance().token);
                    params.put("id", String.valueOf(mData.id));
                    params.put("type", String.valueOf(1));
                    params.put("action_type", String.valueOf(0));
                    CommonUtil.getService().doFavorite(params).enqueue(new MyCallback<String>() {
                        @Override
                        public void onSuccess(ResponseEntity<String> entity) {
                            mData.favor_num += 1;
                            tvFavorite.setText(String.valueOf(mData.favor_num));
                            mData.is_favor = 1;
                            tvFavorite.setSelected(true);
                        }

                        @Override
                        public void onFail(String errorCode, String errorMsg) {

                        }
                    });
                } else {
                    // Cancel branch. For example, favor_num 2 while selected becomes "1" and
                    // unselected once the server reports success.
                    Map<String, String> params = new HashMap<>();
                    params.put("token", UserSp.sharedInstance().token);
                    params.put("id", String.valueOf(mData.id));
                    params.put("type", String.valueOf(1));
                    params.put("action_type", String.valueOf(1));
                    CommonUtil.getService().cancelFavorite(params).enqueue(new MyCallback<String>() {
                        @Override
                        public void onSuccess(ResponseEntity<String> entity) {
                            mData.favor_num -= 1;
                            tvFavorite.setText(String.valueOf(mData.favor_num));
                            mData.is_favor = 0;
                            tvFavorite.setSelected(false);
                        }

                        @Override
                        public void onFail(String errorCode, String errorMsg) {

                        }
                    });
                }
            }
        });


        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String titleStr = StringUtil.isNullOrEmpty(mData.title) ? "" : mData.title;
                String contentStr = StringUtil.isNullOrEmpty(mData.content) ? "" : mData.content;
                String pic = StringUtil.isNullOrEmpty(mData.getCover()) ? "" : mData.getCover();
                // The share dialog is built on MyApplication.topActivity rather than mContext,
                // with 0 as its first argument.
                LayoutUtil.shareDailog(0, MyApplication.topActivity, new PositionChangedListener() {
                    @Override
                    public void changeTo(int pos) {

                    }
                }).show();
            }
        });

        //设置图片视频
        llImags.removeAllViews();
        // llImags is emptied just before this, so a reused row never keeps the previous post's
        // media. When is_vedio > 0, the video branch wins over any pictures: it inflates
        // posts_video and loads getVideoCover() into iv_cover.
        if (mData.is_vedio > 0) {
            llImags.setVisibility(View.VISIBLE);
            ProportionLayout layout = (ProportionLayout) View.inflate(mContext,R.layout.posts_video,null);
            ImageView view=(ImageView)layout.findViewById(R.id.iv_cover);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast needs mContext to be an Activity; any other Context throws
                    // ClassCastException on tap. PictureSelector then plays the URL from
                    // getVideo().
                    PictureSelector.create((Activity) mContext).externalPictureVideo(mData.getVideo());
                }
            });
            FrescoUtil.loadUrl(mData.getVideoCover(),view);
            llImags.addView(layout);
        } else if (mData.getPicList().size() == 0) {
            // With no video and an empty getPicList(), the whole media area is hidden.
            llImags.setVisibility(View.GONE);
        } else {
            llImags.setVisibility(View.VISIBLE);
            // A new PostsImagesView is built on every bind. Its 739:526 proportion is set before
            // setData receives the whole post.
            PostsImagesView view = new PostsImagesView(mContext);
            view.setProportion(739, 526);
            view.setData(mData);
            llImags.addView(view);
        }
    }
}
