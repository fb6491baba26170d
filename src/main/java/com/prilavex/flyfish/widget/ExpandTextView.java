/*
 * Builds a post's text as one spannable: each tag becomes its own clickable span, followed by the
 * plain content. render sets the full text first, then posts a second pass that runs after layout.
 * If there are more than MAX_LINES lines, that pass replaces the text with either a cut version
 * ending in a toggle link or the full version ending in a fold link. The version counter ties each
 * posted pass to the render call that made it, and spanClicked keeps a link tap from also firing
 * the plain click.
 */
package com.prilavex.flyfish.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.util.CommonUtil;

import java.util.List;

/**
 * Post text: clickable "#tag#" items before the content; past MAX_LINES lines it is cut with a
 * "全文" link until expanded ("收起" then folds it). The callback gets the tag, "全文" for the
 * fold link, or "" for a tap anywhere else.
 */
public class ExpandTextView extends TextView {
    private static final int MAX_LINES = 4;
    private static final String TOGGLE = "全文";

    public interface Callback {
        void onClick(String tag);
    }

    private String content;
    private List<String> tags;
    private Callback callback;
    private boolean expand;
    /**
     * Set by a span's onClick and cleared by the view's click listener, which runs after the span
     * for the same tap.
     */
    private boolean spanClicked;
    /**
     * Bumped by every render; a posted pass whose number is no longer current does nothing.
     */
    private int version;

    public ExpandTextView(Context context) {
        super(context);
        init();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // LinkMovementMethod is what delivers taps to the ClickableSpans built by append.
        setMovementMethod(LinkMovementMethod.getInstance());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // a link was hit: its span has already reported the click
                if (spanClicked) {
                    spanClicked = false;
                    return;
                }
                if (callback != null) callback.onClick("");
            }
        });
    }

    /**
     * tags must be non-null because render iterates it directly. A null content is shown as empty
     * text.
     */
    public void setText(String content, List<String> tags, Callback callback, boolean expand) {
        this.content = content == null ? "" : content;
        this.tags = tags;
        this.callback = callback;
        this.expand = expand;
        render();
    }

    /**
     * Keeps the content, tags and callback from the last setText and only switches between the cut
     * and full forms.
     */
    public void setChanged(boolean expand) {
        this.expand = expand;
        render();
    }

    private void render() {
        final SpannableStringBuilder full = new SpannableStringBuilder();
        for (String tag : tags) {
            append(full, "#" + tag + "# ", tag);
        }
        full.append(content);
        setText(full);
        // The line count is only known once the text has been laid out, hence the posted check
        // below.
        final int current = ++version;
        post(new Runnable() {
            @Override
            public void run() {
                Layout layout = getLayout();
                // Short text, or a pass made stale by a newer render, keeps the full text set
                // above with no toggle.
                if (current != version || layout == null || layout.getLineCount() <= MAX_LINES) return;
                SpannableStringBuilder sb;
                if (expand) {
                    sb = new SpannableStringBuilder(full).append(" ");
                    // The fold link also reports TOGGLE, so the callback gets the same tag for
                    // expanding and for folding.
                    append(sb, "收起", TOGGLE);
                } else {
                    // Cuts at the end of the fourth line, less room for the dots and the link. For
                    // example, if that line ends at index 120, the text keeps 115 characters
                    // followed by "...全文". Math.max prevents a negative end.
                    int end = Math.max(0, layout.getLineEnd(MAX_LINES - 1) - TOGGLE.length() - 3);
                    sb = new SpannableStringBuilder(full.subSequence(0, end)).append("...");
                    append(sb, TOGGLE, TOGGLE);
                }
                setText(sb);
            }
        });
    }

    private void append(SpannableStringBuilder sb, String text, final String tag) {
        int start = sb.length();
        sb.append(text);
        // EXCLUSIVE_EXCLUSIVE keeps text appended later, such as the next tag or the content, out
        // of this span.
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                spanClicked = true;
                if (callback != null) callback.onClick(tag);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(CommonUtil.getColor(R.color.colorTextOrange));
                ds.setUnderlineText(false);
            }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
