/*
 * Resets a password through the screen reached from login, then proves the change by calling the
 * login endpoint directly with the new password. The SMS code comes from the server's record of
 * the last code it sent to that mobile.
 */
package com.prilavex.flyfish.ui.sso;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.util.CommonUtil;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class ResetPasswordActivityTest extends AppTestCase {

    @Test
    public void resetsPasswordWithSmsCodeFromLoginScreen() throws Exception {
        LoginActivity login = launch(LoginActivity.class, null);
        login.findViewById(R.id.btn_reset_pwd).performClick();
        Intent route = nextStarted(login);
        assertEquals(ResetPasswordActivity.class.getName(), route.getComponent().getClassName());

        ResetPasswordActivity a = launch(ResetPasswordActivity.class, route);
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000002");
        a.findViewById(R.id.btn_vcode).performClick();
        waitUntil("code sent", () -> !a.findViewById(R.id.btn_vcode).isEnabled());
        ((EditText) a.findViewById(R.id.et_vcode)).setText(server.lastSmsCode("13800000002"));
        ((EditText) a.findViewById(R.id.et_password)).setText("newpass1");
        a.findViewById(R.id.btn_confirm).performClick();
        // The screen finishes only once the reset request has been handled, so waiting for it
        // makes the direct login below run after the change.
        waitUntil("reset", a::isFinishing);

        Map<String, String> p = new HashMap<>();
        p.put("uname", "13800000002");
        p.put("passwd", "newpass1");
        // The login goes through the app's own Retrofit service, and a reply code of "10000" is
        // what this test takes as an accepted login. The old password is not tried.
        String reply = CommonUtil.getService().login(p).execute().body();
        assertEquals("10000", JSON.parseObject(reply).getString("code"));
    }
}
