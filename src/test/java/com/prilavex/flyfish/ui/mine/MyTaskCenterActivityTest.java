/*
 * Checks the task center. After the buyer's first order is paid, the list must offer a reward
 * claim for that task. Claiming it must mark the task done, remove the claim button and leave the
 * profile money at 2.0.
 */
package com.prilavex.flyfish.ui.mine;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavex.flyfish.ui.store.OrderTestCase;
import com.prilavex.flyfish.util.CommonUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MyTaskCenterActivityTest extends OrderTestCase {

    @Test
    public void listsTasksAndClaimsOne() throws Exception {
        buyer("13900000142");
        server.markPaid(order());                                 // completes the "首次下单" task
        MyTaskCenterActivity a = launch(MyTaskCenterActivity.class, null);
        // Reads the activity's recyclerView field directly instead of looking it up by id.
        RecyclerView rows = a.recyclerView;
        waitUntil("tasks", () -> texts(rows).contains("首次下单") && texts(rows).contains("领取奖励"));
        find(rows, "领取奖励").performClick();
        waitUntil("claimed", () -> texts(rows).contains("已完成") && !texts(rows).contains("领取奖励"));
        JSONObject me = JSON.parseObject(CommonUtil.getService().getProfile(params()).execute().body()).getJSONObject("resultCode");
        assertEquals(2.0, me.getDoubleValue("money"), 0.001);
    }
}
