package com.prilavex.flyfish.util;

import com.prilavex.flyfish.mvp.model.LoginEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserSpTest {

    /** Drops the cached instance, as a process restart would, so the next read comes from preferences. */
    static UserSp reload() throws Exception {
        Field f = UserSp.class.getDeclaredField("userSp");
        f.setAccessible(true);
        f.set(null, null);
        return UserSp.sharedInstance();
    }

    @Test
    public void savedLoginIsReadBackAndLogoutClearsIt() throws Exception {
        reload();
        LoginEntity login = new LoginEntity();
        login.token = "tok-1";
        login.id = 7;
        login.mobile = "13800000001";
        login.name = "钓友";
        login.saveLogin();

        UserSp sp = reload();
        assertTrue(sp.isUserLogin());
        assertEquals("tok-1", sp.token);
        assertEquals(7, sp.id);
        assertEquals("13800000001", sp.mobile);
        assertEquals("钓友", sp.name);

        sp.userLogout();
        sp = reload();
        assertFalse(sp.isUserLogin());
        assertEquals("13800000001", sp.mobile);
    }
}
