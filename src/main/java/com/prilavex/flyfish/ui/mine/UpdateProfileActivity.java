/*
 * Shows and edits the user's profile (avatar, name, gender, birthday, signature), reading values
 * from the UserSp singleton and sending changes through SSOPresenter. Gender and birthday are
 * edited in place: the label changes at once, and the value is written to UserSp only when the
 * matching request succeeds. The avatar is picked and cropped with PictureSelector, uploaded as a
 * multipart part and stored once the server returns the profile. onResume re-reads UserSp, so
 * values changed while another screen was open appear on return.
 */
package com.prilavex.flyfish.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ProfileEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.SSOPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.PositionChangedListener;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.util.DateUtil;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdateProfileActivity extends NaviActivity implements IBaseView {


    SimpleDraweeView ivIcon;
    TextView tvGender;
    TextView tvName;
    TextView tvBirthday;
    TextView tvSign;

    /**
     * Indexed both by UserSp.sex and by dialog position: 0 is female, 1 is male, and 2 is a cancel
     * entry that is never sent.
     */
    private String[] genderOptions = new String[]{"女", "男", "取消"};

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * userSp.sex must be a valid index into genderOptions, since it is used directly to pick the
     * gender label.
     */
    private void loadData() {
        UserSp userSp = UserSp.sharedInstance();
        FrescoUtil.loadUrl(userSp.getImgUrl(), ivIcon);
        tvGender.setText(genderOptions[userSp.sex]);
        tvName.setText(userSp.name);
        tvBirthday.setText(userSp.birthdate);
        tvSign.setText(userSp.personal_remark);

    }

    @Override
    public BasePresenter getPresenter() {
        return new SSOPresenter();
    }


    /**
     * Shows cached values at once, then refreshes the profile as request 30, whose success calls
     * loadData again.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("个人资料");
        loadData();
        ((SSOPresenter) mPresenter).getProfile2(30);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the picker request is handled; the first selected item is
        // uploaded, using the compressed file when the picker produced one.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            try {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    String localPath = selectList.get(0).getPath();
                    String uploadPath;
                    if (selectList.get(0).isCompressed())
                        uploadPath = selectList.get(0).getCompressPath();
                    else
                        uploadPath = localPath;

                    File file = new File(uploadPath);
                    // The chosen file is previewed at 100x100 right away, before the upload
                    // finishes.
                    FrescoUtil.loadFile(file, ivIcon, null, 100, 100, null);

                    RequestBody requestFile =
                            RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // The file is sent as form part "pic" under its own name, as request 20 with
                    // the user's token.
                    MultipartBody.Part body =
                            MultipartBody.Part.createFormData("pic", file.getName(), requestFile);

                    ((SSOPresenter) mPresenter).updatePortrait(UserSp.sharedInstance().token, body, 20);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Opens a picker that shows only year, month and day, with empty unit labels; a chosen date is
     * shown as yyyy-MM-dd and sent as birthdate with request code 12.
     */
    private void ShowPickerView() {// 弹出时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                tvBirthday.setText(DateUtil.toPattern(date, "yyyy-MM-dd"));
                Map<String, String> map = new HashMap<>();
                map.put("token", UserSp.sharedInstance().token);
                // The value sent is read back from the label, so what the server receives matches
                // what responseSuccess later stores.
                map.put("birthdate", tvBirthday.getText().toString());
                ((SSOPresenter) mPresenter).updateProfile(map, 12);

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .build();
        pvTime.show();
    }

    /**
     * Shared click handler; rows that open another screen only set intent, which is started after
     * the switch.
     */
    public void btnClicked(View view) {
        int id = view.getId();
        Intent intent = null;
        switch (id) {
            case R.id.btn_user_name:
                intent = new Intent(this, EditNameActivity.class);
                break;
            case R.id.btn_user_gender:
                LayoutUtil.profileDialog(this, genderOptions, 1, new PositionChangedListener() {
                    @Override
                    public void changeTo(int position) {
                        // Position 2 is the cancel entry and sends nothing. The request code
                        // carries the choice: picking 男 (position 1) sends sex 1 as code 11, and
                        // responseSuccess turns 11 back into sex 1.
                        if (position < 2) {
                            tvGender.setText(genderOptions[position]);
                            Map<String, String> map = new HashMap<>();
                            map.put("token", UserSp.sharedInstance().token);
                            map.put("sex", String.valueOf(position));
                            ((SSOPresenter) mPresenter).updateProfile(map, 10 + position);
                        }
                    }
                }).show();
                break;
            case R.id.btn_user_birthday:
                ShowPickerView();
                break;
            case R.id.btn_user_sign:
                intent = new Intent(this, EditSignActivity.class);
                break;
            case R.id.btn_user_fish_life:
                intent = new Intent(this, FishLifeActivity.class);
                break;
            case R.id.btn_user_icon:
                // Picks one image from the gallery or camera, cropped to 1:1 and compressed; the
                // result arrives in onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .previewImage(true)
                        .isCamera(true)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
        }
        if (intent != null)
            startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_update_profile;
    }


    /**
     * Each code maps back to one edit; the response data is read only for the avatar upload.
     */
    @Override
    public void responseSuccess(int requestCode, ResponseEntity data) {
        hideProgress();

        if (requestCode == 10 || requestCode == 11) {
            // Codes 10 and 11 come from the gender dialog, so subtracting 10 recovers the sex
            // value that was sent.
            UserSp.sharedInstance().sex = requestCode - 10;
            UserSp.sharedInstance().saveToPreference();
        }
        if (requestCode == 12) {
            UserSp.sharedInstance().birthdate = tvBirthday.getText().toString();
            UserSp.sharedInstance().saveToPreference();
        }
        if (requestCode == 20) {
            // The returned profile is carried in data.resultCode; its avatar is stored only when
            // its id matches the logged-in user's id.
            ProfileEntity profileEntity = (ProfileEntity) data.resultCode;

            if (UserSp.sharedInstance().id == profileEntity.id) {
                UserSp.sharedInstance().imgUrl = ((ProfileEntity) data.resultCode).getImgUrl();
                UserSp.sharedInstance().saveToPreference();
                FrescoUtil.loadUrl(UserSp.sharedInstance().getImgUrl(), ivIcon);
            }
        }
        if (requestCode == 30)
            loadData();
    }

    /**
     * A failure only hides progress, so a changed gender or birthday label stays until the next
     * loadData restores the stored value.
     */
    @Override
    public void responseFail(int code, String errMsg, String errMsgZh) {
        hideProgress();
    }

}
