/*
 * Binds the version text view and connects seven buttons to AboutUsActivity.btnClicked. Each
 * button is looked up by id as a required view. Its listener is a DebouncingOnClickListener that
 * forwards the clicked view. Every button is also kept in a field so unbind can detach its
 * listener. unbind nulls the text field, removes and forgets each listener's view, and finally
 * drops the target. A second unbind therefore throws.
 */
package com.prilavex.flyfish.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; it doubles as the flag that bindings are live.
   */
  protected T target;

  /**
   * The button views are held only so unbind can clear their listeners.
   */
  private View cashButton;

  private View beansButton;

  private View feightButton;

  private View postRuleButton;

  private View geniusButton;

  private View redPacketButton;

  private View privicyButton;

  public AboutUsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused as scratch for each lookup before it is copied into its own field.
    View view;
    // Fails if tv_version is absent or is not a TextView.
    target.tvVersion = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_cash, "method 'btnClicked'");
    cashButton = view;
    // Butter Knife's debouncing listener drops quick repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so btnClicked can switch on its id.
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_beans, "method 'btnClicked'");
    beansButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_feight, "method 'btnClicked'");
    feightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_post_rule, "method 'btnClicked'");
    postRuleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_genius, "method 'btnClicked'");
    geniusButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_red_packet, "method 'btnClicked'");
    redPacketButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_privicy, "method 'btnClicked'");
    privicyButton = view;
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
    // Guards against a second unbind, since the button fields below are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVersion = null;

    // Each anonymous listener captures target, so removing it drops the views' path back to the
    // activity.
    cashButton.setOnClickListener(null);
    cashButton = null;
    beansButton.setOnClickListener(null);
    beansButton = null;
    feightButton.setOnClickListener(null);
    feightButton = null;
    postRuleButton.setOnClickListener(null);
    postRuleButton = null;
    geniusButton.setOnClickListener(null);
    geniusButton = null;
    redPacketButton.setOnClickListener(null);
    redPacketButton = null;
    privicyButton.setOnClickListener(null);
    privicyButton = null;

    // Cleared last so the null check above marks this binding as spent.
    this.target = null;
  }
}
