/*
 * Looks up each view of the shopping-cart row by id, stores it in the holder's fields, and clears
 * the fields on unbind. Every lookup is required, so a missing id or a view of the wrong type
 * fails at bind time with an exception naming the field. Without that, a null would be left for
 * setData to hit. The binding keeps the target until unbind, which nulls every field it set and
 * then the target itself, so a second call throws.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ListShopCartHolder_ViewBinding<T extends ListShopCartHolder> implements Unbinder {
  protected T target;

  public ListShopCartHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The icon is bound as a SimpleDraweeView, the type the holder's ivIcon field declares.
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvATitle = finder.findRequiredViewAsType(source, R.id.tv_a_title, "field 'tvATitle'", TextView.class);
    target.tvDiscPrice = finder.findRequiredViewAsType(source, R.id.tv_disc_price, "field 'tvDiscPrice'", TextView.class);
    target.btnFavorite = finder.findRequiredViewAsType(source, R.id.btn_favorite, "field 'btnFavorite'", TextView.class);
    target.etNum = finder.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    // The checkbox id is cb_check, although the field is named checkBox.
    target.checkBox = finder.findRequiredViewAsType(source, R.id.cb_check, "field 'checkBox'", CheckBox.class);
    target.btnDelete = finder.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    target.btnSub = finder.findRequiredViewAsType(source, R.id.btn_sub, "field 'btnSub'", ImageView.class);
    target.btnPlus = finder.findRequiredViewAsType(source, R.id.btn_plus, "field 'btnPlus'", ImageView.class);
    target.itemContainer = finder.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", RelativeLayout.class);
    // The divider is looked up as a plain View, so no type is checked for it.
    target.vDivider = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.ivSoldOut = finder.findRequiredViewAsType(source, R.id.iv_sold_out, "field 'ivSoldOut'", ImageView.class);
    target.tvLimitCount = finder.findRequiredViewAsType(source, R.id.tv_limit_count, "field 'tvLimitCount'", TextView.class);
    target.llTags = finder.findRequiredViewAsType(source, R.id.ll_tags, "field 'llTags'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvATitle = null;
    target.tvDiscPrice = null;
    target.btnFavorite = null;
    target.etNum = null;
    target.checkBox = null;
    target.btnDelete = null;
    target.btnSub = null;
    target.btnPlus = null;
    target.itemContainer = null;
    target.vDivider = null;
    target.ivSoldOut = null;
    target.tvLimitCount = null;
    target.llTags = null;

    // Clearing the target is what makes the null check above reject later calls.
    this.target = null;
  }
}
