/*
 * Shows the guide layout with no presenter. Its one button stores the running app version in
 * UserSp and saves it, then opens HomeActivity.
 */
package com.prilavex.flyfish.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.ui.base.BaseActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.UserSp;

/**
 * Guide shown after a new install or update. Leaving it saves the installed version as the latest
 * one, so the privacy dialog and this guide show once per version, and opens the home screen.
 */
public class GuideActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_guide;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserSp sp = UserSp.sharedInstance();
                sp.latestVersion = CommonUtil.getVersion(GuideActivity.this);
                sp.saveToPreference();
                startActivity(new Intent(GuideActivity.this, HomeActivity.class));
                // finish takes the guide off the back stack, so Back from the home screen does not
                // return here.
                finish();
            }
        });
    }
}
