/*
 * Finds the cart screen's list, refresh layout, totals bar, total label and check-all box in the
 * source and stores them in ShopCartActivity's fields. Clicks on the check-all box and the confirm
 * button both go to btnClicked, which tells them apart by view id. unbind clears every field and
 * listener and may be called only once.
 */
package com.prilavex.flyfish.ui.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;

public class ShopCartActivity_ViewBinding<T extends ShopCartActivity> implements Unbinder {
    protected T target;

    private View cbCheckView;
    private View btnConfirmView;

    public ShopCartActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = finder.findRequiredViewAsType(source, R.id.list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
        target.llSections = finder.findRequiredViewAsType(source, R.id.ll_sections, "field 'llSections'", LinearLayout.class);
        target.tvTotal = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);

        // cb_check is both a bound field and a click target, so the view is looked up once and
        // castView checks that it is a CheckBox.
        View btnViewCheckAll = finder.findRequiredView(source, R.id.cb_check, "field 'btnCheckAll' and method 'btnClicked'");
        target.btnCheckAll = finder.castView(btnViewCheckAll, R.id.cb_check, "field 'btnCheckAll'", CheckBox.class);
        cbCheckView = btnViewCheckAll;
        // A CheckBox toggles itself before its click listener runs, so btnClicked → checkAll
        // already sees the new state.
        cbCheckView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnClicked(view);
            }
        });

        View btnViewConfirm = finder.findRequiredView(source, R.id.btn_confirm, "method 'btnClicked'");
        btnConfirmView = btnViewConfirm;
        // Also debounced, so a fast double tap on confirm cannot start CreateOrderActivity twice.
        btnViewConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.refreshLayout = null;
        target.llSections = null;
        target.tvTotal = null;
        target.btnCheckAll = null;

        // Listeners are removed before the references are dropped, so the views no longer reach
        // the activity through them.
        cbCheckView.setOnClickListener(null);
        cbCheckView = null;

        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;

        this.target = null;
    }
}
