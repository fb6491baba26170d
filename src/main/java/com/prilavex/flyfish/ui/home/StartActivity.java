/*
 * Launch screen that asks for consent in a privacy dialog when the stored version differs from the
 * installed one, then routes onward after a delay. bindView either shows the dialog or calls
 * continueUse directly. continueUse initialises the application and starts afterAdv's 3-second
 * timer. When the timer fires, it opens GuideActivity on a version mismatch or HomeActivity
 * otherwise, and then this screen finishes.
 */
package com.prilavex.flyfish.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.ui.adapter.PositionChangedListener;
import com.prilavex.flyfish.ui.base.BaseActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.UserSp;

public class StartActivity extends BaseActivity {
    RelativeLayout rlContainer;

    @Override
    public int getContentLayout() {
        return R.layout.activity_start;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {

        // When the task is only being brought back to the front, this screen closes at once
        // instead of running the startup flow again.
        if(0 != (getIntent().getFlags()& Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT))
        {
            finish();
            return;
        }
        UserSp sp = UserSp.sharedInstance();
        if(!sp.latestVersion.equals(CommonUtil.getVersion(this))){
            LayoutUtil.privicyDialog(this, new PositionChangedListener() {
                @Override
                public void changeTo(int position) {
                    // Any position other than 0 closes the screen without initialising the
                    // application.
                    if(position==0){//确定
                        continueUse();
                    }else{
                        finish();
                    }
                }
            }).show();

        }else{
            continueUse();
        }
    }

    private void afterAdv(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UserSp sp = UserSp.sharedInstance();
                Intent intent;
                if(!sp.latestVersion.equals(CommonUtil.getVersion(StartActivity.this))){
                    // On a version mismatch, the three guide flags are set to false and saved to
                    // preferences before GuideActivity starts.
                    sp.productGuideShown=false;
                    sp.userGuideShown=false;
                    sp.homeGuideShown=false;
                    sp.saveToPreference();

                    intent=new Intent(StartActivity.this, GuideActivity.class);
                    StartActivity.this.startActivity(intent);
                }else{
                    intent=new Intent(StartActivity.this, HomeActivity.class);
                    StartActivity.this.startActivity(intent);
                }
                finish();
            }
        },3000);
    }

    private void continueUse(){
        MyApplication.getInstance().initApp();
        afterAdv();
    }
}
