/*
 * Only the Context constructor exists, so this view can be created in code but not inflated from
 * XML.
 */
package com.prilavex.flyfish.widget;

import android.content.Context;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * Zoomable product photo (built in code by ProductHeadView).
 */
public class MyPhotoDraweeView extends PhotoDraweeView {

    public MyPhotoDraweeView(Context context) {
        super(context);
    }
}
