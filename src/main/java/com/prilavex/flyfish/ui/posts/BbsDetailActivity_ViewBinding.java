/*
 * ButterKnife-style view binding for BbsDetailActivity. The constructor finds each required view
 * in `source` through the Finder and stores it in a field of the target. It wires eight clickable
 * views to the single `target.btnClicked` through debouncing listeners. Those eight views are also
 * kept in private fields so `unbind` can detach their listeners later. `unbind` clears the
 * target's fields, removes the listeners and drops the target, so each instance can be unbound
 * only once.
 */
package com.prilavex.flyfish.ui.posts;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.prilavex.flyfish.R;

/**
 * Bounding T by BbsDetailActivity lets the same binding serve subclasses, since it only touches
 * fields and `btnClicked` declared there.
 */
public class BbsDetailActivity_ViewBinding<T extends BbsDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until `unbind`. A null value is what `unbind` reads as "already
   * cleared".
   */
  protected T target;

  /**
   * These eight fields hold the raw clickable views only so `unbind` can remove each listener.
   * Three of them (back, more, add-commit) have no matching field on the target.
   */
  private View btnSendView;

  private View btnPraiseView;

  private View btnCommitView;

  private View btnFavoriteView;

  private View btnProductView;

  private View btnBackView;

  private View btnMoreView;

  private View btnAddCommitView;

  public BbsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong class makes the lookup fail. The quoted description
    // names the field in that error.
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.list_refreshlayout, "field 'refreshLayout'", SwipeToLoadLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.rlNav = finder.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
    target.tvNavTitle = finder.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    target.etReply = finder.findRequiredViewAsType(source, R.id.et_reply, "field 'etReply'", EditText.class);
    // The raw view is looked up once and reused three ways: cast for the typed target field, kept
    // for `unbind`, and given the listener.
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'btnClicked'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
    btnSendView = view;
    // Every button forwards to the same `target.btnClicked`, so that method must tell buttons
    // apart by view id. The debouncing base class filters rapid repeated clicks before `doClick`
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.llActions = finder.findRequiredViewAsType(source, R.id.ll_actions, "field 'llActions'", LinearLayout.class);
    target.rlReply = finder.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.btn_praise, "field 'btnPraise' and method 'btnClicked'");
    target.btnPraise = finder.castView(view, R.id.btn_praise, "field 'btnPraise'", TextView.class);
    btnPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'btnClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_favorite, "field 'btnFavorite' and method 'btnClicked'");
    target.btnFavorite = finder.castView(view, R.id.btn_favorite, "field 'btnFavorite'", TextView.class);
    btnFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_product, "field 'btnProduct' and method 'btnClicked'");
    target.btnProduct = finder.castView(view, R.id.btn_product, "field 'btnProduct'", TextView.class);
    btnProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.mainView = finder.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", RelativeLayout.class);
    // Back, more and add-commit bind only a click handler. No target field is assigned, so
    // `unbind` has nothing of the target's to clear for them.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'btnClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_more, "method 'btnClicked'");
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_commit, "method 'btnClicked'");
    btnAddCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the field once into a local both performs the already-cleared check and serves the
    // nulling below.
    T target = this.target;
    // A second `unbind` call lands here because the first one nulled `this.target` at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;
    target.rlNav = null;
    target.tvNavTitle = null;
    target.etReply = null;
    target.btnSend = null;
    target.llActions = null;
    target.rlReply = null;
    target.btnPraise = null;
    target.btnCommit = null;
    target.btnFavorite = null;
    target.btnProduct = null;
    target.mainView = null;

    // Removing the listeners releases the anonymous classes that capture `target`, so they no
    // longer hold a reference to the activity.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    btnPraiseView.setOnClickListener(null);
    btnPraiseView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    btnFavoriteView.setOnClickListener(null);
    btnFavoriteView = null;
    btnProductView.setOnClickListener(null);
    btnProductView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    btnAddCommitView.setOnClickListener(null);
    btnAddCommitView = null;

    // Done last so that a failure part-way through leaves `target` set. After this line any
    // further `unbind` throws.
    this.target = null;
  }
}
