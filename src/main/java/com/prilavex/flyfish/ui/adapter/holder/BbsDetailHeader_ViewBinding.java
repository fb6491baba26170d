/*
 * Connects a BbsDetailHeader to the views of its layout and later releases them, under the Butter
 * Knife Unbinder contract. The constructor looks up each view by id inside source and writes it
 * straight into a target field, so those fields must stay visible to this package. unbind nulls
 * the same fields and then its own target reference, so a second call fails.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.widget.ProportionLayout;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The type parameter lets one binding serve any subclass of BbsDetailHeader, since only fields
 * declared there are touched.
 */
public class BbsDetailHeader_ViewBinding<T extends BbsDetailHeader> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: a missing id or a view of another class stops construction with an
   * exception quoting that line's field description.
   */
  public BbsDetailHeader_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mViewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // This icon, the cover, the honor badge and the member badge are bound as Fresco
    // SimpleDraweeView, so images for them go through Fresco.
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    // The field name and layout id differ here: tvName reads from tv_nickname.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvName'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvView = finder.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.llTags = finder.findRequiredViewAsType(source, R.id.ll_tags, "field 'llTags'", LinearLayout.class);
    target.plVideo = finder.findRequiredViewAsType(source, R.id.pl_video, "field 'plVideo'", ProportionLayout.class);
    target.ivCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", SimpleDraweeView.class);
    target.tvStars = finder.findRequiredViewAsType(source, R.id.tv_stars, "field 'tvStars'", TextView.class);
    target.llStars = finder.findRequiredViewAsType(source, R.id.ll_stars, "field 'llStars'", LinearLayout.class);
    target.tvReward = finder.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.ivHonor = finder.findRequiredViewAsType(source, R.id.iv_honor, "field 'ivHonor'", SimpleDraweeView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llFishSpot = finder.findRequiredViewAsType(source, R.id.ll_fish_spot, "field 'llFishSpot'", LinearLayout.class);
    target.tvSpotInfo = finder.findRequiredViewAsType(source, R.id.tv_spot_info, "field 'tvSpotInfo'", TextView.class);
    target.tvFishTools = finder.findRequiredViewAsType(source, R.id.tv_fish_tools, "field 'tvFishTools'", TextView.class);
    target.tvLineGroup = finder.findRequiredViewAsType(source, R.id.tv_line_group, "field 'tvLineGroup'", TextView.class);
    target.tvFishFood = finder.findRequiredViewAsType(source, R.id.tv_fish_food, "field 'tvFishFood'", TextView.class);
    target.tvTotalCommits = finder.findRequiredViewAsType(source, R.id.tv_total_commits, "field 'tvTotalCommits'", TextView.class);
    // This button and btnCommit are looked up as TextView, so the layout may use any TextView
    // subclass for them.
    target.btnTotalCommits = finder.findRequiredViewAsType(source, R.id.btn_total_commits, "field 'btnTotalCommits'", TextView.class);
    target.ivMember = finder.findRequiredViewAsType(source, R.id.iv_member, "field 'ivMember'", SimpleDraweeView.class);
    target.btnCommit = finder.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    target.tvImgNum = finder.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnAddFocus = finder.findRequiredViewAsType(source, R.id.btn_add_focus, "field 'btnAddFocus'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the stored target is null, so a repeated call throws rather than
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here so the header stops holding views; a
    // field added above needs a matching null.
    target.mViewpager = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvView = null;
    target.llTags = null;
    target.plVideo = null;
    target.ivCover = null;
    target.tvStars = null;
    target.llStars = null;
    target.tvReward = null;
    target.ivHonor = null;
    target.tvAddress = null;
    target.llFishSpot = null;
    target.tvSpotInfo = null;
    target.tvFishTools = null;
    target.tvLineGroup = null;
    target.tvFishFood = null;
    target.tvTotalCommits = null;
    target.btnTotalCommits = null;
    target.ivMember = null;
    target.btnCommit = null;
    target.tvImgNum = null;
    target.recyclerView = null;
    target.btnAddFocus = null;

    // Dropping the reference is what arms the guard for later calls.
    this.target = null;
  }
}
