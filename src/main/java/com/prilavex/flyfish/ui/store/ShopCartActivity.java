/*
 * Shopping cart screen. A pull-to-refresh loads the cart through ProductPresenter with request
 * code 10. A non-empty cart is shown as a vertical list with a totals bar. An empty cart hides
 * that bar and loads recommended products (code 20) into a two-column grid. Row components reach
 * the activity through EventBus events, which trigger recalculation, a reload, deletion (code 30)
 * or a quantity update (code 40). Totals and the check-all box are computed locally from the cart
 * adapter's items. The confirm button passes the selected items to CreateOrderActivity.
 */
package com.prilavex.flyfish.ui.store;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.DeleteShopCartEvent;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.ProductEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.model.ShopCartEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.ProductPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.ui.adapter.EmptyShopCartAdapter;
import com.prilavex.flyfish.ui.adapter.holder.ListShopCartHolder;
import com.prilavex.flyfish.ui.adapter.holder.ProductListDecoration;
import com.prilavex.flyfish.ui.adapter.holder.ShopCartDecoration;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.ui.home.IntroductionActivity;
import com.prilavex.flyfish.ui.home.WebPageActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.ToastUtil;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.util.slideswaphelper.PlusItemSlideCallback;
import com.prilavex.flyfish.util.slideswaphelper.WItemTouchHelperPlus;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCartActivity extends NaviActivity implements IBaseView, BGARefreshLayout.BGARefreshLayoutDelegate {
    @Override
    public BasePresenter getPresenter() {
        return new ProductPresenter();
    }

    /**
     * These strings are handled by onEvent(String): the first one reloads the cart and the second
     * only recomputes the totals.
     */
    public static final String SHOP_CART_CHANGED = "ShopCartChanged";
    public static final String SHOP_CART_CHECK_CHANGED = "ShopCartCheckChanged";

    RecyclerView recyclerView;
    LinearLayout llSections;
    TextView tvTotal;
    CheckBox btnCheckAll;
    BGARefreshLayout refreshLayout;

    /**
     * Holds ShopCartEntity items; every loop casts getDatas() to List<ShopCartEntity>.
     */
    private BaseRecyclerAdapter shopCartAdapter;
    private EmptyShopCartAdapter emptyAdapter;

    /**
     * Only one of these two decorations should be attached at a time; responseSuccess removes both
     * before adding the one that fits the current layout.
     */
    private ProductListDecoration gridDecoration;
    private ShopCartDecoration linearDecoration;

    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("购物车");
        setRight(R.mipmap.btn_get_coupon);
        // The third right-hand button opens WebPageActivity with the url_type extra shown below.
        findViewById(R.id.btn_right3).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_right3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShopCartActivity.this, WebPageActivity.class);
                intent.putExtra("url_type", "user_welf_center");
                startActivity(intent);
            }
        });

        // Registration has to happen before any row posts an event; onDestroy undoes it.
        EventBus.getDefault().register(this);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));

        shopCartAdapter = new BaseRecyclerAdapter<>(R.layout.adapter_shop_cart_item, ListShopCartHolder.class);
        emptyAdapter = new EmptyShopCartAdapter();

        gridDecoration = new ProductListDecoration(2, CommonUtil.getDimen(R.dimen.productColumnSpace), CommonUtil.getDimen(R.dimen.productRowSpace), true, emptyAdapter);
        linearDecoration = new ShopCartDecoration();

        // Through the delegate set above, this runs onBGARefreshLayoutBeginRefreshing, which
        // requests the cart; setDelegate must therefore come first.
        refreshLayout.beginRefreshing();

        // Adds swipe handling to the cart rows; the helper is attached to the same RecyclerView
        // that later shows the recommendations.
        PlusItemSlideCallback callback = new PlusItemSlideCallback();
        callback.setType("itemView");
        WItemTouchHelperPlus helperPlus = new WItemTouchHelperPlus(callback);
        helperPlus.attachToRecyclerView(recyclerView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(ShopCartActivity.this);
    }

    @Override
    public void onRightClicked() {
        super.onRightClicked();
        Intent intent = new Intent(this, IntroductionActivity.class);
        intent.putExtra("type", 10);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The two checks are independent: a check change only recomputes the totals, while a cart
     * change starts a full reload through the refresh layout.
     */
    public void onEvent(String event) {
        if (event.equals(SHOP_CART_CHECK_CHANGED))
            sumPrice();
        if (event.equals(SHOP_CART_CHANGED))
            refreshLayout.beginRefreshing();
    }

    /**
     * deleteCart runs only from the negative button's listener; the positive button just dismisses
     * the dialog. Request code 30 gets a separate branch in responseSuccess.
     */
    public void onEvent(final DeleteShopCartEvent event) {
        new AlertDialog.Builder(this)
                .setMessage("确定要删除吗？")
                .setPositiveButton("取消", null)
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((ProductPresenter)mPresenter).deleteCart(shopCartAdapter, event.entity, 30);
                    }
                }).show();
    }

    /**
     * Sends the row's count and a_id for its cart entry with request code 40. That code has no
     * branch of its own in responseSuccess and only goes through the shared steps there.
     */
    public void onEvent(ShopCartEntity cart) {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserSp.sharedInstance().token);
        params.put("shopping_cart_id", String.valueOf(cart.shopping_cart_id));
        params.put("p_count", String.valueOf(cart.p_count));
        params.put("attributeclass_id", String.valueOf(cart.a_id));


        ((ProductPresenter)mPresenter).updateShopCart(params, 40);
    }

    /**
     * Adds p_count times getDistPrice for each checked item with disable == 0. Example: checked
     * items (2 × 10.5) and (1 × 3) give 24.0. One unchecked item keeps check-all off. An empty
     * cart, or one whose checked items are all disabled, gives 0 and also leaves check-all off.
     */
    public void sumPrice() {
        double sum = 0;
        boolean hasUnchecked = false;
        for (ShopCartEntity entity : (List<ShopCartEntity>)shopCartAdapter.getDatas()) {
            if (!entity.checked)
                hasUnchecked = true;
            else {
                if (entity.disable == 0)
                    sum += (double) entity.p_count * entity.getDistPrice();
            }
        }
        tvTotal.setText(StringUtil.getPriceString(sum));
        btnCheckAll.setChecked(!hasUnchecked && (sum > 0));
    }

    /**
     * When the click listener calls this, the CheckBox has already toggled, so isChecked is the
     * new target state. Only items that differ are changed, and each change sends its own
     * selectShopCart request. Both callbacks are empty, so the local state stays as set whatever
     * the server answers.
     */
    public void checkAll() {
        for (ShopCartEntity entity : (List<ShopCartEntity>)shopCartAdapter.getDatas()) {
            if (entity.checked != btnCheckAll.isChecked()) {
                entity.checked = btnCheckAll.isChecked();
                Map<String, String> params = new HashMap<>();
                params.put("token", UserSp.sharedInstance().token);
                params.put("sid", String.valueOf(entity.shopping_cart_id));
                params.put("type", entity.checked ? "1" : "0");
                CommonUtil.getService().selectShopCart(params).enqueue(new MyCallback<String>() {

                    @Override
                    public void onFail(String errorCode, String errorMessage) {

                    }

                    @Override
                    public void onSuccess(ResponseEntity<String> responseEntity) {

                    }
                });
            }
        }
        shopCartAdapter.notifyDataSetChanged();
        sumPrice();
    }

    /**
     * Same rule as sumPrice: an item counts only if it is checked and has disable == 0.
     */
    private List<ShopCartEntity> getSelProducts() {
        List<ShopCartEntity> products = new ArrayList<>();
        for (ShopCartEntity entity : (List<ShopCartEntity>)shopCartAdapter.getDatas()) {
            if ((entity.checked) && (entity.disable == 0)) {
                products.add(entity);
            }
        }
        return products;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Recomputes the total from the items still shown before the new cart list (code 10)
        // arrives.
        sumPrice();
        ((ProductPresenter)mPresenter).getShopCarts(10);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false turns off load-more; the cart is always loaded in one request.
        return false;
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseEntity) {
        // Code 30 keeps the current list and decoration. Every other code stops the indicators and
        // detaches both decorations, so the branches below attach exactly one and repeated loads
        // never stack them.
        if (requestCode != 30) {
            refreshLayout.endRefreshing();
            refreshLayout.endLoadingMore();

            recyclerView.removeItemDecoration(linearDecoration);
            recyclerView.removeItemDecoration(gridDecoration);
        }

        if (requestCode == 10) {
            // The payload travels in resultCode and is cast to ListContentEntity for both the cart
            // and the recommendations.
            ListContentEntity list = (ListContentEntity) responseEntity.resultCode;
            List<ShopCartEntity> products = list.PList;
            if (products.size() > 0) {

                // The list is always rebuilt from the server data; the layout manager is only
                // replaced when the item count changed.
                boolean countChanged = products.size() != shopCartAdapter.getItemCount();
                shopCartAdapter.clear();
                llSections.setVisibility(View.VISIBLE);
                for (ShopCartEntity entity : products) {
                    // The server's is_selected value sets the local checked flag, so any earlier
                    // local selection is replaced.
                    entity.checked = entity.is_selected > 0;
                }
                shopCartAdapter.addAll(products);
                sumPrice();
                if (countChanged) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                }

                // This decoration was detached above, so it is attached only once.
                recyclerView.addItemDecoration(linearDecoration);
                recyclerView.setAdapter(shopCartAdapter);

            } else {
                // With an empty cart, the totals bar is hidden and recommendations are requested
                // with code 20.
                shopCartAdapter.clear();
                llSections.setVisibility(View.GONE);

                ((ProductPresenter) mPresenter).getRecommendProducts(0, 20, new HashMap<String, String>(), 20);
            }
        }
        // Switches to a two-column staggered grid for recommendations; each reload replaces them.
        if (requestCode == 20) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            recyclerView.setAdapter(emptyAdapter);
            // The grid decoration is added once per code 20 response, after the removal at the top
            // of this method.
            recyclerView.addItemDecoration(gridDecoration);

            ListContentEntity list = (ListContentEntity) responseEntity.resultCode;
            List<ProductEntity> products = list.productList;
            emptyAdapter.clear();
            emptyAdapter.addAll(products);
        }
        // After a delete, only the totals are recomputed. If that leaves the cart empty, the bar
        // is hidden and recommendations are fetched with code 20.
        if (requestCode == 30) {
            sumPrice();

            if (shopCartAdapter.getItemCount() <= 0) {
                llSections.setVisibility(View.GONE);
                ((ProductPresenter) mPresenter).getRecommends(0, 20, new HashMap<String, String>(), 20);
            }
        }

        // After each successful response, the count shown by the cart adapter is stored and saved,
        // including 0 while recommendations are shown.
        UserSp.sharedInstance().shopCartNum = shopCartAdapter.getItemCount();
        UserSp.sharedInstance().saveToPreference();
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String errorMessage) {
        // A failed request only stops the refresh and load-more indicators; the list stays as it
        // was.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    void btnClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_check:
                checkAll();
                break;
            case R.id.btn_confirm:
                // getSelProducts uses the same checked-and-enabled rule as sumPrice.
                if (getSelProducts().size() <= 0) {
                    ToastUtil.showToast("请选中商品！");
                    return;
                }

                boolean valid = true;
                // Every item is checked here, not only the selected ones. Any count of 0 or below
                // is reset to 1 and the order is stopped, so the user has to press confirm again.
                for (ShopCartEntity entity : (List<ShopCartEntity>)shopCartAdapter.getDatas()) {
                    if (entity.p_count <= 0) {
                        entity.p_count = 1;
                        valid = false;
                    }
                }
                shopCartAdapter.notifyDataSetChanged();
                if (!valid) {
                    ToastUtil.showToast("数量超出范围！");
                    return;
                }

                Intent intent = new Intent(this, CreateOrderActivity.class);

                Bundle bundle = new Bundle();
                // CreateOrderActivity receives FROM_SHOP_CART as its my_type extra, along with the
                // selected items.
                bundle.putInt("my_type", CreateOrderActivity.FROM_SHOP_CART);
                // The list is built again here.
                bundle.putSerializable("products", (Serializable) getSelProducts());
                intent.putExtras(bundle);

                startActivity(intent);
                break;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_shop_cart;
    }

}
