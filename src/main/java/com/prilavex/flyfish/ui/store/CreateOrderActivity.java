/*
 * Drives the order confirmation screen: it reads the chosen products and order type from the
 * launching intent, loads the user's addresses, and asks the server for a priced pre-order quote
 * (tag 30). The quote is requested again whenever the address, a product count, the coupon, or the
 * beans or red packet checkboxes change. Each quote rebuilds the product list, the discount rows
 * and the totals, and stores the server's coupon, beans and red packet values for the next
 * request. Confirm submits either a normal order (tag 10) or a group order (tag 20); after
 * payment, a status check (tag 40) opens the paid or detail page and closes this one. EventBus is
 * registered in bindView and unregistered in onDestroy, and the coupon dialog needs at least one
 * successful quote first because it reads preOrder.
 */
package com.prilavex.flyfish.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.AddressEntity;
import com.prilavex.flyfish.mvp.model.AddressEvent;
import com.prilavex.flyfish.mvp.model.CouponEntity;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.OrderEvent;
import com.prilavex.flyfish.mvp.model.OrderPayedEntity;
import com.prilavex.flyfish.mvp.model.PreOrderEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.model.ShopCartEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.OrderPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.ui.adapter.PositionChangedListener;
import com.prilavex.flyfish.ui.adapter.holder.CreateOrderHolder;
import com.prilavex.flyfish.ui.adapter.holder.MyDecoration;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.ui.home.HomeActivity;
import com.prilavex.flyfish.ui.home.IntroductionActivity;
import com.prilavex.flyfish.ui.home.WebPageActivity;
import com.prilavex.flyfish.ui.mine.EditAddressActivity;
import com.prilavex.flyfish.ui.mine.MyAddressActivity;
import com.prilavex.flyfish.ui.mine.MyOrderActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.ToastUtil;
import com.prilavex.flyfish.util.UserSp;

import butterknife.BindView;
import butterknife.OnClick;
import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateOrderActivity extends NaviActivity implements IBaseView {

    /**
     * These values index froms, and slot 0 covers a launch that has no "my_type" extra, because
     * that read defaults to 0.
     */
    public static final int FROM_SHOP_CART = 1;
    public static final int FROM_PRODUCT = 2;
    public static final String[] froms = {"未知", "购物车", "商品详情"};

    /**
     * Indexed by the type field, which comes from the intent's "type" extra and defaults to 0.
     */
    public static final String[] types = {"普通", "发团", "参团"};

    /**
     * These strings are matched with equals in onEvent(String); any other posted string is
     * ignored.
     */
    public static final String PRODUCT_NUM_CHANGED = "ProductNumChanged";
    public static final String GET_COUPON = "GetCoupon";
    public static final String GO_HOME = "GoHome";
    public static final String SELECT_COUPON = "SelectCoupon";

    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_mobile)
    TextView tvAddressMobile;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.cb_red_packet)
    CheckBox cbRedPacket;
    @BindView(R.id.tv_red_packet)
    TextView tvRedPacket;
    @BindView(R.id.cb_beans)
    CheckBox cbBeans;
    @BindView(R.id.tv_beans)
    TextView tvBeans;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.btn_create_address)
    ImageView btnCreateAddress;
    @BindView(R.id.btn_select_address)
    ImageView btnSelectAddress;
    @BindView(R.id.ll_results)
    LinearLayout llResults;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.ll_returns)
    LinearLayout llReturns;
    @BindView(R.id.tv_return_title)
    TextView tvReturnTitle;
    @BindView(R.id.tv_return_value)
    TextView tvReturnValue;

    /**
     * Holds the product blocks from the latest quote rather than the products list itself; it is
     * cleared and refilled on every successful tag 30 response.
     */
    private BaseRecyclerAdapter adapter;
    /**
     * Each item's a_id and p_count are encoded into the attrIds string for quotes and orders.
     */
    private List<ShopCartEntity> products;

    /**
     * Stays null until a default address is found or an AddressSelected event arrives; while null,
     * quotes send address_id 0 and confirm opens an address dialog instead of submitting.
     */
    private AddressEntity address;
    /**
     * Replaced by each successful quote; showCouponDialog reads its couponList.
     */
    private PreOrderEntity preOrder;

    /**
     * Set from tag 10 and tag 20 responses; an OrderEvent checks the payment status only when this
     * is non-empty.
     */
    private String orderId;
    private int type;//0.普通 1.发起发团商品 2.参与拼团
    private int groupId;
    private double maxFreight = 0;
    /**
     * Sent with every quote and order. Each quote overwrites it with the server's coupon_id, and
     * the coupon dialog changes it.
     */
    private int couponId = 0;
    /**
     * Starts above zero, so the red packet box is checked in bindView. The first quote replaces it
     * with redPackArray.value, and it is sent only while the box is checked, otherwise "0".
     */
    private double useRedPacket = 1.00;
    /**
     * Zero until the first quote sets it from beansArray.value; sent only while cbBeans is
     * checked.
     */
    private double useBeans;

    /**
     * While true, every quote that reports unpaid or unshipped orders shows the warning dialog;
     * choosing option 0 stops it for the rest of this screen.
     */
    private boolean showAlert = true;
    /**
     * Set when a request-200 activity returns RESULT_OK, so the quote that follows opens the
     * coupon dialog once.
     */
    private boolean showCoupon = false;
    private List<CouponEntity> coupons;
    private int fromType;

    @Override
    public BasePresenter getPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The recycler and adapter are set up, and products is read, before getAddress, because its
     * callback quotes through preCreateOrder, which iterates products.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("确认订单");
        EventBus.getDefault().register(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new BaseRecyclerAdapter(R.layout.adapter_create_order_item, CreateOrderHolder.class);
        recyclerView.setAdapter(adapter);
        MyDecoration decoration = new MyDecoration(CommonUtil.getDimen(R.dimen.dividerHeight2));
        recyclerView.addItemDecoration(decoration);

        products = (List<ShopCartEntity>) getIntent().getSerializableExtra("products");
        type = getIntent().getIntExtra("type",0);
        groupId = getIntent().getIntExtra("group_id",0);

        getAddress();

        fromType = getIntent().getIntExtra("my_type", 0);
        // With the initial useRedPacket of 1.00, the red packet box starts checked.
        cbRedPacket.setChecked(useRedPacket>0);
    }

    /**
     * Each successful response leads to one quote: an empty list shows the create button, a
     * default address goes through loadAddress, and a list with no default shows the select
     * button. On failure nothing is shown and no quote is requested.
     */
    private void getAddress() {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("token", UserSp.sharedInstance().token);
        CommonUtil.getService().getAddress(parmas).enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> entity) {
                if (entity.resultCode.addressList==null || entity.resultCode.addressList.size()==0) {
                    btnCreateAddress.setVisibility(View.VISIBLE);
                    btnSelectAddress.setVisibility(View.GONE);
                    rlAddress.setVisibility(View.GONE);

                    preCreateOrder();
                }else {
                    // The first address with isdefault > 0 is used, and the loop stops there.
                    boolean hasDefault = false;
                    for (AddressEntity item : entity.resultCode.addressList) {
                        if (item.isdefault>0) {
                            address = item;
                            loadAddress();
                            hasDefault = true;
                            break;
                        }
                    }

                    if (!hasDefault) {
                        btnCreateAddress.setVisibility(View.GONE);
                        btnSelectAddress.setVisibility(View.VISIBLE);
                        rlAddress.setVisibility(View.GONE);
                        preCreateOrder();
                    }
                }
            }

            @Override
            public void onFail(String resultStatus, String message) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in bindView so that events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each comparison is independent. GET_COUPON starts IntroductionActivity with type 10 under
     * request 200, so returning with RESULT_OK sets showCoupon and triggers a new quote.
     */
    public void onEvent(String str) {
        if (str.equals(PRODUCT_NUM_CHANGED)) {
            preCreateOrder();
        }
        if (str.equals(GET_COUPON)) {
            Intent introductIntent = new Intent(this, IntroductionActivity.class);
            introductIntent.putExtra("type", 10);
            startActivityForResult(introductIntent, 200);
        }
        if (str.equals(GO_HOME)) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("index", 0);
            startActivity(intent);
        }

        if (str.equals(SELECT_COUPON)) {
            showCouponDialog();
        }

    }

    /**
     * loadAddress re-quotes, because the quote depends on address_id.
     */
    public void onEvent(AddressEvent event) {
        if (event.type == "AddressSelected") {
            address = event.entity;
            loadAddress();
        }
    }

    /**
     * The reaction runs after 600 ms. Event type 100 on a group order (type > 0) opens the invite
     * page for groupId and finishes 600 ms later; any other case checks payment status, but only
     * when an order was already created.
     */
    public void onEvent(final OrderEvent event) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (event.type== 100 && type>0) {//拼团订单,进入发团邀请页面
                    Intent intent = new Intent(CreateOrderActivity.this, ProductGroupInvitActivity.class);
                    intent.putExtra("group_id", groupId);
                    startActivity(intent);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 600);
                }else {
                    if (!StringUtil.isNullOrEmpty(orderId)) {
                        orderPayed();
                    }
                }


            }
        }, 600);

    }

    /**
     * Does nothing when no address is set. Otherwise it hides both address buttons, shows the
     * filled address block and re-quotes.
     */
    private void loadAddress() {
        if (address !=null) {
            btnCreateAddress.setVisibility(View.GONE);
            btnSelectAddress.setVisibility(View.GONE);
            rlAddress.setVisibility(View.VISIBLE);

            tvAddressName.setText(address.name);
            tvAddressMobile.setVisibility(View.VISIBLE);
            tvAddressDetail.setVisibility(View.VISIBLE);
            tvAddressMobile.setText(address.mobile);
            tvAddressDetail.setText(address.getFormatAddress());

            preCreateOrder();
        }
    }

    /**
     * 发起拼团
     */
    private void createGroup() {
        // A group order uses only the first product. The address goes as name, mobile and text
        // instead of an id, and group_id is added only when joining an existing group (groupId >
        // 0).
        ShopCartEntity cartEntity = products.get(0);
        Map<String, String> params = new HashMap<>();
        params.put("token", UserSp.sharedInstance().token);
        params.put("attr_id", String.valueOf(cartEntity.a_id));
        params.put("num", String.valueOf(cartEntity.p_count));
        params.put("product_id", String.valueOf(cartEntity.product_id));
        params.put("type", String.valueOf(type));

        params.put("address_name", address.name);
        params.put("address_mobile", address.mobile);
        params.put("address", address.address);
        params.put("note", etNote.getText().toString());
        params.put("coupon_id", String.valueOf(couponId));
        params.put("cost_totall_ball", cbBeans.isChecked() ? String.valueOf(useBeans) : "0");
        if (this.groupId > 0) {
            params.put("group_id", String.valueOf(groupId));
        }
        ((OrderPresenter)mPresenter).createGroup(params, 20);
    }

    /**
     * 生成订单
     */
    private void createOrder() {
        // For items (a_id 5, count 2) and (a_id 9, count 1), the result is "5|2,9|1"; the same
        // string is sent as both product_json and attrIds.
        String attrIds = "";
        for (ShopCartEntity item: products) {
            if (attrIds.length()>0) {
                attrIds += ",";
            }
            attrIds += item.a_id+"|"+item.p_count;
        }
        Log.d("tag","订单信息："+attrIds);


        Map<String, String> params = new HashMap<>();
        params.put("token", UserSp.sharedInstance().token);
        params.put("product_json", attrIds);
        params.put("use_bean", cbBeans.isChecked()?String.valueOf(useBeans):"0");
        params.put("use_package", cbRedPacket.isChecked()?String.valueOf(useRedPacket):"0");
        params.put("coupon_id", String.valueOf(couponId));
        params.put("address_id", String.valueOf(address==null?0:address.id));
        params.put("type", String.valueOf(type));
        params.put("attrIds", attrIds);
        params.put("note", etNote.getText().toString());

        ((OrderPresenter)mPresenter).createOrder(params, 10);
    }

    /**
     * 生成预订单
     */
    private void preCreateOrder() {
        // Uses the same encoding as createOrder, so the quote prices exactly what confirm would
        // submit.
        String attrIds = "";
        for (ShopCartEntity item: products) {
            if (attrIds.length()>0) {
                attrIds += ",";
            }
            attrIds += item.a_id+"|"+item.p_count;
        }
        Log.d("tag","产品信息："+attrIds);

        Map<String, String> params = new HashMap<>();
        params.put("token", UserSp.sharedInstance().token);
        // Beans and red packet values go out only while their boxes are checked. Because a box
        // click re-quotes, its new state is priced at once.
        params.put("use_bean", cbBeans.isChecked()?String.valueOf(useBeans):"0");
        params.put("use_package", cbRedPacket.isChecked()?String.valueOf(useRedPacket):"0");
        params.put("coupon_id", String.valueOf(couponId));
        params.put("address_id", String.valueOf(address==null?0:address.id));
        params.put("type", String.valueOf(type));
        params.put("attrIds", attrIds);

        // The progress shown here is hidden at the start of responseSuccess and in responseFail.
        showProgress("请稍后");
        ((OrderPresenter)mPresenter).preCreateOrder(params, 30);
    }

    @Override
    public void onLeftClicked() {
        Map<String, String> params = new HashMap<>();
        params.put("from", froms[fromType]);
        params.put("type", types[type]);
        params.put("user", UserSp.sharedInstance().name + "(" + UserSp.sharedInstance().id + ")");
        params.put("status", "取消提交");
        super.onLeftClicked();
    }

    /**
     * The checkbox cases re-quote, confirm validates and submits, and only the address cases set
     * intent, which is started after the switch.
     */
    @OnClick({R.id.btn_confirm, R.id.rl_address, R.id.btn_create_address, R.id.btn_select_address, R.id.tv_return_title,R.id.cb_red_packet,R.id.cb_beans})
    public void btnClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.cb_red_packet:
            case R.id.cb_beans:
                preCreateOrder();
                break;
            case R.id.btn_confirm:

                // Any count of zero or less is reset to 1 and blocks submission. For example,
                // counts [2, 0] become [2, 1], a toast is shown and nothing is sent.
                boolean enableNum = true;
                for (ShopCartEntity item : products) {
                    if (item.p_count<=0) {
                        item.p_count = 1;
                        enableNum = false;
                    }
                }
                adapter.notifyDataSetChanged();
                if (!enableNum) {
                    ToastUtil.showToast("数量超出范围！");
                    return;
                }

                // The dialog depends on what getAddress showed: with the create button visible,
                // mode 0 and position 1 open EditAddressActivity; otherwise mode 1 and position 1
                // open MyAddressActivity. Either way nothing is submitted.
                if (address==null) {
                    if (btnCreateAddress.getVisibility() == View.VISIBLE) {
                        LayoutUtil.addressDialog(this, 0, new PositionChangedListener() {
                            @Override
                            public void changeTo(int position) {
                                if (position==1) {
                                    Intent intent = new Intent(CreateOrderActivity.this, EditAddressActivity.class);
                                    intent.putExtra("type", 1);
                                    startActivity(intent);
                                }
                            }
                        }).show();
                    }else {
                        LayoutUtil.addressDialog(this, 1, new PositionChangedListener() {
                            @Override
                            public void changeTo(int position) {
                                if (position==1) {
                                    Intent intent = new Intent(CreateOrderActivity.this, MyAddressActivity.class);
                                    intent.putExtra("type", 1);
                                    startActivity(intent);
                                }
                            }
                        }).show();
                    }

                    return;
                }

                // Type 0 goes through createOrder (tag 10); types 1 and 2 go through createGroup
                // (tag 20).
                if (type==0) {//非拼团商品
                    createOrder();
                }else {
                    createGroup();
                }

                break;
            case R.id.btn_create_address:
                intent = new Intent(this, EditAddressActivity.class);
                intent.putExtra("type", 1);
                break;
            case R.id.btn_select_address:
            case R.id.rl_address:
                intent = new Intent(this, MyAddressActivity.class);
                intent.putExtra("type", 1);
                break;
            case R.id.tv_return_title:
                LayoutUtil.orderReturnDialog(this).show();
                break;
        }
        if (intent!=null) {
            startActivity(intent);
        }
    }

    /**
     * Any RESULT_OK return re-quotes, including request 100 from the order list and request 200
     * from the coupon pages; only 200 also sets showCoupon.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 200) {
                showCoupon = true;
            }
            preCreateOrder();
        }
    }

    /**
     * Position -2 opens the coupon centre under request 200. Any other position is taken as a
     * coupon id and re-quotes only when it differs from the current one.
     */
    private void showCouponDialog() {
        LayoutUtil.couponDailog(this, "", preOrder.couponList, new PositionChangedListener(){
            @Override
            public void changeTo(int position) {
                if (position == -2) {//去领取优惠券
                    Intent intent = new Intent(CreateOrderActivity.this, WebPageActivity.class);
                    intent.putExtra("url_type", "coupon_center");
                    startActivityForResult(intent, 200);
                }else {//选择优惠券
                    if (couponId != position) {
                        couponId = position;
                        preCreateOrder();
                    }
                }
            }
        }).show();
    }

    /**
     * Asks for the order's payment status under tag 40, and only when a presenter exists.
     */
    private void orderPayed() {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserSp.sharedInstance().token);
        params.put("orderId", orderId);
        if (mPresenter!=null) {
            ((OrderPresenter)mPresenter).orderPayed(params, 40);
        }
    }

    /**
     * Responses are routed by tag: 10 is a normal order, 20 a group order, 30 a quote and 40 a
     * payment status. Progress is hidden first for every tag.
     */
    @Override
    public void responseSuccess(int serviceTag, ResponseEntity response) {
        hideProgress();

        // An order already paid goes straight to the status check; otherwise the payment dialog
        // opens with mode 2. ShopCartChanged is posted in both cases.
        if (serviceTag==10) {//跳转至支付结果页面
            orderId = ((ListContentEntity)response.resultCode).orderid;
            if (((ListContentEntity)response.resultCode).is_payed>0) {
                orderPayed();
            }else {
                LayoutUtil.selectPaymentDailog(this, orderId,2).show();
            }
            EventBus.getDefault().post("ShopCartChanged");

            Map<String, String> params = new HashMap<>();
            params.put("from", froms[fromType]);
            params.put("type", types[type]);
            params.put("user", UserSp.sharedInstance().name + "(" + UserSp.sharedInstance().id + ")");
            params.put("status", "已提交");
        }

        // orderId and groupId are taken from the response. A paid group order opens the invite
        // page and finishes; an unpaid one shows the payment dialog.
        if (serviceTag==20) {//跳转至拼团分享页面
            orderId = ((ListContentEntity)response.resultCode).orderid;
            groupId = ((ListContentEntity)response.resultCode).group_id;
            if (((ListContentEntity)response.resultCode).is_payed>0) {
                Intent intent = new Intent(CreateOrderActivity.this, ProductGroupInvitActivity.class);
                intent.putExtra("group_id", groupId);
                startActivity(intent);
                finish();
            }else {
                LayoutUtil.selectPaymentDailog(this, orderId,2).show();
            }

            Map<String, String> params = new HashMap<>();
            params.put("from", froms[fromType]);
            params.put("type", types[type]);
            params.put("user", UserSp.sharedInstance().name + "(" + UserSp.sharedInstance().id + ")");
            params.put("status", "提交成功");
        }

        // The result rows and adapter are cleared first so that repeated quotes do not stack
        // duplicate rows. Confirm is re-enabled here after a failed quote disabled it.
        if (serviceTag==30) {
            llResults.removeAllViews();
            adapter.clear();
            adapter.notifyDataSetChanged();

            preOrder = ((PreOrderEntity)response.resultCode);
            btnConfirm.setEnabled(true);

            // Blocks with no products are skipped, and only the discounted block is flagged to
            // show its title.
            if (preOrder.blockNoDiscount.pList.size()>0) {
                adapter.add(preOrder.blockNoDiscount);
            }

            if (preOrder.blockShouldDiscount.pList.size()>0) {
                preOrder.blockShouldDiscount.is_show_title = true;//第一页面第一个显示标题
                adapter.add(preOrder.blockShouldDiscount);
            }

            // Option 0 silences the warning; any other option opens the order list at index 1
            // under request 100, whose RESULT_OK return re-quotes.
            if (showAlert && (preOrder.is_weifahuo > 0 || preOrder.is_weizhifu > 0)) {
                LayoutUtil.preOrderDialog(this, preOrder.is_weizhifu, preOrder.is_weifahuo, new PositionChangedListener(){
                    @Override
                    public void changeTo(int position) {
                        if (position==0) {
                            showAlert = false;
                        }else {
                            Intent intent = new Intent(CreateOrderActivity.this, MyOrderActivity.class);
                            intent.putExtra("currentIndex",1);
                            startActivityForResult(intent, 100);
                        }
                    }
                }).show();
            }

            // The server's coupon becomes the one sent next time. showCoupon is cleared before the
            // dialog opens, so the dialog appears once and only after preOrder is set.
            couponId = preOrder.coupon_id;
            if (showCoupon) {
                showCoupon = false;
                showCouponDialog();
            }

            // A zero beans or red packet value disables its box. The red packet box is also
            // unchecked, so the next request sends "0" for it; the beans box is only disabled.
            maxFreight = preOrder.freeprice;
            useBeans = preOrder.blockDiscount.beansArray.value;
            cbBeans.setEnabled(useBeans > 0);

            useRedPacket = preOrder.blockDiscount.redPackArray.value;
            cbRedPacket.setEnabled(useRedPacket > 0);

            if (useRedPacket <= 0) {//不可用时不选中
                cbRedPacket.setChecked(false);
            }

            tvBeans.setText(preOrder.blockDiscount.beansArray.text);
            tvRedPacket.setText(preOrder.blockDiscount.redPackArray.text);
            tvTotalNum.setText("共"+preOrder.blockTotal.pNum+"件商品");
            tvTotalAmount.setText("￥"+preOrder.blockTotal.payTotal);

            // A null blockReturn hides the return row, and a present one shows its title and
            // value.
            if (preOrder.blockReturn == null) {
                llReturns.setVisibility(View.GONE);
            }else {
                llReturns.setVisibility(View.VISIBLE);
                tvReturnTitle.setText(preOrder.blockReturn.title);
                tvReturnValue.setText(""+preOrder.blockReturn.value);
            }

            // One inflated row is added per blockCalculate entry, with its colour mapped through
            // getPriceColor.
            for (int i = 0; i< preOrder.blockCalculate.size(); i++) {
                View resultView = LayoutUtil.inflate(this, R.layout.public_pre_order_result_item);
                TextView tvTitle = (TextView) resultView.findViewById(R.id.title);
                TextView tvContent = (TextView) resultView.findViewById(R.id.content);
                tvTitle.setText(preOrder.blockCalculate.get(i).title);
                tvContent.setText(preOrder.blockCalculate.get(i).content);
                tvContent.setTextColor(CommonUtil.getPriceColor(preOrder.blockCalculate.get(i).color));

                llResults.addView(resultView);
            }
        }
        // Status 2 opens OrderPayedActivity with the whole entity; any other status opens
        // OrderDetailActivity with the order id. The screen finishes in both cases.
        if (serviceTag==40) {
            OrderPayedEntity orderPayedEntity = (OrderPayedEntity)response.resultCode;
            if (orderPayedEntity.order.status == 2) {
                Intent intent = new Intent(CreateOrderActivity.this, OrderPayedActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("payedOrder", orderPayedEntity);
                intent.putExtras(bundle);
                startActivity(intent);
            }else {
                Intent intent = new Intent(CreateOrderActivity.this, OrderDetailActivity.class);
                intent.putExtra("OrderId", orderPayedEntity.order.orderId);
                startActivity(intent);
            }

            finish();
        }
    }

    @Override
    public void responseFail(int serviceTag, String resultStatus, String message) {
        // A failed quote disables confirm so an unpriced order cannot be submitted. A later
        // successful quote re-enables it.
        if (serviceTag==30) {

            btnConfirm.setEnabled(false);
        }
        hideProgress();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_create_order;
    }
}
