/*
 * Checks the user page for a follow and for a reload. Following uid 2 from their page must show
 * the new follower in that user's fans list and show the followed user in the follower's own
 * following list. A new intent sent to a page that is already open must replace its post list
 * rather than add to it. Each step runs the real activities through launch, clicks and waitUntil,
 * and a click that only queues a start is read back with nextStarted.
 */
package com.prilavex.flyfish.ui.posts;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.LoginEntity;
import com.prilavex.flyfish.ui.mine.MyFansActivity;
import com.prilavex.flyfish.ui.mine.MyFocusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UserPageActivityTest extends AppTestCase {

    @Test
    public void followShowsInFollowingAndInTheirFans() throws Exception {
        LoginEntity me = signUp("13900001008");
        // The page is for uid 2 while the new account is signed in, so the button starts as "关注".
        // Waiting for that text also keeps the click from landing before the relation has loaded.
        UserPageActivity page = launch(UserPageActivity.class, new Intent(MyApplication.getInstance(), UserPageActivity.class).putExtra("uid", 2));
        waitUntil("page", () -> page.findViewById(R.id.btn1) != null
                && ((TextView) page.findViewById(R.id.btn1)).getText().toString().equals("关注"));
        TextView follow = page.findViewById(R.id.btn1);
        follow.performClick();
        // The label only turns to "已关注" once the follow request has been answered, so the fans
        // list opened next sees the new relation.
        waitUntil("followed", () -> follow.getText().toString().equals("已关注"));

        page.findViewById(R.id.tv_fans_num).performClick();
        // Under Robolectric the tap only queues the start. nextStarted hands back that intent,
        // which is then launched by hand.
        Intent fansIntent = nextStarted(page);
        assertEquals(MyFansActivity.class.getName(), fansIntent.getComponent().getClassName());
        MyFansActivity fans = launch(MyFansActivity.class, fansIntent);
        RecyclerView fanRows = fans.findViewById(R.id.list_recyclerview);
        waitUntil("fans", () -> texts(fanRows).contains(me.name));

        // The following list opens for the signed-in user's own id, so it must name the followed
        // user. The title check shows the screen picked its own-list heading.
        MyFocusActivity focus = launch(MyFocusActivity.class, new Intent(MyApplication.getInstance(), MyFocusActivity.class).putExtra("uid", me.id));
        RecyclerView focusRows = focus.findViewById(R.id.list_recyclerview);
        waitUntil("following", () -> texts(focusRows).contains("钓鱼达人小李"));
        assertTrue(texts(focus.getWindow().getDecorView()).contains("我的关注"));
    }

    @Test
    public void anotherUsersPageOpenedInPlaceListsOnlyTheirPosts() {
        Intent intent = new Intent(MyApplication.getInstance(), UserPageActivity.class).putExtra("uid", 2);
        // buildActivity keeps a controller instead of using launch, so that newIntent can later
        // reach this same instance.
        ActivityController<UserPageActivity> c = Robolectric.buildActivity(UserPageActivity.class, intent).setup();
        RecyclerView rows = c.get().findViewById(R.id.list_recyclerview);
        waitUntil("their posts", () -> texts(rows).contains("千岛湖路亚翘嘴"));
        // Sending uid 1 to the live page must reload its list for that user. The assertFalse below
        // shows the first user's post is gone, not just joined by new rows.
        c.newIntent(new Intent(intent).putExtra("uid", 1));
        waitUntil("the other user's posts", () -> texts(rows).contains("西溪湿地早口爆护"));
        assertFalse(texts(rows).contains("千岛湖路亚翘嘴"));
    }
}
