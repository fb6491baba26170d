/*
 * Fills the header of a paid-order screen. setData shows the cash paid and builds a rebate
 * sentence from the gold and silver amounts, with the numbers in red. btnClicked sends the detail
 * and red packet buttons to their screens with the order id. The view fields and click wiring come
 * from the ViewBinding, and btnClicked relies on mData from an earlier setData.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.OrderPayedEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.store.OrderDetailActivity;
import com.prilavex.flyfish.ui.store.OrderRedPacketActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.widget.ProportionLayout;

public class OrdrePayedHeader extends BaseHolder<OrderPayedEntity> {
    TextView tvAmount;
    TextView tvReturn;
    ProportionLayout btnRedPacket;

    public OrdrePayedHeader(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(OrderPayedEntity data) {
        super.setData(data);
        // The amount is shown with the ￥ sign prefixed to cash_payed.
        tvAmount.setText("￥" + data.order.cash_payed);
        String strReturn = "";
        // Chooses one of three sentences: gold and silver, gold only, or silver only. When neither
        // amount is positive the string stays empty and the view is hidden below.
        if (data.order.return_gold > 0 && data.order.return_silver > 0) {
            strReturn = "该笔订单确认收货后返金豆" + data.order.return_gold + "元，银豆" + data.order.return_silver + "枚";
        } else if (data.order.return_gold > 0) {
            strReturn = "该笔订单确认收货后返金豆" + data.order.return_gold + "元";
        } else if (data.order.return_silver > 0) {
            strReturn = "该笔订单确认收货后返银豆" + data.order.return_silver + "枚";
        }
        if (StringUtil.isNullOrEmpty(strReturn)) {
            tvReturn.setVisibility(View.GONE);
        } else {
            tvReturn.setVisibility(View.VISIBLE);

            SpannableString spannableString = new SpannableString(strReturn);
            if (strReturn.contains("金豆")) {
                // The +2 skips the two-character gold marker, and the span ends at the next 元. For
                // return_gold 5 only the 5 turns red.
                int startTempG = strReturn.indexOf("金豆") + 2;
                spannableString.setSpan(new ForegroundColorSpan(CommonUtil.getColor(R.color.colorTextRed)), startTempG, strReturn.indexOf("元", startTempG), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (strReturn.contains("银豆")) {
                // The silver span runs from just after its marker to the next 枚. Searching from
                // startTempG keeps it from matching an earlier unit character.
                int startTempG = strReturn.indexOf("银豆") + 2;
                spannableString.setSpan(new ForegroundColorSpan(CommonUtil.getColor(R.color.colorTextRed)), startTempG, strReturn.indexOf("枚", startTempG), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            tvReturn.setText(spannableString);
        }
    }

    /**
     * Both buttons open an activity carrying the order id. The detail screen receives it under the
     * key OrderId and the red packet screen under orderId.
     */
    public void btnClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_detail:
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("OrderId", mData.order.orderId);
                mContext.startActivity(intent);
                break;
            case R.id.btn_red_packet:
                Intent intentRed = new Intent(mContext, OrderRedPacketActivity.class);
                intentRed.putExtra("orderId", mData.order.orderId);
                mContext.startActivity(intentRed);
                break;
        }
    }
}
