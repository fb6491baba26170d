/*
 * Covers a WeChat sign-in for a union id the server has not seen. The screen shows a phone panel,
 * and after an SMS code it binds that phone and signs in. A later WeChat sign-in with the same
 * union id must then sign straight into that phone's account. wechatUser builds the map WechatAuth
 * hands to the screens, and WxAuthActivityTest uses it too.
 */
package com.prilavex.flyfish.ui.sso;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import wechat.auth.WechatAuth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WxLoginActivityTest extends AppTestCase {

    /** The WeChat user that WeChat authorisation hands over, with the keys the screens read. */
    static Map<String, String> wechatUser(String unionid, String name) {
        Map<String, String> user = new HashMap<>();
        user.put("openid", "open-" + unionid);
        user.put("unionid", unionid);
        user.put("name", name);
        user.put("iconurl", "http://localhost/" + unionid + ".png");
        user.put("province", "浙江");
        user.put("city", "杭州");
        return user;
    }

    @Test
    public void newWechatUserBindsAPhoneThenWechatAloneSignsIn() {
        WechatAuth.setNextUser(wechatUser("wx-union-61", "微信新钓友"));
        WxLoginActivity a = launch(WxLoginActivity.class, null);
        a.findViewById(R.id.btn_wx_login).performClick();
        // An unknown union id makes the screen show the ll_validate panel instead of finishing.
        // The nickname shown there is the queued user's name.
        waitUntil("phone panel", () -> a.findViewById(R.id.ll_validate).getVisibility() == View.VISIBLE);
        assertEquals("微信新钓友", ((TextView) a.findViewById(R.id.tv_nickname)).getText().toString());
        ((EditText) a.findViewById(R.id.et_phone)).setText("13900000061");
        a.findViewById(R.id.btn_vcode).performClick();
        waitUntil("code sent", () -> !a.findViewById(R.id.btn_vcode).isEnabled());
        ((EditText) a.findViewById(R.id.et_vcode)).setText(server.lastSmsCode("13900000061"));
        a.findViewById(R.id.btn_login).performClick();
        waitUntil("signed in", a::isFinishing);
        assertEquals("13900000061", UserSp.sharedInstance().mobile);

        // Logging out and queuing the same union id again checks the second path. The binding now
        // exists, so the screen finishes signed in as the bound mobile without asking for a phone.
        UserSp.sharedInstance().userLogout();
        WechatAuth.setNextUser(wechatUser("wx-union-61", "微信新钓友"));
        WxLoginActivity again = launch(WxLoginActivity.class, null);
        again.findViewById(R.id.btn_wx_login).performClick();
        waitUntil("signed in by WeChat", again::isFinishing);
        assertTrue(UserSp.sharedInstance().isUserLogin());
        assertEquals("13900000061", UserSp.sharedInstance().mobile);
    }
}
