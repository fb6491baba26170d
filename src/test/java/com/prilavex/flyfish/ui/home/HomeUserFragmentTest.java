package com.prilavex.flyfish.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.ui.store.OrderTestCase;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HomeUserFragmentTest extends OrderTestCase {

    @Test
    public void showsUserNameAndOrderCounts() throws Exception {
        buyer("13900000131");
        order();
        HomeActivity home = launch(HomeActivity.class, new Intent(MyApplication.getInstance(), HomeActivity.class).putExtra("index", 3));
        TextView name = home.findViewById(R.id.tv_name), pending = home.findViewById(R.id.tv_pending_count);
        waitUntil("order counts", () -> pending.getVisibility() == View.VISIBLE);
        assertEquals("渔友0131", name.getText().toString());
        assertEquals(UserSp.sharedInstance().name, name.getText().toString());
        assertEquals("1", pending.getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.tv_posting_count).getVisibility());
    }
}
