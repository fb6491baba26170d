/*
 * Host stand-in: the Android device that launches the app. It starts the stand-in server, points the
 * app at it, launches StartActivity under Robolectric, follows the screens the app starts on to
 * HomeActivity and prints what the home screen shows. Run with: mvn test -Dtest=AppStart
 */
package com.prilavex.flyfish.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.server.StubServer;
import com.prilavex.flyfish.ui.home.GuideActivity;
import com.prilavex.flyfish.ui.home.HomeActivity;
import com.prilavex.flyfish.ui.home.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            System.setProperty("flyfish.base.url", server.baseUrl());
            System.out.println("server: " + server.baseUrl());

            Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
            System.out.println("screen: StartActivity");
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A device leaves this choice to the user; this host always takes the dialog's first
            // choice.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("privacy dialog shown: accepting");
                accept(dialog);
            }
            // Robolectric's paused clock is moved 3.1 seconds at once instead of waited out, so
            // main-looper tasks due within that time run now.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));

            Intent next;
            while ((next = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
                String name = next.getComponent().getClassName();
                System.out.println("screen: " + name.substring(name.lastIndexOf('.') + 1));
                if (name.equals(GuideActivity.class.getName())) {
                    activity = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
                    // Where a user would page through the guide, this host clicks its enter button
                    // straight away.
                    activity.findViewById(R.id.btn_enter).performClick();
                } else if (name.equals(HomeActivity.class.getName())) {
                    activity = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
                    break;
                } else {
                    break;
                }
            }
            if (!(activity instanceof HomeActivity)) {
                System.out.println("the home screen was not reached");
                return;
            }
            // Lets the home screen's requests come back from the server.
            for (int i = 0; i < 30; i++) {
                // Unlike a device, waiting stops after about three seconds, so any later reply is
                // not shown.
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();

            ViewPager pager = (ViewPager) activity.findViewById(R.id.home_content_viewpager);
            ViewGroup sections = (ViewGroup) activity.findViewById(R.id.ll_sections);
            for (int i = 0; i < sections.getChildCount(); i++) {
                View tab = sections.getChildAt(i);
                if (tab.isSelected())
                    System.out.println("current tab: " + pager.getCurrentItem() + " " + ((TextView) tab).getText());
            }
            System.out.println("home screen shows:");
            print(activity.getWindow().getDecorView());
            Dialog pop = ShadowDialog.getLatestDialog();
            if (pop != null && pop != dialog && pop.isShowing()) {
                System.out.println("dialog on top (" + pop.getClass().getSimpleName() + "):");
                if (print(pop.getWindow().getDecorView()) == 0)
                    System.out.println("  (image only)");
            }
        } finally {
            server.stop();
        }
    }

    private static void accept(Dialog dialog) {
        // The dialog's choices sit in ll_items; the first one (position 0) accepts.
        ((ViewGroup) dialog.findViewById(R.id.ll_items)).getChildAt(0).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the text of each view that is on screen (pages of the pager out of view are left out). */
    private static int print(View view) {
        int count = 0;
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect()))
            return 0;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println("  " + text.toString().trim());
                count++;
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                count += print(group.getChildAt(i));
        }
        return count;
    }
}
