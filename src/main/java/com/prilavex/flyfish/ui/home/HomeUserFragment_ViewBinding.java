/*
 * Wires a HomeUserFragment's layout into its fields and routes taps on thirty-one views to the
 * fragment's single viewClicked method, then reverses all of it on unbind. The constructor
 * resolves every view by resource ID through the Finder against source. It stores the typed views
 * in the target's fields. For each clickable view it keeps its own reference and attaches a
 * debounced listener that forwards the tapped View to target.viewClicked. unbind nulls the
 * target's view fields, detaches each listener through those kept references and drops target. The
 * constructor must run before unbind, and unbind may run only once.
 */
package com.prilavex.flyfish.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.widget.MyScrollView;
import com.prilavex.flyfish.widget.MyTicketView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The type parameter bounded by HomeUserFragment lets the same binding be created for that
 * fragment or any subclass, with target typed accordingly so its view fields and viewClicked are
 * reachable.
 */
public class HomeUserFragment_ViewBinding<T extends HomeUserFragment> implements Unbinder {
  /**
   * Set once in the constructor and reset to null only at the end of unbind, so null here is the
   * marker unbind checks to reject a second call.
   */
  protected T target;

  /**
   * Each of these private fields holds one view that received a click listener. Some of them, such
   * as the setting, wallet and message buttons, have no matching field on the target, so this is
   * the only place unbind can reach them to detach the listener.
   */
  private View ivIconView;

  private View tvHonorView;

  private View btnEmptyRacesView;

  private View btnSettingView;

  private View btnSetting1View;

  private View llCashView;

  private View llMyBeansView;

  private View btnMyOrderView;

  private View btnAllRacesView;

  private View btnInvitFriendsView;

  private View btnAboutUsView;

  private View btnGeniusView;

  private View btnCouponCenterView;

  private View btnMyWalletView;

  private View btnOrderCommentView;

  private View btnOrderGroupView;

  private View btnOrderPendingView;

  private View btnOrderPostingView;

  private View btnOrderShippingView;

  private View btnUserPageView;

  private View btnShopCartView;

  private View btnMyPlaceView;

  private View btnMessagesView;

  private View btnMessages1View;

  private View btnFeedBackView;

  private View llMyRedpackView;

  private View btnMyTicketsView;

  private View llMyCouponsView;

  private View btnWelfCenterView;

  private View btnRewardCenterView;

  private View btnVipIntroView;

  /**
   * Every lookup is a required one: if source lacks the ID, or the view is not of the requested
   * class, the Finder fails with an exception that quotes the description string. So the layout
   * must contain all of these IDs, including the two status_bar_fix views and both total_num
   * pairs.
   */
  public HomeUserFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Scratch variable reused by each clickable view below: it holds the raw lookup result long
    // enough to cast it, store it and attach its listener.
    View view;
    // findRequiredViewAsType combines the lookup and the cast for views that only need a field and
    // no listener.
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    // Bound as plain View, so the layout may declare any view class for status_bar_fix and
    // status_bar_fix1.
    target.statusBar = finder.findRequiredView(source, R.id.status_bar_fix, "field 'statusBar'");
    target.statusBar1 = finder.findRequiredView(source, R.id.status_bar_fix1, "field 'statusBar1'");
    // Views that are both a field and a click source are looked up once as a plain View and then
    // cast with castView. The same instance therefore ends up in target.ivIcon and in ivIconView,
    // and the description names both the field and the method for the error message.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'viewClicked'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    ivIconView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has
    // finished dispatching, so a quick double tap reaches viewClicked once. doClick passes the
    // tapped view along.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls this same method, so viewClicked has to tell
        // the sources apart from the View argument it receives, for example by its id.
        target.viewClicked(v);
      }
    });
    // ivHonor is only displayed. Taps are wired to tv_honor further down, not to this image.
    target.ivHonor = finder.findRequiredViewAsType(source, R.id.iv_honor, "field 'ivHonor'", SimpleDraweeView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCash = finder.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.tvBeans = finder.findRequiredViewAsType(source, R.id.tv_beans, "field 'tvBeans'", TextView.class);
    target.tvCoupon = finder.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvPendingCount = finder.findRequiredViewAsType(source, R.id.tv_pending_count, "field 'tvPendingCount'", TextView.class);
    target.tvGroupCount = finder.findRequiredViewAsType(source, R.id.tv_group_count, "field 'tvGroupCount'", TextView.class);
    target.tvPostingCount = finder.findRequiredViewAsType(source, R.id.tv_posting_count, "field 'tvPostingCount'", TextView.class);
    target.tvShippingCount = finder.findRequiredViewAsType(source, R.id.tv_shipping_count, "field 'tvShippingCount'", TextView.class);
    target.tvCommentCount = finder.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    // Same two-step pattern as ivIcon: tvHonor is both a TextView field on the target and a click
    // source tracked in tvHonorView.
    view = finder.findRequiredView(source, R.id.tv_honor, "field 'tvHonor' and method 'viewClicked'");
    target.tvHonor = finder.castView(view, R.id.tv_honor, "field 'tvHonor'", TextView.class);
    tvHonorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    // The order-count, cart and total-number views from here on are display targets only and get
    // no listener. The fragment is expected to write into them through these fields.
    target.tvShopCartNum = finder.findRequiredViewAsType(source, R.id.tv_shop_cart_num, "field 'tvShopCartNum'", TextView.class);
    target.ivCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", SimpleDraweeView.class);
    target.tvTotalNum = finder.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    // vTotalNum and vTotalNum1 are bound as plain View, so only View methods such as visibility
    // changes are available on them without a cast.
    target.vTotalNum = finder.findRequiredView(source, R.id.v_total_num, "field 'vTotalNum'");
    target.tvTotalNum1 = finder.findRequiredViewAsType(source, R.id.tv_total_num1, "field 'tvTotalNum1'", TextView.class);
    target.vTotalNum1 = finder.findRequiredView(source, R.id.v_total_num1, "field 'vTotalNum1'");
    // MyScrollView and MyTicketView are widget classes from the widget package. The cast fails at
    // bind time if the layout uses a different class for scroll_view or tickets.
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
    target.rlNav = finder.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
    target.tvRedPacket = finder.findRequiredViewAsType(source, R.id.tv_red_packet, "field 'tvRedPacket'", TextView.class);
    target.tvVip = finder.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.tvVipRight = finder.findRequiredViewAsType(source, R.id.tv_vip_right, "field 'tvVipRight'", TextView.class);
    target.ticketView = finder.findRequiredViewAsType(source, R.id.tickets, "field 'ticketView'", MyTicketView.class);
    target.llFishPlace = finder.findRequiredViewAsType(source, R.id.ll_fish_place, "field 'llFishPlace'", LinearLayout.class);
    // btn_empty_races is the last view that is both a field and a click source. Every later click
    // source gets a listener only and exists outside this class solely as the View passed to
    // viewClicked.
    view = finder.findRequiredView(source, R.id.btn_empty_races, "field 'btnEmptyRaces' and method 'viewClicked'");
    target.btnEmptyRaces = finder.castView(view, R.id.btn_empty_races, "field 'btnEmptyRaces'", TextView.class);
    btnEmptyRacesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    target.llRaces = finder.findRequiredViewAsType(source, R.id.ll_races, "field 'llRaces'", LinearLayout.class);
    // The description mentions only the method because the target has no field for btn_setting.
    // The view is kept in btnSettingView purely so unbind can detach its listener.
    view = finder.findRequiredView(source, R.id.btn_setting, "method 'viewClicked'");
    btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    // btn_setting1 and btn_setting, like btn_messages and btn_messages1, are separate IDs with
    // separate listeners. If both members of a pair should act alike, viewClicked must accept both
    // IDs.
    view = finder.findRequiredView(source, R.id.btn_setting1, "method 'viewClicked'");
    btnSetting1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cash, "method 'viewClicked'");
    llCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_beans, "method 'viewClicked'");
    llMyBeansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_order, "method 'viewClicked'");
    btnMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_all_races, "method 'viewClicked'");
    btnAllRacesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_invit_friends, "method 'viewClicked'");
    btnInvitFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_about_us, "method 'viewClicked'");
    btnAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_genius, "method 'viewClicked'");
    btnGeniusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_coupon_center, "method 'viewClicked'");
    btnCouponCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_wallet, "method 'viewClicked'");
    btnMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order_comment, "method 'viewClicked'");
    btnOrderCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order_group, "method 'viewClicked'");
    btnOrderGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    // The five order-status buttons each have their own listener. Their count text views bound
    // earlier are not clickable themselves, so taps must land on these btn_order_ views.
    view = finder.findRequiredView(source, R.id.btn_order_pending, "method 'viewClicked'");
    btnOrderPendingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order_posting, "method 'viewClicked'");
    btnOrderPostingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order_shipping, "method 'viewClicked'");
    btnOrderShippingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_user_page, "method 'viewClicked'");
    btnUserPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_shop_cart, "method 'viewClicked'");
    btnShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_place, "method 'viewClicked'");
    btnMyPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_messages, "method 'viewClicked'");
    btnMessagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_messages1, "method 'viewClicked'");
    btnMessages1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_feed_back, "method 'viewClicked'");
    btnFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_redpack, "method 'viewClicked'");
    llMyRedpackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_tickets, "method 'viewClicked'");
    btnMyTicketsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_coupons, "method 'viewClicked'");
    llMyCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_welf_center, "method 'viewClicked'");
    btnWelfCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reward_center, "method 'viewClicked'");
    btnRewardCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    // The last listener. Adding a clickable view means adding a private field, a block like this
    // one and a matching pair of lines in unbind, or the listener is never detached.
    view = finder.findRequiredView(source, R.id.btn_vip_intro, "method 'viewClicked'");
    btnVipIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor. It must not run before construction has finished, because every kept
   * view field is dereferenced without a null check.
   */
  @Override
  public void unbind() {
    // Copied into a local so the guard and the field clearing below work on one reference, while
    // this.target stays set until the very end.
    T target = this.target;
    // A second unbind finds target already null and throws here instead of failing later on a null
    // listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these 30 target fields means the fragment no longer refers to views from this layout
    // after unbind. Any later fragment code that touches them must expect null.
    target.refreshLayout = null;
    target.statusBar = null;
    target.statusBar1 = null;
    target.ivIcon = null;
    target.ivHonor = null;
    target.tvName = null;
    target.tvCash = null;
    target.tvBeans = null;
    target.tvCoupon = null;
    target.tvPendingCount = null;
    target.tvGroupCount = null;
    target.tvPostingCount = null;
    target.tvShippingCount = null;
    target.tvCommentCount = null;
    // tvHonor and ivIcon are cleared here as target fields and again below through the private
    // copies that also carry listeners.
    target.tvHonor = null;
    target.tvShopCartNum = null;
    target.ivCover = null;
    target.tvTotalNum = null;
    target.vTotalNum = null;
    target.tvTotalNum1 = null;
    target.vTotalNum1 = null;
    target.scrollView = null;
    target.rlNav = null;
    target.tvRedPacket = null;
    target.tvVip = null;
    target.tvVipRight = null;
    target.ticketView = null;
    target.llFishPlace = null;
    target.btnEmptyRaces = null;
    target.llRaces = null;

    // Each listener is an anonymous class holding target. Detaching it stops a view that outlives
    // this binding from keeping the fragment reachable or calling viewClicked on a fragment whose
    // view fields are now null.
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    tvHonorView.setOnClickListener(null);
    tvHonorView = null;
    btnEmptyRacesView.setOnClickListener(null);
    btnEmptyRacesView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
    btnSetting1View.setOnClickListener(null);
    btnSetting1View = null;
    llCashView.setOnClickListener(null);
    llCashView = null;
    llMyBeansView.setOnClickListener(null);
    llMyBeansView = null;
    btnMyOrderView.setOnClickListener(null);
    btnMyOrderView = null;
    btnAllRacesView.setOnClickListener(null);
    btnAllRacesView = null;
    btnInvitFriendsView.setOnClickListener(null);
    btnInvitFriendsView = null;
    btnAboutUsView.setOnClickListener(null);
    btnAboutUsView = null;
    btnGeniusView.setOnClickListener(null);
    btnGeniusView = null;
    btnCouponCenterView.setOnClickListener(null);
    btnCouponCenterView = null;
    btnMyWalletView.setOnClickListener(null);
    btnMyWalletView = null;
    btnOrderCommentView.setOnClickListener(null);
    btnOrderCommentView = null;
    btnOrderGroupView.setOnClickListener(null);
    btnOrderGroupView = null;
    btnOrderPendingView.setOnClickListener(null);
    btnOrderPendingView = null;
    btnOrderPostingView.setOnClickListener(null);
    btnOrderPostingView = null;
    btnOrderShippingView.setOnClickListener(null);
    btnOrderShippingView = null;
    btnUserPageView.setOnClickListener(null);
    btnUserPageView = null;
    btnShopCartView.setOnClickListener(null);
    btnShopCartView = null;
    btnMyPlaceView.setOnClickListener(null);
    btnMyPlaceView = null;
    btnMessagesView.setOnClickListener(null);
    btnMessagesView = null;
    btnMessages1View.setOnClickListener(null);
    btnMessages1View = null;
    btnFeedBackView.setOnClickListener(null);
    btnFeedBackView = null;
    llMyRedpackView.setOnClickListener(null);
    llMyRedpackView = null;
    btnMyTicketsView.setOnClickListener(null);
    btnMyTicketsView = null;
    llMyCouponsView.setOnClickListener(null);
    llMyCouponsView = null;
    btnWelfCenterView.setOnClickListener(null);
    btnWelfCenterView = null;
    btnRewardCenterView.setOnClickListener(null);
    btnRewardCenterView = null;
    // Detaching runs in the same order as binding in the constructor. The order does not matter
    // for correctness, but keeping the two lists aligned makes a missing entry easy to spot.
    btnVipIntroView.setOnClickListener(null);
    btnVipIntroView = null;

    // Cleared last, so the null check at the top of unbind rejects any later call, and this
    // binding no longer holds the fragment.
    this.target = null;
  }
}
