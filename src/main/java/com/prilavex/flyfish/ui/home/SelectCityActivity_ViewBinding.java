/*
 * Fills SelectCityActivity's four view fields from the source and sends btn_cancel clicks to
 * target.btnClicked through a debouncing listener. The cancel view is kept privately so unbind can
 * remove its listener. unbind nulls the fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.prilavex.flyfish.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.widget.AZWaveSideBarView;

public class SelectCityActivity_ViewBinding<T extends SelectCityActivity> implements Unbinder {
  protected T target;

  private View view2131230802;

  public SelectCityActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a layout missing main_view, filter_view, silde_bar or et_search
    // fails in the constructor.
    target.mainView = finder.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", RecyclerView.class);
    target.filterView = finder.findRequiredViewAsType(source, R.id.filter_view, "field 'filterView'", RecyclerView.class);
    target.sideBar = finder.findRequiredViewAsType(source, R.id.silde_bar, "field 'sideBar'", AZWaveSideBarView.class);
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    // btn_cancel has no field in the target; it is looked up only to attach the click handler.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'btnClicked'");
    view2131230802 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainView = null;
    target.filterView = null;
    target.sideBar = null;
    target.etSearch = null;

    view2131230802.setOnClickListener(null);
    view2131230802 = null;

    this.target = null;
  }
}
