/*
 * Edits the user's personal signature. The field is filled from UserSp.personal_remark, and saving
 * sends it through SSOPresenter.updateProfile as request 10. Only a success stores the new text in
 * UserSp, saves it to preferences and closes the screen.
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

public class EditSignActivity extends NaviActivity implements IBaseView {
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    public int getContentLayout() {
        return R.layout.activity_edit_sign;
    }

    @Override
    public BasePresenter getPresenter() {
        return new SSOPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("个性签名");
        setRight2("保存");
        etName.setText(UserSp.sharedInstance().personal_remark);
        etName.setSelection(etName.getText().length());
    }

    @Override
    public void onRightClicked() {
        super.onRightClicked();
        // There is no length check here, so an empty field is sent as an empty personal_remark.
        Map<String, String> params = new HashMap<>();
        params.put("token", UserSp.sharedInstance().token);
        params.put("personal_remark", etName.getText().toString());
        ((SSOPresenter)mPresenter).updateProfile(params, 10);
    }

    @Override
    public void responseSuccess(int reqId, ResponseEntity result) {
        if (reqId == 10) {
            ToastUtil.showToast("保存成功");
            // Local state is updated only after the server accepts the change, so a failed save
            // leaves UserSp untouched.
            UserSp.sharedInstance().personal_remark = etName.getText().toString();
            UserSp.sharedInstance().saveToPreference();
            finish();
        }
    }

    @Override
    public void responseFail(int reqId, String code, String error) {

    }
}
