/*
 * Opens HomeActivity on tab index 2, finds the HomeNewSpotFragment among its fragments and reads
 * the text of that tab's list to check the places and weather shown for a city. openSpotsTab
 * returns only once a place row and a temperature are both shown, so every later assertion sees a
 * loaded list. The second test goes through SelectCityActivity and checks that the list and the
 * city button follow the pick.
 */
package com.prilavex.flyfish.ui.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A tall screen, so the grid under the spots header is laid out. */
@Config(qualifiers = "h1600dp")
public class HomeSpotFragmentTest extends AppTestCase {

    private HomeActivity openSpotsTab() {
        HomeActivity home = launch(HomeActivity.class, new Intent(MyApplication.getInstance(), HomeActivity.class).putExtra("index", 2));
        // Both the district row and the ℃ of the weather must be present, because the weather and
        // the places can appear at different times.
        waitUntil("spots and weather", () -> texts(list(home)).contains("杭州淳安县") && texts(list(home)).contains("℃"));
        return home;
    }

    private static View list(HomeActivity home) {
        return tab(home).findViewById(R.id.list_recyclerview);
    }

    /**
     * Returns the root view of the spot tab, or null when no HomeNewSpotFragment is attached;
     * list() would then throw NullPointerException.
     */
    private static View tab(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof HomeNewSpotFragment) return f.getView();
        return null;
    }

    @Test
    public void listsThePlacesOfTheCityWithItsWeather() {
        UserSp.sharedInstance().currentCity = "杭州"; // the located city, which the tab takes first
        HomeActivity home = openSpotsTab();
        String shown = texts(list(home));
        // The city must also appear followed by a space, a form the district names alone do not
        // supply.
        assertTrue(shown, shown.contains("杭州西湖区") && shown.contains("杭州 "));
        assertFalse(shown, shown.contains("苏州"));
    }

    @Test
    public void pickingAnotherCityReloadsThePlaces() throws Exception {
        HomeActivity home = openSpotsTab();
        tab(home).findViewById(R.id.btn_city).performClick();
        Intent pick = nextStarted(home);
        assertEquals(SelectCityActivity.class.getName(), pick.getComponent().getClassName());
        SelectCityActivity city = launch(SelectCityActivity.class, pick);
        RecyclerView rows = city.findViewById(R.id.main_view);
        waitUntil("cities", () -> texts(rows).contains("武汉"));
        // Starting at 1 skips the first child row; every later row whose name equals 苏州 is
        // clicked.
        for (int i = 1; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.text_item_name);
            if (name.getText().toString().equals("苏州")) name.performClick();
        }
        // Picking a city must close the picker at once, and the home list then reloads for the new
        // city.
        assertTrue(city.isFinishing());
        waitUntil("Suzhou places", () -> texts(list(home)).contains("苏州相城区"));
        settle(); // the reload's weather and recommendations may still be on their way
        // Once everything has settled, no text in the list may still name the old city.
        assertFalse(texts(list(home)).contains("杭州"));
        assertEquals("苏州", ((TextView) tab(home).findViewById(R.id.btn_city)).getText().toString());
    }
}
