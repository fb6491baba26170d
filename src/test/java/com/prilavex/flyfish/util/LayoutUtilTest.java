package com.prilavex.flyfish.util;

import android.app.Activity;
import android.content.Intent;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.ui.home.IntroductionActivity;
import com.prilavex.flyfish.ui.posts.BbsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class LayoutUtilTest extends AppTestCase {

    @Test
    public void linksRouteToTheScreenTheyName() {
        Activity a = Robolectric.setupActivity(Activity.class);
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
