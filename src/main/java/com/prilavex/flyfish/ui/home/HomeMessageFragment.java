package com.prilavex.flyfish.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.MessageNumEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.MessagePresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.base.BaseFragment;
import com.prilavex.flyfish.ui.message.ChargeInMessageActivity;
import com.prilavex.flyfish.ui.message.CommitMessageActivity;
import com.prilavex.flyfish.ui.message.FocusMessageActivity;
import com.prilavex.flyfish.ui.message.MessageListActivity;
import com.prilavex.flyfish.ui.message.PrasieMessageActivity;
import com.prilavex.flyfish.util.LayoutUtil;

import de.greenrobot.event.EventBus;

/**
 * Messages tab: unread counters per category, the latest notification, and a prompt shown when
 * system notifications are off.
 */
public class HomeMessageFragment extends BaseFragment implements IBaseView {

    @Override
    public int getContentLayout() {
        return R.layout.fragment_home_messages;
    }

    @Override
    public BasePresenter getPresenter() {
        return new MessagePresenter();
    }

    @BindView(R.id.status_bar_fix)
    View statusBar;
    @BindView(R.id.btn_open_setting)
    TextView btnOpenSetting;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.tv_priase_num)
    TextView tvPraiseNum;
    @BindView(R.id.tv_commit_num)
    TextView tvCommitNum;
    @BindView(R.id.tv_focus_num)
    TextView tvFocusNum;
    @BindView(R.id.tv_account_num)
    TextView tvAccountNum;
    @BindView(R.id.v_dot)
    View vDot;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_genius_dot)
    TextView tvGeniusDot;

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.d("tag","消息："+isVisible);
        // Counts are requested on every showing, and the reply comes back as request 10 in
        // responseSuccess. The genius dot is reset at the same time.
        if (isVisible) {
            ((MessagePresenter) mPresenter).getMsgNum(10);
            tvGeniusDot.setText("" + 0);
            tvGeniusDot.setVisibility(View.GONE);
        }
    }

    public void onEvent(String str) {
        if (str.equals("GeniusMessage")) {
            // The EventBus may deliver this on a background thread, so the view update is posted
            // to the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvGeniusDot.setText("" + 0);
                    tvGeniusDot.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        statusBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LayoutUtil.getStatusBarHeight(mContext)));

        // Notification state is read only once at bind time, so the prompt does not update after
        // the user returns from settings.
        boolean isOpened = NotificationManagerCompat.from(mContext).areNotificationsEnabled();
        btnOpenSetting.setText(isOpened ? "已开启" : "开启");
        rlNotice.setVisibility(isOpened ? View.GONE : View.VISIBLE);

        tvGeniusDot.setSelected(true);
    }

    private void openSetting() {
        // SDK 21 and up opens the app's notification settings page, and 19 falls back to app
        // details. Any other level does nothing.
        if (Build.VERSION.SDK_INT >= 21) {
            Intent localIntent = new Intent();
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("app_package", getActivity().getPackageName());
            localIntent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
            startActivity(localIntent);
        } else if (Build.VERSION.SDK_INT == 19) {
            Intent localIntent = new Intent();
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.addCategory(Intent.CATEGORY_DEFAULT);
            localIntent.setData(Uri.parse("package:" + getActivity().getPackageName()));
            startActivity(localIntent);
        }
    }

    @OnClick({R.id.btn_genius, R.id.btn_open_setting,
            R.id.btn_priase_message, R.id.btn_commit_message, R.id.btn_focus_message,
            R.id.btn_chargein_message, R.id.btn_notify_message})
    public void btnClicked(View view) {
        // Stays null for actions that handle themselves (genius, settings), so nothing is started
        // for them.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_notify_message:
                intent = new Intent(mContext, MessageListActivity.class);
                // Type 1 selects the notification list in MessageListActivity.
                intent.putExtra("type", 1);
                break;
            case R.id.btn_genius:
                LayoutUtil.showGenius(getActivity(), null);
                break;
            case R.id.btn_open_setting:
                openSetting();
                break;
            case R.id.btn_priase_message:
                intent = new Intent(mContext, PrasieMessageActivity.class);
                break;
            case R.id.btn_commit_message:
                intent = new Intent(mContext, CommitMessageActivity.class);
                break;
            case R.id.btn_focus_message:
                intent = new Intent(mContext, FocusMessageActivity.class);
                break;
            case R.id.btn_chargein_message:
                intent = new Intent(mContext, ChargeInMessageActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void responseFail(int requestID, String resultCode, String resultMsg) {

    }

    /**
     * A zero or negative count hides the badge, and a positive one shows the number.
     */
    private void loadDot(TextView tv, int num) {
        tv.setSelected(true);
        tv.setText(String.valueOf(num));
        tv.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void responseSuccess(int requestID, ResponseEntity response) {
        if (requestID == 10) {
            MessageNumEntity data = (MessageNumEntity) response.resultCode;
            loadDot(tvPraiseNum, data.praise_num);
            loadDot(tvCommitNum, data.comment_num);
            loadDot(tvFocusNum, data.follow_num);
            loadDot(tvAccountNum, data.account_num);
            // System messages show only a dot, not a count.
            vDot.setVisibility(data.system_num > 0 ? View.VISIBLE : View.GONE);

            // latest_notify may be null, in which case the previous text is left unchanged.
            if (data.latest_notify != null) {
                tvContent.setText(data.latest_notify.content);
                tvTime.setText(data.latest_notify.getShortTime());
            }
        }
    }
}
