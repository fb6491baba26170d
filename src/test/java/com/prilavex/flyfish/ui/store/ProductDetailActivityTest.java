package com.prilavex.flyfish.ui.store;

import android.content.Intent;
import android.widget.TextView;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.ui.sso.LoginActivity;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ProductDetailActivityTest extends AppTestCase {

    private ProductDetailActivity open(int pid) {
        ProductDetailActivity a = launch(ProductDetailActivity.class,
                new Intent(MyApplication.getInstance(), ProductDetailActivity.class).putExtra("pid", pid).putExtra("my_type", 1));
        waitUntil("detail", () -> texts(a.getWindow().getDecorView()).contains("化氏 鲫鱼饵 300克"));
        return a;
    }

    @Test
    public void addToCartShowsInCartAndCount() throws Exception {
        signUp("13900000021");
        ProductDetailActivity a = open(105);
        a.findViewById(R.id.btn_add_cart).performClick();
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
        ProductDetailActivity a = open(105);
        a.findViewById(R.id.btn_add_cart).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertFalse(UserSp.sharedInstance().isUserLogin());
    }
}
