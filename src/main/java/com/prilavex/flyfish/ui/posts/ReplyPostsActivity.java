/*
 * Lets the user reply to a forum post with text and up to nine attached images, sending everything
 * as one multipart request. bindView reads the post ids and any prefilled text from the launching
 * Intent. btnClicked sends the add tap to the image picker and the send tap to doReplayPosts.
 * Picked images come back through onActivityResult as thumbnail views in imgContainer, each tagged
 * with its file path, and doReplayPosts reads those tags to build the upload parts. The presenter
 * answers through responseSuccess or responseFail, and only request code 10 closes the screen.
 */
package com.prilavex.flyfish.ui.posts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.PostCommitEvent;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.PostsPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.base.NaviActivity;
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

public class ReplyPostsActivity extends NaviActivity implements IBaseView {

    /**
     * doReplayPosts casts mPresenter to PostsPresenter, so the presenter used here must stay of
     * that type.
     */
    @Override
    public BasePresenter getPresenter() {
        return new PostsPresenter();
    }

    /**
     * Package-private and uninitialized because ReplyPostsActivity_ViewBinding assigns these three
     * views from the layout.
     */
    EditText etContent;
    FlowLayout imgContainer;
    ImageView btnAdd;


    /**
     * Copied from the launching Intent in bindView and sent unchanged as form fields; bbs_id is 0
     * when the extra is absent and is also matched against the cached selected post on success.
     */
    private int bbs_id;
    private String fid;
    private String fb_id;

    @Override
    public int getContentLayout() {
        return R.layout.activity_reply_posts;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("回复 "+getIntent().getStringExtra("fname"));

        etContent.setHint(UserSp.sharedInstance().bbs_review_hint);
        // A fcontent extra prefills the editor, so the user edits that text instead of starting
        // empty.
        etContent.setText(getIntent().getStringExtra("fcontent"));
        bbs_id = getIntent().getIntExtra("bbs_id",0);
        fid = getIntent().getStringExtra("fid");
        fb_id = getIntent().getStringExtra("fb_id");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the request started by showPicker is handled; cancelled or
        // other results leave the container as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {

                try {
                    List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                    if (mediaList.size() > 0) {
                        for (int i = 0; i < mediaList.size(); i++) {

                            // Each selected image gets its own inflated item view, whose tag
                            // carries the file path that doReplayPosts uploads.
                            final View vImage = View.inflate(this, R.layout.public_image_item, null);

                            String path = mediaList.get(i).getPath();
                            // A compressed image is uploaded from its compressed copy, except when
                            // the path contains .gif or .GIF, where the original file is kept.
                            if (mediaList.get(i).isCompressed()){
                                if (path.contains(".gif")||path.contains(".GIF")){
                                   //gif 不压缩
                                }else {
                                    path = mediaList.get(i).getCompressPath();
                                }

                            }

                            vImage.setTag(path);

                            FrescoUtil.loadFile(new File(path), vImage.findViewById(R.id.iv_add_img), null, 100, 100, null);


                            final ImageView ivDel = vImage.findViewById(R.id.iv_delete);
                            // The delete icon holds its own item so the listener removes exactly
                            // that view, then shows the add control again once fewer than 10
                            // children remain.
                            ivDel.setTag(vImage);
                            ivDel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    imgContainer.removeView((View) ivDel.getTag());
                                    if (imgContainer.getChildCount() < 10) {
                                        btnAdd.setVisibility(View.VISIBLE);
                                    }
                                }
                            });


                            // Inserting at childCount - 1 puts the image just before the
                            // container's last child, which stays at the end; the send loop relies
                            // on this and skips the last index.
                            imgContainer.addView(vImage, imgContainer.getChildCount() - 1);
                            // The cap is 10 children including the trailing one, so 9 images hide
                            // the add control.
                            if (imgContainer.getChildCount() >= 10) {
                                btnAdd.setVisibility(View.GONE);

                            }

                        }

                    }
                }catch (Exception ex){

                }
            }
        }
    }

    private void showPicker(){
        // The limit is 10 minus the child count: an empty container (one child) allows 9, and one
        // holding 3 images (4 children) allows 6, which brings it to exactly 10.
        PictureSelector.create(ReplyPostsActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(10-imgContainer.getChildCount())
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .isGif(true)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void doReplayPosts(){
        // Rejected only when the text is empty and no image sits before the trailing child; text
        // alone or images alone are enough.
        if (etContent.getText().length()<=0&&imgContainer.getChildCount()<=1){
            ToastUtil.showToast("内容不能为空！");
            return;
        }
        // Each text field becomes its own multipart body; bbs_id is turned into a string by
        // concatenation and the token comes from the shared user store.
        Map<String, RequestBody> map = new HashMap<String, RequestBody>();
        map.put("bbs_id", RequestBody.create(MediaType.parse("multipart/form-data"),bbs_id+"") );
        map.put("fid", RequestBody.create(MediaType.parse("multipart/form-data"),fid) );
        map.put("fb_id", RequestBody.create(MediaType.parse("multipart/form-data"),fb_id) );
        map.put("content", RequestBody.create(MediaType.parse("multipart/form-data"),etContent.getText().toString()) );
        map.put("token", RequestBody.create(MediaType.parse("multipart/form-data"), UserSp.sharedInstance().token));

        List<MultipartBody.Part> parts = new ArrayList<>();
        int picIndex = 0;
        // Only tagged children become uploads, named from pics[1], so two images are sent as
        // pics[1] and pics[2].
        for (int i=0;i<imgContainer.getChildCount()-1;i++){

            if (imgContainer.getChildAt(i).getTag()!=null){
                picIndex++;
                File file = new File(imgContainer.getChildAt(i).getTag().toString());
                RequestBody imagefile = RequestBody.create(MediaType.parse("multipart/form-data"),file);
                parts.add(MultipartBody.Part.createFormData("pics["+picIndex+"]", file.getName(), imagefile));
            }

        }

        ((PostsPresenter)mPresenter).replyPosts(map,parts,10);
        // Both responseSuccess and responseFail dismiss this progress; the 10 passed to replyPosts
        // is the code responseSuccess checks.
        showProgress("正在提交数据");
    }

    /**
     * Reached from the debounced listeners set up by ReplyPostsActivity_ViewBinding; ids other
     * than iv_add and btn_send do nothing.
     */
    public void btnClicked(View v){
        switch (v.getId()){
            case R.id.iv_add:
                showPicker();
                break;
            case R.id.btn_send:
                doReplayPosts();
                break;

        }
    }


    @Override
    public void responseSuccess(int request, ResponseEntity responseEntity) {
        hideProgress();
        if (request==10){
            // Keeps the cached selected post's reply count matching when it is the post just
            // replied to.
            if (UserSp.sharedInstance().selPost!=null&&UserSp.sharedInstance().selPost.id==bbs_id){
                UserSp.sharedInstance().selPost.reply++;
            }

            // Subscribers receive the post id, and the caller gets RESULT_OK before the screen
            // finishes.
            EventBus.getDefault().post(new PostCommitEvent(bbs_id));
            ToastUtil.showToast("评论成功！");
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void responseFail(int request, String error, String msg) {
        // Failure only dismisses the progress; the text and images stay so the user can send
        // again.
        hideProgress();
    }
}
