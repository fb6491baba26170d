/*
 * Shows the user's invite page in a WebView, built from the stored recommend code and login token.
 * Link taps are caught, and the app_action and target_id query values pick a native screen to
 * open; code 97 closes the page instead. A tap on a link to the current page reloads it. A long
 * press on an image offers to save it to the gallery, and the navigation bar's right button opens
 * a share dialog.
 */
package com.prilavex.flyfish.ui.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.ui.adapter.PositionChangedListener;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.ui.home.HomeActivity;
import com.prilavex.flyfish.ui.home.IntroductionActivity;
import com.prilavex.flyfish.ui.home.SearchActivity;
import com.prilavex.flyfish.ui.home.WebPageActivity;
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

public class InvitActivity extends NaviActivity {


    /**
     * bindView uses this right away for settings, the link handler, the first load and the
     * long-press listener, so it must be bound before then.
     */
    WebView activeContent;

    /**
     * No presenter; the page's data comes through the WebView.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {

        setTitle("邀请有礼");
        WebSettings webSettings = activeContent.getSettings();
//设置WebView属性，能够执行Javascript脚本

        webSettings.setJavaScriptEnabled(true);

//启用DOM存储

        webSettings.setDomStorageEnabled(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Every load the page starts passes through here and is never handed back to the WebView,
        // because the method returns true on every path.
        activeContent.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //拦截链接，根据app_action参数跳转到对应页面

                Log.d("tag","reload:"+url);

                try {
                    Intent intent = null;
                    // The query is parsed twice, once for each key; a null action skips all of the
                    // matching below.
                    String appAction = StringUtil.getUrlQuery(url).get("app_action");
                    String targetId = StringUtil.getUrlQuery(url).get("target_id");
                    // The checks are separate ifs rather than else-ifs, but each compares against
                    // a different string, so at most one branch sets intent. Example: a link whose
                    // query is app_action=89&target_id=42 builds a UserPageActivity intent with
                    // uid 42.
                    if (appAction!=null){

                        // Codes 76 and 79 both open IntroductionActivity with type 10.
                        if (appAction.equals("76")){
                            intent = new Intent(InvitActivity.this, IntroductionActivity.class);
                            intent.putExtra("type",10);
                        }
                        if (appAction.equals("77")){
                            intent = new Intent(InvitActivity.this, IntroductionActivity.class);
                            intent.putExtra("type",12);
                        }
                        if (appAction.equals("78")){
                            intent = new Intent(InvitActivity.this, IntroductionActivity.class);
                            intent.putExtra("type",11);
                        }
                        if (appAction.equals("79")){
                            intent = new Intent(InvitActivity.this, IntroductionActivity.class);
                            intent.putExtra("type",10);
                        }
                        if (appAction.equals("80")){
                            intent = new Intent(InvitActivity.this, MyBeansActivity.class);
                        }
                        if (appAction.equals("81")){
                            intent = new Intent(InvitActivity.this, MyCashActivity.class);
                        }
                        // Code 82 starts a new InvitActivity on top of this one rather than
                        // reusing it.
                        if (appAction.equals("82")){
                            intent = new Intent(InvitActivity.this, InvitActivity.class);
                        }
                        if (appAction.equals("83")){
                            intent = new Intent(InvitActivity.this, ShopCartActivity.class);
                        }
                        if (appAction.equals("84")){
                            intent = new Intent(InvitActivity.this, CreatePostsActivity.class);
                            intent.putExtra("PostsType",1);
                        }
                        if (appAction.equals("85")){
                            intent = new Intent(InvitActivity.this, CreateSpotActivity.class);
                        }
                        if (appAction.equals("86")){
                            intent = new Intent(InvitActivity.this, CreatePostsActivity.class);
                            intent.putExtra("PostsType",0);
                        }
                        if (appAction.equals("87")){
                            intent = new Intent(InvitActivity.this, HomeActivity.class);
                            intent.putExtra("index",2);
                        }
                        if (appAction.equals("88")){
                            intent = new Intent(InvitActivity.this, HomeActivity.class);
                            intent.putExtra("index",3);
                        }
                        // Codes 89, 90, 92 and 94 parse target_id with Integer.parseInt. A missing
                        // or non-numeric value throws NumberFormatException, which the catch below
                        // absorbs, so no screen opens and the reload check is skipped.
                        if (appAction.equals("89")){
                            intent = new Intent(InvitActivity.this, UserPageActivity.class);
                            intent.putExtra("uid", Integer.parseInt(targetId));
                        }
                        if (appAction.equals("90")){
                            intent = new Intent(InvitActivity.this, BbsDetailActivity.class);
                            intent.putExtra("bbs_id", Integer.parseInt(targetId));
                        }
                        if (appAction.equals("91")){
                            intent = new Intent(InvitActivity.this, ProductBrandActivity.class);
                        }
                        if (appAction.equals("92")){
                            intent = new Intent(InvitActivity.this, ProductDetailActivity.class);
                            intent.putExtra("pid",Integer.parseInt(targetId));
                        }
                        if (appAction.equals("93")){
                            intent =  new Intent(InvitActivity.this, SearchActivity.class);
                        }
                        if (appAction.equals("94")){
                            intent =  new Intent(InvitActivity.this, ProductActiveActivity.class);
                            intent.putExtra("BrandId", Integer.parseInt(targetId));
                        }
                        if (appAction.equals("95")){
                            intent =  new Intent(InvitActivity.this, ProductCategoryActivity.class);
                        }
                        if (appAction.equals("96")){
                            intent =  new Intent(InvitActivity.this, HomeActivity.class);
                            intent.putExtra("index",1);
                        }
                        // Code 98 opens WebPageActivity with url_type set to user_welf_center.
                        if (appAction.equals("98")){
                            intent =  new Intent(InvitActivity.this, WebPageActivity.class);
                            intent.putExtra("url_type","user_welf_center");
                        }
                        if (appAction.equals("99")){
                            intent = new Intent(InvitActivity.this, LoginActivity.class);
                        }
                        if (appAction.equals("100")){
                            intent = new Intent(InvitActivity.this, HomeActivity.class);
                            intent.putExtra("index",0);
                        }
                        // Code 97 closes this page and leaves intent null, so nothing is started.
                        if (appAction.equals("97")){
                            finish();

                        }

                    }

                    // Unknown codes leave intent null and fall through to the reload check.
                    if (intent!=null){
                        startActivity(intent);
                    }

                    // The load was blocked by returning true, so a link back to the page being
                    // shown is turned into an explicit reload.
                    if (url.equals(activeContent.getUrl())) {
                        activeContent.reload();
                    }
                }catch (Exception e){

                }

                // The WebView never navigates by itself, even after an exception.
                return true;
            }
        });
        // The three %s slots are filled in order: base address, recommend code, login token.
        String inviteUrl="%s/sharepage/my-recommend.html?recode=%s&token=%s&is_app=1";

        // UserSp is read once here, so later changes to the code or token don't affect the loaded
        // page until the activity is rebuilt.
        String fullUrl=String.format(inviteUrl,"https://www.app-host.example/wechat", UserSp.sharedInstance().my_recommend_code,UserSp.sharedInstance().token);

        activeContent.loadUrl(fullUrl);

        // Same image-saving long press as in GeniusActivity. Returning false leaves the event
        // unconsumed.
        activeContent.setOnLongClickListener(new View.OnLongClickListener() {

            @Override

            public boolean onLongClick(View v) {
                WebView.HitTestResult result = activeContent.getHitTestResult();
                Log.d("tag","type:" + result.getType());

                if (result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE ||

                        result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    Log.d("tag",  "url:" + result.getExtra());
                    final String url=result.getExtra();

                    // Only the negative button saves; the positive button has no listener and just
                    // dismisses.
                    new AlertDialog.Builder(InvitActivity.this).setMessage("保存图片至相册")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface arg0, int arg1) {
                                            CommonUtil.saveGallery(url, InvitActivity.this);
                                        }

                                    }).setPositiveButton("取消", null).show();
                }

                return false;
            }
        });

    }

    /**
     * The base class handler runs first. The share dialog is then built with 0 as its first
     * argument and a listener that ignores position changes.
     */
    @Override
    public void onRightClicked() {
        super.onRightClicked();
        Dialog dialog = LayoutUtil.shareDailog(0, InvitActivity.this, new PositionChangedListener() {
            @Override
            public void changeTo(int position) {

            }
        });

        dialog.show();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_active_detail;
    }
}
