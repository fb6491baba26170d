/*
 * Shows a web page inside a WebView, choosing its URL, title and share data in bindView from an
 * integer "type" intent extra, using either fixed site URLs, link values stored in UserSp, or
 * intent extras. Pages on the shop's domain get a login token added through urlWithTokenForSite or
 * StringUtil.urlWithToken. The WebViewClient catches navigations whose query holds "app_action"
 * and opens native screens for them. Other navigations load normally and update shareUrl, so the
 * share dialog follows the page being shown. A LoginEvent from EventBus reloads the page with a
 * fresh token, and finish() posts a CouponEvent when a coupon-center link was followed while
 * logged in.
 */
package com.prilavex.flyfish.ui.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.AdvertismentEntity;
import com.prilavex.flyfish.mvp.model.BrandDetailEntity;
import com.prilavex.flyfish.mvp.model.CouponEvent;
import com.prilavex.flyfish.mvp.model.LoginEvent;
import com.prilavex.flyfish.mvp.model.ProductBrandEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.ui.adapter.PositionChangedListener;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.ui.mine.MyBeansActivity;
import com.prilavex.flyfish.ui.mine.MyCashActivity;
import com.prilavex.flyfish.ui.posts.BbsDetailActivity;
import com.prilavex.flyfish.ui.posts.CreatePostsActivity;
import com.prilavex.flyfish.ui.posts.CreateSpotActivity;
import com.prilavex.flyfish.ui.posts.UserPageActivity;
import com.prilavex.flyfish.ui.sso.LoginActivity;
import com.prilavex.flyfish.ui.store.ProductActiveActivity;
import com.prilavex.flyfish.ui.store.ProductBrandActivity;
import com.prilavex.flyfish.ui.store.ProductCategoryActivity;
import com.prilavex.flyfish.ui.store.ProductDetailActivity;
import com.prilavex.flyfish.ui.store.ShopCartActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.UserSp;

import butterknife.BindView;
import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class IntroductionActivity extends NaviActivity {

    /**
     * Set by shouldOverrideUrlLoading once any followed URL contains "coupon-center". finish()
     * reads it, and it is never reset to false.
     */
    boolean reloadCoupon = false;
    /**
     * Set true as the last step of bindView. onResume reloads the page only when this is true.
     */
    boolean isLoaded = false;
    /**
     * These are default share values. Types 6, 14, 23 and 25 replace them, and every plain
     * navigation replaces shareUrl with the cleaned URL of the new page.
     */
    private String shareTitle = "飞鱼行";
    private String shareContent = "一起去钓鱼";
    private String shareUrl = "http://www.tackle-shop.example";
    /**
     * Passed to LayoutUtil.shareDailog. Only type 6 changes it, copying adv.share_type.
     */
    private int shareType = 0;
    /**
     * Holds the intent's "type" so onRightClicked can tell type 20 apart from the others after
     * bindView has run.
     */
    private int type = 0;

    @Override
    public void finish() {
        // RESULT_OK is set on every exit, including the finish() called when the brand request
        // fails or when app_action "97" is followed.
        setResult(Activity.RESULT_OK);
        // The CouponEvent goes out only when the user is logged in and a coupon-center URL was
        // followed at some point in this screen's life.
        if(UserSp.sharedInstance().isUserLogin() && reloadCoupon) {
            CouponEvent resetEvent = new CouponEvent();
            EventBus.getDefault().post(resetEvent);
        }

        super.finish();
    }

    @Override
    public void onRightClicked() {
        super.onRightClicked();
        // Type 20 puts the text button "说明" on the right, and here that button opens a new
        // instance showing type 22. For every other type the right button opens the share dialog.
        if(type == 20){
            Intent intent = new Intent(this,IntroductionActivity.class);
            intent.putExtra("type", 22);
            startActivity(intent);
        } else {
            doShare();
        }
    }

    private static String urlWithTokenForSite(String url) {
        if (url == null) {
            // A null URL goes straight to StringUtil.urlWithToken, so the result depends on how
            // that method handles null.
            return StringUtil.urlWithToken(url);
        }
        String host = Uri.parse(url).getHost();
        // Uri.getHost returns null for a URL with no authority part, such as "about:blank". Such a
        // URL is returned unchanged.
        if (host != null) {
            host = host.toLowerCase(Locale.US);
            if (host.equals("tackle-shop.example") || host.endsWith(".tackle-shop.example")) {
                return StringUtil.urlWithToken(url);
            }
        }
        return url;
    }

    private void doShare(){
        // The dialog gets shareType and this activity. The position listener ignores the offset it
        // receives.
        Dialog shareDialog = LayoutUtil.shareDailog(0, shareType, this, new PositionChangedListener() {
            @Override
            public void changeTo(int offset) {

            }
        });
        shareDialog.show();
    }

    /**
     * ButterKnife fills this in through IntroductionActivity_ViewBinding. The lifecycle methods
     * check it for null before touching it.
     */
    @BindView(R.id.web_view)
    WebView webView;



    @Override
    public int getContentLayout() {
        return R.layout.activity_introduction;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {

        // Registration lets onEvent(LoginEvent) receive login broadcasts.
        EventBus.getDefault().register(this);

        // If the extra is missing, the type defaults to 1 and the page uses link1_title and
        // link1_url.
        final int type = getIntent().getIntExtra("type",1);
        this.type = type;
        // This default URL is loaded only by types 17 and 19, which set just a title. Any type not
        // listed here loads "" with an empty title.
        String urlString = "https://www.tackle-shop.example/wechat/sharepage/pages/rules/rule-service.html";
        String title="";

        // Types 1–5 read stored title and URL pairs from UserSp. Type 7 reads link6, not link7.
        if(type == 1) {
            title = UserSp.sharedInstance().link1_title;
            urlString = UserSp.sharedInstance().link1_url;
        } else if(type == 2) {
            title = UserSp.sharedInstance().link2_title;
            urlString = UserSp.sharedInstance().link2_url;
        } else  if(type == 3) {
            title = UserSp.sharedInstance().link3_title;
            urlString = UserSp.sharedInstance().link3_url;
        } else if(type == 4) {
            title = UserSp.sharedInstance().link4_title;
            urlString = UserSp.sharedInstance().link4_url;
        } else if(type == 5) {
            title = UserSp.sharedInstance().link5_title;
            urlString = UserSp.sharedInstance().link5_url;
        } else if(type == 6) {
            setRight(R.mipmap.btn_product_share);
            // Type 6 needs a Serializable "adv" extra. The token is added only to the URL that
            // gets loaded, while shareUrl keeps the raw target_url, so shared links carry no
            // token.
            AdvertismentEntity adv = (AdvertismentEntity)getIntent().getSerializableExtra("adv");
            title = adv.title;
            urlString = urlWithTokenForSite(adv.target_url);
            shareTitle = adv.title;
            shareUrl = adv.target_url;
            shareContent = adv.description;
            shareType = adv.share_type;
        } else if(type == 7) {
            title = UserSp.sharedInstance().link6_title;
            urlString = UserSp.sharedInstance().link6_url;
        }  else if(type == 8) {
            title = "名望等级";
            urlString = "https://www.tackle-shop.example/wechat/sharepage/honor-intro.html";
        } else if(type == 9) {
            urlString = "https://www.tackle-shop.example/wechat/couponCenterNew";
            title = "优惠券";
            urlString = StringUtil.urlWithToken(urlString);
        } else if(type == 10) {
            urlString = "https://www.tackle-shop.example/wechat/couponCenterNew";
            title = "优惠券";
            // Type 10 loads the same coupon center as type 9, with "&is_submit=1" appended after
            // the token.
            urlString = StringUtil.urlWithToken(urlString) + "&is_submit=1";
        } else if(type == 11) {
            urlString = "https://www.tackle-shop.example/wechat/reward-center";
            title = "领奖中心";
            urlString = StringUtil.urlWithToken(urlString);
        } else if(type == 12) {
            urlString = "https://www.tackle-shop.example/wechat/new-user";
            title = "新人福利";
            urlString = StringUtil.urlWithToken(urlString);
        } else if(type == 13) {
            urlString = "https://www.tackle-shop.example/wechat/sharepage/rule-bbs.html";
            title = "发文规则";
            urlString = StringUtil.urlWithToken(urlString);
        } else if(type == 14) {
            // If "BrandId" is missing, 0 is used. The title stays empty until the brand request
            // succeeds.
            final int brandId = getIntent().getIntExtra("BrandId",0);
            urlString = "https://www.tackle-shop.example/wechat/sharepage/pages/coupon/product-preview.html";
            urlString = StringUtil.urlWithToken(urlString) + "&item_id=" + brandId;
            Map<String, String> params = new HashMap<>();
            params.put("id", String.valueOf(brandId));
            CommonUtil.getService().getBrandDetail(params).enqueue(new MyCallback<BrandDetailEntity>() {
                @Override
                public void onSuccess(ResponseEntity<BrandDetailEntity> entity) {
                    // The share button appears only after brand details arrive. The shared URL is
                    // built from brand.id without a token, while the loaded URL carries one.
                    setRight(R.mipmap.btn_product_share);
                    ProductBrandEntity brand = entity.resultCode.brands;
                    IntroductionActivity.this.setTitle(brand.brandName);
                    shareTitle = brand.share_title;
                    shareContent = brand.share_content;
                    shareUrl = "https://www.tackle-shop.example/wechat/sharepage/pages/coupon/product-preview.html?item_id=" + brand.id;
                }

                @Override
                public void onFail(String errorCode, String errorMessage) {
                    // Any failure of the brand request closes the screen.
                    finish();
                }
            });

        } else if(type == 15) {
            title = "什么是金豆？";
            urlString = "https://www.tackle-shop.example/wechat/sharepage/pages/rules/rule-gold-beans.html";
        } else if(type == 16) {
            title = "什么是银豆？";
            urlString = "https://www.tackle-shop.example/wechat/sharepage/pages/rules/rule-silver-beans.html";
        } else if(type == 17) {
            // Types 17 and 19 keep the default service-rule URL and change only the title.
            title = "运费规则";
        } else if(type == 18) {
            title = "用户行为规范";
            urlString = "https://www.tackle-shop.example/wechat/sharepage/pages/rules/rule-bbs.html";
        } else if(type == 19) {
            title = "售后服务";
        } else if(type == 20) {
            urlString = StringUtil.urlWithToken("https://www.tackle-shop.example/wechat/my-bonus");
            // A text right button instead of the share icon. onRightClicked opens type 22 from it.
            setRight2("说明");
            title = "分红明细";
        } else if(type == 21) {
            urlString = StringUtil.urlWithToken("https://www.tackle-shop.example/wechat/my-customer");
            title = "消费客户明细";
        } else if(type == 22) {
            title = "分红明细说明";
            urlString = "https://www.tackle-shop.example/wechat/sharepage/pages/rules/rule-bonus.html";
        } else if(type == 23) {
            setRight(R.mipmap.btn_product_share);
            shareTitle = "江湖救急！好兄弟祝我回血";
            shareContent = "我在飞鱼行剁手扫好货，好兄弟帮我助力回血～没有套路，回多少返多少！";
            // Type 23 reads its page from the "url" extra. The token is added only to the loaded
            // URL, and shareUrl keeps it untouched.
            shareUrl = getIntent().getStringExtra("url");
            urlString = urlWithTokenForSite(shareUrl);
            title = "回血详情";
        } else if(type == 24) {
            urlString = StringUtil.urlWithToken("https://www.tackle-shop.example/wechat/sharepage/pages/client/contact-us.html");
            title = "投诉建议";
        } else  if(type == 25) {
            setRight(R.mipmap.btn_product_share);
            // Type 25 takes its title, intro and URL from intent extras. The title extra doubles
            // as the share title and the screen title.
            shareTitle = getIntent().getStringExtra("title");
            shareContent = getIntent().getStringExtra("intro");
            shareUrl = getIntent().getStringExtra("url");
            title = shareTitle;
            urlString = urlWithTokenForSite(shareUrl);
        } else if(type == 26) {
            urlString = StringUtil.urlWithToken("https://www.tackle-shop.example/wechat/sharepage/pages/red_package_active/package-list.html");
            title = "我的红包";
        }else if(type == 27) {
            urlString = "https://www.tackle-shop.example/wechat/couponListNew";
            title = "优惠券";
            urlString = StringUtil.urlWithToken(urlString);
        }else if(type == 28) {
            urlString = "https://www.tackle-shop.example/wechat/sharepage/pri-policy.html";
            title = "飞鱼行隐私政策";
        } else {
            // Any unrecognised type loads an empty URL.
            urlString = "";
        }

        setTitle(title);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are turned on for the pages. LOAD_NO_CACHE makes every load
        // and reload skip the HTTP cache.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebViewClient(new WebViewClient() {
            // Links carrying an "app_action" query parameter open native screens instead of loading in the page
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("tag", "reload:" + url);
                // This is a plain substring check, so the flag is set by any matching URL,
                // including ones that also carry app_action.
                if(url.contains("coupon-center")) {
                    reloadCoupon = true;
                }
                try {
                    // The query is parsed twice. target_id is null when the link has none.
                    String app_action = StringUtil.getUrlQuery(url).get("app_action");
                    String target_id = StringUtil.getUrlQuery(url).get("target_id");
                    // Returning false lets the WebView load the link itself. The cleaned URL
                    // becomes what the share dialog shares.
                    if(app_action == null) {
                        shareUrl = StringUtil.getCleanUrl(url);
                        return false;
                    } else {
                        Intent intent = null;

                        // Opens a new type-6 screen on a built group-coupon page. A missing
                        // target_id becomes the text "null" in that URL.
                        if(app_action.equals("68")) {
                            AdvertismentEntity adv = new AdvertismentEntity();
                            adv.title = "开团啦！一起拼神券，买正品折扣渔具！";
                            adv.description = "飞鱼行品牌折扣渔具商城，折扣+神券，超值！快和我一起拼！";
                            adv.target_url = "https://www.tackle-shop.example/wechat/groupCouponDetail?id=" + target_id;

                            intent  = new Intent(IntroductionActivity.this, IntroductionActivity.class);
                            intent.putExtra("type",6);

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("adv", adv);
                            intent.putExtras(bundle);
                        } else if(app_action.equals("69")) {
                            // Shows the share dialog. intent stays null, so no screen is started.
                            doShare();

                        } else if(app_action.equals("70")) {
                            intent  = new Intent(IntroductionActivity.this, WebPageActivity.class);
                            intent.putExtra("url_type", "my_red_package");

                        } else if(app_action.equals("76")) {
                            intent  = new Intent(IntroductionActivity.this, WebPageActivity.class);
                            intent.putExtra("url_type", "coupon_center");
                        } else if(app_action.equals("77")) {
                            intent  = new Intent(IntroductionActivity.this, IntroductionActivity.class);
                            intent.putExtra("type",12);
                        } else if(app_action.equals("78")) {
                            intent  = new Intent(IntroductionActivity.this, IntroductionActivity.class);
                            intent.putExtra("type",11);
                        } else if(app_action.equals("79")) {
                            intent  = new Intent(IntroductionActivity.this, WebPageActivity.class);
                            intent.putExtra("url_type", "my_coupon");
                        } else if(app_action.equals("80")) {
                            intent  = new Intent(IntroductionActivity.this, MyBeansActivity.class);
                        } else if(app_action.equals("81")) {
                            intent  = new Intent(IntroductionActivity.this, MyCashActivity.class);
                        } else if(app_action.equals("82")) {
                            intent  = new Intent(IntroductionActivity.this, WebPageActivity.class);
                            intent.putExtra("url_type", "invite_friend");
                        } else if(app_action.equals("83")) {
                            intent  = new Intent(IntroductionActivity.this, ShopCartActivity.class);
                        } else if(app_action.equals("84")) {
                            intent  = new Intent(IntroductionActivity.this, CreatePostsActivity.class);
                            intent.putExtra("PostsType", 1);
                        } else if(app_action.equals("85")) {
                            intent  = new Intent(IntroductionActivity.this, CreateSpotActivity.class);
                        } else if(app_action.equals("86")) {
                            intent  = new Intent(IntroductionActivity.this, CreatePostsActivity.class);
                            intent.putExtra("PostsType", 0);
                        } else if(app_action.equals("87")) {
                            intent  = new Intent(IntroductionActivity.this, HomeActivity.class);
                            intent.putExtra("index", 2);
                        } else if(app_action.equals("88")) {
                            intent  = new Intent(IntroductionActivity.this, HomeActivity.class);
                            intent.putExtra("index", 3);
                        } else if(app_action.equals("89")) {
                            // parseInt throws on a null or non-numeric target_id. The catch below
                            // absorbs it and no screen opens. A target of 0 means the logged-in
                            // user's own page.
                            int target = Integer.parseInt(target_id);
                            if(target == 0) {
                                target = UserSp.sharedInstance().id;
                            }
                            intent  = new Intent(IntroductionActivity.this, UserPageActivity.class);
                            intent.putExtra("uid", target);
                        } else if(app_action.equals("90")) {
                            intent  = new Intent(IntroductionActivity.this, BbsDetailActivity.class);
                            intent.putExtra("bbs_id", Integer.parseInt(target_id));
                        } else if(app_action.equals("91")) {
                            intent  = new Intent(IntroductionActivity.this, ProductBrandActivity.class);
                        } else if(app_action.equals("92")) {
                            intent  = new Intent(IntroductionActivity.this, ProductDetailActivity.class);
                            intent.putExtra("pid", Integer.parseInt(target_id));
                        } else if(app_action.equals("93")) {
                            intent  = new Intent(IntroductionActivity.this, SearchActivity.class);
                        } else if(app_action.equals("94")) {
                            intent  = new Intent(IntroductionActivity.this, ProductActiveActivity.class);
                            intent.putExtra("BrandId", Integer.parseInt(target_id));
                        } else if(app_action.equals("95")) {
                            intent  = new Intent(IntroductionActivity.this, ProductCategoryActivity.class);
                        } else if(app_action.equals("96")) {
                            intent  = new Intent(IntroductionActivity.this, HomeActivity.class);
                            intent.putExtra("index", 1);
                        } else if(app_action.equals("97")) {
                            // Closes this screen, which runs the CouponEvent check in finish().
                            // intent stays null.
                            finish();
                        } else if(app_action.equals("98")) {
                            intent  = new Intent(IntroductionActivity.this, WebPageActivity.class);
                            intent.putExtra("url_type", "user_welf_center");
                        } else if(app_action.equals("99")) {
                            intent  = new Intent(IntroductionActivity.this, LoginActivity.class);
                        } else if(app_action.equals("100")) {
                            intent  = new Intent(IntroductionActivity.this, HomeActivity.class);
                            intent.putExtra("index", 0);
                        } else {
                            // An unrecognised app_action is treated like an ordinary link: the URL
                            // is loaded and shareUrl is updated.
                            shareUrl = StringUtil.getCleanUrl(url);
                            return false;
                        }

                        // intent is null only for actions "69" and "97".
                        if(intent != null) {
                            startActivity(intent);
                        }
                        // When the intercepted link is the page already shown, that page is
                        // reloaded. Links to other pages leave the current page as it is.
                        if(url.equals(webView.getUrl())) {
                            webView.reload();
                        }
                    }
                } catch (Exception e) {

                }
                // This is reached after an app_action is handled, or after any exception in the
                // try block. Returning true stops the WebView from loading the URL.
                return true;
            }
        });
        Log.d("tag", urlString);
        // The first load runs after the client is set, so links followed from this page are
        // intercepted.
        webView.loadUrl(urlString);

        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Only image hits, plain or wrapped in a link, bring up the dialog. getExtra then
                // holds the image URL.
                WebView.HitTestResult result = webView.getHitTestResult();
                Log.d("tag", "type:" + result.getType());
                if (result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE || result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    Log.d("tag", "url:" + result.getExtra());
                    final String url = result.getExtra();
                    // The save action sits on the negative button, labelled "确定". The positive
                    // button, labelled "取消", only dismisses the dialog.
                    new AlertDialog.Builder(IntroductionActivity.this).setMessage("保存图片至相册").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CommonUtil.saveGallery(url, IntroductionActivity.this);
                        }
                    }).setPositiveButton("取消", null).show();
                }
                // Returning false leaves the long press unconsumed, so the WebView's default
                // long-press handling still runs.
                return false;
            }
        });

        // onResume only reloads from here on, once a URL has been requested.
        isLoaded = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(webView != null) {
            // Resumes the WebView's timers and rendering before the reload. Because caching is
            // off, each return to this screen fetches the page again.
            webView.onResume();
            if(isLoaded) {
                webView.reload();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(webView != null) {
            // Pauses the WebView's processing while the screen is hidden. onResume undoes this.
            webView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(webView != null) {
            // The WebView is destroyed after super.onDestroy and is not used afterwards.
            webView.destroy();
        }
    }

    /**
     * After login, the token is re-applied by reloading the clean form of the current page URL,
     * not the original urlString.
     */
    public void onEvent(LoginEvent loginEvent) {
        // getUrl is null before any page has loaded, and shareUrl is then used instead. Only URLs
        // on the shop's site get the new token.
        String currentUrl = webView.getUrl();
        webView.loadUrl(urlWithTokenForSite(currentUrl != null ? StringUtil.getCleanUrl(currentUrl) : shareUrl));
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

}
