/*
 * Shows a user's profile page as a two-column staggered grid of that user's posts and favorites,
 * split across tabs. Opening the page, resuming it, pulling down or receiving a new uid calls
 * loadUser. Its reply (request code 20) empties the adapter's lists and then calls loadData for
 * the current tab. Replies with codes 1 to 5 each append one page to the matching list.
 * UserDetailEvent switches tabs and LoginEvent forces a reload; both arrive through EventBus
 * between the register in bindView and the unregister in onDestroy.
 */
package com.prilavex.flyfish.ui.posts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.LoginEvent;
import com.prilavex.flyfish.mvp.model.MainPageEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.model.UserDetailEvent;
import com.prilavex.flyfish.mvp.model.UserFavoritePostsEntity;
import com.prilavex.flyfish.mvp.model.UserFavoriteProductEntity;
import com.prilavex.flyfish.mvp.model.UserOwnPostsEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.PostsPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.UserPageRecyclerAdapter;
import com.prilavex.flyfish.ui.adapter.holder.UserPageDecoration;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.UserSp;

import de.greenrobot.event.EventBus;

public class UserPageActivity extends NaviActivity implements IBaseView,BGARefreshLayout.BGARefreshLayoutDelegate{

    /**
     * pageSize is both the page length sent with each list request and the divisor loadData uses
     * to pick the next page number.
     */
    private int uid,pageSize = 20;
    private UserPageRecyclerAdapter adapter;

    RecyclerView recyclerView;
    public BGARefreshLayout refreshLayout;
    /**
     * Set once a profile load has been started; onResume uses it to skip reloading another user's
     * page, and a LoginEvent clears it.
     */
    private boolean dataLoaded = false;

    @Override
    public BasePresenter getPresenter() {
        return new PostsPresenter();
    }

    /**
     * The new intent replaces the old one so that later getIntent calls see it, and only a changed
     * uid triggers a reload.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        int tmpId = getIntent().getIntExtra("uid",0);
        if (tmpId != uid){
            uid = tmpId;
            // The refresh starts 100 ms later; beginRefreshing leads to
            // onBGARefreshLayoutBeginRefreshing, which calls loadUser with the new uid.
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.beginRefreshing();
                }
            },100);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The signed-in user's own page (uid equal to the stored id) is reloaded on every resume,
        // as is any page on its first resume or after a login; another user's page that is already
        // loaded is only redrawn.
        if (dataLoaded && uid !=UserSp.sharedInstance().id){
            adapter.notifyDataSetChanged();
        }else{
            dataLoaded = true;
            loadUser();
        }
    }

    /**登录事件*/
    public void onEvent(LoginEvent event) {
        // Clearing the flag makes the next onResume fetch the profile again.
        dataLoaded = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        uid = getIntent().getIntExtra("uid",0);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setIsShowLoadingMoreView(true);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new UserPageRecyclerAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new UserPageDecoration(2,
                CommonUtil.getDimen(R.dimen.dividerHeight),
                CommonUtil.getDimen(R.dimen.dividerHeight2),adapter));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-down refresh is allowed only when the list cannot scroll further up, so a
                // downward drag in the middle of the list just scrolls it.
                if (!recyclerView.canScrollVertically(-1)){
                    refreshLayout.setPullDownRefreshEnable(true);
                }else{
                    refreshLayout.setPullDownRefreshEnable(false);
                }
            }
        });
    }

    /**
     * Passes 20 along with uid; the profile reply is handled in responseSuccess under request code
     * 20, which then loads the current tab.
     */
    private void loadUser(){
        ((PostsPresenter)mPresenter).getUserPage(uid,20);
    }
    public void onEvent(UserDetailEvent event) {
        // Only types 0 to 4 are handled and larger ones are ignored. The tab is redrawn with
        // loading more re-enabled, and its first page is fetched if it holds no items yet.
        if (event.type<5){
            adapter.isLoadEnable = true;
            adapter.tabType = event.type;
            adapter.notifyDataSetChanged();
            if (adapter.getDataCount()==0){
                loadData();
            }
        }
    }

    private void loadData(){
        // The next page follows from how many items the current tab holds: 0 gives page 1 and 40
        // gives page 3, and any remainder past a full page adds one more.
        int page = (adapter.getDataCount()) / pageSize + 1;
        int tmp = (adapter.getDataCount()) % pageSize;
        if (tmp>0){
            page++;
        }
        // Tabs 0 to 2 fetch the user's own posts with type and request code both equal to tab + 1,
        // so replies arrive as codes 1 to 3; tab 3 uses code 4 and every other tab code 5.
        if (adapter.tabType<3){
            ((PostsPresenter) mPresenter).getPostsByUser(uid,adapter.tabType+1,page,pageSize, adapter.tabType+1);
        }
        else if (adapter.tabType == 3){
            ((PostsPresenter) mPresenter).getFavoriteProductsByUser(uid,page,pageSize,4);
        }
        else{
            ((PostsPresenter) mPresenter).getFavoritePostsByUser(uid,page,pageSize,5);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_page;
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity result) {
        // 1,2,3帖子,20查询账户
        refreshLayout.endRefreshing();
        // Both indicators stop on every reply, whichever action started the request.
        refreshLayout.endLoadingMore();
        if (requestCode<=3){
            UserOwnPostsEntity data = (UserOwnPostsEntity) result.resultCode;
            adapter.profile.image_text_num = data.image_text_num;
            adapter.profile.fish_place_num = data.fish_place_num;
            adapter.profile.video_num = data.video_num;
            if (requestCode == 1){
                adapter.imagePosts.addAll(data.bbsList);
            }
            if (requestCode == 2){
                adapter.placePosts.addAll(data.bbsList);
            }
            if (requestCode == 3){
                adapter.videoPosts.addAll(data.bbsList);
            }
            // An empty page disables loading more until a tab change or a profile reload turns it
            // back on.
            if (data.bbsList.size() == 0){
                adapter.isLoadEnable = false;
            }
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 4){
            UserFavoriteProductEntity data = (UserFavoriteProductEntity) result.resultCode;
            adapter.profile.bbs_num = data.bbs_num;
            adapter.profile.product_num = data.product_num;
            adapter.loadNums();
            // The notified range starts one past the size taken before the append: with 20
            // products held and 10 arriving, items 21 to 30 are notified.
            int offset = adapter.favorProducts.size()+1;
            adapter.favorProducts.addAll(data.favorList);
            if (data.favorList.size() == 0){
                adapter.isLoadEnable = false;
            }
            adapter.notifyItemRangeChanged(offset,data.favorList.size());
        }
        if (requestCode == 5){
            UserFavoritePostsEntity data = (UserFavoritePostsEntity) result.resultCode;
            adapter.profile.bbs_num = data.bbs_num;
            adapter.profile.product_num = data.product_num;
            // Same offset rule as code 4, taken before the new favorites are appended.
            int offset = adapter.favorPosts.size()+1;
            adapter.loadNums();
            adapter.favorPosts.addAll(data.favorList);
            if (data.favorList.size() == 0){
                adapter.isLoadEnable = false;
            }
            adapter.notifyItemRangeChanged(offset,data.favorList.size());
        }
        if (requestCode == 20){
            MainPageEntity data = (MainPageEntity) result.resultCode;
            data.uid = uid;
            setTitle(data.nickname);
            adapter.profile = data;
            adapter.imagePosts.clear();
            adapter.placePosts.clear();
            adapter.videoPosts.clear();
            adapter.favorProducts.clear();
            adapter.favorPosts.clear();
            adapter.isLoadEnable = true;
            // The lists are emptied and redrawn, then the current tab's first page is requested, so
            // profile always loads before list data.
            adapter.notifyDataSetChanged();
            loadData();
        }
    }

    /**
     * A failure only stops the indicators; lists, flags and the adapter keep their state.
     */
    @Override
    public void responseFail(int requestCode, String result, String msg) {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    /**
     * Pull-down reloads the whole page through loadUser, not just the current tab.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadUser();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load, so it skips its
        // loading-more state.
        if (adapter.isLoadEnable){
            loadData();
            return true;
        }
        return false;
    }
}
