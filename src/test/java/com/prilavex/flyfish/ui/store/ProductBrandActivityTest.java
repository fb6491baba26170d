/*
 * Checks that the brand list shows its three brands in order, and that tapping one opens
 * SearchActivity with that brand's name as the keywords extra.
 */
package com.prilavex.flyfish.ui.store;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.ui.home.SearchActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ProductBrandActivityTest extends AppTestCase {

    @Test
    public void brandListOpensTheBrandsProducts() {
        ProductBrandActivity a = launch(ProductBrandActivity.class, null);
        RecyclerView list = a.findViewById(R.id.list_recyclerview);
        // Waits for exactly three rows, so the order check below reads the complete list.
        waitUntil("brands", () -> list.getChildCount() == 3);
        assertEquals("光威\n化氏\n佳钓尼\n", texts(list));
        // Row 1 is the second brand, "化氏", and it must arrive as the keywords extra.
        list.getChildAt(1).performClick();
        Intent i = nextStarted(a);
        assertEquals(SearchActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("化氏", i.getStringExtra("keywords"));
    }
}
