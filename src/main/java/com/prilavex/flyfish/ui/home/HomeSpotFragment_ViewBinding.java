/*
 * Connects a HomeSpotFragment to its views: it assigns tvSearch, refreshLayout, recyclerView and
 * btnCity from views the Finder looks up in the source. The search text and city button also get
 * debounced listeners, and both listeners forward to the fragment's viewClicked. These two views
 * are kept in private fields so that unbind can remove their listeners. unbind also nulls the four
 * fragment fields and then target, so a second call throws.
 */
package com.prilavex.flyfish.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;

public class HomeSpotFragment_ViewBinding<T extends HomeSpotFragment> implements Unbinder {
  protected T target;

  private View tvSearchView;

  private View btnCityView;

  public HomeSpotFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the typed field and the click listener, and the description names
    // both uses.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'viewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.btn_city, "field 'btnCity' and method 'viewClicked'");
    target.btnCity = finder.castView(view, R.id.btn_city, "field 'btnCity'", TextView.class);
    btnCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSearch = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.btnCity = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    btnCityView.setOnClickListener(null);
    btnCityView = null;

    // Clearing target last makes any later unbind fail the null check instead of touching released
    // views.
    this.target = null;
  }
}
