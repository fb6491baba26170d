/*
 * Binds the product detail screen's views into fields of the given activity and sends taps on
 * nineteen views to its single btnClicked(View) handler. The constructor finds each view through
 * the Finder in the supplied source, casts it where a type is named, and stores it on the target.
 * For clickable views it also installs a debouncing listener and keeps its own reference to the
 * view. unbind() undoes this in a fixed order: it nulls the target's fields, detaches and forgets
 * each listener view, then drops the target, so a second call fails rather than running twice.
 */
package com.prilavex.flyfish.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.widget.MyScrollView;
import com.prilavex.flyfish.widget.ProductHeadView;
import com.prilavex.flyfish.widget.ProportionLayout;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The bound on T lets subclasses of ProductDetailActivity reuse these bindings. Every field
 * written through target must be reachable from this package, so none of them can be private on
 * the activity.
 */
public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity> implements Unbinder {
  /**
   * The bound activity. The constructor sets it once and unbind() clears it; unbind()'s null check
   * relies on it to detect a repeated call.
   */
  protected T target;

  /**
   * Each ClickView field keeps the view that got a listener, so unbind() can detach it later. This
   * matters most for btnBack and the five views after it, which the target has no field for.
   */
  private View btnProductClickView;

  private View btnCommitClickView;

  private View btnDetailClickView;

  private View avHeadClickView;

  private View btnMoreCommitsClickView;

  private View rlCommitClickView;

  private View rlCommit2ClickView;

  private View btnSelectClassClickView;

  private View btnBuyClickView;

  private View btnAddCartClickView;

  private View btnFavoriteClickView;

  private View tvGroupIntroClickView;

  private View tvGroupMoreClickView;

  /**
   * btnBack and the ClickView fields below it have no matching field written on the target, so
   * these references are the only handles this class keeps on those views.
   */
  private View btnBackClickView;

  private View btnShopCartClickView;

  private View btnShareClickView;

  private View btnGeniusClickView;

  private View btnDeleteClickView;

  private View btnBenifitIntroClickView;

  /**
   * Every lookup is required: a missing ID or a mismatched type throws during construction. The
   * layout in source must therefore contain all the listed views before this runs.
   */
  public ProductDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A scratch slot reused for each clickable lookup. It is overwritten before every use, so no
    // value carries from one block to the next.
    View view;
    // findRequiredViewAsType looks up and casts in one call. The quoted string only names the
    // field in the exception text when the view is absent or of the wrong type.
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.rlNav = finder.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
    // statusBar is bound as a bare View, so no type check is made and any view with this ID is
    // accepted.
    target.statusBar = finder.findRequiredView(source, R.id.status_bar_fix, "field 'statusBar'");
    target.rlMark = finder.findRequiredViewAsType(source, R.id.rl_mark, "field 'rlMark'", RelativeLayout.class);
    // Views that are both fields and click targets are looked up untyped first and cast
    // separately. The same View object then serves as the field, the ClickView reference and the
    // listener's owner.
    view = finder.findRequiredView(source, R.id.btn_product, "field 'btnProduct' and method 'btnClicked'");
    // castView checks the view already found against TextView and throws, naming this field, if it
    // is some other class.
    target.btnProduct = finder.castView(view, R.id.btn_product, "field 'btnProduct'", TextView.class);
    btnProductClickView = view;
    // The debouncing listener drops a tap that arrives while an earlier debounced tap is still
    // pending, across all views that use it. This guards against acting twice on a quick double
    // tap, such as two taps on buy.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same handler with the tapped view, so btnClicked has to tell
        // the sources apart itself, for example by the view's ID.
        target.btnClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'btnClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    btnCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_detail, "field 'btnDetail' and method 'btnClicked'");
    target.btnDetail = finder.castView(view, R.id.btn_detail, "field 'btnDetail'", TextView.class);
    btnDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClicked(v);
      }
    });
    // castView fails here if the view under this ID is not a ProductHeadView, even though the
    // listener itself would accept any View.
    view = finder.findRequiredView(source, R.id.av_head, "field 'avHead' and method 'btnClicked'");
    target.avHead = finder.castView(view, R.id.av_head, "field 'avHead'", ProductHeadView.class);
    avHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClicked(v);
      }
    });
    // From here to the next clickable block, views are only stored on the target with no listener.
    // They exist for the activity to read and update, and taps on them never reach btnClicked.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvTitle'", TextView.class);
    target.tvDiscPrice = finder.findRequiredViewAsType(source, R.id.tv_disc_price, "field 'tvDiscPrice'", TextView.class);
    target.tvOldPrice = finder.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvFreight = finder.findRequiredViewAsType(source, R.id.tv_product_freight, "field 'tvFreight'", TextView.class);
    target.tvLimitNum = finder.findRequiredViewAsType(source, R.id.tv_product_limit_num, "field 'tvLimitNum'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_product_content, "field 'tvContent'", TextView.class);
    target.rlCategory = finder.findRequiredViewAsType(source, R.id.rl_category, "field 'rlCategory'", RelativeLayout.class);
    target.llTags = finder.findRequiredViewAsType(source, R.id.ll_tags, "field 'llTags'", LinearLayout.class);
    target.tvSaleNum = finder.findRequiredViewAsType(source, R.id.tv_product_sale_num, "field 'tvSaleNum'", TextView.class);
    target.llSaleNum = finder.findRequiredViewAsType(source, R.id.ll_sale_num, "field 'llSaleNum'", LinearLayout.class);
    target.llBenefit = finder.findRequiredViewAsType(source, R.id.ll_benefit, "field 'llBenefit'", LinearLayout.class);
    target.tvLijian = finder.findRequiredViewAsType(source, R.id.tv_lijian, "field 'tvLijian'", TextView.class);
    target.tvReturn = finder.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    target.tvBeans = finder.findRequiredViewAsType(source, R.id.tv_product_beans, "field 'tvBeans'", TextView.class);
    target.rlBenefit = finder.findRequiredViewAsType(source, R.id.rl_benefit, "field 'rlBenefit'", RelativeLayout.class);
    target.tvGoldenBean = finder.findRequiredViewAsType(source, R.id.tv_golden_bean, "field 'tvGoldenBean'", TextView.class);
    target.tvRedPackage = finder.findRequiredViewAsType(source, R.id.tv_red_packet, "field 'tvRedPackage'", TextView.class);
    target.tvVipCut = finder.findRequiredViewAsType(source, R.id.tv_vip_cut, "field 'tvVipCut'", TextView.class);
    target.llReturnGolden = finder.findRequiredViewAsType(source, R.id.ll_return_golden, "field 'llReturnGolden'", LinearLayout.class);
    target.llRedPackage = finder.findRequiredViewAsType(source, R.id.ll_red_package, "field 'llRedPackage'", LinearLayout.class);
    target.llVipCut = finder.findRequiredViewAsType(source, R.id.ll_vip_cut, "field 'llVipCut'", LinearLayout.class);
    target.tvBenefit = finder.findRequiredViewAsType(source, R.id.tv_benefit, "field 'tvBenefit'", TextView.class);
    target.rlCommitContainer = finder.findRequiredViewAsType(source, R.id.rl_commit_container, "field 'rlCommitContainer'", RelativeLayout.class);
    target.tvLabel = finder.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_more_commits, "field 'btnMoreCommits' and method 'btnClicked'");
    target.btnMoreCommits = finder.castView(view, R.id.btn_more_commits, "field 'btnMoreCommits'", TextView.class);
    btnMoreCommitsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClicked(v);
      }
    });
    // rlCommit and rlCommit2 are whole containers made clickable, each bound before its child
    // views. Lookup order does not matter, because each view is found independently from the same
    // source.
    view = finder.findRequiredView(source, R.id.rl_commit, "field 'rlCommit' and method 'btnClicked'");
    target.rlCommit = finder.castView(view, R.id.rl_commit, "field 'rlCommit'", RelativeLayout.class);
    rlCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClicked(v);
      }
    });
    // SimpleDraweeView is the Fresco image view, so a plain ImageView under this ID would fail the
    // cast.
    target.ivCommitIcon = finder.findRequiredViewAsType(source, R.id.iv_commit_icon, "field 'ivCommitIcon'", SimpleDraweeView.class);
    target.tvCommitName = finder.findRequiredViewAsType(source, R.id.tv_commit_name, "field 'tvCommitName'", TextView.class);
    target.tvCommitTime = finder.findRequiredViewAsType(source, R.id.tv_commit_time, "field 'tvCommitTime'", TextView.class);
    target.tvCommitClass = finder.findRequiredViewAsType(source, R.id.tv_commit_class, "field 'tvCommitClass'", TextView.class);
    target.tvCommitReward = finder.findRequiredViewAsType(source, R.id.tv_commit_reward, "field 'tvCommitReward'", TextView.class);
    target.tvCommitContent = finder.findRequiredViewAsType(source, R.id.tv_commit_content, "field 'tvCommitContent'", TextView.class);
    target.llCommitImgs = finder.findRequiredViewAsType(source, R.id.ll_commit_imgs, "field 'llCommitImgs'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.rl_commit2, "field 'rlCommit2' and method 'btnClicked'");
    target.rlCommit2 = finder.castView(view, R.id.rl_commit2, "field 'rlCommit2'", RelativeLayout.class);
    rlCommit2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClicked(v);
      }
    });
    // The second comment block mirrors the first field for field, with a 2 suffix on both the
    // field and the ID. A layout change to one block needs the matching change in the other block
    // here.
    target.ivCommitIcon2 = finder.findRequiredViewAsType(source, R.id.iv_commit_icon2, "field 'ivCommitIcon2'", SimpleDraweeView.class);
    target.tvCommitName2 = finder.findRequiredViewAsType(source, R.id.tv_commit_name2, "field 'tvCommitName2'", TextView.class);
    target.tvCommitTime2 = finder.findRequiredViewAsType(source, R.id.tv_commit_time2, "field 'tvCommitTime2'", TextView.class);
    target.tvCommitClass2 = finder.findRequiredViewAsType(source, R.id.tv_commit_class2, "field 'tvCommitClass2'", TextView.class);
    target.tvCommitReward2 = finder.findRequiredViewAsType(source, R.id.tv_commit_reward2, "field 'tvCommitReward2'", TextView.class);
    target.tvCommitContent2 = finder.findRequiredViewAsType(source, R.id.tv_commit_content2, "field 'tvCommitContent2'", TextView.class);
    target.llCommitImgs2 = finder.findRequiredViewAsType(source, R.id.ll_commit_imgs2, "field 'llCommitImgs2'", LinearLayout.class);
    // btnSelectClass is a click target, while tvSelectClassNum just below is a plain field, so
    // only the former reaches btnClicked.
    view = finder.findRequiredView(source, R.id.btn_select_class, "field 'btnSelectClass' and method 'btnClicked'");
    target.btnSelectClass = finder.castView(view, R.id.btn_select_class, "field 'btnSelectClass'", TextView.class);
    btnSelectClassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClicked(v);
      }
    });
    target.tvSelectClassNum = finder.findRequiredViewAsType(source, R.id.tv_select_class_num, "field 'tvSelectClassNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'btnClicked'");
    target.btnBuy = finder.castView(view, R.id.btn_buy, "field 'btnBuy'", TextView.class);
    btnBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'btnClicked'");
    target.btnAddCart = finder.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", TextView.class);
    btnAddCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClicked(v);
      }
    });
    target.ivDetailTitle = finder.findRequiredViewAsType(source, R.id.iv_detail_title, "field 'ivDetailTitle'", ImageView.class);
    target.llImgs = finder.findRequiredViewAsType(source, R.id.ll_imgs, "field 'llImgs'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_favorite, "field 'btnFavorite' and method 'btnClicked'");
    target.btnFavorite = finder.castView(view, R.id.btn_favorite, "field 'btnFavorite'", TextView.class);
    btnFavoriteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClicked(v);
      }
    });
    target.tvShopCartNum = finder.findRequiredViewAsType(source, R.id.tv_shop_cart_num, "field 'tvShopCartNum'", TextView.class);
    target.llLeftTime = finder.findRequiredViewAsType(source, R.id.ll_left_time_container, "field 'llLeftTime'", LinearLayout.class);
    target.tvLeftHour = finder.findRequiredViewAsType(source, R.id.tv_left_time_hour, "field 'tvLeftHour'", TextView.class);
    target.tvLeftMin = finder.findRequiredViewAsType(source, R.id.tv_left_time_min, "field 'tvLeftMin'", TextView.class);
    target.tvLeftSec = finder.findRequiredViewAsType(source, R.id.tv_left_time_sec, "field 'tvLeftSec'", TextView.class);
    // tvGroupIntro and tvGroupMore are TextViews bound like buttons; they take the same debouncing
    // listener and handler as btnBuy.
    view = finder.findRequiredView(source, R.id.tv_group_intro, "field 'tvGroupIntro' and method 'btnClicked'");
    target.tvGroupIntro = finder.castView(view, R.id.tv_group_intro, "field 'tvGroupIntro'", TextView.class);
    tvGroupIntroClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClicked(v);
      }
    });
    // The group views come as two pairs, rlGroup/llGroup and rlPopGroup/llPopGroup, each a
    // RelativeLayout plus a LinearLayout. None of them gets a listener.
    target.rlGroup = finder.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
    target.llGroup = finder.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.rlPopGroup = finder.findRequiredViewAsType(source, R.id.rl_pop_group, "field 'rlPopGroup'", RelativeLayout.class);
    target.llPopGroup = finder.findRequiredViewAsType(source, R.id.ll_pop_group, "field 'llPopGroup'", LinearLayout.class);
    target.tvGroup = finder.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_group_more, "field 'tvGroupMore' and method 'btnClicked'");
    target.tvGroupMore = finder.castView(view, R.id.tv_group_more, "field 'tvGroupMore'", TextView.class);
    tvGroupMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClicked(v);
      }
    });
    target.tvTotalCommits = finder.findRequiredViewAsType(source, R.id.tv_total_commits, "field 'tvTotalCommits'", TextView.class);
    target.rlMediaContainer = finder.findRequiredViewAsType(source, R.id.rl_media_container, "field 'rlMediaContainer'", RelativeLayout.class);
    // ProportionLayout is a project widget. Only its type is checked here; nothing in this class
    // depends on how it behaves.
    target.plHeadContainer = finder.findRequiredViewAsType(source, R.id.pl_head_container, "field 'plHeadContainer'", ProportionLayout.class);
    target.rlSecond = finder.findRequiredViewAsType(source, R.id.rl_second, "field 'rlSecond'", RelativeLayout.class);
    target.ivSecondLeft = finder.findRequiredViewAsType(source, R.id.iv_second_left, "field 'ivSecondLeft'", ImageView.class);
    target.tvSecondDone = finder.findRequiredViewAsType(source, R.id.tv_second_done, "field 'tvSecondDone'", TextView.class);
    target.llSecondContainer = finder.findRequiredViewAsType(source, R.id.ll_second_container, "field 'llSecondContainer'", LinearLayout.class);
    target.tvSecondRemark = finder.findRequiredViewAsType(source, R.id.tv_second_remark, "field 'tvSecondRemark'", TextView.class);
    // The second countdown is split into single-character slots: three TextViews for hours, two
    // for minutes and two for seconds. If the activity writes one digit per slot, 125 h 4 min 9 s
    // fills them as 1,2,5 then 0,4 then 0,9.
    target.tvSecondLeftHour1 = finder.findRequiredViewAsType(source, R.id.tv_second_left_hour1, "field 'tvSecondLeftHour1'", TextView.class);
    target.tvSecondLeftHour2 = finder.findRequiredViewAsType(source, R.id.tv_second_left_hour2, "field 'tvSecondLeftHour2'", TextView.class);
    target.tvSecondLeftHour3 = finder.findRequiredViewAsType(source, R.id.tv_second_left_hour3, "field 'tvSecondLeftHour3'", TextView.class);
    target.tvSecondLeftMin1 = finder.findRequiredViewAsType(source, R.id.tv_second_left_min1, "field 'tvSecondLeftMin1'", TextView.class);
    target.tvSecondLeftMin2 = finder.findRequiredViewAsType(source, R.id.tv_second_left_min2, "field 'tvSecondLeftMin2'", TextView.class);
    target.tvSecondLeftSec1 = finder.findRequiredViewAsType(source, R.id.tv_second_left_sec1, "field 'tvSecondLeftSec1'", TextView.class);
    target.tvSecondLeftSec2 = finder.findRequiredViewAsType(source, R.id.tv_second_left_sec2, "field 'tvSecondLeftSec2'", TextView.class);
    // From here on, the views get only a listener and no target field is written. The ClickView
    // field is therefore the only reference this class keeps for detaching them later.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'btnClicked'");
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_shop_cart, "method 'btnClicked'");
    btnShopCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share, "method 'btnClicked'");
    btnShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_genius, "method 'btnClicked'");
    btnGeniusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "method 'btnClicked'");
    btnDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClicked(v);
      }
    });
    // This is the last binding. If any earlier lookup threw, the constructor never returns and no
    // binding object exists to unbind, but the fields already assigned on the target stay set.
    view = finder.findRequiredView(source, R.id.btn_benifit_intro, "method 'btnClicked'");
    btnBenifitIntroClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClicked(v);
      }
    });
  }

  /**
   * Must be called at most once per binding; the guard below enforces this by throwing on a second
   * call.
   */
  @Override
  public void unbind() {
    // The field is read into a local so the activity's fields are cleared through one stable
    // reference, while this.target is dropped only at the very end.
    T target = this.target;
    // A second call finds target already null and throws here, before touching the views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each bound field releases the target's references to the views, and any later use of
    // a field fails fast with a NullPointerException.
    target.scrollView = null;
    target.rlNav = null;
    target.statusBar = null;
    target.rlMark = null;
    target.btnProduct = null;
    target.btnCommit = null;
    target.btnDetail = null;
    target.avHead = null;
    target.tvTitle = null;
    target.tvDiscPrice = null;
    target.tvOldPrice = null;
    target.tvFreight = null;
    target.tvLimitNum = null;
    target.tvContent = null;
    target.rlCategory = null;
    target.llTags = null;
    target.tvSaleNum = null;
    target.llSaleNum = null;
    target.llBenefit = null;
    target.tvLijian = null;
    target.tvReturn = null;
    target.tvBeans = null;
    target.rlBenefit = null;
    target.tvGoldenBean = null;
    target.tvRedPackage = null;
    target.tvVipCut = null;
    target.llReturnGolden = null;
    target.llRedPackage = null;
    target.llVipCut = null;
    target.tvBenefit = null;
    target.rlCommitContainer = null;
    target.tvLabel = null;
    target.btnMoreCommits = null;
    target.rlCommit = null;
    target.ivCommitIcon = null;
    target.tvCommitName = null;
    target.tvCommitTime = null;
    target.tvCommitClass = null;
    target.tvCommitReward = null;
    target.tvCommitContent = null;
    target.llCommitImgs = null;
    target.rlCommit2 = null;
    target.ivCommitIcon2 = null;
    target.tvCommitName2 = null;
    target.tvCommitTime2 = null;
    target.tvCommitClass2 = null;
    target.tvCommitReward2 = null;
    target.tvCommitContent2 = null;
    target.llCommitImgs2 = null;
    target.btnSelectClass = null;
    target.tvSelectClassNum = null;
    target.btnBuy = null;
    target.btnAddCart = null;
    target.ivDetailTitle = null;
    target.llImgs = null;
    target.btnFavorite = null;
    target.tvShopCartNum = null;
    target.llLeftTime = null;
    target.tvLeftHour = null;
    target.tvLeftMin = null;
    target.tvLeftSec = null;
    target.tvGroupIntro = null;
    target.rlGroup = null;
    target.llGroup = null;
    target.rlPopGroup = null;
    target.llPopGroup = null;
    target.tvGroup = null;
    target.tvGroupMore = null;
    target.tvTotalCommits = null;
    target.rlMediaContainer = null;
    target.plHeadContainer = null;
    target.rlSecond = null;
    target.ivSecondLeft = null;
    target.tvSecondDone = null;
    target.llSecondContainer = null;
    target.tvSecondRemark = null;
    target.tvSecondLeftHour1 = null;
    target.tvSecondLeftHour2 = null;
    target.tvSecondLeftHour3 = null;
    target.tvSecondLeftMin1 = null;
    target.tvSecondLeftMin2 = null;
    target.tvSecondLeftSec1 = null;
    target.tvSecondLeftSec2 = null;

    // Removing each listener matters because every anonymous listener captured target. A view that
    // outlived unbinding would otherwise still reach the activity through its listener.
    btnProductClickView.setOnClickListener(null);
    btnProductClickView = null;
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
    btnDetailClickView.setOnClickListener(null);
    btnDetailClickView = null;
    avHeadClickView.setOnClickListener(null);
    avHeadClickView = null;
    btnMoreCommitsClickView.setOnClickListener(null);
    btnMoreCommitsClickView = null;
    rlCommitClickView.setOnClickListener(null);
    rlCommitClickView = null;
    rlCommit2ClickView.setOnClickListener(null);
    rlCommit2ClickView = null;
    btnSelectClassClickView.setOnClickListener(null);
    btnSelectClassClickView = null;
    btnBuyClickView.setOnClickListener(null);
    btnBuyClickView = null;
    btnAddCartClickView.setOnClickListener(null);
    btnAddCartClickView = null;
    btnFavoriteClickView.setOnClickListener(null);
    btnFavoriteClickView = null;
    tvGroupIntroClickView.setOnClickListener(null);
    tvGroupIntroClickView = null;
    tvGroupMoreClickView.setOnClickListener(null);
    tvGroupMoreClickView = null;
    // These last six views had no target field, so this pass is the only place their listeners are
    // removed.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    btnShopCartClickView.setOnClickListener(null);
    btnShopCartClickView = null;
    btnShareClickView.setOnClickListener(null);
    btnShareClickView = null;
    btnGeniusClickView.setOnClickListener(null);
    btnGeniusClickView = null;
    btnDeleteClickView.setOnClickListener(null);
    btnDeleteClickView = null;
    btnBenifitIntroClickView.setOnClickListener(null);
    btnBenifitIntroClickView = null;

    // Cleared last, and this is what makes a repeated unbind() throw at the guard above.
    this.target = null;
  }
}
