/*
 * Hosts a WebView that shows the wallet web page inside a pull-to-refresh layout, under a
 * navigation bar that turns white as the page scrolls. loadWeb loads the page at startup, on
 * pull-to-refresh, and whenever EventBus delivers the String "WalletChanged" or "MEMBER_EVENT".
 * The refresh spinner stops when the page finishes loading or a presenter response succeeds. Every
 * URL the page navigates to goes through filterUrl. It reads the app_action query parameter and
 * opens the matching screen or runs an in-app action in place of the link. bindView relies on view
 * fields that HomeWalletActivity_ViewBinding assigns.
 */
package com.prilavex.flyfish.ui.home;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.RaceEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.model.TaskReward;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.SSOPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.base.BaseSwipeActivity;
import com.prilavex.flyfish.ui.mine.MyBeansActivity;
import com.prilavex.flyfish.ui.mine.MyCashActivity;
import com.prilavex.flyfish.ui.mine.MyOrderActivity;
import com.prilavex.flyfish.ui.mine.SettingActivity;
import com.prilavex.flyfish.ui.posts.BbsDetailActivity;
import com.prilavex.flyfish.ui.posts.CreatePostsActivity;
import com.prilavex.flyfish.ui.posts.CreateSpotActivity;
import com.prilavex.flyfish.ui.posts.SpotCommitActivity;
import com.prilavex.flyfish.ui.posts.UserPageActivity;
import com.prilavex.flyfish.ui.sso.AlipayAuthActivity;
import com.prilavex.flyfish.ui.sso.LoginActivity;
import com.prilavex.flyfish.ui.sso.WxAuthActivity;
import com.prilavex.flyfish.ui.store.ProductActiveActivity;
import com.prilavex.flyfish.ui.store.ProductBrandActivity;
import com.prilavex.flyfish.ui.store.ProductCategoryActivity;
import com.prilavex.flyfish.ui.store.ProductDetailActivity;
import com.prilavex.flyfish.ui.store.ShopCartActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.ToastUtil;
import com.prilavex.flyfish.util.UserSp;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * Acts as the presenter's view through responseSuccess and responseFail, and as the refresh
 * layout's delegate, so a pull gesture calls onBGARefreshLayoutBeginRefreshing.
 */
public class HomeWalletActivity extends BaseSwipeActivity implements IBaseView, BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String WALLET_URL = "https://app.example/wechat/sharepage/pages/wallet";

    /**
     * These four fields are package-private so HomeWalletActivity_ViewBinding can assign them from
     * the layout and set them back to null in unbind.
     */
    BGARefreshLayout refreshLayout;
    /**
     * Spacer whose height bindView sets to the status bar height from LayoutUtil.
     */
    View statusBar1;
    /**
     * Navigation bar whose background alpha and selected state follow the WebView's vertical
     * scroll.
     */
    RelativeLayout rlNav;
    WebView web;


    @Override
    public void responseSuccess(int requestCode, ResponseEntity entity) {
        // Stops the refresh spinner for every request code.
        refreshLayout.endRefreshing();
    }

    /**
     * Failures leave the refresh state as it is; onPageFinished still ends the spinner after a
     * page load.
     */
    @Override
    public void responseFail(int requestCode, String resultCode, String msg) {

    }
    @Override
    public BasePresenter getPresenter() {
        return new SSOPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_home_wallet;
    }

    /**
     * EventBus calls this for each posted String while the activity is registered, from bindView
     * until onDestroy. Both recognised events reload the wallet page, and any other string is
     * ignored.
     */
    public void onEvent(String event) {
        if (event.equals("WalletChanged"))
        {
            loadWeb();
        }
        if (event.equals("MEMBER_EVENT")) {
            loadWeb();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in bindView; without it EventBus would keep a reference to
        // the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void bindView(Bundle savedInstanceState) {

        EventBus.getDefault().register(this);
        // The false given to BGANormalRefreshViewHolder turns off its load-more footer, which
        // matches onBGARefreshLayoutBeginLoadingMore returning false.
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, false));
        //设置状态栏
        statusBar1.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutUtil.getStatusBarHeight(this)));
        //设置导航栏渐变
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setOnScrollChangeListener exists only from API 23, hence the version check; on
            // older devices the nav bar keeps its layout background.
            web.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @TargetApi(Build.VERSION_CODES.M)
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The first 100 px of scroll change nothing, and past that the alpha rises one
                    // step per pixel, clamped to 0..255. For example, scrollY 150 gives offy 50, a
                    // mostly transparent white bar, and scrollY 355 or more gives 255, fully
                    // opaque.
                    int offy = scrollY - 100;
                    if (offy < 0) {
                        offy = 0;
                    }
                    if (offy > 255) {
                        offy = 255;
                    }
                    // Becomes true once offy passes 0, so state-dependent resources of rlNav and
                    // its children switch as soon as the bar starts to fill.
                    rlNav.setSelected(offy > 0);
                    rlNav.setBackgroundColor(Color.argb(offy, 255, 255, 255));
                }
            });
        }

        //初始化web
        WebSettings webSettings = web.getSettings();
        // JavaScript and DOM storage are on for the page's scripts. LOAD_NO_CACHE makes every
        // loadWeb fetch from the network, so a reload after a wallet event shows current data, not
        // a cached copy.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("tag", "reload:" + url);
                return filterUrl(url);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // Ends the spinner once the page is done, whether the load came from a refresh, an
                // event or startup.
                refreshLayout.endRefreshing();
                super.onPageFinished(webView, s);
            }
        });

        //引导窗口
        if (!UserSp.sharedInstance().walletShown) {
            // The guide dialog from LayoutUtil.walletDialog is shown only while UserSp's
            // walletShown flag is false.
            LayoutUtil.walletDialog(this).show();
        }
        //调用web
        loadWeb();
    }

    /**
     * Maps a URL to an in-app action by its app_action query value, using target_id or other
     * parameters as arguments. It returns false to let the WebView load the URL, and true
     * otherwise. Action-only codes (103 to 107 and 109) leave intent null, so no activity starts
     * but the URL is still consumed. Any exception, such as Integer.parseInt on a missing or
     * non-numeric target_id, ends in the catch and also returns true, so the link neither loads
     * nor opens a screen.
     */
    private boolean filterUrl(String url) {
        Intent intent = null;
        try {
            Map<String, String> params = StringUtil.getUrlQuery(url);
            String app_action = params.get("app_action");
            String target_id = params.get("target_id");
            // No app_action means an ordinary link, so it goes back to the WebView.
            if (app_action == null) {
                return false;
            }
            if (app_action.equals("80")) {
                intent = new Intent(this, MyBeansActivity.class);
            } else if (app_action.equals("81")) {     //跳转我的现金
                intent = new Intent(this, MyCashActivity.class);
            }else if (app_action.equals("83")) {  //跳转购物车
                intent = new Intent(this, ShopCartActivity.class);
            }else if (app_action.equals("84")) {     //发帖
                intent = new Intent(this, CreatePostsActivity.class);
                // Codes 84 and 86 both open CreatePostsActivity, told apart only by PostsType 1
                // and 0.
                intent.putExtra("PostsType", 1);
            }else if (app_action.equals("85")) {     //打卡
                intent = new Intent(this, CreateSpotActivity.class);
            }else if (app_action.equals("86")) {     //写文章
                intent = new Intent(this, CreatePostsActivity.class);
                intent.putExtra("PostsType", 0);
            }
            else if (app_action.equals("87")) {
                // Codes 100, 96, 87 and 88 all reopen HomeActivity, passing index 0, 1, 2 and 3
                // respectively.
                intent = new Intent(this, HomeActivity.class);
                intent.putExtra("index", 2);
            }
            else if (app_action.equals("88")) {
                intent = new Intent(this, HomeActivity.class);
                intent.putExtra("index", 3);
            }
            else if (app_action.equals("89")) {  //跳转个人中心
                // A target_id of 0 is replaced by the id stored in UserSp. For example,
                // app_action=89&target_id=0 opens UserPageActivity with that stored id as uid,
                // while target_id=42 opens uid 42.
                int id = Integer.parseInt(target_id);
                if (id == 0) {
                    id = UserSp.sharedInstance().id;
                }
                intent = new Intent(this, UserPageActivity.class);
                intent.putExtra("uid", id);
            } else if (app_action.equals("90")) {     //跳转论坛文章
                intent = new Intent(this, BbsDetailActivity.class);
                intent.putExtra("bbs_id", Integer.parseInt(target_id));
            }
            else if (app_action.equals("91")) { //品牌

                intent = new Intent(this, ProductBrandActivity.class);
            }
            else if (app_action.equals("92")) {  //打开商品
                intent = new Intent(this, ProductDetailActivity.class);
                intent.putExtra("pid", Integer.parseInt(target_id));
            }
            else if (app_action.equals("93")){  //搜索
                intent = new Intent(this, SearchActivity.class);
            }
            else if (app_action.equals("94")) {     //品牌专区
                intent = new Intent(this, ProductActiveActivity.class);
                intent.putExtra("BrandId", Integer.parseInt(target_id));
            }
            else if (app_action.equals("95")) {  //分类
                intent = new Intent(this, ProductCategoryActivity.class);
            }
            else if (app_action.equals("96")) {
                intent = new Intent(this, HomeActivity.class);
                intent.putExtra("index", 1);
            }
            else if (app_action.equals("99")) {     //登录
                intent = new Intent(this, LoginActivity.class);
            }
            else if (app_action.equals("100")) {     //首页
                intent = new Intent(this, HomeActivity.class);
                intent.putExtra("index", 0);
            }
            else if (app_action.equals("101")) {  //web

                // url_type is always forwarded, and target_id is added only when item_id is
                // non-empty, so WebPageActivity otherwise gets no target_id extra.
                intent = new Intent(this, WebPageActivity.class);
                String url_type = params.get("url_type");
                String item_id = params.get("item_id");
                intent.putExtra("url_type", url_type);
                if (!StringUtil.isNullOrEmpty(item_id)) {
                    intent.putExtra("target_id", item_id);
                }
            } else if (app_action.equals("102"))
            {
                // Fills a RaceEntity from the rid, pic, title and orderId parameters and passes it
                // serialized under "race"; a missing parameter leaves its field null.
                RaceEntity race = new RaceEntity();
                race.place_id = params.get("rid");
                race.pic_overall = params.get("pic");
                race.race_name = params.get("title");
                race.ticket_no = params.get("orderId");
                intent = new Intent(this, SpotCommitActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("race", race);
                intent.putExtras(bundle);
            } else if (app_action.equals("103")) {     //支付
                String item_id = params.get("item_id");
                // Shows the payment chooser from LayoutUtil for item_id; intent stays null, so
                // only the dialog appears.
                LayoutUtil.selectPaymentDailog(this, item_id, 3).show();
            } else if (app_action.equals("104")) {     //电话
                String phone_number = params.get("item_id");
                // Here item_id carries the phone number passed to CommonUtil.callNumber.
                CommonUtil.callNumber(phone_number, this);
            } else if (app_action.equals("105")) {
                // no action
            } else if (app_action.equals("106")) {
                LayoutUtil.showGenius(this, null);
            } else if (app_action.equals("107")) {     //我的订单
                String item_id = params.get("item_id");
                // item_id is parsed to an int and reaches MyOrderActivity as currentIndex through
                // myOrders.
                myOrders(Integer.parseInt(item_id));
            } else if (app_action.equals("108")) { //设置
                intent = new Intent(this, SettingActivity.class);
            } else if (app_action.equals("109")) {
                // Each TaskReward field is set only when its parameter is present. honor_value and
                // reward_beans are parsed as ints, so a non-numeric value throws into the catch
                // before any toast is shown.
                TaskReward task = new TaskReward();
                if (params.get("task_name") != null) {
                    task.task_name = params.get("task_name");
                }
                if (params.get("reward_value") != null) {
                    task.reward_value = params.get("reward_value");
                }
                if (params.get("honor_value") != null) {
                    task.honor_value = Integer.parseInt(params.get("honor_value"));
                }
                if (params.get("reward_beans") != null) {
                    task.reward_beans = Integer.parseInt(params.get("reward_beans"));
                }
                ToastUtil.showTaskToast(task, 1);
            } else if (app_action.equals("110")) {//微信授权
                // When wechat_bind is above 0 this acts like code 101 and opens WebPageActivity;
                // otherwise WxAuthActivity opens.
                if (UserSp.sharedInstance().wechat_bind > 0) {
                    intent = new Intent(this, WebPageActivity.class);
                    String url_type = params.get("url_type");
                    String item_id = params.get("item_id");
                    intent.putExtra("url_type", url_type);
                    if (!StringUtil.isNullOrEmpty(item_id)) {
                        intent.putExtra("target_id", item_id);
                    }
                } else {
                    intent = new Intent(this, WxAuthActivity.class);
                }
            } else if (app_action.equals("112")) {//支付宝授权
                intent = new Intent(this, AlipayAuthActivity.class);
            } else {
                // Codes not listed go back to the WebView, to load as normal links.
                return false;
            }
            // Action-only codes leave intent null, and this check skips startActivity for them.
            if (intent != null)
                startActivity(intent);

            return  true;
        } catch (Exception ex) {

        }
        // Reached only after an exception in the try block; the URL is still reported as handled.
        return  true;
    }


    /**
     * Opens MyOrderActivity with item_id as its currentIndex extra.
     */
    private void myOrders(int item_id) {
        Intent intent = new Intent(this, MyOrderActivity.class);
        intent .putExtra("currentIndex",item_id);
        startActivity(intent);
    }


    /**
     * Passes WALLET_URL through StringUtil.urlWithToken and loads the result, replacing the
     * current page; called at startup, from onEvent and on pull-to-refresh.
     */
    private void loadWeb() {

        String url =   StringUtil.urlWithToken(WALLET_URL);
        Log.d("tag","网页地址------："+WALLET_URL);
        web.loadUrl(url);
    }

    /**
     * Bound to R.id.btn_messages1 by HomeWalletActivity_ViewBinding, and that button closes the
     * screen.
     */
    public void btnClicked(View view) {
        if (view.getId() == R.id.btn_messages1) {
            finish();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Reloads the page; onPageFinished or responseSuccess then ends the spinner.
        loadWeb();

    }
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout that no load-more has started, so pulling from
        // the bottom does nothing.
        return false;
    }


}
