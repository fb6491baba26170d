/*
 * Runs a keyword search over four result sections (products, posts, spots, users). Each section
 * has its own adapter, sort choice, total count and paging state, and a tag panel of hot and
 * history searches shows while the box is empty. doSearch clears every adapter and calls
 * switchSection, which sets the layout for the selected section and asks loadData for its first
 * page. Replies come back through responseSuccess or responseFail, tagged with the section index.
 * The loading and stale arrays tie these together: a reply for results cleared while it was in
 * flight is dropped, and it is requested again if that section is visible.
 */
package com.prilavex.flyfish.ui.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.PostEntity;
import com.prilavex.flyfish.mvp.model.PostsTagEntity;
import com.prilavex.flyfish.mvp.model.ProductEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.model.SpotEntity;
import com.prilavex.flyfish.mvp.model.UserEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.SearchPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.PositionChangedListener;
import com.prilavex.flyfish.ui.adapter.ProductAdapter;
import com.prilavex.flyfish.ui.adapter.holder.GridProductRecommendHolder;
import com.prilavex.flyfish.ui.adapter.holder.GridSpacingItemDecoration;
import com.prilavex.flyfish.ui.adapter.holder.GridSpotHolder;
import com.prilavex.flyfish.ui.adapter.holder.ListFansHolder;
import com.prilavex.flyfish.ui.adapter.holder.ListPostHolder;
import com.prilavex.flyfish.ui.adapter.holder.MyDecoration;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.ui.base.BaseSwipeActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.ToastUtil;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.widget.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Gets presenter replies as IBaseView and footer pulls as OnLoadMoreListener. bindView turns
 * pull-to-refresh off, so paging is the only swipe action here.
 */
public class SearchActivity extends BaseSwipeActivity implements IBaseView, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeToLoadLayout refreshLayout;

    @BindView(R.id.ll_sections)
    LinearLayout llSections;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.btn_sort)
    TextView btnSort;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_history_search)
    RelativeLayout rlHistorySearch;
    @BindView(R.id.fl_history_search)
    FlowLayout flHistorySearch;
    @BindView(R.id.fl_hot_search)
    FlowLayout flHotSearch;
    /**
     * Selected section: 0 products, 1 posts, 2 spots, 3 users. loadData passes it to the presenter
     * as the request index, and it comes back as index in the response callbacks.
     */
    private int currentIndex = 0;
    private ProductAdapter productAdapter;
    private BaseRecyclerAdapter postsAdapter;
    private BaseRecyclerAdapter userAdapter;
    private BaseRecyclerAdapter spotsAdapter;
    /**
     * At most one of these three decorations is attached at a time, because switchSection removes
     * all of them before adding the one for the chosen section.
     */
    private MyDecoration linearDecoration, linearDecoration2;
    private GridSpacingItemDecoration gridDecoration;
    /**
     * Positions in the matching sort label arrays below. loadData maps each position to the
     * server's sort code.
     */
    private int productSortIndex = 0,
            postSortIndex = 0, spotSortIndex = 0;
    /**
     * Labels for the sort dialog and sort button. The array position, not the text, decides the
     * code that is sent.
     */
    private String[] productSort = new String[]{"综合排序", "价格从低到高",
            "价格从高到低", "销量从高到低"};
    private String[] postSort = new String[]{"综合排序", "按时间排序", "按热度排序"};
    private String[] spotSort = new String[]{"综合排序", "人气排序", "距离排序"};
    /**
     * In-memory copy of the saved search history, oldest first. Changes reach storage only in
     * finish.
     */
    private ArrayList<String> historys = new ArrayList<>(UserSp.sharedInstance().historySearchs);
    /**
     * Server totals for each section. switchSection keeps them so it can restore the count label
     * when the user returns to a section.
     */
    private int userNum;
    /**
     * Per section: a page request is in flight, and whether its reply belongs to results that
     * were cleared since it was sent.
     */
    private boolean[] loading = new boolean[4];
    /**
     * Both arrays are indexed by section 0 to 3. dropStale clears loading[i] when any reply for
     * section i arrives, and it also clears stale[i] if it was set.
     */
    private boolean[] stale = new boolean[4];
    private int productNum;
    private int bbsNum;
    private int spotNum;

    @Override
    public BasePresenter getPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.topActivity = this;
        if (productAdapter != null) productAdapter.notifyDataSetChanged();
        if (postsAdapter != null) postsAdapter.notifyDataSetChanged();
        if (spotsAdapter != null) spotsAdapter.notifyDataSetChanged();
        if (userAdapter != null) userAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_search;
    }

    /**
     * Sent with every page request. loadData also uses it to derive the next page number from the
     * adapter's item count.
     */
    private int pageSize = 10;

    @Override
    public void bindView(Bundle savedInstanceState) {
        currentIndex = getIntent().getIntExtra("type", 1) - 1;
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches on the IME send or done action, or on a hardware Enter key-down. The
                // key-up of the same press does not search a second time.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || ((event != null)
                        && (KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && event.getAction() == KeyEvent.ACTION_DOWN))) {
                    doSearch();
                }
                // Returning false leaves the event to the default editor handling.
                return false;
            }
        });
        getHistoryTags();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box shows the tag panel again and rebuilds the history tags, so
                // keywords added by successful searches since the last draw now appear.
                if (s.length() == 0) {
                    llSearch.setVisibility(View.VISIBLE);
                    getHistoryTags();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        postsAdapter = new BaseRecyclerAdapter(R.layout.adapter_post_list_item, ListPostHolder.class);
        userAdapter = new BaseRecyclerAdapter(R.layout.adapter_fans_list_item, ListFansHolder.class);
        spotsAdapter = new BaseRecyclerAdapter(R.layout.adapter_spot_grid_item, GridSpotHolder.class);
        productAdapter = new ProductAdapter(R.layout.adapter_product_recommend_grid_item, GridProductRecommendHolder.class);
        gridDecoration = new GridSpacingItemDecoration(2, CommonUtil.getDimen(R.dimen.productColumnSpace), CommonUtil.getDimen(R.dimen.productRowSpace), true);
        linearDecoration = new MyDecoration(CommonUtil.getDimen(R.dimen.dividerHeight2));
        linearDecoration2 = new MyDecoration(CommonUtil.getDimen(R.dimen.divider_height));
        ((SearchPresenter) mPresenter).getTags(10);
        refreshLayout.setTargetView(recyclerView);
        refreshLayout.setRefreshHeaderView(LayoutUtil.inflate(this, R.layout.layout_twitter_header, refreshLayout, false));
        refreshLayout.setLoadMoreFooterView(LayoutUtil.inflate(this, R.layout.layout_classic_footer, refreshLayout, false));
        refreshLayout.setOnLoadMoreListener(this);
        // Only load-more is used. Results are replaced by a new search or a sort change, never by
        // pulling down.
        refreshLayout.setRefreshEnabled(false);
        if (getIntent().hasExtra("keywords")) {
            // Fills the box from the "keywords" extra and searches after 500 ms, once the screen's
            // views are set up.
            etSearch.postDelayed(new Runnable() {
                @Override
                public void run() {
                    etSearch.setText(getIntent().getStringExtra("keywords"));
                    doSearch();
                }
            }, 500);

        }
    }

    /**
     * Empty input only shows a toast. Otherwise it hides the keyboard and the tag panel and throws
     * away the results of all four sections, so each section fetches again for the new keyword.
     */
    private void doSearch() {
        if (StringUtil.isNullOrEmpty(etSearch.getText().toString())) {
            ToastUtil.showToast("请您输入关键字");
            return;
        }
        LayoutUtil.hideSystemKeyBoard(this, etSearch);
        llSearch.setVisibility(View.GONE);
        // Any section with a request in flight has that reply marked stale, because it belongs to
        // the old keyword and its results are cleared next.
        System.arraycopy(loading, 0, stale, 0, loading.length);
        productAdapter.clear();
        postsAdapter.clear();
        spotsAdapter.clear();
        userAdapter.clear();
        // Every adapter is empty at this point, so switchSection always asks for the selected
        // section's first page. If that section still has a request in flight, loadData skips the
        // call and dropStale requests the page when the stale reply lands.
        switchSection();
    }

    /**
     * Rebuilds the history tag row from historys and hides the whole history block when the list
     * is empty. Tapping a tag puts its text in the box and searches it.
     */
    private void getHistoryTags() {
        Log.d("tag", "历史搜索数量：" + historys.size());
        if (historys.size() == 0) {
            rlHistorySearch.setVisibility(View.GONE);
        } else {
            rlHistorySearch.setVisibility(View.VISIBLE);
            // Clears the old tags first so a rebuild never shows the same tag twice.
            flHistorySearch.removeAllViews();
            for (int i = 0; i < historys.size(); i++) {
                TextView tvTag = (TextView) View.inflate(this, R.layout.public_tag_item, null);
                tvTag.setText(historys.get(i));
                tvTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView textView = (TextView) v;
                        String content = textView.getText().toString();
                        etSearch.setText(content);
                        etSearch.setSelection(content.length());
                        doSearch();
                    }
                });
                flHistorySearch.addView(tvTag);
            }
        }
    }

    private void setTvEmpty() {
        // Shows the empty-state text for the visible section only when its adapter has no items,
        // and sets that section's message and icon.
        if (currentIndex == 0) {
            tvEmpty.setVisibility(productAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            tvEmpty.setText(R.string.txt_empty_products);
            CommonUtil.setDrawableTop(tvEmpty, R.mipmap.ic_product);
        } else if (currentIndex == 1) {
            tvEmpty.setVisibility(postsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            tvEmpty.setText(R.string.txt_empty_posts);
            CommonUtil.setDrawableTop(tvEmpty, R.mipmap.ic_posts);
        } else if (currentIndex == 2) {
            tvEmpty.setVisibility(spotsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            tvEmpty.setText(R.string.txt_empty_spots);
            CommonUtil.setDrawableTop(tvEmpty, R.mipmap.ic_posts);
        } else {
            tvEmpty.setVisibility(userAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            tvEmpty.setText(R.string.txt_empty_users);
            CommonUtil.setDrawableTop(tvEmpty, R.mipmap.ic_friends);
        }
    }

    /**
     * Makes currentIndex the visible section. It sets the tab states, sort label, count label,
     * layout manager, adapter, decoration and load-more state for that section. It fetches a page
     * only when the section has no items yet; otherwise the results already held are shown again.
     */
    private void switchSection() {
        tvEmpty.setVisibility(View.GONE);
        for (int i = 0; i < llSections.getChildCount(); i++) {
            // The disabled tab marks the selected section, and the other tabs stay clickable.
            llSections.getChildAt(i).setEnabled(i != currentIndex);
        }
        // All three decorations are removed before one is added, so switching sections back and
        // forth never stacks spacing or dividers.
        recyclerView.removeItemDecoration(linearDecoration);
        recyclerView.removeItemDecoration(linearDecoration2);
        recyclerView.removeItemDecoration(gridDecoration);
        // Sorting exists for sections 0 to 2 only, so the users section hides the sort button.
        btnSort.setVisibility(currentIndex <= 2 ? View.VISIBLE : View.GONE);
        if (currentIndex == 0) {
            btnSort.setText(productSort[productSortIndex]);
            tvTotal.setText(String.format("共%d件商品", productNum));
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // In the two-column grid the last item takes both columns when paging has
                    // stopped. For example, with paging stopped and 7 items, position 6 spans 2
                    // columns.
                    if (!productAdapter.isLoadEnable && position == productAdapter.getItemCount() - 1) {
                        return 2;
                    }
                    return 1;
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(productAdapter);
            recyclerView.addItemDecoration(gridDecoration);
            refreshLayout.setLoadMoreEnabled(productAdapter.isLoadEnable);
            if (productAdapter.getItemCount() == 0) {
                loadData();
            }
        } else if (currentIndex == 1) {
            btnSort.setText(postSort[postSortIndex]);
            tvTotal.setText(String.format("共%d篇文章", bbsNum));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(postsAdapter);
            recyclerView.addItemDecoration(linearDecoration);
            refreshLayout.setLoadMoreEnabled(postsAdapter.isLoadEnable);
            if (postsAdapter.getItemCount() == 0) {
                loadData();
            }
        } else if (currentIndex == 2) {
            btnSort.setText(spotSort[spotSortIndex]);
            tvTotal.setText(String.format("共%d个钓场", spotNum));
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (!spotsAdapter.isLoadEnable && position == spotsAdapter.getItemCount() - 1) {
                        return 2;
                    }
                    return 1;
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(spotsAdapter);
            recyclerView.addItemDecoration(gridDecoration);
            refreshLayout.setLoadMoreEnabled(spotsAdapter.isLoadEnable);
            if (spotsAdapter.getItemCount() == 0) {
                loadData();
            }
        } else {
            tvTotal.setText(String.format("共%d个用户", userNum));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(userAdapter);
            recyclerView.addItemDecoration(linearDecoration2);
            refreshLayout.setLoadMoreEnabled(userAdapter.isLoadEnable);
            if (userAdapter.getItemCount() == 0) {
                loadData();
            }
        }
    }

    /**
     * Requests the next page of the visible section with the current keyword and sort. It returns
     * early while that section already has a request in flight, so repeated load-more pulls send
     * only one request.
     */
    private void loadData() {
        // The range check keeps the flag arrays in bounds. An index outside 0 to 3 skips the guard
        // and falls through to the users request.
        if (currentIndex >= 0 && currentIndex < loading.length) {
            if (loading[currentIndex]) return;
            loading[currentIndex] = true;
        }
        String keywords = etSearch.getText().toString();
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("keywords", keywords);
        if (currentIndex == 0) {
            // Page number comes from the item count: 0 items gives page 1 and 10 items gives page
            // 2. A partial last page adds one more, so 15 items gives 15/10 + 1 = 2, and then the
            // remainder of 5 raises it to 3.
            int page = productAdapter.getItemCount() / pageSize + 1;
            page = productAdapter.getItemCount() % pageSize > 0 ? page + 1 : page;
            int order = 1;
            // Product sort positions map to orderby codes as follows: 0 to 1, 1 to 3, 2 to 4, 3 to
            // 2.
            if (productSortIndex == 1) order = 3;
            if (productSortIndex == 2) order = 4;
            if (productSortIndex == 3) order = 2;
            paramMap.put("orderby", String.valueOf(order));
            ((SearchPresenter) mPresenter).getProducts(page, pageSize, paramMap, currentIndex);
        } else if (currentIndex == 1) {
            int page = postsAdapter.getItemCount() / pageSize + 1;
            page = postsAdapter.getItemCount() % pageSize > 0 ? page + 1 : page;
            int order = 1;
            // Post sort positions map to orderby codes as follows: 0 to 1, 1 to 2, 2 to 3.
            if (postSortIndex == 1) order = 2;
            if (postSortIndex == 2) order = 3;
            paramMap.put("orderby", String.valueOf(order));
            ((SearchPresenter) mPresenter).getPosts(page, pageSize, paramMap, currentIndex);
        } else if (currentIndex == 2) {
            // Spots use the "order" key instead of "orderby". Positions map as follows: 0 to 2, 1
            // to 0, 2 to 1.
            int order = 2;
            if (spotSortIndex == 1) order = 0;
            if (spotSortIndex == 2) order = 1;
            paramMap.put("order", String.valueOf(order));
            int page = spotsAdapter.getItemCount() / pageSize + 1;
            page = spotsAdapter.getItemCount() % pageSize > 0 ? page + 1 : page;
            ((SearchPresenter) mPresenter).getSpots(page, pageSize, paramMap, currentIndex);
        } else {
            int page = userAdapter.getItemCount() / pageSize + 1;
            page = userAdapter.getItemCount() % pageSize > 0 ? page + 1 : page;
            ((SearchPresenter) mPresenter).getUsers(page, pageSize, paramMap, currentIndex);
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_delete_history, R.id.btn_product, R.id.btn_posts, R.id.btn_spots, R.id.btn_users, R.id.btn_sort})
    public void btnClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_delete_history:
                // Empties the list in memory only. The saved history is overwritten when finish
                // runs.
                historys = new ArrayList<>();
                getHistoryTags();
                break;
            case R.id.btn_product:
                currentIndex = 0;
                switchSection();
                break;
            case R.id.btn_posts:
                currentIndex = 1;
                switchSection();
                break;
            case R.id.btn_spots:
                currentIndex = 2;
                switchSection();
                break;
            case R.id.btn_users:
                currentIndex = 3;
                switchSection();
                break;
            case R.id.btn_sort:
                // Starts from the product sort values and switches to the posts or spots values
                // when one of those sections is visible.
                int selectIndex = productSortIndex;
                String[] sort = productSort;
                if (currentIndex == 1) {
                    selectIndex = postSortIndex;
                    sort = postSort;
                } else if (currentIndex == 2) {
                    selectIndex = spotSortIndex;
                    sort = spotSort;
                }
                LayoutUtil.sortDailog(this, sort, selectIndex, new PositionChangedListener() {
                    @Override
                    public void changeTo(int index) {
                        if (currentIndex == 0) {
                            productSortIndex = index;
                            // A request already in flight was made with the old sort, so its reply
                            // is marked stale and not appended to the re-sorted list.
                            stale[currentIndex] = loading[currentIndex];
                            btnSort.setText(productSort[index]);
                            productAdapter.clear();
                            productAdapter.notifyDataSetChanged();
                        } else if (currentIndex == 1) {
                            postSortIndex = index;
                            stale[currentIndex] = loading[currentIndex];
                            btnSort.setText(postSort[index]);
                            postsAdapter.clear();
                            postsAdapter.notifyDataSetChanged();
                        } else if (currentIndex == 2) {
                            spotSortIndex = index;
                            stale[currentIndex] = loading[currentIndex];
                            btnSort.setText(spotSort[index]);
                            spotsAdapter.clear();
                            spotsAdapter.notifyDataSetChanged();
                        }
                        // If the old request is still running, this call returns early. dropStale
                        // then requests the first page with the new sort when that reply arrives.
                        loadData();
                    }
                }).show();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The LinkedHashSet keeps the oldest-first order and drops any duplicate entries.
        UserSp.sharedInstance().historySearchs = new LinkedHashSet<>(historys);
        UserSp.sharedInstance().saveToPreference();

    }

    @Override
    public void responseSuccess(int index, ResponseEntity responseEntity) {
        refreshLayout.setLoadingMore(false);
        if (dropStale(index)) return;
        if (index == 0) {
            productNum = ((ListContentEntity) responseEntity.resultCode).totalNumber;
            tvTotal.setText(String.format("共%d件商品", productNum));
            List<ProductEntity> source = ((ListContentEntity) responseEntity.resultCode).productList;
            productAdapter.addAll(source);
            // Paging continues until a page comes back empty. A short but non-empty last page
            // still allows one more request.
            productAdapter.isLoadEnable = source.size() > 0;
            refreshLayout.setLoadMoreEnabled(productAdapter.isLoadEnable);
            setTvEmpty();
            // Only searches that return results are added to the history.
            if (source.size() > 0) {
                addHistoryTag();
            }
        }
        if (index == 1) {
            bbsNum = ((ListContentEntity) responseEntity.resultCode).totalNumber;
            tvTotal.setText(String.format("共%d篇文章", bbsNum));
            List<PostEntity> source = ((ListContentEntity) responseEntity.resultCode).bbs;
            postsAdapter.addAll(source);
            postsAdapter.isLoadEnable = source.size() > 0;
            refreshLayout.setLoadMoreEnabled(postsAdapter.isLoadEnable);
            setTvEmpty();
            if (source.size() > 0) {
                addHistoryTag();
            }
        }
        if (index == 2) {
            spotNum = ((ListContentEntity) responseEntity.resultCode).totalNumber;
            tvTotal.setText(String.format("共%d个钓场", spotNum));
            List<SpotEntity> source = ((ListContentEntity) responseEntity.resultCode).fishplace;
            spotsAdapter.addAll(source);
            spotsAdapter.isLoadEnable = source.size() > 0;
            refreshLayout.setLoadMoreEnabled(spotsAdapter.isLoadEnable);
            setTvEmpty();
            if (source.size() > 0) {
                addHistoryTag();
            }
        }
        if (index == 3) {
            userNum = ((ListContentEntity) responseEntity.resultCode).user_num;
            tvTotal.setText(String.format("共%d个用户", userNum));
            List<UserEntity> source = ((ListContentEntity) responseEntity.resultCode).userList;
            userAdapter.addAll(source);
            userAdapter.isLoadEnable = source.size() > 0;
            refreshLayout.setLoadMoreEnabled(userAdapter.isLoadEnable);
            setTvEmpty();
            if (source.size() > 0) {
                addHistoryTag();
            }
        }
        // Hot tags from the getTags(10) request. Index 10 is outside the flag arrays, so dropStale
        // never drops this reply.
        if (index == 10) {
            List<PostsTagEntity> tagEntities = ((ListContentEntity) responseEntity.resultCode).syscontent;
            flHotSearch.removeAllViews();
            for (int i = 0; i < tagEntities.size(); i++) {
                TextView tvTag = (TextView) View.inflate(this, R.layout.public_tag_item, null);
                tvTag.setText(tagEntities.get(i).config_value);
                tvTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView textView = (TextView) v;
                        String content = textView.getText().toString();
                        etSearch.setText(content);
                        etSearch.setSelection(content.length());
                        doSearch();
                    }
                });
                flHotSearch.addView(tvTag);
            }
        }
    }

    /**
     * Adds the current keyword to the history unless it is empty or already listed. The tag row is
     * not redrawn here; it is rebuilt the next time the box is emptied.
     */
    private void addHistoryTag() {
        String content = etSearch.getText().toString();
        if (!StringUtil.isNullOrEmpty(content) && !historys.contains(content)) {
            historys.add(content);
            // Keeps at most 10 entries. The 11th keyword removes the oldest one at position 0.
            if (historys.size() > 10) historys.remove(0);
        }
    }

    @Override
    public void responseFail(int index, String errCode, String errMsg) {
        refreshLayout.setLoadingMore(false);
        dropStale(index);
    }

    /**
     * Returns true when a reply must be ignored. For example, a product request is in flight and
     * the user picks a new sort: stale[0] becomes true. When the reply arrives, loading[0] and
     * stale[0] are cleared, and if products are visible loadData fetches the first page with the
     * new sort.
     */
    private boolean dropStale(int index) {
        if (index < 0 || index >= loading.length) return false;
        loading[index] = false;
        if (!stale[index]) return false;
        stale[index] = false;
        if (index == currentIndex) loadData();
        return true;
    }

    @Override
    public void onLoadMore() {
        if (currentIndex == 0 && productAdapter.isLoadEnable
                || currentIndex == 1 && postsAdapter.isLoadEnable
                || currentIndex == 2 && spotsAdapter.isLoadEnable
                || currentIndex == 3 && userAdapter.isLoadEnable) {
            loadData();
        }
    }

}
