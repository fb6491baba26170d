/*
 * Finds the header's views by id and assigns the two text fields and the red packet layout to the
 * holder. Clicks on the red packet and detail buttons go to btnClicked. unbind clears the fields
 * and removes both listeners.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.widget.ProportionLayout;

public class OrdrePayedHeader_ViewBinding<T extends OrdrePayedHeader> implements Unbinder {
  protected T target;

  /**
   * Both button views are kept here so unbind can remove their listeners. The detail button has no
   * field on the holder.
   */
  private View btnRedPacketView;

  private View btnDetailView;

  public OrdrePayedHeader_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvAmount = finder.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvReturn = finder.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_red_packet, "field 'btnRedPacket' and method 'btnClicked'");
    target.btnRedPacket = finder.castView(view, R.id.btn_red_packet, "field 'btnRedPacket'", ProportionLayout.class);
    btnRedPacketView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_detail, "method 'btnClicked'");
    btnDetailView = view;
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
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAmount = null;
    target.tvReturn = null;
    target.btnRedPacket = null;

    btnRedPacketView.setOnClickListener(null);
    btnRedPacketView = null;
    btnDetailView.setOnClickListener(null);
    btnDetailView = null;

    this.target = null;
  }
}
