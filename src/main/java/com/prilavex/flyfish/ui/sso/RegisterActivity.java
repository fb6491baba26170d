/*
 * Creates an account from a phone number, password, verification code and the etRcode field,
 * sending the requests through SSOPresenter. getVcode and doRegister validate input, toasting and
 * returning at the first problem, then send with request codes 10 and 20. responseSuccess starts
 * the 60-second resend lockout on 10; on 20 it notifies EventBus subscribers and closes.
 * LoginActivity opens this screen from its register button.
 */
package com.prilavex.flyfish.ui.sso;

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
import com.prilavex.flyfish.ui.base.BaseSwipeActivity;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class RegisterActivity extends BaseSwipeActivity implements IBaseView
{

    /**
     * Package-private so RegisterActivity_ViewBinding can assign and clear them.
     */
    EditText etPhone;
    EditText etPassword;
    EditText etVcode;
    EditText etRcode;
    TextView btnGetCode;

    @Override
    public int getContentLayout()
    {
        return R.layout.activity_register;
    }

    @Override
    public BasePresenter getPresenter()
    {
        return new SSOPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState)
    {

    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseEntity)
    {
        // 10: verification code request, 20: register request
        if(requestCode==10)
        {
            startVCodeCountDown();
        }

        if(requestCode==20)
        {
            // A successful registration signs the user in and closes this screen.
            EventBus.getDefault().post(new PostsEvent(100));
            EventBus.getDefault().post(new LoginEvent(1));
            finish();
        }
    }

    @Override
    public void responseFail(int requestCode, String title, String message)
    {

    }

    /**
     * Phone, password and code are required, checked in that order. etRcode is not checked, so
     * empty text is sent as typed. The presenter receives phone, code, rcode and password, in that
     * order.
     */
    private void doRegister()
    {
        if(!StringUtil.isPhoneStr(etPhone.getText().toString()))
        {
            ToastUtil.showToast("请输入手机号！");
            return;
        }

        if(etPassword.getText().length()<=0)
        {
            ToastUtil.showToast("请输入密码！");
            return;
        }

        if(etVcode.getText().length()<=0)
        {
            ToastUtil.showToast("请输入验证码！");
            return;
        }

        ((SSOPresenter)mPresenter).doRegiseter(etPhone.getText().toString(),etVcode.getText().toString(),etRcode.getText().toString(),
                etPassword.getText().toString(),20);
    }

    /**
     * Uses the same phone check as doRegister, passes 1 as getVcode's second argument, and uses 10
     * so that success starts the countdown.
     */
    private void getVcode()
    {
        if(!StringUtil.isPhoneStr(etPhone.getText().toString()))
        {
            ToastUtil.showToast("请输入手机号！");
            return;
        }
        ((SSOPresenter)mPresenter).getVcode(etPhone.getText().toString(), 1,10);
    }

    /**
     * Locks the code button for 60 s with 1 s ticks. With 30000 ms left, the label reads 30
     * followed by "s后重发", and onFinish re-enables the button.
     */
    private void startVCodeCountDown(){
        btnGetCode.setEnabled(false);
        CountDownTimer countDownTimer = new CountDownTimer(1000*60, 1000) {
            public void onTick(long millisUntilFinished) {
                btnGetCode.setText((millisUntilFinished/1000) + "s后重发");
            }
            public void onFinish() {
                btnGetCode.setEnabled(true);
                btnGetCode.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    /**
     * Any id other than the three bound buttons falls to default and does nothing.
     */
    public void btnClicked(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_vcode:
                getVcode();
                break;
            case R.id.btn_confirm:
                doRegister();
                break;
            default:
                break;
        }
    }
}
