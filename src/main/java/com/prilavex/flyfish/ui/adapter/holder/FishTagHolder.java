/*
 * Holder for one PostsTagEntity cell that only exposes its bound tvValue view; it does not
 * override setData, so callers fill tvValue directly.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.PostsTagEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;

import butterknife.BindView;

public class FishTagHolder extends BaseHolder<PostsTagEntity> {
    @BindView(R.id.tv_value)
    public TextView tvValue;
    public FishTagHolder(View itemView) {
        super(itemView);
    }
}
