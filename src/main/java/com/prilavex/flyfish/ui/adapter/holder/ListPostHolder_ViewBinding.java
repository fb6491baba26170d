/*
 * Connects each @BindView field of ListPostHolder to its view. The constructor looks up every id
 * in source through the Finder, checks the view's type and assigns the field. unbind sets all
 * those fields back to null. findRequiredViewAsType fails when an id is missing from the layout or
 * its view has another class; the quoted field name appears in the error. Binding and unbinding
 * are paired one to one: after unbind, target is null and a second unbind throws. Any field added
 * to or removed from the holder needs a matching line in both the constructor and unbind.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.widget.ExpandTextView;

public class ListPostHolder_ViewBinding<T extends ListPostHolder> implements Unbinder {
  protected T target;

  /**
   * Each line pairs a layout id with a holder field and its expected class. For example,
   * tv_content must be an ExpandTextView, because setData calls its setText with tags and a
   * callback.
   */
  public ListPostHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.llImags = finder.findRequiredViewAsType(source, R.id.ll_imgs, "field 'llImags'", LinearLayout.class);
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvNickName = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReward = finder.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ExpandTextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPraise = finder.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.tvReply = finder.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.btnShare = finder.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", TextView.class);
    target.tvFavorite = finder.findRequiredViewAsType(source, R.id.tv_favorite, "field 'tvFavorite'", TextView.class);
    target.tvStars = finder.findRequiredViewAsType(source, R.id.tv_stars, "field 'tvStars'", TextView.class);
    target.llStars = finder.findRequiredViewAsType(source, R.id.ll_stars, "field 'llStars'", LinearLayout.class);
    target.ivHonor = finder.findRequiredViewAsType(source, R.id.iv_honor, "field 'ivHonor'", ImageView.class);
    target.rlProduct = finder.findRequiredViewAsType(source, R.id.rl_product, "field 'rlProduct'", RelativeLayout.class);
    target.btnProduct = finder.findRequiredViewAsType(source, R.id.btn_product, "field 'btnProduct'", TextView.class);
    target.productIcon = finder.findRequiredViewAsType(source, R.id.product_iv_icon, "field 'productIcon'", ImageView.class);
    target.productTitle = finder.findRequiredViewAsType(source, R.id.product_tv_title, "field 'productTitle'", TextView.class);
    target.productAttr = finder.findRequiredViewAsType(source, R.id.product_tv_attr, "field 'productAttr'", TextView.class);
    target.productPrice = finder.findRequiredViewAsType(source, R.id.product_tv_price, "field 'productPrice'", TextView.class);
  }

  /**
   * Nulling every field drops the holder's references to the row's views. A repeated call is
   * refused by the null check on target.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llImags = null;
    target.ivIcon = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvReward = null;
    target.tvContent = null;
    target.tvAddress = null;
    target.tvPraise = null;
    target.tvReply = null;
    target.btnShare = null;
    target.tvFavorite = null;
    target.tvStars = null;
    target.llStars = null;
    target.ivHonor = null;
    target.rlProduct = null;
    target.btnProduct = null;
    target.productIcon = null;
    target.productTitle = null;
    target.productAttr = null;
    target.productPrice = null;

    // Clearing target marks this binding as used up, which the check at the top of unbind relies
    // on.
    this.target = null;
  }
}
