/*
 * Fills a user's profile page header: avatar, honor badge, counters, tag chips, a two-level tab
 * bar, follow and edit buttons, and a row of recommended users. setData stores the MainPageEntity
 * and draws every part of the header from it. btnClicked, which the view-binding class wires to
 * the buttons and counters, reads that same stored entity, so setData must have run with non-null
 * data first. Tab clicks are not handled here; each one posts a UserDetailEvent on the default
 * EventBus. Follow and unfollow call the service and, on success, update is_followed in the entity
 * and in the cached UserSp selections, then redraw the buttons.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.FocusEvent;
import com.prilavex.flyfish.mvp.model.MainPageEntity;
import com.prilavex.flyfish.mvp.model.ProfileEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.model.UserDetailEvent;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.ui.home.ImagePreviewActivity;
import com.prilavex.flyfish.ui.mine.MyFansActivity;
import com.prilavex.flyfish.ui.mine.MyFocusActivity;
import com.prilavex.flyfish.ui.mine.SettingActivity;
import com.prilavex.flyfish.ui.mine.UpdateProfileActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.prilavex.flyfish.widget.FlowLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserPageHeader extends BaseHolder<ProfileEntity>  {
    /**
     * These package-private view fields are assigned by UserPageHeader_ViewBinding and set back to
     * null when it unbinds.
     */
    SimpleDraweeView ivIcon;
    TextView btnTab0;
    TextView btnTab1;
    TextView btnTab00;
    TextView btnTab01;
    TextView btnTab02;
    TextView btnTab10;
    TextView btnTab11;
    LinearLayout llSubTabs;
    LinearLayout llRecommandUser;
    TextView btn1;
    ImageView btn2;
    ImageView btn3;
    SimpleDraweeView ivHonor;
    TextView tvHonor;
    TextView tvFavNum;
    TextView tvFocusNum;
    TextView tvFansNum;
    RecyclerView recyclerView;
    TextView tvPersonalRemark;
    FlowLayout flTags;

    public UserPageHeader(View mItemView) {
        super(mItemView);
    }

    /**
     * Holds the entity from the latest non-null setData call; loadBtns, loadNums and btnClicked
     * use it without a null check.
     */
    MainPageEntity mainPageEntity;

    /**
     * Indexes 0–2 belong to the first top tab and 3 and above to the second. The active group's
     * top tab is disabled, only that group's sub-tabs are shown, and the selected sub-tab is
     * disabled. For example, selectedIndex 4 enables btnTab0, disables btnTab1, shows only
     * children 3 and up, and disables child 4.
     */
    private void loadTabBtns(int selectedIndex){
        btnTab0.setEnabled(selectedIndex >= 3);
        btnTab1.setEnabled(selectedIndex < 3);

        // The first top tab posts index 0 and the second posts 3, which is the first sub-tab of
        // each group.
        btnTab0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new UserDetailEvent(0, null));
            }
        });

        btnTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new UserDetailEvent(3, null));
            }
        });


        // Each child's position in llSubTabs is the index it posts, so the child order must follow
        // the 0–2 and 3-and-up grouping.
        for (int i = 0; i < llSubTabs.getChildCount(); i++) {
            llSubTabs.getChildAt(i).setVisibility((selectedIndex < 3 && i < 3) || (selectedIndex >= 3 && i >= 3) ? View.VISIBLE : View.GONE);
            llSubTabs.getChildAt(i).setEnabled(i != selectedIndex);
            final int index = i;
            llSubTabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new UserDetailEvent(index, null));
                }
            });
        }
    }

    /**
     * There are three states, and is_self and is_followed count as true when above zero. On the
     * user's own page btn1 shows an edit label, btn3 shows settings and btn2 is hidden. For a
     * followed user btn1 shows a gray followed label and btn2 (unfollow) is visible. Otherwise
     * btn1 and btn3 use the focus background and btn2 is hidden.
     */
    public void loadBtns(){
        if(mainPageEntity.is_self > 0){
            btn1.setText("编辑资料");
            btn1.setTextColor(CommonUtil.getColor(R.color.colorBlack));
            btn1.setBackgroundResource(R.drawable.btn_unfocus_bg);

            btn2.setVisibility(View.GONE);
            btn3.setImageResource(R.mipmap.user_page_settings);
            btn3.setBackgroundResource(R.drawable.btn_unfocus_bg);
        }else{
            if(mainPageEntity.is_followed > 0){
                btn1.setBackgroundResource(R.drawable.btn_unfocus_bg);
                btn1.setTextColor(CommonUtil.getColor(R.color.colorTextGray));
                btn1.setText("已关注");

                btn2.setVisibility(View.VISIBLE);
                btn3.setBackgroundResource(R.drawable.btn_unfocus_bg);
                btn3.setImageResource(R.drawable.user_page_gray_arrow);
            }else{
                btn1.setBackgroundResource(R.drawable.btn_focus_bg);
                btn1.setTextColor(CommonUtil.getColor(R.color.colorWhite));
                btn1.setText("关注");

                btn2.setVisibility(View.GONE);
                btn3.setBackgroundResource(R.drawable.btn_focus_bg);
                btn3.setImageResource(R.drawable.user_page_white_arrow);
            }
        }
    }

    /**
     * Each sub-tab label is the category text joined to its count by a middle dot; for example, an
     * image_text_num of 12 gives 图文·12.
     */
    public void loadNums(){
        btnTab00.setText("图文·" + mainPageEntity.image_text_num);
        btnTab01.setText("钓点·" + mainPageEntity.fish_place_num);
        btnTab02.setText("视频·" + mainPageEntity.video_num);
        btnTab10.setText("商品·" + mainPageEntity.product_num);
        btnTab11.setText("文章·" + mainPageEntity.bbs_num);
    }

    /**
     * Null data returns early and leaves the previous entity and views as they were. index picks
     * the active tab as described in loadTabBtns.
     */
    public void setData(final MainPageEntity mData, int index){
        if(mData == null)
            return;

        this.mainPageEntity = mData;

        loadTabBtns(index);
        loadBtns();
        tvPersonalRemark.setText(mData.personal_remark);
        loadNums();

        // The tag chips are rebuilt on every call in this order: sex, days since registration,
        // then each fish tag. Removing the old chips first stops repeated binds from adding
        // duplicates.
        flTags.removeAllViews();

        TextView tvTag = new TextView(mContext);
        tvTag.setText(mData.str_sex);
        tvTag.setTextSize(11);
        // A sex value of 1 picks the male icon; any other value shows the female icon.
        CommonUtil.setDrawableLeft(tvTag, mData.sex == 1 ? R.mipmap.ic_male : R.mipmap.ic_female);
        // setPadding takes pixels, so this spacing does not scale with screen density.
        tvTag.setPadding(15, 2, 15, 2);
        tvTag.setBackgroundResource(R.drawable.btn_unfocus_bg);
        flTags.addView(tvTag);

        tvTag = new TextView(mContext);
        tvTag.setText("来飞鱼行" + mData.reg_days + "天");
        tvTag.setTextSize(11);
        tvTag.setPadding(15, 2, 15, 2);
        tvTag.setBackgroundResource(R.drawable.btn_unfocus_bg);
        flTags.addView(tvTag);


        for(int i=0; i < mainPageEntity.getFishTags().size() ; i++){
            tvTag = new TextView(mContext);
            tvTag.setText(mainPageEntity.getFishTags().get(i));
            tvTag.setTextSize(11);
            tvTag.setPadding(15, 2, 15, 2);
            tvTag.setBackgroundResource(R.drawable.btn_unfocus_bg);
            flTags.addView(tvTag);
        }

        // recommended users are only shown on other users' pages
        if(mainPageEntity.is_self <= 0) {
            // A new horizontal layout manager and adapter are created on each bind, and
            // recommendUsers is rendered with ListFocusHolder. On the user's own page the list is
            // left untouched.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);

            BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<>(R.layout.adapter_focus_list_item, ListFocusHolder.class);
            recyclerView.setAdapter(adapter);
            adapter.addAll(mData.recommendUsers);
        }
        FrescoUtil.loadIcon(mData.getImgUrl(), ivIcon);
        // The honor icon URL is derived from honor_rank by StringUtil.
        FrescoUtil.loadIcon(StringUtil.getHonorUrl(mData.honor_rank), ivHonor);
        tvHonor.setText(mData.honor_title);
        // The counts go through String.valueOf because setText(int) would treat the number as a
        // string resource id.
        tvFocusNum.setText(String.valueOf(mData.follow_num));
        tvFansNum.setText(String.valueOf(mData.fans_num));
        tvFavNum.setText(String.valueOf(mData.praise_favor));

        // Tapping the avatar opens ImagePreviewActivity with a one-item list holding the avatar
        // URL, starting at index 0. The listener is replaced on each bind and captures that bind's
        // mData.
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> list = new ArrayList<String>();
                list.add(mData.getImgUrl());
                Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                intent.putStringArrayListExtra("ImageList", list);
                intent.putExtra("CurrentIndex", 0);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Receives clicks on btn1, btn2, btn3 and the focus and fans counters through the debounced
     * listeners in UserPageHeader_ViewBinding, and chooses what to do by the view's id.
     */
    public void btnClicked(final View v){
        switch(v.getId()){
            case R.id.btn1:
                // On the user's own page btn1 opens profile editing. On another user's page it
                // follows that user, and it does nothing if they are already followed.
                if(mainPageEntity.is_self > 0){
                    Intent intent = new Intent(mContext, UpdateProfileActivity.class);
                    mContext.startActivity(intent);
                }else {
                    if (mainPageEntity.is_followed > 0)
                        return;

                    // The request sends the stored login token and the viewed user's uid as fid.
                    Map m = new HashMap<String, String>();
                    m.put("token", UserSp.sharedInstance().token);
                    m.put("fid", String.valueOf(mainPageEntity.uid));
                    CommonUtil.getService().addFocus(m).enqueue(new MyCallback<String>() {
                        @Override
                        public void onSuccess(ResponseEntity<String> responseEntity) {
                            // On success a FocusEvent is posted for subscribers. The cached
                            // selected user and message are marked as followed when they refer to
                            // this uid, so they agree with this page.
                            EventBus.getDefault().post(new FocusEvent());

                            if (UserSp.sharedInstance().selUser != null && UserSp.sharedInstance().selUser.id == mainPageEntity.uid){
                                UserSp.sharedInstance().selUser.is_followed = 1;
                            }

                            if (UserSp.sharedInstance().selMsg != null && UserSp.sharedInstance().selMsg.fid == mainPageEntity.uid){
                                UserSp.sharedInstance().selMsg.is_followed = 1;
                            }

                            // Local state is changed and the buttons redrawn without fetching the
                            // profile again.
                            mainPageEntity.is_followed = 1;
                            loadBtns();
                        }

                        @Override
                        public void onFail(String code, String msg) {

                        }
                    });
                }
                break;
            case R.id.btn2:
                // btn2 is visible only for a followed user on another user's page (see loadBtns).
                // It unfollows along the same path as following and sets is_followed back to 0
                // everywhere.
                if(mainPageEntity.is_self <= 0){
                    Map m = new HashMap<String, String>();
                    m.put("token", UserSp.sharedInstance().token);
                    m.put("fid", String.valueOf(mainPageEntity.uid));
                    CommonUtil.getService().cancelFocus(m).enqueue(new MyCallback<String>() {
                        @Override
                        public void onSuccess(ResponseEntity<String> responseEntity) {
                            EventBus.getDefault().post(new FocusEvent());

                            if (UserSp.sharedInstance().selUser != null && UserSp.sharedInstance().selUser.id == mainPageEntity.uid){
                                UserSp.sharedInstance().selUser.is_followed = 0;
                            }

                            if (UserSp.sharedInstance().selMsg != null && UserSp.sharedInstance().selMsg.fid == mainPageEntity.uid){
                                UserSp.sharedInstance().selMsg.is_followed = 0;
                            }

                            mainPageEntity.is_followed = 0;
                            loadBtns();
                        }

                        @Override
                        public void onFail(String code, String msg) {

                        }
                    });
                }
                break;
            case R.id.btn3:
                // On the user's own page btn3 opens settings. On another page it toggles its own
                // selected state and shows or hides the recommended-users row to match.
                if(mainPageEntity.is_self > 0){
                    Intent intent = new Intent(mContext, SettingActivity.class);
                    mContext.startActivity(intent);
                }else {
                    v.setSelected(!v.isSelected());
                    llRecommandUser.setVisibility(v.isSelected() ? View.VISIBLE : View.GONE);
                }
                break;
            // The counters open the focus and fans lists for the viewed user's uid, which is not
            // necessarily the logged-in user.
            case R.id.tv_focus_num:{
                Intent intent = new Intent(mContext, MyFocusActivity.class);
                intent.putExtra("uid", mainPageEntity.uid);
                mContext.startActivity(intent);
                break;
            }
            case R.id.tv_fans_num:{
                Intent intent = new Intent(mContext, MyFansActivity.class);
                intent.putExtra("uid", mainPageEntity.uid);
                mContext.startActivity(intent);
                break;
            }
        }
    }
}
