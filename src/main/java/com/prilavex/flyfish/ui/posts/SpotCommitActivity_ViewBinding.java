/*
 * Connects SpotCommitActivity to its layout. The constructor looks up the required editor, icon,
 * image container and add view, stores them in the activity's fields, and routes add and submit
 * clicks to btnClicked through debounced listeners. unbind clears those fields and listeners and
 * may be called only once.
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
import com.facebook.drawee.view.SimpleDraweeView;

public class SpotCommitActivity_ViewBinding<T extends SpotCommitActivity> implements Unbinder {
  protected T target;

  private View btnAddView;
  /**
   * Held only so unbind can detach its listener; the submit view has no activity field.
   */
  private View btnSubmitView;

  public SpotCommitActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etContent = finder.findRequiredViewAsType(source,
        R.id.et_content, "field 'etContent'", EditText.class);
    target.ivIcon = finder.findRequiredViewAsType(source,
        R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.imgContainer = finder.findRequiredViewAsType(source,
        R.id.img_container, "field 'imgContainer'", FlowLayout.class);

    View view;
    // Found once because the add view is both the btnAdd field and a click source.
    view = finder.findRequiredView(source, R.id.iv_add, "field 'btnAdd' and method 'btnClicked'");
    target.btnAdd = finder.castView(view, R.id.iv_add, "field 'btnAdd'", ImageView.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });


    view = finder.findRequiredView(source, R.id.btn_submit, "method 'btnClicked'");
    btnSubmitView = view;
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
    // A repeated unbind sees the cleared target and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;
    target.ivIcon = null;
    target.imgContainer = null;
    target.btnAdd = null;

    // Clearing the listeners releases the anonymous listeners that reference the activity.
    btnAddView.setOnClickListener(null);
    btnAddView = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;


    this.target = null;
  }
}
