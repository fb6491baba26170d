/*
 * Shows one account message with an icon chosen by its target_type, its title, content and short
 * time, and passes its target_url to LayoutUtil.filterUrl when tapped.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.MessageEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.util.LayoutUtil;

public class ChargeInMessageHolder extends BaseHolder<MessageEntity> {

    TextView tvTitle;

    TextView tvContent;

    TextView tvTime;

    ImageView ivIcon;

    public ChargeInMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final MessageEntity mData) {
        super.setData(mData);
        // target_type 4 shows the beans icon and 6 the cash icon; every other value falls back to
        // the red package icon.
        if (mData.target_type == 4) {
            ivIcon.setImageResource(R.mipmap.ic_message_beans);
        } else if (mData.target_type == 6) {
            ivIcon.setImageResource(R.mipmap.ic_message_cash);
        } else {
            ivIcon.setImageResource(R.mipmap.ic_message_redpackage);
        }

        tvTitle.setText(mData.title);
        tvContent.setText(mData.content);
        tvTime.setText(mData.getShortTime());

        // Built on every bind so a recycled row opens the URL of the message it now shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LayoutUtil.filterUrl(mContext, mData.target_url);
            }
        });
    }
}
