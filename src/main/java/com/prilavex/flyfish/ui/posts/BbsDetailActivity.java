/*
 * Shows one forum post with its comments and a paged list of recommended posts, and lets the user
 * reply, praise, favorite, share or delete it. Every server call goes through PostsPresenter with
 * a numeric request code, and responseSuccess and responseFail branch on that code. Loading the
 * detail (code 20) is the entry point, and its success handler then requests comments (21) and
 * recommendations (10). EventBus events tie comment taps, new replies and logins back into these
 * loads. The reply target (selUserId, selCommitId, selUserName) and the loaded entity are shared
 * by the event handlers, click handlers and response handlers.
 */
package com.prilavex.flyfish.ui.posts;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.LoginEvent;
import com.prilavex.flyfish.mvp.model.PostCommitEntity;
import com.prilavex.flyfish.mvp.model.PostCommitEvent;
import com.prilavex.flyfish.mvp.model.PostEntity;
import com.prilavex.flyfish.mvp.model.PostsEvent;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.PostsPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.BbsDetailRecyclerAdapter;
import com.prilavex.flyfish.ui.adapter.PositionChangedListener;
import com.prilavex.flyfish.ui.adapter.holder.PostRecommandDecoration;
import com.prilavex.flyfish.ui.base.BaseSwipeActivity;
import com.prilavex.flyfish.ui.home.WebPageActivity;
import com.prilavex.flyfish.ui.store.ProductDetailActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.ToastUtil;
import com.prilavex.flyfish.util.UserSp;

import butterknife.BindView;
import butterknife.OnClick;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Receives presenter results through IBaseView, and pull-to-refresh and load-more callbacks from
 * SwipeToLoadLayout.
 */
public class BbsDetailActivity extends BaseSwipeActivity implements IBaseView, OnLoadMoreListener,OnRefreshListener {
    @BindView(R.id.btn_commit) TextView btnCommit;
    @BindView(R.id.btn_praise) TextView btnPraise;
    @BindView(R.id.btn_favorite) TextView btnFavorite;
    @BindView(R.id.btn_product) TextView btnProduct;
    @BindView(R.id.btn_send) TextView btnSend;
    @BindView(R.id.ll_actions) LinearLayout llActions;
    @BindView(R.id.rl_reply) RelativeLayout rlReply;
    @BindView(R.id.rl_nav) RelativeLayout rlNav;
    @BindView(R.id.main_view) RelativeLayout mainView;
    @BindView(R.id.tv_nav_title) TextView tvNavTitle;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.et_reply) EditText etReply;
    public SwipeToLoadLayout refreshLayout;
    private BbsDetailRecyclerAdapter adapter;

    /**
     * Read from the "bbs_id" intent extra. A value of 0 or less closes the screen, and events and
     * UserSp.selPost are matched against it.
     */
    private int bbs_id;
    private int pageSize = 10;
    private String bbs_title;
    private String bbs_content;
    private String bbs_cover;
    /**
     * Reply target: "0", "0" and "" mean a reply to the post itself, otherwise a comment author's
     * uid, the comment id and the nickname; sent as fid and fb_id.
     */
    private String selUserId;
    private String selCommitId;
    private String selUserName;
    /**
     * Null until request 20 succeeds, which is why most handlers check it first.
     */
    private PostEntity entity;
    /**
     * True only when the post has pictures or video; enables the scroll-driven fade of the nav
     * bar.
     */
    private boolean alphaNav = false;
    /**
     * Last detected keyboard state, so the layout listener reacts only to changes.
     */
    private boolean keyboardVisible = false;

    @Override
    public BasePresenter getPresenter() {
        // Every mPresenter cast to PostsPresenter below relies on this return type.
        return new PostsPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the top of bindView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 点击回复
     */
    public void onEvent(PostCommitEntity event){
        // Sets the reply target from the tapped comment. An id of 0 or less clears the name, and a
        // uid of "0" shows the generic review hint instead of "回复 " plus the name.
        selUserId = String.valueOf(event.uid);
        selCommitId = String.valueOf(event.id);
        selUserName = event.id>0?event.nickname:"";
        etReply.setText("");
        etReply.setHint(selUserId.equals("0")?UserSp.sharedInstance().bbs_review_hint:"回复 "+selUserName);
        etReply.requestFocus();
        rlReply.setVisibility(View.VISIBLE);

        LayoutUtil.showSystemKeyBoard(this, etReply);
    }
    public void onEvent(PostCommitEvent event){
        // Reacts only to replies on this post. Bumping reply first lets loadPost redraw the reply
        // count before the comment list is fetched again.
        if(event.bbs_id==bbs_id){
            if(entity!=null){
                entity.reply++;
                loadPost();
            }
            loadCommits();
        }
    }
    public void onEvent(LoginEvent event){
        // Re-runs the full chain, because the request 20 handler also reloads comments and
        // recommendations.
        loadDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is ReplyPostsActivity, started from btn_add_commit. On success the target is
        // reset to the post itself; because selUserName is now empty, the hint is always
        // bbs_review_hint.
        if(requestCode ==100 && resultCode==Activity.RESULT_OK){
            selUserId = "0";
            selCommitId = "0";
            selUserName = "";
            etReply.setText("");
            etReply.setHint(StringUtil.isNullOrEmpty(selUserName)?UserSp.sharedInstance().bbs_review_hint:"回复 "+selUserName);
        }
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        // Pushes the nav bar's content down by the status bar height.
        rlNav.setPadding(0, LayoutUtil.getStatusBarHeight(this),0,0);

        // Detects the soft keyboard by comparing the visible window frame with the root view
        // height.
        mainView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                mainView.getWindowVisibleDisplayFrame(rect);
                //计算出可见屏幕的高度
                int displayHight = rect.bottom - rect.top;
                //获得屏幕整体的高度
                int hight = mainView.getHeight();
                // Example: a height of 2000 with a visible frame from 0 to 1200 gives 0.6, so the
                // keyboard counts as shown; a frame from 72 to 2000 gives 0.964, so it counts as
                // hidden.
                boolean visible = displayHight/ (double) hight < 0.8;

                if (keyboardVisible == visible) {
                    return;
                }
                keyboardVisible = visible;
                // Lifts the content above the keyboard. In the example above the bottom padding is
                // 2000 - 1200 = 800, and it drops back to 0 when rect.bottom reaches the view
                // height.
                mainView.setPadding(0, 0, 0, hight - rect.bottom);
                // The reply bar and the action bar swap places, so only one of them is visible at
                // a time.
                if(keyboardVisible){
                    Log.d("tag","软键盘显示");
                    llActions.setVisibility(View.GONE);
                    rlReply.setVisibility(View.VISIBLE);
                }else{
                    Log.d("tag","软键盘隐藏");
                    llActions.setVisibility(View.VISIBLE);
                    rlReply.setVisibility(View.GONE);
                }
            }
        });

        // Items of view type 0 take one of two spans and sit two per row; every other type spans
        // the full width.
        GridLayoutManager manager = new GridLayoutManager(this,2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(adapter.getItemViewType(position)==0){
                    return  1; //每个item占1个Span
                }else{
                    return 2;
                }
            }
        });
        recyclerView.setLayoutManager(manager);
        adapter = new BbsDetailRecyclerAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new PostRecommandDecoration(2, CommonUtil.getDimen(R.dimen.productColumnSpace),CommonUtil.getDimen(R.dimen.productRowSpace), true,adapter));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(alphaNav){
                    // The cast holds because GridLayoutManager extends LinearLayoutManager.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int position = layoutManager.findFirstVisibleItemPosition();
                    View firstView = layoutManager.findViewByPosition(position);
                    // Scroll distance used as alpha. Example: the first item is still at position
                    // 0 with its top at -100, giving 100; once position 1 is first, one item
                    // height (for example 600) already exceeds the cap.
                    int alpha = position * firstView.getHeight() - firstView.getTop();
                    // Clamped to 0..255 for Color.argb. The title appears only once the bar is
                    // fully opaque.
                    if (alpha <0) alpha = 0; else if(alpha > 255){
                        alpha = 255;
                    }
                    tvNavTitle.setVisibility(alpha == 255?View.VISIBLE:View.GONE);
                    rlNav.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                }
            }
        });

        refreshLayout.setTargetView(recyclerView);
        refreshLayout.setRefreshHeaderView(LayoutUtil.inflate(this,R.layout.layout_twitter_header,refreshLayout,false));
        refreshLayout.setLoadMoreFooterView(LayoutUtil.inflate(this,R.layout.layout_classic_footer,refreshLayout,false));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // A missing extra yields 0, which closes the screen.
        bbs_id = getIntent().getIntExtra("bbs_id",0);
        if(bbs_id>0){
            loadDetail();   //加载详情
        }else{
            finish();
        }
    }

    /**
     * 加载数据
     */
    private void loadData(){
        // Next page number from the items already held. Example: 20 items with pageSize 10 gives
        // page 3; any remainder raises it by one more.
        int page = adapter.getDataCount() / pageSize + 1;
        if (adapter.getDataCount() % pageSize > 0) {
            page++;
        }
        Map<String, String> params = new HashMap<>();
        // The recommendation query carries the loaded post's tag ("" when the tag is null). The
        // key is absent entirely when no post is loaded yet.
        if(entity!=null){
            params.put("tag",entity.tag==null?"":entity.tag);
        }

        ((PostsPresenter) mPresenter).getRecommendPosts(page, pageSize ,  params, 10);
    }

    /**
     * 加载详情
     */
    private void loadDetail(){
        ((PostsPresenter) mPresenter).getPostDetail(bbs_id,20);  //加载详情
    }

    /**
     * 加载评论列表
     */
    private void loadCommits(){
        ((PostsPresenter) mPresenter).getPostCommits(bbs_id , 0 , 5, 21);
    }

    /**
     * Dereferences entity without a check, so callers must ensure it is loaded. Example label:
     * is_praise 1 and prase 12 gives "已赞·12", while prase 0 gives just "赞".
     */
    private void updateActions(){
        btnFavorite.setSelected(entity.is_favor>0);
        btnPraise.setSelected(entity.is_praise>0);
        btnPraise.setText(((entity.is_praise>0)?"已赞":"赞")+(entity.prase>0?"·"+entity.prase:""));
        btnFavorite.setText(((entity.is_favor>0)?"已收藏":"收藏")+(entity.favor_num>0?"·"+entity.favor_num:""));
        btnCommit.setText("回复"+ (entity.reply>0?"·"+entity.reply:""));

        // The product button appears only when the post links to a target.
        btnProduct.setVisibility(entity.target_id>0?View.VISIBLE:View.GONE);
        adapter.notifyDataSetChanged();

        // Copies the counts and flags into UserSp.selPost when it is this post, keeping that
        // shared copy in step.
        if(UserSp.sharedInstance().selPost!=null && UserSp.sharedInstance().selPost.id == bbs_id){
           UserSp.sharedInstance().selPost.reply = entity.reply;
           UserSp.sharedInstance().selPost.prase = entity.prase;
           UserSp.sharedInstance().selPost.favor_num = entity.favor_num;
           UserSp.sharedInstance().selPost.is_favor = entity.is_favor;
           UserSp.sharedInstance().selPost.is_praise = entity.is_praise;
        }
    }
    /**
     * 加载帖子内容
     */
    private void loadPost(){
        if(entity!=null){
            updateActions();
            // Fallback title, content and cover used when the post lacks them.
            bbs_title = StringUtil.isNullOrEmpty(entity.title)?"飞鱼行，一起去钓鱼":entity.title;
            bbs_content = StringUtil.isNullOrEmpty(entity.content)?"飞鱼行，一起去钓鱼":entity.content;
            bbs_cover = StringUtil.isNullOrEmpty(entity.getCover())?"http://assets.example/common/logo100.png":entity.getCover();

            // Resets the reply target to the post itself and shows the generic hint.
            selUserId = "0";
            selCommitId = "0";
            selUserName = "";
            etReply.setHint(selUserId.equals("0")?UserSp.sharedInstance().bbs_review_hint:"回复 "+selUserName);

            // The send button is shown only while the field has text.
            etReply.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if(s.length()==0){
                        btnSend.setVisibility(View.GONE);
                    }else{
                        btnSend.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * 评论
     */
    private void replyPost(){
        // Whitespace-only input is rejected with a toast and no request is sent.
        if(etReply.getText().toString().trim().length()<=0){
            ToastUtil.showToast("写点什么吧！");
            return;
        }
        // Multipart fields. A reply to the post itself sends fid and fb_id as "0".
        Map<String, RequestBody> params = new HashMap<>();
        params.put("bbs_id",RequestBody.create(MediaType.parse("multipart/form-data"), bbs_id+""));
        params.put("fid",RequestBody.create(MediaType.parse("multipart/form-data"), selUserId));
        params.put("fb_id",RequestBody.create(MediaType.parse("multipart/form-data"), selCommitId));
        params.put("content",RequestBody.create(MediaType.parse("multipart/form-data"), etReply.getText().toString()));
        params.put("token",RequestBody.create(MediaType.parse("multipart/form-data"),UserSp.sharedInstance().token));

        // No images are attached to replies sent from this screen.
        List<MultipartBody.Part> images = new ArrayList<>();

        ((PostsPresenter) mPresenter).replyPosts(  params ,images ,40);
        // Hides the keyboard right after sending, without waiting for the response; the layout
        // listener then brings the action bar back.
        LayoutUtil.hideSystemKeyBoard(this, etReply);
    }

    /**
     * Single click dispatcher for all bottom-bar and nav buttons.
     */
    @OnClick({R.id.btn_add_commit,R.id.btn_back,R.id.btn_product, R.id.btn_commit,R.id.btn_send, R.id.btn_praise,R.id.btn_favorite,R.id.btn_more})
    public void btnClicked(View view){
        switch (view.getId()){
            case R.id.btn_add_commit:  //添加评论
                // Hands the current reply target and the draft text to the full reply screen; its
                // result comes back in onActivityResult with code 100.
                Intent intent = new Intent(this,ReplyPostsActivity.class);
                intent.putExtra("bbs_id",bbs_id);
                intent.putExtra("fid",selUserId);
                intent.putExtra("fb_id",selCommitId);
                intent.putExtra("fname",selUserName);
                intent.putExtra("fcontent",etReply.getText().toString());
                startActivityForResult(intent,100);
                break;
            case R.id.btn_back:  //返回
                finish();
                break;
            case R.id.btn_product:  //跳转饵料详情
                // Target type 3 opens a web page; any other type opens the product detail.
                if(entity.target_type==3){  //钓场
                    Intent intent_product = new Intent(this, WebPageActivity.class);
                    intent_product.putExtra("url_type", "fishing_place_detail");
                    intent_product.putExtra("target_id", String.valueOf(entity.target_id));
                    startActivity(intent_product);
                }else{
                    Intent intent_product = new Intent(this, ProductDetailActivity.class);
                    intent_product.putExtra("pid", entity.target_id);
                    intent_product.putExtra("my_type",ProductDetailActivity.FROM_POST);
                    startActivity(intent_product);
                }
                break;
            case R.id.btn_commit:  //评论
                // Posts an empty PostCommitEntity, which this activity receives in onEvent to open
                // the reply bar.
                EventBus.getDefault().post(new PostCommitEntity());
                break;
            case R.id.btn_send:  //发送
                replyPost();
                break;
            case R.id.btn_praise:  //点赞
                // Praise is one-way, as in the post list: a praised button ignores taps.
                if (!btnPraise.isSelected())
                    ((PostsPresenter) mPresenter).praisePosts( bbs_id ,30);  //点赞
                break;
            case R.id.btn_favorite: //收藏
                // Toggles the favorite with code 101 (remove) or 100 (add); the local counts
                // change only in the success handler.
                if(entity!=null){
                    if(entity.is_favor>0){
                        ((PostsPresenter) mPresenter).unFavoritePosts(bbs_id,101);  //取消收藏
                    }else{
                        ((PostsPresenter) mPresenter).favoritePosts(bbs_id,100);  //收藏
                    }
                }
                break;
            case R.id.btn_more: //更多
                // Type 2 is used when the post is deletable. In that case choosing position 5 in
                // the share dialog asks for confirmation and then sends delete request 50.
                int type =entity!=null&&entity.deleteable>0?2:1;
                LayoutUtil.shareDailog(type,this, new PositionChangedListener() {
                    @Override
                    public void changeTo(int pos) {
                        if(pos == 5 && type!=1){
                            new android.app.AlertDialog.Builder(BbsDetailActivity.this).setTitle("飞鱼行友情提示").setMessage("确定要删除帖子？删除后将无法恢复！")
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The progress indicator stays up until the delete response
                                    // arrives.
                                    showProgress("请稍后...");
                                    ((PostsPresenter) mPresenter).deletePost(bbs_id, 50);
                                }
                            }).show();
                        }
                    }
                }).show();
                break;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_bbs_detail;
    }

    @Override
    public void onRefresh() {
        // Clears the list and reloads the detail, which chains the comments and recommendations
        // again.
        adapter.clear();
        refreshLayout.setLoadMoreEnabled(adapter.isLoadEnable);
        loadDetail();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity entity) {
        // Every response stops both spinners, whatever its code.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoadingMore(false);

        // Code 10 is a page of recommendations; an empty page turns load-more off.
        if( requestCode == 10 ) {
            ListContentEntity   Entity = (ListContentEntity)entity.resultCode;
            adapter.isLoadEnable = Entity.bbs.size() > 0;
            refreshLayout.setLoadMoreEnabled( adapter.isLoadEnable );
            adapter.addAll(Entity.bbs);  //加载更多
        }

        // Code 20 is the detail. The entity is set before loadData so the tag filter is available,
        // then comments and recommendations are requested.
        if(requestCode ==20){
            ListContentEntity   Entity = (ListContentEntity)entity.resultCode;
            this.entity = Entity.bbs_detail;
            this.entity.myCommit = Entity.my_new_comment;
            adapter.setPost(this.entity); //设置帖子详情
            loadPost();
            if(this.entity.getAllPics().size()>0||this.entity.is_vedio>0){  //有图片或视频才开启淡入动画渐变
                alphaNav = true;

            }else{
                alphaNav = false;
                // With no media there is no fade, so the nav bar starts opaque and shows its
                // title.
                tvNavTitle.setVisibility(View.VISIBLE);
                rlNav.setBackgroundColor(Color.argb(255, 255, 255, 255));
            }

            loadCommits();

            loadData();  //加载推荐
        }

        // Code 21 appends the comments to the adapter.
        if(requestCode ==21){
            ListContentEntity   Entity = (ListContentEntity)entity.resultCode;
            adapter.addCommits(Entity.bbsComments);
        }

        // Code 30 is a successful praise, applied locally without reloading.
        if(requestCode ==30){
            if(this.entity!=null){
                this.entity.prase++;
                this.entity.is_praise = 1;
                updateActions();
            }
        }

        // Code 40 is a successful reply. It resets the target and posts PostCommitEvent, which
        // this activity also receives to bump the reply count and reload comments.
        if(requestCode == 40){
            if(UserSp.sharedInstance().selPost!=null && UserSp.sharedInstance().selPost.id == bbs_id){
               UserSp.sharedInstance().selPost.reply++;
            }
            selUserId = "0";
            selCommitId = "0";
            selUserName = "";
            etReply.setText("");
            etReply.setHint(selUserId.equals("0")?UserSp.sharedInstance().bbs_review_hint:"回复 "+selUserName);
            EventBus.getDefault().post(new PostCommitEvent(bbs_id));
        }

        // Code 50 is a successful delete. It notifies other screens through PostsEvent(100), then
        // closes.
        if(requestCode == 50){  //删除成功
            EventBus.getDefault().post(new PostsEvent(100));
            finish();
        }

        // Code 100 adds a favorite locally.
        if(requestCode == 100){  //收藏成功
            if(this.entity!=null){
                this.entity.favor_num++;
                this.entity.is_favor = 1;
                updateActions();
            }
        }

        // Code 101 removes a favorite locally.
        if(requestCode == 101){  //取消收藏成功
            if(this.entity!=null){
                this.entity.favor_num--;
                this.entity.is_favor = 0;
                updateActions();
            }
        }
    }

    @Override
    public void responseFail(int requestCode, String message, String errorCode) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoadingMore(false);

        if(requestCode==20){  //加载详情
            finish();
        }
    }
}
