/*
 * Form that submits a recommendation code for the logged-in user. The right toolbar action checks
 * that the field is not empty, then sends the code with the stored token through
 * SSOPresenter.addRecommender under request code 10. A success for 10 triggers getProfile under
 * code 20. A success for 20 shows a confirmation toast and closes the screen. Failures are
 * ignored, so the user stays on the form with no message.
 */
package com.prilavex.flyfish.ui.mine;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.SSOPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.util.ToastUtil;
import com.prilavex.flyfish.util.UserSp;

import java.util.HashMap;
import java.util.Map;

public class AddRecommenderActivity extends NaviActivity implements IBaseView {

    @BindView(R.id.et_name)
    EditText etName;
    @Override
    public int getContentLayout() {
        return R.layout.activity_add_recommender;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("我的推荐人");
        // Sets the toolbar's right-hand action that onRightClicked handles.
        setRight2("保存");
    }

    @Override
    public BasePresenter getPresenter() {
        return new SSOPresenter();
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        // The profile is refreshed only after the code is accepted; finishing waits for that
        // second reply.
        if (requestCode == 10) {
            ((SSOPresenter) mPresenter).getProfile(20);
        }
        if (requestCode == 20) {
            ToastUtil.showToast("设置成功！");
            finish();
        }
    }

    @Override
    public void responseFail(int requestCode, String errorMsg, String data) {
    }

    @Override
    public void onRightClicked() {
        super.onRightClicked();
        // An empty field stops here with a prompt and sends nothing.
        if (etName.getText().length() <= 0) {
            ToastUtil.showToast("请输入推荐码！");
            return;
        }


        Map<String, String> map = new HashMap<>();
        // The token is read from UserSp at click time, so the request goes out for whichever user
        // is stored then.
        map.put("token", UserSp.sharedInstance().token);
        map.put("user_recommend_code", etName.getText().toString());
        ((SSOPresenter) mPresenter).addRecommender(map, 10);
    }
}
