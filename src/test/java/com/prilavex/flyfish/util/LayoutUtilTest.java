package com.prilavex.flyfish.util;

import android.app.Activity;
import android.content.Intent;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.ui.home.IntroductionActivity;
import com.prilavex.flyfish.ui.posts.BbsDetailActivity;
import com.prilavex.flyfish.ui.sso.LoginActivity;
import com.prilavex.flyfish.ui.store.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LayoutUtilTest extends AppTestCase {

    @Test
    public void loginGateOpensLoginOnlyWithoutSession() throws Exception {
        Activity a = Robolectric.setupActivity(Activity.class);
        assertFalse(LayoutUtil.checkLogined(a));
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());

        signUp("13900000010");
        assertTrue(LayoutUtil.checkLogined(a));
        assertNull(nextStarted(a));
    }

    @Test
    public void linksRouteToTheScreenTheyName() {
        Activity a = Robolectric.setupActivity(Activity.class);
        LayoutUtil.filterUrl(a, "http://shop.test/p?app_action=92&target_id=5");
        Intent product = nextStarted(a);
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(5, product.getIntExtra("pid", 0));

        LayoutUtil.filterUrl(a, "http://shop.test/p?app_action=90&target_id=8");
        Intent post = nextStarted(a);
        assertEquals(BbsDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(8, post.getIntExtra("bbs_id", 0));

        LayoutUtil.filterUrl(a, "https://shop.test/rules.html");
        Intent page = nextStarted(a);
        assertEquals(IntroductionActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://shop.test/rules.html", page.getStringExtra("url"));
    }
}
