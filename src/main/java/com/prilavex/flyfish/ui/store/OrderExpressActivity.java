/*
 * Shows a shipment-tracking web page for the freecode passed in the intent, in a WebView with
 * JavaScript and DOM storage on and caching off, and limits how far that page may navigate.
 */
package com.prilavex.flyfish.ui.store;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.ui.base.NaviActivity;

public class OrderExpressActivity extends NaviActivity{

  WebView wbExpress;
  /**
   * Counts navigations away from the tracking page since the last navigation back to it.
   */
  private int reloadTime = 0;
  @Override public int getContentLayout() {
    return R.layout.activity_order_express;
  }

  @Override public BasePresenter getPresenter() {
    return null;
  }

  @Override public void bindView(Bundle savedInstanceState) {
    setTitle("查看物流");
    getIntent().getStringExtra("express_company");
    String kuaidiNumber = getIntent().getStringExtra("freecode");


    WebSettings ws = wbExpress.getSettings();
    ws.setJavaScriptEnabled(true);
    ws.setDomStorageEnabled(true);

    ws.setCacheMode(WebSettings.LOAD_NO_CACHE);

    String url = "https://www.shop.example/wechat/sharepage/trans-query.html?freecode=" + kuaidiNumber;
    Log.d("tag","链接"+url);
    wbExpress.setWebViewClient(new WebViewClient(){
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          Log.d("tag","跳转链接"+request.getUrl().getPath());
          if(request.getUrl().getPath().contains("trans-query.html")){
            reloadTime = 0;
            return false;
          }
        }
        // Block navigation away from the tracking page after more than one redirect
        reloadTime++;
        // With the counter at 0, the first such navigation makes it 1 and loads. The second makes
        // it 2 and returns true, so the WebView stays where it is. Below API 21 the reset branch
        // is skipped, so only the first navigation ever loads.
        if(reloadTime > 1){
          return true;
        }
        return false;
      }



    });

    wbExpress.loadUrl(url);
  }


}
