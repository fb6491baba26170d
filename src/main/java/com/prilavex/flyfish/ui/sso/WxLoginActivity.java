/*
 * Signs a user in with WeChat and falls back to binding a phone number. bindView reads the "type"
 * extra and calls resetView. resetView shows the WeChat panel while authMap is null and the phone
 * panel once it is set. doAuth authorizes, keeps the result in authMap, and passes it to
 * authLogin. Any login success saves the session, posts PostsEvent(100) and LoginEvent(1), then
 * opens HomeActivity for type 1 or finishes. A "20010" failure re-runs resetView, which switches
 * to the phone panel. There getVcode requests a code and doBindPhone binds the phone to the WeChat
 * unionid.
 */
package com.prilavex.flyfish.ui.sso;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.LoginEntity;
import com.prilavex.flyfish.mvp.model.LoginEvent;
import com.prilavex.flyfish.mvp.model.PostsEvent;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.ui.base.BaseActivity;
import com.prilavex.flyfish.ui.home.HomeActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.ToastUtil;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import wechat.auth.WechatAuth;

import java.util.HashMap;
import java.util.Map;

public class WxLoginActivity extends BaseActivity implements IBaseView{

    LinearLayout llValidate;
    LinearLayout llWxAuth;
    EditText etPhone;
    EditText etVcode;
    TextView btnGetCode;
    SimpleDraweeView ivIcon;
    TextView tvNickName;

    /**
     * Read from the "type" extra, 0 when absent. A value of 1 makes back and a successful login
     * open HomeActivity instead of only finishing.
     */
    private int type = 0;

    /**
     * Null until WeChat authorization completes. Its being non-null selects the phone panel in
     * resetView and supplies the unionid that bindPhone sends.
     */
    private Map<String, String> authMap = null;

    @Override
    public int getContentLayout(){
        return R.layout.activity_wx_login;
    }

    @Override
    public BasePresenter getPresenter(){
        // No presenter: this screen calls CommonUtil.getService() directly.
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState){
        type = getIntent().getIntExtra("type", 0);
        resetView();
    }
    private void resetView(){
        // On first display authMap is still null, so the WeChat panel shows; after authorization,
        // a "20010" failure calls this again and the phone panel appears.
        if( authMap != null ){
            llValidate.setVisibility(View.VISIBLE);
            llWxAuth.setVisibility(View.GONE);
            // Avatar and name come from UserSp, where doAuth's onComplete wrote them.
            FrescoUtil.loadUrl(UserSp.sharedInstance().imgUrl, ivIcon);
            tvNickName.setText(UserSp.sharedInstance().name);
        }else{
            llWxAuth.setVisibility(View.VISIBLE);
            llValidate.setVisibility(View.GONE);
        }
    }

    public void btnClicked(View view){
        switch(view.getId()){
            case R.id.btn_wx_login:
                doAuth();
                break;
            case R.id.btn_back:
                // With type 1, back starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP. If a
                // HomeActivity is already in the task, every activity above it is closed, this one
                // included.
                if( type == 1 ){
                    Intent intentl = new Intent(this, HomeActivity.class);
                    intentl.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intentl);
                }else{
                    finish();
                }
                break;
            case R.id.btn_phone_login:
                // Switches to phone login and closes this screen, so back from LoginActivity does
                // not return here.
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_vcode:
                getVcode();
                break;
            case R.id.btn_login:
                doBindPhone();
                break;
        }
    }

    private void doAuth(){
        // The spinner is hidden either in doAuthLogin before the login request or in onError.
        showProgress("授权中");
        WechatAuth.authorize(new WechatAuth.AuthListener() {
            @Override
            public void onComplete(Map<String, String> user) {
                // Stored before doAuthLogin, so a later "20010" failure finds it non-null and
                // resetView shows the phone panel.
                authMap = user;
                // The phone panel shows the WeChat user's avatar and name.
                UserSp.sharedInstance().imgUrl = user.get("iconurl");
                UserSp.sharedInstance().name = user.get("name");
                doAuthLogin();
            }

            @Override
            public void onError(String message) {
                hideProgress();
                ToastUtil.showToast(message);
            }
        });
    }

    private void doAuthLogin(){
        // The spinner is hidden before the request starts; authLogin itself shows no progress.
        hideProgress();
        if( authMap != null ){
            authLogin(authMap);
        }
    }
    private void doBindPhone(){
        // Checks run in this order: phone format first, then a non-empty code, with no check on
        // the code's content.
        if( !StringUtil.isPhoneStr(etPhone.getText().toString())){
            ToastUtil.showToast("请输入手机号！");
            return;
        }
        if( !(etVcode.getText().length() > 0)){
            ToastUtil.showToast("请输入验证码！");
            return;
        }
        bindPhone(authMap, etPhone.getText().toString(), etVcode.getText().toString());
    }
    /**
     * Only keys present in map are copied, and three are renamed: openid to app_openid, name to
     * nickname, iconurl to portrait. Example: a map with just openid and name yields app_openid,
     * nickname, client_os "1", reg_type "2" and registration_id. A null map sends nothing.
     */
    public void authLogin(Map<String, String> map){
        if( map == null ) return;
        Map<String, String> pm = new HashMap<String, String>();
        if (map.containsKey("openid"))
            pm.put("app_openid", map.get("openid"));
        if (map.containsKey("unionid"))
            pm.put("unionid", map.get("unionid"));
        if (map.containsKey("name"))
            pm.put("nickname", map.get("name"));
        if (map.containsKey("iconurl"))
            pm.put("portrait", map.get("iconurl"));
        if (map.containsKey("province"))
            pm.put("province", map.get("province"));
        if (map.containsKey("city"))
            pm.put("city", map.get("city"));
        pm.put("client_os", "1");
        pm.put("reg_type", "2");
        String registration = "";
        Log.d("tag", "registration:" + registration);
        pm.put("registration_id", registration);
        CommonUtil.getService().authLogin(pm).enqueue(new MyCallback<LoginEntity>() {
            @Override
            public void onSuccess(ResponseEntity<LoginEntity> entity) {
                // resultCode carries the LoginEntity payload, and saveLogin is called on it before
                // any event or navigation.
                entity.resultCode.saveLogin();
                // Events are posted before this screen starts HomeActivity or finishes.
                EventBus.getDefault().post(new PostsEvent(100));
                EventBus.getDefault().post(new LoginEvent(1));
                if( type == 1 ){
                    Intent intent = new Intent(WxLoginActivity.this, HomeActivity.class);
                    startActivity(intent);
                }else{
                    WxLoginActivity.this.finish();
                }
            }
            @Override
            public void onFail(String resultCode, String message) {
                // Only code "20010" is handled, by showing the phone panel; any other code leaves
                // the screen as it is.
                if( resultCode.equals("20010") ){
                    resetView();
                }
            }
        });
    }
    /**
     * Sends the phone, the code and the unionid taken from authInfo. On success it does the same
     * work as authLogin: save the login, post the two events, then navigate.
     */
    public void bindPhone(Map<String, String> authInfo, String phoneNo, String vcode){
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobile", phoneNo);
        map.put("code", vcode);
        map.put("unionid", authInfo.get("unionid"));

        CommonUtil.getService().bindPhone(map).enqueue(new MyCallback<LoginEntity>(){
            @Override
            public void onSuccess(ResponseEntity<LoginEntity> entity) {
                entity.resultCode.saveLogin();
                EventBus.getDefault().post(new PostsEvent(100));
                EventBus.getDefault().post(new LoginEvent(1));
                if( type == 1 ){
                    Intent intent = new Intent(WxLoginActivity.this, HomeActivity.class);
                    startActivity(intent);
                }else{
                    WxLoginActivity.this.finish();
                }
            }

            @Override
            public void onFail(String resultCode, String message) {
                if( resultCode.equals("20010") ){
                    resetView();
                }
            }
        });
    }
    /**
     * The type parameter hides the field of the same name and is sent as text; 3 becomes "3". The
     * countdown starts only after the server accepts the request.
     */
    public void getVcode(String phoneNo, int type){

        Map<String, String> pm = new HashMap<String, String>();
        pm.put("mobile", phoneNo);
        pm.put("type", "" + type);

        CommonUtil.getService().sendVCode(pm).enqueue(new MyCallback<String>(){
            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                startVCodeCountDown();
            }

            @Override
            public void onFail(String resultCode, String message) {
                ToastUtil.showToast(message);
            }
        });

    }
    private void getVcode(){
        if( !StringUtil.isPhoneStr(etPhone.getText().toString())){
            ToastUtil.showToast("请输入手机号！");
            return;
        }
        // This screen always asks for a code of kind 3.
        getVcode(etPhone.getText().toString(), 3);
    }
    private void startVCodeCountDown(){
        // The button stays disabled for 60 s, with a tick each second. With 59400 ms left,
        // 59400/1000 gives 59 and the label reads "59s后重发". onFinish enables the button again and
        // restores its text.
        btnGetCode.setEnabled(false);
        CountDownTimer  countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnGetCode.setText(millisUntilFinished/1000 + "s后重发");
            }

            @Override
            public void onFinish() {
                btnGetCode.setEnabled(true);
                btnGetCode.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Code 10 repeats the login-success events and navigation but does not call saveLogin; code 20
     * starts the code countdown.
     */
    @Override
    public void responseSuccess(int requestCode, ResponseEntity entity) {
        // 10: bind auth request, 20: verify code request
        if( requestCode == 10 ){
            EventBus.getDefault().post(new PostsEvent(100));
            EventBus.getDefault().post(new LoginEvent(1));
            if( type == 1 ){
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
            }else{
                finish();
            }
        }
        if( requestCode == 20 ){
            startVCodeCountDown();
        }
    }

    @Override
    public void responseFail(int requestCode, String resultCode, String message) {
        // Only a "20010" failure on request 10 acts, switching to the phone panel through
        // resetView.
        if( requestCode == 10 ){
            if( resultCode.equals("20010") ){
                resetView();
            }
        }
    }
}
