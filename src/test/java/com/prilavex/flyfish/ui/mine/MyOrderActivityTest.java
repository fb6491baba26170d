/*
 * Drives the order list screen through each action a buyer can take on its tabs: paying,
 * cancelling, asking for a refund, returning goods, confirming receipt and reviewing, buying
 * again, and the unpaid count-down. Each test creates a buyer and an order, then moves the order's
 * state with the server helpers before opening a tab. It acts on a row through its visible button
 * text and any confirm dialog. Results are checked on the rows the list shows and on the order
 * fetched back through getOrderDetail. open, or the first test directly, sets the list and rows
 * fields that every row helper reads, so a tab must be opened first.
 */
package com.prilavex.flyfish.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.ui.home.HomeActivity;
import com.prilavex.flyfish.ui.store.OrderCommitActivity;
import com.prilavex.flyfish.ui.store.OrderExpressActivity;
import com.prilavex.flyfish.ui.store.OrderPayedActivity;
import com.prilavex.flyfish.ui.store.OrderPreCommitActivity;
import com.prilavex.flyfish.ui.store.OrderRedPacketActivity;
import com.prilavex.flyfish.ui.store.OrderReturnActivity;
import com.prilavex.flyfish.ui.store.OrderTestCase;
import com.prilavex.flyfish.ui.store.ProductReturnActivity;
import com.prilavex.flyfish.ui.store.ShopCartActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyOrderActivityTest extends OrderTestCase {

    /**
     * The list screen under test; tests also finish it and read its result code through this
     * field.
     */
    private MyOrderActivity list;
    /**
     * Recycler view of the open list; row counts and texts are read from it.
     */
    private RecyclerView rows;

    /** Opens the list on a tab as its callers number them: 1 unpaid, 3 to ship, 4 to receive, 5 to review. */
    private void open(int tab, int count) {
        // The "currentIndex" extra picks the tab the list starts on.
        list = launch(MyOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("currentIndex", tab));
        rows = list.findViewById(R.id.list_recyclerview);
        rows(count);
    }

    private void rows(int count) {
        // With a count of zero the condition also needs the empty view visible, so a list that has
        // not loaded yet, which also has no children, does not pass as an empty tab.
        waitUntil(count + " rows", () -> rows.getChildCount() == count && (count > 0 || list.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE));
    }

    private void click(String text) {
        View v = find(rows, text);
        // The failure message lists every text in the rows, so a missing button shows what was
        // there instead.
        assertTrue("no '" + text + "' in " + texts(rows), v != null);
        v.performClick();
    }

    private Intent started(Activity a) {
        // A one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local.
        Intent[] it = new Intent[1];
        waitUntil("next screen", () -> (it[0] = nextStarted(a)) != null);
        return it[0];
    }

    private JSONObject onServer(String orderId) {
        Map<String, String> p = params();
        p.put("orderId", orderId);
        try {
            // Reads resultCode.order from the detail response; checked exceptions are rethrown
            // unchecked so the call fits inside assertions and string building.
            return JSON.parseObject(CommonUtil.getService().getOrderDetail(p).execute().body()).getJSONObject("resultCode").getJSONObject("order");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void shippedOrderOnReceiveTab() throws Exception {
        // Once it is paid and then shipped, the order is expected as the single row on the receive
        // tab.
        String id = order();
        server.markPaid(id);
        server.markShipped(id);
        open(4, 1);
    }

    @Test
    public void testPaidOrderShowsResultAndMovesTab() throws Exception {
        buyer("13900001011");
        String id = order();
        // Coming in from the home screen's pending button checks that the intent it starts selects
        // the unpaid tab.
        HomeActivity home = launch(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("index", 3));
        home.findViewById(R.id.btn_order_pending).performClick();
        Intent toList = nextStarted(home);
        list = launch(MyOrderActivity.class, toList);
        rows = list.findViewById(R.id.list_recyclerview);
        rows(1);
        assertTrue(list.findViewById(R.id.btn_order_pending).isSelected());

        // The order is marked paid before the pay button is pressed, so cash_payed is already set
        // and the expected amount, prefixed with ￥, can be read first.
        server.markPaid(id);
        String paid = "￥" + onServer(id).getString("cash_payed");
        click("立即支付");
        clickInDialog("支付宝支付");
        // After payment the order must leave the unpaid tab before the result screen is opened.
        rows(0);
        OrderPayedActivity payed = launch(OrderPayedActivity.class, started(list));
        RecyclerView result = payed.findViewById(R.id.list_recyclerview);
        waitUntil("paid amount", () -> texts(result).contains(paid));
        // The red packet button must carry the same order id to its screen.
        result.findViewById(R.id.btn_red_packet).performClick();
        Intent red = nextStarted(payed);
        assertEquals(OrderRedPacketActivity.class.getName(), red.getComponent().getClassName());
        assertEquals(id, red.getStringExtra("orderId"));

        // idle lets pending work finish before the tab switch, after which the paid order is the
        // one row on the to-ship tab.
        idle();
        list.findViewById(R.id.btn_order_posting).performClick();
        rows(1);
        assertTrue(texts(rows).contains(id));
    }

    @Test
    public void cancelsUnpaidOrder() throws Exception {
        buyer("13900001012");
        String id = order();
        open(1, 1);
        // Cancelling through the confirm dialog must set del to 1 on the server, and the list then
        // reports RESULT_OK when it finishes.
        click("取消订单");
        clickInDialog("确定");
        rows(0);
        assertEquals(1, onServer(id).getIntValue("del"));
        list.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
    }

    @Test
    public void requestsRefundOfPaidOrder() throws Exception {
        buyer("13900001013");
        String id = order();
        server.markPaid(id);
        open(3, 1);
        click("申请退款");
        clickInDialog("确定");
        Intent it = nextStarted(list);
        // A type of 0 is expected for a refund; -1 is only the fallback when the extra is absent.
        assertEquals(0, it.getIntExtra("type", -1));
        OrderReturnActivity r = launch(OrderReturnActivity.class, it);
        ((EditText) r.findViewById(R.id.et_reason)).setText("拍错了规格");
        r.findViewById(R.id.btn_submit).performClick();
        waitUntil("refund sent", r::isFinishing);
        rows(0);
        // A submitted refund must set tuikuan_status to 1 and move the order off the to-ship tab
        // onto the finished tab with the pending-refund label.
        assertEquals(1, onServer(id).getIntValue("tuikuan_status"));
        list.findViewById(R.id.btn_order_finished).performClick();
        rows(1);
        assertTrue(texts(rows).contains("申请退款中"));
    }

    @Test
    public void returnsGoodsWithCourierAndNumber() throws Exception {
        buyer("13900001014");
        shippedOrderOnReceiveTab();
        // The order id is read from the row because the setup helper does not return it.
        String id = ((TextView) rows.getChildAt(0).findViewById(R.id.tv_order_no)).getText().toString();
        click("申请退货");
        clickInDialog("确定");
        OrderReturnActivity r = launch(OrderReturnActivity.class, nextStarted(list));
        ((EditText) r.findViewById(R.id.et_reason)).setText("尺寸不合适");
        r.findViewById(R.id.btn_submit).performClick();
        waitUntil("return requested", () -> texts(rows).contains("申请退货中"));

        // Once the server accepts the return, the shipping tab must offer the send-back button,
        // and sending a courier name and number must move tuihuo_status to 4.
        server.markReturnAccepted(id);
        list.findViewById(R.id.btn_order_shipping).performClick();
        waitUntil("return accepted", () -> texts(rows).contains("退回商品"));
        click("退回商品");
        ProductReturnActivity back = launch(ProductReturnActivity.class, nextStarted(list));
        ((EditText) back.findViewById(R.id.et_express_name)).setText("中通快递");
        ((EditText) back.findViewById(R.id.et_express_no)).setText("ZT1234567890");
        back.findViewById(R.id.btn_submit).performClick();
        waitUntil("goods sent back", () -> texts(rows).contains("退货中"));
        assertEquals(4, onServer(id).getIntValue("tuihuo_status"));
    }

    @Test
    public void confirmsReceiptThenReviewsWithPicture() throws Exception {
        buyer("13900001015");
        shippedOrderOnReceiveTab();
        click("查看物流");
        OrderExpressActivity express = launch(OrderExpressActivity.class, nextStarted(list));
        // The courier page's loaded URL must end with the freecode the list passed in its intent.
        assertTrue(shadowOf((android.webkit.WebView) express.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("freecode=" + express.getIntent().getStringExtra("freecode")));

        click("确认收货");
        // Confirming receipt without a return takes the order off the receive tab, and a second
        // dialog then offers the review.
        clickInDialog("确认不退货");
        rows(0);
        clickInDialog("评价晒单");
        OrderPreCommitActivity pre = launch(OrderPreCommitActivity.class, nextStarted(list));
        pre.findViewById(R.id.btn_commit).performClick();
        Intent toCommit = nextStarted(pre);
        OrderCommitActivity c = launch(OrderCommitActivity.class, toCommit);
        c.findViewById(R.id.iv_add).performClick();
        // The picked picture is a temp file holding only the four PNG signature bytes, handed back
        // as the result of the picker intent the commit screen started.
        File img = File.createTempFile("rod", ".png");
        Files.write(img.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(c).receiveResult(nextStarted(c), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        ((EditText) c.findViewById(R.id.et_content)).setText("竿子很轻，手感不错");
        idle();
        c.findViewById(R.id.btn_submit).performClick();
        waitUntil("review posted", c::isFinishing);
        // The commit screen's result code is fed back to the pre-commit screen, which is expected
        // to finish on it.
        shadowOf(pre).receiveResult(toCommit, shadowOf(c).getResultCode(), null);
        assertTrue(pre.isFinishing());

        // The review is checked on the server through product 101's comments: the same text,
        // exactly one picture, stored under a /files/ path.
        Map<String, String> p = params();
        p.put("id", "101");
        JSONObject review = JSON.parseObject(CommonUtil.getService().getProductCommits(p).execute().body())
                .getJSONObject("resultCode").getJSONArray("bbs").getJSONObject(0);
        assertEquals("竿子很轻，手感不错", review.getString("content"));
        assertEquals(1, review.getString("pics").split(",").length);
        assertTrue(review.getString("pics").contains("/files/"));
    }

    @Test
    public void buyAgainRefillsCart() throws Exception {
        buyer("13900001016");
        String id = order();
        server.markPaid(id);
        server.markShipped(id);
        Map<String, String> p = params();
        p.put("orderId", id);
        // The update action is sent straight to the service, so the order reaches the review tab
        // without going through the UI.
        CommonUtil.getService().orderAction("update", p).execute();
        open(5, 1);
        click("再次购买");
        assertEquals(ShopCartActivity.class.getName(), started(list).getComponent().getClassName());
        String cart = CommonUtil.getService().getShopCarts(params()).execute().body();
        // The cart must hold the order's item again, recognised by its a_id.
        assertEquals(1011, JSON.parseObject(cart).getJSONObject("resultCode").getJSONArray("PList").getJSONObject(0).getIntValue("a_id"));
    }

    @Test
    public void unpaidCountDownUsesPayExpireTime() throws Exception {
        buyer("13900001017");
        order();
        // With pay_expire_time set to 15 before opening, the pattern accepts 14 or 15 minutes, so
        // seconds already spent since the order was made do not fail it.
        UserSp.sharedInstance().pay_expire_time = 15;
        open(1, 1);
        TextView left = rows.getChildAt(0).findViewById(R.id.tv_pay_left_time);
        assertTrue(left.getText().toString(), left.getText().toString().matches("请在1[45]分\\d+秒内完成支付"));
        // With the value dropped to 0, the running count-down is expected to end and hide its time
        // view.
        UserSp.sharedInstance().pay_expire_time = 0;
        waitUntil("count-down over", () -> left.getVisibility() == View.GONE);
    }
}
