/*
 * Checks that a paid open group is offered to a second user on the product page. From there it
 * must lead through the group's detail screen to a join order. One account starts and pays for the
 * group; a second account then signs up, so the group on screen is one the viewer did not start.
 */
package com.prilavex.flyfish.ui.store;

import android.content.Intent;

import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProductGroupDetailActivityTest extends OrderTestCase {

    @Test
    public void openGroupOpensItsDetail() throws Exception {
        // a leader starts a group on product 101 and pays for it
        signUp("13900000041");
        // The assertion stops the test here if the new group order could not be marked paid.
        assertTrue(server.markPaid(startGroup()));
        UserSp.sharedInstance().userLogout();
        signUp("13900000042");

        ProductDetailActivity a = launch(ProductDetailActivity.class,
                new Intent(MyApplication.getInstance(), ProductDetailActivity.class).putExtra("pid", 101));
        // The group strip loads after the product, so the test waits for the open group's "还差1人拼成"
        // line before tapping its join button.
        waitUntil("groups", () -> texts(a.findViewById(R.id.ll_group)).contains("还差1人拼成"));
        a.findViewById(R.id.ll_group).findViewById(R.id.btn_join).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Intent i = nextStarted(a);
        assertEquals(ProductGroupDetailActivity.class.getName(), i.getComponent().getClassName());

        ProductGroupDetailActivity g = launch(ProductGroupDetailActivity.class, i);
        // The group detail loads after launch, so the places-left text is awaited before the rest
        // of the window is read.
        waitUntil("group detail", () -> texts(g.findViewById(R.id.tv_left)).startsWith("仅剩1个名额"));
        String shown = texts(g.getWindow().getDecorView());
        assertTrue(shown, shown.contains("光威 碳素台钓竿 4.5米\n") && shown.contains("2人拼单"));
        g.findViewById(R.id.btn_join).performClick();
        Intent order = nextStarted(g);
        assertEquals(CreateOrderActivity.class.getName(), order.getComponent().getClassName());
        // Joining passes type 2 to CreateOrderActivity, while starting a group from the product
        // page passes 1.
        assertEquals(2, order.getIntExtra("type", 0));
    }
}
