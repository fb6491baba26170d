/*
 * Lists the order products chosen for review, each with a comment button unless it is already
 * commented, and opens OrderCommitActivity for the tapped one with request code 100. A successful
 * result marks that product commented and hides its button. Once no pending button remains, an
 * OrderEvent with code 100 is posted and the screen closes.
 */
package com.prilavex.flyfish.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.OrderEntity;
import com.prilavex.flyfish.mvp.model.OrderEvent;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OrderPreCommitActivity extends NaviActivity{
  LinearLayout llProducts;
  private List<OrderEntity.OrderProduct> products;
  /**
   * Buttons of products still awaiting a comment; when this list empties after a result, the
   * screen ends.
   */
  private List<TextView> btns = new ArrayList<>();
  /**
   * The last tapped button, set before OrderCommitActivity is launched so the result can be tied
   * back to its product.
   */
  private TextView selBtn;
  @Override public int getContentLayout() {
    return R.layout.activity_order_pre_commit;
  }

  @Override public BasePresenter getPresenter() {
    return null;
  }

  @Override public void bindView(Bundle savedInstanceState) {
    setTitle("我要评论");
    products = UserSp.sharedInstance().selOrderProducts;

    loadData();

  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if(resultCode == RESULT_OK && requestCode == 100){
      // selBtn is null if no button was tapped in this instance, and the result is then ignored.
      if(selBtn != null){
        OrderEntity.OrderProduct product = (OrderEntity.OrderProduct) selBtn.getTag();
        // The tag holds the product object itself from the shared list, so the flag is set on that
        // shared entry.
        product.is_comment = 1;
        btns.remove(selBtn);
        selBtn.setVisibility(View.GONE);
        // This is checked only after a result, so a list whose products are all commented already
        // leaves the screen open.
        if(btns.size() <= 0){
          EventBus.getDefault().post(new OrderEvent(100,null));
          this.finish();
        }
      }
    }
  }

  private void loadData(){
    if(products != null){
      // Clearing the views and btns first keeps a repeated call from adding rows twice.
      llProducts.removeAllViews();
      btns.clear();
      for (OrderEntity.OrderProduct product : products){
        View view = View.inflate(OrderPreCommitActivity.this,R.layout.public_commit_pre_list_item,null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        // The top margin of 2 is in pixels, as setMargins takes raw pixel values.
        lp.setMargins(0,2,0,0);

        SimpleDraweeView ivIcon = (SimpleDraweeView)view.findViewById(R.id.iv_icon);
        FrescoUtil.loadUrl(product.getPic(),ivIcon);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(product.title);

        TextView tvATitle = (TextView) view.findViewById(R.id.tv_a_title);
        tvATitle.setText(product.a_title);

        TextView commitBtn = (TextView) view.findViewById(R.id.btn_commit);
        if(product.is_comment > 0){
          commitBtn.setVisibility(View.GONE);
        }else{
          btns.add(commitBtn);
        }
        commitBtn.setTag(product);
        commitBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            selBtn = (TextView) view;
            Intent intent = new Intent(OrderPreCommitActivity.this,OrderCommitActivity.class);
            Bundle bundle =new Bundle();
            bundle.putSerializable("Product",(OrderEntity.OrderProduct) view.getTag());
            intent.putExtras(bundle);
            startActivityForResult(intent,100);
          }
        });
        llProducts.addView(view,lp);
      }
    }
  }
}
