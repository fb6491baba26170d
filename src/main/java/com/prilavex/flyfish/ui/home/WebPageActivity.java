/*
 * Hosts a server-configured web page in a WebView and turns links that carry an app_action query
 * parameter into native screens or actions. bindView sends the url_type and target_id extras to
 * getWebConfig. The response fills model, sets the title and right button, and starts loadWeb,
 * which adds the token and location to the configured URL. Link clicks pass through
 * shouldOverrideUrlLoading into the static filterUrl router. EventBus links pages: plain strings
 * flag matching pages to close on their next resume, OrderEvent sends payment results to the
 * page's JavaScript, and LoginEvent reloads.
 */
package com.prilavex.flyfish.ui.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.LoginEvent;
import com.prilavex.flyfish.mvp.model.OrderEvent;
import com.prilavex.flyfish.mvp.model.RaceEntity;
import com.prilavex.flyfish.mvp.model.RaceEvent;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.model.TaskReward;
import com.prilavex.flyfish.mvp.model.TicketEvent;
import com.prilavex.flyfish.mvp.model.WebPageEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.ui.adapter.PositionChangedListener;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.ui.message.MessageListActivity;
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
import com.prilavex.flyfish.ui.store.OrderDetailActivity;
import com.prilavex.flyfish.ui.store.ProductActiveActivity;
import com.prilavex.flyfish.ui.store.ProductBrandActivity;
import com.prilavex.flyfish.ui.store.ProductCategoryActivity;
import com.prilavex.flyfish.ui.store.ProductDetailActivity;
import com.prilavex.flyfish.ui.store.ShopCartActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.PayUtils;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.ToastUtil;
import com.prilavex.flyfish.util.UserSp;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as its own pull-to-refresh delegate: pulling down reloads the page, and loading more is
 * always refused.
 */
public class WebPageActivity extends NaviActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Both views are assigned by WebPageActivity_ViewBinding.
     */
    BGARefreshLayout refreshLayout;
    WebView web;

    /**
     * Page config from getWebConfig; it stays null until that request succeeds, and loadWeb and
     * the reload in onResume do nothing while it is null.
     */
    WebPageEntity model;
    //页面类型
    String urlType = "";
    //页面目标id
    String targetId = "";
    /**
     * Set when a posted string contains urlType; the activity then finishes on its next onResume
     * rather than at once.
     */
    boolean isFinished = false;
    /**
     * False until the first onResume, so the refreshPage hook is skipped on first display and runs
     * only when the user comes back to this page.
     */
    boolean isLoaded = false;
    /**
     * Set by the payment actions in filterUrl; while set, OrderEvent results are forwarded to the
     * page. Nothing in this class clears it.
     */
    boolean isPaying = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in bindView so the bus stops delivering to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus callback for payment results: type 100 calls the page's paySuccess() JavaScript and
     * any other type calls payFailed(). Pages that never started a payment ignore it.
     */
    public void onEvent(OrderEvent event) {
        if (isPaying) {
            if (event.type == 100)
                web.loadUrl("javascript:paySuccess();");
            else
                web.loadUrl("javascript:payFailed();");
        }
    }

    /**
     * Receives the plain strings posted by filterUrl and by the notify bridge. For example, after
     * "fishing_race_publish" is posted, a page whose urlType is fishing_race_publish is flagged
     * and closes when it next resumes.
     */
    public void onEvent(String event) {
        if (event.contains(urlType)) {
            isFinished = true;
        }
    }

    public void onEvent(LoginEvent event) {
        // Reloads so the URL carries the token that UserSp holds after login.
        loadWeb();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新
        if (isLoaded && model != null && model.back_reload == 1) {
            // Only pages whose config sets back_reload to 1 get the JavaScript refresh when they
            // regain focus.
            web.loadUrl("javascript:refreshPage();");
        }
        isLoaded = true;
        if (isFinished) {
            // Deferred finish for a page flagged by a string event while it was in the background.
            finish();
        }
    }

    @Override
    public void onRightClicked() {
        // Sends the configured action URL through the same router that in-page links use.
        filterUrl(model.action_url);
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);

        // url_type picks which page config the server returns; target_id is optional and is only
        // sent when it is non-empty.
        urlType = getIntent().getStringExtra("url_type");
        targetId = getIntent().getStringExtra("target_id");
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Pull-down stays off unless the config marks the page refreshable.
        refreshLayout.setPullDownRefreshEnable(false);

        Map<String, String> params = new HashMap<>();
        params.put("url_type", urlType);
        params.put("token", UserSp.sharedInstance().token);
        if (!StringUtil.isNullOrEmpty(targetId)) {
            params.put("target_id", targetId);
        }


        //获取标题和右按钮
        CommonUtil.getService().getWebConfig(params).enqueue(new MyCallback<WebPageEntity>() {
            // A failed config request leaves the WebView empty and untitled, because loadWeb is
            // only reached from onSuccess.
            @Override
            public void onFail(String msg, String code) {

            }

            @Override
            public void onSuccess(ResponseEntity<WebPageEntity> response) {
                // resultCode holds the WebPageEntity payload in this response.
                model = response.resultCode;
                if (model.refreshable > 0) {
                    refreshLayout.setPullDownRefreshEnable(true);
                }
                setTitle(model.title);
                if (!StringUtil.isNullOrEmpty(model.action_title)) {
                    // GENIUS and SHARE show image buttons; any other non-empty action_title is
                    // shown as a text button.
                    if (model.action_title.equals("GENIUS")) {
                        setRight(R.mipmap.btn_product_genius);
                    } else if (model.action_title.equals("SHARE")) {
                        setRight(R.mipmap.btn_product_share);
                    } else {
                        setRight2(model.action_title);
                    }
                }
                // Loading waits for the config because the page URL comes from model.
                loadWeb();
            }
        });
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // No cache, so every load and every pull-to-refresh fetches the page again.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置图片预览
        web.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");
        // Every navigation goes to filterUrl first. Returning true stops the WebView from loading
        // the URL, so only links with no known app_action load as normal pages.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("tag", "reload:" + url);
                return filterUrl(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Stops the pull-to-refresh indicator once the reload finishes.
                refreshLayout.endRefreshing();
                super.onPageFinished(view, url);
            }
        });
        web.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Only image hits offer the save dialog; for these hit types getExtra holds the
                // image URL.
                WebView.HitTestResult result = web.getHitTestResult();
                Log.d("tag", "type:" + result.getType());
                if (result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE ||
                        result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    Log.d("tag", "url:" + result.getExtra());
                    final String url = result.getExtra();
                    // The negative button saves the image through CommonUtil.saveGallery; the
                    // positive button only closes the dialog.
                    new AlertDialog.Builder(WebPageActivity.this).setMessage("保存图片至相册")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CommonUtil.saveGallery(url, WebPageActivity.this);
                                }
                            }).setPositiveButton("取消", null).show();
                }
                // Returning false leaves the long press unconsumed, so the WebView's default
                // handling still runs.
                return false;
            }
        });
    }

    /**
     * Uses this activity as context, so the router can see this page's urlType and set its
     * isPaying flag.
     */
    private boolean filterUrl(String url) {
        return filterUrl(this, url);
    }

    /**
     * The app_action router, also used by LayoutUtil.filterUrl for links outside a web page.
     */
    public static boolean filterUrl(Activity context, String url) {
        // When another activity calls this, page is null and urlType is empty. The payment flag
        // and the case-101 follow-up posts are then skipped.
        WebPageActivity page = context instanceof WebPageActivity ? (WebPageActivity) context : null;
        String urlType = page != null ? page.urlType : "";
        try {
            // The whole URL is percent-decoded as UTF-8 before the query is split into a map, so
            // parameter values arrive decoded.
            Map<String, String> params = StringUtil.getUrlQuery(URLDecoder.decode(url, "UTF-8"));
            String ACTION = params.get("app_action");
            String targetId = params.get("target_id");
            String isDestroy = params.get("go_destory");

            // No app_action: return false and let the WebView load the URL itself.
            if (ACTION == null) {
                return false;
            }
            // Stays null for cases that act in place (call, share, toasts, payment); only a
            // non-null intent is started below.
            Intent intent = null;
            switch (ACTION) {
                case "80":
                    intent = new Intent(context, MyBeansActivity.class);
                    break;
                case "96":
                    intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("index", 1);//跳转首页第2个页
                    if (!StringUtil.isNullOrEmpty(params.get("item_id"))) {
                        // item_id picks the sub tab; for example, item_id=2 gives sub_index 2.
                        intent.putExtra("sub_index", Integer.parseInt(params.get("item_id")));
                    }
                    break;
                case "90":
                    intent = new Intent(context, BbsDetailActivity.class);
                    // target_id must parse as an integer here; if it is missing or non-numeric,
                    // the exception is caught below.
                    intent.putExtra("bbs_id", Integer.parseInt(targetId));
                    break;
                case "81":
                    intent = new Intent(context, MyCashActivity.class);
                    break;
                case "95":
                    intent = new Intent(context, ProductCategoryActivity.class);
                    break;
                case "106"://打开达人页
                    // Returns at once, so go_destory is not applied for this case.
                    LayoutUtil.showGenius(context, null);
                    return true;
                case "83":
                    intent = new Intent(context, ShopCartActivity.class);
                    break;
                case "87":
                    intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("index", 2);//跳转首页第3个页
                    break;
                case "99":
                    intent = new Intent(context, LoginActivity.class);
                    break;
                case "88":
                    intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("index", 3);//跳转首页第4个页
                    break;
                case "100":
                    intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("index", 0);//跳转首页第1个页（钓鱼）
                    break;
                case "92":
                    intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("pid", Integer.parseInt(targetId));
                    break;
                case "94":
                    intent = new Intent(context, ProductActiveActivity.class);
                    int brandId = Integer.parseInt(targetId);
                    intent.putExtra("BrandId", brandId);
                    break;
                case "104":
                    // item_id carries the value passed to CommonUtil.callNumber; no activity is
                    // started.
                    CommonUtil.callNumber(params.get("item_id"), context);
                    break;

                // Recognised but does nothing; it still returns true, so the WebView does not load
                // the link.
                case "105":
                    break;
                case "93"://搜索
                    intent = new Intent(context, SearchActivity.class);
                    break;
                case "91"://品牌列表
                    intent = new Intent(context, ProductBrandActivity.class);
                    break;
                case "69":
                    doShare(context);
                    break;
                case "110"://微信授权登录
                    intent = new Intent(context, WxAuthActivity.class);
                    break;
                case "112"://支付宝授权登录
                    intent = new Intent(context, AlipayAuthActivity.class);
                    break;
                case "97"://关闭当前页，并提示任务奖励
                    // The current page closes first; the reward toast and the notify string
                    // follow.
                    context.finish();
                    // A toast appears only when task_name is present. Each other field is copied
                    // only if given, and the numeric ones must parse as integers.
                    if (!StringUtil.isNullOrEmpty(params.get("task_name"))) {
                        TaskReward reward = new TaskReward();
                        if (params.get("task_name") != null) {
                            reward.task_name = params.get("task_name");
                        }
                        if (params.get("reward_value") != null) {
                            reward.reward_value = params.get("reward_value");
                        }
                        if (params.get("honor_value") != null) {
                            reward.honor_value = Integer.parseInt(params.get("honor_value"));
                        }
                        if (params.get("reward_beans") != null) {
                            reward.reward_beans = Integer.parseInt(params.get("reward_beans"));
                        }
                        if (params.get("coupon_value") != null) {
                            reward.coupon_value = Integer.parseInt(params.get("coupon_value"));
                        }
                        ToastUtil.showTaskToast(reward, 0);
                    }
                    if (!StringUtil.isNullOrEmpty(params.get("notify"))) {
                        // The notify value reaches onEvent(String) of every open WebPageActivity.
                        EventBus.getDefault().post(params.get("notify"));
                    }
                    break;
                case "101"://跳到一个新网页
                    // The next page's target id is read from item_id, not target_id.
                    intent = new Intent(context, WebPageActivity.class);
                    //params中获取url_type和item_id
                    String nextUrlType = params.get("url_type");
                    String nextTargetId = params.get("item_id");
                    intent.putExtra("url_type", nextUrlType);
                    if (!StringUtil.isNullOrEmpty(nextTargetId)) {
                        intent.putExtra("target_id", nextTargetId);
                    }
                    // Going from fishing_paying to fishing_ticket_payed refreshes ticket lists. It
                    // also flags any page whose urlType is contained in "fishing_ticket_detail" to
                    // close.
                    if (urlType.equals("fishing_paying") && nextUrlType.equals("fishing_ticket_payed")) {//（支付完成跳转）
                        //更新钓票列表界面
                        EventBus.getDefault().post(new TicketEvent());
                        EventBus.getDefault().post("fishing_ticket_detail");
                    } else if (urlType.equals("fishing_race_publish") && nextUrlType.equals("fishing_owner_race_detail")) {
                        //通知比赛更新，并关闭发布页面
                        EventBus.getDefault().post(new RaceEvent());
                        // Flags the publishing page itself, whose urlType is fishing_race_publish,
                        // to finish on its next resume.
                        EventBus.getDefault().post("fishing_race_publish");
                    }
                    break;
                case "102":
                    // Builds a RaceEntity from rid, pic, title and orderId and passes it
                    // serialized under "race".
                    RaceEntity race = new RaceEntity();
                    race.place_id = params.get("rid");
                    race.pic_overall = params.get("pic");
                    race.race_name = params.get("title");
                    race.ticket_no = params.get("orderId");
                    intent = new Intent(context, SpotCommitActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("race", race);
                    intent.putExtras(bundle);
                    break;
                case "86"://发帖
                    intent = new Intent(context, CreatePostsActivity.class);
                    intent.putExtra("PostsType", 0);
                    break;
                case "84"://图文
                    intent = new Intent(context, CreatePostsActivity.class);
                    intent.putExtra("PostsType", 1);
                    break;
                case "85"://创建赛点
                    intent = new Intent(context, CreateSpotActivity.class);
                    break;
                case "103"://选择支付方式
                    // Marks this page so the later OrderEvent is forwarded to its JavaScript.
                    if (page != null) page.isPaying = true;
                    // Shows the payment dialog for item_id; no activity is started.
                    LayoutUtil.selectPaymentDailog(context, params.get("item_id"), 3).show();
                    break;
                case "109":
                    TaskReward reward = new TaskReward();
                    if (params.get("task_name") != null) {
                        reward.task_name = params.get("task_name");
                    }
                    if (params.get("reward_value") != null) {
                        reward.reward_value = params.get("reward_value");
                    }
                    if (params.get("honor_value") != null) {
                        reward.honor_value = Integer.parseInt(params.get("honor_value"));
                    }
                    if (params.get("reward_beans") != null) {
                        reward.reward_beans = Integer.parseInt(params.get("reward_beans"));
                    }
                    // type "1" gives toast style 0 and any other value gives style 1; unlike case
                    // 97, coupon_value is not read.
                    if (params.get("type").equals("1")) {
                        ToastUtil.showTaskToast(reward, 0);
                    } else
                        ToastUtil.showTaskToast(reward, 1);
                    if (!StringUtil.isNullOrEmpty(params.get("notify"))) {
                        EventBus.getDefault().post(params.get("notify"));
                    }
                    break;
                case "113":
                    intent = new Intent(context, MessageListActivity.class);
                    break;
                case "111"://支付
                    // Same flag as case 103, so the payment result comes back to this page.
                    if (page != null) page.isPaying = true;
                    String orderId = params.get("orderId");
                    String pay_type = params.get("type");
                    // payment "1" selects PayUtils.Alipay and any other value WechatPay; type must
                    // parse as an integer.
                    if (params.get("payment").equals("1")) {
                        PayUtils.Alipay(context, orderId, Integer.parseInt(pay_type));
                    } else {
                        PayUtils.WechatPay(context, orderId, Integer.parseInt(pay_type));
                    }
                    break;
                case "108"://设置
                    intent = new Intent(context, SettingActivity.class);
                    break;
                case "89"://用户详情
                    int uid = Integer.parseInt(targetId);
                    // A target_id of 0 opens the signed-in user's own page, using the id stored in
                    // UserSp.
                    if (uid == 0) {
                        uid = UserSp.sharedInstance().id;
                    }
                    intent = new Intent(context, UserPageActivity.class);
                    intent.putExtra("uid", uid);
                    break;
                case "107"://订单
                    // An item_id longer than ten characters is taken as an order id and opens its
                    // detail. A shorter one is an order-list tab; for example, "2" opens
                    // MyOrderActivity at currentIndex 2.
                    if (params.get("item_id").length() > 10) {//订单
                        intent = new Intent(context, OrderDetailActivity.class);
                        intent.putExtra("OrderId", params.get("item_id"));
                    } else {
                        myOrders(context, Integer.parseInt(params.get("item_id")));
                    }
                    break;
                default:
                    // Unknown codes fall through to normal WebView loading.
                    return false;
            }
            if (intent != null) {
                context.startActivity(intent);
                // go_destory=1 closes the calling activity after the new screen starts; it has no
                // effect when no intent was built.
                if (!StringUtil.isNullOrEmpty(isDestroy) && isDestroy.equals("1")) {
                    context.finish();
                }
            }
            return true;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Opens the order list at the given tab index.
     */
    private static void myOrders(Activity context, int index) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("currentIndex", index);
        context.startActivity(intent);
    }

    void loadWeb() {
        if (model != null) {
            // Appends the token and current location. For example, page?a=1 with token T becomes
            // page?a=1&token=T&longitude=X&latitude=Y, while page with no query gets ?token=T
            // instead.
            String url = model.url;
            String param = "?";
            if (url.contains("?"))
                param = "&";
            url = url + param + "token=" + UserSp.sharedInstance().token;
            url = url + "&longitude=" + UserSp.sharedInstance().longitude + "&latitude=" + UserSp.sharedInstance().latitude;
            // Logs the configured URL, not the one with the token added.
            Log.d("tag", "网页地址------：" + model.url);
            web.loadUrl(url);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Reloads from model; onPageFinished then ends the refresh.
        loadWeb();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        return false;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_web_page;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter; the config request is made directly in bindView.
        return null;
    }

    /**
     * Opens share dialog 0; the position listener does nothing.
     */
    private static void doShare(Activity context) {
        LayoutUtil.shareDailog(0, context, new PositionChangedListener() {
            @Override
            public void changeTo(int offset) {

            }
        }).show();
    }

    /**
     * JavaScript bridge named "imagelistner". listimg is filled only by clearImages and
     * readImageUrl, and openImage previews whatever that list holds, so a page must read its
     * images before opening one.
     */
    class JavascriptInterface {
        private ArrayList<String> listimg = new ArrayList<>();//建一个数组来放图片，（方便我们在进行图片查看的时候进行翻页）
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void clearImages() {
            listimg.clear();
        }

        @android.webkit.JavascriptInterface
        public void readImageUrl(String url) {
            listimg.add(url);
        }

        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            // An image not in the list keeps index 0; if the URL appears more than once, indexOf
            // gives its first position.
            int index = 0;
            for (String url : listimg) {
                if (url.equals(img)) {
                    index = listimg.indexOf(img);
                }
            }
            Intent intent = new Intent(context, ImagePreviewActivity.class);
            // The whole collected list is passed, so the preview can page through every image read
            // so far.
            intent.putStringArrayListExtra("ImageList", listimg);
            intent.putExtra("CurrentIndex", index);
            context.startActivity(intent);
        }

        /**
         * Parses reward fields from a query-string URL in the same way as filterUrl's case 109.
         * Type 1 maps to toast style 0 and any other value to style 1.
         */
        @android.webkit.JavascriptInterface
        public void showTaskToast(String url, int type) {
            try {
                Map<String, String> params = StringUtil.getUrlQuery(URLDecoder.decode(url, "UTF-8"));
                TaskReward reward = new TaskReward();
                if (params.get("task_name") != null) {
                    reward.task_name = params.get("task_name");
                }
                if (params.get("reward_value") != null) {
                    reward.reward_value = params.get("reward_value");
                }
                if (params.get("honor_value") != null) {
                    reward.honor_value = Integer.parseInt(params.get("honor_value"));
                }
                if (params.get("reward_beans") != null) {
                    reward.reward_beans = Integer.parseInt(params.get("reward_beans"));
                }
                if (params.get("coupon_value") != null) {
                    reward.coupon_value = Integer.parseInt(params.get("coupon_value"));
                }
                if (type == 1) {
                    ToastUtil.showTaskToast(reward, 0);
                } else
                    ToastUtil.showTaskToast(reward, 1);
            } catch (UnsupportedEncodingException e) {
                // Only the decoding exception is caught here.
                e.printStackTrace();
            }

        }

        @android.webkit.JavascriptInterface
        public void notify(String msg) {
            // Same path as the notify parameter in filterUrl: open pages whose urlType is
            // contained in msg are flagged to finish.
            EventBus.getDefault().post(msg);
        }
    }
}
