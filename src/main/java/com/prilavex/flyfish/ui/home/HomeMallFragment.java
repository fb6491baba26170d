/*
 * Drives the mall home screen: a pull-to-refresh header with ads, a paged category grid, fixed and
 * scrolling promotion blocks, and a ViewPager of product lists under a tab indicator. bindView
 * wires layouts, adapters and listeners once. The first time the fragment becomes visible it
 * starts a refresh, whose delegate callback asks the ProductPresenter for request 10, and
 * responseSuccess then fills every section from the returned ListContentEntity. The app bar offset
 * listener, the pager and the indicator share the ProductPageAdapter, which is only created on the
 * first successful load. A login event clears dataLoaded so the next show reloads, and onDestroy
 * undoes the EventBus registration and stops the countdown timer.
 */
package com.prilavex.flyfish.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.LoginEvent;
import com.prilavex.flyfish.mvp.model.ProductBrandEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.ProductPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.ProductPageAdapter;
import com.prilavex.flyfish.ui.adapter.holder.GridProductCategoryHolder;
import com.prilavex.flyfish.ui.adapter.holder.ListBlockItemHolder;
import com.prilavex.flyfish.ui.base.BaseFragment;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.ui.message.MessageCenterActivity;
import com.prilavex.flyfish.ui.store.ShopCartActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.GridPagerSnapHelper;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.prilavex.flyfish.widget.AdvertismentView;
import com.prilavex.flyfish.widget.ProductToolView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class HomeMallFragment extends BaseFragment implements IBaseView ,BGARefreshLayout.BGARefreshLayoutDelegate {

    BGARefreshLayout refreshLayout;
    AppBarLayout appBar;
    ViewPager productPages;
    Toolbar toolbar;
    LinearLayout llNav;
    View vDivider;
    TextView tvSearch;
    TextView tvTotalNum;
    View vTotalNum;
    LinearLayout advContainer;
    AdvertismentView advertismentView;
    View vSpace;
    RecyclerView recyclerView;
    LinearLayout llSliderContainer;
    View vSliderLeft;

    RecyclerView unfixBlocks;
    LinearLayout blockContainer1;
    LinearLayout blockContainer2;
    ImageView iv1;
    ImageView iv2;
    ImageView iv3;
    ProductToolView indicator;
    LinearLayout fixBlocks;

    /**
     * True while the app bar is fully collapsed; it lets the offset listener call leaveTop once,
     * on the move from collapsed back toward expanded, rather than on every offset change.
     */
    private boolean isTop = false;
    /**
     * Created in responseSuccess on the first load and reused afterwards, so it stays null until
     * data has arrived.
     */
    ProductPageAdapter adapter;
    /**
     * Countdown row of the latest first-row fixed block that has remaining seconds; the running
     * timer writes into whichever row this points to.
     */
    LinearLayout llLimit;
    /**
     * Holds the one running countdown; startCutDown cancels the previous timer before starting
     * another, and onDestroy cancels the last one.
     */
    private CountDownTimer limitTimer;
    /**
     * Category cells for the horizontal two-row grid, cleared and refilled on each load.
     */
    private BaseRecyclerAdapter categoryAdapter;
    /**
     * Rows for the vertically scrolling promotion blocks, cleared and refilled on each load.
     */
    private BaseRecyclerAdapter blockAdapter;
    @Override
    public BasePresenter getPresenter() {
        return new ProductPresenter();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if(!isVisible) {
            return;
        }
        UserSp.sharedInstance().setMessageNum(tvTotalNum,vTotalNum);
        tvSearch.setText(UserSp.sharedInstance().input_hint);
        if(!dataLoaded) {
            dataLoaded = true;
            refreshLayout.beginRefreshing();
        }
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseEntity) {
        refreshLayout.endRefreshing();
        if(requestCode == 10) {
            ListContentEntity data = (ListContentEntity) responseEntity.resultCode;
            advertismentView.setAdvs(data.shop_ad,advContainer);
            advertismentView.scrollAble = true;
            categoryAdapter.clear();
            categoryAdapter.addAll(data.ptyep);
            // One slider segment per grid page of ten cells, rounded up: 23 categories give
            // (23+9)/10 = 3 segments, and exactly 10 give 1.
            llSliderContainer.setWeightSum((data.ptyep.size() + 9)/10 );
            blockAdapter.clear();
            blockAdapter.addAll(data.unfixBlock);
            loadFixBlock(data.fixBlock);
            if(adapter == null) {
                adapter = new ProductPageAdapter(getActivity());
                adapter.isHome = true;
                indicator.setTags(data.categorys,1);
                adapter.setCategorys(data.categorys);
                // Keeps every category page alive off screen, so switching tabs doesn't rebuild
                // pages.
                productPages.setOffscreenPageLimit(data.categorys.size());
                productPages.setAdapter(adapter);
                adapter.setPage(0);
            } else {
                adapter.clearPages();
                adapter.setPage(productPages.getCurrentItem());
            }
        }
    }
    @Override
    public void responseFail(int requestCode, String code, String desc) {
        refreshLayout.endRefreshing();

    }
    @Override
    public void bindView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so that LoginEvent and string-key events
        // reach the onEvent methods.
        EventBus.getDefault().register(this);
        LayoutUtil.clipViewCornerByDp(fixBlocks,LayoutUtil.dip2px(mContext,5));
        ViewGroup.LayoutParams toolbarParams = toolbar.getLayoutParams();
        // The toolbar grows by the status bar height so its 60dp content sits below the status
        // bar; vSpace below uses the same offset plus the nav height.
        toolbarParams.height = LayoutUtil.getStatusBarHeight(mContext) + LayoutUtil.dip2px(mContext, 60);
        toolbar.setLayoutParams(toolbarParams);
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Only pull-down refresh is used; onBGARefreshLayoutBeginLoadingMore also returns false.
        refreshLayout.setIsShowLoadingMoreView(false);
        vSpace.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LayoutUtil.getStatusBarHeight(mContext) + CommonUtil.getDimen(R.dimen.height_nav)));
        // Two rows laid out horizontally, so cells fill column by column and the grid scrolls
        // sideways.
        final GridLayoutManager manager = new GridLayoutManager(mContext, 2, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        categoryAdapter = new BaseRecyclerAdapter(R.layout.adapter_product_category_grid_item, GridProductCategoryHolder.class);
        // Snaps the grid to whole pages; its page index also places the slider.
        final GridPagerSnapHelper snapHelper = new GridPagerSnapHelper(2,5);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(categoryAdapter);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When the grid comes to rest, the left spacer's weight becomes the page index.
                // Measured against the weightSum set from the category count, index 1 with
                // weightSum 3 leaves one third of the track to the slider's left.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) vSliderLeft.getLayoutParams();
                    linearParams.weight =  snapHelper.getPageIndex(manager);
                    vSliderLeft.setLayoutParams(linearParams);
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        LinearLayoutManager blockManager = new LinearLayoutManager(mContext);
        blockManager.setOrientation(LinearLayoutManager.VERTICAL);
        unfixBlocks.setLayoutManager(blockManager);
        blockAdapter = new BaseRecyclerAdapter(R.layout.adapter_block_list_item, ListBlockItemHolder.class);
        unfixBlocks.setAdapter(blockAdapter);
        // The service banner images come from URLs held in UserSp and are loaded once per bind,
        // not on each refresh.
        FrescoUtil.loadUrl( UserSp.sharedInstance().mall_top_service_1 , iv1);
        FrescoUtil.loadUrl( UserSp.sharedInstance().mall_top_service_2 , iv2);
        FrescoUtil.loadUrl( UserSp.sharedInstance().mall_top_service_3 , iv3);

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // The offset i is 0 when the app bar is fully expanded and grows negative as it
            // collapses.
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Past 100 pixels of collapse, the nav bar switches to its selected look.
                if (Math.abs(i) > 100) {
                    llNav.setSelected(true);
                } else {
                    llNav.setSelected(false);
                }
                // Pull-down refresh is allowed only while fully expanded, so a downward drag
                // elsewhere scrolls the content instead of refreshing.
                if (i >= 0) {
                    refreshLayout.setPullDownRefreshEnable(true);
                } else {
                    refreshLayout.setPullDownRefreshEnable(false);
                }

                // When fully collapsed, the indicator gets a white background and a divider so it
                // reads as a pinned header.
                if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    indicator.setBackgroundColor(Color.WHITE);
                    vDivider.setVisibility(View.VISIBLE);
                    isTop = true;
                } else {
                    indicator.setBackgroundColor(0);
                    vDivider.setVisibility(View.GONE);
                    if (isTop && adapter != null) {
                        // The adapter is null until the first load succeeds, so collapsing and
                        // expanding before then skips this call.
                        adapter.leaveTop();
                    }
                    isTop = false;
                }
            }
        });

        productPages.addOnPageChangeListener(new android.support.v4.view.ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int i) {
            }

            public void onPageScrolled(int i, float v, int i1) {
            }

            // Pager swipes keep the indicator and the adapter page in step; the indicator listener
            // below handles the other direction.
            public void onPageSelected(int i) {
                indicator.selectItem(i);
                adapter.setPage(i);
            }

        });
        indicator.setProductToolClickListener(listener);

    }


    private void startCutDown(int seconds) {
        // The total is computed with int arithmetic, so very large second counts overflow before
        // the widening to long. A new timer starts on every load and replaces the earlier one.
        if (limitTimer != null) {
            limitTimer.cancel();
        }
        CountDownTimer timer = new CountDownTimer(seconds*1000, 1000) {
            public void onTick(long millisUntilFinished) {

                if(llLimit == null) {
                    return;
                }
                // With 3725 seconds left this shows 01:02:05: 3725/3600 = 1 hour, 125/60 = 2
                // minutes, 3725%60 = 5 seconds.
                int totalSeconds = (int)(millisUntilFinished/1000);
                ((TextView)llLimit.findViewById(R.id.tv_limit_hour)).setText(String.format("%02d", totalSeconds/3600 ));
                ((TextView)llLimit.findViewById(R.id.tv_limit_minute)).setText(String.format("%02d", (totalSeconds%3600)/60 ));
                ((TextView)llLimit.findViewById(R.id.tv_limit_second)).setText(String.format("%02d",  (totalSeconds%60) ));
            }
            public void onFinish() {

            }
        };
        timer.start();
        limitTimer = timer;
    }

    /**
     * Rebuilds the fixed promotion blocks. The first two entries go side by side into
     * blockContainer1 using the two-product layout; every later entry goes into blockContainer2
     * with the one-product layout. An empty list leaves both containers cleared.
     */
    private void loadFixBlock(List<ProductBrandEntity> data){
        blockContainer1.removeAllViews();
        blockContainer2.removeAllViews();
        for(int i=0;i<data.size();i++) {
            final ProductBrandEntity item  = data.get(i);
            if(i<2) {
                View sub = LayoutUtil.inflate(mContext,R.layout.public_fix_block_item1);
                ((TextView)sub.findViewById(R.id.tv_title)).setText( item.title );
                ((TextView)sub.findViewById(R.id.tv_remark)).setText( item.description );
                ((TextView)sub.findViewById(R.id.tv_new)).setVisibility( View.GONE );
                ((LinearLayout)sub.findViewById(R.id.ll_limit)).setVisibility( View.GONE );
                // A countdown wins over the new badge, and both start hidden. If both first-row
                // blocks have seconds, llLimit ends on the second and startCutDown cancels the
                // first block's timer, so only the second counts down.
                if (item.seconds > 0) {
                    llLimit = (LinearLayout)sub.findViewById(R.id.ll_limit);
                    llLimit.setVisibility(View.VISIBLE);
                    startCutDown( item.seconds);
                } else if( item.is_new > 0) {
                    ((TextView)sub.findViewById(R.id.tv_new)).setVisibility( View.VISIBLE );
                }
                // Products beyond the two slots are ignored, and a missing product leaves its slot
                // as inflated. The int cast on the old price drops any fraction, so 59.9 shows as
                // ￥59; setFlags replaces the paint flags with strike-through plus anti-aliasing.
                if( item.productList.size() > 0) {
                    FrescoUtil.loadRoundCover( item.productList.get(0).getPic() ,
                            (ImageView)sub.findViewById(R.id.iv_icon1),new boolean[]{true,true,true,true});
                    ((TextView)sub.findViewById(R.id.tv_price1)).setText( StringUtil.getColorPriceStr("￥"+ item.productList.get(0).min_disc_Price ,1.2f));
                    ((TextView)sub.findViewById(R.id.tv_old_price1)).setText("￥"+( int) item.productList.get(0).max_old_Price);
                    ((TextView)sub.findViewById(R.id.tv_old_price1)).getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }

                if( item.productList.size() > 1) {
                    FrescoUtil.loadRoundCover( item.productList.get(1).getPic() ,
                            (ImageView)sub.findViewById(R.id.iv_icon2),new boolean[]{true,true,true,true});
                    ((TextView)sub.findViewById(R.id.tv_price2)).setText( StringUtil.getColorPriceStr("￥"+ item.productList.get(1).min_disc_Price ,1.2f));
                    ((TextView)sub.findViewById(R.id.tv_old_price2)).setText("￥"+( int) item.productList.get(1).max_old_Price);
                    ((TextView)sub.findViewById(R.id.tv_old_price2)).getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }

                // item is final per iteration, so each block opens its own target_url through
                // LayoutUtil.filterUrl.
                sub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LayoutUtil.filterUrl(getContext(),item.target_url);
                    }
                });

                // Zero width with weight 1 splits the row evenly among its children, so three
                // later entries each take a third; the 1px margins leave thin gaps.
                LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,1.0f );
                linearParams.setMargins(1,1,1,1);
                blockContainer1.addView(sub,linearParams);
            } else {
                View sub = LayoutUtil.inflate(mContext,R.layout.public_fix_block_item2);
                ((TextView)sub.findViewById(R.id.tv_title)).setText( item.title );
                ((TextView)sub.findViewById(R.id.tv_remark)).setText( item.description );
                if( item.productList.size() > 0) {
                    FrescoUtil.loadRoundCover( item.productList.get(0).getPic() ,
                            (ImageView)sub.findViewById(R.id.iv_icon),new boolean[]{true,true,true,true});
                    ((TextView)sub.findViewById(R.id.tv_price)).setText( StringUtil.getColorPriceStr("￥"+ item.productList.get(0).min_disc_Price ,1.2f));
                    ((TextView)sub.findViewById(R.id.tv_old_price)).setText("￥"+( int) item.productList.get(0).max_old_Price);
                    ((TextView)sub.findViewById(R.id.tv_old_price)).getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
                sub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LayoutUtil.filterUrl(getContext(),item.target_url);
                    }
                });
                LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,1.0f );
                linearParams.setMargins(1,1,1,1);
                blockContainer2.addView(sub,linearParams);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (limitTimer != null) {
            limitTimer.cancel();
        }
    }

    /**
     * Clearing the flag makes the next visibility change start a fresh load.
     */
    public void onEvent(LoginEvent event) {
        dataLoaded = false;
    }

    /**
     * Only the GeniusMessage key refreshes the unread badge; other strings posted on the bus are
     * ignored.
     */
    public void onEvent(String key) {
        if(key.equals("GeniusMessage")) {
           UserSp.sharedInstance().setMessageNum(tvTotalNum,vTotalNum);
        }
    }

    /**
     * The view binding calls this for the search field, the cart button and the message button.
     * Cart and messages must first pass LayoutUtil.checkLogined and stop when it returns false.
     * Search opens SearchActivity with type 1 and has no login check.
     */
    public void btnClicked(View view) {
        if(view.getId() == R.id.btn_home_shop_cart || view.getId() == R.id.btn_messages) {
            if(!LayoutUtil.checkLogined(getActivity())) {
                return;
            }
        }
        switch (view.getId()) {
            case R.id.btn_home_shop_cart:
                startActivity(new Intent(mContext, ShopCartActivity.class));
                break;
            case R.id.tv_search:
                Intent i1 = new Intent(mContext, SearchActivity.class);
                i1.putExtra("type",1);
                startActivity(i1);
                break;
            case R.id.btn_messages:
                startActivity(new Intent(mContext, MessageCenterActivity.class));
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        ((ProductPresenter)mPresenter).homeStoreData(10);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
    /**
     * Indicator taps move the pager and load the tapped page in the adapter.
     */
    private ProductToolView.ProductToolClickListener listener = new ProductToolView.ProductToolClickListener() {
        @Override
        public void selectIndex(int position) {
            productPages.setCurrentItem(position);
            adapter.setPage(position);

        }
    };
    @Override
    public int getContentLayout() {
        return R.layout.fragment_home_mall;
    }


}
