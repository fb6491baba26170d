/*
 * Exercises the settings screen with a newly signed-up user. The tests cover logging out when
 * reached from the My tab, changing the bound mobile through a two-step SMS dialog, and clearing
 * the image cache. Each test checks the screen and the stored state, either UserSp or the profile
 * fetched from the test server with a token.
 */
package com.prilavex.flyfish.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.ui.home.HomeActivity;
import com.prilavex.flyfish.ui.sso.LoginActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SettingActivityTest extends AppTestCase {

    @Test
    public void logsOutFromSettingsReachedFromHome() throws Exception {
        signUp("13900000031");
        // The token is kept before logout so the server can be asked afterwards about it.
        String token = UserSp.sharedInstance().token;
        HomeActivity home = launch(HomeActivity.class, new Intent(MyApplication.getInstance(), HomeActivity.class).putExtra("index", 3));
        home.findViewById(R.id.btn_setting).performClick();
        Intent route = nextStarted(home);
        assertEquals(SettingActivity.class.getName(), route.getComponent().getClassName());

        SettingActivity a = launch(SettingActivity.class, route);
        a.findViewById(R.id.btn_logout).performClick();
        waitUntil("logout", () -> !UserSp.sharedInstance().isUserLogin());
        Intent login = nextStarted(a);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // LoginActivity must be started with type 1, and a profile call with the old token must
        // then be answered with code 20008.
        assertEquals(1, login.getIntExtra("type", 0));
        Map<String, String> p = new HashMap<>();
        p.put("token", token);
        assertEquals("20008", JSON.parseObject(CommonUtil.getService().getProfile(p).execute().body()).getString("code"));
    }

    /**
     * The dialog first sends a code to the current mobile and disables the get-code button. Once
     * that code is confirmed it shows the new-number field, and a second code to the new number
     * completes the change. The dialog must then close, and UserSp, the masked number on screen
     * and the server profile must all show the new number, while the settings screen stays open.
     */
    @Test
    public void changesBoundMobileInTwoSteps() throws Exception {
        signUp("13900000032");
        SettingActivity a = launch(SettingActivity.class, null);
        a.findViewById(R.id.btn_change_phone).performClick();
        // Both steps run in this same dialog instance, so d is held for the whole test.
        Dialog d = ShadowDialog.getLatestDialog();
        waitUntil("code to old mobile", () -> server.lastSmsCode("13900000032") != null && !d.findViewById(R.id.btn_get_code).isEnabled());
        ((EditText) d.findViewById(R.id.et_code)).setText(server.lastSmsCode("13900000032"));
        d.findViewById(R.id.btn_confirm).performClick();
        waitUntil("step two", () -> d.findViewById(R.id.et_new_phone).getVisibility() == View.VISIBLE);

        ((EditText) d.findViewById(R.id.et_new_phone)).setText("13900000033");
        d.findViewById(R.id.btn_get_code).performClick();
        waitUntil("code to new mobile", () -> server.lastSmsCode("13900000033") != null);
        ((EditText) d.findViewById(R.id.et_code)).setText(server.lastSmsCode("13900000033"));
        d.findViewById(R.id.btn_confirm).performClick();
        waitUntil("changed", () -> !d.isShowing());
        assertEquals("13900000033", UserSp.sharedInstance().mobile);
        assertEquals(StringUtil.getSecritPhone("13900000033"), ((TextView) a.findViewById(R.id.tv_phone)).getText().toString());
        Map<String, String> p = new HashMap<>();
        p.put("token", UserSp.sharedInstance().token);
        assertEquals("13900000033", JSON.parseObject(CommonUtil.getService().getProfile(p).execute().body()).getJSONObject("resultCode").getString("mobile"));
        assertFalse(a.isFinishing());
    }

    /**
     * A 300000-byte entry is put into Fresco's main disk cache so the size label reads something
     * other than 0.00M. Clearing is confirmed with the dialog's negative button, and the label
     * must then return to 0.00M.
     */
    @Test
    public void clearsTheImageCache() throws Exception {
        signUp("13900000143");
        com.facebook.drawee.backends.pipeline.Fresco.getImagePipelineFactory().getMainFileCache()
                .insert(new com.facebook.cache.common.SimpleCacheKey("pic"), os -> os.write(new byte[300000]));
        SettingActivity a = launch(SettingActivity.class, null);
        TextView size = a.findViewById(R.id.tv_cache_size);
        waitUntil("cache size", () -> !"0.00M".contentEquals(size.getText()));
        a.findViewById(R.id.btn_clear_cache).performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil("cache cleared", () -> "0.00M".contentEquals(size.getText()));
    }
}
