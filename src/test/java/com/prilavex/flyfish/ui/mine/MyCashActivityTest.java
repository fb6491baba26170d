/*
 * Gives a new user the gold-bean gift and binds a WeChat account through the service, then opens
 * the wallet page and has its WebViewClient follow an app_action=81 link to MyCashActivity. The
 * cash log first shows the gift but no withdrawal. Exchange opens a dialog that names the bound
 * nickname, and its second item withdraws; after that the log lists the withdrawal and the balance
 * reads 0.0元.
 */
package com.prilavex.flyfish.ui.mine;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.ui.home.HomeWalletActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyCashActivityTest extends AppTestCase {

    @Test
    public void withdrawalChangesTheCashLog() throws Exception {
        signUp("13900000132");
        Map<String, String> p = new HashMap<>();
        p.put("token", UserSp.sharedInstance().token);
        // The same map is reused: token and type stay in it when unionid and nickname are added
        // for unionUpdate.
        p.put("type", "2");
        CommonUtil.getService().getNew(p).execute();          // new-user gift: gold beans
        p.put("unionid", "wx-union-132");                       // WeChat bound as WxAuthActivity binds it
        p.put("nickname", "微信渔友");
        CommonUtil.getService().unionUpdate(p).execute();

        HomeWalletActivity wallet = launch(HomeWalletActivity.class, null);
        WebView web = wallet.findViewById(R.id.web);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains(UserSp.sharedInstance().token));
        // The client is called directly, as a tap on the page would, and must start the next
        // activity.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://app.example/wallet?app_action=81");
        MyCashActivity a = launch(MyCashActivity.class, nextStarted(wallet));
        waitUntil("cash log", () -> texts(a.recyclerView).contains("新人礼包"));
        assertFalse(texts(a.recyclerView).contains("提现到微信"));

        a.findViewById(R.id.btn_exchange).performClick();
        waitUntil("confirm dialog naming the WeChat account", () -> ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("微信渔友"));
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_items)).getChildAt(1).performClick();
        waitUntil("withdrawal in the log", () -> texts(a.recyclerView).contains("提现到微信"));
        assertEquals("0.0元", a.tvMyCash.getText().toString());
    }
}
