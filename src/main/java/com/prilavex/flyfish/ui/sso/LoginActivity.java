/*
 * Signs a user in by phone number, with either a password or a one-time verification code. The
 * mode is the selected state of btnLoginType, and setLoginType turns it into the visible fields.
 * Every click arrives in btnClicked. doLogin and getVcode check the input, then ask SSOPresenter,
 * tagging each request with the code that responseSuccess later branches on. A successful login
 * notifies subscribers over EventBus, then either opens HomeActivity or closes, depending on the
 * launch extra held in type. A successful code request starts a 60-second resend lockout.
 */
package com.prilavex.flyfish.ui.sso;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.LoginEvent;
import com.prilavex.flyfish.mvp.model.PostsEvent;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.SSOPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.base.BaseActivity;
import com.prilavex.flyfish.ui.home.HomeActivity;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.ToastUtil;
import com.prilavex.flyfish.util.UserSp;

import de.greenrobot.event.EventBus;

public class LoginActivity extends BaseActivity implements IBaseView
{

    /**
     * Package-private so LoginActivity_ViewBinding can fill them in, and clear them again on
     * unbind.
     */
    EditText etPhone;
    EditText etPassword;
    LinearLayout llCode;
    EditText etVcode;
    TextView btnGetCode;
    TextView btnLoginType;
    TextView btnResetPwd;

    /**
     * Launch extra "type", 0 when absent. Only 1 sends a successful login or the back button to
     * HomeActivity; any other value just finishes.
     */
    private int type=0;
    @Override
    public BasePresenter getPresenter()
    {
        return new SSOPresenter();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Closes the form whenever it comes back to the front while UserSp reports a signed-in
        // user.
        if(UserSp.sharedInstance().isUserLogin())
        {
            finish();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    public int getContentLayout()
    {
        return R.layout.activity_login;
    }

    @Override
    public void bindView(Bundle savedInstanceState)
    {
        Intent intent=getIntent();
        type=intent.getIntExtra("type",0);
        // Syncs the fields with the toggle's initial state, so it needs the view fields already
        // assigned.
        setLoginType();
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseEntity)
    {
        // 10: login request, 20: verification code request
        if(requestCode==10)
        {
            EventBus.getDefault().post(new PostsEvent(100));
            EventBus.getDefault().post(new LoginEvent(1));
            // With type 1 this screen starts HomeActivity without finishing. If UserSp reports a
            // login when it returns to the front, onResume closes it.
            if(type==1)
            {
                Intent intent=new Intent(this, HomeActivity.class);
                startActivity(intent);
            }else
            {
                finish();
            }
        }

        if(requestCode==20)
        {
            startVCodeCountDown();
        }
    }

    @Override
    public void responseFail(int requestCode, String title, String message)
    {

    }

    /**
     * Checks run in order, and the first failure toasts a prompt and returns, so no request is
     * sent. The trailing 10 passed to the presenter is the value responseSuccess treats as a
     * login.
     */
    private void doLogin()
    {
        if(!StringUtil.isPhoneStr(etPhone.getText().toString()))
        {
            ToastUtil.showToast("请输入手机号！");
            return;
        }
        if(btnLoginType.isSelected())
        {
            if(etVcode.getText().length()<=0)
            {
                ToastUtil.showToast("请输入验证码！");
                return;
            }

            ((SSOPresenter)mPresenter).codeLogin(etPhone.getText().toString(),etVcode.getText().toString(),10);
        }else
        {
            if(etPassword.getText().length()<=0)
            {
                ToastUtil.showToast("请输入密码！");
                return;
            }
            LayoutUtil.hideSystemKeyBoard(this,etPassword);
            ((SSOPresenter)mPresenter).doLogin(etPhone.getText().toString(),etPassword.getText().toString(),10);
        }
    }

    /**
     * Sends 3 as the second argument (RegisterActivity passes 1, ResetPasswordActivity 2) and 20
     * as the request code. The countdown therefore starts only after this request succeeds, and a
     * failure leaves the button enabled.
     */
    private void getVcode()
    {
        if(!StringUtil.isPhoneStr(etPhone.getText().toString()))
        {
            ToastUtil.showToast("请输入手机号！");
            return;
        }
        ((SSOPresenter)mPresenter).getVcode(etPhone.getText().toString(), 3,20);
    }

    /**
     * Locks the resend button for 60 s, ticking once per second. With 59400 ms left, the label
     * reads 59400/1000 = 59 followed by "s后重发". onFinish restores the label and re-enables the
     * button.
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
     * Selected means code mode: the code row shows, the password field and reset-password button
     * hide, and the label names the other mode to switch to.
     */
    private void setLoginType()
    {
        if(btnLoginType.isSelected())
        {
            btnLoginType.setText("密码登录");
            llCode.setVisibility(View.VISIBLE);
            etPassword.setVisibility(View.GONE);
            btnResetPwd.setVisibility(View.GONE);
        }else
        {
            btnLoginType.setText("验证码登录");
            llCode.setVisibility(View.GONE);
            etPassword.setVisibility(View.VISIBLE);
            btnResetPwd.setVisibility(View.VISIBLE);
        }
    }

    public void btnClicked(View v)
    {
        // Cases that open another screen set intent, which is started after the switch. The rest
        // act directly and leave it null.
        Intent intent=null;
        switch (v.getId())
        {
            case R.id.btn_back:
            {
                if(type==1){
                    intent=new Intent(this,HomeActivity.class);
                }
                else {
                    finish();
                }
            }
            break;
            case R.id.btn_vcode:
                getVcode();
                intent=null;
                break;
            case R.id.btn_login:
                doLogin();
                intent=null;
                break;
            case R.id.btn_register:
                intent=new Intent(this, RegisterActivity.class);
                break;
            case R.id.btn_reset_pwd:
                intent=new Intent(this, ResetPasswordActivity.class);
                break;
            case R.id.btn_login_type:
                // Flips the mode. doLogin reads the same selected state, so the visible fields and
                // the submitted request stay in step.
                btnLoginType.setSelected(!btnLoginType.isSelected());
                setLoginType();
                intent=null;
                break;
        }

        if(intent!=null)
        {
            startActivity(intent);
        }
    }
}
