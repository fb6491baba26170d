package com.prilavex.flyfish.ui.sso;

import android.widget.EditText;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void logsInWithMobileAndPassword() throws Exception {
        signUp("13900000002");
        UserSp.sharedInstance().userLogout();
        LoginActivity a = launch(LoginActivity.class, null);
        ((EditText) a.findViewById(R.id.et_phone)).setText("13900000002");
        ((EditText) a.findViewById(R.id.et_password)).setText("secret1");
        a.findViewById(R.id.btn_login).performClick();
        waitUntil("login", () -> UserSp.sharedInstance().isUserLogin());
        assertEquals("13900000002", UserSp.sharedInstance().mobile);
        assertTrue(a.isFinishing());
    }
}
