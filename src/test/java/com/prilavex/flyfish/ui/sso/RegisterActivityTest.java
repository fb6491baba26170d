/*
 * Follows a registration started from the login screen through to its effect on a HomeActivity
 * that is already open. On the tab at index 2 that screen shows "未登录" while signed out, and it
 * must switch to "暂无" after the registration without being relaunched. On the way, confirming
 * without an SMS code must be refused at once with a toast while the screen stays open.
 */
package com.prilavex.flyfish.ui.sso;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.ui.home.HomeActivity;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends AppTestCase {

    @Test
    public void registersWithSmsCodeFromLoginScreenAndHomeShowsTheSignedInUser() {
        // Home is launched first and kept alive, so the last wait proves it reacts to the login
        // state changing while it is running.
        HomeActivity home = launch(HomeActivity.class, new Intent(MyApplication.getInstance(), HomeActivity.class).putExtra("index", 2));
        TextView ticket = home.findViewById(R.id.tv_ticket_none);
        waitUntil("signed-out ticket header", () -> "未登录".contentEquals(ticket.getText()));
        LoginActivity login = launch(LoginActivity.class, null);
        login.findViewById(R.id.btn_register).performClick();
        Intent route = nextStarted(login);
        assertEquals(RegisterActivity.class.getName(), route.getComponent().getClassName());

        RegisterActivity a = launch(RegisterActivity.class, route);
        ((EditText) a.findViewById(R.id.et_phone)).setText("13900000021");
        ((EditText) a.findViewById(R.id.et_password)).setText("secret1");
        a.findViewById(R.id.btn_vcode).performClick();
        waitUntil("code sent", () -> !a.findViewById(R.id.btn_vcode).isEnabled());
        a.findViewById(R.id.btn_confirm).performClick();
        // The toast is read right after the click, with no wait, because the empty-code refusal
        // happens on the spot and not after a request.
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // Running the main looper here lets the second confirm click through; otherwise the click
        // throttle would swallow it.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) a.findViewById(R.id.et_vcode)).setText(server.lastSmsCode("13900000021"));
        a.findViewById(R.id.btn_confirm).performClick();
        waitUntil("registered", a::isFinishing);
        assertTrue(UserSp.sharedInstance().isUserLogin());
        assertEquals("13900000021", UserSp.sharedInstance().mobile);
        // This wait watches the first screen, which only updates after the session has been
        // stored.
        waitUntil("signed-in ticket header", () -> "暂无".contentEquals(ticket.getText()));
    }
}
