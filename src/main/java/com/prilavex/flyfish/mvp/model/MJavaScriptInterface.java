/*
 * Bridges a web page's JavaScript to the app. The page calls openImage with the tapped image and a
 * comma-separated image list. The method then starts ImagePreviewActivity with the filtered list
 * and the position of the tapped image in it.
 */
package com.prilavex.flyfish.mvp.model;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.prilavex.flyfish.ui.home.ImagePreviewActivity;
import com.prilavex.flyfish.util.StringUtil;

import java.util.ArrayList;

public class MJavaScriptInterface {
    private Context context;

    /** 与js交互时用到的方法，在js里直接调用的 */
    @JavascriptInterface
    public void openImage(String tagImage,String allImages) {
        //跳转到图片查看的逻辑

        String[] images = allImages.split(",");
        // Empty entries are skipped, so the index counts positions in the filtered list, e.g.
        // 'a,,b' with tag 'b' gives index 1.
        ArrayList<String> mImages = new ArrayList<String>();
        int originIndex = 0;
        for (int i = 0;i<images.length;i++){
            if (StringUtil.isNullOrEmpty(images[i])) continue;
            // When the tag occurs more than once, the last match wins; with no match the index
            // stays 0.
            if (tagImage.equals(images[i]))
                originIndex = mImages.size();
            mImages.add(images[i]);
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra("ImageList",mImages);
        intent.putExtra("CurrentIndex",originIndex);
        // Starts the preview with the Context passed to the constructor.
        context.startActivity(intent);
    }

    public MJavaScriptInterface(Context context) {
        this.context = context;
    }

}
