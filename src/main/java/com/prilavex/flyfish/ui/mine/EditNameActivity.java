/*
 * Edits the user's nickname. The field is filled from UserSp, and saving sends the token and
 * nickname to SSOPresenter.updateProfile as request 10. Only a success writes the new name into
 * UserSp, persists it and closes the screen; on failure nothing changes and the screen stays open.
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

public class EditNameActivity extends NaviActivity implements IBaseView {
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    public int getContentLayout() {
        return R.layout.activity_edit_name;
    }

    @Override
    public BasePresenter getPresenter() {
        return new SSOPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("昵称");
        setRight2("保存");
        etName.setText(UserSp.sharedInstance().name);
        // Places the cursor after the existing text.
        etName.setSelection(etName.getText().length());
    }

    @Override
    public void onRightClicked() {
        super.onRightClicked();
        // Only empty input is rejected; text made only of spaces has a length above zero and
        // passes.
        if (etName.getText().length() <= 0){
            ToastUtil.showToast("请输入用户名！");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", UserSp.sharedInstance().token);
        params.put("nickname", etName.getText().toString());
        ((SSOPresenter)mPresenter).updateProfile(params, 10);
    }

    @Override
    public void responseSuccess(int reqId, ResponseEntity result) {
        if (reqId == 10) {
            ToastUtil.showToast("保存成功");
            // The field is read again when the reply arrives, so the stored name is whatever the
            // field holds at that moment.
            UserSp.sharedInstance().name = etName.getText().toString();
            UserSp.sharedInstance().saveToPreference();
            finish();
        }
    }

    @Override
    public void responseFail(int reqId, String code, String error) {

    }
}
