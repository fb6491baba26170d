/*
 * Shows the signed-in user's account settings from the UserSp singleton and routes each settings
 * row click to a screen, a dialog or an SSOPresenter request. Every presenter call carries a
 * request code: 10 reloads the profile, 20 sends a code, 30 verifies the current phone, 40 logs
 * out and 50 changes the phone. responseSuccess dispatches on that code. Changing the phone is a
 * two-step dialog: the current number is verified first. Only after request 30 succeeds does the
 * same dialog ask for a new number, and confirming it sends request 50 with the first code kept in
 * oldCode.
 */
package com.prilavex.flyfish.ui.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.LoginEvent;
import com.prilavex.flyfish.mvp.model.PostsEvent;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.SSOPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.base.CustomAlertDialog;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.ui.sso.AlipayAuthActivity;
import com.prilavex.flyfish.ui.sso.LoginActivity;
import com.prilavex.flyfish.ui.sso.WxAuthActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.ToastUtil;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.util.fresco.FrescoUtil;

import de.greenrobot.event.EventBus;

public class SettingActivity extends NaviActivity implements IBaseView {


    /**
     * Row views assigned by SettingActivity_ViewBinding; tvMyRecommonder is also a click target
     * routed to btnClicked.
     */
    TextView tvMyRecommonder;
    TextView tvMyCode;
    TextView tvPhone;
    TextView tvBindWx;
    TextView tvBindAlipay;
    TextView tvCacheSize;
    /**
     * Views of the phone-change dialog, assigned anew each time changeStepOne inflates it; they
     * stay null until the dialog has been opened once, and responseSuccess codes 30 and 50 rely on
     * them.
     */
    TextView tvStepTitle;
    EditText etCode;
    EditText etNewPhone;


    /**
     * The phone-change dialog last shown; dismissed on cancel and after a successful change.
     */
    Dialog dialog;

    /**
     * Code accepted for the current number in step one, sent again together with the new number in
     * step two.
     */
    private String oldCode;
    /**
     * Set after a successful logout and never reset here, so each later resume refetches the
     * profile instead of showing cached values.
     */
    private boolean reLogin = false;

    @Override
    public BasePresenter getPresenter() {
        return new SSOPresenter();
    }


    /**
     * Fetches the profile as request 10; responseSuccess then fills the rows through loadData.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("账户设置");
        ((SSOPresenter) mPresenter).getProfile2(10);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // After a logout the cached UserSp values are stale, so the profile is fetched again;
        // otherwise the stored values are shown directly.
        if (reLogin) {
            ((SSOPresenter) mPresenter).getProfile2(10);
        } else {
            loadData();
        }
        if (!UserSp.sharedInstance().isUserLogin())
            finish();
    }

    private void loadData() {
        final UserSp userSp = UserSp.sharedInstance();
        // With no recommend code stored, the row invites setting one and stays clickable; once set
        // it shows the recommender and is disabled, so btnClicked can no longer open
        // AddRecommenderActivity.
        if (StringUtil.isNullOrEmpty(userSp.user_recommend_code)) {
            tvMyRecommonder.setText("去设置");
            tvMyRecommonder.setTextColor(CommonUtil.getColor(R.color.colorTextRed));
            tvMyRecommonder.setEnabled(true);
        } else {
            tvMyRecommonder.setText(userSp.recommonder);
            tvMyRecommonder.setTextColor(CommonUtil.getColor(R.color.colorTextGray));
            tvMyRecommonder.setEnabled(false);
        }
        tvMyCode.setText(userSp.my_recommend_code);
        tvPhone.setText(StringUtil.getSecritPhone(userSp.mobile));

        // A positive wechat_bind shows the bound name without the arrow drawable; otherwise the
        // row shows the arrow and opens WxAuthActivity, and the listener is attached only in this
        // unbound case.
        if (userSp.wechat_bind > 0) {
            tvBindWx.setText(userSp.wechat_name);
            CommonUtil.setDrawableRight(tvBindWx, 0);
        } else {
            tvBindWx.setText("去绑定");
            CommonUtil.setDrawableRight(tvBindWx, R.mipmap.mine_item_detail);
            tvBindWx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SettingActivity.this, WxAuthActivity.class);
                    startActivity(intent);
                }
            });
        }
        if (userSp.alipay_bind > 0) {

            tvBindAlipay.setText(userSp.alipay_name);

        } else {
            tvBindAlipay.setText("去绑定");


        }
        // Unlike the WeChat row, this listener is attached whether or not Alipay is bound; Alipay
        // auth opens only when WeChat is bound, otherwise a dialog offers to bind WeChat first.
        tvBindAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userSp.wechat_bind > 0) {
                    Intent intent = new Intent(SettingActivity.this, AlipayAuthActivity.class);
                    startActivity(intent);
                } else {
                    new CustomAlertDialog(SettingActivity.this).setMessage("请先绑定微信帐号，再进行该操作！")
                            .setNegativeButton("立即绑定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Intent intent = new Intent(SettingActivity.this, WxAuthActivity.class);
                                    startActivity(intent);
                                }
                            })
                            .setPositiveButton("暂不绑定", null).show();
                }
            }
        });
        tvCacheSize.setText(FrescoUtil.getCacheSize());
    }

    /**
     * Shared click handler for every bound row; navigating cases only set intent, which is started
     * once after the switch, while the other cases act in place and leave intent null.
     */
    public void btnClicked(View view) {
        int id = view.getId();
        Intent intent = null;
        switch (id) {

            case R.id.btn_copy: {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the displayed own recommend code as plain text under the clip label
                // "text".
                cmb.setPrimaryClip(ClipData.newPlainText("text", tvMyCode.getText()));
                ToastUtil.showToast("复制成功！");
            }
            break;
            case R.id.btn_about_us:
                intent = new Intent(this, AboutUsActivity.class);
                break;


            case R.id.btn_clear_cache:
                // The clear runs from the negative slot, labelled 确定, while the positive slot is
                // the cancel button; the size label is re-read right after clearing.
                new AlertDialog.Builder(this).setMessage("确认要清除缓存？")
                        .setPositiveButton("取消", null)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                FrescoUtil.clearDiskCache();
                                tvCacheSize.setText(FrescoUtil.getCacheSize());
                            }
                        })
                        .show();
                break;

            case R.id.btn_change_phone:
                changeStepOne();
                break;
            case R.id.tv_my_recommonder:
                intent = new Intent(this, AddRecommenderActivity.class);
                break;
            case R.id.btn_profile:
                intent = new Intent(this, UpdateProfileActivity.class);
                break;
            case R.id.btn_my_address:
                intent = new Intent(this, MyAddressActivity.class);
                break;
            // Sends logout as request 40 and shows a progress message that responseSuccess or
            // responseFail hides.
            case R.id.btn_logout: {
                ((SSOPresenter) mPresenter).doLogout(40);
                showProgress("正在退出登录...");
            }
            break;

        }
        if (intent != null)
            startActivity(intent);
    }

    /**
     * Step-dialog controls plus the resend countdown; timer is cancelled when step one is verified
     * so the button can be used again for the new number.
     */
    TextView tvOldPhone, btnCode, btnConfirm;
    CountDownTimer timer;

    /**
     * Builds step one: shows the masked current number and hides the new-number field, whose
     * visibility getVcode and doConfirm use to tell the steps apart. A code is requested for the
     * current number as soon as the dialog is shown.
     */
    private void changeStepOne() {
        View view = LayoutUtil.inflate(this, R.layout.public_change_phone_step_one);

        etCode = (EditText) view.findViewById(R.id.et_code);
        etNewPhone = (EditText) view.findViewById(R.id.et_new_phone);
        tvStepTitle = (TextView) view.findViewById(R.id.tv_step_title);
        btnCode = (TextView) view.findViewById(R.id.btn_get_code);
        tvOldPhone = (TextView) view.findViewById(R.id.tv_old_phone);
        btnConfirm = (TextView) view.findViewById(R.id.btn_confirm);

        tvOldPhone.setVisibility(View.VISIBLE);
        tvOldPhone.setText("手机号：" + StringUtil.getSecritPhone(UserSp.sharedInstance().mobile));
        etNewPhone.setVisibility(View.GONE);


        dialog = LayoutUtil.changePhoneStepOne(this, view);

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null)
                    dialog.dismiss();
            }
        });
        btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVcode();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doConfirm();
            }
        });


        dialog.show();


        getVcode();
    }

    private void getVcode() {
        // In step two a valid new number is required before a code is requested for it; step one
        // uses the stored mobile. Both are sent as request 20 with the same type argument 3.
        if (etNewPhone.getVisibility() == View.VISIBLE) {
            if (!StringUtil.isPhoneStr(etNewPhone.getText().toString())) {
                ToastUtil.showToast("请输入手机号！");
                return;
            }
            ((SSOPresenter) mPresenter).getVcode(etNewPhone.getText().toString(), 3, 20);

        } else {

            ((SSOPresenter) mPresenter).getVcode(UserSp.sharedInstance().mobile, 3, 20);
        }
    }

    /**
     * Runs only from responseSuccess for request 20, so a failed send leaves the button enabled.
     * It locks the button for 60 s with one tick per second; with 45,300 ms left the label reads
     * 45s后重发 because the division truncates.
     */
    private void startVCodeCountDown() {
        btnCode.setEnabled(false);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnCode.setText(millisUntilFinished / 1000 + "s后重发");
            }

            @Override
            public void onFinish() {
                btnCode.setEnabled(true);
                btnCode.setText("获取验证码");
            }
        }.start();
    }

    /**
     * An empty code is rejected in both steps. Step two sends the old number, oldCode, the new
     * number and the new code as request 50; step one verifies the current number and its code as
     * request 30.
     */
    private void doConfirm() {
        if (StringUtil.isNullOrEmpty(etCode.getText().toString())) {
            ToastUtil.showToast("请输入验证码！");
            return;
        }

        if (etNewPhone.getVisibility() == View.VISIBLE) {
            if (!StringUtil.isPhoneStr(etNewPhone.getText().toString())) {
                ToastUtil.showToast("请输入手机号！");
                return;
            }

            ((SSOPresenter) mPresenter).changePhone(UserSp.sharedInstance().mobile, oldCode, etNewPhone.getText().toString(), etCode.getText().toString(), 50);

        } else {

            ((SSOPresenter) mPresenter).verifyPhone(UserSp.sharedInstance().mobile, etCode.getText().toString(), 30);

        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_mine_setting;
    }


    /**
     * Hides any progress first, then acts on the request code; codes other than 10, 20, 30, 40 and
     * 50 are ignored.
     */
    @Override
    public void responseSuccess(int requestCode, ResponseEntity data) {
        hideProgress();
        if (requestCode == 10) {
            loadData();
        }
        if (requestCode == 20) {
            startVCodeCountDown();
        }
        // Step one is verified: the accepted code is kept in oldCode and the same dialog switches
        // to the new-number step. The code field, resend button and timer are reset so a code can
        // be sent to the new number at once.
        if (requestCode == 30) {
            oldCode = etCode.getText().toString();
            etNewPhone.setVisibility(View.VISIBLE);
            etNewPhone.requestFocus();
            tvStepTitle.setText("请验证新手机号");
            tvOldPhone.setVisibility(View.GONE);
            etCode.setText("");
            btnConfirm.setText("确认更换");
            btnCode.setText("获取验证码");
            btnCode.setEnabled(true);
            if (timer != null)
                timer.cancel();

        }
        // The new number is saved and the rows reloaded before the dialog closes.
        if (requestCode == 50) {
            UserSp.sharedInstance().mobile = etNewPhone.getText().toString();
            UserSp.sharedInstance().saveToPreference();
            loadData();
            ToastUtil.showToast("更换成功");
            dialog.dismiss();
        }
        // Logout succeeded: the local user and WeChat sessions are cleared, EventBus subscribers
        // are notified, and the login screen opens; reLogin makes the next resume refetch the
        // profile.
        if (requestCode == 40) {
            UserSp.sharedInstance().userLogout();
            UserSp.sharedInstance().wxLogout();
            EventBus.getDefault().post(new LoginEvent(0));
            EventBus.getDefault().post(new PostsEvent(100));
            reLogin = true;
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("type",1);
            startActivity(intent);

        }
    }

    /**
     * A failure only hides progress and changes no state, so a failed step stays where it was.
     */
    @Override
    public void responseFail(int code, String errMsg, String errMsgZh) {
        hideProgress();
    }

}
