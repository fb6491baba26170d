/*
 * Finds the comment row's views by id and assigns them to PostCommitHolder. unbind nulls them so
 * the holder drops its view references.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PostCommitHolder_ViewBinding<T extends PostCommitHolder> implements Unbinder {
  protected T target;

  public PostCommitHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required and typed. A layout lacking an id, or holding a different view
    // class, fails at bind time with the field named in the message.
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAt = finder.findRequiredViewAsType(source, R.id.tv_at, "field 'tvAt'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llImgs = finder.findRequiredViewAsType(source, R.id.ll_imgs, "field 'llImgs'", LinearLayout.class);
    target.btnReplay = finder.findRequiredViewAsType(source, R.id.btn_replay, "field 'btnReplay'", TextView.class);
    target.ivHonor = finder.findRequiredViewAsType(source, R.id.iv_honor, "field 'ivHonor'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind is single-use: the first call nulls target and a second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvAt = null;
    target.tvContent = null;
    target.llImgs = null;
    target.btnReplay = null;
    target.ivHonor = null;

    this.target = null;
  }
}
