/*
 * Binds one user into a followed-users list row: avatar, nickname, honor title and a follow button
 * with text. The button's selected state and its label, 已关注 or 关注, both come from is_followed and
 * always change together. A tap sends cancelFocus when the button is selected and addFocus
 * otherwise, with the stored token and the user's id as fid. On success the code posts a
 * FocusEvent, writes the new value into is_followed and updates the button; a failure changes
 * nothing.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.prilavex.flyfish.mvp.model.FocusEvent;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.model.UserEntity;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 关注Holder
 */
public class ListFocusHolder extends BaseHolder<UserEntity> {
    SimpleDraweeView ivIcon;
    TextView tvName;
    TextView tvHonorTitle;
    TextView btnFocus;

    public ListFocusHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final UserEntity mData) {
        super.setData(mData);

        FrescoUtil.loadIcon(mData.getImgUrl(),ivIcon);
        tvName.setText(mData.nickname);
        tvHonorTitle.setText(mData.honor_title);

        // Any positive is_followed counts as followed; the success handlers write back 0 or 1,
        // which setData reads when the row is reused.
        btnFocus.setSelected(mData.is_followed>0);
        btnFocus.setText(mData.is_followed>0?"已关注":"关注");
        btnFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected state, not a fresh read of the model, decides whether this tap
                // unfollows or follows.
                if (view.isSelected()) {
                    Map<String,String> map = new HashMap<>();
                    map.put("token", UserSp.sharedInstance().token);
                    map.put("fid",String.valueOf(mData.id));
                    CommonUtil.getService().cancelFocus(map).enqueue(new MyCallback<String>() {
                        @Override
                        public void onSuccess(ResponseEntity<String> entity) {
                            // Posting FocusEvent tells any EventBus subscriber that a follow
                            // changed; this row is updated in the lines after it.
                            EventBus.getDefault().post(new FocusEvent());
                            mData.is_followed = 0;
                            btnFocus.setSelected(false);
                            // The label is reset together with the selection so the two never
                            // disagree.
                            btnFocus.setText("关注");
                        }

                        // A failed request leaves both the model and the button as they were.
                        @Override
                        public void onFail(String code, String msg) {

                        }
                    });
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("token", UserSp.sharedInstance().token);
                    map.put("fid", String.valueOf(mData.id));
                    CommonUtil.getService().addFocus(map).enqueue(new MyCallback<String>() {
                        @Override
                        public void onSuccess(ResponseEntity<String> entity) {
                            EventBus.getDefault().post(new FocusEvent());
                            mData.is_followed = 1;
                            btnFocus.setSelected(true);
                            btnFocus.setText("已关注");
                        }

                        @Override
                        public void onFail(String code, String msg) {

                        }
                    });
                }
            }
        });
    }
}
