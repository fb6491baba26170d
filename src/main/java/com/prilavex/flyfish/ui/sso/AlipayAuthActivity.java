/*
 * Links the signed-in account to Alipay. A click on the auth button shows a progress dialog and
 * asks the app's service for an auth info string. The Alipay SDK's AuthTask then runs with that
 * string on a new thread and hands its result map to the main-thread handler as an AUTH_ALIPAY
 * message. A resultStatus of 9000 sends the auth code with the stored token to the service, and
 * success sets and saves alipay_bind as 1. Each handled outcome calls finish, which first
 * dismisses the dialog.
 */
package com.prilavex.flyfish.ui.sso;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alipay.sdk.app.AuthTask;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.util.AuthResult;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.ToastUtil;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.widget.ProportionLayout;

import java.util.HashMap;
import java.util.Map;

public class AlipayAuthActivity extends Activity {

    /**
     * The message what value that marks an auth result posted from the auth thread to handler.
     */
    public static int AUTH_ALIPAY = 100;
    ImageView btnBack;
    ProportionLayout plContent;
    private ProgressDialog mProgressDialog;

    /**
     * Built with the no-argument constructor as the activity is created on the main thread, so
     * handleMessage runs there and may touch views and start requests.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == AUTH_ALIPAY){
                // 判断resultStatus 为9000则代表授权成功
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj,true);
                // The status is parsed as an integer; anything other than 9000 shows a failure
                // toast and closes the screen.
                int status = Integer.parseInt(authResult.getResultStatus());
                if (status == 9000){
                    requestBindAuth(authResult.getAuthCode());
                }else{
                    ToastUtil.showToast("授权失败");
                    finish();
                }
            }
        }
    };

    /**
     * <p>显示进度条
     *
     * @param msg 要显示的内容信息
     */
    public void showProgress(String msg) {
        // The dialog is built once and reused; later calls only change its message and show it
        // again.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // 设置ProgressDialog 的进度条是否不明确
            mProgressDialog.setIndeterminate(false);
            // 设置ProgressDialog 是否可以按退回按键取消
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }

        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
    }

    /**
     * <p>隐藏进度条
     */
    public void hideProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        // Dismissing here means every path that closes the screen, network callbacks included,
        // also removes the dialog.
        hideProgress();
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay_auth);
        // Binding comes after setContentView because it looks up btnBack and plContent in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    public void btnClicked(View view){
        int i = view.getId();
        if (i == R.id.btn_wx_auth){
            showProgress("授权中");
            doAuth();
        }
        else if (i == R.id.btn_back){
            finish();
        }
    }

    private void doAuth(){
        // Back button and content stay hidden for the rest of the flow; each handled outcome
        // finishes the activity rather than showing them again.
        btnBack.setVisibility(View.GONE);
        plContent.setVisibility(View.GONE);
        HashMap<String, String> map = new HashMap<>();
        // The request carries an empty parameter map; the reply's resultCode string goes unchanged
        // into AuthTask.authV2.
        CommonUtil.getService().getAlipayAuthInfo(map)
                .enqueue(new MyCallback<String>() {
                    @Override
                    public void onSuccess(final ResponseEntity<String> body) {
                        Log.d("tag",body.resultCode);
                        // authV2 blocks until the Alipay flow returns, so it runs on its own
                        // thread and reports back only through handler.
                        Runnable authRunnable = new Runnable() {

                            @Override
                            public void run() {
                                try{
                                    // 构造AuthTask 对象
                                    AuthTask authTask = new AuthTask(AlipayAuthActivity.this);
                                    // 调用授权接口，获取授权结果
                                    Map<String, String> result = authTask.authV2(body.resultCode, true);

                                    Message msg = new Message();
                                    msg.what = AUTH_ALIPAY;
                                    msg.obj = result;
                                    handler.sendMessage(msg);
                                }catch (Exception e){

                                }
                            }
                        };
                        Thread authThread = new Thread(authRunnable);
                        authThread.start();
                    }

                    @Override
                    public void onFail(String result, String msg) {
                        ToastUtil.showToast("授权失败");
                        finish();
                    }
                });
    }

    /**
     * Sends the auth code with the stored user token; success marks the account as bound in UserSp
     * and persists it, failure shows the service's message, and both close the screen.
     */
    private void requestBindAuth(String code) {
        Map<String,String> params = new HashMap<>();
        params.put("code",code);
        params.put("token", UserSp.sharedInstance().token);
        CommonUtil.getService().getAlipayAuthUser(params).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(ResponseEntity<String> result) {
                ToastUtil.showToast("授权成功");
                UserSp.sharedInstance().alipay_bind = 1;
                UserSp.sharedInstance().saveToPreference();
                finish();
            }

            @Override
            public void onFail(String result, String msg) {
                ToastUtil.showToast(msg);
                finish();
            }
        });
    }
}
