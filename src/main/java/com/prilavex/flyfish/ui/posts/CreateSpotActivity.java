/*
 * Screen for publishing a spot post, or a video post when the intent's PostsType extra is
 * non-zero. bindView reads the type, fills the hints and offers a location permission prompt. The
 * add button opens a picker, and each picked file becomes a thumbnail in imgContainer tagged with
 * its path. The send button validates the form; doPost then turns the text fields into multipart
 * parts and each tagged thumbnail into a pics[n] file part, and hands them to PostsPresenter with
 * request code 20. responseSuccess matches that code, broadcasts an event and closes the screen,
 * while confirmExit decides when finish really runs.
 */
package com.prilavex.flyfish.ui.posts;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.PostsEvent;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.PostsPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.base.CustomAlertDialog;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.ui.home.IntroductionActivity;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.ToastUtil;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.prilavex.flyfish.widget.FlowLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 创建钓点， 短视频
 */
public class CreateSpotActivity extends NaviActivity implements IBaseView {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_spot_info)
    EditText etSpotInfo;
    @BindView(R.id.et_fishing_tackle)
    EditText etFishingTackle;
    @BindView(R.id.et_line_group)
    EditText etLineGroup;
    @BindView(R.id.et_fish_food)
    EditText etFishFood;
    @BindView(R.id.img_container)
    FlowLayout imgContainer;
    @BindView(R.id.location_container)
    LinearLayout locContainer;
    @BindView(R.id.iv_add)
    ImageView btnAdd;
    @BindView(R.id.hsv)
    HorizontalScrollView hsv;
    int type = 0;  //钓点 0  短视频 1
    /**
     * Also the limit on imgContainer's child count, which includes the last child that uploads
     * skip. showPicker resets it to 10 for images or 2 for video, so at most 9 images or 1 video
     * fit before btnAdd is hidden.
     */
    int nums = 10; //最大载图数
    private static final int BAIDU_READ_PHONE_STATE = 100;
    /**
     * While this is false, finish() is ignored; onLeftClicked clears it while its dialog is open,
     * and both dialog buttons set it back to true.
     */
    private boolean confirmExit = true;

    /**
     * Every finish request goes through this gate, which is why responseSuccess and the dialog set
     * confirmExit to true before calling it.
     */
    @Override
    public void finish() {
        if (confirmExit)
            super.finish();
    }

    /**
     * Back goes through the same confirmation dialog as the left navigation button instead of
     * closing directly.
     */
    @Override
    public void onBackPressed() {
        onLeftClicked();
    }

    @Override
    public void onLeftClicked() {
        confirmExit = false;
        // The negative button closes the screen; the positive button only dismisses the dialog and
        // keeps the user here.
        new CustomAlertDialog(this)
                .setTitle("友情提示")
                .setMessage("确定不来一发？")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        confirmExit = true;
                        finish();
                    }
                })
                .setPositiveButton("来一发", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        confirmExit = true;
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    @Override
    public BasePresenter getPresenter() {
        return new PostsPresenter();
    }

    /**
     * type read here decides both the picker mode and the is_vedio value sent later; the hints
     * come from UserSp.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("发布钓点");
        setRight2("规则");
        // The rule dialog waits 600 ms and is shown only while UserSp reports that it has not been
        // shown yet.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!UserSp.sharedInstance().postRuleShown) {
                    LayoutUtil.postRuleDailog(CreateSpotActivity.this).show();
                }
            }
        }, 600);
        type = getIntent().getIntExtra("PostsType", 0);
        etTitle.setHint(UserSp.sharedInstance().bbs_place_title_hint);
        etFishingTackle.setHint(UserSp.sharedInstance().bbs_place_tool_hint);
        etLineGroup.setHint(UserSp.sharedInstance().bbs_place_line_hint);
        etFishFood.setHint(UserSp.sharedInstance().bbs_place_food_hint);
        etContent.setHint(UserSp.sharedInstance().bbs_place_content_hint);
        initLocationPermission(false);

    }

    @Override
    public void onRightClicked() {
        super.onRightClicked();
        Intent intent = new Intent(this, IntroductionActivity.class);
        intent.putExtra("type", 13);
        startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_create_spot;
    }

    /**
     * Shows the rationale dialog only when coarse location is not granted and permissionsDenied is
     * false; accepting requests coarse and fine location with request code 8.
     */
    private void initLocationPermission(boolean permissionsDenied) {
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) && !permissionsDenied) {
            new CustomAlertDialog(this)
                    .setMessage("请求获取当前位置，用于分享您的位置！")
                    .setNegativeButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ActivityCompat.requestPermissions(CreateSpotActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 8);
                        }
                    })
                    .setPositiveButton("不允许", null)
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing true means the rationale dialog is not shown again after the system prompt,
        // whatever the user chose.
        if (requestCode == 8) {
            initLocationPermission(true);
        }
    }


    /**
     * The image limit is what is left under nums. With only the last child present, 10 - 1 = 9
     * images may be chosen; after 4 are added, a new pick allows 10 - 5 = 5.
     */
    private void showPicker() {
        if (type == 0) {
            nums = 10;
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(nums - imgContainer.getChildCount())
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isGif(true)
                    .imageFormat(".JPEG")// 拍照保存图片格式后缀
                    .isCamera(true)// 是否显示拍照按钮
                    .compress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            // Video mode allows one clip: nums = 2 leaves room for one thumbnail plus the last
            // child.
            nums = 2;
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofVideo())
                    .selectionMode(PictureConfig.SINGLE)
                    .previewVideo(true)// 是否可预览视频
                    .isCamera(true)// 是否显示拍照按钮
                    .videoQuality(0)// 视频录制质量 0 or 1
                    .recordVideoSecond(30)//视频录制秒数
                    .compress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return without touching the layout.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    try {
                        List<LocalMedia> imgPaths = PictureSelector.obtainMultipleResult(data);
                        if (imgPaths.size() > 0) {
                            for (int i = 0; i < imgPaths.size(); i++) {
                                View container = LayoutUtil.inflate(this, R.layout.public_image_item, imgContainer, false);
                                String filePath = imgPaths.get(i).getPath();
                                // The compressed copy is used when one exists, except for paths
                                // containing .gif or .GIF, which keep the original path.
                                if (imgPaths.get(i).isCompressed() && !filePath.contains(".gif") && !filePath.contains(".GIF")) {
                                    filePath = imgPaths.get(i).getCompressPath();
                                }
                                Log.d("tag", "文件地址" + i + ":" + filePath);
                                // The tag is the only record of the file; doPost reads it back to
                                // build the upload, so each thumbnail must keep it.
                                container.setTag(filePath);
                                FrescoUtil.loadFile(new File(filePath), (SimpleDraweeView) container.findViewById(R.id.iv_add_img), null, 100, 100, null);
                                // The delete icon carries its thumbnail as its tag, so the click
                                // can remove that thumbnail and show btnAdd again once the count
                                // drops below nums.
                                final ImageView ivDel = (ImageView) container.findViewById(R.id.iv_delete);
                                ivDel.setTag(container);
                                ivDel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        imgContainer.removeView((View) ivDel.getTag());
                                        if (imgContainer.getChildCount() < nums) {
                                            btnAdd.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                                // Inserting at childCount - 1 keeps the existing last child at the
                                // end, after every thumbnail.
                                imgContainer.addView(container, imgContainer.getChildCount() - 1);
                                // Example with nums = 10: when the tenth child is added (nine
                                // thumbnails plus the last child), btnAdd is hidden.
                                if (imgContainer.getChildCount() >= nums) {
                                    btnAdd.setVisibility(View.GONE);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                    break;
                case BAIDU_READ_PHONE_STATE:
                    locContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadAddress();
                            hsv.fullScroll(131072);
                        }
                    }, 300);
                    break;
            }
        }
    }

    /**
     * Only clears the location row; nothing is added back here.
     */
    private void loadAddress() {
        locContainer.removeAllViews();
    }

    private void getLocation() {
    }

    /**
     * The checks run in order and stop at the first failure with a toast. etTitle,
     * etFishingTackle, etLineGroup and etFishFood must be non-blank after trimming, and etContent
     * needs at least 15 trimmed characters. etSpotInfo is sent but not checked.
     */
    private void doCreatePosts() {
        if (etTitle.getText().toString().trim().length() <= 0) {
            ToastUtil.showToast("请填写标题！");
            return;
        }
        if (etFishingTackle.getText().toString().trim().length() <= 0) {
            ToastUtil.showToast("请填写作案工具！");
            return;
        }
        if (etLineGroup.getText().toString().trim().length() <= 0) {
            ToastUtil.showToast("请填写线组搭配！");
            return;
        }
        if (etFishFood.getText().toString().trim().length() <= 0) {
            ToastUtil.showToast("请填写饵料组合！");
            return;
        }
        if (etContent.getText().toString().trim().length() < 15) {
            ToastUtil.showToast("内容不能少于15个字！");
            return;
        }
        // A child count of 1 means only the last child is present, so no picture was added.
        if (imgContainer.getChildCount() <= 1) {
            ToastUtil.showToast("请上传图片！");
            return;
        }
        doPost();
    }

    /**
     * Progress stays visible until responseSuccess or responseFail hides it; request code 20 ties
     * this upload to the success branch.
     */
    private void doPost() {
        showProgress("正在提交，请稍后...");
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        params.put("title", RequestBody.create(MediaType.parse("multipart/form-data"), etTitle.getText().toString()));
        params.put("content", RequestBody.create(MediaType.parse("multipart/form-data"), etContent.getText().toString()));
        params.put("place_intro", RequestBody.create(MediaType.parse("multipart/form-data"), etSpotInfo.getText().toString()));
        params.put("place_tool", RequestBody.create(MediaType.parse("multipart/form-data"), etFishingTackle.getText().toString()));
        params.put("place_line", RequestBody.create(MediaType.parse("multipart/form-data"), etLineGroup.getText().toString()));
        params.put("place_food", RequestBody.create(MediaType.parse("multipart/form-data"), etFishFood.getText().toString()));
        params.put("token", RequestBody.create(MediaType.parse("multipart/form-data"), UserSp.sharedInstance().token));
        // type is sent as decimal text: "0" for a spot, otherwise its non-zero value.
        params.put("is_vedio", RequestBody.create(MediaType.parse("multipart/form-data"), "" + type));
        params.put("tag", RequestBody.create(MediaType.parse("multipart/form-data"), "钓点"));

        List<MultipartBody.Part> param = new ArrayList<MultipartBody.Part>();
        int index = 0;
        // The loop stops before the last child and skips children without a tag, so only picked
        // files are uploaded.
        for (int i = 0; i < imgContainer.getChildCount() - 1; i++) {
            if (imgContainer.getChildAt(i).getTag() != null) {
                // index is raised before use, so parts are numbered from 1: two images give
                // pics[1] and pics[2].
                index++;
                File resource = new File(imgContainer.getChildAt(i).getTag().toString());
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), resource);
                param.add(MultipartBody.Part.createFormData("pics[" + index + "]", resource.getName(), requestFile));
            }
        }
        ((PostsPresenter) mPresenter).createSpots(params, param, 20);
    }

    /**
     * Clicks on btn_add_location also reach here but match no case, so they do nothing.
     */
    @OnClick({R.id.iv_add, R.id.btn_send, R.id.btn_add_location})
    public void btnClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                showPicker();
                break;
            case R.id.btn_send:
                doCreatePosts();
                break;
        }
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseEntity) {
        hideProgress();
        // 20 is the request code doPost passes to createSpots; other codes only hide the progress
        // dialog.
        if (requestCode == 20) {
            // Publishes PostsEvent(100) on the default EventBus for any subscriber before the
            // screen closes.
            EventBus.getDefault().post(new PostsEvent(100));
            ToastUtil.showToast("发布成功！");
            // confirmExit is set so the gated finish below actually closes the screen.
            confirmExit = true;
            finish();
        }
    }

    /**
     * A failure only hides the progress dialog; the form and thumbnails stay as they were.
     */
    @Override
    public void responseFail(int requestCode, String errCode, String errMsg) {
        hideProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
