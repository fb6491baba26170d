/*
 * Drives the start flow. For a new install a privacy dialog appears: its first item leads to
 * GuideActivity and then to HomeActivity, and its second item closes the app. A user whose stored
 * latestVersion equals the app version sees no dialog and reaches HomeActivity after the delay.
 * The last test checks that HomeActivity's index extra picks the pager page and that the tab
 * buttons switch pages.
 */
package com.prilavex.flyfish.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartActivityTest extends AppTestCase {

    /**
     * Clicks the item at position in the dialog's ll_items, then advances the main looper by 3.1
     * seconds, so work posted with a shorter delay has run before the test checks what was
     * started.
     */
    private static void choose(Dialog privacy, int position) {
        ((ViewGroup) privacy.findViewById(R.id.ll_items)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
    }

    @Test
    public void newUserAcceptsPrivacyThenPassesGuideToHome() {
        StartActivity start = launch(StartActivity.class, null);
        choose(ShadowDialog.getLatestDialog(), 0);
        Intent guide = nextStarted(start);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        GuideActivity g = launch(GuideActivity.class, guide);
        g.findViewById(R.id.btn_enter).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted(g).getComponent().getClassName());
        // Entering from the guide stores the app version, the same value
        // returningUserGoesStraightHome sets by hand.
        assertEquals(CommonUtil.getVersion(g), UserSp.sharedInstance().latestVersion);
    }

    @Test
    public void refusingPrivacyClosesTheApp() {
        StartActivity start = launch(StartActivity.class, null);
        choose(ShadowDialog.getLatestDialog(), 1);
        // The second item must finish StartActivity without starting any other activity.
        assertTrue(start.isFinishing());
        assertNull(nextStarted(start));
    }

    @Test
    public void returningUserGoesStraightHome() {
        UserSp sp = UserSp.sharedInstance();
        sp.latestVersion = CommonUtil.getVersion(com.prilavex.flyfish.MyApplication.getInstance());
        // The version must be saved before launch so that StartActivity shows no privacy dialog.
        sp.saveToPreference();
        StartActivity start = launch(StartActivity.class, null);
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(HomeActivity.class.getName(), nextStarted(start).getComponent().getClassName());
    }

    @Test
    public void indexOpensTheAskedTabAndTabButtonsSwitchPages() {
        Intent intent = new Intent(com.prilavex.flyfish.MyApplication.getInstance(), HomeActivity.class).putExtra("index", 2);
        HomeActivity home = launch(HomeActivity.class, intent);
        ViewPager pager = home.findViewById(R.id.home_content_viewpager);
        assertEquals(2, pager.getCurrentItem());
        home.findViewById(R.id.btn_index).performClick();
        assertEquals(0, pager.getCurrentItem());
        // The looper is idled between the two clicks so the second tab click is not dropped, as
        // one click goes through per frame.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.btn_mall).performClick();
        assertEquals(1, pager.getCurrentItem());
    }
}
