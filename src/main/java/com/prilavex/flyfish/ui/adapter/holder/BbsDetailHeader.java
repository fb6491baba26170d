/*
 * Fills the header of a post detail list from one PostEntity and its replies: author, follow
 * button, title, star level, reward, content, counters, tag chips, and either a video cover or an
 * image pager. setData drives everything and must run before any pager work. For picture posts it
 * loads the first picture, takes its aspect ratio as the pager's starting height, then calls
 * initViewPager. initViewPager installs the adapter, fetches every picture to record its scaled
 * height in imgheights, and resizes the pager while the user swipes. Follow changes and reply
 * requests are announced through EventBus.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.FocusEvent;
import com.prilavex.flyfish.mvp.model.PostCommitEntity;
import com.prilavex.flyfish.mvp.model.PostEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.ui.adapter.BbsHeaderAdapter;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.ui.posts.PostsCommitsActivity;
import com.prilavex.flyfish.ui.posts.PostsListActivity;
import com.prilavex.flyfish.ui.posts.UserPageActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.prilavex.flyfish.widget.ProportionLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BbsDetailHeader extends BaseHolder {
    /**
     * The constructor uses recyclerView right after super(itemView), so these view fields must
     * already be populated by the time the superclass constructor returns.
     */
    TextView btnTotalCommits;
    ViewPager mViewpager;
    ProportionLayout plVideo;
    SimpleDraweeView ivMember;
    SimpleDraweeView ivHonor;
    SimpleDraweeView ivCover;
    ImageView btnAddFocus;
    TextView btnCommit;
    SimpleDraweeView ivIcon;
    TextView tvName;
    TextView tvTime;
    TextView tvTitle;
    LinearLayout llStars;
    TextView tvStars;
    TextView tvAddress;
    TextView tvReward;
    TextView tvContent;
    TextView tvImgNum;
    LinearLayout llTags;
    TextView tvView;
    TextView tvTotalCommits;
    RecyclerView recyclerView;
    LinearLayout llFishSpot;
    TextView tvSpotInfo;
    TextView tvFishTools;
    TextView tvLineGroup;
    TextView tvFishFood;

    private BbsHeaderAdapter adapter;
    private PostEntity post;
    private List<PostCommitEntity> commits;
    /**
     * Indexed like post.getAllPics(); an entry of 0 means that picture's height is still unknown,
     * and defaultHeight is used in its place.
     */
    private int[] imgheights;//每张图片按屏幕宽度缩放后的高度
    /**
     * Replaced by the first picture's scaled height once it loads; for example, a 600x800 (width x
     * height) bitmap on a 1080-pixel-wide screen gives 800/600*1080 = 1440.
     */
    private int defaultHeight=400;//默认显示高度
    /**
     * Field initializers run after the superclass constructor, so mContext is read only once
     * BaseHolder has set it.
     */
    private int screenWidth= LayoutUtil.getSreenWidth(mContext);//屏幕宽度
    private BaseRecyclerAdapter commitAdapter;

    public BbsDetailHeader(View itemView) {
        super(itemView);
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusableInTouchMode(false);;
        recyclerView.requestFocus();
        // Each reply row is inflated from adapter_post_commit_item and bound by a
        // PostCommitHolder.
        commitAdapter=new BaseRecyclerAdapter(R.layout.adapter_post_commit_item, PostCommitHolder.class);
        recyclerView.setAdapter(commitAdapter);
    }

    /**
     * Rebinds every view on each call, resetting visibility and clearing earlier tags and replies,
     * so the holder can be reused for another post; a null post leaves the header untouched.
     */
    public void setData(final PostEntity post,List<PostCommitEntity> commits){
        if(post==null)
            return;
        this.post=post;
        this.commits=commits;
        // Clearing first keeps replies from an earlier bind from piling up.
        commitAdapter.clear();
        commitAdapter.addAll(commits);
        tvName.setText(post.nickname);
        tvTime.setText(post.getCreateTime());

        //钓鱼圈隐藏详细
        llFishSpot.setVisibility(View.GONE);
        if(post.target_type==3){
            llFishSpot.setVisibility(View.VISIBLE);
            tvSpotInfo.setText(post.place_intro);
            tvFishTools.setText(post.place_tool);
            tvLineGroup.setText(post.place_line);
            tvFishFood.setText(post.place_food);
        }

        // Hidden on the viewer's own posts (is_self > 0); the selected state mirrors is_followed
        // and selects which request a click sends.
        btnAddFocus.setVisibility(post.is_self>0?View.GONE:View.VISIBLE);
        btnAddFocus.setSelected(post.is_followed>0);
        btnAddFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The selected state and is_followed only change in onSuccess, so a failed request
                // leaves the button as it was.
                if(v.isSelected()){//取关
                    Map<String,String> map=new HashMap<>();
                    map.put("token", UserSp.sharedInstance().token);
                    map.put("fid",String.valueOf(post.uid) );
                    CommonUtil.getService().cancelFocus(map).enqueue(new MyCallback<String>() {
                        @Override
                        public void onSuccess(ResponseEntity<String> entity) {
                            // Other screens listening for FocusEvent are notified before the local
                            // flag and button are updated.
                            EventBus.getDefault().post(new FocusEvent());
                            post.is_followed=0;
                            btnAddFocus.setSelected(false);
                        }
                        @Override
                        public void onFail(String code, String msg) {
                        }
                    });
                }else{
                    Map<String,String> map=new HashMap<>();
                    map.put("token", UserSp.sharedInstance().token);
                    map.put("fid",String.valueOf(post.uid) );
                    CommonUtil.getService().addFocus(map).enqueue(new MyCallback<String>() {
                        @Override
                        public void onSuccess(ResponseEntity<String> entity) {
                            EventBus.getDefault().post(new FocusEvent());
                            post.is_followed=1;
                            btnAddFocus.setSelected(true);
                        }

                        @Override
                        public void onFail(String code, String msg) {

                        }
                    });
                }
            }
        });

        // ivMember shows the signed-in user's own picture from UserSp, not the post author's.
        FrescoUtil.loadIcon(UserSp.sharedInstance().getImgUrl(), ivMember);
        FrescoUtil.loadIcon(StringUtil.getHonorUrl(post.honor_rank),ivHonor);
        FrescoUtil.loadIcon(post.getMemberPic(), ivIcon);
        tvTotalCommits.setText("共"+post.reply+"条回复");
        btnTotalCommits.setText("查看全部"+post.reply+"条回复");
        // Both texts are always set, but the button only appears past five replies: reply = 7
        // shows it, reply = 5 hides it.
        btnTotalCommits.setVisibility(post.reply>5?View.VISIBLE:View.GONE);
        btnTotalCommits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, PostsCommitsActivity.class);
                intent.putExtra("bbs_id", post.bbs_id);
                mContext.startActivity(intent);
            }
        });
        // Both the count label and the button open the full reply list for the same bbs_id.
        tvTotalCommits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, PostsCommitsActivity.class);
                intent.putExtra("bbs_id", post.bbs_id);
                mContext.startActivity(intent);
            }
        });
        //写留言
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty PostCommitEntity serves only as a signal on the EventBus for whichever
                // subscriber handles writing a reply.
                EventBus.getDefault().post(new PostCommitEntity());
            }
        });
        //跳转到个人主页
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,UserPageActivity.class);
                intent.putExtra("uid", post.uid);
                mContext.startActivity(intent);
            }
        });

        // Visibility follows whether the title is empty, while setText still runs so stale text is
        // replaced.
        if(StringUtil.isNullOrEmpty(post.title))
            tvTitle.setVisibility(View.GONE);
        else
            tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(post.title);

        tvStars.setText(post.reward_level+"星好文");
        // The star text is always written but only shown when reward_level is positive.
        llStars.setVisibility(post.reward_level>0?View.VISIBLE:View.GONE);

        tvAddress.setVisibility(StringUtil.isNullOrEmpty(post.address)?View.GONE:View.VISIBLE);
        tvAddress.setText(post.address);
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        if(post.cash_reward>0) {
            tvReward.setVisibility(View.VISIBLE);
            String str="赏金"+post.cash_reward;
            tvReward.setText(str);
        }else{
            tvReward.setVisibility(View.GONE);
        }

        if(StringUtil.isNullOrEmpty(post.content))
            tvContent.setVisibility(View.GONE);
        else
            tvContent.setVisibility(View.VISIBLE);
        tvContent.setText(post.content);
        // Counters are joined with "·", and zero counts are skipped; for example, hits 12,
        // favor_num 0, prase 3 gives "12次阅读·3次赞", and all zeros give an empty string.
        String content="";
        if(post.hits>0){
            content+=post.hits+"次阅读";
        }

        if(post.favor_num>0){
            content+=(content.length()>0?"·":"")+post.favor_num+"次收藏";
        }
        if(post.prase>0){
            content+=(content.length()>0?"·":"")+post.prase+"次赞";
        }
        tvView.setText(content);

        //初始化标签
        llTags.removeAllViews();
        for (int i = 0; i < post.getTags().size(); i++) {
            String tag=post.getTags().get(i);
            TextView text=new TextView(mContext);
            text.setText(tag);
            text.setBackgroundResource(R.drawable.post_tag_bg);
            text.setPadding(15,2,15,2);
            text.setTextColor(CommonUtil.getColor(R.color.colorTextOrange));
            // The tag text is stored on the view, so the shared listener reads it from v rather
            // than from the loop.
            text.setTag(tag);
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext,PostsListActivity.class);
                    intent.putExtra("tag", v.getTag().toString());
                    mContext.startActivity(intent);
                }
            });
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0,0,5,0);
            llTags.addView(text,params);
        }

        // The counter stays hidden unless there are pictures to page through.
        tvImgNum.setVisibility(View.GONE);
        if(post.is_vedio>0){//播放视频
            plVideo.setVisibility(View.VISIBLE);
            mViewpager.setVisibility(View.GONE);
            // The video URL rides on the view's tag, and the click casts mContext to Activity, so
            // this holder needs an Activity context.
            ivCover.setTag(post.getVideo());
            ivCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PictureSelector.create((Activity) mContext).externalPictureVideo(view.getTag().toString());
                }
            });
            FrescoUtil.loadUrl(post.getVideoCover(), ivCover);
        }else{
            plVideo.setVisibility(View.GONE);
            mViewpager.setVisibility(View.VISIBLE);
            if(post.getAllPics().size()>0){
                tvImgNum.setVisibility(View.VISIBLE);
                tvImgNum.setText("1/"+post.getAllPics().size());
                // A fresh zero-filled array per bind means every page starts at defaultHeight
                // until its own picture loads; the offscreen limit keeps all pages alive.
                imgheights=new int[post.getAllPics().size()];
                mViewpager.setOffscreenPageLimit(post.getAllPics().size());
                // Only the first image sets the initial pager height, and the pager is built once
                // it loads or fails; on failure defaultHeight is kept.
                FrescoUtil.getBitmap(post.getAllPics().get(0)+"?x-oss-process=image/resize,s_500",mContext,0,0, new FrescoUtil.BitmapListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // Height over width times screen width scales the picture to full screen
                        // width.
                        float ratio=(float)bitmap.getHeight()/(float)bitmap.getWidth();
                        defaultHeight=(int)(ratio*screenWidth);
                        Log.d("tag","初始化："+bitmap.getHeight()+":"+screenWidth+":"+defaultHeight);
                        initViewPager();
                    }
                    @Override
                    public void onFail() {
                        initViewPager();
                    }
                });
            }else{
                // With no pictures, the pager is shrunk to the space_height dimension instead of
                // being filled.
                ViewGroup.LayoutParams params=mViewpager.getLayoutParams();
                params.height= CommonUtil.getDimen(R.dimen.space_height);
                mViewpager.setLayoutParams(params);
            }
        }
    }

    /**
     * 初始化轮播图
     */
    private void initViewPager(){
        // Posting to the pager's queue applies the height and adapter through the view's message
        // loop, whichever thread invoked the bitmap callback.
        mViewpager.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params=mViewpager.getLayoutParams();
                params.height=defaultHeight;
                mViewpager.setLayoutParams(params);
                adapter=new BbsHeaderAdapter((Activity)mContext);
                adapter.post=post;
                adapter.datas=post.getAllPics();
                mViewpager.setAdapter(adapter);
            }
        });

        // A final local alias of imgheights lets the anonymous listeners write into the same array
        // the scroll listener reads.
        final int[] heights = imgheights;
        for(int i=0;i<post.getAllPics().size();i++){
            final int finalI = i;
            // Every picture, including the first, is fetched again; results can arrive in any
            // order and fill their own slot, and a failure leaves the slot at 0.
            FrescoUtil.getBitmap(post.getAllPics().get(i)+"?x-oss-process=image/resize,s_500",mContext,0,0, new FrescoUtil.BitmapListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    Log.d("tag","下载成功:"+ finalI);
                    if (bitmap != null) {
                        float ratio=(float)bitmap.getHeight()/(float)bitmap.getWidth();
                        heights[finalI]=(int)(ratio*screenWidth);
                        Log.d("tag","图片"+ finalI +"高度:"+heights[finalI]);
                    }else{
                        Toast.makeText(mContext,"图片为空",Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFail() {

                }
            });
        }

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Guards against scroll events arriving with no height array.
                if(imgheights==null)
                    return;
                // The last page has no next page to blend toward.
                if(position==imgheights.length-1)
                    return;
                //1-offset_left*起始高度+offset_left*结束高度
                final int height=(int)((1- positionOffset)* (imgheights[position]==0?defaultHeight:imgheights[position])+  positionOffset * (imgheights[position+1]==0?defaultHeight:imgheights[position+1]));
                Log.d("tag","高度："+height);
                mViewpager.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams params=mViewpager.getLayoutParams();
                        params.height=height;
                        mViewpager.setLayoutParams(params);
                    }
                });
            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so 1 is added; for example, the second of four pictures
                // reads "2/4".
                tvImgNum.setText(position+1+"/"+post.getAllPics().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
