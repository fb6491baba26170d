/*
 * Retrofit callback that parses each response body as a ResponseEntity and routes it by its code.
 * Code 10000 converts the raw result to the subclass's type argument and calls onSuccess. Other
 * codes may clear the login, open an authorization screen, show a dialog or show a toast, and then
 * call onFail. Network failures, and any exception thrown while a response is handled, also end in
 * onFail with code 00000.
 */
package com.prilavex.flyfish.mvp.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.ui.home.HomeActivity;
import com.prilavex.flyfish.ui.home.IntroductionActivity;
import com.prilavex.flyfish.ui.sso.LoginActivity;
import com.prilavex.flyfish.ui.sso.WxAuthActivity;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.ToastUtil;
import com.prilavex.flyfish.util.UserSp;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * T is read back by reflection from the subclass's generic superclass, so a subclass must extend
 * MyCallback directly with a concrete type argument; otherwise the ParameterizedType cast fails
 * and the outer catch reports 00000.
 */
public abstract class MyCallback<T> implements Callback {
    @Override
    public void onResponse(Call call, Response response) {
        // String.valueOf turns a null body into the text "null" instead of throwing at this step.
        String content = String.valueOf(response.body());
        ResponseEntity responseEntity;
        try {
            responseEntity = JSON.parseObject(content, ResponseEntity.class);
            // A parse that yields no entity is reported as a generic failure with code 00000.
            if (responseEntity == null) {
                onFail("00000", "请求错误！");
            } else if (responseEntity.code.equals("10000")) {
                // convert the raw result into the subclass's generic type
                ParameterizedType parameterType = (ParameterizedType) this.getClass().getGenericSuperclass();
                Type[] actual = parameterType.getActualTypeArguments();
                // If Gson cannot map the raw result to T, resultCode falls back to its string
                // form. A null resultCode throws in toString inside this try and so stays null.
                try {
                    responseEntity.resultCode = new Gson().fromJson(responseEntity.resultCode.toString(), actual[0]);
                } catch (Exception e) {
                    responseEntity.resultCode = responseEntity.resultCode == null ? null : responseEntity.resultCode.toString();
                }
                // A reward with a non-empty task name shows a reward toast. When HomeActivity is
                // the top activity, it is also sent an EventBus "GetReward" string event.
                if(responseEntity.task_reward != null && !StringUtil.isNullOrEmpty(responseEntity.task_reward.task_name)){
                    ToastUtil.showTaskToast(responseEntity.task_reward , 0);
                    if(MyApplication.topActivity != null && MyApplication.topActivity instanceof HomeActivity) {
                        EventBus.getDefault().post("GetReward");
                    }
                }
                onSuccess(responseEntity);
            } else {
                // onFail still runs after these branches. Code 20008 clears the stored login and
                // opens LoginActivity, and 20009 opens WxAuthActivity. Both start from the
                // application context, which is why FLAG_ACTIVITY_NEW_TASK is added.
                if (responseEntity.code.equals("20008")) {
                    UserSp.sharedInstance().userLogout();
                    Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getInstance().startActivity(intent);
                } else if (responseEntity.code.equals("20009")) {
                    Intent intent = new Intent(MyApplication.getInstance(), WxAuthActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getInstance().startActivity(intent);
                } else if(responseEntity.code.equals("30009")){
                    // Code 30009 shows a dialog on the current top activity with the server
                    // message, or a default when it is empty. One button opens
                    // IntroductionActivity with type 13.
                    String message = !StringUtil.isNullOrEmpty(responseEntity.message)?responseEntity.message:"很抱歉，您已被禁言";
                    new AlertDialog.Builder(MyApplication.topActivity)
                            .setMessage(message)
                            .setNegativeButton("查看发帖规则", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(MyApplication.topActivity , IntroductionActivity.class);
                                    intent.putExtra("type" , 13);
                                    MyApplication.topActivity.startActivity(intent);
                                }
                            })
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();

                }else if(!responseEntity.code.equals("40001")){
                    // Any other code except 40001 shows the server message as a toast; 40001
                    // reaches onFail without a toast.
                    ToastUtil.showToast(responseEntity.message);
                }
                // Every non-10000 code reaches onFail, including the ones handled above.
                onFail(responseEntity.code, responseEntity.message);
            }
        } catch (Exception e) {
            // Reached for a null code, a failed generic-type cast, and exceptions thrown from
            // onSuccess or onFail. Each is toasted and reported as 00000.
            ToastUtil.showToast("请求错误");
            onFail("00000", "请求错误");
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Transport-level failures are only logged and reported as 00000, without the toast used
        // for response errors.
        Log.e("tag" , String.valueOf(t.getMessage()));
        onFail("00000", "请求错误");
    }

    public abstract void onSuccess(ResponseEntity<T> data);

    public abstract void onFail(String code, String msg);
}
