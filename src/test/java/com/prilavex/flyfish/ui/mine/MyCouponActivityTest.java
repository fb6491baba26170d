/*
 * Gives a new user a coupon and checks that MyCouponActivity lists it with a use button that opens
 * HomeActivity on index 0. Switching to the used tab must then show the empty view and no rows.
 */
package com.prilavex.flyfish.ui.mine;

import android.content.Intent;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.ui.home.HomeActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyCouponActivityTest extends AppTestCase {

    @Test
    public void listsCouponsAndUseOpensTheMall() throws Exception {
        signUp("13900000134");
        Map<String, String> p = new HashMap<>();
        p.put("token", UserSp.sharedInstance().token);
        p.put("type", "1");
        CommonUtil.getService().getNew(p).execute();          // new-user gift: a coupon
        MyCouponActivity a = launch(MyCouponActivity.class, null);
        waitUntil("coupon list", () -> texts(a.recyclerView).contains("立即使用"));
        a.recyclerView.getChildAt(0).findViewById(R.id.btn_action).performClick();
        Intent next = nextStarted(a);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // With -1 as the default, a missing index extra fails the check instead of passing as 0.
        assertEquals(0, next.getIntExtra("index", -1));
        a.findViewById(R.id.btn_used).performClick();
        // The coupon was never spent, so the used tab shows tv_empty and its list has no text.
        waitUntil("used tab", () -> a.findViewById(R.id.tv_empty).getVisibility() == android.view.View.VISIBLE);
        assertTrue(texts(a.recyclerView).isEmpty());
    }
}
