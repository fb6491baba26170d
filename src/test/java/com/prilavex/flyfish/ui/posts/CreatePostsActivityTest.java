/*
 * Creates posts with pictures through the UI. The home add button opens a type dialog, and the
 * post screen takes a tag, pictures through Picker and text. The post must then appear in that
 * tag's list. A second test checks that short text is refused with a toast and the server post
 * count stays the same.
 */
package com.prilavex.flyfish.ui.posts;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.ui.home.HomeActivity;
import com.prilavex.flyfish.util.CommonUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CreatePostsActivityTest extends AppTestCase {

    @Test
    public void postWithTwoPicturesIsUploadedAndListed() throws Exception {
        signUp("13900001005");
        HomeActivity home = launch(HomeActivity.class, null);
        home.findViewById(R.id.btn_add).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "图文");
        Intent create = nextStarted(home);
        assertEquals(CreatePostsActivity.class.getName(), create.getComponent().getClassName());

        CreatePostsActivity a = launch(CreatePostsActivity.class, create);
        ViewGroup tags = a.findViewById(R.id.tags_container);
        waitUntil("tags", () -> tags.getChildCount() > 0);
        clickText(tags, "路亚");
        a.findViewById(R.id.iv_add).performClick();
        // Answers the picker started by the add button with two files.
        Picker.pick(a, 2);
        ((EditText) a.findViewById(R.id.et_content)).setText("周末去水库路亚，翘嘴一条接一条，晒两张图");
        a.findViewById(R.id.btn_send).performClick();
        waitUntil("posted", a::isFinishing);

        PostsListActivity list = launch(PostsListActivity.class, new Intent(MyApplication.getInstance(), PostsListActivity.class).putExtra("tag", "路亚"));
        RecyclerView rows = list.findViewById(R.id.list_recyclerview);
        // At least two rows are expected, and the new post is read at position 1. Its row must
        // contain the text and 1/2.
        waitUntil("listed", () -> rows.getAdapter().getItemCount() >= 2);
        rows.scrollToPosition(1);
        waitUntil("shown", () -> rows.findViewHolderForAdapterPosition(1) != null);
        String row = texts(rows.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(row, row.contains("翘嘴一条接一条") && row.contains("1/2"));
    }

    /**
     * The content is 22 characters with its padding spaces but only 8 without them, so it is
     * refused only if the length is counted after trimming.
     */
    @Test
    public void postUnderFifteenCharactersIsRefusedAndNothingSent() throws Exception {
        signUp("13900001006");
        CreatePostsActivity a = launch(CreatePostsActivity.class, null);
        a.findViewById(R.id.iv_add).performClick();
        Picker.pick(a, 1);
        ((EditText) a.findViewById(R.id.et_content)).setText("       今天钓了三条鲫鱼       ");
        a.findViewById(R.id.btn_send).performClick();
        assertEquals("内容不能少于15个字！", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // Waits so that any send wrongly started would reach the server before the count is read.
        // The total must still be 4.
        Thread.sleep(500);
        String body = CommonUtil.getService().getPosts(new HashMap<String, String>()).execute().body();
        assertEquals(4, JSON.parseObject(body).getJSONObject("resultCode").getIntValue("totalNumber"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks the whole view tree and clicks every TextView whose text matches exactly, not only the
     * first one.
     */
    static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }
}
