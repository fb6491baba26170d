/*
 * Screen for composing and submitting a post made of an optional title, body text, up to two tags,
 * and either images or one video. `bindView` reads the post type from the intent, may show a rules
 * dialog and ask for location permission, and requests the tag list (request code 10). Picked
 * media flows from the picker result into `imgContainer` as child views whose tag is the file
 * path; large videos are compressed first. `doPost` turns those children, the text fields and the
 * selected tags into a multipart request (request code 20), and `responseSuccess` handles both
 * codes. The `confirmExit` flag gates `finish()` so leaving requires the confirm dialog.
 */
package com.prilavex.flyfish.ui.posts;

import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.PostsEvent;
import com.prilavex.flyfish.mvp.model.PostsTagEntity;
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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.vincent.videocompressor.VideoCompress;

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
 * @Describe 发帖、分享
 */

public class CreatePostsActivity extends NaviActivity implements IBaseView {

    private final static int BAIDU_READ_PHONE_STATE = 100;//获取定位权限

    TextView btnTitle;
    EditText etTitle;
    EditText etContent;
    FlowLayout imgContainer;
    ImageView btnAdd;
    FlowLayout tagContainer;
    LinearLayout locContainer;
    HorizontalScrollView hsv;
    int type = 0;//0:图片   1：视频
    /**
     * Capacity of `imgContainer` including its trailing non-item child: 10 allows 9 images, 2
     * allows 1 video. `showPicker` resets it per type.
     */
    int nums = 10;
    /**
     * Single cache-file path for compressed video output. Every compression writes to this same
     * file.
     */
    private String destPath;

    @Override
    public int getContentLayout() {
        return R.layout.activity_create_posts;
    }

    @Override
    public BasePresenter getPresenter() {
        return new PostsPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("来一发");
        setRight2("规则");
        // Computed here because the cache directory needs the activity context, and
        // `onActivityResult` reuses it.
        destPath = this.getCacheDir() + File.separator + "VID.mp4";
        // The 600 ms delay lets the screen appear before the rules dialog is shown. The dialog is
        // skipped once `postRuleShown` is set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!UserSp.sharedInstance().postRuleShown){
                    LayoutUtil.postRuleDailog(CreatePostsActivity.this).show();
                }
            }
        }, 600L);
        // Defaults to 0 (images) when the caller passes no "PostsType" extra.
        type = getIntent().getIntExtra("PostsType", 0);
        etContent.setHint(UserSp.sharedInstance().bbs_text_hint);
        initLocationPermission(false);
        getPostsTags();
    }

    public void btnClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send://发送
                doCreatePosts();
                break;
            case R.id.btn_title://显示标题
                // The selected state of `btnTitle` is the only record of whether the title is
                // shown, so it is flipped before `switchTitle` reads it.
                btnTitle.setSelected(!btnTitle.isSelected());
                switchTitle();
                break;
            case R.id.iv_add://添加图片
                showPicker();
                break;
        }
    }

    @Override
    public void onRightClicked() {
        super.onRightClicked();
        Intent intent = new Intent(this, IntroductionActivity.class);
        // 13 is the value IntroductionActivity receives in its "type" extra when the rules link is
        // tapped.
        intent.putExtra("type", 13);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirm dialog as the left nav button instead of closing
        // directly.
        onLeftClicked();
    }

    @Override
    public void onLeftClicked() {
        // Cleared before the dialog opens, so any `finish()` call made while it is up is ignored.
        // Either button sets it back to true. Only "确定" actually finishes.
        confirmExit = false;
        new CustomAlertDialog(this)
                .setTitle("友情提示")
                .setMessage("确定不来一发？")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        confirmExit = true;
                        finish();
                    }
                })
                .setPositiveButton("来一发", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmExit = true;
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Starts true so other paths can finish normally until the exit dialog is opened.
     */
    private boolean confirmExit = true;

    @Override
    public void finish() {
        // Overriding `finish` rather than the back handler makes the gate cover every caller of
        // `finish()`.
        if (confirmExit)
            super.finish();
    }

    /**
     * 初始化定位权限
     */
    private void initLocationPermission(boolean tip) {
        // 检测定位权限
        int permission = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION");
        // A non-zero result from `checkSelfPermission` means not granted. With `tip` true nothing
        // is shown, which is how the permission callback re-enters without re-prompting.
        if (permission != 0 && !tip) {
            new CustomAlertDialog(this)
                    .setMessage("请求获取当前位置，用于分享您的位置！")
                    .setNegativeButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(CreatePostsActivity.this, new String[]{
                                    "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"},
                                    8);// 请求授权返回的唯一标识码
                        }
                    })
                    .setPositiveButton("不允许", null)
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 8:// 获取定位权限
                // Passes `tip=true`, so the check runs again but no second dialog appears,
                // whatever the user chose.
                initLocationPermission(true);
                break;
        }
    }

    /**
     * 获取发帖标签
     */
    private void getPostsTags() {
        ((PostsPresenter) mPresenter).getPostsTags(10);
    }

    private void loadAddress() {
        locContainer.removeAllViews();
    }

    private void showPicker() {
        if (type == 0) {
            // Reset on every open because `type` decides the capacity. Example: with 3 images
            // added, the container holds 4 children, so the picker allows 10 - 4 = 6 more.
            nums = 10;
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(nums - imgContainer.getChildCount())
                    .selectionMode(2)
                    .previewImage(true)
                    .isGif(true)
                    .isCamera(true)
                    .compress(true)
                    .forResult(188);
        } else {
            // Capacity 2 means the add button hides once a single video is present alongside the
            // trailing child.
            nums = 2;
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofVideo())
                    .selectionMode(1)
                    .previewVideo(true)
                    .isCamera(true)
                    .videoQuality(1)
                    .recordVideoSecond(30)
                    .forResult(188);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case BAIDU_READ_PHONE_STATE://定位权限
                    // The 300 ms delay runs the clearing and scrolling after the returning screen
                    // has settled. `loadAddress` only empties `locContainer`.
                    locContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadAddress();
                            hsv.fullScroll(131072);
                        }
                    }, 300L);
                    break;
                // 188 matches the request code both picker calls in `showPicker` use.
                case 188: {
                    try {
                        // 图片选择结果回调
                        List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                        if (images.size() > 0) {
                            for (int i = 0; i < images.size(); i++) {
                                String path = images.get(i).getPath();
                                // The compressed copy replaces the original path unless the path
                                // contains ".gif" or ".GIF", so GIFs keep their original file.
                                if (images.get(i).isCompressed()) {
                                    if (!(path.contains(".gif") || path.contains(".GIF")))
                                        path = images.get(i).getCompressPath();
                                }
                                File sourceFile = new File(path);
                                // Size is compared in whole megabytes after integer division. A 15
                                // MB video (15 > 10) is compressed, while a 10.9 MB one counts as
                                // 10 and is added as is. Images are never compressed here because
                                // `type` is 0.
                                if (type > 0 && (sourceFile.length() / 1024 / 1024) > 10) {
                                    // Compression finishes asynchronously. The item is added in
                                    // `onSuccess` using `destPath`, not the picked path, and
                                    // `onFail` only hides the progress and shows a toast.
                                    VideoCompress.compressVideoLow(path, destPath, new VideoCompress.CompressListener() {
                                        @Override
                                        public void onStart() {
                                            showProgress("视频压缩中");
                                        }

                                        @Override
                                        public void onSuccess() {
                                            hideProgress();
                                            addSelectView(destPath);
                                        }

                                        @Override
                                        public void onFail() {
                                            hideProgress();
                                            ToastUtil.showToast("视频压缩失败，请重试");
                                        }

                                        @Override
                                        public void onProgress(float percent) {

                                        }
                                    });
                                } else {
                                    // Small videos and all images are added right away with the
                                    // chosen path.
                                    addSelectView(path);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                break;
            }
        }
    }

    private void addSelectView(String path) {
        View v = LayoutUtil.inflate(this, R.layout.public_image_item, imgContainer, false);
        // The view's tag holds the file path. `doPost` later reads it back to build the upload
        // parts.
        v.setTag(path);
        File sourceFile = new File(path);
        Log.d("tag", "文件"+path+"大小" + (sourceFile.length() / 1024) + "K");
        FrescoUtil.loadFile(sourceFile, (SimpleDraweeView) v.findViewById(R.id.iv_add_img),
                null, 100, 100, null);
        final ImageView ivDel = (ImageView) v.findViewById(R.id.iv_delete);
        // The delete icon keeps a reference to its item view, so the click removes exactly that
        // item.
        ivDel.setTag(v);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgContainer.removeView((View) ivDel.getTag());
                // Removing an item frees a slot, so the add button comes back whenever the count
                // drops below `nums`.
                if (imgContainer.getChildCount() < nums) {
                    btnAdd.setVisibility(View.VISIBLE);
                }
            }
        });
        // Inserting at `childCount - 1` keeps the container's existing last child at the end.
        // Every count check in this class relies on that trailing child.
        imgContainer.addView(v, imgContainer.getChildCount() - 1);

        // Example with images: after the 9th item the container has 10 children, so the add button
        // is hidden.
        if (imgContainer.getChildCount() >= nums) {
            btnAdd.setVisibility(View.GONE);
        }
    }

    /**
     * 创建发帖
     */
    private void doCreatePosts() {
        // Whitespace at either end is trimmed before the 15-character minimum is checked.
        if (etContent.getText().toString().trim().length() < 15) {
            ToastUtil.showToast("内容不能少于15个字！");
            return;
        }
        // A count of 1 or less means only the trailing child is present, so no media was added.
        // The message depends on `type`.
        if (imgContainer.getChildCount() <= 1) {
            ToastUtil.showToast(type == 1 ? "请上传视频！" : "请上传图片！");
            return;
        }
        doPost();
    }

    private void doPost() {
        // The progress indicator is hidden in both `responseSuccess` and `responseFail`.
        showProgress("正在提交，请稍后...");
        Map<String, RequestBody> params = new HashMap<>();
        params.put("title", RequestBody.create(MediaType.parse("multipart/form-data"), etTitle.getText().toString()));
        params.put("content", RequestBody.create(MediaType.parse("multipart/form-data"), etContent.getText().toString()));
        params.put("token", RequestBody.create(MediaType.parse("multipart/form-data"), UserSp.sharedInstance().token));
        // `type` is sent as its decimal string, "0" or "1".
        params.put("is_vedio", RequestBody.create(MediaType.parse("multipart/form-data"), "" + type));

        String tags = "";
        for (int i = 0; i < tagContainer.getChildCount(); i++) {
            TextView tag = (TextView) tagContainer.getChildAt(i);
            if(tag.isSelected()){
                // Selected tag texts are joined with commas. For example, picking "A" then "C" in
                // container order gives "A,C", and an empty string if none are selected.
                tags += ((tags.length()>0 ? "," : "") + tag.getText());
            }
        }
        params.put("tag",MultipartBody.create(MediaType.parse("multipart/form-data"), tags));

        long size = 0;
        int j = 0;
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Stops before the last child so the trailing child is never uploaded. Only children
        // carrying a path tag become parts.
        for (int i = 0; i < imgContainer.getChildCount() - 1; i++) {
            View v = imgContainer.getChildAt(i);
            if (v.getTag() != null) {
                File file = new File(imgContainer.getChildAt(i).getTag().toString());
                Log.d("tag", "文件" + file.getAbsolutePath() + "大小" + (file.length() / 1024) + "K");
                j++;
                size += file.length();
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // `j` is incremented before use, so part names start at pics[1] and stay
                // consecutive even if an untagged child is skipped.
                MultipartBody.Part part = MultipartBody.Part.createFormData("pics[" + j + "]", file.getName(), imageBody);
                parts.add(part);
            }
        }
        Log.d("tag", "提交文件大小：" + (size / 1024));
        ((PostsPresenter) mPresenter).createPosts(params, parts, 20);
    }

    /**
     * 切换标题
     */
    private void switchTitle() {
        // Selected means the title is visible, and the button then offers to hide it.
        btnTitle.setText(btnTitle.isSelected() ? "隐藏标题" : "显示标题");
        etTitle.setVisibility(btnTitle.isSelected() ? View.VISIBLE : View.GONE);
    }

    private void getLocation() {
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity entity) {
        // Called for every request code, which matters for the tag load (10) started without a
        // progress dialog.
        hideProgress();
        if (requestCode == 10) {
            PostsTagEntity tag;
            // The response payload is cast to ListContentEntity, and `syscontent` holds the tag
            // entries.
            List<PostsTagEntity> entities = ((ListContentEntity) entity.resultCode).syscontent;
            // Cleared first so a repeated tag load replaces the tags instead of appending to them.
            tagContainer.removeAllViews();
            for (int i = 0; i < entities.size(); i++) {
                tag = entities.get(i);
                final TextView tagView = (TextView) View.inflate(this, R.layout.public_tag_item, null);
                tagView.setText(tag.config_value);
                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(v.isSelected()){
                            v.setSelected(false);
                        }else{
                            //最多选择2个标签
                            int j=0;
                            // Counts the tags already selected across the whole container.
                            // Example: with two selected, `j` is 2 and a third tap is ignored.
                            for (int i = 0; i < tagContainer.getChildCount(); i++) {
                                if(tagContainer.getChildAt(i).isSelected()){
                                    j++;
                                }
                            }
                            if(j<2) {
                                v.setSelected(true);
                            }
                        }
                    }
                });
                tagContainer.addView(tagView);
            }
        }
        if (requestCode == 20) {
            // Posts a PostsEvent with 100 so other screens can refresh before this one closes.
            EventBus.getDefault().post(new PostsEvent(100));
            ToastUtil.showToast("发布成功！");
            // Set before `finish()` so the exit gate cannot block closing after a successful post.
            confirmExit = true;
            finish();
        }
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String errorMsg) {
        // Only hides the progress for both request codes. No message is shown here, and the form
        // stays as it was.
        hideProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
