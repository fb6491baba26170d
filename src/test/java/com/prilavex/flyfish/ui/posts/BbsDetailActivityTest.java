/*
 * Checks that liking and favouriting a forum post change the two buttons' labels and counts, and
 * that both states come back when the post is opened again.
 */
package com.prilavex.flyfish.ui.posts;

import android.content.Intent;
import android.widget.TextView;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BbsDetailActivityTest extends AppTestCase {

    @Test
    public void likeAndFavouriteChangeTheCounts() throws Exception {
        signUp("13900001002");
        BbsDetailActivity a = launch(BbsDetailActivity.class, new Intent(MyApplication.getInstance(), BbsDetailActivity.class).putExtra("bbs_id", 2));
        TextView praise = a.findViewById(R.id.btn_praise), favorite = a.findViewById(R.id.btn_favorite);
        // An empty label means the detail has not loaded yet; the first checks expect the plain
        // labels with no count.
        waitUntil("detail", () -> praise.getText().length() > 0);
        assertEquals("赞", praise.getText().toString());
        assertEquals("收藏", favorite.getText().toString());

        praise.performClick();
        waitUntil("praised", () -> praise.getText().toString().equals("已赞·1"));
        // A second like must leave the count at 1; settle lets any request finish before the
        // check.
        praise.performClick();
        settle();
        assertEquals("已赞·1", praise.getText().toString());
        favorite.performClick();
        waitUntil("favoured", () -> favorite.getText().toString().equals("已收藏·1"));

        // A fresh screen for the same post must show both counts as the server stored them.
        BbsDetailActivity again = launch(BbsDetailActivity.class, new Intent(MyApplication.getInstance(), BbsDetailActivity.class).putExtra("bbs_id", 2));
        TextView favorite2 = again.findViewById(R.id.btn_favorite);
        waitUntil("reloaded", () -> favorite2.getText().length() > 0);
        assertEquals("已赞·1", ((TextView) again.findViewById(R.id.btn_praise)).getText().toString());
        assertEquals("已收藏·1", favorite2.getText().toString());
    }
}
