/*
 * Shows one product group of a pre-order: a nested vertical list of products, an optional title
 * bar with a jump button, an optional coupon line, and the item count and subtotal. The
 * constructor builds the inner RecyclerView once per holder. setData refills that list and resets
 * the visibility of each section on every bind. Taps are only mapped to a string event on the
 * default EventBus, or to the coupon dialog, so whatever subscribes to those strings decides the
 * outcome.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.PreOrderEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;

import butterknife.BindView;
import butterknife.OnClick;
import de.greenrobot.event.EventBus;

public class CreateOrderHolder extends BaseHolder<PreOrderEntity.PreProductEntity> {
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_jump)
    TextView btnJump;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupons;
    @BindView(R.id.tv_coupon_remark)
    TextView tvCouponRemark;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The inner adapter is created once in the constructor and reused across binds; its rows use
     * TradeProductHolder.
     */
    private BaseRecyclerAdapter adapter;
    public CreateOrderHolder(View itemView) {
        super(itemView);
        // recyclerView and mContext are used right after super(itemView), so the base constructor
        // has to have filled them by then.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseRecyclerAdapter<>(R.layout.adapter_trade_product_list_item, TradeProductHolder.class);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setData(PreOrderEntity.PreProductEntity mData) {
        super.setData(mData);
        // A null pList leaves the previous product rows in place. Any non-null list, even an empty
        // one, replaces them. Clearing first keeps rows from an earlier bind from piling up.
        if(mData.pList != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
            adapter.addAll(mData.pList);
            Log.d("tag", "商品数量：" + mData.pList.size());
        }
        if(!mData.is_show_title){
            llTitle.setVisibility(View.GONE);
        }else{
            tvTitle.setText(mData.title);
            tvTag.setText(mData.tag);
            btnJump.setText(mData.jump_text);
            // Only a positive jump_type shows the button; the click handler acts on the values 1
            // and 2.
            btnJump.setVisibility(mData.jump_type > 0 ? View.VISIBLE : View.GONE);
            llTitle.setVisibility(View.VISIBLE);
        }
        tvTips.setText(mData.tips);
        if(!StringUtil.isNullOrEmpty(mData.coupon_text)) {
            llCoupons.setVisibility(View.VISIBLE);
            tvCoupon.setText(mData.coupon_text);
        }else{
            llCoupons.setVisibility(View.GONE);
        }
        // For example, sub_count 3 and subtotal 59.9 give the labels 共3件 and ￥59.9.
        tvNums.setText("共" + mData.sub_count + "件");
        tvTotal.setText("￥" + mData.subtotal);
    }
    /**
     * One handler serves three views, routed by id. The coupon intro dialog is built on
     * MyApplication.topActivity, not on mContext.
     */
    @OnClick({R.id.btn_jump, R.id.ll_coupon, R.id.tv_coupon_intro})
    public void btnClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_jump:
                if (mData.jump_type == 1){
                    EventBus.getDefault().post("GoHome");
                }else if(mData.jump_type == 2){
                    EventBus.getDefault().post("GetCoupon");
                }
                break;
            case R.id.ll_coupon:
                EventBus.getDefault().post("SelectCoupon");
                break;
            case R.id.tv_coupon_intro:
                LayoutUtil.orderCouponDialog(MyApplication.topActivity).show();
                break;
        }
    }
}
