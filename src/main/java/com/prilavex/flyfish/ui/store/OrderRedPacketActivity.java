/*
 * Shows an order red-packet web page in a WebView and turns the page's link clicks into native
 * screens. bindView reads the order id, configures the WebView and installs a client that
 * intercepts every navigation. It then loads the page with the order id and the stored user token,
 * and adds a long-press handler that offers to save an image to the gallery. The intercepting
 * client reads the app_action and target_id query parameters, maps the action code to an Intent or
 * to finishing, and reloads when the link points at the current page. The title bar follows the
 * page title, the right button opens a share dialog, and a success for request type 10 reloads the
 * page.
 */
package com.prilavex.flyfish.ui.store;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.OrderPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.PositionChangedListener;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.ui.home.HomeActivity;
import com.prilavex.flyfish.ui.home.IntroductionActivity;
import com.prilavex.flyfish.ui.home.SearchActivity;
import com.prilavex.flyfish.ui.home.WebPageActivity;
import com.prilavex.flyfish.ui.mine.MyBeansActivity;
import com.prilavex.flyfish.ui.mine.MyCashActivity;
import com.prilavex.flyfish.ui.posts.BbsDetailActivity;
import com.prilavex.flyfish.ui.posts.CreatePostsActivity;
import com.prilavex.flyfish.ui.posts.CreateSpotActivity;
import com.prilavex.flyfish.ui.posts.UserPageActivity;
import com.prilavex.flyfish.ui.sso.LoginActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.UserSp;

public class OrderRedPacketActivity extends NaviActivity implements IBaseView {
    
    /**
     * Hosts the page; link navigation inside it is handled by the client set in bindView, not by
     * the WebView's own loading.
     */
    WebView activeContent;
    
    
    /**
     * Read from the "orderId" extra; if the extra is absent it stays null and String.format writes
     * the text "null" into the page URL.
     */
    private String orderId;
    
    @Override
    public BasePresenter getPresenter() {
        return new OrderPresenter();
    }
    
    @Override
    public void bindView(Bundle savedInstanceState) {
        // Puts the share icon on the right of the navigation bar; tapping it reaches
        // onRightClicked.
        setRight(R.mipmap.btn_product_share);
        
        orderId = getIntent().getStringExtra("orderId");
        
        WebSettings settings = activeContent.getSettings();
        // JavaScript and DOM storage are switched on for the page, and LOAD_NO_CACHE makes each
        // load and reload go to the network rather than the cache.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        activeContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Copies each title the page reports into the activity title, so the bar changes
                // whenever the document title does.
                setTitle(title);
            }
        });
        activeContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Runs for link clicks inside the page; the initial loadUrl call below does not
                // pass through here.
                Log.d("tag", "reload:" + url);
                try {
                    // The page asks for native screens through the app_action / target_id query parameters
                    String app_action = StringUtil.getUrlQuery(url).get("app_action");
                    // target_id is only used by actions 89, 90, 92 and 94, which parse it as an
                    // int. If it is missing or not a number, parseInt throws and the empty catch
                    // below swallows it, so neither an activity start nor a reload happens.
                    String target_id = StringUtil.getUrlQuery(url).get("target_id");
                    Intent intent = null;
                    // Each check below is a separate if, but a string equals at most one of the
                    // literals, so at most one branch sets intent and an unknown code leaves it
                    // null. For example app_action=92&target_id=15 starts ProductDetailActivity
                    // with pid 15.
                    if (app_action != null) {
                        if (app_action.equals("76")) {
                            intent = new Intent(OrderRedPacketActivity.this, IntroductionActivity.class);
                            intent.putExtra("type", 10);
                        }
                        if (app_action.equals("77")) {
                            intent = new Intent(OrderRedPacketActivity.this, IntroductionActivity.class);
                            intent.putExtra("type", 12);
                        }
                        if (app_action.equals("78")) {
                            intent = new Intent(OrderRedPacketActivity.this, IntroductionActivity.class);
                            intent.putExtra("type", 11);
                        }
                        if (app_action.equals("79")) {
                            intent = new Intent(OrderRedPacketActivity.this, IntroductionActivity.class);
                            intent.putExtra("type", 10);
                        }
                        if (app_action.equals("80")) {
                            intent = new Intent(OrderRedPacketActivity.this, MyBeansActivity.class);
                        }
                        if (app_action.equals("81")) {
                            intent = new Intent(OrderRedPacketActivity.this, MyCashActivity.class);
                        }
                        if (app_action.equals("82")) {
                            intent = new Intent(OrderRedPacketActivity.this, WebPageActivity.class);
                            intent.putExtra("url_type", "invite_friend");
                        }
                        if (app_action.equals("83")) {
                            intent = new Intent(OrderRedPacketActivity.this, ShopCartActivity.class);
                        }
                        if (app_action.equals("84")) {
                            intent = new Intent(OrderRedPacketActivity.this, CreatePostsActivity.class);
                            intent.putExtra("PostsType", 1);
                        }
                        if (app_action.equals("85")) {
                            intent = new Intent(OrderRedPacketActivity.this, CreateSpotActivity.class);
                        }
                        if (app_action.equals("86")) {
                            intent = new Intent(OrderRedPacketActivity.this, CreatePostsActivity.class);
                            intent.putExtra("PostsType", 0);
                        }
                        if (app_action.equals("87")) {
                            intent = new Intent(OrderRedPacketActivity.this, HomeActivity.class);
                            intent.putExtra("index", 2);
                        }
                        if (app_action.equals("88")) {
                            intent = new Intent(OrderRedPacketActivity.this, HomeActivity.class);
                            intent.putExtra("index", 3);
                        }
                        if (app_action.equals("89")) {
                            int uid = Integer.parseInt(target_id);
                            // A target_id of 0 is replaced by the id held in UserSp, so the user
                            // page opens for the current user.
                            if (uid == 0) {
                                uid = UserSp.sharedInstance().id;
                            }
                            intent = new Intent(OrderRedPacketActivity.this, UserPageActivity.class);
                            intent.putExtra("uid", uid);
                        }
                        if (app_action.equals("90")) {
                            intent = new Intent(OrderRedPacketActivity.this, BbsDetailActivity.class);
                            intent.putExtra("bbs_id", Integer.parseInt(target_id));
                        }
                        if (app_action.equals("91")) {
                            intent = new Intent(OrderRedPacketActivity.this, ProductBrandActivity.class);
                        }
                        if (app_action.equals("92")) {
                            intent = new Intent(OrderRedPacketActivity.this, ProductDetailActivity.class);
                            intent.putExtra("pid", Integer.parseInt(target_id));
                        }
                        if (app_action.equals("93")) {
                            intent = new Intent(OrderRedPacketActivity.this, SearchActivity.class);
                        }
                        if (app_action.equals("94")) {
                            intent = new Intent(OrderRedPacketActivity.this, ProductActiveActivity.class);
                            intent.putExtra("BrandId", Integer.parseInt(target_id));
                        }
                        if (app_action.equals("95")) {
                            intent = new Intent(OrderRedPacketActivity.this, ProductCategoryActivity.class);
                        }
                        if (app_action.equals("96")) {
                            intent = new Intent(OrderRedPacketActivity.this, HomeActivity.class);
                            intent.putExtra("index", 1);
                        }
                        if (app_action.equals("97")) {
                            // Closes this screen instead of opening one; intent stays null, so
                            // nothing is started.
                            finish();
                        }
                        if (app_action.equals("98")) {
                            intent = new Intent(OrderRedPacketActivity.this, WebPageActivity.class);
                            intent.putExtra("url_type", "user_welf_center");
                        }
                        if (app_action.equals("99")) {
                            intent = new Intent(OrderRedPacketActivity.this, LoginActivity.class);
                        }
                        if (app_action.equals("100")) {
                            intent = new Intent(OrderRedPacketActivity.this, HomeActivity.class);
                            intent.putExtra("index", 0);
                        }
                    }
                    
                    if (intent != null) {
                        startActivity(intent);
                    }
                    
                    // Because this method always returns true, a link to the page already shown
                    // would otherwise do nothing; comparing it with getUrl turns such a link into
                    // a reload.
                    if (url.equals(activeContent.getUrl())) {
                        activeContent.reload();
                    }
                } catch (Exception ex) {
                
                }
                
                // Returning true tells the WebView not to load the URL itself, for every link,
                // whether or not it matched an action.
                return true;
            }
        });
        
        String contentURL = String.format("%s/sharepage/pages/coupon/order-redpacket.html?orderId=%s&token=%s&is_app=1", "https://www.app.example/wechat", orderId, UserSp.sharedInstance().token);
        activeContent.loadUrl(contentURL);
        
        activeContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The hit test describes what lay under the long press. Only image hits, plain or
                // inside a link, open the dialog, and getExtra then holds the image URL.
                WebView.HitTestResult ht = activeContent.getHitTestResult();
                Log.d("tag", "type:" + ht.getType());
                if (ht.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE || ht.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    Log.d("tag", "url:" + ht.getExtra());
                    String url = ht.getExtra();
                    // Asks before saving. The button wired to CommonUtil.saveGallery saves the
                    // image at url, and the other button only dismisses the dialog.
                    new AlertDialog.Builder(OrderRedPacketActivity.this)
                            .setMessage("保存图片至相册")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CommonUtil.saveGallery(url, OrderRedPacketActivity.this);
                                }
                            }).setPositiveButton("取消", null).show();
                }
                // Returning false leaves the long press unconsumed, so the WebView's own
                // long-press handling still runs.
                return false;
            }
        });
    }
    
    @Override
    public void onRightClicked() {
        super.onRightClicked();
        // Opens the share dialog with a page listener that does nothing.
        LayoutUtil.shareDailog(0, this, new PositionChangedListener() {
            @Override
            public void changeTo(int page) {
            
            }
        }).show();
    }
    
    @Override
    public void responseFail(int requestType, String error, String errorCode) {
    
    }
    
    @Override
    public void responseSuccess(int requestType, ResponseEntity response) {
        // Request type 10 is the only result handled here; other successes and every failure are
        // ignored.
        if (requestType == 10) {
            activeContent.reload();
        }
    }
    
    @Override
    public int getContentLayout() {
        return R.layout.activity_active_detail;
    }
}
