/*
 * Wraps VideoView with a public playable flag set by callers, a setUrl that parses a string
 * address into a Uri, and destory, which just stops playback.
 */
package com.prilavex.flyfish.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Product video player. playable marks that its page is the one showing.
 */
public class MainView extends VideoView {
    public boolean playable;

    public MainView(Context context) {
        super(context);
    }

    public MainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        setVideoURI(Uri.parse(url));
    }

    public void destory() {
        stopPlayback();
    }
}
