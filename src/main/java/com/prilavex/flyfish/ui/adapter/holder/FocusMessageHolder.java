/*
 * Shows a message row with avatar, text, time and a follow toggle, and calls the follow service
 * when the toggle is tapped. The toggle's selected state mirrors mData.is_followed. A tap reads
 * that state and sends cancelFocus or addFocus with the stored token and fid. Only on success does
 * it flip the entity field and the button, after posting a FocusEvent on the default EventBus. A
 * failed call changes nothing.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.FocusEvent;
import com.prilavex.flyfish.mvp.model.MessageEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.posts.UserPageActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.BindView;
import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class FocusMessageHolder extends BaseHolder<MessageEntity> {
    @BindView(R.id.iv_icon)
    SimpleDraweeView ivIcon;
    @BindView(R.id.btn_focus)
    ImageView btnFocus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    public FocusMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final MessageEntity mData) {
        super.setData(mData);
        tvTime.setText(mData.getShortTime());
        tvTitle.setText(mData.content);
        FrescoUtil.loadIcon(mData.getUserPic(),ivIcon);
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped entity is kept on the shared UserSp instance as selMsg before the
                // user page starts; CommitMessageHolder's avatar tap skips this step.
                UserSp.sharedInstance().selMsg = mData;
                Intent intent = new Intent(mContext, UserPageActivity.class);
                intent.putExtra("uid", mData.fid);
                mContext.startActivity(intent);
            }
        });
        // Any positive is_followed counts as followed: 1 selects the button and 0 leaves it
        // unselected. This is set on every bind, so a recycled row does not keep the previous
        // item's state.
        btnFocus.setSelected(mData.is_followed > 0);
        btnFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's selected state, not is_followed, picks the request. Both are changed
                // together, and only in onSuccess, so they stay in step.
                if(v.isSelected()){
                    Map<String, String> params = new HashMap<>();
                    params.put("token", UserSp.sharedInstance().token);
                    params.put("fid", String.valueOf(mData.fid));
                    // Both parameters go as strings; fid is sent as its decimal text, e.g. 42
                    // becomes "42".
                    CommonUtil.getService().cancelFocus(params).enqueue(new MyCallback<String>() {
                        @Override
                        public void onSuccess(ResponseEntity<String> entity) {
                            EventBus.getDefault().post(new FocusEvent());
                            mData.is_followed = 0;
                            btnFocus.setSelected(false);
                        }

                        // An empty failure handler leaves is_followed and the button unchanged, so
                        // the next tap sends the same request again.
                        @Override
                        public void onFail(String result, String errMessage) {

                        }
                    });
                }else{
                    Map<String, String> params = new HashMap<>();
                    params.put("token", UserSp.sharedInstance().token);
                    params.put("fid", String.valueOf(mData.fid));
                    CommonUtil.getService().addFocus(params).enqueue(new MyCallback<String>() {
                        @Override
                        public void onSuccess(ResponseEntity<String> entity) {
                            EventBus.getDefault().post(new FocusEvent());
                            mData.is_followed = 1;
                            btnFocus.setSelected(true);
                        }

                        @Override
                        public void onFail(String result, String errMessage) {

                        }
                    });
                }

            }
        });
    }
}
