/*
 * Receives broadcasts and, on each one, fetches the system NotificationManager only if this
 * instance has not cached it yet. A private helper sends the stored login token to the
 * unread-message endpoint and calls saveMsg on the returned entity when the request succeeds.
 */
package com.prilavex.flyfish.util;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.model.UnreadMsgEntity;
import com.prilavex.flyfish.mvp.view.MyCallback;

import java.util.HashMap;
import java.util.Map;

public class JPushReceiver extends BroadcastReceiver {

    private static final String TAG = "MyReceiver";
    /**
     * Null until the first onReceive on this instance, then reused for later broadcasts it
     * handles.
     */
    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        //获取消息栏
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    /**
     * The token is the only request parameter; on failure the callback does nothing, so no message
     * data is saved.
     */
    private void getUnreadMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("token", UserSp.sharedInstance().token);
        CommonUtil.getService().getUnreadMsg(map).enqueue(new MyCallback<UnreadMsgEntity>() {
            @Override
            public void onSuccess(ResponseEntity<UnreadMsgEntity> response) {
                // In this response resultCode holds the parsed UnreadMsgEntity payload rather than
                // a status code.
                response.resultCode.saveMsg();
            }

            @Override
            public void onFail(String error, String msg) {
            }
        });

    }

    private void openNotification(Context context, Bundle bundle) {
    }

    private void receivingNotification(Context context, Bundle bundle) {
    }

}
