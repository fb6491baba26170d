/*
 * Opens the brand zone for BrandId 2. It checks that the zone shows that brand's heading and
 * products, and nothing from "光威".
 */
package com.prilavex.flyfish.ui.store;

import android.content.Intent;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProductActiveActivityTest extends AppTestCase {

    @Test
    public void brandZoneShowsTheBrandAndItsProducts() {
        ProductActiveActivity a = launch(ProductActiveActivity.class,
                new Intent(MyApplication.getInstance(), ProductActiveActivity.class).putExtra("BrandId", 2));
        waitUntil("zone", () -> texts(a.findViewById(R.id.list_recyclerview)).contains("化氏 玉米窝料 1公斤"));
        String shown = texts(a.getWindow().getDecorView());
        assertFalse(shown.contains("光威"));
        // texts ends each view's text with a newline, as the brand list check "光威\n化氏\n佳钓尼\n"
        // shows. So "化氏\n" matches only a view whose whole text is the brand name, not a product
        // name that starts with it.
        assertTrue(shown, shown.contains("化氏\n") && shown.contains("化氏 鲫鱼饵 300克"));
    }
}
