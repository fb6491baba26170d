/*
 * Signs up, opens SettingActivity, copies the user's own recommend code to the clipboard, then
 * follows the recommender row to AddRecommenderActivity, enters a code and saves. Saving must
 * close the screen, show a success toast and put the recommender's name into UserSp.
 */
package com.prilavex.flyfish.ui.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AddRecommenderActivityTest extends AppTestCase {

    @Test
    public void setsRecommenderFromSettingsAndCopiesOwnCode() throws Exception {
        signUp("13900000041");
        SettingActivity s = launch(SettingActivity.class, null);
        // 去设置 shows that the profile has loaded with no recommender set, which is the state in
        // which the row leads to the add screen.
        waitUntil("profile", () -> "去设置".contentEquals(((TextView) s.findViewById(R.id.tv_my_recommonder)).getText()));
        s.findViewById(R.id.btn_copy).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets one click through per frame
        ClipboardManager cm = (ClipboardManager) s.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(UserSp.sharedInstance().my_recommend_code, cm.getPrimaryClip().getItemAt(0).getText().toString());

        s.findViewById(R.id.tv_my_recommonder).performClick();
        Intent route = nextStarted(s);
        assertEquals(AddRecommenderActivity.class.getName(), route.getComponent().getClassName());
        AddRecommenderActivity a = launch(AddRecommenderActivity.class, route);
        ((EditText) a.findViewById(R.id.et_name)).setText("FY100001");
        a.findViewById(R.id.btn_right2).performClick();
        waitUntil("saved", a::isFinishing);
        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("渔友老王", UserSp.sharedInstance().recommonder);
    }
}
