/*
 * Has a new user like post 1 through the service, then logs in as a second, fixed account so the
 * like shows up in that account's message centre. The centre is reached from the spot tab's
 * messages button and must show a like count of 1. Opening the like list shows the like, and after
 * a pause and resume of the centre the count is hidden. The ActivityController is kept so the
 * centre can be paused and resumed.
 */
package com.prilavex.flyfish.ui.message;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.LoginEntity;
import com.prilavex.flyfish.ui.home.HomeActivity;
import com.prilavex.flyfish.ui.home.HomeNewSpotFragment;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessageCenterActivityTest extends AppTestCase {

    @Test
    public void aLikeIsCountedListedAndClearedByOpeningTheList() throws Exception {
        signUp("13900000120");
        Map<String, String> p = new HashMap<>();
        p.put("token", UserSp.sharedInstance().token);
        p.put("id", "1");
        CommonUtil.getService().doPraisePosts(p).execute();
        // The map is cleared so the login request carries only the account fields, not the earlier
        // token and id.
        p.clear();
        p.put("uname", "13800000001");
        p.put("passwd", "123456");
        // resultCode in the login reply is a JSON string of its own, parsed a second time into
        // LoginEntity; saveLogin stores it so the activities launched next run as that account.
        JSON.parseObject(JSON.parseObject(CommonUtil.getService().login(p).execute().body()).getString("resultCode"), LoginEntity.class).saveLogin();

        HomeActivity home = launch(HomeActivity.class, new Intent(MyApplication.getInstance(), HomeActivity.class).putExtra("index", 2));
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof HomeNewSpotFragment) f.getView().findViewById(R.id.btn_messages).performClick();
        Intent started = nextStarted(home);
        assertEquals(MessageCenterActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<MessageCenterActivity> centre = Robolectric.buildActivity(MessageCenterActivity.class, started).setup();
        TextView likes = centre.get().findViewById(R.id.tv_praise_num);
        waitUntil("like count", () -> "1".contentEquals(likes.getText()));
        assertEquals(View.VISIBLE, likes.getVisibility());

        centre.get().findViewById(R.id.btn_priase_message).performClick();
        PrasieMessageActivity list = launch(PrasieMessageActivity.class, nextStarted(centre.get()));
        waitUntil("like listed", () -> texts(list.recyclerView).contains("赞了你的帖子"));

        // The count is expected to refresh on resume, now that the like list has been opened.
        centre.pause().resume();
        waitUntil("count cleared", () -> likes.getVisibility() == View.GONE);
    }
}
