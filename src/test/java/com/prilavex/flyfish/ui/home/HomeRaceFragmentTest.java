/*
 * Hosts HomeRaceFragment in a bare FragmentActivity, waits until the first day's races reach its
 * pager, then taps the second day in the header. It checks that the pager moves to page 1 and that
 * page loads the next day's races.
 */
package com.prilavex.flyfish.ui.home;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** No code of the app starts the race calendar: it runs here in a plain host activity. */
public class HomeRaceFragmentTest extends AppTestCase {

    @Test
    public void listsTheRacesOfTheDayPickedInTheHeader() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeRaceFragment races = new HomeRaceFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, races).commitNow();
        ViewPager pager = host.findViewById(R.id.viewPager);
        waitUntil("today's races", () -> texts(pager).contains("太湖鲤鱼邀请赛"));
        // The header's text is split on newlines and its second line must be the day label 今天; a
        // header with a single line would make index 1 throw ArrayIndexOutOfBoundsException.
        assertEquals("今天", texts(races.header).split("\n")[1]);

        ((ViewGroup) host.findViewById(R.id.container)).getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        waitUntil("tomorrow's races", () -> texts(pager).contains("千岛湖翘嘴挑战赛"));
    }
}
