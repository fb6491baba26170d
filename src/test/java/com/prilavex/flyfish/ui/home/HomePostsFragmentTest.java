/*
 * Tests the posts tab of the home screen (index 1) against the server's seeded posts. One test
 * checks that the circle feed lists four posts, that a post created through the API shows up after
 * tapping btn_posts, and that tapping an item opens its detail. The other follows user 2 through
 * the API and checks that refreshing the following feed shows that user's posts.
 */
package com.prilavex.flyfish.ui.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.ui.posts.BbsDetailActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomePostsFragmentTest extends AppTestCase {

    @Test
    public void circleFeedShowsServerPostsAndANewPost() throws Exception {
        HomeActivity a = launch(HomeActivity.class, new Intent(MyApplication.getInstance(), HomeActivity.class).putExtra("index", 1));
        PostsCenterFragment feed = find(a.getSupportFragmentManager(), PostsCenterFragment.class);
        // Four items is the size of the seeded feed.
        waitUntil("feed", () -> feed.recyclerView.getAdapter().getItemCount() == 4);
        assertTrue(texts(feed.recyclerView).contains("千岛湖路亚翘嘴"));

        // The feed loaded without a session; creating the new post needs the token that sign-up
        // provides.
        signUp("13900001001");
        Map<String, RequestBody> p = new HashMap<>();
        p.put("token", part(UserSp.sharedInstance().token));
        p.put("content", part("今天在水库钓到一条八斤的大青鱼，开心"));
        p.put("is_vedio", part("0"));
        CommonUtil.getService().createPosts(p, new ArrayList<MultipartBody.Part>()).execute();
        // After this tap the feed is expected to pick up the new post.
        a.findViewById(R.id.btn_posts).performClick();
        waitUntil("new post", () -> texts(feed.recyclerView).contains("八斤的大青鱼"));

        feed.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = nextStarted(a);
        assertEquals(BbsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A bbs_id above 4 shows the opened item is not one with ids 1 to 4.
        assertTrue(detail.getIntExtra("bbs_id", 0) > 4);
    }

    @Test
    public void followingFeedRefreshedAfterFollowingSomeoneShowsTheirPosts() throws Exception {
        // Signing up before launch means the following feed loads with a session.
        signUp("13900001002");
        HomeActivity a = launch(HomeActivity.class, new Intent(MyApplication.getInstance(), HomeActivity.class).putExtra("index", 1));
        a.findViewById(R.id.btn_attentions).performClick();
        PostsAttentionFragment feed = find(a.getSupportFragmentManager(), PostsAttentionFragment.class);
        // With nothing followed, the list still holds a single item.
        waitUntil("empty page", () -> feed.recyclerView.getAdapter().getItemCount() == 1);

        Map<String, String> p = new HashMap<>();
        p.put("token", UserSp.sharedInstance().token);
        p.put("fid", "2");
        CommonUtil.getService().addFocus(p).execute();
        // Reloads the feed by hand after the follow made through the API.
        feed.refresh();
        waitUntil("followed author's posts", () -> texts(feed.recyclerView).contains("千岛湖路亚翘嘴"));
    }

    private static RequestBody part(String s) {
        // A plain text part for the multipart createPosts call.
        return RequestBody.create(MediaType.parse("multipart/form-data"), s);
    }

    /**
     * Searches depth first through each fragment and its child fragments, returning the first
     * instance of cls, or null if there is none.
     */
    public static <F extends Fragment> F find(FragmentManager fm, Class<F> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            F in = find(f.getChildFragmentManager(), cls);
            if (in != null) return in;
        }
        return null;
    }
}
