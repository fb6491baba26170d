/*
 * Connects HomeWalletActivity to its layout. The constructor finds four required views by id,
 * assigns them to the activity's fields and routes clicks on btn_messages1 to btnClicked.
 * ButterKnife's findRequired calls fail if a view is missing or of the wrong type, and the quoted
 * names appear in that error. unbind reverses all of this, and a second call throws.
 */
package com.prilavex.flyfish.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;

public class HomeWalletActivity_ViewBinding<T extends HomeWalletActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked view so unbind can remove its listener.
   */
  private View view2131230852;

  @UiThread
  public HomeWalletActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.statusBar1 = finder.findRequiredView(source, R.id.status_bar_fix1, "field 'statusBar1'");
    target.rlNav = finder.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
    target.web = finder.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    view = finder.findRequiredView(source, R.id.btn_messages1, "method 'btnClicked'");
    view2131230852 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // calls btnClicked once.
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
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.statusBar1 = null;
    target.rlNav = null;
    target.web = null;

    view2131230852.setOnClickListener(null);
    view2131230852 = null;

    this.target = null;
  }
}
