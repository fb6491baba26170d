/*
 * Fills and clears the two view fields of a PostRecommandHolder: the constructor finds iv_cover
 * and tv_content in source as required views of the given types, and unbind nulls both fields and
 * the held holder.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class PostRecommandHolder_ViewBinding<T extends PostRecommandHolder> implements Unbinder {
  protected T target;

  public PostRecommandHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCover = null;
    target.tvContent = null;

    this.target = null;
  }
}
