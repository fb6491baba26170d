/*
 * Favourites product 101 and post 3 through the service, then checks that FavoriteActivity lists
 * the product on its first page and the post once its posts button is tapped.
 */
package com.prilavex.flyfish.ui.mine;

import android.view.View;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class FavoriteActivityTest extends AppTestCase {

    /**
     * type is 0 for the product and 1 for the post in the test below; action_type is always 0
     * here.
     */
    private static void favor(int type, int id) throws Exception {
        Map<String, String> p = new HashMap<>();
        p.put("token", UserSp.sharedInstance().token);
        p.put("id", String.valueOf(id));
        p.put("type", String.valueOf(type));
        p.put("action_type", "0");
        CommonUtil.getService().doFavorite(p).execute();
    }

    @Test
    public void listsAFavouritedProductAndPost() throws Exception {
        signUp("13900000141");
        favor(0, 101);
        favor(1, 3);
        FavoriteActivity a = launch(FavoriteActivity.class, null);
        View pages = a.findViewById(R.id.favorite_content_viewpager);
        waitUntil("favourite product", () -> texts(pages).contains("光威 碳素台钓竿 4.5米"));
        a.findViewById(R.id.btn_posts).performClick();
        waitUntil("favourite post", () -> texts(pages).contains("冬季钓鲫鱼的饵料心得"));
    }
}
