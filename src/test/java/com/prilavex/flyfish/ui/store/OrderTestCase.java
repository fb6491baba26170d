/*
 * Sets up state for the store tests by calling the app's Retrofit service directly, with the same
 * parameters the screens send. buyer signs up and adds a default address, then keeps its id in
 * addressId. addToCart, order and startGroup post a cart line, an order and a group buy. Every
 * call starts from params(), which carries the current UserSp token, so signUp or buyer must run
 * first. The static helpers run the main looper and find and click views in the latest dialog by
 * their exact text.
 */
package com.prilavex.flyfish.ui.store;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.UserSp;

import org.robolectric.shadows.ShadowDialog;


import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertNotNull;

/** A signed-up buyer with a default address and, through the app's own calls, cart lines and orders. */
public abstract class OrderTestCase extends AppTestCase {
    /**
     * order() sends this id, so it depends on buyer() having run first in the same test.
     */
    protected String addressId;

    protected void buyer(String mobile) throws Exception {
        signUp(mobile);
        Map<String, String> p = params();
        p.put("name", "王五");
        p.put("mobile", mobile);
        p.put("address", "杭州西湖路1号");
        p.put("isdefault", "1");
        // The reply to the add is ignored. The id is read back from the first entry of the address
        // list, which for a fresh account is the address just added.
        CommonUtil.getService().addAddress(p).execute();
        addressId = JSON.parseObject(CommonUtil.getService().getAddress(params()).execute().body())
                .getJSONObject("resultCode").getJSONArray("addressList").getJSONObject(0).getString("id");
    }

    /** As ProductPresenter.addShopCart sends it from the product screen. */
    protected void addToCart(int productId, int skuId, int count) throws Exception {
        Map<String, String> p = params();
        p.put("product_id", "" + productId);
        p.put("p_count", "" + count);
        p.put("attributeclass_id", "" + skuId);
        CommonUtil.getService().addShopCart(p).execute();
    }

    /** An unpaid order of one rod (sku 1011), placed as CreateOrderActivity.createOrder sends it. */
    protected String order() throws Exception {
        Map<String, String> p = params();
        p.put("address_id", addressId);
        // "1011|1" stands for sku 1011, count 1, as in the comment above, and both keys carry the
        // same string.
        p.put("attrIds", "1011|1");
        p.put("product_json", "1011|1");
        return JSON.parseObject(CommonUtil.getService().createOrder(p).execute().body()).getJSONObject("resultCode").getString("orderid");
    }

    /** A group buy of one rod (sku 1011) started by the signed-in user, as a group order is placed; returns its order id. */
    protected String startGroup() throws Exception {
        Map<String, String> p = params();
        p.put("type", "1");
        p.put("product_id", "101");
        p.put("attr_id", "1011");
        p.put("num", "1");
        p.put("address_name", "老张");
        p.put("address_mobile", UserSp.sharedInstance().mobile);
        p.put("address", "杭州市西湖区");
        // Only the order id is taken from resultCode; the rest of the reply is ignored.
        return JSON.parseObject(CommonUtil.getService().createGroup(p).execute().body()).getJSONObject("resultCode").getString("orderid");
    }

    /**
     * A new map is built on every call, so callers add keys without touching each other's. The
     * token is read at call time, so it follows whoever is signed in at that moment.
     */
    protected static Map<String, String> params() {
        Map<String, String> p = new HashMap<>();
        p.put("token", UserSp.sharedInstance().token);
        return p;
    }

    /** Runs what is due on the main looper, as between two taps (ButterKnife re-enables clicks there). */
    protected static void idle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks the shown view with this text in the latest dialog. */
    protected static void clickInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        // The search starts at the window's decor view, so every view the dialog shows is covered.
        View v = find(d.getWindow().getDecorView(), text);
        assertNotNull("no '" + text + "' in dialog: " + texts(d.getWindow().getDecorView()), v);
        v.performClick();
    }

    /**
     * Depth-first search that returns the first visible TextView whose text equals the given
     * string exactly. Buttons are TextViews, so they match too. A view that is not VISIBLE is
     * skipped together with all its children, so a hidden view with the same text is never
     * returned.
     */
    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
}
