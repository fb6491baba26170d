/*
 * Shows all product categories as a section list beside a three-column grid, and keeps the two in
 * step while either one is used. One presenter call under request code 10 fills both adapters:
 * section titles go to both lists, and subcategories go only to the grid. Tapping a section
 * scrolls the grid through smoothMoveToPosition with the sticky decoration's notifications
 * switched off. Scrolling the grid lets the decoration report the current section, which then
 * highlights and scrolls the section list. StickyEntity events received through EventBus open
 * ProductListActivity; the activity subscribes in bindView and unsubscribes in onDestroy.
 */
package com.prilavex.flyfish.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.ProductCategoryEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.model.StickyEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.ProductPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.PositionChangedListener;
import com.prilavex.flyfish.ui.adapter.StickyRecyclerAdapter;
import com.prilavex.flyfish.ui.adapter.StickySectionAdapter;
import com.prilavex.flyfish.ui.adapter.holder.StickyHeaderDecoration;
import com.prilavex.flyfish.ui.base.NaviActivity;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ProductCategoryActivity extends NaviActivity implements IBaseView {

    private StickySectionAdapter adapter1;
    private StickyRecyclerAdapter adapter2;
    RecyclerView recyclerView1;
    RecyclerView recyclerView2;
    StickyHeaderDecoration decoration;

    /**
     * Set when a target lay below the visible items; the scroll listener then makes a second
     * scroll to pull the target to the top. Both lists' listeners share this flag.
     */
    private boolean move = false;
    /**
     * Position last requested in smoothMoveToPosition, read by the scroll listener for that second
     * scroll.
     */
    private int mIndex = 0;

    @Override
    public BasePresenter getPresenter() {
        return new ProductPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {

        setTitle("全部分类");

        EventBus.getDefault().register(this);//初始化订阅

        adapter1 = new StickySectionAdapter(new PositionChangedListener() {//section adapter
            @Override
            public void changeTo(int currentTag) {
                // Notifications stay off while the grid scrolls under program control, so the
                // decoration does not feed positions back into the section list;
                // RecyclerViewListener turns them on again 500 ms after the grid goes idle.
                decoration.notify = false;//关闭sticky监听
                smoothMoveToPosition(recyclerView2, currentTag);//将recyclerView2滚动到对应位置
            }
        });
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView1.setLayoutManager(manager1);
        recyclerView1.setAdapter(adapter1);
        recyclerView1.addOnScrollListener(new RecyclerViewListener());//添加滚动监听

        adapter2 = new StickyRecyclerAdapter();
        final GridLayoutManager manager2 = new GridLayoutManager(this, 3);
        manager2.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {//跨度设置
            @Override
            public int getSpanSize(int position) {
                // A title takes all three spans so each section starts on its own row; every other
                // item takes one span.
                return adapter2.dataSources.get(position).isTitle ? manager2.getSpanCount() : 1;//标题占满一行，其余占一列
            }
        });
        decoration = new StickyHeaderDecoration(this, adapter2.dataSources, new PositionChangedListener() { //sticky decoration
            @Override
            public void changeTo(int currentTag) {
                adapter1.currentTag = currentTag;
                smoothMoveToPosition(recyclerView1, currentTag);
                adapter1.notifyDataSetChanged();//记得刷新的时候要更新按钮当前的点击状态
            }
        });
        recyclerView2.addItemDecoration(decoration);//rv2添加sticky
        recyclerView2.setLayoutManager(manager2);
        recyclerView2.setAdapter(adapter2);
        // Each list gets its own listener instance, but both read and write the activity's move
        // and mIndex.
        recyclerView2.addOnScrollListener(new RecyclerViewListener());

        ((ProductPresenter) mPresenter).getProductCategory(0, 10);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register call in bindView, so the bus stops delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens ProductListActivity for the chosen subcategory, passing its id, its pid as the
     * category id, and the entity's title, which responseSuccess sets to the parent category's
     * name.
     */
    public void onEvent(StickyEntity<ProductCategoryEntity.SubCategoryEntity> entity) {
        Intent intent = new Intent(this, ProductListActivity.class);
        intent.putExtra("SubCategoryId", entity.obj.id);
        intent.putExtra("CategoryId", entity.obj.pid);
        intent.putExtra("CategoryName", entity.title);
        startActivity(intent);
    }

    /**
     * Each cast matches the manager installed on that list in bindView; both return the adapter
     * position of the first visible item.
     */
    private int getFirstPostion(RecyclerView rv) {
        if (rv == recyclerView1)
            return ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
        return ((GridLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
    }

    private int getLastPostion(RecyclerView rv) {
        if (rv == recyclerView1)
            return ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition();
        return ((GridLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition();
    }

    /**
     * Brings item n of rv to the top. Example: with items 5 to 12 visible and n = 8, the child at
     * index 3 is on screen and the list scrolls by its top offset. With n = 20 the list first
     * scrolls until item 20 appears, and the idle listener finishes the move.
     */
    private void smoothMoveToPosition(RecyclerView rv, int n) {
        mIndex = n;// 先从RecyclerView的LayoutManager中获取第一项和最后一项的下标
        int firstItem = getFirstPostion(rv);
        int lastItem = getLastPostion(rv);
        // 然后区分情况
        if (n <= firstItem) {
            // 当要置顶的项在当前显示的第一个项的前面时
            rv.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            // 当要置顶的项已经在屏幕上显示时
            rv.smoothScrollBy(0, rv.getChildAt(n - firstItem).getTop());
        } else {
            // 当要置顶的项在当前显示的最后一项的后面时
            rv.smoothScrollToPosition(n);
            // smoothScrollToPosition stops once the item is just visible at the bottom edge, so
            // this flag asks for a follow-up scroll when scrolling stops.
            move = true;
        }
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        if (requestCode == 10) {
            ListContentEntity lce = (ListContentEntity) response.resultCode;
            List<ProductCategoryEntity> list = lce.typelist;

            // index counts every entry added to the grid's list, so each tag pairs the category
            // ordinal with that entry's position there, as long as the list starts empty. Example:
            // category A with two subtypes and B with one gives A 0, its subtypes 1 and 2, B 3 and
            // its subtype 4.
            int index = 0;
            for (int i = 0; i < list.size(); i++) {
                ProductCategoryEntity pce = list.get(i);
                StickyEntity<ProductCategoryEntity.SubCategoryEntity> sce = new StickyEntity<>();
                sce.isTitle = true;
                sce.title = pce.name;
                sce.tag.setValue(i, index++);
                adapter1.dataSources.add(sce);
                // The same title object goes into both lists, so the section list holds one entry
                // per category while the grid holds the titles and the subcategories.
                adapter2.dataSources.add(sce);
                for (int j = 0; j < pce.subtype.size(); j++) {
                    ProductCategoryEntity.SubCategoryEntity sub = pce.subtype.get(j);
                    StickyEntity<ProductCategoryEntity.SubCategoryEntity> aec = new StickyEntity<>();
                    aec.obj = sub;
                    aec.title = pce.name;
                    aec.tag.setValue(i, index++);
                    adapter2.dataSources.add(aec);
                }
            }
            // Both adapters are refreshed only after the whole list has been built.
            adapter1.notifyDataSetChanged();
            adapter2.notifyDataSetChanged();
        }
    }

    @Override
    public void responseFail(int requestCode, String resultCode, String info) {

    }

    class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Only the third case of smoothMoveToPosition sets move, and the first idle event on
            // either list consumes it.
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;
                // 获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                int n = mIndex - getFirstPostion(recyclerView);
                // The range check skips the final scroll when the target is not among the attached
                // children, where getChildAt would return null.
                if (0 <= n && n < recyclerView.getChildCount()) {
                    // 获取要置顶的项顶部离RecyclerView顶部的距离
                    int top = recyclerView.getChildAt(n).getTop();
                    // 最后的移动
                    recyclerView.smoothScrollBy(0, top);
                }
            }
            // Each idle state of the grid schedules notify back to true after 500 ms, undoing the
            // switch-off made when a section was tapped.
            if (recyclerView == recyclerView2) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.d("tag", "move:" + move);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            decoration.notify = true;
                        }
                    }, 500);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_product_category;
    }
}
