/*
 * Shows the share screen for a group. bindView posts "ProductGroupChanged" on EventBus right away,
 * reads group_id and requests the group detail under code 10. responseSuccess stores the reply,
 * and loadData fills the title, the remaining-seat line and one avatar slot per seat. The share
 * button and the right navigation button both open the share dialog. rl_product opens
 * ProductDetailActivity for the group's pid, and rl_group_intro shows the group dialog.
 */
package com.prilavex.flyfish.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.GroupDetailEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.ProductPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.PositionChangedListener;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.BindView;
import butterknife.OnClick;
import de.greenrobot.event.EventBus;

public class ProductGroupInvitActivity extends NaviActivity implements IBaseView{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_users)
    LinearLayout llUsers;

    /**
     * Stays null until a code-10 reply arrives. loadData and the rl_product click check it first.
     */
    private GroupDetailEntity group;
    private int groupId;

    @Override
    public BasePresenter getPresenter() {
        return new ProductPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_product_group_invit;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("拼单分享");
        setRight(R.mipmap.btn_product_share);

        // Posted once per bindView, before any data has loaded.
        EventBus.getDefault().post("ProductGroupChanged");

        groupId = getIntent().getIntExtra("group_id", 0);

        ((ProductPresenter) mPresenter).getGroupDetail(groupId, 10);
    }

    private void loadData(){
        if (group == null) return;
        // Zero or fewer remaining seats takes the success text. For example, num 5 with
        // current_num 5 gives 0.
        int leftNum = group.groupDetail.num - group.groupDetail.current_num;
        if(leftNum > 0){
            String text = String.format("还差%d个名额，点击右上角分享给好友", leftNum);
            SpannableString span = new SpannableString(text);
            // In "还差3个名额，…" the comma is at index 6, so the red span is [2,3), just the count. A
            // two-digit count moves the comma and widens the span to match.
            span.setSpan(new ForegroundColorSpan(CommonUtil.getColor(R.color.colorTextRed)), 2, text.indexOf("，") -3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            tvLeft.setText(span);
        } else {
            tvLeft.setText("拼单成功，点击右上角分享给好友");
        }
        tvTitle.setText(group.groupDetail.title);

        // Builds one slot per seat and loads avatars only for existing members, marking slot 0.
        // Slots are appended to whatever llUsers already holds.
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

    @OnClick({R.id.btn_share, R.id.rl_group_intro, R.id.rl_product})
    public void btnClicked(View v){
        switch (v.getId()){
            case R.id.rl_group_intro:
                LayoutUtil.groupDailog(this).show();
                break;
            case R.id.rl_product:
                // Ignored until the detail has loaded.
                if (group == null) break;
                Intent intent = new Intent(this, ProductDetailActivity.class);
                intent.putExtra("pid", group.groupDetail.pid);
                intent.putExtra("my_type", ProductDetailActivity.FROM_ORDER);
                startActivity(intent);
                break;
            case R.id.btn_share:
                doShare();
                break;
        }
    }

    @Override
    public void onRightClicked() {
        super.onRightClicked();
        doShare();
    }

    private void doShare(){
        PositionChangedListener onClick = new PositionChangedListener() {
            @Override
            public void changeTo(int position) {
            }
        };
        LayoutUtil.shareDailog(0, this, onClick).show();
    }

    @Override
    public void responseSuccess(int code, ResponseEntity data) {
        if (code == 10) {
            group = (GroupDetailEntity) data.resultCode;

            loadData();
        }
    }

    /**
     * Failures are ignored, so the screen stays blank and rl_product does nothing.
     */
    @Override
    public void responseFail(int code, String tag, String result) {

    }
}
