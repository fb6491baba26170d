/*
 * Wires the views of a HomeMessageFragment's layout into its fields and sends clicks on seven
 * views to its btnClicked method, then undoes all of it on unbind. The constructor finds each view
 * in source through the Finder, assigns the field-backed ones to target, and keeps each clickable
 * view in a private field so unbind can detach its listener. Construction must come before unbind,
 * and unbind may run only once per instance.
 */
package com.prilavex.flyfish.ui.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class HomeMessageFragment_ViewBinding<T extends HomeMessageFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its already-cleared marker.
     */
    protected T target;
    /**
     * Holds the btn_open_setting view so its listener can be removed in unbind; the six fields
     * below do the same for the other clickable views.
     */
    private View view2131230866;
    private View view2131230882;
    private View view2131230811;
    private View view2131230834;
    private View view2131230864;
    private View view2131230806;
    private View view2131230835;

    public HomeMessageFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Scratch reference reused for each clickable view, so one lookup can be both stored and
        // given a listener.
        View view;
        // Each required lookup fails when source lacks the id instead of returning null, and the
        // quoted text names the member in that failure.
        target.statusBar = finder.findRequiredView(source, R.id.status_bar_fix, "field 'statusBar'");
        target.tvPraiseNum = finder.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
        target.tvCommitNum = finder.findRequiredViewAsType(source, R.id.tv_commit_num, "field 'tvCommitNum'", TextView.class);
        target.tvFocusNum = finder.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'tvFocusNum'", TextView.class);
        target.tvAccountNum = finder.findRequiredViewAsType(source, R.id.tv_account_num, "field 'tvAccountNum'", TextView.class);
        target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.vDot = finder.findRequiredView(source, R.id.v_dot, "field 'vDot'");
        // This view is both a field and a click target, so it is found once as a plain View, cast
        // to TextView for the field, and kept for listener removal.
        view = finder.findRequiredView(source, R.id.btn_open_setting, "field 'btnOpenSetting' and method 'btnClicked'");
        target.btnOpenSetting = finder.castView(view, R.id.btn_open_setting, "field 'btnOpenSetting'", TextView.class);
        view2131230866 = view;
        // The debouncing listener filters rapid repeat clicks before passing the tapped view to
        // btnClicked; target is final so the anonymous class can reach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });
        target.rlNotice = finder.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
        target.tvGeniusDot = finder.findRequiredViewAsType(source, R.id.tv_genius_dot, "field 'tvGeniusDot'", TextView.class);
        // The remaining clickable views have no field on target; they are found only to attach the
        // shared btnClicked handler and are kept here solely for unbind.
        view = finder.findRequiredView(source, R.id.btn_priase_message, "method 'btnClicked'");
        view2131230882 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_commit_message, "method 'btnClicked'");
        view2131230811 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_focus_message, "method 'btnClicked'");
        view2131230834 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_notify_message, "method 'btnClicked'");
        view2131230864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_chargein_message, "method 'btnClicked'");
        view2131230806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_genius, "method 'btnClicked'");
        view2131230835 = view;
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
        // A second unbind call fails here because the first one nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields stops the fragment from holding views after they are released.
        target.statusBar = null;
        target.tvPraiseNum = null;
        target.tvCommitNum = null;
        target.tvFocusNum = null;
        target.tvAccountNum = null;
        target.tvContent = null;
        target.tvTime = null;
        target.vDot = null;
        target.btnOpenSetting = null;
        target.rlNotice = null;
        target.tvGeniusDot = null;

        // Detaching each listener drops the anonymous class's reference to target before the
        // stored view is forgotten.
        view2131230866.setOnClickListener(null);
        view2131230866 = null;
        view2131230882.setOnClickListener(null);
        view2131230882 = null;
        view2131230811.setOnClickListener(null);
        view2131230811 = null;
        view2131230834.setOnClickListener(null);
        view2131230834 = null;
        view2131230864.setOnClickListener(null);
        view2131230864 = null;
        view2131230806.setOnClickListener(null);
        view2131230806 = null;
        view2131230835.setOnClickListener(null);
        view2131230835 = null;

        // Cleared last, so any later unbind reaches the guard above.
        this.target = null;
    }
}
