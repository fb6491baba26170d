/*
 * Fills a HomeNewSpotFragment's pager, badge, status-bar and tab fields from source, and sends
 * clicks on the circle tab, spot tab and messages button to its btnClicked. The three clickable
 * views are also held privately so unbind can remove their listeners. Unbind then clears all
 * fields and may be called only once per instance.
 */
package com.prilavex.flyfish.ui.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class HomeNewSpotFragment_ViewBinding<T extends HomeNewSpotFragment> implements Unbinder {
    protected T target;
    private View view2131230807;
    private View view2131230908;
    private View view2131230851;

    public HomeNewSpotFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Each required lookup fails if source lacks the id, so the fragment never sees a null
        // field after binding.
        target.viewPager = finder.findRequiredViewAsType(source, R.id.posts_content_viewpager, "field 'viewPager'", ViewPager.class);
        target.tvTotalNum = finder.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
        target.vTotalNum = finder.findRequiredView(source, R.id.v_total_num, "field 'vTotalNum'");
        target.statusBar = finder.findRequiredView(source, R.id.status_bar_fix, "field 'statusBar'");
        // Both tabs are fields and click targets, so one lookup each feeds the TextView cast, the
        // stored reference and the listener.
        view = finder.findRequiredView(source, R.id.btn_circle, "field 'btnCircle' and method 'btnClicked'");
        target.btnCircle = finder.castView(view, R.id.btn_circle, "field 'btnCircle'", TextView.class);
        view2131230807 = view;
        // The debouncing listener filters rapid repeat taps before handing the clicked view to
        // btnClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_spot, "field 'btnSpot' and method 'btnClicked'");
        target.btnSpot = finder.castView(view, R.id.btn_spot, "field 'btnSpot'", TextView.class);
        view2131230908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });
        // The messages button is found only for its click handler; the fragment keeps no field for
        // it.
        view = finder.findRequiredView(source, R.id.btn_messages, "method 'btnClicked'");
        view2131230851 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since this.target is nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewPager = null;
        target.tvTotalNum = null;
        target.vTotalNum = null;
        target.statusBar = null;
        target.btnCircle = null;
        target.btnSpot = null;

        // Removing the listeners drops each anonymous listener's hold on target.
        view2131230807.setOnClickListener(null);
        view2131230807 = null;
        view2131230908.setOnClickListener(null);
        view2131230908 = null;
        view2131230851.setOnClickListener(null);
        view2131230851 = null;

        this.target = null;
    }
}
