/*
 * Checks how MyCallback routes server error codes, using real service calls to the StubServer. An
 * unknown token logs out and opens login, an unbound WeChat account opens WxAuthActivity, a muted
 * user gets a dialog linking to the rules, and a non-JSON reply fails with 00000. Each test
 * enqueues one call through send and waits until the callback has fired.
 */
package com.prilavex.flyfish.mvp.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.mvp.model.LoginEntity;
import com.prilavex.flyfish.mvp.model.ProfileEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.ui.home.IntroductionActivity;
import com.prilavex.flyfish.ui.mine.SettingActivity;
import com.prilavex.flyfish.ui.sso.LoginActivity;
import com.prilavex.flyfish.ui.sso.WxAuthActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MyCallbackTest extends AppTestCase {

    /**
     * One-slot holder the anonymous callback can write to. Null means no reply yet, and a success
     * is recorded as 10000 so every outcome is a code.
     */
    private final String[] failed = new String[1];

    private void send(Call<String> call) {
        // Cleared so that waitUntil below ends only on this call's reply.
        failed[0] = null;
        call.enqueue(new MyCallback<ProfileEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ProfileEntity> data) { failed[0] = "10000"; }

            @Override
            public void onFail(String code, String msg) { failed[0] = code; }
        });
        waitUntil("reply", () -> failed[0] != null);
    }

    private static Map<String, String> token() {
        Map<String, String> p = new HashMap<>();
        p.put("token", UserSp.sharedInstance().token);
        return p;
    }

    private static String nextStartedClass() {
        // Reads activity starts made through the application object, not through any activity.
        Intent i = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void unknownTokenLogsOutAndOpensLogin() throws Exception {
        signUp("13900000051");
        // A token the server does not know is expected to produce code 20008.
        UserSp.sharedInstance().token = "unknown";
        send(CommonUtil.getService().getProfile(token()));
        assertEquals("20008", failed[0]);
        assertFalse(UserSp.sharedInstance().isUserLogin());
        assertEquals(LoginActivity.class.getName(), nextStartedClass());
    }

    @Test
    public void unboundWechatOpensWxAuth() throws Exception {
        signUp("13900000052");
        send(CommonUtil.getService().preChargeOut(token()));
        assertEquals("20009", failed[0]);
        assertEquals(WxAuthActivity.class.getName(), nextStartedClass());
    }

    @Test
    public void mutedUserSeesTheMutedDialog() throws Exception {
        Map<String, String> p = new HashMap<>();
        p.put("uname", "13800000003");
        p.put("passwd", "123456");
        String body = CommonUtil.getService().login(p).execute().body();
        JSON.parseObject(JSON.parseObject(body).getString("resultCode"), LoginEntity.class).saveLogin();
        // Puts an activity on screen to host the dialog; the rules page start is then recorded on
        // it.
        SettingActivity top = launch(SettingActivity.class, null);
        send(CommonUtil.getService().preAddPost(token()));
        assertEquals("30009", failed[0]);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("很抱歉，您已被禁言", shadowOf(d).getMessage().toString());
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent rules = shadowOf(top).getNextStartedActivity();
        assertEquals(IntroductionActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals(13, rules.getIntExtra("type", 0));
    }

    @Test
    public void replyThatIsNotJsonFailsWith00000() {
        // Requests now go under web/, where the reply cannot be parsed as JSON.
        System.setProperty("flyfish.base.url", server.baseUrl() + "web/");
        send(CommonUtil.getService().getProfile(token()));
        assertEquals("00000", failed[0]);
    }
}
