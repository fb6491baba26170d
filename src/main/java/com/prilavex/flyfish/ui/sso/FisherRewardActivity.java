/*
 * Shows three reward buttons for coupon, beans and cash. Each onResume shows progress and asks the
 * presenter for the reward state under request code 10, and the reply marks a button selected when
 * its reward has been got. Clicking a selected button opens that reward's screen, while clicking
 * an unselected one claims it. A successful claim reply (code 20, 30 or 40) selects its button,
 * and any reply hides the progress dialog.
 */
package com.prilavex.flyfish.ui.sso;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.FisherRewardEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.SSOPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.ui.home.IntroductionActivity;
import com.prilavex.flyfish.ui.home.WebPageActivity;
import com.prilavex.flyfish.ui.mine.MyBeansActivity;
import com.prilavex.flyfish.ui.mine.MyCashActivity;
import com.prilavex.flyfish.util.UserSp;

public class FisherRewardActivity extends NaviActivity implements IBaseView{

    ImageView btnCoupon;
    ImageView btnBeans;
    ImageView btnCash;

    @Override
    public BasePresenter getPresenter() {
        return new SSOPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("福利中心");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The state is fetched on every resume, so the buttons are refreshed after returning from
        // a detail or login screen.
        showProgress(null);
        ((SSOPresenter)mPresenter).isNew(10);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activiy_fisher_reward;
    }

    public void btnClicked(View view){
        // Each button's selected state decides between opening and claiming, so it must match the
        // latest state or claim reply.
        switch (view.getId()){
            case R.id.btn_coupon:
                // Claims use request codes 20, 30 and 40 for coupon, beans and cash, with second
                // arguments 1, 3 and 2; a selected coupon opens IntroductionActivity with type 10.
                if (view.isSelected()){
                    Intent intent = new Intent(this, IntroductionActivity.class);
                    intent.putExtra("type",10);
                    startActivity(intent);
                }else{
                    ((SSOPresenter)mPresenter).getNew(20,1);
                }
                break;
            case R.id.btn_beans:
                if (view.isSelected()){
                    startActivity(new Intent(this,MyBeansActivity.class));
                }else{
                    ((SSOPresenter)mPresenter).getNew(30,3);
                }
                break;
            case R.id.btn_cash:
                if (view.isSelected()){
                    startActivity(new Intent(this,MyCashActivity.class));
                }else{
                    ((SSOPresenter)mPresenter).getNew(40,2);
                }
                break;
            case R.id.btn_more:
                // The more page opens only for a signed-in user; otherwise the login screen opens.
                if (UserSp.sharedInstance().isUserLogin()){
                    Intent intent = new Intent(this, WebPageActivity.class);
                    intent.putExtra("url_type","user_welf_center");
                    startActivity(intent);
                }else{
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity result) {
        hideProgress();
        if (requestCode == 10){
            FisherRewardEntity data = (FisherRewardEntity) result.resultCode;
            // Only a flag equal to 1 selects a button; any other value leaves it unselected.
            btnCoupon.setSelected(data.coupon_got==1);
            btnBeans.setSelected(data.silver_got==1);
            btnCash.setSelected(data.gold_got==1);
        }else{
            // A claim reply selects only its own button; the others keep their state until the
            // next fetch.
            if (requestCode == 20){
                btnCoupon.setSelected(true);
            }
            if (requestCode == 30){
                btnBeans.setSelected(true);

            }
            if (requestCode == 40){
                btnCash.setSelected(true);
            }
        }
    }

    @Override
    public void responseFail(int requestCode, String result, String msg) {
        // On failure the buttons keep their previous states.
        hideProgress();
    }
}
