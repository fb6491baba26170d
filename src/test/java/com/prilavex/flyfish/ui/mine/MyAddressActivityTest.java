/*
 * Walks the address book. From settings the test adds two addresses through EditAddressActivity,
 * checks that the server holds both, and makes the second one the default. It then opens an order
 * that must show the default address and picks the other address from the list. serverAddresses
 * reads the list from the service so the test checks what was saved, not only what is shown. The
 * second test sends three incomplete forms and expects a toast for each, an editor that stays open
 * and nothing saved on the server.
 */
package com.prilavex.flyfish.ui.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ShopCartEntity;
import com.prilavex.flyfish.ui.store.CreateOrderActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MyAddressActivityTest extends AppTestCase {

    /**
     * Returns resultCode.addressList from the reply; a failed call or a missing key throws.
     */
    private static JSONArray serverAddresses() throws Exception {
        Map<String, String> p = new HashMap<>();
        p.put("token", UserSp.sharedInstance().token);
        return JSON.parseObject(CommonUtil.getService().getAddress(p).execute().body()).getJSONObject("resultCode").getJSONArray("addressList");
    }

    /**
     * Opens the editor from the list's add button, fills the three fields and taps save, returning
     * the editor so callers can check whether it closed.
     */
    private static EditAddressActivity fill(MyAddressActivity list, String name, String phone, String detail) {
        list.findViewById(R.id.btn_add).performClick();
        EditAddressActivity e = launch(EditAddressActivity.class, nextStarted(list));
        ((EditText) e.findViewById(R.id.et_name)).setText(name);
        ((EditText) e.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) e.findViewById(R.id.et_detail)).setText(detail);
        e.findViewById(R.id.btn_right2).performClick();
        return e;
    }

    @Test
    public void addressIsAddedMadeDefaultAndPickedForAnOrder() throws Exception {
        signUp("13900000137");
        SettingActivity setting = launch(SettingActivity.class, null);
        setting.findViewById(R.id.btn_my_address).performClick();
        MyAddressActivity list = launch(MyAddressActivity.class, nextStarted(setting));
        fill(list, "王五", "13900000137", "西湖路1号");
        waitUntil("first address listed", () -> texts(list.recyclerView).contains("西湖路1号"));
        fill(list, "赵六", "13900000138", "滨江路2号");
        waitUntil("second address listed", () -> texts(list.recyclerView).contains("滨江路2号"));
        assertEquals(2, serverAddresses().size());

        RecyclerView rows = list.recyclerView;
        // The list order is not assumed: the row showing the second address fixes index 0 or 1,
        // and the same index is then read from the server's list.
        int second = texts(rows.getChildAt(0)).contains("滨江路2号") ? 0 : 1;
        rows.getChildAt(second).findViewById(R.id.cb_default).performClick();
        waitUntil("default on the server", () -> {
            // Any exception while polling counts as not yet default, so the wait keeps trying.
            try { return serverAddresses().getJSONObject(second).getIntValue("isdefault") == 1; } catch (Exception e) { return false; }
        });

        ShopCartEntity line = new ShopCartEntity();
        line.a_id = 1011; line.p_count = 1; line.product_id = 101;
        CreateOrderActivity order = launch(CreateOrderActivity.class, new Intent(list, CreateOrderActivity.class)
                .putExtra("products", new ArrayList<>(Collections.singletonList(line))));
        waitUntil("default address on the order", () -> texts(order.findViewById(R.id.rl_address)).contains("滨江路2号"));
        order.findViewById(R.id.rl_address).performClick();
        MyAddressActivity pick = launch(MyAddressActivity.class, nextStarted(order));
        waitUntil("addresses to pick", () -> pick.recyclerView.getChildCount() == 2);
        // 1 - second is the other row, the first address, so picking it must close the picker and
        // put 西湖路1号 on the order.
        pick.recyclerView.getChildAt(1 - second).performClick();
        assertTrue(pick.isFinishing());
        assertTrue(texts(order.findViewById(R.id.rl_address)).contains("西湖路1号"));
    }

    @Test
    public void addressWithoutReceiverPhoneOrAddressIsRefusedAndNothingSent() throws Exception {
        signUp("13900000139");
        MyAddressActivity list = launch(MyAddressActivity.class, null);
        // Each case holds name, phone, detail and the toast expected; the phone in the second case
        // has only six digits.
        String[][] cases = {{"", "13900000139", "西湖路1号", "请输入收货人"}, {"王五", "139000", "西湖路1号", "请输入收货人电话"},
                {"王五", "13900000139", "", "请输入收货人地址"}};
        for (String[] c : cases) {
            EditAddressActivity e = fill(list, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            assertFalse(e.isFinishing());
        }
        // After all three refusals, this new user still has no address on the server.
        assertEquals(0, serverAddresses().size());
    }
}
