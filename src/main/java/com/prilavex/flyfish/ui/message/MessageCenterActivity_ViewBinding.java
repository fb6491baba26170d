/*
 * Binds MessageCenterActivity's views for Butter Knife. The constructor looks up each required
 * view in source, stores it in the activity's fields, and routes clicks on seven buttons to the
 * activity's btnClicked method. The button views are also kept in private fields so unbind can
 * remove their listeners. unbind nulls every field set here, and after that the binding cannot be
 * used again.
 */
package com.prilavex.flyfish.ui.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

/**
 * The binding holds the activity until unbind, and a null target afterwards marks that the
 * bindings are gone.
 */
public class MessageCenterActivity_ViewBinding<T extends MessageCenterActivity> implements Unbinder {
  protected T target;

  /**
   * These views are kept only so unbind can remove the click listeners set in the constructor.
   */
  private View btnOpenSettingView;
  private View btnPraiseMessageView;
  private View btnCommitMessageView;
  private View btnFocusMessageView;
  private View btnNotifyMessageView;
  private View btnChargeinMessageView;
  private View btnGeniusView;

  public MessageCenterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception that names the quoted field if the id is
    // missing or the view has another type, so the layout must contain every id listed here.
    target.tvPraiseNum = finder.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
    target.tvCommitNum = finder.findRequiredViewAsType(source, R.id.tv_commit_num, "field 'tvCommitNum'", TextView.class);
    target.tvFocusNum = finder.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'tvFocusNum'", TextView.class);
    target.tvAccountNum = finder.findRequiredViewAsType(source, R.id.tv_account_num, "field 'tvAccountNum'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.vDot = finder.findRequiredView(source, R.id.v_dot, "field 'vDot'");
    // btn_open_setting is both a field and a click target, so the view is first fetched untyped
    // and then cast for the field.
    view = finder.findRequiredView(source, R.id.btn_open_setting, "field 'btnOpenSetting' and method 'btnClicked'");
    target.btnOpenSetting = finder.castView(view, R.id.btn_open_setting, "field 'btnOpenSetting'", TextView.class);
    btnOpenSettingView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one is
    // handled. Every button passes its own view, so btnClicked has to tell buttons apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.rlNotice = finder.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    target.tvGeniusDot = finder.findRequiredViewAsType(source, R.id.tv_genius_dot, "field 'tvGeniusDot'", TextView.class);
    // These buttons have no activity field, so the binding only attaches their click handlers.
    view = finder.findRequiredView(source, R.id.btn_priase_message, "method 'btnClicked'");
    btnPraiseMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit_message, "method 'btnClicked'");
    btnCommitMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_focus_message, "method 'btnClicked'");
    btnFocusMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_notify_message, "method 'btnClicked'");
    btnNotifyMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_chargein_message, "method 'btnClicked'");
    btnChargeinMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_genius, "method 'btnClicked'");
    btnGeniusView = view;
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
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields keeps it from using the views after unbind.
    target.tvPraiseNum = null;
    target.tvCommitNum = null;
    target.tvFocusNum = null;
    target.tvAccountNum = null;
    target.tvContent = null;
    target.tvTime = null;
    target.vDot = null;
    target.btnOpenSetting = null;
    target.rlNotice = null;
    target.tvGeniusDot = null;

    // Each anonymous listener captures target, so removing them keeps the views from holding on to
    // the activity.
    btnOpenSettingView.setOnClickListener(null);
    btnOpenSettingView = null;
    btnPraiseMessageView.setOnClickListener(null);
    btnPraiseMessageView = null;
    btnCommitMessageView.setOnClickListener(null);
    btnCommitMessageView = null;
    btnFocusMessageView.setOnClickListener(null);
    btnFocusMessageView = null;
    btnNotifyMessageView.setOnClickListener(null);
    btnNotifyMessageView = null;
    btnChargeinMessageView.setOnClickListener(null);
    btnChargeinMessageView = null;
    btnGeniusView.setOnClickListener(null);
    btnGeniusView = null;

    this.target = null;
  }
}
