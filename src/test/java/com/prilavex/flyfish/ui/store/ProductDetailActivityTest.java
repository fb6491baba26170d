/*
 * Exercises the product page: adding to the cart with and without a session, and opening the full
 * review list. The add test follows the item through the quantity dialog, the cart badge and the
 * cart screen's total. The review test builds a received order, posts a review for it through the
 * service in the commit screen's format, then finds it from the product page.
 */
package com.prilavex.flyfish.ui.store;

import android.content.Intent;
import android.widget.TextView;

import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.ui.sso.LoginActivity;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ProductDetailActivityTest extends OrderTestCase {

    /**
     * Opens a product and waits for its name, so only products with that name can be opened this
     * way; the tv_current text must start at 1.
     */
    private ProductDetailActivity open(int pid) {
        ProductDetailActivity a = launch(ProductDetailActivity.class,
                new Intent(MyApplication.getInstance(), ProductDetailActivity.class).putExtra("pid", pid).putExtra("my_type", 1));
        waitUntil("detail", () -> texts(a.getWindow().getDecorView()).contains("化氏 鲫鱼饵 300克"));
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_current)).getText().toString());
        return a;
    }

    @Test
    public void addToCartShowsInCartAndCount() throws Exception {
        signUp("13900000021");
        ProductDetailActivity a = open(105);
        a.findViewById(R.id.btn_add_cart).performClick();
        // One plus in the quantity dialog raises the count from 1 to 2, so the badge reads 2 and
        // the cart total is 2 × ￥18.00 = ￥36.00.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_plus).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        TextView num = a.findViewById(R.id.tv_shop_cart_num);
        waitUntil("cart count", () -> "2".contentEquals(num.getText()));

        a.findViewById(R.id.btn_shop_cart).performClick();
        Intent i = nextStarted(a);
        assertEquals(ShopCartActivity.class.getName(), i.getComponent().getClassName());
        ShopCartActivity cart = launch(ShopCartActivity.class, i);
        waitUntil("cart", () -> texts(cart.findViewById(R.id.list_recyclerview)).contains("化氏 鲫鱼饵 300克"));
        assertEquals("￥36.00", ((TextView) cart.findViewById(R.id.tv_total)).getText().toString());
    }

    @Test
    public void addToCartWithoutSessionGoesToLogin() {
        // No sign-up happens first, so there is no session: adding must start the login screen,
        // and the user stays logged out.
        ProductDetailActivity a = open(105);
        a.findViewById(R.id.btn_add_cart).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertFalse(UserSp.sharedInstance().isUserLogin());
    }

    @Test
    public void moreReviewsListsAReceivedOrdersReview() throws Exception {
        buyer("13900000022");
        String id = order();
        // Paid, shipped and then updated, the order is in the state in which a review can be
        // posted.
        server.markPaid(id);
        server.markShipped(id);
        Map<String, String> p = params();
        p.put("orderId", id);
        CommonUtil.getService().orderAction("update", p).execute();
        // as OrderCommitActivity.doSubmit sends it
        Map<String, RequestBody> r = new HashMap<>();
        // Each field goes as a multipart form-data text part; target_type 1 with target_id 101
        // ties the review to the product opened below.
        String[][] parts = {{"content", "竿子很轻，手感不错"}, {"token", UserSp.sharedInstance().token}, {"target_type", "1"},
                {"target_id", "101"}, {"orderId", id}, {"target_pic", ""}, {"title", "光威 碳素台钓竿 4.5米"}};
        for (String[] kv : parts) r.put(kv[0], RequestBody.create(MediaType.parse("multipart/form-data"), kv[1]));
        // The single picture goes as a file part named pics[1] that holds only the four PNG
        // signature bytes.
        CommonUtil.getService().createPosts(r, Collections.singletonList(MultipartBody.Part.createFormData("pics[1]", "rod.png",
                RequestBody.create(MediaType.parse("multipart/form-data"), new byte[]{(byte) 0x89, 'P', 'N', 'G'})))).execute();

        ProductDetailActivity a = launch(ProductDetailActivity.class,
                new Intent(MyApplication.getInstance(), ProductDetailActivity.class).putExtra("pid", 101).putExtra("my_type", 1));
        waitUntil("detail", () -> texts(a.getWindow().getDecorView()).contains("光威 碳素台钓竿 4.5米"));
        // The more-reviews button must open a list that shows the posted review text.
        a.findViewById(R.id.btn_more_commits).performClick();
        ProductCommitsActivity c = launch(ProductCommitsActivity.class, nextStarted(a));
        waitUntil("reviews", () -> texts(c.findViewById(R.id.list_recyclerview)).contains("竿子很轻，手感不错"));
    }
}
