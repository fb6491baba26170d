/*
 * Looks up the activity's required views by id, stores them in its fields, and routes clicks on
 * the send and add-comment buttons to btnClicked through debouncing listeners. The two clickable
 * views are kept so unbind can detach their listeners; unbind then clears each field it set and
 * works only once.
 */
package com.prilavex.flyfish.ui.posts;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;

public class PostsCommitsActivity_ViewBinding<T extends PostsCommitsActivity> implements Unbinder {
  protected T target;

  private View viewBtnSend;

  private View viewBtnAddCommit;

  public PostsCommitsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups throw when a view is missing or of another type, so the layout must hold
    // all these ids.
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.etReply = finder.findRequiredViewAsType(source, R.id.et_reply, "field 'etReply'", EditText.class);
    target.rlReply = finder.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
    target.mainView = finder.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", LinearLayout.class);
    View view;
    // btn_send is both a field and a click source, so it is found once and then cast.
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'btnClicked'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.tvEmpty = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_add_commit, "method 'btnClicked'");
    viewBtnAddCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;
    target.etReply = null;
    target.rlReply = null;
    target.mainView = null;
    target.btnSend = null;
    target.tvEmpty = null;

    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewBtnAddCommit.setOnClickListener(null);
    viewBtnAddCommit = null;

    this.target = null;
  }
}
