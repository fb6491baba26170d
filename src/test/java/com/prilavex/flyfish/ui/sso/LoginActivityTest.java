/*
 * Drives LoginActivity through three cases: a password login, an SMS-code login that routes home
 * when started with type 1, and a refused login. The result is read from UserSp, whose login flag
 * and mobile the screen sets from the reply. The test also checks whether the activity finishes or
 * starts another screen.
 */
package com.prilavex.flyfish.ui.sso;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.ui.home.HomeActivity;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void logsInWithMobileAndPassword() throws Exception {
        signUp("13900000002");
        // signUp leaves the account signed in, so the session is dropped first. Otherwise
        // isUserLogin would already be true and the wait below would prove nothing.
        UserSp.sharedInstance().userLogout();
        LoginActivity a = launch(LoginActivity.class, null);
        ((EditText) a.findViewById(R.id.et_phone)).setText("13900000002");
        ((EditText) a.findViewById(R.id.et_password)).setText("secret1");
        a.findViewById(R.id.btn_login).performClick();
        waitUntil("login", () -> UserSp.sharedInstance().isUserLogin());
        assertEquals("13900000002", UserSp.sharedInstance().mobile);
        // Opened with no intent, the screen simply finishes once the login succeeds.
        assertTrue(a.isFinishing());
    }

    @Test
    public void logsInWithSmsCodeAndGoesHomeForType1() {
        LoginActivity a = launch(LoginActivity.class, new Intent(MyApplication.getInstance(), LoginActivity.class).putExtra("type", 1));
        a.findViewById(R.id.btn_login_type).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets one click through per frame
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000001");
        a.findViewById(R.id.btn_vcode).performClick();
        // The code button disables itself once the send has gone out. That is the sign that the
        // server holds a code, which lastSmsCode then reads back.
        waitUntil("code sent", () -> !a.findViewById(R.id.btn_vcode).isEnabled());
        ((EditText) a.findViewById(R.id.et_vcode)).setText(server.lastSmsCode("13800000001"));
        a.findViewById(R.id.btn_login).performClick();
        waitUntil("login", () -> UserSp.sharedInstance().isUserLogin());
        assertEquals("13800000001", UserSp.sharedInstance().mobile);
        // With type 1 the screen opens HomeActivity after login, and nextStarted reads that queued
        // intent.
        assertEquals(HomeActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void refusedLoginKeepsUserLoggedOutWithServerMessage() {
        LoginActivity a = launch(LoginActivity.class, null);
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) a.findViewById(R.id.et_password)).setText("wrong-password");
        a.findViewById(R.id.btn_login).performClick();
        // The refusal arrives later as a toast, so the test waits for any toast and then checks
        // that its text is the server's message.
        waitUntil("refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSp.sharedInstance().isUserLogin());
        // After a refusal the screen stays open, so the user can try again.
        assertFalse(a.isFinishing());
    }
}
