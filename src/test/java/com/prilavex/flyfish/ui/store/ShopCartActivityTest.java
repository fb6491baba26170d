/*
 * Tests the shopping cart screen against the server's copy of the cart. Items are added through
 * the service before the screen opens. Tests then change a count, swipe a row open and delete it,
 * or post the cart-changed event to force a reload. Each checks the on-screen total, the rows and
 * the cart fetched back. The last test covers an empty cart, where the list shows recommendations
 * that a reload must not double.
 */
package com.prilavex.flyfish.ui.store;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.UserSp;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ShopCartActivityTest extends AppTestCase {

    /**
     * Every cart call here needs only the session token, so each request map starts from this one.
     */
    private Map<String, String> token() {
        Map<String, String> p = new HashMap<>();
        p.put("token", UserSp.sharedInstance().token);
        return p;
    }

    private String serverCart() throws Exception {
        return CommonUtil.getService().getShopCarts(token()).execute().body();
    }

    /**
     * Adds one unit of the product with the given attribute class id.
     */
    private void add(int pid, int sku) throws Exception {
        Map<String, String> p = token();
        p.put("product_id", "" + pid);
        p.put("attributeclass_id", "" + sku);
        p.put("p_count", "1");
        CommonUtil.getService().addShopCart(p).execute();
    }

    /**
     * Down time and event time are the same moment; the event goes straight to the recycler view
     * so its swipe handling receives it.
     */
    private static void touch(RecyclerView rv, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void changingCountAndDeletingReachServerAndTotal() throws Exception {
        signUp("13900000031");
        add(105, 1051);
        add(103, 1031);
        ShopCartActivity a = launch(ShopCartActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.list_recyclerview);
        TextView total = a.findViewById(R.id.tv_total);
        waitUntil("cart", () -> rv.getChildCount() == 2);
        // Two items whose prices add up to ￥57.00; the bait item's price is ￥18.00, as the next
        // steps show.
        assertEquals("￥57.00", total.getText().toString());
        // Row order is not fixed, so the bait row is picked by its text.
        View bait = rv.getChildAt(texts(rv.getChildAt(0)).contains("化氏") ? 0 : 1);

        bait.findViewById(R.id.btn_plus).performClick();
        // The total must update at once, ￥57.00 + ￥18.00 = ￥75.00, while the server count is
        // polled, and a failed request counts as not yet.
        assertEquals("￥75.00", total.getText().toString());
        waitUntil("count on server", () -> { try { return serverCart().contains("\"p_count\":2"); } catch (Exception e) { return false; } });

        // swipe the row open, then delete it
        float y = bait.getTop() + bait.getHeight() / 2f;
        // A leftward drag from x 300 to 20 at the row's middle height must open it, which shows as
        // a negative translation of the item container.
        touch(rv, MotionEvent.ACTION_DOWN, 300, y);
        touch(rv, MotionEvent.ACTION_MOVE, 200, y);
        touch(rv, MotionEvent.ACTION_MOVE, 20, y);
        touch(rv, MotionEvent.ACTION_UP, 20, y);
        waitUntil("row open", () -> bait.findViewById(R.id.item_container).getTranslationX() < 0);
        bait.findViewById(R.id.btn_delete).performClick();
        // The deletion is confirmed through the dialog's negative button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitUntil("deleted", () -> rv.getChildCount() == 1);
        // With the bait row gone only ￥75.00 − 2 × ￥18.00 = ￥39.00 is left, and the server cart
        // must hold one item without the bait's name.
        assertEquals("￥39.00", total.getText().toString());
        String cart = serverCart();
        assertTrue(cart, !cart.contains("化氏") && JSON.parseObject(cart).getJSONObject("resultCode").getJSONArray("PList").size() == 1);
    }

    @Test
    public void aReloadWithTheSameRowsShowsTheServersCounts() throws Exception {
        signUp("13900000032");
        add(105, 1051);
        ShopCartActivity a = launch(ShopCartActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.list_recyclerview);
        TextView total = a.findViewById(R.id.tv_total);
        waitUntil("cart", () -> rv.getChildCount() == 1);
        assertEquals("￥18.00", total.getText().toString());
        // the product page adds the same item again, then tells the cart
        add(105, 1051);
        // Posting SHOP_CART_CHANGED makes the screen reload; the same single row must then show
        // the server's count of 2 and a total of ￥36.00.
        EventBus.getDefault().post(ShopCartActivity.SHOP_CART_CHANGED);
        waitUntil("reloaded total", () -> total.getText().toString().equals("￥36.00"));
        assertEquals("2", ((TextView) rv.getChildAt(0).findViewById(R.id.et_num)).getText().toString());
    }

    @Test
    public void anEmptyCartShowsEachRecommendationOnceAfterAReload() throws Exception {
        signUp("13900000033");
        ShopCartActivity a = launch(ShopCartActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.list_recyclerview);
        // With an empty cart the adapter must reach more than one item once recommendations
        // arrive; settle lets loading finish before the count is taken.
        waitUntil("recommendations", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 1);
        settle();
        int shown = rv.getAdapter().getItemCount();
        // A reload must leave the item count as it was, so recommendations are not added a second
        // time.
        EventBus.getDefault().post(ShopCartActivity.SHOP_CART_CHANGED);
        settle();
        assertEquals(shown, rv.getAdapter().getItemCount());
    }
}
