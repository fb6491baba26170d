/*
 * Lets the user ask for a refund or a return on one order and sends that request through
 * OrderPresenter. The "type" extra chooses the mode: 0 means refund, and any other value means
 * return. bindView fills in the labels and the order number. A click on the submit button runs
 * doSubmit, which checks the reason and sends the request as request type 10. A success for that
 * type posts an OrderEvent and closes the screen.
 */
package com.prilavex.flyfish.ui.store;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.OrderEntity;
import com.prilavex.flyfish.mvp.model.OrderEvent;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.OrderPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.util.ToastUtil;
import com.prilavex.flyfish.util.UserSp;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class OrderReturnActivity extends NaviActivity implements IBaseView {
    
    TextView tvOrderId;
    EditText etReason;
    
    private OrderEntity order;
    private int type;
    
    @Override
    public BasePresenter getPresenter() {
        return new OrderPresenter();
    }
    
    @Override
    public void bindView(Bundle savedInstanceState) {
        // A missing "type" extra gives 0, so the screen defaults to the refund wording and the
        // "tuikuan" action.
        type = getIntent().getIntExtra("type", 0);
        setTitle(type == 0?"申请退款":"申请退货");
        // The "Order" extra is required, because the next line reads order.orderId; starting this
        // screen without it throws.
        order = (OrderEntity) getIntent().getSerializableExtra("Order");
        
        tvOrderId.setText("订单号：" + order.orderId);

        etReason.setHint(type == 0?"退款原因":"退货原因");
    }
    
    private void doSubmit() {
        // Only an empty field is rejected; a reason made only of spaces has a length above zero
        // and is sent.
        if (etReason.getText().length() <= 0) {
            ToastUtil.showToast("请输入" + (type == 0 ? "退款" : "退货") + "原因");
            return;
        }
        
        Map<String, String> param = new HashMap<>();
        param.put("token", UserSp.sharedInstance().token);
        param.put("orderId", order.orderId);
        param.put("closemsg", etReason.getText().toString());
        
        if (type == 0) {
            ((OrderPresenter) mPresenter).orderAction("tuikuan", param, 10);
        } else {
            // Only the return request carries status "1"; the refund request sends just token,
            // orderId and closemsg.
            param.put("status", "1");
            ((OrderPresenter) mPresenter).orderAction("tuihuo", param, 10);
        }
    }
    
    public void btnClicked(View view) {
        if (view.getId() == R.id.btn_submit) {
            doSubmit();
        }
    }
    
    @Override
    public void responseFail(int requestType, String error, String errorCode) {
    
    }
    
    @Override
    public void responseSuccess(int requestType, ResponseEntity response) {
        if (requestType == 10) {
            // Posts OrderEvent code 100 on the default EventBus so any registered subscriber sees
            // the change, then closes this screen.
            EventBus.getDefault().post(new OrderEvent(100, null));
            finish();
        }
    }
    
    @Override
    public int getContentLayout() {
        return R.layout.activity_order_return;
    }
}
