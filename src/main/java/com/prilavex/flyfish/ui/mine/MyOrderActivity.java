/*
 * Shows the user's orders in one list, filtered by a row of section buttons whose index
 * currentIndex picks the status and type sent to OrderPresenter. Choosing a section calls
 * resetSection, which highlights it and starts a pull refresh; the refresh and load-more callbacks
 * call loadData, which works out the page from the adapter's item count. Presenter replies reach
 * responseSuccess or responseFail with a numeric code, and each code has its own follow-up. Order
 * actions arrive in onEvent as EventBus OrderEvent posts; payedOrderId and group_id hold a payment
 * started there until a type 100 event finishes it.
 */
package com.prilavex.flyfish.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.OrderCountEntity;
import com.prilavex.flyfish.mvp.model.OrderEntity;
import com.prilavex.flyfish.mvp.model.OrderEvent;
import com.prilavex.flyfish.mvp.model.OrderPayedEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.OrderPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.OrderListAdapter;
import com.prilavex.flyfish.ui.adapter.PositionChangedListener;
import com.prilavex.flyfish.ui.adapter.holder.ListOrderHolder;
import com.prilavex.flyfish.ui.adapter.holder.MyDecoration;
import com.prilavex.flyfish.ui.base.CustomAlertDialog;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.ui.home.WebPageActivity;
import com.prilavex.flyfish.ui.store.OrderDetailActivity;
import com.prilavex.flyfish.ui.store.OrderExpressActivity;
import com.prilavex.flyfish.ui.store.OrderPayedActivity;
import com.prilavex.flyfish.ui.store.OrderPreCommitActivity;
import com.prilavex.flyfish.ui.store.OrderReturnActivity;
import com.prilavex.flyfish.ui.store.ProductGroupInvitActivity;
import com.prilavex.flyfish.ui.store.ProductReturnActivity;
import com.prilavex.flyfish.ui.store.ShopCartActivity;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.UserSp;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderActivity extends NaviActivity implements IBaseView, BGARefreshLayout.BGARefreshLayoutDelegate {


    /**
     * Set by MyOrderActivity_ViewBinding; this activity is the layout's delegate, so pull and
     * load-more gestures land in the onBGARefreshLayout methods below.
     */
    public BGARefreshLayout refreshLayout;

    public RecyclerView recyclerView;
    TextView tvPendingCount;
    TextView tvGroupCount;
    TextView tvPostingCount;
    TextView tvShippingCount;
    TextView tvCommentCount;
    TextView tvFinishedCount;
    TextView tvEmpty;
    HorizontalScrollView scroller;
    LinearLayout llSections;
    private OrderListAdapter adapter;
    /**
     * Rows asked for per page; loadData also divides the adapter's item count by it to pick the
     * next page number.
     */
    private int pageSize = 20;
    private int currentIndex = 0; // 0: 未付款 1: 待成团 2:待发货 3:待收货 4:待评价 5:退货/售后 6:全部
    /**
     * Counts order-count reloads; bindView brings it to 1, so only a reload caused by an event or
     * action lets finish report RESULT_OK.
     */
    private int orderChanged = 0;
    public static final String[] statusTitles = new String[]{"待付款", "待成团", "待发货", "待收货", "待评价", "退货/售后"};

    /**
     * Every cast of mPresenter to OrderPresenter in this class expects the presenter built here.
     */
    @Override
    public BasePresenter getPresenter() {
        return new OrderPresenter();
    }

    /**
     * Sets up the refresh layout and list, then resetSection starts the first refresh of the
     * chosen section and loadOrderCount asks for the badge counts; the bound view fields must
     * already be set when this runs.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("我的订单");

        // A caller can open a given tab; callers count the tabs from 1 (1 is unpaid). Any value
        // outside 1..7 highlights no section, and loadData then sends status 0, type 0.
        currentIndex = getIntent().getIntExtra("currentIndex", 1) - 1;//跳转到指定的页卡
        // Pairs with the unregister in onDestroy; without it onEvent receives no OrderEvent posts.
        EventBus.getDefault().register(this);

        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        // Turns on the load-more footer, which lets the layout call
        // onBGARefreshLayoutBeginLoadingMore when the list reaches its end.
        refreshLayout.setIsShowLoadingMoreView(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter's item count is the paging state: loadData derives the page from it, and a
        // refresh clears it to start again at page 1.
        adapter = new OrderListAdapter(R.layout.adapter_order_list_item, ListOrderHolder.class);
        recyclerView.setAdapter(adapter);

        int height = getResources().getDimensionPixelSize(R.dimen.dividerHeight2);
        MyDecoration divider = new MyDecoration(height);
        recyclerView.addItemDecoration(divider);

        // Indices 5 and 6 are the right-most sections, which may start off screen; after 600 ms
        // llSections has been laid out and has a real width, so asking for a rectangle just past
        // its right edge scrolls the strip fully right.
        if (currentIndex > 4) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    scroller.requestChildRectangleOnScreen(llSections, new Rect(llSections.getWidth(), 0, llSections.getWidth() + 100, 20), false);
                }
            }, 600);    //延时0.6s
        }

        // resetSection ends in beginRefreshing, which triggers the refresh callback that clears
        // the adapter and loads page 1, so no separate first load is needed here.
        resetSection();
        // This first call brings orderChanged to 1.
        loadOrderCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter's order countdowns run only while the screen is in the foreground; onPause
        // switches them off again.
        adapter.setCountDown(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        adapter.setCountDown(false);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_my_orders;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from bindView so EventBus stops delivering to this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Id of the order whose payment dialog type 9 opened; a type 100 event uses it once for the
     * after-payment step and then clears it.
     */
    private String payedOrderId;
    /**
     * Group id copied from that same order; above 0, the type 100 step opens the group invite
     * screen instead of asking for the paid order, and type 101 resets it.
     */
    private int group_id;

    /**
     * EventBus calls methods named onEvent for each posted OrderEvent. Each branch tests
     * event.type on its own, and since the types tested are all different, at most one branch runs
     * per event. Dialog branches send their request only from the confirm button, which here is
     * the negative button; the other button has a null listener and just closes the dialog.
     */
    public void onEvent(final OrderEvent event) {
        if (event.type == 100) {
            loadOrderCount();
            resetSection();
            // With a type 9 payment pending, a group order goes to the invite screen with its
            // group id and any other order asks the presenter for the paid order with code 50,
            // whose reply picks the next screen; clearing payedOrderId afterwards keeps a repeated
            // type 100 from doing this twice.
            if (!StringUtil.isNullOrEmpty(payedOrderId)) {//支付后处理
                if (group_id > 0) {
                    Intent it = new Intent(this, ProductGroupInvitActivity.class);
                    it.putExtra("group_id", group_id);
                    startActivity(it);
                    group_id = 0;
                } else {
                    Map<String, String> parms = new HashMap<>();
                    parms.put("token", UserSp.sharedInstance().token);
                    parms.put("orderId", payedOrderId);
                    ((OrderPresenter) mPresenter).orderPayed(parms, 50);
                }
                payedOrderId = null;
            }
        }
        // Type 101 clears the group id, so a later type 100 with a pending payment takes the code
        // 50 route instead of the invite screen.
        if (event.type == 101) {
            group_id = 0;
        }

        // Type 5 asks for confirmation, then sends the same "del" action with code 30 that type 40
        // uses, here without a progress dialog; the code 30 reply reloads counts and list.
        if (event.type == 5) {
            CustomAlertDialog dlg = new CustomAlertDialog(this);
            dlg.setMessage("确定要取消订单？")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Map<String, String> parms = new HashMap<>();
                            parms.put("token", UserSp.sharedInstance().token);
                            parms.put("orderId", event.order.orderId);
                            ((OrderPresenter) mPresenter).orderAction("del", parms, 30);
                        }
                    })
                    .setPositiveButton("取消", null)
                    .show();
        }
        // Both ids are saved before the payment dialog opens so that the type 100 handling can act
        // on this order afterwards.
        if (event.type == 9) {
            group_id = event.order.group_id;
            payedOrderId = event.order.orderId;
            LayoutUtil.selectPaymentDailog(this, event.order.orderId, 2).show();
        }

        // Type 10: a group order only shows the share dialog; any other order is confirmed first
        // and then OrderReturnActivity opens with type 0 and the whole order serialized under
        // "Order".
        if (event.type == 10) {//退款
            if (event.order.group_id > 0) {//退款分享逻辑

                LayoutUtil.shareDailog(0, this, new PositionChangedListener() {
                    @Override
                    public void changeTo(int index) {

                    }
                }).show();

            } else {//申请退款
                CustomAlertDialog dlg = new CustomAlertDialog(this);
                dlg.setMessage("确定要申请退款？")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent it = new Intent(MyOrderActivity.this, OrderReturnActivity.class);
                                it.putExtra("type", 0);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("Order", event.order);
                                it.putExtras(bundle);
                                startActivity(it);
                            }
                        })
                        .setPositiveButton("取消", null)
                        .setProducts(event.order.combinedList)
                        .show();
            }

        }
        // Type 3: an order whose tuihuo_status is 3 goes straight to ProductReturnActivity;
        // otherwise, after confirmation, OrderReturnActivity opens with type 1 where the refund
        // branch above passes 0.
        if (event.type == 3) {//退货
            if (event.order.tuihuo_status==3) {
                Intent it = new Intent(MyOrderActivity.this, ProductReturnActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Order", event.order);
                it.putExtras(bundle);
                startActivity(it);
            } else {
                CustomAlertDialog dlg = new CustomAlertDialog(this);
                dlg.setMessage("确定要申请退货？")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent it = new Intent(MyOrderActivity.this, OrderReturnActivity.class);
                                it.putExtra("type", 1);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("Order", event.order);
                                it.putExtras(bundle);
                                startActivity(it);
                            }
                        })
                        .setPositiveButton("取消", null)
                        .setProducts(event.order.combinedList)
                        .show();
            }

        }
        // Types 7 and 8 both open the express screen with the order's express_company and
        // freecode.
        if (event.type == 7 || event.type == 8) {
            Intent it = new Intent(this, OrderExpressActivity.class);
            it.putExtra("express_company", event.order.express_company);
            it.putExtra("freecode", event.order.freecode);
            startActivity(it);
        }
        // Type 11 stores the order's products in UserSp before asking; after a successful code 40
        // reply, OrderPreCommitActivity is opened with no extras, the same screen type 12 opens
        // after setting this value.
        if (event.type == 11) {
            UserSp.sharedInstance().selOrderProducts = event.order.order_detail;
            CustomAlertDialog dlg = new CustomAlertDialog(this);
            dlg
                    .setMessage("是否确认收货？确认收货后不支持退货哦~")
                    .setNegativeButton("确认不退货", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Map<String, String> parms = new HashMap<>();
                            parms.put("token", UserSp.sharedInstance().token);
                            parms.put("orderId", event.order.orderId);
                            // Closed by hideProgress in responseSuccess or responseFail, whichever
                            // answers.
                            showProgress("请稍后");
                            ((OrderPresenter) mPresenter).orderAction("update", parms, 40);

                        }
                    })
                    .setPositiveButton("再考虑一下", null)
                    .show();


        }

        // Type 4 sends buyAgain with code 60; on success responseSuccess opens the shopping cart.
        if (event.type == 4) {
            ((OrderPresenter) mPresenter).buyAgain(event.order.orderId, 60);
        }


        // Type 40 sends the same delete request as type 5, with a progress dialog while it runs.
        if (event.type == 40) {//删除订单
            CustomAlertDialog dlg = new CustomAlertDialog(this);
            dlg
                    .setMessage("确定要删除订单？")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Map<String, String> parms = new HashMap<>();
                            parms.put("token", UserSp.sharedInstance().token);
                            parms.put("orderId", event.order.orderId);
                            showProgress("请稍后");
                            ((OrderPresenter) mPresenter).orderAction("del", parms, 30);

                        }
                    })
                    .setPositiveButton("取消", null)
                    .show();
        }

        // Type 12 hands the products over through UserSp, not through the intent.
        if (event.type == 12) {//跳转评论
            Intent it = new Intent(this, OrderPreCommitActivity.class);
            UserSp.sharedInstance().selOrderProducts = event.order.order_detail;
            startActivity(it);
        }
        // Type 30 opens the web page screen for this order with url_type "order_recovery" and the
        // order id as target_id.
        if(event.type == 30){
            Intent it = new Intent(this, WebPageActivity.class);
            it.putExtra("url_type","order_recovery");
            it.putExtra("target_id",event.order.orderId);
            startActivity(it);
        }
    }

    /**
     * The reply comes back as code 20 and fills the section badges through setCount.
     */
    private void loadOrderCount() {
        // Incremented on every reload; above one, finish reports the orders as changed.
        orderChanged++; //重新加载
        ((OrderPresenter) mPresenter).getOrderCount(20);
    }

    /**
     * Expects every child of llSections to be a RelativeLayout whose first two children are the
     * section's views; they are selected only for the child at currentIndex, so an out-of-range
     * index leaves all of them unselected. The refresh then reloads the list for the new section.
     */
    private void resetSection() {
        for (int i = 0; i < llSections.getChildCount(); i++) {
            ((RelativeLayout) llSections.getChildAt(i)).getChildAt(0).setSelected(currentIndex == i);
            ((RelativeLayout) llSections.getChildAt(i)).getChildAt(1).setSelected(currentIndex == i);
        }
        refreshLayout.beginRefreshing();
    }

    /**
     * Next page from the adapter size: 0 items gives 0/20+1 = page 1, 40 items gives 40/20+1 =
     * page 3, and a leftover partial page adds one more.
     */
    private void loadData() {
        int page = adapter.getItemCount() / pageSize + 1;
        if (adapter.getItemCount() % pageSize > 0) page++;
        OrderPresenter presenter = (OrderPresenter) mPresenter;
        // Maps the section to status/type: 0 → 10/0, 1 → 1/0, 2 → 2/1, 3 → 2/2, 4 → 3/0, 5 → 4/1,
        // 6 → 4/2; any other index keeps 0/0.
        int status = 0,type=0;
        if (currentIndex == 0) {  //未付款
            status = 10;
        } else if (currentIndex == 1) {  //待成团
            status = 1;
        } else if (currentIndex == 2) {  //待发货
            status = 2; type=1;
        } else if (currentIndex == 3) {  //待收货
            status = 2; type=2;
        } else if (currentIndex == 4) {  //待评价
            status = 3;
        } else if (currentIndex == 5) {  //退货/售后
            status = 4; type=1;
        }else if(currentIndex == 6){//全部
            status=4; type=2;
        }
        // Code 10 marks the reply as a list page for responseSuccess.
        presenter.getOrders(page, pageSize, status, type, 10);
    }

    /**
     * A refresh empties the adapter first so loadData computes page 1, and it re-enables the
     * paging an empty page may have turned off.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        adapter.isLoadEnable = true;
        adapter.clear();
        loadData();
    }

    /**
     * Loads more only while the last page returned rows; returning false tells the layout that
     * nothing is loading.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (adapter.isLoadEnable) {
            loadData();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Every reply first closes the progress dialog and both refresh indicators, then branches on
     * the request code.
     */
    @Override
    public void responseSuccess(int code, ResponseEntity response) {
        hideProgress();
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();

        if (code == 10) {
            // resultCode holds the payload, a ListContentEntity for code 10. An empty page sets
            // isLoadEnable false, which stops load-more until the next refresh; tvEmpty shows only
            // when the list is still empty after adding.
            List<OrderEntity> datas = ((ListContentEntity) response.resultCode).orderList;
            adapter.isLoadEnable = datas.size() > 0;
            adapter.addAll(datas);
            tvEmpty.setVisibility(adapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);
        }
        if (code == 20) {
            // Code 20 fills five badges; setCount hides any badge whose count is 0 or less.
            OrderCountEntity count = (OrderCountEntity) response.resultCode;
            setCount(tvPendingCount, count.weifukuan);
            setCount(tvGroupCount, count.daichengtuan);
            setCount(tvPostingCount, count.yifukuan);
            setCount(tvShippingCount, count.daishouhuo);
            setCount(tvCommentCount, count.daipingjia);
        }
        // Code 30 (cancel or delete) and code 40 both reload counts and the current section, which
        // also raises orderChanged.
        if (code == 30) { //DELETE ACTION
            loadOrderCount();
            resetSection();
        }
        if (code == 40) { //UPDATE ACTION 用作收货
            loadOrderCount();
            resetSection();

            // The "评价晒单" choice sits on the negative button and opens OrderPreCommitActivity
            // without extras.
            CustomAlertDialog dlg = new CustomAlertDialog(this);
            dlg
                    .setMessage("收货成功，评价晒单可赚取银豆，是否前去评价？")
                    .setPositiveButton("稍后再说", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setNegativeButton("评价晒单", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent it = new Intent(MyOrderActivity.this, OrderPreCommitActivity.class);
                            startActivity(it);
                        }
                    }).show();

        }
        if (code == 50) { //支付后处理
            // Code 50: an order with status 2 opens OrderPayedActivity with the whole entity under
            // "payedOrder"; any other status opens OrderDetailActivity by order id.
            OrderPayedEntity data = (OrderPayedEntity) response.resultCode;
            if (data.order.status == 2) {
                Intent it = new Intent(this, OrderPayedActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("payedOrder", data);
                it.putExtras(bundle);
                this.startActivity(it);
            } else {
                Intent it = new Intent(this, OrderDetailActivity.class);
                it.putExtra("OrderId", data.order.orderId);
                this.startActivity(it);
            }
        }
        if(code == 60){//buy again
            Intent it = new Intent(this, ShopCartActivity.class);
            startActivity(it);
        }
    }

    /**
     * Writes the number and shows the badge only for a positive count, e.g. 3 shows "3" and 0
     * hides it.
     */
    private void setCount(TextView tvCount, int count) {
        tvCount.setText(String.valueOf(count));
        tvCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A failure only stops the indicators; the list, badges and isLoadEnable stay as they were, so
     * the next pull or scroll tries again.
     */
    @Override
    public void responseFail(int code, String codeStr, String details) {
        hideProgress();
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    public void btnClicked(View v) {
        // only the section buttons switch the list
        switch (v.getId()) {
            case R.id.btn_all:
            case R.id.btn_order_comment:
            case R.id.btn_order_finished:
            case R.id.btn_order_group:
            case R.id.btn_order_pending:
            case R.id.btn_order_posting:
            case R.id.btn_order_shipping:
                break;
            default:
                return;
        }
        // The section index is parsed from the tapped view's tag, which must be a number in the
        // same 0..6 order that loadData and resetSection use; a missing or non-numeric tag throws
        // here.
        int index = Integer.parseInt(v.getTag().toString());
        currentIndex = index;

        resetSection();
        // The button sits inside its section RelativeLayout; the rectangle spans one section width
        // past each side so the neighbours scroll into view too, e.g. left 300 and width 100 ask
        // for 200..500.
        RelativeLayout l = (RelativeLayout) v.getParent();
        Log.d("tag", "left:" + l.getLeft() + "/right:" + l.getRight());
        scroller.requestChildRectangleOnScreen(llSections, new Rect(l.getLeft() - l.getWidth(), 0, l.getRight() + l.getWidth(), 20), false);

    }

    /**
     * RESULT_OK is set only when orderChanged has passed 1, that is after at least one reload
     * beyond the first one in bindView.
     */
    @Override
    public void finish() {
        if (orderChanged > 1) setResult(RESULT_OK);
        super.finish();
    }
}
