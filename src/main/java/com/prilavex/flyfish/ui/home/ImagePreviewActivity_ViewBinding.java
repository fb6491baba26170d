/*
 * Binds an ImagePreviewActivity's PreviewViewPager and the LinearLayout that holds its dots by id.
 * Binding fails at once if either is missing or has another class; unbind clears both.
 */
package com.prilavex.flyfish.ui.home;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.luck.picture.lib.widget.PreviewViewPager;

public class ImagePreviewActivity_ViewBinding<T extends ImagePreviewActivity> implements Unbinder {
  protected T target;

  public ImagePreviewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", PreviewViewPager.class);
    target.dotContainer = finder.findRequiredViewAsType(source, R.id.dot_container, "field 'dotContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.dotContainer = null;

    // The target is dropped last, so a repeat call sees null and throws.
    this.target = null;
  }
}
