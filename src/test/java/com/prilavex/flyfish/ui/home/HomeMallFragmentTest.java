/*
 * Opens the home screen on its mall tab (index 0) and checks that the categories, products and
 * blocks seeded on the server appear. It then checks that tapping a category, the search box and
 * the banner each start the right activity with the right extra.
 */
package com.prilavex.flyfish.ui.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.ui.store.ProductDetailActivity;
import com.prilavex.flyfish.ui.store.ProductListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeMallFragmentTest extends AppTestCase {

    @Test
    public void listsSeededCategoriesAndProducts() {
        HomeActivity a = launch(HomeActivity.class, new Intent(MyApplication.getInstance(), HomeActivity.class).putExtra("index", 0));
        View pages = a.findViewById(R.id.product_pages);
        // The product list arrives asynchronously, so one seeded title marks that loading is done.
        waitUntil("mall home", () -> texts(pages).contains("光威 碳素台钓竿 4.5米"));
        assertTrue(texts(pages).contains("光威 路亚竿套装"));
        RecyclerView grid = a.findViewById(R.id.recyclerView);
        // Expects exactly the four category names, in order.
        assertEquals("鱼竿\n线钩\n饵料\n装备\n", texts(grid));
        assertTrue(texts(a.findViewById(R.id.rv_unfix_blocks)).contains("野钓必备"));

        grid.getChildAt(0).performClick();
        Intent list = nextStarted(a);
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("CategoryId", 0));
        a.findViewById(R.id.tv_search).performClick();
        Intent search = nextStarted(a);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(1, search.getIntExtra("type", 0));
        // the banner's first advert names product 101
        ViewPager banner = (ViewPager) ((ViewGroup) a.findViewById(R.id.advs)).getChildAt(0);
        for (int i = 0; i < banner.getChildCount(); i++)
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) banner.getChildAt(i).performClick();
        Intent detail = nextStarted(a);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("pid", 0));
    }
}
