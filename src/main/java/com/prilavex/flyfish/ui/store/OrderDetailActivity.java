/*
 * Shows one order's details and turns its status codes into visible sections, action buttons and
 * live countdowns, sending the user's choices to the order presenter. bindView reads the order id
 * from the intent and requests the detail with request code 10. responseSuccess stores the result
 * in orderDetail and calls loadData, which rebuilds the product and summary lists, picks button
 * labels and the status tip, then starts the group, payment and support countdowns. Button clicks
 * become numeric action codes for btnAction, whose presenter calls come back through
 * responseSuccess keyed by request code. An EventBus OrderEvent of type 100 triggers a reload, and
 * a Handler ticks the countdowns once a second only while the activity is resumed.
 */
package com.prilavex.flyfish.ui.store;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.OrderDetailEntity;
import com.prilavex.flyfish.mvp.model.OrderEntity;
import com.prilavex.flyfish.mvp.model.OrderEvent;
import com.prilavex.flyfish.mvp.model.OrderPayedEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.model.UnreadMsgEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.OrderPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.ui.adapter.PositionChangedListener;
import com.prilavex.flyfish.ui.base.CustomAlertDialog;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.ui.home.IntroductionActivity;
import com.prilavex.flyfish.ui.home.WebPageActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.ConstantValue;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.ToastUtil;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.BindView;
import butterknife.OnClick;
import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IBaseView so presenter results arrive in responseSuccess and responseFail. Request
 * codes tie each answer to its call: 10 is the detail, 30 is cancel or delete, 40 is confirm
 * receipt, 60 is the paid check, 70 is buy again and 80 is add to cart.
 */
public class OrderDetailActivity extends NaviActivity implements IBaseView {
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_receiver_mobile)
    TextView tvReceiverMobile;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.iv_red_packet)
    ImageView ivRedPacket;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.ll_products)
    LinearLayout llProducts;
    @BindView(R.id.ll_results)
    LinearLayout llResults;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_total_cost)
    TextView tvTotalCost;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_users)
    LinearLayout llUsers;
    @BindView(R.id.btn_del)
    TextView btnDel;
    /**
     * btn0, btn1 and btn2 are reused for every status. loadData sets their labels and visibility,
     * and btnClicked turns them into action codes derived from the order status.
     */
    @BindView(R.id.btn0)
    TextView btn0;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_pay_left)
    TextView tvPayLeft;
    @BindView(R.id.ll_support)
    LinearLayout llSupport;
    @BindView(R.id.tv_support_status)
    TextView tvSupportStatus;
    @BindView(R.id.ll_support_time)
    LinearLayout llSupportTime;
    @BindView(R.id.tv_support_value)
    TextView tvSupportValue;
    @BindView(R.id.btn_support_detail)
    TextView btnSupportDetail;
    @BindView(R.id.tv_left_time_hour)
    TextView tvLeftTimeHour;
    @BindView(R.id.tv_left_time_minute)
    TextView tvLeftTimeMinute;
    @BindView(R.id.tv_left_time_second)
    TextView tvLeftTimeSecond;
    @BindView(R.id.ll_sections)
    LinearLayout llSections;
    @BindView(R.id.ll_order_success)
    LinearLayout llOrderSuccess;
    @BindView(R.id.tv_beans_return)
    TextView tvBeansReturn;
    @BindView(R.id.ll_beans_return)
    LinearLayout llBeansReturn;
    @BindView(R.id.tv_cash_return)
    TextView tvCashReturn;
    @BindView(R.id.ll_cash_return)
    LinearLayout llCashReturn;
    @BindView(R.id.ll_order_fail)
    LinearLayout llOrderFail;
    @BindView(R.id.tv_fail_amount)
    TextView tvFailAmount;
    @BindView(R.id.tv_fail_reason)
    TextView tvFailReason;
    @BindView(R.id.ll_returns)
    LinearLayout llReturns;
    @BindView(R.id.tv_returns)
    TextView tvReturns;



    /**
     * Id read from the OrderId intent extra. It is used for detail reloads, the paid check and the
     * red packet page.
     */
    private String orderId;
    /**
     * Null until the first code 10 response. loadData, btnAction and btnClicked dereference it,
     * while the three countdown methods check for null first.
     */
    private OrderDetailEntity orderDetail;
    /**
     * Set when the pay dialog is opened through action 9 and cleared by the next type 100 event.
     * Only a payment started from this screen leads to the invite page or the paid check.
     */
    private boolean payed = false;
    /**
     * Group id copied from the order when payment starts. A positive value sends the next type 100
     * event to the invite page, and a type 101 event clears it.
     */
    private int group_id;
    /**
     * Intent flag that loadData consults. The share dialog shows at most once, for an order whose
     * status is not 1, and the flag is then cleared so later reloads do not repeat it.
     */
    private boolean shareOrder = false;

    @Override
    public BasePresenter getPresenter() {
        return new OrderPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("订单详情");
        // The detail request uses code 10; its answer in responseSuccess fills orderDetail and
        // draws the screen.
        orderId = getIntent().getStringExtra("OrderId");
        ((OrderPresenter) mPresenter).getOrderDetail(orderId, 10);
        // Paired with unregister in onDestroy. Until then onEvent receives every OrderEvent,
        // including the ones this activity posts itself after cancel, delete or receipt.
        EventBus.getDefault().register(this);
        shareOrder = getIntent().getBooleanExtra("ShareOrder", false);

    }

    /**
     * Shows the order share dialog; picking any option there opens the general share dialog with
     * type 0, whose selection callback does nothing here.
     */
    private void shareOrder() {
        LayoutUtil.shareOrderDialog(this, new PositionChangedListener() {
            @Override
            public void changeTo(int position) {
                LayoutUtil.shareDailog(0, OrderDetailActivity.this, new PositionChangedListener() {
                    @Override
                    public void changeTo(int position) {

                    }
                }).show();
            }
        }).show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Every type 100 event refetches the detail with code 10. When payed is set, a group order
     * (group_id > 0) opens the invite page and clears group_id, and any other order asks for the
     * paid state through orderPayed. Type 101 only clears group_id, so a later type 100 takes the
     * paid-check path instead of the invite page.
     */
    public void onEvent(OrderEvent orderEvent) {
        if (orderEvent.type == 100) {
            if (payed) {
                if (group_id > 0) {
                    Intent intent = new Intent(this, ProductGroupInvitActivity.class);
                    intent.putExtra("group_id", group_id);
                    startActivity(intent);
                    group_id = 0;
                } else {
                    orderPayed();
                }
                // Cleared so a later type 100 event, such as the one posted after confirming
                // receipt, does not repeat this step.
                payed = false;
            }
            ((OrderPresenter) mPresenter).getOrderDetail(orderId, 10);
        }
        if (orderEvent.type == 101) {
            group_id = 0;
        }
    }

    /**
     * Uses request code 60; responseSuccess opens the paid page only if the returned order status
     * is 2.
     */
    private void orderPayed() {
        Map<String, String> orderParams = new HashMap<String, String>();
        orderParams.put("token", UserSp.sharedInstance().token);
        orderParams.put("orderId", orderId);
        ((OrderPresenter) mPresenter).orderPayed(orderParams, 60);
    }


    @Override
    public void onBackPressed() {
        // Back goes through the same exit check as the title bar's left button.
        onLeftClicked();
    }

    @Override
    public void onLeftClicked() {
        // Only an undeleted unpaid order (del 0, status 1) prompts before leaving. confirmExit
        // stays false while the dialog is open, so any finish() call in that time does nothing.
        // Both buttons set it back to true, and only the leave button then finishes.
        if (orderDetail != null && orderDetail.order.del == 0 && orderDetail.order.status == 1) {
            confirmExit = false;
            new CustomAlertDialog(this).setTitle("确定要离开?")
                    .setMessage("您的订单在" + UserSp.sharedInstance().pay_expire_time + "分钟内未支付将会被取消,请尽快完成支付。")
                    .setNegativeButton("确定离开", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            confirmExit = true;
                            finish();
                        }
                    }).setPositiveButton("继续支付", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    confirmExit = true;
                    dialog.dismiss();
                }
            }).show();
        } else {
            finish();
        }
    }

    /**
     * Gate read by finish(). It starts true so that exits outside the unpaid-order prompt go
     * through.
     */
    private boolean confirmExit = true;

    @Override
    public void finish() {
        // Every finish() call in this activity passes through here, including those after a
        // cancel, delete or paid response.
        if (confirmExit) {
            super.finish();
        }

    }

    /**
     * Redraws the whole screen from orderDetail. It runs after every code 10 response, so
     * containers are cleared and buttons reset before they are filled again.
     */
    private void loadData() {
        tvOrderId.setText("订单号：" + orderDetail.order.orderId);
        tvCreateTime.setText("下单时间：" + orderDetail.order.add_time);

        tvReceiverName.setText(orderDetail.order.address_name);
        tvReceiverMobile.setText(orderDetail.order.buyer_mobile);
        tvReceiverAddress.setText(orderDetail.order.address);

        // When is_redpack is positive, the red packet image replaces the status text; tapping the
        // image opens the red packet page.
        ivRedPacket.setVisibility(orderDetail.order.is_redpack > 0 ? View.VISIBLE : View.GONE);
        tvOrderStatus.setVisibility(orderDetail.order.is_redpack > 0 ? View.GONE : View.VISIBLE);

        // Cleared first because reloads call loadData again, which would otherwise append
        // duplicate rows.
        llProducts.removeAllViews();
        int count = 0;
        // Each product row opens the product page marked as coming from an order, and its cart
        // button adds one unit of the same attribute class with code 80. count sums the
        // quantities: rows with quantities 2 and 3 give 5 items.
        for (final OrderEntity.OrderProduct product : orderDetail.plist) {
            View item = View.inflate(OrderDetailActivity.this, R.layout.public_order_product_item, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // A 2-pixel top margin leaves a thin gap between rows.
            lp.setMargins(0, 2, 0, 0);
            SimpleDraweeView ivIcon = (SimpleDraweeView) item.findViewById(R.id.iv_icon);
            ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderDetailActivity.this, ProductDetailActivity.class);
                    intent.putExtra( "pid", product.product_id);
                    intent.putExtra("my_type", ProductDetailActivity.FROM_ORDER);
                    startActivity(intent);
                }
            });
            FrescoUtil.loadUrl(product.getPic(), ivIcon);
            item.findViewById(R.id.btn_add_shop_cart).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> params = new HashMap<>();
                    params.put("token", UserSp.sharedInstance().token);
                    params.put("product_id", "" + product.product_id);
                    params.put("p_count", "1");
                    params.put("attributeclass_id", "" + product.attributeclass_id);
                    ((OrderPresenter) mPresenter).addShopCart(params, 80);

                }
            });
            TextView tvTitle = (TextView) item.findViewById(R.id.tv_title);
            tvTitle.setText(product.title);
            TextView tvTag= (TextView) item.findViewById(R.id.tv_a_title);
            tvTag.setText(product.a_title);
            TextView tvPrice = (TextView) item.findViewById(R.id.tv_disc_price);
            tvPrice.setText(StringUtil.getPriceString(product.discountprice));
            TextView tvQuantity = (TextView) item.findViewById(R.id.tv_quantity);
            tvQuantity.setText("数量:" + product.quantity);
            count += product.quantity;
            llProducts.addView(item, lp);
        }
        tvNote.setText(orderDetail.order.note);
        llResults.removeAllViews();
        // Summary lines come straight from json_list: each has a title, content, and a color key
        // that CommonUtil.getPriceColor turns into the text color.
        for (int i = 0; i < orderDetail.json_list.size(); i++) {
            View itemView = LayoutUtil.inflate(this, R.layout.public_pre_order_result_item);
            TextView titleView = (TextView) itemView.findViewById(R.id.title);
            TextView bodyView = (TextView) itemView.findViewById(R.id.content);
            titleView.setText(orderDetail.json_list.get(i).title);
            bodyView.setText(orderDetail.json_list.get(i).content);
            bodyView.setTextColor(CommonUtil.getPriceColor(orderDetail.json_list.get(i).color));
            llResults.addView(itemView);
        }
        tvTotalNum.setText("共" + count + "件商品");
        // The total shown is cash_payed, not a sum of the product prices.
        tvTotalAmount.setText("合计：" + StringUtil.getPriceString(orderDetail.order.cash_payed));



        // tip collects the status text. It stays empty for deleted orders and for statuses outside
        // 1 to 4.
        String tip = "";

        //订单动作按钮
        btnDel.setVisibility(View.GONE);
        // All three action buttons start visible, and the status branches below hide the ones that
        // do not apply.
        btn0.setVisibility(View.VISIBLE);
        btn1.setVisibility(View.VISIBLE);
        btn2.setVisibility(View.VISIBLE);
        //订单退换信息
        llReturns.setVisibility(View.GONE);
        //订单成功
        llOrderSuccess.setVisibility(View.GONE);
        //订单关闭退款信息
        llOrderFail.setVisibility(View.GONE);


        // Refund info takes precedence over return info, and either one skips the success and
        // returns sections. Both show cash_payed as the amount and closemsg as the reason.
        if (orderDetail.order.tuikuan_status > 0) {
            llOrderFail.setVisibility(View.VISIBLE);
            tvFailReason.setText("退款原因："+orderDetail.order.closemsg);
            tvFailAmount.setText("退款金额："+StringUtil.getPriceString(orderDetail.order.cash_payed));
        } else if (orderDetail.order.tuihuo_status > 0) {
            llOrderFail.setVisibility(View.VISIBLE);
            tvFailReason.setText("退货原因："+orderDetail.order.closemsg);
            tvFailAmount.setText("退款金额："+StringUtil.getPriceString(orderDetail.order.cash_payed));
        } else {
            // Status 4 shows the success block, with a fishball_return row (cast to int) and a
            // cash_return row, each only when positive.
            if (orderDetail.order.status == 4) {
                llOrderSuccess.setVisibility(View.VISIBLE);
                if (orderDetail.order.fishball_return > 0) {
                    llBeansReturn.setVisibility(View.VISIBLE);
                    tvBeansReturn.setText("+" + (int) orderDetail.order.fishball_return + "个");
                }
                if (orderDetail.order.cash_return > 0) {
                    llCashReturn.setVisibility(View.VISIBLE);
                    tvCashReturn.setText("+" + StringUtil.getPriceString(orderDetail.order.cash_return) + "元");
                }
            }
            // For statuses 2 and 3, the pending cash_return and fishball_return are joined into
            // one space-separated line. The row stays hidden when both are zero or less, because
            // the string is then empty.
            if (orderDetail.order.status == 2 || orderDetail.order.status == 3) {
                String returns = "";
                if (orderDetail.order.cash_return > 0) {
                    returns += "金豆" + orderDetail.order.cash_return + "元 ";
                }
                if (orderDetail.order.fishball_return > 0) {
                    returns += "银豆" + orderDetail.order.fishball_return + "个 ";
                }
                tvReturns.setText(returns);
                if (!StringUtil.isNullOrEmpty(returns)) {
                    llReturns.setVisibility(View.VISIBLE);
                }
            }
        }

        // Group members show once the order is past unpaid. There is one slot per required member
        // (num), with avatars for as many slots as userList fills and a mark on the first slot.
        // For example, num 3 with two users leaves the third slot without an image.
        if (orderDetail.order.group_id > 0 && orderDetail.order.status > 1) {
            llGroup.setVisibility(View.VISIBLE);
            llUsers.removeAllViews();
            for (int i = 0; i < orderDetail.order.num; i++) {
                View view = LayoutUtil.inflate(this, R.layout.public_group_user_item);
                SimpleDraweeView ivIcon = (SimpleDraweeView) view.findViewById(R.id.iv_icon);
                if (i < orderDetail.userList.size()) {
                    FrescoUtil.loadUrl(orderDetail.userList.get(i).getPic(), ivIcon);
                }
                if (i == 0) {
                    view.findViewById(R.id.iv_mark).setVisibility(View.VISIBLE);
                }
                llUsers.addView(view);
            }
        } else {
            llGroup.setVisibility(View.GONE);
        }

        // btnClicked maps btn0 to the status, btn1 to status + 4 and btn2 to status + 8. Status 1
        // offers cancel (5) and pay (9), and status 2 only btn2 (10). Status 3 offers return (3),
        // logistics (7) and confirm receipt (11). Status 4 offers buy again (4), logistics (8) and
        // review (12).
        if (orderDetail.order.del == 0) {
            if (orderDetail.order.status == 1) {

                btn0.setVisibility(View.GONE);
                btn1.setText("取消订单");
                btn2.setText("立即支付");
                tip = "待付款";
            } else if (orderDetail.order.status == 2) {

                btn2.setText("申请退款");
                // tuikuan_status values 1, 2 and 3 give the refund pending, failed and succeeded
                // texts, and 0 gives the awaiting-shipment text. Any refund state hides btn2 and
                // the sections block.
                tip = orderDetail.order.tuikuan_status == 1 ? "申请退款中" : orderDetail.order.tuikuan_status == 2 ? "申请退款失败" : orderDetail.order.tuikuan_status == 3 ? "申请退款成功" : "待发货";
                if (orderDetail.order.tuikuan_status > 0) {
                    btn2.setVisibility(View.GONE);
                    llSections.setVisibility(View.GONE);
                }
                // For group orders btn2 becomes the invite button while the group is still forming
                // (group_status 1), and action 10 then shares instead of refunding. Otherwise btn2
                // is hidden.
                if (orderDetail.order.group_id > 0) {

                    if (orderDetail.order.group_status == 1) {
                        btn2.setText("邀请拼单");
                        tip = "待成团";
                    } else {
                        btn2.setVisibility(View.GONE);
                    }

                }
                btn0.setVisibility(View.GONE);
                btn1.setVisibility(View.GONE);
            } else if (orderDetail.order.status == 3) {

                // When the return was approved (tuihuo_status 3), btn0 gets the send-goods-back
                // label. Action 3 then opens the product return page instead of a new return
                // request.
                btn0.setText(orderDetail.order.tuihuo_status == 3 ? "退回商品" : "申请退货");
                btn1.setText("查看物流");
                btn2.setText("确认收货");
                tip = "待收货";
                // Each return state hides the buttons that no longer fit. For example, states 1, 4
                // and 5 leave only logistics visible.
                if (orderDetail.order.tuihuo_status == 1) {
                    btn0.setVisibility(View.GONE);
                    btn2.setVisibility(View.GONE);
                    tip = "申请退货中";
                } else if (orderDetail.order.tuihuo_status == 2) {
                    btn0.setVisibility(View.GONE);
                    tip = "申请退货失败";
                } else if (orderDetail.order.tuihuo_status == 3) {
                    btn2.setVisibility(View.GONE);
                    tip = "申请退货成功";
                } else if (orderDetail.order.tuihuo_status == 4) {
                    btn0.setVisibility(View.GONE);
                    btn2.setVisibility(View.GONE);
                    tip = "退货中";
                } else if (orderDetail.order.tuihuo_status == 5) {
                    btn0.setVisibility(View.GONE);
                    btn2.setVisibility(View.GONE);
                    tip = "已退货";
                }
                // Group orders cannot start a return from this screen.
                if (orderDetail.order.group_id > 0) {
                    btn0.setVisibility(View.GONE);
                }
            } else if (orderDetail.order.status == 4) {
                btnDel.setVisibility(View.VISIBLE);
                btn0.setText("再次购买");
                btn1.setText("查看物流");
                btn2.setText("我要评论");
                tip = "待评论";
                // Refund state 4 or return state 6 leave only buy again and delete. A written
                // review (is_comment > 0) hides only the review button, and because it is checked
                // last, its finished tip wins.
                if (orderDetail.order.tuikuan_status == 4) {
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.GONE);
                    tip = "退款成功";
                }
                if (orderDetail.order.tuihuo_status == 6) {
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.GONE);
                    tip = "退货成功";
                }
                if (orderDetail.order.is_comment > 0) {
                    btn2.setVisibility(View.GONE);
                    tip = "已完成";
                }
            }
        } else {
            // A deleted order shows only the delete button and no status text.
            btn0.setVisibility(View.GONE);
            btn1.setVisibility(View.GONE);
            btn2.setVisibility(View.GONE);
            btnDel.setVisibility(View.VISIBLE);
        }
        // The share dialog is skipped for unpaid orders, and the flag is cleared either way.
        if (orderDetail.order.status != 1 && shareOrder) {
            shareOrder();
        }
        shareOrder = false;
        tvOrderStatus.setText(tip);

        // Each call posts its own one-second tick when its countdown applies.
        updateGroupLeftTime();
        updatePayLeftTime();
        updateSupportTime();
    }



    /**
     * Runs the order action for a code built in btnClicked. The checks are separate ifs with
     * distinct codes, so at most one block runs. Cancel (5) and delete (40) both send the del
     * action with code 30.
     */
    private void btnAction(int action) {

        if (action == 5) { //取消订单
            new CustomAlertDialog(OrderDetailActivity.this).setMessage("确定要取消订单？").setNegativeButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Map<String, String> orderParams = new HashMap<String, String>();
                    orderParams.put("token", UserSp.sharedInstance().token);
                    orderParams.put("orderId", orderDetail.order.orderId);
                    ((OrderPresenter) mPresenter).orderAction("del", orderParams, 30);
                }
            }).setPositiveButton("取消", null).show();

        }


        if (action == 9) {//立即支付
            // Remembered for onEvent, which acts on both values at the next type 100 event.
            group_id = orderDetail.order.group_id;
            payed = true;
            LayoutUtil.selectPaymentDailog(this, orderDetail.order.orderId, 2).show();

        }

        if (action == 10) { //邀请拼单或申请退款
            // A group order shares instead of refunding. Other orders confirm first, then open the
            // return page with type 0 and the order as a serializable extra.
            if (orderDetail.order.group_id > 0) {
                LayoutUtil.shareDailog(0, OrderDetailActivity.this, new PositionChangedListener() {
                    @Override
                    public void changeTo(int position) {

                    }
                }).show();
            } else {
                new CustomAlertDialog(OrderDetailActivity.this).setMessage("确定要申请退款？").setNegativeButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(OrderDetailActivity.this, OrderReturnActivity.class);
                        intent.putExtra("type", 0);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("Order", orderDetail.order);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }).setPositiveButton("取消", null).setProducts(orderDetail.order.combinedList).show();

            }
        }

        // tuihuo_status 3 opens the product return page directly. Other states confirm first, then
        // open the return page with type 1.
        if (action == 3) {//申请退货或退回商品
            if (orderDetail.order.tuihuo_status == 3) {
                Intent intent = new Intent(OrderDetailActivity.this, ProductReturnActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Order", orderDetail.order);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                new CustomAlertDialog(OrderDetailActivity.this).setMessage("确定要申请退货？").setNegativeButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(OrderDetailActivity.this, OrderReturnActivity.class);
                        intent.putExtra("type", 1);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("Order", orderDetail.order);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }).setPositiveButton("取消", null).setProducts(orderDetail.order.combinedList).show();
            }

        }

        // Codes 7 and 8 are btn1 for statuses 3 and 4; both pass the courier company and tracking
        // code.
        if (action == 7 || action == 8) {//查看物流
            Intent intent = new Intent(this, OrderExpressActivity.class);
            intent.putExtra("express_company", orderDetail.order.express_company);
            intent.putExtra("freecode", orderDetail.order.freecode);
            startActivity(intent);
        }

        // Confirming sends the update action with code 40; the progress shown here is hidden in
        // responseSuccess or responseFail.
        if (action == 11) {//确认收货
            new CustomAlertDialog(OrderDetailActivity.this)
                    .setMessage("是否确认收货？确认收货后不支持退货哦~")
                    .setNegativeButton("确认不退货", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Map<String, String> orderParams = new HashMap<String, String>();
                            orderParams.put("token", UserSp.sharedInstance().token);
                            orderParams.put("orderId", orderDetail.order.orderId);
                            showProgress("请稍后");
                            ((OrderPresenter) mPresenter).orderAction("update", orderParams, 40);
                        }
                    }).setPositiveButton("再考虑一下", null).show();
        }

        // Uses code 70; success opens the cart.
        if (action == 4) {//再次购买
            ((OrderPresenter) mPresenter).buyAgain(orderDetail.order.orderId, 70);
        }

        if (action == 40) {//删除订单
            new CustomAlertDialog(this).setMessage("确定要删除订单？").setNegativeButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Map<String, String> orderParams = new HashMap<String, String>();
                    orderParams.put("token", UserSp.sharedInstance().token);
                    orderParams.put("orderId", orderDetail.order.orderId);
                    showProgress("请稍后");
                    ((OrderPresenter) mPresenter).orderAction("del", orderParams, 30);
                }
            }).setPositiveButton("取消", null).show();
        }
        // The product list is handed over through the UserSp singleton rather than the intent.
        if (action == 12) {//立即评论
            Intent intent = new Intent(OrderDetailActivity.this, OrderPreCommitActivity.class);
            UserSp.sharedInstance().selOrderProducts = orderDetail.plist;
            startActivity(intent);
        }
    }

    /**
     * Shows the support section while isSupportable holds. With time left it shows the clock and
     * posts tick 40. At zero or below it hides the clock and posts nothing, which ends the tick
     * loop.
     */
    private void updateSupportTime() {
        if (orderDetail != null && orderDetail.order.isSupportable()) {
            llSupport.setVisibility(View.VISIBLE);
            int seconds = orderDetail.order.getSupportTime();
            String value = StringUtil.getFormattedDouble(orderDetail.order.recovery_current, 2) + "元";
            SpannableString spannableString;
            if (seconds <= 0) {
                llSupportTime.setVisibility(View.INVISIBLE);
                tvSupportStatus.setText("回血已结束");
                String desc = "本订单完成回血" + value;
                spannableString = new SpannableString(desc);
                // The prefix is 7 characters and the unit suffix is one, so the span colors just
                // the amount. For example, the value 12.50元 makes a 13-character text colored from
                // 7 to 12.
                spannableString.setSpan(new ForegroundColorSpan(CommonUtil.getColor(R.color.colorTextRed)), 7, desc.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            } else {
                llSupportTime.setVisibility(View.VISIBLE);
                tvSupportStatus.setText("回血倒计时");
                String desc = "已回血" + value + ",还可回血" + StringUtil.getFormattedDouble(orderDetail.order.recovery_total - orderDetail.order.recovery_current, 2) + "元";
                spannableString = new SpannableString(desc);
                // The first span starts after the 3-character prefix and stops before the unit.
                // The second skips that unit plus the 5-character phrase after it and again stops
                // before the final unit. With amounts 1.00 and 2.00, the text has 18 characters
                // and the spans cover 3 to 7 and 13 to 17.
                spannableString.setSpan(new ForegroundColorSpan(CommonUtil.getColor(R.color.colorTextRed)), 3, value.length() + 3 - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(CommonUtil.getColor(R.color.colorTextRed)), value.length() + 3 + 5, desc.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Splits the remaining seconds into hours, minutes and seconds: 3725 seconds gives
                // 1, 2 and 5.
                tvLeftTimeHour.setText(StringUtil.getOrderCountStr(seconds / 3600));
                tvLeftTimeMinute.setText(StringUtil.getOrderCountStr(seconds % 3600 / 60));
                tvLeftTimeSecond.setText(StringUtil.getOrderCountStr(seconds % 60));
                // handleMessage drops this tick if the activity has paused.
                handler.sendEmptyMessageDelayed(40, 1000);
            }
            this.tvSupportValue.setText(spannableString);
        } else {
            llSupport.setVisibility(View.GONE);
        }
    }

    /**
     * Shown only for unpaid orders whose getPayLeftTime is not empty. Each tick rebuilds the text
     * and posts tick 30, and an empty time hides the line and ends the loop.
     */
    private void updatePayLeftTime() {
        if (orderDetail != null && orderDetail.order.status == 1) {
            if (StringUtil.isNullOrEmpty(orderDetail.order.getPayLeftTime())) {
                tvPayLeft.setVisibility(View.GONE);
            } else {
                tvPayLeft.setVisibility(View.VISIBLE);
                String desc = String.format("请在%s内完成支付", orderDetail.order.getPayLeftTime());
                SpannableString spannableString = new SpannableString(desc);
                // The 2-character prefix and the 5-character suffix leave the span on exactly the
                // inserted time.
                spannableString.setSpan(new ForegroundColorSpan(CommonUtil.getColor(R.color.colorTextRed)), 2, desc.length() - 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPayLeft.setText(spannableString);
                handler.sendEmptyMessageDelayed(30, 1000);
            }
        } else {
            tvPayLeft.setVisibility(View.GONE);
        }
    }


    /**
     * Runs only for group orders. While the group is forming, it shows the free places and time
     * left, or sets group_status to 3 once getLeftTime is empty. Either way it posts tick 20, and
     * the next tick then shows GroupStatus[3] and posts nothing more. Other statuses show their
     * label from ConstantValue.GroupStatus by index.
     */
    private void updateGroupLeftTime() {
        if (orderDetail != null && orderDetail.order.group_id > 0) {

            //倒计时
            if (orderDetail.order.group_status == 1) {
                if (StringUtil.isNullOrEmpty(orderDetail.order.getLeftTime())) { //过期
                    orderDetail.order.group_status = 3;
                } else {
                    // Free places are num minus current_num: 5 and 3 give 2.
                    String lefttime = String.format("仅剩%d个名额，%s结束", orderDetail.order.num - orderDetail.order.current_num, orderDetail.order.getLeftTime());
                    SpannableString spannableString = new SpannableString(lefttime);
                    // The count ends three characters before the comma. With 2 places the comma is
                    // at index 6, so the red span covers index 2 to 3. The black span runs from
                    // the comma to just before the two-character ending.
                    spannableString.setSpan(new ForegroundColorSpan(CommonUtil.getColor(R.color.colorTextRed)), 2, lefttime.indexOf("，") - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(CommonUtil.getColor(R.color.colorBlack)), lefttime.indexOf("，"), lefttime.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvLeft.setText(spannableString);
                }
                handler.sendEmptyMessageDelayed(20, 1000);
            } else {
                tvLeft.setText(ConstantValue.GroupStatus[orderDetail.order.group_status]);
            }
        }
    }

    /**
     * Each tick redraws one countdown, and that method posts the next tick itself. startCount
     * drops ticks while paused, which ends the loops, and onResume restarts them.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 拼团倒计时
            if (msg.what == 20) {
                if (startCount) {
                    updateGroupLeftTime();
                }
            }
            if (msg.what == 30) {
                if (startCount) {
                    updatePayLeftTime();
                }
            }
            if (msg.what == 40) {
                if (startCount) {
                    updateSupportTime();
                }
            }
        }
    };

    /**
     * True only between onResume and onPause.
     */
    private boolean startCount = false;

    @Override
    protected void onResume() {
        super.onResume();
        startCount = true;
        // Restarts all three countdowns, since ticks that arrived while paused were dropped. Each
        // method handles a null orderDetail, which is the state before the first detail arrives.
        updateGroupLeftTime();
        updatePayLeftTime();
        updateSupportTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        startCount = false;
    }

    /**
     * Help and info buttons open pages directly. The order buttons go through btnAction with codes
     * derived from the status, so they need orderDetail to be loaded.
     */
    @OnClick({R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn_del,R.id.btn_support_detail, R.id.iv_red_packet,R.id.btn_beans_help,R.id.btn_cash_help,R.id.ll_returns})
    public void btnClicked(View view) {
        // Stays null for the action buttons, which start their own activities or dialogs.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_cash_help:
                intent = new Intent(this, IntroductionActivity.class);
                intent.putExtra("type", 1);
                break;
            case R.id.btn_beans_help:
                intent = new Intent(this, IntroductionActivity.class);
                intent.putExtra("type", 2);
                break;
            case R.id.ll_returns:
                intent = new Intent(this, IntroductionActivity.class);
                intent.putExtra("type", 5);
                break;
            case R.id.btn0:
                btnAction(orderDetail.order.status);
                break;
            case R.id.btn1:
                btnAction(orderDetail.order.status + 4);
                break;
            case R.id.btn2:
                btnAction(orderDetail.order.status + 8);
                break;
            case R.id.btn_del:
                btnAction(40);
                break;
            case R.id.btn_support_detail:
                intent = new Intent(this, WebPageActivity.class);
                intent.putExtra("url_type", "order_recovery");
                intent.putExtra("target_id", orderDetail.order.orderId);
                break;
            case R.id.iv_red_packet:
                intent = new Intent(this, OrderRedPacketActivity.class);
                intent.putExtra("orderId", orderId);
                break;
        }
        if(intent!=null){
            startActivity(intent);
        }

    }

    /**
     * Hides the progress first, whatever the request code.
     */
    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseEntity) {
        hideProgress();
        if (requestCode == 10) {
            // The payload field is named resultCode; for code 10 it holds the order detail.
            orderDetail = (OrderDetailEntity) responseEntity.resultCode;
            loadData();
        }
        // After cancel or delete, the posted type 100 event also reaches this activity's own
        // onEvent, which requests a reload just before finish().
        if (requestCode == 30) {
            EventBus.getDefault().post(new OrderEvent(100, null));
            finish();
        }
        // After confirming receipt, the posted event makes onEvent reload the detail. The dialog
        // then offers to open the review page with the order's products.
        if(requestCode==40){
            EventBus.getDefault().post(new OrderEvent(100, null));
            new CustomAlertDialog(this).setMessage("收货成功，评价晒单可赚取银豆，是否前去评价？").setPositiveButton("稍后再说", new DialogInterface.OnClickListener() {


                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setNegativeButton("评价晒单", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(OrderDetailActivity.this, OrderPreCommitActivity.class);
                    UserSp.sharedInstance().selOrderProducts = orderDetail.plist;
                    startActivity(intent);
                }
            }).show();
        }

        // Code 50 opens the red packet page for this order.
        if (requestCode == 50) {

            Intent intent = new Intent(OrderDetailActivity.this, OrderRedPacketActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        }
        // Only a paid order (status 2) moves on to the paid page and closes this one; other
        // statuses leave the screen as it is.
        if (requestCode == 60) {
            OrderPayedEntity payedEntity = (OrderPayedEntity) responseEntity.resultCode;
            if (payedEntity.order.status == 2) {
                Intent order = new Intent(OrderDetailActivity.this, OrderPayedActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("payedOrder", payedEntity);
                order.putExtras(bundle);
                startActivity(order);
                OrderDetailActivity.this.finish();
            }

        }
        if (requestCode == 70) {

            Intent intent = new Intent(this, ShopCartActivity.class);
            startActivity(intent);
        }

        // After adding to the cart, the cart count is fetched and stored through saveShopCart; a
        // failed fetch is ignored.
        if (requestCode == 80) {
            ToastUtil.showToast("已加入购物车！");
            Map<String, String> params = new HashMap<>();
            params.put("token", UserSp.sharedInstance().token);
            CommonUtil.getService().getShopCartNum(params).enqueue(new MyCallback<UnreadMsgEntity>() {
                @Override
                public void onSuccess(ResponseEntity<UnreadMsgEntity> responseEntity) {
                    responseEntity.resultCode.saveShopCart();
                }

                @Override
                public void onFail(String code, String errorMsg) {

                }
            });

        }

    }

    /**
     * Only hides the progress; no message is shown for any failed request.
     */
    @Override
    public void responseFail(int requestCode, String code, String errorMsg) {
        hideProgress();

    }
}
