/*
 * Binds OrderCommitActivity's four view fields to the layout and sends clicks on the add icon and
 * the submit button to btnClicked. Both clickable views are kept so unbind can detach their
 * listeners. unbind nulls the fields, removes the listeners and clears target, and calling it
 * twice throws.
 */
package com.prilavex.flyfish.ui.store;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.widget.FlowLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderCommitActivity_ViewBinding<T extends OrderCommitActivity> implements Unbinder {
  protected T target;

  private View ivAddViewRef;

  private View btnSubmitViewRef;

  public OrderCommitActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.imgContainer = finder.findRequiredViewAsType(source, R.id.img_container, "field 'imgContainer'", FlowLayout.class);
    // The view with id iv_add is stored as btnAdd, the field the activity hides and shows as the
    // image container fills.
    view = finder.findRequiredView(source, R.id.iv_add, "field 'btnAdd' and method 'btnClicked'");
    target.btnAdd = finder.castView(view, R.id.iv_add, "field 'btnAdd'", ImageView.class);
    ivAddViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    // The submit button gets a listener but no field, so the activity never reads it directly.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'btnClicked'");
    btnSubmitViewRef = view;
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
    // target is null after a finished unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;
    target.ivIcon = null;
    target.imgContainer = null;
    target.btnAdd = null;

    ivAddViewRef.setOnClickListener(null);
    ivAddViewRef = null;
    btnSubmitViewRef.setOnClickListener(null);
    btnSubmitViewRef = null;

    this.target = null;
  }
}
