/*
 * Shows a paged, pull-to-refresh list of the user's bean log with the current total, plus a remark
 * banner that can be dismissed. A refresh clears the adapter and asks for page 1, and load-more
 * asks for the next page, which is worked out from the adapter's item count. Every reply stops
 * both the refresh and load-more spinners. A request-10 success stores and shows the total,
 * appends the page, and decides whether more pages may be loaded.
 */
package com.prilavex.flyfish.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.SSOPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.holder.ListBeanHolder;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.ui.home.IntroductionActivity;
import com.prilavex.flyfish.util.UserSp;

public class MyBeansActivity extends NaviActivity implements IBaseView, BGARefreshLayout.BGARefreshLayoutDelegate {
    @Override
    public BasePresenter getPresenter() {
        // loadData casts mPresenter to SSOPresenter, so that cast depends on the presenter being
        // of this type.
        return new SSOPresenter();
    }

    /**
     * Set by MyBeansActivity_ViewBinding from the layout; null before binding and again after
     * unbind.
     */
    public BGARefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    TextView tvTotal;
    RelativeLayout rlRemark;

    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("我的银豆");
        // The delegate sends pull-down and load-more gestures to the two onBGARefreshLayout
        // callbacks below.
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setIsShowLoadingMoreView(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter must exist before beginRefreshing, because the refresh callback clears it
        // and loadData reads its item count.
        adapter = new BaseRecyclerAdapter<>(R.layout.adapter_cash_list_item, ListBeanHolder.class);
        recyclerView.setAdapter(adapter);
        // The first load goes through the refresh callback, so the spinner shows and isLoadEnable
        // is reset before page 1 is requested.
        refreshLayout.beginRefreshing();

        // The banner starts hidden once btn_del has set this flag.
        if (UserSp.sharedInstance().beansRemark) rlRemark.setVisibility(View.GONE);
    }

    @Override
    public void onRightClicked() {
        super.onRightClicked();
        // Opens the introduction screen with type 2, the same target as tapping the remark banner.
        Intent intent = new Intent(this, IntroductionActivity.class);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    /**
     * The view binding wires clicks on rl_remark and btn_del here; any other id falls through the
     * switch and does nothing.
     */
    void btnClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_del:
                // Records the dismissal so later bindView calls hide the banner from the start.
                UserSp.sharedInstance().beansRemark = true;
                rlRemark.setVisibility(View.GONE);
                break;
            case R.id.rl_remark:
                Intent intent2 = new Intent(this, IntroductionActivity.class);
                intent2.putExtra("type", 2);
                startActivity(intent2);
                break;
        }
    }

    private BaseRecyclerAdapter adapter;
    /**
     * Page size sent with each request and used to derive the next page number.
     */
    private int pageSize = 20;

    /**
     * Requests the next page of the fishbean log with request code 10, which responseSuccess
     * matches.
     */
    private void loadData() {
        // The page is count / pageSize + 1, plus one more when the count is not a whole number of
        // pages: 0 items gives page 1, 20 gives 2, and 25 gives 1 + 1 + 1 = 3.
        int pageIndex = adapter.getItemCount() / pageSize + 1;
        int ps = adapter.getItemCount() % pageSize;
        if (ps > 0) pageIndex++;
        ((SSOPresenter) mPresenter).getMines("fishbean", pageIndex, pageSize, 10);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Re-enables load-more and empties the list, so loadData computes page 1.
        isLoadEnable = true;
        adapter.clear();
        loadData();
    }

    /**
     * Set false by a reply with an empty log, which blocks load-more until the next refresh.
     */
    private boolean isLoadEnable = true;

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The returned boolean tells the layout whether a load was started.
        if (isLoadEnable) {
            loadData();
            return true;
        }
        return false;
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity result) {
        // Both spinners are stopped on every reply, whichever gesture started the request.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        if (requestCode == 10) {
            // The payload arrives in resultCode and is cast to ListContentEntity.
            ListContentEntity entity = (ListContentEntity) result.resultCode;

            // Stores the latest total in fish_ball and persists it through saveToPreference.
            UserSp.sharedInstance().fish_ball = entity.myBean;
            UserSp.sharedInstance().saveToPreference();

            tvTotal.setText(entity.myBean + "个");
            // Appends the page; a refresh has already cleared the list, so page 1 replaces the old
            // rows.
            adapter.addAll(entity.beanyLog);
            // An empty page ends load-more.
            isLoadEnable = entity.beanyLog.size() > 0;
        }
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String errorMessage) {
        // On failure only the spinners stop; the list and isLoadEnable stay as they were, so
        // load-more can be tried again.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_my_beans;
    }
}
