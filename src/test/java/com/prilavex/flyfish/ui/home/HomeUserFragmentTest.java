/*
 * Checks the user tab of HomeActivity (index 3) against orders made through the OrderTestCase
 * helpers: the name and pending count for a buyer with one order, and the group count and button
 * for a user with one paid group. The counts arrive after launch, so each test waits for its badge
 * to change before asserting.
 */
package com.prilavex.flyfish.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.ui.mine.MyOrderActivity;
import com.prilavex.flyfish.ui.store.OrderTestCase;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeUserFragmentTest extends OrderTestCase {

    @Test
    public void showsUserNameAndOrderCounts() throws Exception {
        // buyer and order leave exactly one pending order, so the pending badge must read 1 while
        // the posting badge stays hidden.
        buyer("13900000131");
        order();
        HomeActivity home = launch(HomeActivity.class, new Intent(MyApplication.getInstance(), HomeActivity.class).putExtra("index", 3));
        TextView name = home.findViewById(R.id.tv_name), pending = home.findViewById(R.id.tv_pending_count);
        waitUntil("order counts", () -> pending.getVisibility() == View.VISIBLE);
        // The expected name is 渔友 followed by the last four digits of the phone (0131 for
        // 13900000131), and it must equal the name UserSp holds.
        assertEquals("渔友0131", name.getText().toString());
        assertEquals(UserSp.sharedInstance().name, name.getText().toString());
        assertEquals("1", pending.getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.tv_posting_count).getVisibility());
    }

    @Test
    public void groupButtonShowsItsCountAndOpensThePendingGroupTab() throws Exception {
        signUp("13900000132");
        // markPaid must report success for the group to be counted on the tab.
        assertTrue(server.markPaid(startGroup()));
        HomeActivity home = launch(HomeActivity.class, new Intent(MyApplication.getInstance(), HomeActivity.class).putExtra("index", 3));
        TextView group = home.findViewById(R.id.tv_group_count);
        waitUntil("group count", () -> "1".contentEquals(group.getText()));
        assertEquals(View.VISIBLE, group.getVisibility());
        home.findViewById(R.id.btn_order_group).performClick();
        Intent i = nextStarted(home);
        assertEquals(MyOrderActivity.class.getName(), i.getComponent().getClassName());
        MyOrderActivity orders = launch(MyOrderActivity.class, i);
        // The group button being selected shows that the order screen opened on its group tab.
        assertTrue(orders.findViewById(R.id.btn_order_group).isSelected());
    }
}
