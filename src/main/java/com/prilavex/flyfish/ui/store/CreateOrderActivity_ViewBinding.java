/*
 * Connects CreateOrderActivity's view fields to the layout and routes its clicks. The constructor
 * looks up each required view by id in source through the Finder, casts it to the field's type and
 * stores it on the target. Seven of those views also get a debouncing click listener that forwards
 * to target.btnClicked, so the activity tells them apart by view id. Those seven views are kept in
 * private fields so unbind can later detach their listeners. unbind must follow exactly one
 * construction: it nulls every bound field, removes each listener and then clears target, so a
 * second call throws.
 */
package com.prilavex.flyfish.ui.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class CreateOrderActivity_ViewBinding<T extends CreateOrderActivity> implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Each ...ViewRef field holds a clickable view only so unbind can remove its listener; the
   * constructor sets them and unbind nulls them.
   */
  private View cbBeansViewRef;

  private View cbRedPacketViewRef;

  private View rlAddressViewRef;

  private View btnSelectAddressViewRef;

  private View btnCreateAddressViewRef;

  private View tvReturnTitleViewRef;

  private View btnConfirmViewRef;

  /**
   * Any required id missing from source, or a view of the wrong type, makes the Finder throw; the
   * quoted text in each call names the field and method for that error message.
   */
  public CreateOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalNum = finder.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvTotalAmount = finder.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    // For clickable views the plain View is found once, then cast for the field and reused for the
    // listener, instead of being looked up twice.
    view = finder.findRequiredView(source, R.id.cb_beans, "field 'cbBeans' and method 'btnClicked'");
    target.cbBeans = finder.castView(view, R.id.cb_beans, "field 'cbBeans'", CheckBox.class);
    cbBeansViewRef = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the main thread
    // re-enables clicks after the previous one, across all such listeners, so a quick double tap
    // calls btnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so btnClicked must
        // switch on the view id to act.
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_red_packet, "field 'cbRedPacket' and method 'btnClicked'");
    target.cbRedPacket = finder.castView(view, R.id.cb_red_packet, "field 'cbRedPacket'", CheckBox.class);
    cbRedPacketViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.tvRedPacket = finder.findRequiredViewAsType(source, R.id.tv_red_packet, "field 'tvRedPacket'", TextView.class);
    target.tvBeans = finder.findRequiredViewAsType(source, R.id.tv_beans, "field 'tvBeans'", TextView.class);
    target.etNote = finder.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'btnClicked'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_select_address, "field 'btnSelectAddress' and method 'btnClicked'");
    target.btnSelectAddress = finder.castView(view, R.id.btn_select_address, "field 'btnSelectAddress'", ImageView.class);
    btnSelectAddressViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_create_address, "field 'btnCreateAddress' and method 'btnClicked'");
    target.btnCreateAddress = finder.castView(view, R.id.btn_create_address, "field 'btnCreateAddress'", ImageView.class);
    btnCreateAddressViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.tvAddressName = finder.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressMobile = finder.findRequiredViewAsType(source, R.id.tv_address_mobile, "field 'tvAddressMobile'", TextView.class);
    target.tvAddressDetail = finder.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.llReturns = finder.findRequiredViewAsType(source, R.id.ll_returns, "field 'llReturns'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_return_title, "field 'tvReturnTitle' and method 'btnClicked'");
    target.tvReturnTitle = finder.castView(view, R.id.tv_return_title, "field 'tvReturnTitle'", TextView.class);
    tvReturnTitleViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.tvReturnValue = finder.findRequiredViewAsType(source, R.id.tv_return_value, "field 'tvReturnValue'", TextView.class);
    target.llResults = finder.findRequiredViewAsType(source, R.id.ll_results, "field 'llResults'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'btnClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  /**
   * Releases the binding so the activity no longer holds the views and the views no longer hold
   * the activity through their listeners.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvTotalNum = null;
    target.tvTotalAmount = null;
    target.cbBeans = null;
    target.cbRedPacket = null;
    target.tvRedPacket = null;
    target.tvBeans = null;
    target.etNote = null;
    target.rlAddress = null;
    target.btnSelectAddress = null;
    target.btnCreateAddress = null;
    target.tvAddressName = null;
    target.tvAddressMobile = null;
    target.tvAddressDetail = null;
    target.llReturns = null;
    target.tvReturnTitle = null;
    target.tvReturnValue = null;
    target.llResults = null;
    target.btnConfirm = null;

    // The listener is removed before the reference is dropped; otherwise the view would keep the
    // anonymous listener, and through it the target, alive.
    cbBeansViewRef.setOnClickListener(null);
    cbBeansViewRef = null;
    cbRedPacketViewRef.setOnClickListener(null);
    cbRedPacketViewRef = null;
    rlAddressViewRef.setOnClickListener(null);
    rlAddressViewRef = null;
    btnSelectAddressViewRef.setOnClickListener(null);
    btnSelectAddressViewRef = null;
    btnCreateAddressViewRef.setOnClickListener(null);
    btnCreateAddressViewRef = null;
    tvReturnTitleViewRef.setOnClickListener(null);
    tvReturnTitleViewRef = null;
    btnConfirmViewRef.setOnClickListener(null);
    btnConfirmViewRef = null;

    // Cleared last, since it is the value the null check above reads on the next call.
    this.target = null;
  }
}
