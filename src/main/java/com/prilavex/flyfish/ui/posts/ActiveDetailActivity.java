/*
 * Shows one activity's detail page in a WebView: bindView reads the id and asks the presenter for
 * the detail under request code 20, and responseSuccess hands the result to loadData, which sets
 * up the WebView and loads the share page. Links tapped in the page are intercepted, and an
 * app_action of 3 asks the presenter to create an order under request code 10, whose success opens
 * a payment dialog. The share URL stored by loadData backs the share dialog opened from the right
 * toolbar button. The WebView is resumed, paused and destroyed along with the activity.
 */
package com.prilavex.flyfish.ui.posts;

import android.app.Dialog;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.DiscoveryEntity;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.PostsPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.PositionChangedListener;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.UserSp;

import java.util.Map;

import butterknife.BindView;

public class ActiveDetailActivity extends NaviActivity implements IBaseView {

    @BindView(R.id.activeContent)
    WebView activeContent;
 
    private int active_id;
    private String share_url;
    private String content;
    private String title;

    @Override
    public BasePresenter getPresenter() {
        return new PostsPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("详情");
        // A missing extra yields id 0, which is still sent to the presenter.
        active_id = this.getIntent().getIntExtra("active_id",0);
        ((PostsPresenter) mPresenter).getActiveDetail(active_id,20);
    }

    private void loadData(DiscoveryEntity discoveryEntity){
        setRight(R.mipmap.btn_more);
        title = discoveryEntity.title;
        content = discoveryEntity.intro;
        share_url = discoveryEntity.getShareUrl();
        WebSettings settings = activeContent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from Lollipop on; compatibility mode lets the https
            // page load some insecure subresources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        activeContent.setWebViewClient(new WebViewClient(){

            // The page signals actions through the "app_action" query parameter; 3 places an order
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try{
                    Uri uri = Uri.parse(url);
                    // Only https links to app.example are examined, and the return of true below
                    // stops the WebView from following any link, so other links do nothing.
                    if ("https".equalsIgnoreCase(uri.getScheme()) && "app.example".equalsIgnoreCase(uri.getHost())) {
                        Map<String, String> params = StringUtil.getUrlQuery(url);
                        // A missing "app_action" makes this compare throw, which the catch below
                        // absorbs, so the link is simply ignored.
                        if(params.get("app_action").equals("3")){
                            ((PostsPresenter) mPresenter).createActiveOrder(active_id,1,10);
                        }
                    }
                }catch (Exception e){

                }
                return true;
            }
        });
        // Passes the activity id and the stored user token as query parameters of the share page.
        activeContent.loadUrl(String.format("https://app.example/wechat" + "/active-share.html?id=%d&token=%s&is_app=1",active_id,UserSp.sharedInstance().token));

    }


    @Override
    public void onRightClicked() {
        super.onRightClicked();
        LayoutUtil.shareDailog(0, this, new PositionChangedListener() {
            @Override
            public void changeTo(int itemId) {
                // For item ids below 5, a null or empty share_url is replaced by the share page
                // URL without the token, so id 42 gives active-share.html?id=42.
                if(itemId <5 ) {
                    if (StringUtil.isNullOrEmpty(share_url)) {
                        share_url = String.format("https://app.example/wechat" + "/active-share.html?id=%d", active_id);
                    }
                }
            }
        }).show();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_active_detail;
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseEntity) {
        // These codes match those passed for the detail request (20) and the order request (10);
        // the payload is read from resultCode and cast to ListContentEntity.
        if(requestCode == 10){
            String orderId = ((ListContentEntity) responseEntity.resultCode).orderid;
            Dialog dialogPayment = LayoutUtil.selectPaymentDailog(this,orderId,1);
            dialogPayment.show();
        }
        if(requestCode == 20){
            loadData(((ListContentEntity) responseEntity.resultCode).active_detail);
        }
    }

    @Override
    public void responseFail(int requestCode, String message, String dateline) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (activeContent != null) {
            activeContent.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (activeContent != null) {
            activeContent.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activeContent != null) {
            activeContent.destroy();
        }
    }
}
