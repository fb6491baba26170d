/*
 * Runs the main screen. bindView registers for EventBus strings, sets up the pager, opens the page
 * the intent names and asks for the pop-up ad at most once a day. onResume redraws the cart dot
 * and, for a logged-in user, asks for the message count, the cart count and the task state. Each
 * request carries a type code, and responseSuccess uses that code to pick how to read the reply
 * and what to update.
 */
package com.prilavex.flyfish.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.AdvertismentEntity;
import com.prilavex.flyfish.mvp.model.HomeTaskEntity;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.MessageNumEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.MessagePresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.base.BaseActivity;
import com.prilavex.flyfish.ui.store.ShopCartActivity;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.prilavex.flyfish.widget.ScrollableViewPager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import de.greenrobot.event.EventBus;

/**
 * Main screen: four pages (0 mall, 1 circle, 2 spots, 3 my) picked by the section buttons, whose
 * tags hold the page index. Extras "index" and "sub_index" choose the page and the circle sub page.
 */
public class HomeActivity extends BaseActivity implements IBaseView {

    /**
     * Request codes are passed to MessagePresenter and come back as type in responseSuccess, so
     * they must stay distinct; PROFILE has no case there, so its reply changes nothing on this
     * screen.
     */
    private static final int POP = 10, MSG_NUM = 20, CART_NUM = 30, TASK = 40, SIGN = 50, PROFILE = 60;

    ScrollableViewPager viewPager;
    LinearLayout llSections;
    View dotShopCart;
    ImageView btnShopCart;
    ImageView ivGuideSign;

    private HomeFragmentAdapter adapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_home;
    }

    @Override
    public BasePresenter getPresenter() {
        // Every request below casts mPresenter to MessagePresenter, which holds only while this
        // method returns one.
        return new MessagePresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; from here on onEvent receives the strings
        // posted on the default bus.
        EventBus.getDefault().register(this);

        adapter = new HomeFragmentAdapter(getSupportFragmentManager());
        // All four pages stay alive; pages change only through the section buttons.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setScanScroll(false);
        viewPager.setAdapter(adapter);

        showIntentPage(getIntent());

        // The pop-up is asked for at most once a day.
        if (!today().equals(UserSp.sharedInstance().lastHomeDialogTime)) {
            ((MessagePresenter) mPresenter).getHomePop(POP);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showIntentPage(intent);
    }

    private void showIntentPage(Intent intent) {
        showPage(intent.getIntExtra("index", 0));
        if (intent.hasExtra("sub_index")) {
            final int subIndex = intent.getIntExtra("sub_index", 0);
            // The circle page exists only after the pager has laid out its pages.
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    adapter.pageSwitched(subIndex);
                }
            });
        }
    }

    private void showPage(int page) {
        viewPager.setCurrentItem(page, false);
        for (int i = 0; i < llSections.getChildCount(); i++) {
            View child = llSections.getChildAt(i);
            // Example: page 2 selects only the child tagged "2"; an untagged child is compared
            // with null and stays unselected.
            child.setSelected(String.valueOf(page).equals(child.getTag()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserSp sp = UserSp.sharedInstance();
        // Runs on every resume, logged in or not, so the dot is redrawn from UserSp after
        // returning from other screens.
        sp.setShopCartDot(dotShopCart);
        if (sp.isUserLogin()) {
            MessagePresenter presenter = (MessagePresenter) mPresenter;
            // These three requests are sent on every resume; their replies arrive in
            // responseSuccess under MSG_NUM, CART_NUM and TASK.
            presenter.getTotalMsgNum(MSG_NUM);
            presenter.getShopCartNum(CART_NUM);
            presenter.getHomeTask(TASK);
        } else {
            // When logged out the sign-in button is hidden; only a TASK reply shows it again.
            ivGuideSign.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MyCallback posts "GetReward" while this screen is on top: balances and the task state are
     * fetched again.
     */
    public void onEvent(String event) {
        if (event.equals("GetReward") && UserSp.sharedInstance().isUserLogin()) {
            ((MessagePresenter) mPresenter).getProfile(PROFILE);
            ((MessagePresenter) mPresenter).getHomeTask(TASK);
        }
    }

    public void viewClicked(View view) {
        // Section buttons carry their page index in the tag, which must parse as an integer.
        // btn_user, the cart and the sign button first need LayoutUtil.checkLogined to pass.
        switch (view.getId()) {
            case R.id.btn_index:
            case R.id.btn_mall:
            case R.id.btn_messages:
                showPage(Integer.parseInt(view.getTag().toString()));
                break;
            case R.id.btn_user:
                if (LayoutUtil.checkLogined(this))
                    showPage(Integer.parseInt(view.getTag().toString()));
                break;
            case R.id.btn_add:
                LayoutUtil.postsTypeDialog(this).show();
                break;
            case R.id.btn_shop_cart:
                if (LayoutUtil.checkLogined(this))
                    startActivity(new Intent(this, ShopCartActivity.class));
                break;
            case R.id.iv_guide_sign:
                if (LayoutUtil.checkLogined(this))
                    ((MessagePresenter) mPresenter).signIn(SIGN);
                break;
        }
    }

    /**
     * The reply body is in response.resultCode and is cast to the class each type expects, so a
     * code must match the call that sent it.
     */
    @Override
    public void responseSuccess(int type, ResponseEntity response) {
        UserSp sp = UserSp.sharedInstance();
        switch (type) {
            case POP:
                // The day is recorded before the ad is checked, so a reply without a picture still
                // uses up today's pop-up. A failed request records nothing, so the next bindView
                // asks again.
                sp.lastHomeDialogTime = today();
                sp.saveToPreference();
                AdvertismentEntity adver = ((ListContentEntity) response.resultCode).adver;
                if (adver != null && !StringUtil.isNullOrEmpty(adver.pic))
                    showPop(adver);
                break;
            case MSG_NUM:
                MessageNumEntity num = (MessageNumEntity) response.resultCode;
                sp.total_num = num.total_num;
                sp.system_num = num.system_num;
                // Saved before the post, so pages that read UserSp on the event see the new
                // counts.
                sp.saveToPreference();
                // The tab pages refresh their message badges from UserSp on this event.
                EventBus.getDefault().post("GeniusMessage");
                break;
            case CART_NUM:
                // The reply body is not read here; the dot is redrawn from UserSp just as in
                // onResume.
                sp.setShopCartDot(dotShopCart);
                break;
            case TASK:
                // The sign-in button shows while today's sign-in task is not done.
                ivGuideSign.setVisibility(((HomeTaskEntity) response.resultCode).is_finish == 0 ? View.VISIBLE : View.GONE);
                break;
            case SIGN:
                // The user is marked signed locally and the button is hidden at once, without
                // waiting for a TASK reply; the profile fetched next has no case in this switch.
                sp.is_signed = 1;
                sp.saveToPreference();
                ivGuideSign.setVisibility(View.GONE);
                ListContentEntity sign = (ListContentEntity) response.resultCode;
                LayoutUtil.signSuccessDialog(this, sign.signresult, sign.sign_value).show();
                ((MessagePresenter) mPresenter).getProfile(PROFILE);
                break;
        }
    }

    @Override
    public void responseFail(int type, String code, String msg) {
    }

    private void showPop(final AdvertismentEntity adver) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        SimpleDraweeView image = new SimpleDraweeView(this);
        // Aspect ratio is width over height, so the 280dp wide image is about 373dp tall.
        image.setAspectRatio(0.75f);
        FrescoUtil.loadUrl(adver.getPic(), image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the link is followed, so it is not left over the
                // next screen; with no target_url a tap only closes it.
                dialog.dismiss();
                if (!StringUtil.isNullOrEmpty(adver.target_url))
                    LayoutUtil.filterUrl(HomeActivity.this, adver.target_url);
            }
        });
        dialog.setContentView(image, new LinearLayout.LayoutParams(LayoutUtil.dip2px(this, 280), LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.show();
    }

    private static String today() {
        // The date text uses the device's default time zone, so the once-a-day pop-up resets at
        // local midnight.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
