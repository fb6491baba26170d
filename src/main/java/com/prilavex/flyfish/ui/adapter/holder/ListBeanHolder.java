/*
 * Shows one bean-change record: the remark as the title, add_time as given, and changed_count
 * followed by "个".
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.prilavex.flyfish.mvp.model.FishBeanEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;

public class ListBeanHolder extends BaseHolder<FishBeanEntity> {

    TextView tvTitle;
    TextView tvTime;
    TextView tvChangedCount;


    public ListBeanHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void setData(FishBeanEntity item) {
        super.setData(item);
        tvTitle.setText(item.remark);
        tvTime.setText(item.add_time);
        // For example, a changed_count of 5 displays as "5个".
        tvChangedCount.setText(item.changed_count + "个");
    }

}
