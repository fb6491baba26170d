/*
 * Assigns the activity's two grids and city text by id from the source, each looked up as
 * required. It also routes clicks on the city button to btnClicked. unbind clears those fields and
 * detaches the listener.
 */
package com.prilavex.flyfish.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class FishLifeActivity_ViewBinding<T extends FishLifeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same button.
   */
  private View view2131230932;

  public FishLifeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView1 = finder.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = finder.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.tvCity = finder.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view2131230932 = finder.findRequiredView(source, R.id.btn_user_city, "method 'btnClicked'");
    // Butter Knife's debouncing listener drops further clicks until the current one has been
    // handled, then passes the click to btnClicked.
    view2131230932.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding works only once: the first call clears target at its end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.tvCity = null;

    view2131230932.setOnClickListener(null);
    view2131230932 = null;

    this.target = null;
  }
}
