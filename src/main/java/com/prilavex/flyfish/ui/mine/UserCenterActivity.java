/*
 * Shows the signed-in user's account page and keeps it in sync with the server through one
 * SSOPresenter. Every request carries an integer code, and responseSuccess branches on that code:
 * 10 loads the profile, 20 signs in, 30 updates the portrait and 40 counts orders. Each resume
 * first checks the login and then requests the profile. A successful profile response repaints the
 * page from the cached UserSp values. The order badges are loaded when the view is bound and
 * reloaded when the order screen returns. Choosing an avatar sends a multipart upload, and after
 * the upload the profile is fetched again.
 */
package com.prilavex.flyfish.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.OrderCountEntity;
import com.prilavex.flyfish.mvp.model.ProfileEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.SSOPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.base.BaseSwipeActivity;
import com.prilavex.flyfish.ui.home.IntroductionActivity;
import com.prilavex.flyfish.ui.home.WebPageActivity;
import com.prilavex.flyfish.ui.message.MessageCenterActivity;
import com.prilavex.flyfish.ui.store.ShopCartActivity;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserCenterActivity extends BaseSwipeActivity implements IBaseView {
    TextView tvName;
    TextView tvLevel;
    TextView tvCash;
    TextView tvBeans;
    TextView tvFriends;

    SimpleDraweeView ivHonor;
    SimpleDraweeView ivIcon;
    ImageView ivNotify;
    ImageView btnSign;
    TextView tvCouponNum;

    TextView tvPendingCount;
    TextView tvGroupCount;
    TextView tvPostingCount;
    TextView tvShippingCount;
    TextView tvCommentCount;

    @Override
    public int getContentLayout() {
        return R.layout.activity_mine_center;
    }

    @Override
    public BasePresenter getPresenter() {
        return new SSOPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Shows the guide dialog only on first use: the flag is saved to preferences right away,
        // so later launches skip it.
        if (!UserSp.sharedInstance().userGuideShown) {
            LayoutUtil.userGuideDailog(this).show();
            UserSp.sharedInstance().userGuideShown = true;
            UserSp.sharedInstance().saveToPreference();
        }

        // Requests order counts with code 40. The profile itself is not loaded here but in
        // onResume.
        loadOrderCount();
    }

    /**
     * Asks the presenter for order counts under code 40. The reply is handled by the code-40
     * branch of responseSuccess.
     */
    private void loadOrderCount() {
        ((SSOPresenter) mPresenter).getOrderCount(40);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored. Only the image picker request and request code 111 from
        // viewOrders are acted on.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    try {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        // Single-selection mode means only the first item matters. An empty result
                        // does nothing.
                        if (selectList.size() > 0) {

                            String originalPath = selectList.get(0).getPath();

                            // Prefers the compressed copy when the picker made one, which is the
                            // case when compress(true) took effect. Otherwise the path of the
                            // original file is used.
                            String imagePath = selectList.get(0).isCompressed() ? selectList.get(0).getCompressPath() : originalPath;
                            File file = new File(imagePath);
                            // Shows the picked file in the avatar right away, before the upload
                            // finishes. The later code-30 success then refreshes the profile from
                            // the server.
                            FrescoUtil.loadFile(file, ivIcon, null, 100, 100, null);
                            RequestBody requestFile =
                                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            // The file is sent as multipart form field "pic", keeping its file
                            // name. The request uses the stored token and code 30.
                            MultipartBody.Part body =
                                    MultipartBody.Part.createFormData("pic", file.getName(), requestFile);

                            ((SSOPresenter) mPresenter).updatePortrait(UserSp.sharedInstance().token, body, 30);

                        }
                    } catch (Exception e) {
                    }
                    break;
                // Returning from an order list opened by viewOrders reloads the badges, since the
                // order states may have changed there.
                case 111:
                    loadOrderCount();
                    break;
            }
        }
    }

    /**
     * Central click handler that switches on the view id. Cases that only set an intent share the
     * startActivity call at the end; the other cases act directly and leave intent null.
     */
    public void viewClicked(View view) {

        Intent intent = null;

        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_messages:
                intent = new Intent(UserCenterActivity.this, MessageCenterActivity.class);
                break;
            case R.id.btn_setting:
                intent = new Intent(UserCenterActivity.this, SettingActivity.class);
                break;
            case R.id.iv_icon:
                // Opens the gallery for one image, cropped square with a 1:1 ratio, with camera
                // capture and compression on. The result arrives in onActivityResult under
                // CHOOSE_REQUEST.
                PictureSelector.create(UserCenterActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .previewImage(true)
                        .isCamera(true)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.btn_sign:
                ((SSOPresenter) mPresenter).signIn(20);
                break;
            case R.id.ll_cash:
                intent = new Intent(UserCenterActivity.this, MyCashActivity.class);
                break;
            case R.id.ll_my_beans:
                intent = new Intent(UserCenterActivity.this, MyBeansActivity.class);
                break;
            case R.id.ll_my_friends:
                intent = new Intent(UserCenterActivity.this, MyFriendsActivity.class);
                break;
            case R.id.btn_my_post:
                intent = new Intent(UserCenterActivity.this, MyPostActivity.class);
                break;
            case R.id.btn_shop_cart:
                intent = new Intent(UserCenterActivity.this, ShopCartActivity.class);
                break;
            case R.id.btn_order_pending:
                // The five order buttons map to tab indexes 1 to 5 of the order screen, in the
                // same order as the five count badges.
                viewOrders(1);
                break;
            case R.id.btn_order_group:
                viewOrders(2);
                break;
            case R.id.btn_order_posting:
                viewOrders(3);
                break;
            case R.id.btn_order_shipping:
                viewOrders(4);
                break;
            case R.id.btn_order_comment:
                viewOrders(5);
                break;
            case R.id.btn_my_order:
                intent = new Intent(UserCenterActivity.this, MyOrderActivity.class);
                break;
            case R.id.btn_genius:
                intent = new Intent(UserCenterActivity.this, GeniusActivity.class);
                break;
            case R.id.btn_about_us:
                intent = new Intent(UserCenterActivity.this, AboutUsActivity.class);
                break;
            case R.id.btn_my_coupon:
                intent = new Intent(UserCenterActivity.this, IntroductionActivity.class);
                intent.putExtra("type", 10);
                break;
            case R.id.btn_favorite:
                intent = new Intent(UserCenterActivity.this, FavoriteActivity.class);
                break;
            case R.id.tv_level:
                intent = new Intent(UserCenterActivity.this, WebPageActivity.class);
                intent.putExtra("url_type", "user_welf_center");
                break;
            case R.id.rl_invit:
                intent = new Intent(UserCenterActivity.this, WebPageActivity.class);
                intent.putExtra("url_type", "invite_friend");
                break;
        }

        // Cases that acted directly, such as back or the picker, leave intent null, so nothing is
        // started for them.
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Fills the header purely from cached UserSp values. It is called on a code-10 success, so the
     * values reflect the profile just fetched.
     */
    private void loadData() {

        UserSp userSp = UserSp.sharedInstance();
        FrescoUtil.loadUrl(StringUtil.getHonorUrl(userSp.honor_rank), ivHonor);
        FrescoUtil.loadUrl(userSp.getImgUrl(), ivIcon);
        // The sign button is enabled only while is_signed is 0 or less. For example, 1 disables
        // it.
        btnSign.setEnabled(userSp.is_signed > 0 ? false : true);
        tvName.setText(userSp.name);
        tvLevel.setText(String.valueOf(userSp.honor_title));
        tvCash.setText(String.valueOf(userSp.money));
        tvBeans.setText(String.valueOf(userSp.fish_ball));
        tvFriends.setText(String.valueOf(userSp.fansNumber));

        // The reward marker appears only when totalReward is positive. The coupon badge below
        // follows the same rule for coupon_num.
        ivNotify.setVisibility(userSp.totalReward > 0 ? View.VISIBLE : View.GONE);

        tvCouponNum.setText(String.valueOf(userSp.coupon_num));
        tvCouponNum.setVisibility(userSp.coupon_num > 0 ? View.VISIBLE : View.GONE);
        tvCouponNum.setSelected(true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A logged-out user is sent away by finishing the page, so no profile request is made
        // without a login.
        if (!UserSp.sharedInstance().isUserLogin()) {
            finish();
        } else {
            ((SSOPresenter) mPresenter).getProfile(10);
        }
    }

    @Override
    public void responseSuccess(int code, ResponseEntity data) {

        // Code 10 arrives after each profile fetch, including the repeat fetches triggered by
        // codes 20 and 30.
        if (code == 10) {
            loadData();
        }

        // After a sign-in, the flag is saved locally and the button is disabled without waiting
        // for the refreshed profile. The dialog reads the sign result and value from the response,
        // which is cast to ListContentEntity.
        if (code == 20) {

            ((SSOPresenter) mPresenter).getProfile(10);
            UserSp.sharedInstance().is_signed = 1;
            UserSp.sharedInstance().saveToPreference();
            btnSign.setEnabled(false);
            LayoutUtil.signSuccessDialog(UserCenterActivity.this,
                    ((ListContentEntity) data.resultCode).signresult,
                    ((ListContentEntity) data.resultCode).sign_value).show();
        }
        if (code == 30) {
            ProfileEntity profile = ((ProfileEntity) data.resultCode);
            // Refreshes the profile only when the returned profile id matches the cached user id.
            if (UserSp.sharedInstance().id == profile.id) {
                ((SSOPresenter) mPresenter).getProfile(10);
            }
        }

        // Each order state goes to its own badge through setCount, which hides a badge whose count
        // is zero.
        if (code == 40) {
            OrderCountEntity orders = (OrderCountEntity) data.resultCode;
            setCount(tvPendingCount, orders.weifukuan);
            setCount(tvGroupCount, orders.daichengtuan);
            setCount(tvPostingCount, orders.yifukuan);
            setCount(tvShippingCount, orders.daishouhuo);
            setCount(tvCommentCount, orders.daipingjia);
        }
    }

    @Override
    public void responseFail(int code, String msg, String url) {

    }

    private void viewOrders(int index) {
        Intent intent = new Intent(UserCenterActivity.this, MyOrderActivity.class);
        intent.putExtra("currentIndex", index);
        // Request code 111 is what onActivityResult uses to reload the order counts when this
        // screen returns.
        startActivityForResult(intent, 111);
    }

    /**
     * Sets the text and selected state even for a zero count, but a zero count leaves the badge
     * GONE. For example, 0 hides the badge and 3 shows "3".
     */
    private void setCount(TextView view, int count) {
        view.setText(String.valueOf(count));
        view.setSelected(true);
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
