/*
 * Fills every field of the spot post form, adds one picture through Picker and sends it. The
 * post's title must then show in the list filtered by the 钓点 tag. The screen finishing is taken as
 * the sign that sending worked.
 */
package com.prilavex.flyfish.ui.posts;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;

import org.junit.Test;

public class CreateSpotActivityTest extends AppTestCase {

    @Test
    public void spotPostIsListed() throws Exception {
        signUp("13900001007");
        CreateSpotActivity a = launch(CreateSpotActivity.class, null);
        ((EditText) a.findViewById(R.id.et_title)).setText("千岛湖东岸钓点");
        ((EditText) a.findViewById(R.id.et_spot_info)).setText("湖湾回水，水深三米");
        ((EditText) a.findViewById(R.id.et_fishing_tackle)).setText("4.5米手竿");
        ((EditText) a.findViewById(R.id.et_line_group)).setText("2.0主线配1.0子线");
        ((EditText) a.findViewById(R.id.et_fish_food)).setText("酒米打窝，蚯蚓挂钩");
        ((EditText) a.findViewById(R.id.et_content)).setText("早上六点开钓，一上午鲫鱼二十多条，推荐");
        a.findViewById(R.id.iv_add).performClick();
        // One picture answers the picker that the add button started.
        Picker.pick(a, 1);
        a.findViewById(R.id.btn_send).performClick();
        waitUntil("posted", a::isFinishing);

        PostsListActivity list = launch(PostsListActivity.class, new Intent(MyApplication.getInstance(), PostsListActivity.class).putExtra("tag", "钓点"));
        RecyclerView rows = list.findViewById(R.id.list_recyclerview);
        // Rows are matched on the title, not the content.
        waitUntil("listed", () -> texts(rows).contains("千岛湖东岸钓点"));
    }
}
