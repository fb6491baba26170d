/*
 * Connects a HomePostsFragment to its views and click handling, and later undoes that connection.
 * The constructor looks up each view in the source through the Finder and assigns viewPager,
 * llSections and tvSearch on the fragment. It gives the search text and three buttons debounced
 * click listeners, and each listener forwards to the fragment's viewClicked. The clickable views
 * are kept in private fields so that unbind can detach their listeners. unbind works once after
 * construction, because it clears target and a second call throws.
 */
package com.prilavex.flyfish.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.widget.ScrollableViewPager;

public class HomePostsFragment_ViewBinding<T extends HomePostsFragment> implements Unbinder {
  protected T target;

  private View tvSearchView;

  private View btnAttentionsView;

  private View btnPostsView;

  private View btnSelectionsView;

  public HomePostsFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.viewPager = finder.findRequiredViewAsType(source, R.id.posts_content_viewpager, "field 'viewPager'", ScrollableViewPager.class);
    target.llSections = finder.findRequiredViewAsType(source, R.id.ll_sections, "field 'llSections'", LinearLayout.class);
    // tv_search is looked up once and used both as a typed field and as a click source, so the
    // description names both uses.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'viewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    // The three buttons get no field on the fragment; only their listener is bound, and the view
    // is kept here so unbind can clear it.
    view = finder.findRequiredView(source, R.id.btn_attentions, "method 'viewClicked'");
    btnAttentionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_posts, "method 'viewClicked'");
    btnPostsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_selections, "method 'viewClicked'");
    btnSelectionsView = view;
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
    // target is set to null at the end of unbind, so this check makes a repeated unbind fail
    // loudly instead of running into null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.llSections = null;
    target.tvSearch = null;

    // Each listener captures the fragment, so removing it drops the views' hold on the fragment.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    btnAttentionsView.setOnClickListener(null);
    btnAttentionsView = null;
    btnPostsView.setOnClickListener(null);
    btnPostsView = null;
    btnSelectionsView.setOnClickListener(null);
    btnSelectionsView = null;

    this.target = null;
  }
}
