/*
 * Shows one message with its short time, title and content, adds a detail arrow when it has a
 * target, and passes its target_url to LayoutUtil.filterUrl on tap. The view fields come from
 * ListMessageHolder_ViewBinding and must be set before setData.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.MessageEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;

public class ListMessageHolder extends BaseHolder<MessageEntity> {

    TextView tvTime;
    TextView tvTitle;
    TextView tvContent;

    public ListMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final MessageEntity mData) {
        super.setData(mData);
        tvTime.setText(mData.getShortTime());
        tvTitle.setText(mData.title);
        tvContent.setText(mData.content);

        // messages with a target show a detail arrow
        CommonUtil.setDrawableRight(tvTitle, mData.target_type > 0 ? R.mipmap.ic_message_detail : 0);
        // The listener is set on every bind, whatever the target_type, and captures the current
        // message, so a recycled row never acts on old data.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutUtil.filterUrl(mContext, mData.target_url);
            }
        });
    }
}
