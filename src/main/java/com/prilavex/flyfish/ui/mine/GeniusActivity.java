/*
 * Shows a fixed contact page in a WebView with JavaScript and DOM storage on and caching off.
 * Every link tap is swallowed, so the user stays on that page. A long press on an image asks
 * whether to save it and passes the image address to CommonUtil.saveGallery. saveImg writes a
 * bundled QR bitmap to the public DCIM folder and asks the media scanner to index it.
 */
package com.prilavex.flyfish.ui.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.FileUtil;
import com.prilavex.flyfish.util.ToastUtil;

import java.io.File;

public class GeniusActivity extends NaviActivity {

    /**
     * bindView reads this field on its first lines, so it must already be assigned when bindView
     * runs.
     */
    WebView webView;

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; all of the content comes from the WebView.
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {


        setTitle("联系我们");

        WebSettings webSettings = webView.getSettings();
//设置WebView属性，能够执行Javascript脚本

        webSettings.setJavaScriptEnabled(true);

//启用DOM存储

        webSettings.setDomStorageEnabled(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Returning true tells the WebView the load is handled, and nothing else is done, so a
        // tapped link goes nowhere.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //拦截网页里的所有链接，不进行加载
                return true;
            }
        });

        String connectionUrl="%s/sharepage/client-server.html?is_app=1";

        // The single %s takes the base address, giving the page address with is_app=1 appended.
        String fullUrl=String.format(connectionUrl,"https://www.app-host.example/wechat");
        Log.d("tag",fullUrl);


        webView.loadUrl(fullUrl);

        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override

            public boolean onLongClick(View v) {
                WebView.HitTestResult result = webView.getHitTestResult();
                Log.d("tag","type:" + result.getType());

                // getExtra holds the image address only for these two hit types, so any other long
                // press skips the dialog.
                if (result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE ||

                        result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                        Log.d("tag",  "url:" + result.getExtra());
                        final String url=result.getExtra();

                    // The negative button is the one that saves; the positive button has a null
                    // listener and only closes the dialog.
                    new AlertDialog.Builder(GeniusActivity.this).setMessage("保存图片至相册")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface arg0, int arg1) {
                                            CommonUtil.saveGallery(url, GeniusActivity.this);
                                        }

                                    }).setPositiveButton("取消", null).show();
                }

                // Returning false leaves the long press unconsumed, so the view's default
                // long-press handling still runs.
                return false;
            }
        });








    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_genius;
    }

    private void saveImg(){

        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File file = new File(dcim, "flyfish_genius.jpg");

        Bitmap bitmap = BitmapFactory.decodeResource(GeniusActivity.this.getResources(), R.mipmap.qr_genius);

        String path = file.getPath();
        FileUtil.saveBitmap(path,bitmap);

        Uri uri = Uri.fromFile(file);
        Intent scannerIntent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        GeniusActivity.this.sendBroadcast(scannerIntent); // 最后通知图库更新

        ToastUtil.showToast("图片已保存!");
        // Recycled only after saveBitmap has written the pixels; the bitmap can't be used after
        // this.
        bitmap.recycle();
    }
}
