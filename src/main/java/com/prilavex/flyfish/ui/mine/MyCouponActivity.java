/*
 * Shows the user's coupons under one of three tabs, with paged pull-to-refresh loading, an
 * empty-state label, a remark line from the server and a banner that can be dismissed. Tapping
 * btn_unuse, btn_used or btn_expire sets currentIndex from the button's tag, disables the matching
 * child of llSections and restarts the refresh. A refresh clears the list and asks for page 1,
 * passing currentIndex + 1 to getMyCoupons. Load-more is gated by the adapter's isLoadEnable flag,
 * which each request-10 reply sets from whether its page had items.
 */
package com.prilavex.flyfish.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.CouponEntity;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.SSOPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.holder.ListCouponHolder;
import com.prilavex.flyfish.ui.adapter.holder.MyDecoration;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.ui.home.IntroductionActivity;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.UserSp;

import java.util.List;

public class MyCouponActivity extends NaviActivity implements IBaseView, BGARefreshLayout.BGARefreshLayoutDelegate {
    @Override
    public BasePresenter getPresenter() {
        return new SSOPresenter();
    }

    public BGARefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    LinearLayout llSections;
    RelativeLayout rlRemark;
    TextView tvRemark;
    TextView tvEmpty;

    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("我的优惠券");
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setIsShowLoadingMoreView(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseRecyclerAdapter<>(R.layout.adapter_coupon_list_item, ListCouponHolder.class);
        recyclerView.setAdapter(adapter);
        // Adds spacing between coupon rows, sized from the dividerHeight3 dimension.
        recyclerView.addItemDecoration(new MyDecoration(getResources().getDimensionPixelSize(R.dimen.dividerHeight3)));
        // The first load goes through the refresh callback, so the first tab (currentIndex 0)
        // loads with a spinner.
        refreshLayout.beginRefreshing();

        // The banner starts hidden once btn_del has set this flag.
        if (UserSp.sharedInstance().couponRemark) rlRemark.setVisibility(View.GONE);
    }

    /**
     * Disables the child whose position equals currentIndex and enables the rest, then reloads;
     * each tab button's tag must therefore equal its child position in llSections.
     */
    private void resetSection() {
        for (int i = 0; i < llSections.getChildCount(); i++) {
            llSections.getChildAt(i).setEnabled(currentIndex != i);
        }
        refreshLayout.beginRefreshing();
    }

    void onClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_unuse:
            case R.id.btn_used:
            case R.id.btn_expire:
                // The tag text is parsed as an int: a button tagged "2" selects child 2 of
                // llSections and asks getMyCoupons for 3.
                currentIndex = Integer.parseInt(v.getTag().toString());
                resetSection();
                break;
            case R.id.btn_del:
                // Records the dismissal so later bindView calls hide the banner from the start.
                UserSp.sharedInstance().couponRemark = true;
                rlRemark.setVisibility(View.GONE);
                break;
            case R.id.btn_get_coupon:
                Intent intent = new Intent(this, IntroductionActivity.class);
                // Opens the introduction screen with type 9.
                intent.putExtra("type", 9);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRightClicked() {
        super.onRightClicked();
    }

    private BaseRecyclerAdapter adapter;
    private int pageSize = 20;

    /**
     * Zero-based tab index, 0 at start; loadData sends it to getMyCoupons plus one.
     */
    private int currentIndex;

    /**
     * Same paging as the other lists: with 25 coupons the page is 1 + 1 + 1 = 3; request code 10
     * marks the reply.
     */
    private void loadData() {
        int pageIndex = adapter.getItemCount() / pageSize + 1;
        int ps = adapter.getItemCount() % pageSize;
        if (ps > 0) pageIndex++;
        ((SSOPresenter) mPresenter).getMyCoupons(currentIndex + 1, pageIndex, pageSize, 10);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clears the list so loadData computes page 1; the load-more flag is left for the next
        // reply to set.
        adapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The load-more flag is kept on the adapter rather than on the activity.
        if (adapter.isLoadEnable) {
            loadData();
            return true;
        }
        return false;
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity result) {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        if (requestCode == 10) {
            // The coupons and the remark both come from the ListContentEntity carried in
            // resultCode.
            List<CouponEntity> list = ((ListContentEntity) result.resultCode).myCoupon;
            String remark = ((ListContentEntity) result.resultCode).remark;
            // Worked out from this page alone; an empty page ends load-more.
            adapter.isLoadEnable = list.size() > 0;
            adapter.addAll(list);
            // tvEmpty shows only when no coupons are loaded at all.
            tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

            // A null or empty remark hides the line; otherwise it shows the server's text.
            if (!StringUtil.isNullOrEmpty(remark)) {
                tvRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(remark);
            } else tvRemark.setVisibility(View.GONE);
        }
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String errorMessage) {
        // On failure only the spinners stop, and the list stays as it was.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_my_coupon;
    }
}
