package com.prilavex.flyfish.ui.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.MessageNumEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.MessagePresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.util.LayoutUtil;

import de.greenrobot.event.EventBus;

public class MessageCenterActivity extends NaviActivity implements IBaseView {
    TextView tvPraiseNum;
    TextView tvCommitNum;
    TextView tvFocusNum;
    TextView tvAccountNum;
    TextView tvContent;
    TextView tvTime;
    View vDot;
    TextView btnOpenSetting;
    RelativeLayout rlNotice;
    TextView tvGeniusDot;


    @Override
    public int getContentLayout() {
        return R.layout.activity_message_center;
    }

    @Override
    public BasePresenter getPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("消息中心");
        EventBus.getDefault().register(this);
        boolean isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
        btnOpenSetting.setText(isOpened ? "已开启" : "开启");
        rlNotice.setVisibility(isOpened ? View.GONE : View.VISIBLE);
        tvGeniusDot.setSelected(true);
    }

    //处理事件
    public void onEvent(String message) {
        if (message.equals("GeniusMessage")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvGeniusDot.setText(String.valueOf(0));
                    tvGeniusDot.setVisibility(View.GONE);
                }
            });


        }
    }

    private void openSetting() {
        if (Build.VERSION.SDK_INT >= 21) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", this.getPackageName());
            intent.putExtra("app_uid", this.getApplicationInfo().uid);
            startActivity(intent);
        } else if (Build.VERSION.SDK_INT == 19) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((MessagePresenter) mPresenter).getMsgNum(10);

        tvGeniusDot.setText(String.valueOf(0));
        tvGeniusDot.setVisibility(View.GONE);
    }

    public void btnClicked(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btn_priase_message:
                intent = new Intent(this, PrasieMessageActivity.class);
                break;
            case R.id.btn_commit_message:
                intent = new Intent(this, CommitMessageActivity.class);
                break;
            case R.id.btn_focus_message:
                intent = new Intent(this, FocusMessageActivity.class);
                break;
            case R.id.btn_notify_message:
                intent = new Intent(this, MessageListActivity.class);
                intent.putExtra("type", 1);
                break;
            case R.id.btn_chargein_message:
                intent = new Intent(this, ChargeInMessageActivity.class);
                break;
            case R.id.btn_genius:
                LayoutUtil.showGenius(this, null);
                break;
            case R.id.btn_open_setting:
                openSetting();
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    private void loadDot(TextView tv, int num) {
        tv.setSelected(true);
        tv.setText(String.valueOf(num));
        tv.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity result) {
        if (requestCode == 10) {
            MessageNumEntity entity = (MessageNumEntity) result.resultCode;
            loadDot(tvPraiseNum, entity.praise_num);
            loadDot(tvCommitNum, entity.comment_num);
            loadDot(tvFocusNum, entity.follow_num);
            loadDot(tvAccountNum, entity.account_num);
            vDot.setVisibility(entity.system_num > 0 ? View.VISIBLE : View.GONE);
            if (entity.latest_notify != null) {
                tvContent.setText(entity.latest_notify.content);
                tvTime.setText(entity.latest_notify.getShortTime());
            }
        }

    }

    @Override
    public void responseFail(int requestCode, String url, String resultDes) {

    }
}
