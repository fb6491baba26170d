/*
 * Binds one coupon into a list row: the name, the amount with its number enlarged, the expiry date
 * and the description. It then styles the row as usable or greyed out. A usable coupon gets an
 * enabled button that opens HomeActivity with index 0. A used or expired coupon gets a disabled
 * button labelled by its status.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.CouponEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.home.HomeActivity;
import com.prilavex.flyfish.util.CommonUtil;

/**
 * 优惠券View
 */
public class ListCouponHolder extends BaseHolder<CouponEntity> {

    TextView tvValue;
    TextView tvName;
    TextView tvTime;
    TextView tvRemark;
    TextView btnAction;


    public ListCouponHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(CouponEntity mData) {
        super.setData(mData);

        tvName.setText(mData.name);

        // The cast drops any fractional part, so a value of 9.9 shows as 9元.
        String value = (int)mData.value+"元";
        SpannableString spannableString = new SpannableString(value);
        // Every character except the final unit character is drawn at three times normal size; for
        // "20元" the span runs from 0 up to 2, enlarging "20".
        spannableString.setSpan(new RelativeSizeSpan(3.0f), 0, value.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvValue.setText(spannableString);

        tvTime .setText(mData.overdue_dt+"到期");
        tvRemark.setText(mData.intro);

        // A disabled value of zero or less marks the coupon usable. Both branches set every color
        // and the button state, so a reused row does not keep the other style.
        if (mData.disabled <= 0) {
            tvName.setTextColor(CommonUtil.getColor(R.color.colorBlack));
            tvValue.setTextColor(CommonUtil.getColor(R.color.colorTextRed));
            tvRemark.setTextColor(CommonUtil.getColor(R.color.colorTextRed));
            tvTime.setTextColor(CommonUtil.getColor(R.color.colorTextGray));
            btnAction.setTextColor(CommonUtil.getColor(R.color.colorBlack));
            btnAction.setText("立即使用");
            btnAction.setEnabled(true);
        } else {
            tvName.setTextColor(CommonUtil.getColor(R.color.colorDivider));
            tvValue.setTextColor(CommonUtil.getColor(R.color.colorDivider));
            tvRemark.setTextColor(CommonUtil.getColor(R.color.colorDivider));
            tvTime.setTextColor(CommonUtil.getColor(R.color.colorDivider));

            // Status 1 means used; any other status on a disabled coupon is shown as expired.
            btnAction.setText(mData.status==1?"已使用":"已过期");
            btnAction.setTextColor(CommonUtil.getColor(R.color.colorDivider));
            btnAction.setEnabled(false);
        }

        // The listener is attached in both cases, but a disabled button does not deliver taps, so
        // only usable coupons navigate.
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HomeActivity.class);
                intent.putExtra("index",0);
                mContext.startActivity(intent);
            }
        });
    }
}
