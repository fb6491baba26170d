/*
 * Binds one user into a fans list row: avatar, nickname, info line and a follow toggle. The
 * toggle's selected state mirrors is_followed. A tap sends cancelFocus or addFocus with the stored
 * token and the user's id as fid. Only on success does the code post a FocusEvent, update
 * is_followed on the model and flip the selection, so the row stays correct when rebound. Tapping
 * the row stores the user in UserSp before opening UserPageActivity.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.flyfish.mvp.model.FocusEvent;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.model.UserEntity;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.posts.UserPageActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 粉丝Holder
 */
public class ListFansHolder extends BaseHolder<UserEntity> {
    SimpleDraweeView ivIcon;
    TextView tvName;
    TextView tvContent;
    ImageView btnFocus;


    public ListFansHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final UserEntity mData) {
        super.setData(mData);

        FrescoUtil.loadUrl(mData.getImgUrl(),ivIcon);
        tvName.setText(mData.nickname);
        tvContent.setText(mData.str_info);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user object goes into shared UserSp state before the page starts, so
                // UserPageActivity can reach it in addition to the uid extra.
                UserSp.sharedInstance().selUser = mData;
                Intent intent = new Intent(mContext, UserPageActivity.class);
                intent.putExtra("uid",mData.id);
                mContext.startActivity(intent);
            }
        });

        // Any positive is_followed counts as followed; the success handlers write back 1 or 0.
        btnFocus.setSelected(mData.is_followed>0);
        btnFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current selected state chooses the request: selected means already followed,
                // so the tap unfollows.
                if (view.isSelected()) {
                    Map<String,String> map = new HashMap<>();
                    map.put("token", UserSp.sharedInstance().token);
                    map.put("fid",String.valueOf(mData.id));
                    CommonUtil.getService().cancelFocus(map).enqueue(new MyCallback<String>() {
                        @Override
                        public void onSuccess(ResponseEntity<String> entity) {
                            EventBus.getDefault().post(new FocusEvent());
                            // The model is updated as well, because setData reads is_followed
                            // again when the row is reused.
                            mData.is_followed = 0;
                            btnFocus.setSelected(false);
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
