/*
 * Performs the ButterKnife binding for CreateSpotActivity. The constructor finds each required
 * view by id in source and assigns ten view fields on target. It also attaches debouncing
 * listeners to iv_add, btn_send and btn_add_location, and each listener calls target.btnClicked.
 * The three view fields keep those clickable views so unbind can clear their listeners. unbind
 * then sets the target fields to null and may run only once.
 */
package com.prilavex.flyfish.ui.posts;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.widget.FlowLayout;

public class CreateSpotActivity_ViewBinding<T extends CreateSpotActivity> implements Unbinder {
  protected T target;

  /**
   * The iv_add view, kept for unbind; it is the same object assigned to target.btnAdd.
   */
  private View view2131231122;

  private View view2131230899;

  private View view2131230788;

  /**
   * A missing id or a view of the wrong type makes the lookup throw, so activity_create_spot must
   * define every id used here.
   */
  public CreateSpotActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etSpotInfo = finder.findRequiredViewAsType(source, R.id.et_spot_info, "field 'etSpotInfo'", EditText.class);
    target.etFishingTackle = finder.findRequiredViewAsType(source, R.id.et_fishing_tackle, "field 'etFishingTackle'", EditText.class);
    target.etLineGroup = finder.findRequiredViewAsType(source, R.id.et_line_group, "field 'etLineGroup'", EditText.class);
    target.etFishFood = finder.findRequiredViewAsType(source, R.id.et_fish_food, "field 'etFishFood'", EditText.class);
    target.imgContainer = finder.findRequiredViewAsType(source, R.id.img_container, "field 'imgContainer'", FlowLayout.class);
    target.locContainer = finder.findRequiredViewAsType(source, R.id.location_container, "field 'locContainer'", LinearLayout.class);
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
    view = finder.findRequiredView(source, R.id.btn_send, "method 'btnClicked'");
    view2131230899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    // btn_add_location forwards its clicks like the others, but CreateSpotActivity.btnClicked has
    // no case for its id.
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
    // Guards against a second unbind; without it, the listener clearing below would hit fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etTitle = null;
    target.etContent = null;
    target.etSpotInfo = null;
    target.etFishingTackle = null;
    target.etLineGroup = null;
    target.etFishFood = null;
    target.imgContainer = null;
    target.locContainer = null;
    target.btnAdd = null;
    target.hsv = null;

    // Detaching the listeners releases the inner classes that capture target.
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131230899.setOnClickListener(null);
    view2131230899 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;

    this.target = null;
  }
}
