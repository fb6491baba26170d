/*
 * Static about page that shows the app version and opens an explanation screen for each of seven
 * buttons. With no presenter it makes no requests. btnClicked builds an intent for
 * IntroductionActivity carrying an integer type chosen by the clicked button's id. The red-packet
 * button instead opens WebPageActivity with a url_type string.
 */
package com.prilavex.flyfish.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.ui.home.IntroductionActivity;
import com.prilavex.flyfish.ui.home.WebPageActivity;
import com.prilavex.flyfish.util.CommonUtil;

public class AboutUsActivity extends NaviActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public int getContentLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter, so mPresenter is null for this page.
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("关于我们");
        // The version string comes from CommonUtil.getVersion and follows a fixed label.
        tvVersion.setText("版本：" + CommonUtil.getVersion(this));
    }

    /**
     * Only these seven ids are bound, so every click reaches one of the cases below.
     */
    @OnClick({R.id.btn_cash,R.id.btn_beans,R.id.btn_feight,R.id.btn_post_rule
    ,R.id.btn_genius,R.id.btn_red_packet,R.id.btn_privicy})
    public void btnClicked(View view){
        // Defaults to IntroductionActivity; each case adds the type that screen reads.
        Intent it=new Intent(this, IntroductionActivity.class);
        switch (view.getId()){
            case R.id.btn_cash:
                it.putExtra("type", 15);
                break;
            case R.id.btn_beans:
                it.putExtra("type",16);
                break;
            case R.id.btn_feight:
                it.putExtra("type",17);
                break;
            case R.id.btn_post_rule:
                it.putExtra("type",18);
                break;
            case R.id.btn_genius:
                it.putExtra("type",19);
                break;
            case R.id.btn_red_packet:
                // A new intent replaces the default, so this button opens WebPageActivity and
                // carries no type extra.
                it=new Intent(this, WebPageActivity.class);
                it.putExtra("url_type","red_package_intro");
                break;
            case R.id.btn_privicy:
                it.putExtra("type",28);
                break;
        }
        // Runs after the switch, so each button opens exactly one screen.
        startActivity(it);
    }
}
