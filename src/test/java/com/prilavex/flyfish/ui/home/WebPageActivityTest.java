/*
 * Opens the coupon centre from the user tab into WebPageActivity and checks that the loaded URL
 * carries the token and that the title is set. It then fetches that page's HTML, finds a link with
 * app_action=92 and hands it to the WebViewClient, which must open ProductDetailActivity on the
 * linked product. Last, it calls the page's JavaScript interface the way a page would, so the
 * recorded image URLs decide the index of the preview.
 */
package com.prilavex.flyfish.ui.home;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.ui.store.ProductDetailActivity;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebPageActivityTest extends AppTestCase {

    @Test
    public void opensThePageOfAUrlTypeAndItsProductLinkOpensTheProduct() throws Exception {
        signUp("13900000140");
        HomeActivity home = launch(HomeActivity.class, new Intent(MyApplication.getInstance(), HomeActivity.class).putExtra("index", 3));
        home.findViewById(R.id.btn_coupon_center).performClick();
        WebPageActivity a = launch(WebPageActivity.class, nextStarted(home));
        WebView web = a.findViewById(R.id.web);
        // The URL is loaded only after the page config arrives, so the test waits for it instead
        // of reading it at launch.
        waitUntil("page config", () -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("web/coupon_center.html?token=" + UserSp.sharedInstance().token));
        assertEquals("领券中心", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());

        String html = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        // Group 1 captures the link target and group 2 the product name after 推荐：, which is later
        // looked for on the product page.
        Matcher link = Pattern.compile("href=\"([^\"]*app_action=92[^\"]*)\">推荐：([^<]*)<").matcher(html);
        assertTrue(html, link.find());
        // The href is HTML-escaped, so &amp; is turned back into & first; true means the client
        // handled the URL instead of the WebView loading it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1).replace("&amp;", "&")));
        Intent open = nextStarted(a);
        assertEquals(ProductDetailActivity.class.getName(), open.getComponent().getClassName());
        ProductDetailActivity product = launch(ProductDetailActivity.class, open);
        waitUntil("product shown", () -> texts(product.getWindow().getDecorView()).contains(link.group(2)));

        WebPageActivity.JavascriptInterface js = (WebPageActivity.JavascriptInterface) shadowOf(web).getJavascriptInterface("imagelistner");
        js.readImageUrl("a.png");
        js.readImageUrl("b.png");
        // a.png and b.png were read in that order, so opening b.png must send CurrentIndex 1.
        js.openImage("b.png");
        Intent preview = nextStarted(a);
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("CurrentIndex", 0));
    }
}
