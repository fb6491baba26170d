/*
 * Connects ReplyPostsActivity to its layout. The constructor finds the required views, stores them
 * in the activity's fields, and routes clicks on the add and send views to btnClicked through
 * debounced listeners. unbind reverses this work and may run only once.
 */
package com.prilavex.flyfish.ui.posts;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.widget.FlowLayout;

public class ReplyPostsActivity_ViewBinding<T extends ReplyPostsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listeners; the send view has no activity field.
   */
  private View btnAddView;
  private View btnSendView;

  public ReplyPostsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etContent = finder.findRequiredViewAsType(source,
        R.id.et_content, "field 'etContent'", EditText.class);
    target.imgContainer = finder.findRequiredViewAsType(source,
        R.id.img_container, "field 'imgContainer'", FlowLayout.class);

    View view;
    // The add view is both a field and a click source, so it is found once and then cast to
    // ImageView.
    view = finder.findRequiredView(source, R.id.iv_add, "field 'btnAdd' and method 'btnClicked'");
    target.btnAdd = finder.castView(view, R.id.iv_add, "field 'btnAdd'", ImageView.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });


    view = finder.findRequiredView(source, R.id.btn_send, "method 'btnClicked'");
    btnSendView = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;
    target.imgContainer = null;
    target.btnAdd = null;

    // Clearing the listeners drops the anonymous listeners' references to the activity.
    btnAddView.setOnClickListener(null);
    btnAddView = null;

    btnSendView.setOnClickListener(null);
    btnSendView = null;


    this.target = null;
  }
}
