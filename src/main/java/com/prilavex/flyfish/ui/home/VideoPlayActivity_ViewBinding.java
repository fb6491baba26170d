/*
 * Butter Knife binding for VideoPlayActivity. The constructor finds the required video_view, casts
 * it into target.videoView and sends its clicks to btnClicked through a debouncing listener.
 * unbind clears the field and the listener, and it can run only once.
 */
package com.prilavex.flyfish.ui.home;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class VideoPlayActivity_ViewBinding<T extends VideoPlayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view2131231806;

  public VideoPlayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView' and method 'btnClicked'");
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'", VideoView.class);
    view2131231806 = view;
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
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoView = null;

    view2131231806.setOnClickListener(null);
    view2131231806 = null;

    this.target = null;
  }
}
