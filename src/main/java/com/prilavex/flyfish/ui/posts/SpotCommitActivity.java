/*
 * Collects a text comment with up to nine images about the place on a race ticket and submits it
 * through the presenter as a multipart post. bindView takes the RaceEntity from the launching
 * Intent and shows its overall picture, and that entity later supplies the target and order fields
 * of the request. onActivityResult turns picked images into thumbnail views in imgContainer, each
 * tagged with its file path, and doSubmit reads those paths back. A successful request 10 returns
 * RESULT_OK, closes the screen and posts a TicketEvent.
 */
package com.prilavex.flyfish.ui.posts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.RaceEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.model.TicketEvent;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.PostsPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.ui.home.IntroductionActivity;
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

public class SpotCommitActivity extends NaviActivity implements IBaseView {

    /**
     * doSubmit casts mPresenter to PostsPresenter, so the presenter must keep that type.
     */
    @Override
    public BasePresenter getPresenter() {
        return new PostsPresenter();
    }


    EditText etContent;
    SimpleDraweeView ivIcon;
    FlowLayout imgContainer;
    ImageView btnAdd;


    /**
     * The race extra must be present, because bindView reads pic_overall from it directly and
     * doSubmit reads place_id, ticket_no, pic_overall and race_name.
     */
    private RaceEntity product;

    @Override
    public int getContentLayout() {
        return R.layout.activity_order_commit;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("评论");

        etContent.setHint(UserSp.sharedInstance().fishing_commit_hint);

        product = (RaceEntity) getIntent().getSerializableExtra("race");
        FrescoUtil.loadUrl(product.pic_overall, ivIcon);
    }

    /**
     * The right-hand navigation action opens IntroductionActivity with type 4.
     */
    @Override
    public void onRightClicked() {
        super.onRightClicked();
        Intent intent;
        intent = new Intent(this, IntroductionActivity.class);
        intent.putExtra("type",4);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {

                try {
                    List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                    if (mediaList.size() > 0) {
                        for (int i = 0; i < mediaList.size(); i++) {

                            final View vImage = View.inflate(this, R.layout.public_image_item, null);

                            String path = mediaList.get(i).getPath();
                            // Any compressed image is uploaded from its compressed path; this
                            // picker does not enable GIF selection, so there is no GIF exception
                            // here.
                            if (mediaList.get(i).isCompressed()){
                                path = mediaList.get(i).getCompressPath();
                            }

                            vImage.setTag(path);

                            FrescoUtil.loadFile(new File(path), vImage.findViewById(R.id.iv_add_img), null, 100, 100, null);


                            final ImageView ivDel = vImage.findViewById(R.id.iv_delete);
                            // Each delete icon is tagged with its own item, so only that item is
                            // removed; the add control returns once fewer than 10 children remain.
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


                            // New images go just before the container's last child; reaching 10
                            // children, meaning 9 images, hides the add control.
                            imgContainer.addView(vImage, imgContainer.getChildCount() - 1);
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
        // Allows 10 minus the current child count, for example 9 when empty and 7 with 2 images
        // already added.
        PictureSelector.create(SpotCommitActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(10-imgContainer.getChildCount())
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void doSubmit(){

        // When no image has been added, the text is checked first. Blank or text of two characters
        // or fewer, after spaces are removed, gets a specific message and returns. Longer text submits.
        if (imgContainer.getChildCount()<=1){
            if (etContent.getText().toString().replaceAll(" ","").length()<=0){
                ToastUtil.showToast("评论不能为空！");
                return;
            }else if (etContent.getText().toString().replaceAll(" ","").length()<=2){
                ToastUtil.showToast("评论字数太少！");
                return;
            }
        }

        // Each field is its own multipart text body; String.valueOf turns the race fields into
        // text, and target_type is the fixed value 3.
        Map<String, RequestBody> map = new HashMap<String, RequestBody>();
        map.put("content", RequestBody.create(MediaType.parse("multipart/form-data"),etContent.getText().toString()) );
        map.put("token", RequestBody.create(MediaType.parse("multipart/form-data"), UserSp.sharedInstance().token));
        map.put("target_type", RequestBody.create(MediaType.parse("multipart/form-data"),"3") );//钓场评论
        map.put("target_id", RequestBody.create(MediaType.parse("multipart/form-data"),String.valueOf(product.place_id)) );
        map.put("orderId", RequestBody.create(MediaType.parse("multipart/form-data"),String.valueOf(product.ticket_no)) );
        map.put("target_pic", RequestBody.create(MediaType.parse("multipart/form-data"),String.valueOf(product.pic_overall)) );
        map.put("title", RequestBody.create(MediaType.parse("multipart/form-data"),String.valueOf(product.race_name)) );
        List<MultipartBody.Part> parts = new ArrayList<>();
        int picIndex = 0;
        // The loop covers every child and stops before the add button.
        for (int i=0;i<imgContainer.getChildCount()-1;i++){

            // Tagged children are numbered from pics[1], so three images become pics[1] through
            // pics[3].
            if (imgContainer.getChildAt(i).getTag()!=null){
                picIndex++;
                File file = new File(imgContainer.getChildAt(i).getTag().toString());
                RequestBody imagefile = RequestBody.create(MediaType.parse("multipart/form-data"),file);
                parts.add(MultipartBody.Part.createFormData("pics["+picIndex+"]", file.getName(), imagefile));
            }

        }
        ((PostsPresenter)mPresenter).createPosts(map,parts,10);
        // Both responseSuccess and responseFail dismiss this progress; the 10 passed to
        // createPosts is the code responseSuccess matches.
        showProgress("正在提交，请稍后...");
    }

    /**
     * Called by the debounced listeners from SpotCommitActivity_ViewBinding for iv_add and
     * btn_submit; any other id does nothing.
     */
    public void btnClicked(View v){
        switch (v.getId()){
            case R.id.iv_add:
                showPicker();
                break;
            case R.id.btn_submit:
                doSubmit();
                break;

        }
    }


    @Override
    public void responseSuccess(int request, ResponseEntity responseEntity) {
        hideProgress();
        if (request==10){
            // finish only schedules the close, so the TicketEvent below is still posted.
            setResult(Activity.RESULT_OK);
            finish();

            EventBus.getDefault().post(new TicketEvent());
        }
    }

    @Override
    public void responseFail(int request, String error, String msg) {
        // On failure the form stays filled, so the user can submit again.
        hideProgress();
    }
}
