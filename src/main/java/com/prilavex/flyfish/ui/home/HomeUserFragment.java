/*
 * Builds the user's "mine" page: account figures cached in UserSp, order badges, fishing tickets
 * and owned races. Each time the fragment becomes visible, and on pull-to-refresh, it reloads
 * these. Profile, order-count and portrait requests go through the SSOPresenter with request codes
 * 10, 20 and 100, and responseSuccess branches on those codes. Tickets and races are fetched
 * directly from the service with MyCallback. bindView registers the fragment on EventBus and
 * onDestroy unregisters it; in between, login, race, ticket and string events trigger partial
 * reloads.
 */
package com.prilavex.flyfish.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.LoginEvent;
import com.prilavex.flyfish.mvp.model.OrderCountEntity;
import com.prilavex.flyfish.mvp.model.ProfileEntity;
import com.prilavex.flyfish.mvp.model.RaceEntity;
import com.prilavex.flyfish.mvp.model.RaceEvent;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.model.TicketEvent;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.SSOPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.ui.base.BaseFragment;
import com.prilavex.flyfish.ui.message.MessageCenterActivity;
import com.prilavex.flyfish.ui.mine.AboutUsActivity;
import com.prilavex.flyfish.ui.mine.MyOrderActivity;
import com.prilavex.flyfish.ui.mine.SettingActivity;
import com.prilavex.flyfish.ui.mine.UpdateProfileActivity;
import com.prilavex.flyfish.ui.posts.UserPageActivity;
import com.prilavex.flyfish.ui.store.ShopCartActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.prilavex.flyfish.widget.MyScrollView;
import com.prilavex.flyfish.widget.MyTicketView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HomeUserFragment extends BaseFragment implements IBaseView, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Unread-message badges come in pairs: the *1 views sit in the nav bar that fades in on
     * scroll, the others in the page header, and both are refreshed together.
     */
    TextView tvTotalNum;
    View vTotalNum;
    TextView tvTotalNum1;
    View vTotalNum1;
    MyScrollView scrollView;
    View statusBar;
    BGARefreshLayout refreshLayout;
    SimpleDraweeView ivIcon;
    TextView tvName;
    TextView tvPendingCount;
    TextView tvPostingCount;
    TextView tvShippingCount;
    TextView tvGroupCount;
    TextView tvCommentCount;
    MyTicketView ticketView;
    TextView tvRedPacket;
    TextView tvCash;
    TextView tvBeans;
    TextView tvCoupon;
    LinearLayout llRaces;
    TextView btnEmptyRaces;
    LinearLayout llFishPlace;
    SimpleDraweeView ivHonor;
    TextView tvHonor;
    TextView tvVip;
    TextView tvVipRight;
    /**
     * Nav bar overlay; its alpha goes from 0 to 1 as the scroll view scrolls down by its first 100
     * pixels.
     */
    RelativeLayout rlNav;
    View statusBar1;
    TextView tvShopCartNum;
    SimpleDraweeView ivCover;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_home_user;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Unread badges, the cart count and the profile are reloaded on every show. Tickets load
        // only on the first show after dataLoaded was cleared, which a LoginEvent does.
        Log.d("tag", "我的：" + isVisible);
        if (isVisible) {
            tvShopCartNum.setSelected(true);
            UserSp.sharedInstance().setMessageNum(tvTotalNum, vTotalNum);
            UserSp.sharedInstance().setMessageNum(tvTotalNum1, vTotalNum1);
            UserSp.sharedInstance().setShopCartNum(tvShopCartNum);
            loadData();
            getProfile();
            loadRaces();
            loadOrderCount();
            if (!dataLoaded) {
                dataLoaded = true;
                loadTickets();
            }
        }
    }

    /**
     * Clears the flag so the next time the page is shown the tickets are fetched again for the
     * newly logged-in account.
     */
    public void onEvent(LoginEvent event) {
        dataLoaded = false;
    }

    public void onEvent(RaceEvent event) {
        loadRaces();
    }

    public void onEvent(TicketEvent event) {
        loadTickets();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // picture selector result
                case 188:
                    try {
                        // The first selection is used. Its compressed file is preferred when the
                        // selector produced one.
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        if (selectList.size() > 0) {
                            String path = selectList.get(0).getPath();
                            if (selectList.get(0).isCompressed()) {
                                path = selectList.get(0).getCompressPath();
                            }
                            File file = new File(path);
                            // Shows the chosen image at once, before the upload finishes.
                            FrescoUtil.loadFile(file, ivIcon, null, 100, 100, null);
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            // The file is sent as the multipart field "pic". Request code 100
                            // routes the reply to the portrait branch of responseSuccess.
                            MultipartBody.Part part = MultipartBody.Part.createFormData("pic", file.getName(), requestBody);
                            ((SSOPresenter) mPresenter).updatePortrait(UserSp.sharedInstance().token, part, 100);
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return new SSOPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        EventBus.getDefault().register(this);
        // Width -1 is MATCH_PARENT. Each spacer is given exactly the status bar height so content
        // below clears the system bar.
        statusBar.setLayoutParams(new RelativeLayout.LayoutParams(-1, LayoutUtil.getStatusBarHeight(mContext)));
        statusBar1.setLayoutParams(new RelativeLayout.LayoutParams(-1, LayoutUtil.getStatusBarHeight(mContext)));
        rlNav.setAlpha(0);
        scrollView.setOnScollChangedListener(new MyScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Integer maths from scroll offset to alpha: y=50 gives 50*255/100=127, about 0.5
                // opacity; y=100 or more clamps to 255 (fully opaque). Negative y from overscroll
                // clamps to 0.
                int alpha = y * 255 / 100;
                if (alpha < 0) {
                    alpha = 0;
                }
                if (alpha > 255) {
                    alpha = 255;
                }
                rlNav.setAlpha(alpha * 1.0f / 255);
            }
        });
        LayoutUtil.setTypeface(tvCoupon, getActivity());
        LayoutUtil.setTypeface(tvCash, getActivity());
        LayoutUtil.setTypeface(tvBeans, getActivity());
        LayoutUtil.setTypeface(tvRedPacket, getActivity());
    }

    private void loadTickets() {
        Map<String, String> map = new HashMap<>();
        map.put("token", UserSp.sharedInstance().token);
        map.put("status", "10");
        CommonUtil.getService().getTickets(map).enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> entity) {
                // Replaces the ticket list shown in the ticket view. A failed fetch leaves the
                // current tickets as they are.
                ticketView.setTickets(entity.resultCode.ticketList);
            }

            @Override
            public void onFail(String errorCode, String error) {

            }
        });
    }

    private void loadRaces() {
        Map<String, String> map = new HashMap<>();
        map.put("token", UserSp.sharedInstance().token);
        map.put("type", "1");
        CommonUtil.getService().getRaces(map).enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> entity) {
                // Any successful reply shows the fish-place section; a failed one hides it
                // entirely in onFail.
                llFishPlace.setVisibility(View.VISIBLE);
                if (entity.resultCode.raceList.size() > 0) {
                    llRaces.setVisibility(View.VISIBLE);
                    btnEmptyRaces.setVisibility(View.GONE);
                    // Removes earlier race cards but keeps the last child, a fixed trailing view.
                    // New cards are inserted before it, so repeated reloads do not stack
                    // duplicates.
                    while (llRaces.getChildCount() > 1) {
                        llRaces.removeViewAt(0);
                    }
                    // At most two races are shown; with five races returned, only the first two
                    // get cards.
                    int size = Math.min(entity.resultCode.raceList.size(), 2);
                    for (int i = 0; i < size; i++) {
                        final RaceEntity item = entity.resultCode.raceList.get(i);
                        View v = LayoutUtil.inflate(mContext, R.layout.public_my_race);
                        TextView tvStatus = (TextView) v.findViewById(R.id.tv_status);
                        tvStatus.setText(item.getRaceStatusStr());
                        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        tvTitle.setText(item.race_name);
                        TextView tvDate = (TextView) v.findViewById(R.id.tv_date);
                        tvDate.setText(item.getDate());
                        TextView tvTime = (TextView) v.findViewById(R.id.tv_time);
                        tvTime.setText(String.format("%s %s开竿", item.getWeek1(), item.getTime()));
                        // Captures the final item so each card opens the race detail page for its
                        // own id.
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, WebPageActivity.class);
                                intent.putExtra("url_type", "fishing_owner_race_detail");
                                intent.putExtra("target_id", item.id);
                                mContext.startActivity(intent);
                            }
                        });
                        // Zero width with weight 3 lets the cards share the row's width by weight
                        // alongside the trailing child. The 20-pixel right margin separates them.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                0,
                                ViewGroup.LayoutParams.MATCH_PARENT,3);
                        params.setMargins(0,0,20,0);
                        llRaces.addView(v, llRaces.getChildCount() - 1, params);
                    }
                } else {
                    // An empty race list swaps the row for the button that opens the race
                    // publishing page.
                    btnEmptyRaces.setVisibility(View.VISIBLE);
                    llRaces.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String errorCode, String error) {
                llFishPlace.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the "GeniusMessage" string refreshes the two unread badges; other string events are
     * ignored.
     */
    public void onEvent(String event) {
        if (event.equals("GeniusMessage")) {
            UserSp.sharedInstance().setMessageNum(tvTotalNum, vTotalNum);
            UserSp.sharedInstance().setMessageNum(tvTotalNum1, vTotalNum1);
        }
    }

    /**
     * Request code 10 makes responseSuccess redraw the header through loadData.
     */
    private void getProfile() {
        ((SSOPresenter) mPresenter).getProfile(10);
    }

    private void getCoupons() {
        ((SSOPresenter) mPresenter).getMyCoupons(1, 1, 100, 30);
    }

    /**
     * Request code 20 makes responseSuccess fill the five order badges.
     */
    private void loadOrderCount() {
        ((SSOPresenter) mPresenter).getOrderCount(20);
    }

    /**
     * Fills the header purely from the cached UserSp values, with no network call. Each balance is
     * rendered as its number followed by a unit string. honor_rank picks the badge image and forms
     * the label, e.g. rank 3 gives "VIP.3 <title> | ".
     */
    private void loadData() {
        UserSp sp = UserSp.sharedInstance();
        FrescoUtil.loadUrl(StringUtil.getHonorUrl(sp.honor_rank), ivHonor);
        tvHonor.setText(sp.honor_title);
        tvVip.setText("VIP." + sp.honor_rank + " " + sp.honor_title + " | ");
        tvVipRight.setText(sp.vip_str);
        FrescoUtil.loadUrl(sp.getImgUrl(), ivIcon);
        tvName.setText(sp.name);
        tvRedPacket.setText(StringUtil.getColorStr(0, R.color.black, 1.5f,
                new String[]{String.valueOf(sp.redPackage), "元"}));
        tvCash.setText(StringUtil.getColorStr(0, R.color.black, 1.5f,
                new String[]{StringUtil.getFormattedDouble(sp.money, 2), "元"}));
        tvBeans.setText(StringUtil.getColorStr(0, R.color.black, 1.5f,
                new String[]{String.valueOf(sp.fish_ball), "个"}));
        tvCoupon.setText(StringUtil.getColorStr(0, R.color.black, 1.5f,
                new String[]{String.valueOf(sp.coupon_num), "张"}));
    }

    /**
     * Zero or negative counts hide the badge, so only order states with pending items show a
     * number.
     */
    private void setCount(TextView tvCount, int count) {
        tvCount.setText(String.valueOf(count));
        tvCount.setSelected(true);
        tvCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity entity) {
        // Every response ends the refresh animation, including responses to loads that were not
        // started by a pull.
        refreshLayout.endRefreshing();
        if (requestCode == 10) {
            loadData();
        }
        if (requestCode == 20) {
            OrderCountEntity orderCountEntity = (OrderCountEntity) entity.resultCode;
            setCount(tvPendingCount, orderCountEntity.weifukuan);
            setCount(tvGroupCount, orderCountEntity.daichengtuan);
            setCount(tvPostingCount, orderCountEntity.yifukuan);
            setCount(tvShippingCount, orderCountEntity.daishouhuo);
            setCount(tvCommentCount, orderCountEntity.daipingjia);
        }
        // After a portrait upload, the profile is re-fetched (code 10) only if the returned
        // profile's id matches the cached user id. The header is then redrawn.
        if (requestCode == 100) {
            ProfileEntity p = (ProfileEntity) entity.resultCode;
            if (UserSp.sharedInstance().id == p.id) {
                ((SSOPresenter) mPresenter).getProfile(10);
            }
        }
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String error) {
        // Failures only stop the refresh indicator; the views keep their last values.
        refreshLayout.endRefreshing();
    }

    /**
     * Opens the order list at the given tab index; viewClicked maps pending to 1, group to 2,
     * posting to 3, shipping to 4 and comment to 5.
     */
    private void viewOrders(int position) {
        Intent intent = new Intent(mContext, MyOrderActivity.class);
        intent.putExtra("currentIndex", position);
        startActivity(intent);
    }

    public void viewClicked(final View view) {
        // Cases that start their own screen or dialog (the order tabs and btn_genius) leave intent
        // null, so the check at the end starts nothing more.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_messages:
            case R.id.btn_messages1:
                intent = new Intent(mContext, MessageCenterActivity.class);
                break;
            case R.id.btn_shop_cart:
                intent = new Intent(mContext, ShopCartActivity.class);
                break;
            case R.id.btn_setting:
            case R.id.btn_setting1:
                intent = new Intent(mContext, SettingActivity.class);
                break;
            case R.id.iv_icon:
                intent = new Intent(mContext, UpdateProfileActivity.class);
                break;
            case R.id.btn_order_pending:
                viewOrders(1);
                break;
            case R.id.btn_order_posting:
                viewOrders(3);
                break;
            case R.id.btn_order_shipping:
                viewOrders(4);
                break;
            case R.id.btn_order_group:
                viewOrders(2);
                break;
            case R.id.btn_order_comment:
                viewOrders(5);
                break;
            // Tapping the red packet, cash or beans tiles, or the wallet button, all opens the
            // same wallet screen.
            case R.id.ll_my_redpack:
            case R.id.ll_cash:
            case R.id.ll_my_beans:
            case R.id.btn_my_wallet:
                intent = new Intent(mContext, HomeWalletActivity.class);
                break;
            case R.id.btn_vip_intro:
                intent = new Intent(mContext, WebPageActivity.class);
                intent.putExtra("url_type", "vip_growth");
                break;
            case R.id.btn_coupon_center:
                intent = new Intent(mContext, WebPageActivity.class);
                intent.putExtra("url_type", "coupon_center");
                break;
            case R.id.ll_my_coupons:
                intent = new Intent(mContext, WebPageActivity.class);
                intent.putExtra("url_type", "my_coupon");
                break;
            case R.id.btn_reward_center:
                intent = new Intent(mContext, IntroductionActivity.class);
                intent.putExtra("type", 11);
                break;
            case R.id.btn_invit_friends:
                intent = new Intent(mContext, WebPageActivity.class);
                intent.putExtra("url_type", "invite_friend");
                break;
            // Shows a dialog through LayoutUtil instead of starting an activity.
            case R.id.btn_genius:
                LayoutUtil.showGenius(getActivity(), null);
                break;
            case R.id.btn_feed_back:
                intent = new Intent(mContext, IntroductionActivity.class);
                intent.putExtra("type", 24);
                break;
            case R.id.btn_about_us:
                intent = new Intent(mContext, AboutUsActivity.class);
                break;
            case R.id.btn_welf_center:
            case R.id.tv_honor:
                intent = new Intent(mContext, WebPageActivity.class);
                intent.putExtra("url_type", "user_welf_center");
                break;
            case R.id.btn_my_tickets:
                intent = new Intent(mContext, WebPageActivity.class);
                intent.putExtra("url_type", "fishing_ticket_list");
                break;
            case R.id.btn_my_place:
                intent = new Intent(mContext, WebPageActivity.class);
                intent.putExtra("url_type", "fishing_owner_place");
                break;
            case R.id.btn_all_races:
                intent = new Intent(mContext, WebPageActivity.class);
                intent.putExtra("url_type", "fishing_owner_races");
                break;
            case R.id.btn_empty_races:
                intent = new Intent(mContext, WebPageActivity.class);
                intent.putExtra("url_type", "fishing_race_publish");
                break;
            case R.id.btn_user_page:
                intent = new Intent(mContext, UserPageActivity.class);
                // Opens the current user's own page using the cached user id.
                intent.putExtra("uid", UserSp.sharedInstance().id);
                break;
            case R.id.btn_my_order:
                intent = new Intent(mContext, MyOrderActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull reloads the profile, order counts, tickets and races. loadData runs only once the
        // profile reply arrives.
        getProfile();
        loadOrderCount();
        loadTickets();
        loadRaces();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false turns off load-more paging for this layout.
        return false;
    }
}
