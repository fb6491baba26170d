package com.prilavex.flyfish.ui.store;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ProductListActivityTest extends AppTestCase {

    @Test
    public void subCategoryOpensItsProductList() {
        ProductCategoryActivity c = launch(ProductCategoryActivity.class, null);
        RecyclerView grid = c.findViewById(R.id.list_recyclerview2);
        waitUntil("categories", () -> texts(grid).contains("路亚竿"));
        for (int i = 0; i < grid.getChildCount(); i++)
            if (texts(grid.getChildAt(i)).equals("路亚竿\n")) grid.getChildAt(i).performClick();
        Intent i = nextStarted(c);
        assertEquals(ProductListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(12, i.getIntExtra("SubCategoryId", 0));
        assertEquals(1, i.getIntExtra("CategoryId", 0));

        ProductListActivity a;
        // as on a device, the tabs' reply comes after the first frame has laid the pager out
        synchronized (server) {
            a = launch(ProductListActivity.class, i);
        }
        View pages = a.findViewById(R.id.viewPager);
        waitUntil("products", () -> texts(pages).contains("光威 路亚竿套装"));
        assertFalse(texts(pages).contains("碳素台钓竿"));
    }

    @Test
    public void categoryListShowsItsFirstPageOnOpening() {
        ActivityController<ProductListActivity> c = Robolectric.buildActivity(ProductListActivity.class,
                new Intent(MyApplication.getInstance(), ProductListActivity.class).putExtra("CategoryId", 3).putExtra("CategoryName", "饵料")).create();
        ViewPager pages = c.get().findViewById(R.id.viewPager);
        // the tabs' reply is handled before the pager's first layout
        waitUntil("tabs", () -> pages.getAdapter() != null);
        c.start().resume().visible();
        waitUntil("products", () -> texts(pages).contains("化氏 鲫鱼饵 300克") && texts(pages).contains("化氏 玉米窝料 1公斤"));
    }
}
