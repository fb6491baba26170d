/*
 * Posts a reply with two pictures from a forum post's comment list and checks that it appears at
 * the top of that list next to the existing comment.
 */
package com.prilavex.flyfish.ui.posts;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReplyPostsActivityTest extends AppTestCase {

    @Test
    public void replyWithTwoPicturesAppearsInTheComments() throws Exception {
        signUp("13900001003");
        PostsCommitsActivity list = launch(PostsCommitsActivity.class, new Intent(MyApplication.getInstance(), PostsCommitsActivity.class).putExtra("bbs_id", 1));
        RecyclerView rows = list.findViewById(R.id.list_recyclerview);
        // The post starts with exactly one comment, so an adapter count of 1 shows the list has
        // loaded.
        waitUntil("comments", () -> rows.getAdapter().getItemCount() == 1);
        list.findViewById(R.id.btn_add_commit).performClick();
        Intent reply = nextStarted(list);
        assertEquals(ReplyPostsActivity.class.getName(), reply.getComponent().getClassName());

        ReplyPostsActivity a = launch(ReplyPostsActivity.class, reply);
        a.findViewById(R.id.iv_add).performClick();
        // Picker.pick hands two pictures to the screen opened by the add button.
        Picker.pick(a, 2);
        ((EditText) a.findViewById(R.id.et_content)).setText("鱼获真不错，附两张我的");
        a.findViewById(R.id.btn_send).performClick();
        // The reply screen finishing marks the send as done; only then must the list show the new
        // text.
        waitUntil("sent", a::isFinishing);

        waitUntil("listed", () -> texts(rows).contains("鱼获真不错，附两张我的"));
        // The new reply sits at position 0 with one child in its image row per picture, and its
        // time reads as just now.
        ViewGroup imgs = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_imgs);
        assertEquals(2, imgs.getChildCount());
        assertTrue(texts(rows).contains("厉害，改天一起去"));
        assertTrue(texts(rows.findViewHolderForAdapterPosition(0).itemView).contains("刚刚"));
    }
}
