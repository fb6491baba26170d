/*
 * Binds WeChat to a signed-up account from the settings screen. The first tap has no WeChat user
 * queued, so authorisation fails and the screen must restore itself. Once WechatAuth.setNextUser
 * queues a user, the second tap binds and finishes, and a fresh settings screen then shows the
 * WeChat name in the bind row.
 */
package com.prilavex.flyfish.ui.sso;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.ui.mine.SettingActivity;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wechat.auth.WechatAuth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class WxAuthActivityTest extends AppTestCase {

    @Test
    public void bindsWechatFromSettingsOnceWechatAnswers() throws Exception {
        signUp("13900000051");
        SettingActivity settings = launch(SettingActivity.class, null);
        TextView wx = settings.findViewById(R.id.tv_bind_wx);
        // Pending work must finish before the bind label is read, so that it shows the loaded
        // unbound state "去绑定".
        settle();
        assertEquals("去绑定", wx.getText().toString());
        wx.performClick();
        Intent route = nextStarted(settings);
        assertEquals(WxAuthActivity.class.getName(), route.getComponent().getClassName());
        WxAuthActivity a = launch(WxAuthActivity.class, route);

        // no WeChat on this machine: the screen comes back
        a.findViewById(R.id.btn_wx_auth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The busy dialog shown during the attempt must be dismissed, and the content and back
        // button shown again, or the user would be left on a blocked screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.pl_content).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_back).getVisibility());
        assertEquals("微信授权失败，请确认已安装微信", ShadowToast.getTextOfLatestToast());

        // Queues the user that the next authorisation hands back. The union id is built by
        // wechatUser, the same way as in the WeChat login test.
        WechatAuth.setNextUser(WxLoginActivityTest.wechatUser("wx-union-51", "微信钓友"));
        a.findViewById(R.id.btn_wx_auth).performClick();
        waitUntil("bound", a::isFinishing);
        // wechat_bind is read from UserSp, so the local session must be updated as well as the
        // account on the server.
        assertEquals(1, UserSp.sharedInstance().wechat_bind);
        SettingActivity again = launch(SettingActivity.class, null);
        waitUntil("WeChat name", () -> "微信钓友".contentEquals(((TextView) again.findViewById(R.id.tv_bind_wx)).getText()));
    }
}
