/*
 * Lets the user send back an ordered product by entering a courier company and a tracking number.
 * bindView takes the OrderEntity from the "Order" intent extra. A click on the submit button runs
 * doSubmit, which checks that both fields are filled in and sends a "tuihuo" order action through
 * OrderPresenter with request code 10. When that request succeeds, responseSuccess posts an
 * OrderEvent on EventBus and closes the screen.
 */
package com.prilavex.flyfish.ui.store;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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

public class ProductReturnActivity extends NaviActivity implements IBaseView {
    @Override
    public BasePresenter getPresenter() {
        // doSubmit casts mPresenter to OrderPresenter, so that cast depends on the type returned
        // here.
        return new OrderPresenter();
    }

    /**
     * Both EditTexts are assigned by ProductReturnActivity_ViewBinding and set back to null by its
     * unbind.
     */
    EditText etExpressName;
    EditText etExpressNo;
    
    private OrderEntity order;
    
    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("退回商品");
        // doSubmit reads order.orderId, so the intent that starts this activity must carry a
        // serialized OrderEntity under "Order".
        order = (OrderEntity) getIntent().getSerializableExtra("Order");
    }
    
    private void doSubmit() {
        // Only an empty field is refused; text made only of spaces passes both checks.
        if (etExpressName.getText().length() <= 0) {
            ToastUtil.showToast("请输入快递公司名称");
            return;
        }
        if (etExpressNo.getText().length() <= 0) {
            ToastUtil.showToast("请输入快递单号");
            return;
        }
        
        Map<String, String> params = new HashMap<>();
        params.put("token", UserSp.sharedInstance().token);
        // These keys and the fixed status "2" go to the presenter exactly as written here.
        params.put("orderId", order.orderId);
        params.put("tuihuo_express_company", etExpressName.getText().toString());
        params.put("tuihuo_freecode", etExpressNo.getText().toString());
        params.put("status", "2");

        ((OrderPresenter)mPresenter).orderAction("tuihuo", params, 10);
    }

    /**
     * Called by the binding's click listener; only btn_submit is handled, and any other id does
     * nothing.
     */
    public void btnClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                doSubmit();
                break;
        }
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseEntity) {
        // Matches request code 10 from doSubmit; responses with any other code are ignored.
        if (requestCode == 10) {
            EventBus.getDefault().post(new OrderEvent(100, null));
            finish();
        }
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String errorMessage) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_product_return;
    }
}
