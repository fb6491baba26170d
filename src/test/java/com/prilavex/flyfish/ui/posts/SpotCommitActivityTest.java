/*
 * Reviews a fishing venue from a finished ticket on the My tab. The ticket's review button opens
 * SpotCommitActivity, and after submitting, the ticket must lose that button. The first test also
 * adds a picture and checks on the server that the user's latest type 2 post holds the text,
 * target_type 3 and a .png picture. The second shows that text alone is accepted. Both log in as a
 * preset account through myTabWithAFinishedTicket.
 */
package com.prilavex.flyfish.ui.posts;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.LoginEntity;
import com.prilavex.flyfish.ui.home.HomeActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SpotCommitActivityTest extends AppTestCase {

    @Test
    public void reviewsTheVenueOfAFinishedTicketFromTheMyTab() throws Exception {
        HomeActivity home = myTabWithAFinishedTicket();
        View tickets = home.findViewById(R.id.tickets);
        withText(tickets, "评价").performClick();
        Intent started = nextStarted(home);
        assertEquals(SpotCommitActivity.class.getName(), started.getComponent().getClassName());

        SpotCommitActivity a = launch(SpotCommitActivity.class, started);
        ((EditText) a.findViewById(R.id.et_content)).setText("水清鱼多，推荐");
        a.findViewById(R.id.iv_add).performClick();
        Picker.pick(a, 1);
        a.findViewById(R.id.btn_submit).performClick();
        waitUntil("review posted", a::isFinishing);
        // The same HomeActivity is watched, so its ticket list must update after the review screen
        // finishes.
        waitUntil("ticket marked reviewed", () -> !texts(tickets).contains("评价"));

        Map<String, String> p = new HashMap<>();
        // Queries the user's posts with type 2 and takes the first entry as this review.
        p.put("uid", String.valueOf(UserSp.sharedInstance().id));
        p.put("type", "2");
        JSONObject review = JSON.parseObject(CommonUtil.getService().getPostsByUser(p).execute().body())
                .getJSONObject("resultCode").getJSONArray("bbsList").getJSONObject(0);
        assertEquals("水清鱼多，推荐", review.getString("content"));
        // The review must be stored with target_type 3 and a picture path ending in .png.
        assertEquals(3, review.getIntValue("target_type"));
        assertTrue(review.getString("pics").endsWith(".png"));
    }

    @Test
    public void aReviewOfTextAloneIsPosted() throws Exception {
        HomeActivity home = myTabWithAFinishedTicket();
        View tickets = home.findViewById(R.id.tickets);
        withText(tickets, "评价").performClick();
        SpotCommitActivity a = launch(SpotCommitActivity.class, nextStarted(home));
        ((EditText) a.findViewById(R.id.et_content)).setText("没带相机，鱼口不错");
        a.findViewById(R.id.btn_submit).performClick();
        waitUntil("review posted", a::isFinishing);
        waitUntil("ticket marked reviewed", () -> !texts(tickets).contains("评价"));
    }

    /** Logs in as the seeded angler whose finished ticket is not reviewed yet, and opens the My tab. */
    private HomeActivity myTabWithAFinishedTicket() throws Exception {
        Map<String, String> p = new HashMap<>();
        p.put("uname", "13800000001");
        p.put("passwd", "123456");
        // Logs in through the service and saves the returned LoginEntity, so the UI opens already
        // signed in. resultCode is read as a string and then parsed into the entity.
        JSON.parseObject(JSON.parseObject(CommonUtil.getService().login(p).execute().body()).getString("resultCode"), LoginEntity.class).saveLogin();
        HomeActivity home = launch(HomeActivity.class, new Intent(MyApplication.getInstance(), HomeActivity.class).putExtra("index", 3));
        // Waits until the tickets view shows a review button, which both tests then click.
        waitUntil("tickets", () -> texts(home.findViewById(R.id.tickets)).contains("评价"));
        return home;
    }

    /**
     * Depth-first search that returns the first TextView whose text matches exactly, or null if
     * none does. Unlike clickText it stops at the first match.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
