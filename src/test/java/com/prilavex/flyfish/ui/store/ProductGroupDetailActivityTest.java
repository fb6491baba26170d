package com.prilavex.flyfish.ui.store;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProductGroupDetailActivityTest extends AppTestCase {

    @Test
    public void openGroupOpensItsDetail() throws Exception {
        // a leader starts a group on product 101 and pays for it
        signUp("13900000041");
        Map<String, String> p = new HashMap<>();
        p.put("token", UserSp.sharedInstance().token);
        p.put("type", "1");
        p.put("product_id", "101");
        p.put("attr_id", "1011");
        p.put("num", "1");
        p.put("address_name", "老张");
        p.put("address_mobile", "13900000041");
        p.put("address", "杭州市西湖区");
        String body = CommonUtil.getService().createGroup(p).execute().body();
        String orderId = JSON.parseObject(body).getJSONObject("resultCode").getString("orderid");
        assertTrue(server.markPaid(orderId));
        UserSp.sharedInstance().userLogout();
        signUp("13900000042");

        ProductDetailActivity a = launch(ProductDetailActivity.class,
                new Intent(MyApplication.getInstance(), ProductDetailActivity.class).putExtra("pid", 101));
        waitUntil("groups", () -> texts(a.findViewById(R.id.ll_group)).contains("还差1人拼成"));
        a.findViewById(R.id.ll_group).findViewById(R.id.btn_join).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Intent i = nextStarted(a);
        assertEquals(ProductGroupDetailActivity.class.getName(), i.getComponent().getClassName());

        ProductGroupDetailActivity g = launch(ProductGroupDetailActivity.class, i);
        waitUntil("group detail", () -> texts(g.findViewById(R.id.tv_left)).startsWith("仅剩1个名额"));
        String shown = texts(g.getWindow().getDecorView());
        assertTrue(shown, shown.contains("光威 碳素台钓竿 4.5米\n") && shown.contains("2人拼单"));
        g.findViewById(R.id.btn_join).performClick();
        Intent order = nextStarted(g);
        assertEquals(CreateOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(2, order.getIntExtra("type", 0));
    }
}
