/*
 * Links the current user to a WeChat account. A click on the auth button shows a spinner, hides
 * the back button and content, and calls WechatAuth.authorize. On completion, openid, unionid and
 * name go into UserSp. bindAuth then saves them, and requestBindAuth posts them with the stored
 * token to unionUpdate. That request's success sets wechat_bind to 1, saves it and closes the
 * screen, while its failure shows the server message and closes. An authorization error brings the
 * hidden views back and shows the message. btnBack and plContent are filled by
 * WxAuthActivity_ViewBinding, so they stay null until ButterKnife.bind runs in onCreate.
 */
package com.prilavex.flyfish.ui.sso;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.ToastUtil;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.widget.ProportionLayout;

import java.util.HashMap;
import java.util.Map;

import wechat.auth.WechatAuth;

public class WxAuthActivity extends Activity implements IBaseView {

    /**
     * Hidden while authorization runs; shown again only when WechatAuth reports an error.
     */
    ProportionLayout plContent;
    ImageView btnBack;

    /**
     * Created on the first showProgress call and reused after that, so later calls only change the
     * message.
     */
    private ProgressDialog mProgressDialog;
    public void showProgress(String msg){
        if( mProgressDialog == null ){
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setIndeterminate(false);
            // The back key can dismiss the spinner, but a tap outside it cannot.
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
    }
    public void hideProgress(){
        // The null check lets hideProgress run before any showProgress without failing.
        if( mProgressDialog != null ) mProgressDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_auth);
        // Fills btnBack and plContent and routes both buttons to btnClicked; anything that uses
        // those fields must run after this call.
        ButterKnife.bind(this);

    }
    /**
     * Dispatches on the clicked view id, and ids other than the two buttons do nothing.
     */
    public void btnClicked(View view){
        switch(view.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_wx_auth:
                showProgress("授权中");
                doAuth();
                break;
        }
    }
    private void doAuth() {
        // Hiding the controls during authorization keeps the user from starting a second attempt
        // or leaving halfway.
        btnBack.setVisibility(View.GONE);
        plContent.setVisibility(View.GONE);
        WechatAuth.authorize(new WechatAuth.AuthListener() {
            @Override
            public void onComplete(Map<String, String> user) {
                UserSp.sharedInstance().openid = user.get("openid");
                UserSp.sharedInstance().unionid = user.get("unionid");
                bindAuth(user.get("name"), user.get("iconurl"));
            }

            @Override
            public void onError(String message) {
                // Undoes the hiding done in doAuth, so the user can retry or go back.
                hideProgress();
                btnBack.setVisibility(View.VISIBLE);
                plContent.setVisibility(View.VISIBLE);
                ToastUtil.showToast(message);
            }
        });
    }


    /**
     * Saves the WeChat name locally before the server call, so it stays stored even if unionUpdate
     * fails.
     */
    private void bindAuth(String nickName, String iconUrl){
        UserSp.sharedInstance().name = nickName;
        UserSp.sharedInstance().saveToPreference();
        requestBindAuth(nickName, iconUrl);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Sends the openid and unionid stored by doAuth together with the session token; all of them
     * are read from UserSp when the request is built.
     */
    private void requestBindAuth(String nickName, String iconUrl){
        Map<String, String> params = new HashMap<String, String>();
        params.put("app_openid", UserSp.sharedInstance().openid);
        params.put("unionid", UserSp.sharedInstance().unionid);
        params.put("nickname", nickName);
        params.put("portrait", iconUrl);
        params.put("token", UserSp.sharedInstance().token);

        CommonUtil.getService().unionUpdate(params).enqueue(new MyCallback<String>(){
            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                ToastUtil.showToast("授权成功");
                // Marks the account as linked and saves that before the screen closes.
                UserSp.sharedInstance().wechat_bind = 1;
                UserSp.sharedInstance().saveToPreference();
                finish();
            }

            @Override
            public void onFail(String resultCode, String message) {
                // A failure also closes the screen after showing the server's message.
                ToastUtil.showToast(message);
                finish();
            }
        });

    }

    /**
     * Request code 10 repeats the unionUpdate success path (set wechat_bind, save, close), but
     * without the toast.
     */
    @Override
    public void responseSuccess(int requestCode, ResponseEntity entity) {
        // 10: bind auth request
        if( requestCode == 10 ){
            UserSp.sharedInstance().wechat_bind = 1;
            UserSp.sharedInstance().saveToPreference();
            finish();
        }
    }

    @Override
    public void responseFail(int requestCode, String resultCode, String message) {
    }
}
