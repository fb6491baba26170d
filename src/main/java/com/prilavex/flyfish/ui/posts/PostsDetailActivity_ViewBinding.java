/*
 * Fills the view fields of a PostsDetailActivity by id and routes clicks on btn_add_commit to its
 * btnClicked. The fields are package-private, so this class in the same package can assign them.
 * unbind reverses every step and can run once only.
 */
package com.prilavex.flyfish.ui.posts;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class PostsDetailActivity_ViewBinding<T extends PostsDetailActivity> implements Unbinder {
  protected T target;

  private View btnAddCommit;

  public PostsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each view must be present and of the given type; the text names the field in the error when
    // it is not.
    target.postContent = finder.findRequiredViewAsType(source, R.id.posts_content, "field 'postContent'", WebView.class);
    target.etReply = finder.findRequiredViewAsType(source, R.id.et_reply, "field 'etReply'", EditText.class);
    target.btnSend = finder.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_add_commit, "method 'btnClicked'");
    btnAddCommit = view;
    // The debouncing listener drops rapid repeat clicks before calling btnClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.postContent = null;
    target.etReply = null;
    target.btnSend = null;

    // Removes the click listener so the button no longer points at the activity.
    btnAddCommit.setOnClickListener(null);
    btnAddCommit = null;

    this.target = null;
  }
}
