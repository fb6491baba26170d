/*
 * Signs in for the day through the service, then checks that MyBeansActivity lists that sign-in in
 * its log and shows UserSp's fish_ball followed by 个 as the total.
 */
package com.prilavex.flyfish.ui.mine;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class MyBeansActivityTest extends AppTestCase {

    @Test
    public void listsTheBeanLog() throws Exception {
        signUp("13900000133");
        Map<String, String> p = new HashMap<>();
        p.put("token", UserSp.sharedInstance().token);
        CommonUtil.getService().signIn(p).execute();          // daily sign-in: silver beans
        MyBeansActivity a = launch(MyBeansActivity.class, null);
        waitUntil("bean log", () -> texts(a.recyclerView).contains("每日签到"));
        // The shown total must equal fish_ball as UserSp holds it after the screen has loaded.
        assertEquals(UserSp.sharedInstance().fish_ball + "个", a.tvTotal.getText().toString());
    }
}
