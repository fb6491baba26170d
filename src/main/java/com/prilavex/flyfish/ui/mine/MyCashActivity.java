/*
 * Shows the user's cash balance with a paged, pull-to-refresh money log, an empty-state label and
 * a remark banner that can be dismissed, and runs a two-step exchange. Tapping btn_exchange sends
 * request 30. Its reply opens a dialog showing the returned wechat_name, and choosing position 1
 * there sends request 20. If request 20 succeeds, the screen reloads the list, shows the result
 * dialog and posts a RewardEvent; if it fails, the result dialog shows the error message. Paging
 * uses the item count, and isLoadEnable stops load-more after an empty page.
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
import com.prilavex.flyfish.mvp.model.RewardEvent;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.SSOPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.PositionChangedListener;
import com.prilavex.flyfish.ui.adapter.holder.ListCashHolder;
import com.prilavex.flyfish.ui.adapter.holder.MyDecoration;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.ui.home.IntroductionActivity;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.UserSp;

import de.greenrobot.event.EventBus;

public class MyCashActivity extends NaviActivity implements IBaseView, BGARefreshLayout.BGARefreshLayoutDelegate {
    @Override
    public BasePresenter getPresenter() {
        return new SSOPresenter();
    }

    public BGARefreshLayout refreshLayout;
    public TextView tvMyCash;
    public RecyclerView recyclerView;
    RelativeLayout rlRemark;
    TextView tvEmpty;

    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("我的金豆");
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setIsShowLoadingMoreView(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseRecyclerAdapter<>(R.layout.adapter_cash_list_item, ListCashHolder.class);
        recyclerView.setAdapter(adapter);
        // Adds spacing between rows, sized from the dividerHeight2 dimension.
        recyclerView.addItemDecoration(new MyDecoration(getResources().getDimensionPixelSize(R.dimen.dividerHeight2)));
        // The first load calls loadData directly rather than through the refresh callback, so the
        // adapter is not cleared and no refresh spinner starts here.
        loadData();

        // The banner starts hidden once btn_del has set this flag.
        if (UserSp.sharedInstance().cashRemark) rlRemark.setVisibility(View.GONE);
    }

    @Override
    public void onRightClicked() {
        super.onRightClicked();
        // Type 1 is also the target of the remark banner.
        Intent intent = new Intent(this, IntroductionActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    void btnClicked(View v) {
        switch (v.getId()) {
            // The exchange starts with the preparatory request; the real charge-out waits for
            // confirmation in the dialog.
            case R.id.btn_exchange:
                preChargeOut();
                break;
            case R.id.btn_del:
                // Records the dismissal so later bindView calls hide the banner from the start.
                UserSp.sharedInstance().cashRemark = true;
                rlRemark.setVisibility(View.GONE);
                break;
            case R.id.rl_remark:
                Intent intent2 = new Intent(this, IntroductionActivity.class);
                intent2.putExtra("type", 1);
                startActivity(intent2);
                break;
        }
    }

    private BaseRecyclerAdapter adapter;
    private int pageSize = 20;

    /**
     * Request code 30 sends the reply to the dialog branch of responseSuccess.
     */
    private void preChargeOut() {
        ((SSOPresenter) mPresenter).preChargeOut(30);
    }

    /**
     * With request code 20, success goes to the reload-and-notify branch and failure to the error
     * dialog in responseFail.
     */
    private void doChargeOut() {
        ((SSOPresenter) mPresenter).chargeOut(20);
    }

    /**
     * Same paging as the bean screen: 40 items gives page 40 / 20 + 1 = 3, and 45 gives 2 + 1 + 1
     * = 4; request code 10 marks a list reply.
     */
    private void loadData() {
        int pageIndex = adapter.getItemCount() / pageSize + 1;
        int ps = adapter.getItemCount() % pageSize;
        if (ps > 0) pageIndex++;
        ((SSOPresenter) mPresenter).getMines("cash", pageIndex, pageSize, 10);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Re-enables load-more and empties the list, so loadData computes page 1.
        isLoadEnable = true;
        adapter.clear();
        loadData();
    }

    /**
     * Set false by a reply with an empty money log, which blocks load-more until the next refresh.
     */
    private boolean isLoadEnable = true;

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (isLoadEnable) {
            loadData();
            return true;
        }
        return false;
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity result) {
        // Both spinners are stopped on every reply, whichever request it answers.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        if (requestCode == 10) {
            ListContentEntity entity = (ListContentEntity) result.resultCode;

            // Stores the balance in money and persists it through saveToPreference.
            UserSp.sharedInstance().money = entity.myCash;
            UserSp.sharedInstance().saveToPreference();

            tvMyCash.setText(entity.myCash + "元");
            // Worked out from this page alone, before appending; an empty page ends load-more.
            isLoadEnable = entity.moneyLog.size() > 0;
            adapter.addAll(entity.moneyLog);
            // With no items, tvEmpty shows and the whole refresh layout is hidden; any items
            // reverse both.
            tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            refreshLayout.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        }
        if (requestCode == 20) {
            // Reloads the log from page 1 through the refresh callback, so the new balance and
            // entries appear.
            refreshLayout.beginRefreshing();
            // Mode 1 is the success dialog; responseFail uses mode 2 with the error text.
            LayoutUtil.exChangeResultDialog(this, 1, null).show();
            // Posts on the default EventBus so subscribers can react to the completed exchange.
            EventBus.getDefault().post(new RewardEvent());
        }
        if (requestCode == 30) {
            ListContentEntity entity = (ListContentEntity) result.resultCode;
            // The dialog shows the wechat_name from the preparatory reply, and the listener
            // receives the chosen position.
            LayoutUtil.exChangeDialog(this, entity.wechat_name, new PositionChangedListener() {
                @Override
                public void changeTo(int position) {
                    // Only position 1 sends the charge-out; any other position sends nothing.
                    if (position == 1) {
                        doChargeOut();
                    }
                }
            }).show();
        }
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String errorMessage) {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        // Only a failed charge-out shows a dialog; failed list or preparatory requests just stop
        // the spinners.
        if (requestCode == 20) {
            LayoutUtil.exChangeResultDialog(this, 2, errorMessage).show();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_my_cash;
    }
}
