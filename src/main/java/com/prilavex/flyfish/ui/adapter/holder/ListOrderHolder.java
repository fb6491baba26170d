/*
 * Renders one order in a list: order number, item count, amount paid, its products, a status line,
 * a delete button and three action buttons, a pay-deadline line and a countdown panel. setData
 * chooses the product layout and which buttons show from status, del, tuikuan_status,
 * tuihuo_status and the group fields. No button acts itself; each posts an OrderEvent with a
 * numeric code on the default EventBus for a receiver to handle. updateLeftTime reads the holder's
 * current mData, so it can be called again to refresh the timers without a full rebind.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.OrderEntity;
import com.prilavex.flyfish.mvp.model.OrderEvent;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.ui.store.OrderDetailActivity;
import com.prilavex.flyfish.ui.store.OrderRedPacketActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.StringUtil;

import de.greenrobot.event.EventBus;

public class ListOrderHolder extends BaseHolder<OrderEntity> {

    RecyclerView llProducts;
    TextView tvOrderNo;
    TextView tvStatus;
    TextView tvTotalNum;
    TextView tvTotalAmount;
    ImageView ivRedPacket;
    TextView btnDel;
    TextView btn0;
    TextView btn1;
    TextView btn2;
    TextView tvPayLeftTime;
    LinearLayout llSupport;
    TextView tvSupportStatus;
    LinearLayout llSupportTime;
    TextView tvSupportValue;
    TextView tvLeftTimeHour;
    TextView tvLeftTimeMinute;
    TextView tvLeftTimeSecond;
    TextView btnSupportDetail;

    /**
     * Field initialisers run after super(itemView) returns, so mContext must already be set by the
     * BaseHolder constructor when this manager is built.
     */
    private LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
    /**
     * Both adapters and the decoration are made once per holder and reused on every bind; adapter1
     * uses product layout 1 and adapter2 layout 2.
     */
    private BaseRecyclerAdapter adapter1;
    private BaseRecyclerAdapter adapter2;
    private OrderProductDecoration decoration;

    public ListOrderHolder(View itemView) {
        super(itemView);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The views must be bound by the time super returns, since llProducts is used here; the
        // one decoration is added only here, so rebinding switches its type but never stacks
        // decorations.
        llProducts.setLayoutManager(layoutManager);
        adapter1 = new BaseRecyclerAdapter<>(R.layout.public_order_product_item1, OrderProductHolder1.class);
        adapter2 = new BaseRecyclerAdapter<>(R.layout.public_order_product_item2, OrderProductHolder2.class);
        decoration = new OrderProductDecoration();
        llProducts.addItemDecoration(decoration);
    }

    @Override
    public void setData(final OrderEntity mData) {
        super.setData(mData);
        tvOrderNo.setText(mData.orderId);
        tvTotalNum.setText("共" + mData.getTotalNum() + "件商品");
        tvTotalAmount.setText("合计" + StringUtil.getPriceString(mData.cash_payed));

        // More than one product gives a horizontal strip with adapter2 and decoration type 1; zero
        // or one gives a vertical list with adapter1 and type 0. For example, 3 products go
        // horizontal and an empty list uses adapter1 with no rows.
        if (mData.order_detail.size() > 1) {
            decoration.setType(1);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            adapter2.setmDatas(mData.order_detail);
            llProducts.setAdapter(adapter2);
        } else {
            decoration.setType(0);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            adapter1.setmDatas(mData.order_detail);
            llProducts.setAdapter(adapter1);
        }

        // Visibility is reset first because holders are recycled and an earlier order may have
        // hidden buttons; the branches below only hide or relabel.
        btnDel.setVisibility(View.GONE);
        btn0.setVisibility(View.VISIBLE);
        btn1.setVisibility(View.VISIBLE);
        btn2.setVisibility(View.VISIBLE);
        ivRedPacket.setVisibility(mData.is_redpack > 0 ? View.VISIBLE : View.GONE);

        // Handles tvPayLeftTime and the countdown panel, which the status branches below never
        // touch.
        updateLeftTime();

        // Stays empty unless a branch sets it, so an unpaid status-1 order or a deleted order
        // shows no status text.
        String statusStr = "";
        if (mData.del == 0) {
            if (mData.status == 1) {
                btn0.setVisibility(View.GONE);
                btn1.setText("取消订单");
                btn2.setText("立即支付");
            } else if (mData.status == 2) {
                btn2.setText("申请退款");
                if (mData.tuikuan_status == 1) {
                    statusStr = "申请退款中";
                } else if (mData.tuikuan_status == 2) {
                    statusStr = "申请退款失败";
                } else if (mData.tuikuan_status == 3) {
                    statusStr = "申请退款成功";
                }
                if (mData.tuikuan_status > 0) {
                    btn2.setVisibility(View.GONE);
                }
                // For group orders the group text replaces any refund text: num 5 with current_num
                // 3 gives gap 2 and "还差2个名额", and a gap of 0 or less shows success. btn2 stays,
                // relabelled, only when group_status is 1.
                if (mData.group_id > 0) {
                    int gap = mData.num - mData.current_num;
                    if (gap > 0) {
                        statusStr = String.format("还差%d个名额", gap);
                    } else {
                        statusStr = "拼单成功";
                    }
                    if (mData.group_status == 1) {
                        btn2.setText("邀请拼单");
                    } else {
                        btn2.setVisibility(View.GONE);
                    }
                }
                btn0.setVisibility(View.GONE);
                btn1.setVisibility(View.GONE);
            } else if (mData.status == 3) {
                // The btn0 label depends only on whether tuihuo_status is 3; the branches that
                // follow hide buttons per return state, e.g. state 2 hides btn0 only, leaving
                // logistics and confirm.
                btn0.setText(mData.tuihuo_status == 3 ? "退回商品" : "申请退货");
                btn1.setText("查看物流");
                btn2.setText("确认收货");
                if (mData.tuihuo_status == 1) {
                    btn0.setVisibility(View.GONE);
                    btn2.setVisibility(View.GONE);
                    statusStr = "申请退货中";
                } else if (mData.tuihuo_status == 2) {
                    btn0.setVisibility(View.GONE);
                    statusStr = "申请退货失败";
                } else if (mData.tuihuo_status == 3) {
                    btn2.setVisibility(View.GONE);
                    statusStr = "申请退货成功";
                } else if (mData.tuihuo_status == 4) {
                    btn0.setVisibility(View.GONE);
                    btn2.setVisibility(View.GONE);
                    statusStr = "退货中";
                } else if (mData.tuihuo_status == 5) {
                    btn0.setVisibility(View.GONE);
                    btn2.setVisibility(View.GONE);
                    statusStr = "已退货";
                }
                // Group orders in this status never show btn0, whatever the return state.
                if (mData.group_id > 0) {
                    btn0.setVisibility(View.GONE);
                }
            } else if (mData.status == 4) {
                btnDel.setVisibility(View.VISIBLE);
                btn0.setText("再次购买");
                btn1.setText("查看物流");
                btn2.setText("我要评论");
                // A finished refund (4) or return (6) hides the review and logistics buttons; if
                // both apply, the return text wins because it is set last. is_comment > 0 hides
                // only the review button.
                if (mData.tuikuan_status == 4) {
                    btn2.setVisibility(View.GONE);
                    btn1.setVisibility(View.GONE);
                    statusStr = "退款成功";
                }
                if (mData.tuihuo_status == 6) {
                    btn2.setVisibility(View.GONE);
                    btn1.setVisibility(View.GONE);
                    statusStr = "退货成功";
                }
                if (mData.is_comment > 0) {
                    btn2.setVisibility(View.GONE);
                }
            }
        } else {
            // A deleted order (del not 0) shows only the delete button and leaves the status text
            // empty.
            btn0.setVisibility(View.GONE);
            btn1.setVisibility(View.GONE);
            btn2.setVisibility(View.GONE);
            btnDel.setVisibility(View.VISIBLE);
        }

        ivRedPacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderRedPacketActivity.class);
                intent.putExtra("orderId", mData.orderId);
                mContext.startActivity(intent);
            }
        });
        tvStatus.setText(statusStr);
        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 40 means delete, whatever the status.
                EventBus.getDefault().post(new OrderEvent(40, mData));
            }
        });
        btn0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes are status for btn0, status + 4 for btn1 and status + 8 for btn2, so for
                // statuses 1 to 4 they fall in 1–4, 5–8 and 9–12; confirm receipt on a status-3
                // order posts 11.
                EventBus.getDefault().post(new OrderEvent(mData.status, mData));
            }
        });
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new OrderEvent(mData.status + 4, mData));
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new OrderEvent(mData.status + 8, mData));
            }
        });
        btnSupportDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 30 marks the countdown detail button.
                EventBus.getDefault().post(new OrderEvent(30, mData));
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("OrderId", mData.orderId);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Reads the holder's mData, so setData must have run first; the texts it builds match only the
     * current values.
     */
    public void updateLeftTime() {
        if (mData.status == 1 && !StringUtil.isNullOrEmpty(mData.getPayLeftTime())) {
            String str = String.format("请在%s内完成支付", mData.getPayLeftTime());
            SpannableString ss = new SpannableString(str);
            // The prefix "请在" is 2 chars and the suffix "内完成支付" is 5, so the span colours just the
            // time: "10:00" gives a 12-char string and span 2 to 7.
            ss.setSpan(new ForegroundColorSpan(CommonUtil.getColor(R.color.colorTextRed)), 2, str.length() - 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPayLeftTime.setText(ss);
            tvPayLeftTime.setVisibility(View.VISIBLE);
        } else {
            tvPayLeftTime.setVisibility(View.GONE);
        }

        if (mData.isSupportable()) {
            llSupport.setVisibility(View.VISIBLE);
            // Taken as seconds: 3725 gives 1 hour, 2 minutes, 5 seconds via /3600, %3600/60 and
            // %60.
            int timeValue = mData.getSupportTime();

            String amount = StringUtil.getFormattedDouble(mData.recovery_current, 2) + "元";
            SpannableString ss;
            if (timeValue <= 0) {
                // At zero or below the time row becomes INVISIBLE rather than GONE, so it still
                // keeps its space in the layout.
                llSupportTime.setVisibility(View.INVISIBLE);
                tvSupportStatus.setText("回血已结束");
                String supportStr = "本订单完成回血" + amount;
                ss = new SpannableString(supportStr);
                // "本订单完成回血" is 7 chars, so the span covers the amount digits up to, but not
                // including, the final "元".
                ss.setSpan(new ForegroundColorSpan(CommonUtil.getColor(R.color.colorTextRed)), 7, supportStr.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                llSupportTime.setVisibility(View.VISIBLE);
                tvSupportStatus.setText("回血倒计时");
                tvLeftTimeHour.setText(StringUtil.getOrderCountStr(timeValue / 3600));
                tvLeftTimeMinute.setText(StringUtil.getOrderCountStr(timeValue % 3600 / 60));
                tvLeftTimeSecond.setText(StringUtil.getOrderCountStr(timeValue % 60));
                String left = StringUtil.getFormattedDouble(mData.recovery_total - mData.recovery_current, 2) + "元";
                String supportStr = "已回血" + amount + ",还可回血" + left;
                ss = new SpannableString(supportStr);
                // amount ends in "元". The first span starts after "已回血" (3 chars) and stops before
                // that "元"; the second starts after amount plus ",还可回血" (5 chars) and stops before
                // the last "元". With amount "1.50元" (5 chars) the spans are 3 to 7 and 13 to
                // length − 1.
                ss.setSpan(new ForegroundColorSpan(CommonUtil.getColor(R.color.colorTextRed)), 3, amount.length() + 3 - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(CommonUtil.getColor(R.color.colorTextRed)), amount.length() + 3 + 5, supportStr.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            tvSupportValue.setText(ss);
        } else {
            llSupport.setVisibility(View.GONE);
        }
    }
}
