/*
 * Shows one user in a ranked list with avatar, nickname and a 1-based rank, and opens that user's
 * page when the avatar is tapped. The view fields are assigned by ListFriendHolder_ViewBinding and
 * must be set before setData runs.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prilavex.flyfish.mvp.model.UserEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.posts.UserPageActivity;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class ListFriendHolder extends BaseHolder<UserEntity> {

    SimpleDraweeView ivIcon;
    TextView tvName;
    TextView tvIndex;

    public ListFriendHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final UserEntity mData) {
        super.setData(mData);

        FrescoUtil.loadIcon(mData.getImgUrl(), ivIcon);
        tvName.setText(mData.nickname);
        // position counts from 0, so the first row shows 1 and the tenth shows 10.
        tvIndex.setText(String.valueOf(position + 1));

        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserPageActivity.class);
                // The listener captures this bind's mData, so a recycled holder opens the user it
                // currently shows; the id travels under the key "uid".
                intent.putExtra("uid", mData.id);
                mContext.startActivity(intent);
            }
        });
    }
}
