/*
 * Wires an activity's views to its fields and its click handler through ButterKnife, and later
 * undoes that wiring. The constructor looks up each required view by id in source and stores it on
 * target. It also attaches a debouncing listener to four views, and each listener forwards the
 * click to target.btnClicked. The view fields keep those clickable views so unbind can detach
 * their listeners later. unbind may run only once, after the constructor.
 */
package com.prilavex.flyfish.ui.posts;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.widget.FlowLayout;

public class CreatePostsActivity_ViewBinding<T extends CreatePostsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the iv_add view, which is also target.btnAdd, so unbind can clear its listener.
   */
  private View view2131231122;

  private View view2131230923;

  private View view2131230899;

  private View view2131230788;

  /**
   * Each required lookup throws when the id is absent or the view has the wrong type, so the
   * layout must contain every id used here.
   */
  public CreatePostsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.imgContainer = finder.findRequiredViewAsType(source, R.id.img_container, "field 'imgContainer'", FlowLayout.class);
    target.locContainer = finder.findRequiredViewAsType(source, R.id.location_container, "field 'locContainer'", LinearLayout.class);
    target.tagContainer = finder.findRequiredViewAsType(source, R.id.tags_container, "field 'tagContainer'", FlowLayout.class);
    // The view is fetched once, cast into btnAdd and given a listener, so one lookup serves both
    // the field and the click.
    view = finder.findRequiredView(source, R.id.iv_add, "field 'btnAdd' and method 'btnClicked'");
    target.btnAdd = finder.castView(view, R.id.iv_add, "field 'btnAdd'", ImageView.class);
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.hsv = finder.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
    view = finder.findRequiredView(source, R.id.btn_title, "field 'btnTitle' and method 'btnClicked'");
    target.btnTitle = finder.castView(view, R.id.btn_title, "field 'btnTitle'", TextView.class);
    view2131230923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    // btn_send is only a click source; no target field receives it.
    view = finder.findRequiredView(source, R.id.btn_send, "method 'btnClicked'");
    view2131230899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_location, "method 'btnClicked'");
    view2131230788 = view;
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
    // A second call fails here instead of dereferencing the view fields that the first call set to
    // null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etTitle = null;
    target.etContent = null;
    target.imgContainer = null;
    target.locContainer = null;
    target.tagContainer = null;
    target.btnAdd = null;
    target.hsv = null;
    target.btnTitle = null;

    // Removing the listeners drops the anonymous classes, which capture target, so the views no
    // longer reach the activity.
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
    view2131230899.setOnClickListener(null);
    view2131230899 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;

    this.target = null;
  }
}
