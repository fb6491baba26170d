/*
 * Shows one product's detail page: it asks the presenter for the product with request code 10,
 * then fills price, benefit, comment, image and countdown views from the reply and lets the user
 * pick a spec, add to cart, buy, pre-order, favorite or join a group buy. Every server reply comes
 * back through responseSuccess or responseFail keyed by the integer code sent with the request (10
 * detail, 20 add to cart, 30 favorite, 40 pre-order wish, 50 group list). The chosen spec in
 * selClass and the chosen group in selGroup are shared between the spec dialog callback and the
 * buy, cart and join paths, which build order items from them. Three one-second countdowns run
 * through the handler, each re-arming itself while startCount is true; onResume sets that flag and
 * onPause clears it. An EventBus subscription opened in bindView and closed in onDestroy reloads
 * the group list when a group change is announced.
 */
package com.prilavex.flyfish.ui.store;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.PostEntity;
import com.prilavex.flyfish.mvp.model.ProductDetailEntity;
import com.prilavex.flyfish.mvp.model.ProductEntity;
import com.prilavex.flyfish.mvp.model.ProductGroupEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.model.ShopCartEntity;
import com.prilavex.flyfish.mvp.model.UnreadMsgEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.ProductPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.ui.adapter.ClassSelectDialogListener;
import com.prilavex.flyfish.ui.base.BaseSwipeActivity;
import com.prilavex.flyfish.ui.home.ImagePreviewActivity;
import com.prilavex.flyfish.ui.posts.BbsDetailActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.ConstantValue;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.ToastUtil;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.prilavex.flyfish.widget.MyScrollView;
import com.prilavex.flyfish.widget.ProductHeadView;
import com.prilavex.flyfish.widget.ProportionLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情
 */
public class ProductDetailActivity extends BaseSwipeActivity implements IBaseView {

    /**
     * Origin codes read from the "my_type" extra; each value also indexes its label in froms, with
     * index 0 left for an unknown origin.
     */
    public static final int FROM_HOME_LIST = 1;
    public static final int FROM_BRAND_LIST = 2;
    public static final int FROM_CATEGORY_LIST = 3;
    public static final int FROM_POST = 4;
    public static final int FROM_NOTIFY = 5;
    public static final int FROM_SHOP_CART = 6;
    public static final int FROM_ORDER = 7;
    public static final int FROM_ADV = 8;//广告位

    /**
     * Origin labels indexed by fromType when the detail reply arrives, so fromType must stay
     * within 0 to 8 or the lookup throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] froms = new String[]{"未知", "首页商城", "板块列表", "分类列表", "帖子", "通知消息", "购物车", "订单", "广告位"};
    /**
     * EventBus string that onEvent matches before refetching the group list with request code 50.
     */
    public static final String PRODUCT_GROUP_CHANGED = "ProductGroupChanged";
    int fromType;//从哪里进来的

    /**
     * Gate for the countdown handler: ticks that arrive while it is false do nothing and therefore
     * stop re-arming, so the loops end on pause and restart in onResume.
     */
    private boolean startCount = false;
    RelativeLayout rlNav;
    RelativeLayout rlMediaContainer;
    ProportionLayout plHeadContainer;
    TextView btnProduct;
    TextView btnCommit;
    TextView btnDetail;
    ImageView ivSecondLeft;
    TextView tvSecondLeftHour1;
    TextView tvSecondLeftHour2;
    TextView tvSecondLeftHour3;
    TextView tvSecondLeftMin1;
    TextView tvSecondLeftMin2;
    TextView tvSecondLeftSec1;
    TextView tvSecondLeftSec2;
    RelativeLayout rlMark;
    RelativeLayout rlSecond;//秒杀容器
    ProductHeadView avHead;
    MyScrollView scrollView;
    RelativeLayout rlCommit2;//第二条
    SimpleDraweeView ivCommitIcon2;
    TextView tvCommitName2;
    TextView tvCommitReward2;
    TextView tvCommitTime2;
    TextView tvCommitContent2;
    LinearLayout llCommitImgs2;
    TextView tvCommitClass2;

    TextView tvContent;
    TextView tvLabel;
    LinearLayout llImgs;
    TextView tvBeans;
    ImageView ivDetailTitle;
    TextView tvSecondDone;
    LinearLayout llSecondContainer;
    TextView tvSecondRemark;
    LinearLayout llTags;
    View statusBar;
    LinearLayout llGroup;
    RelativeLayout rlGroup;
    RelativeLayout rlCommit;
    SimpleDraweeView ivCommitIcon;
    TextView tvCommitName;
    TextView tvCommitReward;
    TextView tvCommitTime;
    TextView tvCommitContent;
    LinearLayout llCommitImgs;
    TextView tvCommitClass;
    TextView tvLeftHour;
    TextView tvLeftMin;
    TextView tvLeftSec;
    LinearLayout llLeftTime;
    TextView tvDiscPrice;
    TextView tvOldPrice;
    RelativeLayout rlCategory;
    LinearLayout llSaleNum;
    TextView tvSaleNum;
    TextView tvSelectClassNum;
    TextView tvLimitNum;
    TextView tvTitle;
    TextView tvFreight;
    TextView tvReturn;
    TextView tvBenefit;
    RelativeLayout rlCommitContainer;
    TextView tvTotalCommits;
    TextView btnMoreCommits;
    TextView btnFavorite;
    TextView tvShopCartNum;
    TextView btnBuy;
    TextView btnAddCart;
    RelativeLayout rlPopGroup;
    LinearLayout llPopGroup;
    TextView tvGroupMore;//更多组团
    LinearLayout llBenefit;
    RelativeLayout rlBenefit;
    LinearLayout llReturnGolden;
    TextView tvGoldenBean;
    LinearLayout llRedPackage;
    TextView tvRedPackage;
    LinearLayout llVipCut;
    TextView tvVipCut;
    TextView tvGroup;//正在拼团可直接参与
    TextView tvLijian;
    TextView btnSelectClass;
    TextView tvGroupIntro;//拼团简介

    /**
     * Whole server reply for request code 10; it stays null until that reply arrives, and
     * btnClicked treats null as a failed load and closes the page.
     */
    ProductDetailEntity productDetail;
    /**
     * Spec the user picked in the dialog, or the only in-stock spec chosen automatically in
     * loadData; while it is null selectClass shows nothing and the buy paths cannot build items.
     */
    ProductEntity.ProductClassEntity selClass;
    /**
     * Groups from the request code 50 reply; while null, loadGroups and updateGroupLeftTime return
     * without doing anything.
     */
    List<ProductGroupEntity> productGroups;
    /**
     * Cleared by actionBuy and set only by a group row's join button just before dialog type 4
     * opens, whose callback then passes it to joinGroup.
     */
    ProductGroupEntity selGroup;//选中的组团

    /**
     * Each message code drives one countdown: 10 the limited-time sale, 20 the group rows, 30 the
     * flash sale. Every update method posts its own code again after one second, so a loop
     * continues only while startCount stays true.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10 && startCount) {
                updateLeftTime();
            }
            if (msg.what == 20 && startCount) {
                updateGroupLeftTime();
            }
            if (msg.what == 30 && startCount) {
                updateSecondTime();
            }
        }
    };

    @Override
    public BasePresenter getPresenter() {
        // The returned presenter is cast to ProductPresenter at every request site in this class.
        return new ProductPresenter();
    }

    @Override
    protected void onDestroy() {
        // Releases the head media view and drops the EventBus subscription made in bindView, so
        // onEvent stops firing once the page is gone.
        super.onDestroy();
        avHead.destory();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Pauses head video as soon as the page is closed rather than waiting for onPause.
        avHead.pauseVideo();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Gives the spacer view the system status bar height so the page content begins below the
        // bar.
        statusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutUtil.getStatusBarHeight(this)));
        // Registration must happen before any PRODUCT_GROUP_CHANGED post for onEvent to receive
        // it; onDestroy undoes it.
        EventBus.getDefault().register(this);
        //引导页，只显示一次
        if (UserSp.sharedInstance().productGuideShown == false) {
            LayoutUtil.productGuideDailog(this).show();
            // The flag is saved at once so the guide dialog does not appear on later visits.
            UserSp.sharedInstance().productGuideShown = true;
            UserSp.sharedInstance().saveToPreference();
        }
        tvShopCartNum.setSelected(true);
        scrollView.setOnScollChangedListener(new MyScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(MyScrollView myScrollView, int l, int t, int ol, int ot) {
                // Clamps the scroll offset to 0..255 and uses it as the nav background alpha, so
                // the bar fades from transparent to white over the first 255 pixels; e.g. t=100
                // gives alpha 100 and t=400 gives 255.
                int alpha = t < 0 ? 0 : (t > 255 ? 255 : t);
                rlNav.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                // Offset at which the benefit row's bottom slides under the nav bar; past it, and
                // only while that row is visible, the compact tvBenefit text is shown instead.
                int benefitBar = rlBenefit.getTop() + rlBenefit.getHeight() - rlNav.getHeight();
                if (t > benefitBar && rlBenefit.getVisibility() == View.VISIBLE) {
                    tvBenefit.setVisibility(View.VISIBLE);
                } else {
                    tvBenefit.setVisibility(View.GONE);
                }
                // The tab strip appears only once the nav background is fully opaque.
                rlMark.setVisibility(alpha == 255 ? View.VISIBLE : View.GONE);
                // Highlights the tab whose section the nav has reached: before the comments block
                // 0, before the detail title 1, otherwise 2; these are the same offsets btnClicked
                // scrolls to, so a tab tap and its highlight agree.
                if (t < rlCommitContainer.getTop() - rlNav.getHeight()) {
                    changeMark(0);
                } else if (t < ivDetailTitle.getTop() - rlNav.getHeight()) {
                    changeMark(1);
                } else {
                    changeMark(2);
                }
            }
        });
        // Origin code, 0 when the extra is missing, used later to index froms.
        fromType = getIntent().getIntExtra("my_type", 0);
        Log.d("tag", "from:" + fromType);
        // Product id from the "pid" extra, 0 if absent; the code 10 reply lands in
        // responseSuccess, while a failure closes the page in responseFail.
        int id = getIntent().getIntExtra("pid", 0);
        ((ProductPresenter) mPresenter).getProductDetail(id, 10);
        // Replaces the paint flags with anti-aliasing plus strike-through so the original price is
        // drawn crossed out.
        tvOldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    //更改标记
    void changeMark(int position) {
        // Exactly one tab is selected for position 0, 1 or 2; any other value clears all three.
        btnProduct.setSelected(position == 0);
        btnCommit.setSelected(position == 1);
        btnDetail.setSelected(position == 2);
    }

    /**
     * EventBus subscriber for plain strings; only PRODUCT_GROUP_CHANGED reacts, refetching groups
     * for the loaded product with request code 50.
     */
    public void onEvent(String msg) {
        if (msg.equals(PRODUCT_GROUP_CHANGED)) {
            ((ProductPresenter) mPresenter).getGroupList(productDetail.product_detail.id, 50);
        }
    }

    //0:选择规格 1:加入购物车 2.单独购买 3.直接购买 4.拼团购买
    private void doShowDialog(int type) {
        // The dialog is seeded with the current spec; its callback stores the user's choice,
        // refreshes benefits and prices, then dispatches on the type it reports: 1 adds to cart, 2
        // buys alone via doBuy(0), 3 buys via doBuy(1), 4 joins selGroup, and 0 only updates the
        // display.
        LayoutUtil.selectClassDialog(this, type, productDetail.product_detail, selClass, new ClassSelectDialogListener() {
            @Override
            public void selectItem(int type, ProductEntity.ProductClassEntity selItem) {
                selClass = selItem;
                setBenefits(selClass);
                selectClass(type);
                if (type == 1) {
                    doAddShopCart();
                }
                if (type == 2) {
                    doBuy(0);
                }
                if (type == 3) {
                    doBuy(1);
                }
                if (type == 4) {
                    joinGroup();
                }
            }
        }).show();
    }

    //加入购物车
    private void doAddShopCart() {
        // Sends the selected spec and its quantity with request code 20, whose success shows a
        // toast, refreshes the cart badge and broadcasts ShopCartChanged; selClass must already be
        // set by the dialog.
        Map<String, String> params = new HashMap<>();
        params.put("token", UserSp.sharedInstance().token);
        params.put("product_id", productDetail.product_detail.id + "");
        params.put("p_count", selClass.num + "");
        params.put("attributeclass_id", selClass.id + "");
        ((ProductPresenter) mPresenter).addShopCart(params, 20);
    }

    //购买 预售/预约逻辑
    private void doBuy(int fromCart) {
        // Pre-sale products skip ordering: the spec is sent as a wish with request code 40,
        // answered only by a toast. Otherwise the single selected item goes to
        // CreateOrderActivity, with fromCart forwarded both as the bundle "type" and as the item's
        // own type.
        if (productDetail.product_detail.is_pre > 0) {
            Map<String, String> params = new HashMap<>();
            params.put("token", UserSp.sharedInstance().token);
            params.put("product_id", productDetail.product_detail.id + "");
            params.put("attr_id", selClass.id + "");
            ((ProductPresenter) mPresenter).doDesire(params, 40);
        } else {
            // CreateOrderActivity receives the extras my_type, type and products, where products
            // is the one-item list from getSelProducts.
            Intent intent = new Intent(this, CreateOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("my_type", CreateOrderActivity.FROM_PRODUCT);
            bundle.putInt("type", fromCart);
            bundle.putSerializable("products", (Serializable) getSelProducts(fromCart));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    //加入组团
    private void joinGroup() {
        // Opens the group page with the selected spec marked as type 2 and the id of selGroup,
        // which a group row's join button must have set.
        Intent intent = new Intent(this, ProductGroupDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("products", (Serializable) getSelProducts(2));
        bundle.putSerializable("group_id", selGroup.id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //获取选中的商品
    private List<ShopCartEntity> getSelProducts(int fromCart) {
        // Builds a one-item list that combines per-spec fields from selClass (id, count, prices,
        // stock, rewards) with product-wide fields from productDetail (freight, title, picture,
        // limit time, group limit); both must be non-null.
        List<ShopCartEntity> items = new ArrayList<>();
        ShopCartEntity selCart = new ShopCartEntity();
        selCart.a_id = selClass.id;
        selCart.p_count = selClass.num;
        selCart.product_id = selClass.product_id;
        selCart.price = selClass.price;
        selCart.buy_price = selClass.buy_price;
        selCart.discount = selClass.discount;
        selCart.a_title = selClass.a_title;//规格名称
        selCart.repertory = selClass.repertory;
        selCart.freight = productDetail.product_detail.freight;
        selCart.product_title = productDetail.product_detail.title;
        selCart.pic = productDetail.product_detail.getPic();
        selCart.limit_time = productDetail.product_detail.limit_time;
        selCart.limit_price = selClass.limit_price;
        selCart.cash_return = selClass.cash_return;
        selCart.give_fish_ball = selClass.give_fish_ball;
        selCart.lijian = selClass.lijian;
        selCart.group_price = selClass.group_price;
        selCart.group_limit_count = productDetail.product_detail.group_limit_count;
        // Carries the purchase mode: the doBuy argument, or 2 when called from joinGroup.
        selCart.type = fromCart;
        items.add(selCart);
        return items;
    }


    /**
     * Shared click handler for the page's buttons; every branch below relies on productDetail
     * being loaded, which the first check guarantees.
     */
    public void btnClicked(View view) {
        if (productDetail == null) {//加载失败，点击返回
            finish();
            return;
        }
        switch (view.getId()) {
            case R.id.rl_commit:
                // The row's tag holds the PostEntity stored by loadComment1; only a positive id
                // opens the post thread.
                PostEntity p1 = (PostEntity) view.getTag();
                if (p1.id > 0) {
                    Intent intent = new Intent(this, BbsDetailActivity.class);
                    intent.putExtra("bbs_id", p1.id);
                    startActivity(intent);
                }
                break;
            case R.id.rl_commit2:
                PostEntity p2 = (PostEntity) view.getTag();
                if (p2.id > 0) {
                    Intent intent = new Intent(this, BbsDetailActivity.class);
                    intent.putExtra("bbs_id", p2.id);
                    startActivity(intent);
                }
                break;
            case R.id.tv_group_intro:
                LayoutUtil.groupDailog(this).show();
                break;
            case R.id.btn_delete:
                rlPopGroup.setVisibility(View.GONE);
                break;
            case R.id.btn_genius:
                LayoutUtil.showGenius(this, productDetail.product_detail);
                break;
            case R.id.tv_group_more:
                rlPopGroup.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_benifit_intro://福利说明
                // Explains only the benefits currently visible, passing 1 or 0 per benefit row in
                // the order gold beans, red packet, VIP cut.
                LayoutUtil.benefitDailog(this, llReturnGolden.getVisibility() == View.VISIBLE ? 1 : 0,
                        llRedPackage.getVisibility() == View.VISIBLE ? 1 : 0,
                        llVipCut.getVisibility() == View.VISIBLE ? 1 : 0).show();
                break;
            case R.id.btn_buy:
                actionBuy();
                break;
            case R.id.btn_shop_cart:
                // Cart, favorite, buy and add-to-cart all stop here whenever checkLogined returns
                // false.
                if (!LayoutUtil.checkLogined(this)) return;
                startActivity(new Intent(this, ShopCartActivity.class));
                break;
            case R.id.btn_add_cart:
                actionAddCart();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_more_commits:
                Intent intent = new Intent(this, ProductCommitsActivity.class);
                intent.putExtra("id", productDetail.product_detail.id);
                startActivity(intent);
                break;
            case R.id.btn_detail:
                // Each offset subtracts the nav height so the section lands just below the nav
                // bar, matching the tab thresholds in the scroll listener.
                scrollView.scrollTo(0, ivDetailTitle.getTop() - rlNav.getHeight());
                break;
            case R.id.btn_commit:
                scrollView.scrollTo(0, rlCommitContainer.getTop() - rlNav.getHeight());
                break;
            case R.id.btn_product:
                scrollView.scrollTo(0, 0);
                break;
            case R.id.av_head:
                // Moves the head view out of the inline container into the full media container;
                // mediaItemTaped in loadData performs the reverse move.
                plHeadContainer.removeAllViews();
                rlMediaContainer.addView(avHead);
                rlMediaContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_select_class:
                doShowDialog(0);
                break;
            case R.id.btn_favorite:
                if (!LayoutUtil.checkLogined(this)) return;
                // Both calls use request code 30; on success responseSuccess flips the selected
                // state, so the button changes only after the server confirms.
                if (btnFavorite.isSelected()) {
                    ((ProductPresenter) mPresenter).unFavoriteProduct(productDetail.product_detail.id, 30);
                } else {
                    ((ProductPresenter) mPresenter).favoriteProduct(productDetail.product_detail.id, 30);
                }
                break;
        }
    }

    //规格选择
    private void actionAddCart() {
        // For group products the cart button is the standalone-purchase button, so it opens dialog
        // type 2 (buy alone) instead of type 1 (add to cart).
        if (!LayoutUtil.checkLogined(this)) return;
        if (productDetail != null) {
            if (productDetail.product_detail.is_group > 0) {
                doShowDialog(2);
            } else {
                doShowDialog(1);
            }
        }
    }

    //购买
    private void actionBuy() {
        if (!LayoutUtil.checkLogined(this)) return;
        if (productDetail != null) {
            // Group products buy through dialog type 3 and first clear selGroup, so a previously
            // chosen group does not carry over; other products use type 2.
            if (productDetail.product_detail.is_group > 0) {
                selGroup = null;
                doShowDialog(3);
            } else {
                doShowDialog(2);
            }
        }
    }

    private void setBenefits(ProductEntity.ProductClassEntity selItem) {
        // Hides every benefit row first, then shows each one whose text is non-empty; the benefit
        // block becomes visible when at least one does. A null spec leaves everything hidden.
        llReturnGolden.setVisibility(View.GONE);
        llRedPackage.setVisibility(View.GONE);
        llVipCut.setVisibility(View.GONE);
        rlBenefit.setVisibility(View.GONE);
        tvBenefit.setVisibility(View.GONE);
        if (selItem != null) {
            if (!StringUtil.isNullOrEmpty(selItem.str_gold)) {
                llReturnGolden.setVisibility(View.VISIBLE);
                tvGoldenBean.setText(selItem.str_gold);
                rlBenefit.setVisibility(View.VISIBLE);
            }
            if (!StringUtil.isNullOrEmpty(selItem.str_redpackage)) {
                llRedPackage.setVisibility(View.VISIBLE);
                tvRedPackage.setText(selItem.str_redpackage);
                rlBenefit.setVisibility(View.VISIBLE);
            }
            if (!StringUtil.isNullOrEmpty(selItem.str_vip_cut)) {
                llVipCut.setVisibility(View.VISIBLE);
                tvVipCut.setText(selItem.str_vip_cut);
                rlBenefit.setVisibility(View.VISIBLE);
            }
            //设置隐藏式的
            tvBenefit.setText(selItem.getCutStr());
        }
    }

    /**
     * Redraws prices and the spec button for selClass and does nothing while it is null. A count
     * of 0 or less is raised to 1, so the spec button never reads zero pieces.
     */
    private void selectClass(int type) {
        if (selClass != null) {
            if (selClass.num <= 0) {
                selClass.num = 1;
            }
            // While the limited-time countdown is still positive the limit price is shown,
            // otherwise the discount price; group products also show the group price on the buy
            // button and this price on the standalone button.
            String discPrice = productDetail.product_detail.getLimitCount() > 0 ? selClass.getLimitPrice() : selClass.getDiscPrice();
            tvDiscPrice.setText(StringUtil.getColorPriceStr("￥" + discPrice));
            if (productDetail.product_detail.is_group > 0) {
                btnBuy.setText(String.format("￥%s\n一键拼单", selClass.getGroupPrice()));
                btnAddCart.setText(String.format("￥%s\n单独购买", discPrice));
            }
            tvOldPrice.setText("￥" + selClass.price);
            btnSelectClass.setText(selClass.a_title + "  " + selClass.num + "件");
            tvSelectClassNum.setText("数量：" + selClass.num);
        }
    }

    private void loadData() {
        // Does nothing until the code 10 reply has stored productDetail.
        if (productDetail != null) {
            // Copies the top-level VIP flag onto product_detail, the object handed to the head
            // view, the spec dialog and the order item builder.
            productDetail.product_detail.is_vip = productDetail.is_vip;//设置成vip
            avHead.setAdvs(productDetail.product_detail);
            avHead.setMediaItemTapListener(new ProductHeadView.MediaItemTapListener() {
                @Override
                public void mediaItemTaped(int position) {
                    // Tapping media toggles full view: leaving it turns zoom off, moves the head
                    // view back into plHeadContainer and brings both countdown bars to the front,
                    // since the re-added head view would otherwise cover them.
                    if (rlMediaContainer.getVisibility() == View.VISIBLE) {
                        avHead.setZoomable(false);
                        rlMediaContainer.removeView(avHead);
                        plHeadContainer.addView(avHead);
                        rlMediaContainer.setVisibility(View.GONE);//遮挡
                        llLeftTime.bringToFront();
                        llSecondContainer.bringToFront();
                    } else {
                        avHead.setZoomable(true);
                        rlMediaContainer.setVisibility(View.VISIBLE);
                        plHeadContainer.removeView(avHead);
                        rlMediaContainer.addView(avHead);
                    }
                }
            });
            // Sold-out products disable buy, standalone/cart and spec selection; the flash-sale
            // update later in this method sets some of these again.
            btnBuy.setEnabled(productDetail.product_detail.is_sell_out <= 0);
            btnAddCart.setEnabled(productDetail.product_detail.is_sell_out <= 0);
            btnSelectClass.setEnabled(productDetail.product_detail.is_sell_out <= 0);

            //商品
            tvTotalCommits.setText("共" + productDetail.comment_num + "条评论");
            tvTitle.setText(productDetail.product_detail.title);//title
            tvDiscPrice.setText(StringUtil.getColorPriceStr("￥" + productDetail.product_detail.min_disc_Price));
            tvOldPrice.setText("￥" + productDetail.product_detail.max_old_Price);
            tvFreight.setText(productDetail.product_detail.str_freight);
            // Empty text when the product has no purchase limit.
            tvLimitNum.setText(productDetail.product_detail.limit_count > 0 ? "限购" + productDetail.product_detail.limit_count + "件" : "");
            // Group products swap the sales row for a summary of team count, people per team and
            // purchase limit; other products show the hot rate and hide its row when that text is
            // empty.
            if (productDetail.product_detail.is_group > 0) {
                rlCategory.setVisibility(View.GONE);
                tvGroupIntro.setVisibility(View.VISIBLE);
                tvGroupIntro.setText(String.format("限%s个团  %d人成团  限购%d件", productDetail.product_detail.group_count, productDetail.product_detail.group_num,
                        productDetail.product_detail.group_limit_count));
            } else {
                rlCategory.setVisibility(View.VISIBLE);
                tvGroupIntro.setVisibility(View.GONE);
                tvSaleNum.setText(productDetail.product_detail.hotRate);
                llSaleNum.setVisibility(StringUtil.isNullOrEmpty(productDetail.product_detail.hotRate) ? View.GONE : View.VISIBLE);
            }
            tvContent.setText(productDetail.product_detail.content);
            btnFavorite.setSelected(productDetail.product_detail.is_favored > 0);

            // A spec is preselected only when it is the sole one and in stock; benefits still come
            // from the first spec either way, and while nothing is selected the range prices set
            // above stay on screen.
            if (productDetail.product_detail.product_class.size() == 1 && productDetail.product_detail.product_class.get(0).repertory > 0) {
                selClass = productDetail.product_detail.product_class.get(0);
            }
            setBenefits(productDetail.product_detail.product_class.get(0));
            selectClass(0);//更新第一个

            // Both comment rows start hidden and at most the first two comments are filled in; the
            // more-comments button appears once the total count exceeds two.
            rlCommit.setVisibility(View.GONE);
            rlCommit2.setVisibility(View.GONE);
            if (productDetail.product_comments.size() == 0) {
                tvLabel.setText("该商品暂无评论");
                tvTotalCommits.setVisibility(View.GONE);
            } else {
                tvLabel.setText("看看钓友们怎么说");
                tvTotalCommits.setVisibility(View.VISIBLE);
                if (productDetail.product_comments.size() > 0) loadComment1();
                if (productDetail.product_comments.size() > 1) loadComment2();
            }
            btnMoreCommits.setVisibility(productDetail.comment_num > 2 ? View.VISIBLE : View.GONE);
            // Clears earlier images so loading again does not duplicate them.
            llImgs.removeAllViews();
            // Each detail image keeps its index as tag so a tap opens the preview at that picture
            // within the full picture list.
            for (int i = 0; i < productDetail.product_detail.getPicList().size(); i++) {
                SimpleDraweeView iv = new SimpleDraweeView(this);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                llImgs.addView(iv);
                iv.setTag(i);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ProductDetailActivity.this, ImagePreviewActivity.class);
                        // The list is cast to ArrayList for the intent extra, so getPicList must
                        // return an ArrayList here.
                        intent.putStringArrayListExtra("ImageList", (ArrayList<String>) productDetail.product_detail.getPicList());
                        intent.putExtra("CurrentIndex", Integer.parseInt(view.getTag().toString()));
                        startActivity(intent);
                    }
                });
                LayoutUtil.displayImageView(llImgs.getWidth(), iv, productDetail.product_detail.getPicList().get(i));
            }
            // Starts the limited-time and flash-sale countdowns now that the product is known; the
            // calls made in onResume before the reply arrived returned without re-arming.
            updateLeftTime();
            updateSecondTime();
            // Pre-sale products turn the buy button into a wish button, which doBuy routes to
            // request code 40.
            if (productDetail.product_detail.is_pre > 0) {
                btnBuy.setText("我想要");
                btnAddCart.setAlpha(1.0f);
                btnBuy.setAlpha(1.0f);
            }
            if (productDetail.product_detail.is_group > 0) {
                btnAddCart.setAlpha(1.0f);
                btnBuy.setAlpha(1.0f);
                // Initial group button prices come from the first spec, before any selection, and
                // the group list is then requested with code 50.
                ProductEntity.ProductClassEntity item = productDetail.product_detail.product_class.get(0);
                String discPrice = productDetail.product_detail.getLimitCount() > 0 ? item.getLimitPrice() : item.getDiscPrice();
                btnBuy.setText(String.format("￥%s\n一键拼单", item.getGroupPrice()));
                btnAddCart.setText(String.format("￥%s\n单独购买", discPrice));
                ((ProductPresenter) mPresenter).getGroupList(productDetail.product_detail.id, 50);
            }
        }
    }

    //加载评论
    private void loadComment1() {
        // Fills the first comment row from product_comments index 0 and keeps the post in the
        // row's tag for btnClicked and the picture taps.
        rlCommit.setVisibility(View.VISIBLE);
        llCommitImgs.removeAllViews();
        PostEntity product_comment = productDetail.product_comments.get(0);
        FrescoUtil.loadUrl(product_comment.getIcon(), ivCommitIcon);
        tvCommitName.setText(product_comment.nickname);
        tvCommitTime.setText(product_comment.add_time);
        if (product_comment.cash_reward > 0) {
            tvCommitReward.setVisibility(View.VISIBLE);
            String str = "获赠金豆" + product_comment.cash_reward + "元";
            SpannableString spannableString = new SpannableString(str);
            // Colors only the amount: the span starts at index 4, just past the four-character
            // prefix, and stops before the final character; e.g. a reward of 5 gives a
            // six-character string whose span covers index 4, the digit.
            spannableString.setSpan(new ForegroundColorSpan(CommonUtil.getColor(R.color.colorTextRed)), 4, str.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCommitReward.setText(spannableString);
        } else {
            tvCommitReward.setVisibility(View.GONE);
        }
        tvCommitContent.setText(product_comment.content);
        tvCommitClass.setText(product_comment.target_attr);
        rlCommit.setTag(product_comment);//保存帖子

        // Thumbnails are square and share the screen width minus 52dp of padding and margins,
        // three per row; e.g. on a 1080px screen where 52dp is 156px each is 924 / 3 = 308px.
        int totalWidth = LayoutUtil.getSreenWidth(this) - LayoutUtil.dip2px(this, 30 + 10 * 2 + 2);
        int width = totalWidth / 3;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        layoutParams.setMargins(0, 0, LayoutUtil.dip2px(this, 10), 0);
        for (int i = 0; i < product_comment.getPicList().size(); i++) {
            // At most three thumbnails are shown, while a tap still previews the comment's full
            // picture list.
            if (i > 2) break;
            SimpleDraweeView iv = new SimpleDraweeView(this);
            iv.setTag(i);
            // Every thumbnail reuses one LayoutParams with a 10dp right margin.
            llCommitImgs.addView(iv, layoutParams);
            FrescoUtil.loadUrl(product_comment.getPicList().get(i), iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PostEntity p = (PostEntity) rlCommit.getTag();
                    Intent intent = new Intent(ProductDetailActivity.this, ImagePreviewActivity.class);
                    intent.putStringArrayListExtra("ImageList", (ArrayList<String>) p.getPicList());
                    intent.putExtra("CurrentIndex", Integer.parseInt(view.getTag().toString()));
                    startActivity(intent);
                }
            });
        }
    }

    private void loadComment2() {
        // Same as loadComment1 but for product_comments index 1, using the second row's views and
        // tag.
        rlCommit2.setVisibility(View.VISIBLE);
        llCommitImgs2.removeAllViews();
        PostEntity product_comment = productDetail.product_comments.get(1);
        FrescoUtil.loadUrl(product_comment.getIcon(), ivCommitIcon2);
        tvCommitName2.setText(product_comment.nickname);
        tvCommitTime2.setText(product_comment.add_time);
        if (product_comment.cash_reward > 0) {
            tvCommitReward2.setVisibility(View.VISIBLE);
            String str = "获赠金豆" + product_comment.cash_reward + "元";
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new ForegroundColorSpan(CommonUtil.getColor(R.color.colorTextRed)), 4, str.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCommitReward2.setText(spannableString);
        } else {
            tvCommitReward2.setVisibility(View.GONE);
        }
        tvCommitContent2.setText(product_comment.content);
        tvCommitClass2.setText(product_comment.target_attr);
        rlCommit2.setTag(product_comment);//保存帖子
        int totalWidth = LayoutUtil.getSreenWidth(this) - LayoutUtil.dip2px(this, 30 + 10 * 2 + 2);
        int width = totalWidth / 3;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        layoutParams.setMargins(0, 0, LayoutUtil.dip2px(this, 10), 0);
        for (int i = 0; i < product_comment.getPicList().size(); i++) {
            if (i > 2) break;
            SimpleDraweeView iv = new SimpleDraweeView(this);
            iv.setTag(i);
            llCommitImgs2.addView(iv, layoutParams);
            FrescoUtil.loadUrl(product_comment.getPicList().get(i), iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PostEntity p = (PostEntity) rlCommit2.getTag();
                    Intent intent = new Intent(ProductDetailActivity.this, ImagePreviewActivity.class);
                    intent.putStringArrayListExtra("ImageList", (ArrayList<String>) p.getPicList());
                    intent.putExtra("CurrentIndex", Integer.parseInt(view.getTag().toString()));
                    startActivity(intent);
                }
            });
        }
    }

    //加载组团
    private void loadGroups() {
        // Runs only after the code 50 reply; it closes the popup, then rebuilds both lists from
        // scratch.
        if (productGroups != null) {
            rlPopGroup.setVisibility(View.GONE);
            int size = productGroups.size();
            if (size > 0)
            {
                rlGroup.setVisibility(View.VISIBLE);
                llGroup.removeAllViews();
                llPopGroup.removeAllViews();
                // The more button shows only when the popup has content, that is beyond two
                // groups.
                tvGroupMore.setVisibility(size > 2 ? View.VISIBLE : View.GONE);
                for (int i = 0; i < size; i++)
                {
                    // The first two groups go inline; when there are more than two, every group,
                    // including those two, is also added to the popup. Each list gets its own row
                    // view, but both share the same entity objects.
                    if (i < 2) llGroup.addView(getItem(productGroups.get(i)));
                    if (size > 2) llPopGroup.addView(getItem(productGroups.get(i)));
                }
                // Starts the group countdown for the freshly built rows.
                updateGroupLeftTime();
            } else
            {
                rlGroup.setVisibility(View.GONE);
            }
        }
    }


    //获取组团item
    private View getItem(final ProductGroupEntity item)
    {
        // Inflates one group row; the time view's tag holds the entity so updateGroupLeftTime can
        // find it again.
        View view = LayoutUtil.inflate(this, R.layout.public_product_group_item);
        SimpleDraweeView ivIcon = (SimpleDraweeView) view.findViewById(R.id.iv_icon);
        FrescoUtil.loadUrl(item.getPic(), ivIcon);
        TextView tvPerson = (TextView) view.findViewById(R.id.tv_name);
        tvPerson.setText(item.nickname);
        TextView tvCondition = (TextView) view.findViewById(R.id.tv_left_person);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_left_time);
        tvTime.setTag(item);
        // Status indexes the GroupStatus labels; only status 1 enables joining and later gets a
        // live countdown.
        tvTime.setText(ConstantValue.GroupStatus[item.status]);
        TextView btnJoin = (TextView) view.findViewById(R.id.btn_join);
        btnJoin.setEnabled(item.status == 1);
        if (item.status == 1)
        {
            // Highlights the missing-people count: the span starts after the two-character prefix
            // and stops before the three-character suffix; e.g. num 5 and current_num 3 give a
            // six-character string whose span covers index 2, the digit 2.
            String str = String.format("还差%d人拼成",item.num - item.current_num);
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new ForegroundColorSpan(CommonUtil.getColor(R.color.colorTextRed)), 2, str.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvCondition.setText(spannableString);
        }else{
            String str = String.format("%d人参团",item.current_num);
            SpannableString spannableString = new SpannableString(str);
            // Closed groups highlight the participant count from the start up to the
            // three-character suffix.
            spannableString.setSpan(new ForegroundColorSpan(CommonUtil.getColor(R.color.colorTextRed)), 0, str.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvCondition.setText(spannableString);
        }
        btnJoin.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Remembers the group before opening the dialog so its type 4 callback can pass it
                // on to joinGroup.
                if (!LayoutUtil.checkLogined(ProductDetailActivity.this)) return;
                selGroup = item;//选中组团
                doShowDialog(4);
            }
        });
        return view;
    }

    private void loadShopCartNum() {
        // The badge shows the cart count held in UserSp and hides at zero; responseSuccess
        // refreshes that count after an add.
        if (UserSp.sharedInstance().shopCartNum > 0) {
            tvShopCartNum.setVisibility(View.VISIBLE);
            tvShopCartNum.setText(String.valueOf(UserSp.sharedInstance().shopCartNum));
        } else {
            tvShopCartNum.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables ticking before restarting all three countdowns, since their messages were
        // ignored while paused.
        startCount = true;
        updateLeftTime();
        updateGroupLeftTime();
        updateSecondTime();
        loadShopCartNum();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag turns each countdown's next pending tick into a no-op, ending the
        // loops.
        avHead.pauseVideo();
        startCount = false;
    }

    //更新秒杀时间
    private void updateSecondTime() {
        // Only the two running states show digits and re-arm the tick; the finished state shows
        // the done label and leaves this countdown idle.
        boolean canSelectType = false;
        if (productDetail != null && productDetail.product_detail.is_second > 0) {
            rlSecond.setVisibility(View.VISIBLE);
            tvSecondDone.setVisibility(View.GONE);
            llSecondContainer.setVisibility(View.VISIBLE);
            int time = 0;
            // The assignment inside each test keeps whichever count matched: time before start
            // disables buying and spec selection, time before end enables both, and when neither
            // is positive the sale is over and the cart button is disabled too.
            if ((time = productDetail.product_detail.getSecondStartCount()) > 0) {
                canSelectType = true;
                ivSecondLeft.setImageResource(R.mipmap.product_detail_second_ic1);
                tvSecondRemark.setText("即将开始");
                btnBuy.setEnabled(false);
                btnSelectClass.setEnabled(false);
            } else if ((time = productDetail.product_detail.getSecondEndCount()) > 0) {
                canSelectType = true;
                ivSecondLeft.setImageResource(R.mipmap.product_detail_second_ic2);
                tvSecondRemark.setText("即将结束");
                btnBuy.setEnabled(true);
                btnSelectClass.setEnabled(true);
            } else {
                ivSecondLeft.setImageResource(R.mipmap.product_detail_second_ic3);
                llSecondContainer.setVisibility(View.GONE);
                tvSecondDone.setVisibility(View.VISIBLE);
                btnBuy.setEnabled(false);
                btnAddCart.setEnabled(false);
                btnSelectClass.setEnabled(false);
            }
            if (canSelectType) {
                // Splits seconds into hour, minute and second digits, with three hour digit views
                // whose hundreds digit hides at zero; e.g. 3725 s gives hour 1, min 2, sec 5,
                // shown as 01:02:05.
                int secondTime = time;
                int hour = secondTime / 3600;
                int min = secondTime % 3600 / 60;
                int sec = secondTime % 60;
                tvSecondLeftHour1.setVisibility((hour / 100) > 0 ? View.VISIBLE : View.GONE);
                tvSecondLeftHour1.setText(String.valueOf(hour / 100));
                tvSecondLeftHour2.setText(String.valueOf(hour % 100 / 10));
                tvSecondLeftHour3.setText(String.valueOf(hour % 10));
                tvSecondLeftMin1.setText(String.valueOf(min / 10));
                tvSecondLeftMin2.setText(String.valueOf(min % 10));
                tvSecondLeftSec1.setText(String.valueOf(sec / 10));
                tvSecondLeftSec2.setText(String.valueOf(sec % 10));
                // Re-arms with code 30; the handler calls back here only while startCount is true.
                handler.sendEmptyMessageDelayed(30, 1000);
            }
        } else {
            rlSecond.setVisibility(View.GONE);
        }
    }

    //更新时间
    private void updateLeftTime() {
        if (productDetail != null) {
            // Remaining limited-time seconds; zero or less hides the bar and stops the tick. E.g.
            // 90061 s gives hour 25, min 1, sec 1, each formatted by getOrderCountStr.
            int time = productDetail.product_detail.getLimitCount();
            if (time <= 0) {
                llLeftTime.setVisibility(View.GONE);
            } else {
                llLeftTime.setVisibility(View.VISIBLE);
                int hour = time / 3600;
                int min = time % 3600 / 60;
                int sec = time % 60;
                tvLeftHour.setText(StringUtil.getOrderCountStr(hour));
                tvLeftMin.setText(StringUtil.getOrderCountStr(min));
                tvLeftSec.setText(StringUtil.getOrderCountStr(sec));
                // Re-arms with code 10 only while the countdown is still positive.
                handler.sendEmptyMessageDelayed(10, 1000);
            }
        }
    }

    private void updateGroupLeftTime() {
        // Refreshes only status 1 rows, rereading each entity's remaining time; once it is empty
        // the row shows GroupStatus[3] and loses its join button.
        if (productGroups != null && productGroups.size() > 0) {
            for (int i = 0; i < llGroup.getChildCount(); i++) {
                TextView tvLeftTime = (TextView) llGroup.getChildAt(i).findViewById(R.id.tv_left_time);
                TextView btnJoin = (TextView) llGroup.getChildAt(i).findViewById(R.id.btn_join);
                ProductGroupEntity item = (ProductGroupEntity) tvLeftTime.getTag();
                if (item.status == 1) {
                    if (StringUtil.isNullOrEmpty(item.getLeftTime())) {
                        tvLeftTime.setText(ConstantValue.GroupStatus[3]);
                        btnJoin.setEnabled(false);
                    } else {
                        tvLeftTime.setText("剩余" + item.getLeftTime());
                    }
                }
            }
            // Popup rows are refreshed only while it is visible, and there an expired group is
            // also set to status 3 on the shared entity, so the matching inline row stops updating
            // too.
            if (rlPopGroup.getVisibility() == View.VISIBLE) {
                for (int i = 0; i < llPopGroup.getChildCount(); i++) {
                    TextView tvLeftTime = (TextView) llPopGroup.getChildAt(i).findViewById(R.id.tv_left_time);
                    TextView btnJoin = (TextView) llPopGroup.getChildAt(i).findViewById(R.id.btn_join);
                    ProductGroupEntity item = (ProductGroupEntity) tvLeftTime.getTag();
                    if (item.status == 1) {
                        if (StringUtil.isNullOrEmpty(item.getLeftTime())) {
                            item.status = 3;
                            tvLeftTime.setText(ConstantValue.GroupStatus[item.status]);
                            btnJoin.setEnabled(false);
                        } else {
                            tvLeftTime.setText("剩余" + item.getLeftTime());
                        }
                    }
                }
            }
            // Keeps ticking every second while any group is loaded, even when none is still open.
            handler.sendEmptyMessageDelayed(20, 1000);
        }
    }

    //获取布局
    @Override
    public int getContentLayout() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        // Code 10 delivers the detail: the scroll view is revealed and productDetail is stored
        // before loadData fills the page.
        if (requestCode == 10) {
            scrollView.setVisibility(View.VISIBLE);
            productDetail = (ProductDetailEntity) response.resultCode;
            Map<String, String> map = new HashMap<>();
            map.put("product", productDetail.product_detail.title + "(" + productDetail.product_detail.id + ")");
            map.put("from", froms[fromType]);
            map.put("category", productDetail.product_detail.categoryId + "");
            map.put("user", UserSp.sharedInstance().name + "(" + UserSp.sharedInstance().id + ")");
            map.put("P&U", productDetail.product_detail.title + "(" + productDetail.product_detail.id + ")-" + UserSp.sharedInstance().name + "(" + UserSp.sharedInstance().id + ")");

            loadData();
        }
        if (requestCode == 20) {
            ToastUtil.showToast("已加入购物车！");
            Map<String, String> params = new HashMap<>();
            params.put("token", UserSp.sharedInstance().token);
            // After adding, the cart count is refetched; on success it is saved and the badge
            // redrawn, while a failure leaves the old badge in place.
            CommonUtil.getService().getShopCartNum(params).enqueue(new MyCallback<UnreadMsgEntity>() {
                @Override
                public void onSuccess(ResponseEntity<UnreadMsgEntity> response) {
                    response.resultCode.saveShopCart();
                    loadShopCartNum();
                }

                @Override
                public void onFail(String errorCode, String errorMsg) {
                }
            });
            // Announces the cart change to other EventBus subscribers right away, without waiting
            // for the count refetch.
            EventBus.getDefault().post("ShopCartChanged");
        }
        if (requestCode == 30) {
            // Code 30 serves both favorite and unfavorite, so success simply inverts the current
            // state.
            btnFavorite.setSelected(!btnFavorite.isSelected());
        }
        if (requestCode == 40) {
            ToastUtil.showToast("提交成功");
        }
        if (requestCode == 50) {
            // Code 50 updates the join prompt with the total group count and replaces the sales
            // figure with the completed-group count before rebuilding the rows.
            rlGroup.setVisibility(View.VISIBLE);
            ListContentEntity listContentEntity = (ListContentEntity) response.resultCode;
            tvGroup.setText(listContentEntity.totalNumber + "人正在拼团可直接参与");
            tvSaleNum.setText(String.format("已拼%d单", listContentEntity.succeed_num));//更新销售量
            productGroups = listContentEntity.groupList;
            loadGroups();
        }
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String errorMsg) {
        // Only a failed detail load closes the page; failures of the other requests are not
        // handled here.
        if (requestCode == 10) {
            //数据加载失败
            finish();
        }
    }

}
