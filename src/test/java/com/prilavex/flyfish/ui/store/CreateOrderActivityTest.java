/*
 * Tests checkout from the cart and from a group buy started on a product page. checkout signs up a
 * buyer with a default address and adds one rod line through the API. It then drives the cart and
 * CreateOrderActivity screens until a total is quoted. Confirming brings up a payment choice and
 * nothing gets paid, so the order must show as awaiting payment in MyOrderActivity's tab 1 and in
 * OrderDetailActivity. A group order must also carry a group id when read back from the server.
 */
package com.prilavex.flyfish.ui.store;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.ui.mine.MyOrderActivity;
import com.prilavex.flyfish.util.CommonUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CreateOrderActivityTest extends OrderTestCase {

    /**
     * Returns only once tv_total_amount has text, because the quote arrives after the screen's own
     * request and callers read that total.
     */
    private CreateOrderActivity checkout() throws Exception {
        buyer("13900001001");
        addToCart(101, 1011, 1);
        ShopCartActivity cart = launch(ShopCartActivity.class, null);
        RecyclerView lines = cart.findViewById(R.id.list_recyclerview);
        waitUntil("cart lines", () -> texts(lines).contains("光威 碳素台钓竿"));
        cart.findViewById(R.id.btn_confirm).performClick();
        CreateOrderActivity a = launch(CreateOrderActivity.class, nextStarted(cart));
        waitUntil("quote", () -> ((TextView) a.findViewById(R.id.tv_total_amount)).getText().length() > 0);
        return a;
    }

    @Test
    public void cartOrderShowsUnpaidInListAndDetail() throws Exception {
        CreateOrderActivity a = checkout();
        // The address block must show the default address that buyer added.
        assertTrue(texts(a.findViewById(R.id.rl_address)).contains("杭州西湖路1号"));
        String total = ((TextView) a.findViewById(R.id.tv_total_amount)).getText().toString();
        a.findViewById(R.id.btn_confirm).performClick();
        // The dialog appearing marks that the confirm has been handled. It is left unanswered, so
        // the order stays unpaid.
        waitUntil("payment choice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // currentIndex 1 opens the tab in which this fresh buyer's one new order is expected to be
        // the only row.
        MyOrderActivity list = launch(MyOrderActivity.class, new Intent().putExtra("currentIndex", 1)
                .setClass(a, MyOrderActivity.class));
        RecyclerView rows = list.findViewById(R.id.list_recyclerview);
        waitUntil("unpaid row", () -> rows.getChildCount() == 1);
        assertTrue(texts(rows).contains("立即支付"));
        // substring(1) drops the first character of the quoted total, the sign in a value like
        // "￥36.00". What is left, "36.00", must appear in the row.
        assertTrue(texts(rows).contains(total.substring(1)));
        rows.getChildAt(0).performClick();
        OrderDetailActivity detail = launch(OrderDetailActivity.class, nextStarted(list));
        waitUntil("detail", () -> ((TextView) detail.findViewById(R.id.tv_order_status)).getText().length() > 0);
        assertEquals("待付款", ((TextView) detail.findViewById(R.id.tv_order_status)).getText().toString());
    }

    @Test
    public void paymentChoiceRunsIntoUnpaid() throws Exception {
        CreateOrderActivity a = checkout();
        a.findViewById(R.id.btn_confirm).performClick();
        waitUntil("payment choice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Picking a payment method that does not complete must still close checkout and route to
        // the order's detail screen.
        clickInDialog("支付宝支付");
        waitUntil("back to the order", () -> a.isFinishing());
        Intent next = nextStarted(a);
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        OrderDetailActivity detail = launch(OrderDetailActivity.class, next);
        waitUntil("detail", () -> ((TextView) detail.findViewById(R.id.tv_order_status)).getText().length() > 0);
        assertEquals("待付款", ((TextView) detail.findViewById(R.id.tv_order_status)).getText().toString());
    }

    @Test
    public void groupStartedFromProductIsUnpaidGroupOrder() throws Exception {
        buyer("13900001002");
        ProductDetailActivity d = launch(ProductDetailActivity.class, new Intent().setClass(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("pid", 101));
        waitUntil("detail", () -> texts(d.getWindow().getDecorView()).contains("光威 碳素台钓竿 4.5米"));
        d.findViewById(R.id.btn_buy).performClick();
        // The buy dialog's confirm starts a group order. CreateOrderActivity gets type 1 for
        // starting a group, while joining one passes 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Intent it = nextStarted(d);
        assertEquals(1, it.getIntExtra("type", 0));
        CreateOrderActivity a = launch(CreateOrderActivity.class, it);
        waitUntil("quote", () -> ((TextView) a.findViewById(R.id.tv_total_amount)).getText().length() > 0);
        String total = ((TextView) a.findViewById(R.id.tv_total_amount)).getText().toString();
        a.findViewById(R.id.btn_confirm).performClick();
        waitUntil("payment choice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        MyOrderActivity list = launch(MyOrderActivity.class, new Intent().putExtra("currentIndex", 1).setClass(a, MyOrderActivity.class));
        RecyclerView rows = list.findViewById(R.id.list_recyclerview);
        waitUntil("unpaid row", () -> rows.getChildCount() == 1);
        // Here the row text is "合计" followed by the whole quoted total, sign included. On failure
        // the message lists the row texts.
        assertTrue(texts(rows), texts(rows).contains("合计" + total));
        Map<String, String> p = params();
        p.put("orderId", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_order_no)).getText().toString());
        // The order number is taken from the row and read back through getOrderDetail to check
        // fields the list does not show: status 1, which this test takes as unpaid, and a positive
        // group_id.
        JSONObject o = JSON.parseObject(CommonUtil.getService().getOrderDetail(p).execute().body()).getJSONObject("resultCode").getJSONObject("order");
        assertEquals(1, o.getIntValue("status"));
        assertTrue(o.getIntValue("group_id") > 0);
    }
}
