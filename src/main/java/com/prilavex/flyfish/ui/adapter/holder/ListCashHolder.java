/*
 * Shows one cash-change record: the remark as the title, add_time as given, and changed_money
 * followed by "元".
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.prilavex.flyfish.mvp.model.CashEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;

public class ListCashHolder extends BaseHolder<CashEntity> {

    TextView tvTitle;
    TextView tvTime;
    TextView tvChangedCount;


    public ListCashHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void setData(CashEntity item) {
        super.setData(item);
        tvTitle.setText(item.remark);
        tvTime.setText(item.add_time);
        // For example, a changed_money of 12.5 displays as "12.5元".
        tvChangedCount.setText(item.changed_money + "元");
    }

}
