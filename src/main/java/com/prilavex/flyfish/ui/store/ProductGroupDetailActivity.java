/*
 * Shows one group order for a product. bindView reads the serialized product list from the intent
 * and asks ProductPresenter for the group's detail under request code 10. responseSuccess stores
 * that result, fills the header from the first product, builds one avatar slot per seat, and
 * starts the countdown. While the group status is 1, updateGroupLeftTime queues handler message 20
 * one second ahead. The handler acts on it only while startCount is true, which onResume sets and
 * onPause clears. Any other status shows its label, hides the join button and posts
 * "ProductGroupChanged" on EventBus. The join button passes the group id and products on to
 * CreateOrderActivity.
 */
package com.prilavex.flyfish.ui.store;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.GroupDetailEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.model.ShopCartEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.ProductPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.ConstantValue;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.BindView;
import butterknife.OnClick;
import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.List;

public class ProductGroupDetailActivity extends NaviActivity implements IBaseView {

    @BindView(R.id.iv_icon)
    SimpleDraweeView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_group_num)
    TextView tvGroupNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_frugal)
    TextView tvFrugal;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_users)
    LinearLayout llUsers;
    @BindView(R.id.btn_join)
    TextView btnJoin;

    /**
     * Products handed in through the "products" extra, or null if the extra is absent. Only the
     * first entry is rendered, and a null list blocks both rendering and joining.
     */
    private List<ShopCartEntity> products;
    /**
     * Stays null until a code-10 response arrives. Every method that reads it checks for null
     * first, so nothing happens before the detail loads.
     */
    private GroupDetailEntity group;
    private RoundingParams roundingParams;

    /**
     * Gates the countdown. It is true only between onResume and onPause.
     */
    private boolean startCount = false;

    @Override
    public BasePresenter getPresenter() {
        return new ProductPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_product_group_detail;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("拼单详情");

        // Unchecked cast of whatever Serializable the caller stored under "products".
        products = (List<ShopCartEntity>) getIntent().getSerializableExtra("products");

        roundingParams = new RoundingParams();
        roundingParams.setBorder(Color.BLUE, 1f);

        // A missing extra gives 0, and the request is still sent with that id. Code 10 tags the
        // request so responseSuccess can match its reply.
        int groupId = getIntent().getIntExtra("group_id", 0);
        ((ProductPresenter) mPresenter).getGroupDetail(groupId, 10);
    }

    @OnClick({R.id.btn_join, R.id.rl_group_intro})
    public void btnClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_join:
                // Taps before the detail has loaded, or without products, do nothing.
                if(group == null || products == null)
                    return;
                Intent intent = new Intent(this, CreateOrderActivity.class);
                Bundle b = new Bundle();
                b.putInt("my_type", CreateOrderActivity.FROM_PRODUCT);
                b.putInt("type", 2);
                b.putInt("group_id", group.groupDetail.id);
                b.putSerializable("products", (Serializable) products);
                intent.putExtras(b);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so leaving
                // CreateOrderActivity does not return here.
                finish();
                break;
            case R.id.rl_group_intro:
                LayoutUtil.groupDailog(this).show();
                break;
        }
    }

    private void updateGroupLeftTime(){
        if(group != null){
            // Only status 1 runs the countdown. Every other status is used directly as an index
            // into ConstantValue.GroupStatus.
            if(group.groupDetail.status == 1){
                // An empty left-time string means the time is up. The status is changed to 3 only
                // locally, and the tick still queued below takes the else branch one second later.
                // That tick shows GroupStatus[3] and hides the join button.
                if(StringUtil.isNullOrEmpty(group.groupDetail.getLeftTime())) {
                    group.groupDetail.status = 3;
                } else {
                    // Remaining seats is num minus current_num, for example 5 - 3 = 2.
                    String text = String.format("仅剩%d个名额，%s结束", group.groupDetail.num - group.groupDetail.current_num ,group.groupDetail.getLeftTime());
                    SpannableString span = new SpannableString(text);
                    // Red runs from index 2 to three characters before the comma. In "仅剩2个名额，…"
                    // the comma sits at 6, so the span is [2,3) and covers just the digit. With 12
                    // seats the comma moves to 7, giving [2,4) and both digits.
                    span.setSpan(new ForegroundColorSpan(CommonUtil.getColor(R.color.colorTextRed)), 2, text.indexOf("，") -3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // Black runs from the comma to two characters before the end. This covers the
                    // comma and the left-time text but not the final two characters.
                    span.setSpan(new ForegroundColorSpan(CommonUtil.getColor(R.color.colorBlack)), text.indexOf("，"), text.length() -2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

                    tvLeft.setText(span);
                }
                // The tick is queued even after the status was switched to 3, so the next call can
                // render the ended state.
                handler.sendEmptyMessageDelayed(20, 1000);
            } else {
                // The status value must be a valid index into GroupStatus.
                tvLeft.setText(ConstantValue.GroupStatus[group.groupDetail.status]);
                btnJoin.setVisibility(View.GONE);
                // No tick is queued in this branch, so the one-second loop ends here.
                EventBus.getDefault().post("ProductGroupChanged");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startCount = true;
        updateGroupLeftTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Queued messages are not removed. A tick that arrives while this is false is dropped and
        // ends the chain, and onResume starts a new one.
        startCount = false;
    }

    /**
     * Created while the activity is constructed on the main thread, so it uses the main looper and
     * may touch views.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 20 && startCount)
                updateGroupLeftTime();
        }
    };

    @Override
    public void responseSuccess(int code, ResponseEntity data) {
        if (code == 10) {
            // resultCode carries the payload object. The cast assumes a code-10 reply always holds
            // a GroupDetailEntity.
            group = (GroupDetailEntity) data.resultCode;
            if (products != null && group != null) {

                // An empty product list leaves the header and avatars blank, but the countdown
                // still starts.
                if (products.size() > 0) {
                    FrescoUtil.loadUrl(products.get(0).getPic(), ivIcon);
                    tvTitle.setText(products.get(0).product_title);
                    tvPrice.setText(String.valueOf(products.get(0).group_price));
                    tvFrugal.setText(String.format("拼单省%s元", products.get(0).getGroupFrugal()));
                    tvGroupNum.setText(String.format("%d人拼单", group.groupDetail.num));
                    // Builds one slot per seat whether it is filled or not. Only seats with a
                    // member get an avatar loaded, and slot 0 also shows iv_mark. For example, num
                    // 3 with one member gives three slots, and only the first has a picture.
                    for(int i = 0; i < group.groupDetail.num; i ++){
                        View userView = LayoutUtil.inflate(this, R.layout.public_group_user_item);
                        SimpleDraweeView icon = (SimpleDraweeView) userView.findViewById(R.id.iv_icon);
                        if( i < group.memberList.size()){
                            FrescoUtil.loadUrl(group.memberList.get(i).getPic(), icon);
                        }

                        if(i == 0){
                            userView.findViewById(R.id.iv_mark).setVisibility(View.VISIBLE);
                        }
                        llUsers.addView(userView);
                    }
                }

                updateGroupLeftTime();
            }
        }
    }

    /**
     * Failures are ignored, so group stays null, the screen stays empty and joining does nothing.
     */
    @Override
    public void responseFail(int code, String tag, String result) {

    }
}
