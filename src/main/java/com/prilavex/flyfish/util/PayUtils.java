/*
 * Starts Alipay or WeChat payment for an order. Each entry point asks the backend for the order's
 * payment data using the stored token, then hands it to the payment SDK on a new background
 * thread. Alipay results go back through the static Handler, which posts OrderEvent 100 on success
 * and 101 otherwise on EventBus and shows a toast. An exception in either worker thread posts the
 * same failure event through postPayFailure, and backend error 40001 posts event 100.
 */
package com.prilavex.flyfish.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.prilavex.flyfish.mvp.model.OrderEvent;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PayUtils {

    /**
     * PAY_ALIPAY marks the Message the Alipay worker sends, so handleMessage can recognise it.
     */
    public static int PAY_ALIPAY = 100;
    public static int PAY_WETCHAT = 200;


    /**
     * type is sent as a string parameter; on success resultCode carries the order string passed to
     * the Alipay SDK.
     */
    public static void Alipay(final Context context, String order_id, int type){
        Map<String,String> map = new HashMap<>();
        map.put("token", UserSp.sharedInstance().token);
        map.put("order_id", order_id);
        map.put("type",String.valueOf(type));
        CommonUtil.getService().getAlipayOrderInfo(map).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(ResponseEntity<String> orderInfo) {
                Log.d("tag",orderInfo.resultCode);
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        try{
                            // context must be an Activity; otherwise the cast throws and the
                            // exception is reported as a failed payment below.
                            PayTask alipay = new PayTask((Activity) context);
                            Log.i("tag", "商品报文" + orderInfo.resultCode);
                            // PayTask.pay blocks until the payment flow ends, which is why it runs
                            // on its own thread; true asks the SDK to show its loading indicator.
                            String result = alipay.pay(orderInfo.resultCode, true);

                            Message msg = new Message();
                            msg.what = PAY_ALIPAY;
                            msg.obj = result;

                            // The raw result goes to the handler so that the result parsing,
                            // toasts and event happen on the handler's thread, not this worker.
                            handler.sendMessage(msg);
                        }catch (Exception e){
                            postPayFailure();
                        }

                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onFail(String error, String msg) {
                // Error 40001 posts the same event code (100) as a successful payment; other
                // errors are ignored here.
                if(error.equals("40001")){
                    EventBus.getDefault().post(new OrderEvent(100,null));
                }
            }
        });
    }

    /**
     * Asks for version 2 order data, whose JSON either has a pay_url for a WeChat mini-program
     * payment or holds the fields of a direct app payment.
     */
    public static void WechatPay(final Context context,String order_id,int type){

        Map<String,String> map = new HashMap<>();
        map.put("token",UserSp.sharedInstance().token);
        map.put("order_id",order_id);
        map.put("type",String.valueOf(type));
        map.put("version","2");
        CommonUtil.getService().getWechatOrderInfo(map).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(ResponseEntity<String> orderInfo) {
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        try{
                            // The app ID is registered with the API instance before any request is
                            // sent.
                            IWXAPI iwxapi = WXAPIFactory.createWXAPI(context,null);
                            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                            JSONObject jsonObject = new JSONObject(orderInfo.resultCode);
                            if(jsonObject.has("pay_url")){
                                //微信支付小程序
                                String pay_url = jsonObject.getString("pay_url");

                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = jsonObject.getString("name");
                                req.path = "pages/app/jsminipg_pay/jsminipg_pay.html?type=app&"+pay_url.substring(pay_url.indexOf("?")+1);
                                // 0 selects the release build of the mini program in the WeChat
                                // SDK.
                                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                                req.extData = "PAY";
                                iwxapi.sendReq(req);
                            }else{
                                PayReq request = new PayReq();
                                // optString returns an empty string for a missing key, so absent
                                // fields produce empty values instead of an exception; the
                                // signature is read from "paySign".
                                request.appId = jsonObject.optString("appid");
                                request.partnerId = jsonObject.optString("partnerid");
                                request.prepayId = jsonObject.optString("prepayid");
                                request.nonceStr = jsonObject.optString("noncestr");
                                request.timeStamp = jsonObject.optString("timestamp");
                                request.packageValue = jsonObject.optString("package");
                                request.sign = jsonObject.optString("paySign");

                                // No WeChat result is handled here; the thread ends once the
                                // request is sent.
                                iwxapi.sendReq(request);
                            }


                        }catch (Exception e){
                            postPayFailure();
                        }
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onFail(String error, String msg) {
                if(error.equals("40001")){
                    EventBus.getDefault().post(new OrderEvent(100,null));
                }
            }
        });
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * first loads PayUtils, and that thread must have a looper.
     */
    private static Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==PAY_ALIPAY){
                AlipayResult payResult = new AlipayResult((String) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // Status 9000 counts as paid: success toast and event 100. Every other status
                // posts event 101 before the toast is chosen.
                if (Integer.parseInt(resultStatus) == 9000) {
                    ToastUtil.showToast("支付成功");
                    EventBus.getDefault().post(new OrderEvent(100,null));
                } else {
                    EventBus.getDefault().post(new OrderEvent(101,null));
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    // "8000"代表支付结果还在等待确认
                    if (Integer.parseInt(resultStatus) == 8000) {
                        ToastUtil.showToast("订单处理中");
                    } else {
                        // 其他值就可以判断为支付失败
                        ToastUtil.showToast("支付失败");
                    }
                }
            }
        }
    };

    /**
     * Called from the worker threads, so the event and toast are posted onto the handler's thread
     * instead of running on the worker.
     */
    private static void postPayFailure(){
        handler.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new OrderEvent(101,null));
                ToastUtil.showToast("支付失败");
            }
        });
    }
}
