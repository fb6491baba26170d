/*
 * Screen for writing a comment on one ordered product, with optional photos, and sending it as a
 * multipart request. bindView reads the product from the launching intent and shows its picture,
 * and btnClicked either opens the picture selector or submits. Picked images come back through
 * onActivityResult and are added to imgContainer as rows tagged with their file paths. doSubmit
 * later reads those tags to build the file parts and calls PostsPresenter with action 10.
 * responseSuccess for that action sets RESULT_OK and finishes.
 */
package com.prilavex.flyfish.ui.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.OrderEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OrderCommitActivity extends NaviActivity implements IBaseView {
    EditText etContent;
    SimpleDraweeView ivIcon;
    FlowLayout imgContainer;

    ImageView btnAdd;

    /**
     * Product being commented on, read in bindView; doSubmit takes its ids, picture and title for
     * the request, and responseSuccess marks it as commented.
     */
    private OrderEntity.OrderProduct product;

    @Override
    public int getContentLayout() {
        return R.layout.activity_order_commit;
    }

    @Override
    public BasePresenter getPresenter() {
        return new PostsPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("评论");

        etContent.setHint(UserSp.sharedInstance().product_commit_hint);
        // The extra under the key Product supplies the product that every later step reads.
        product = (OrderEntity.OrderProduct) getIntent().getSerializableExtra("Product");

        FrescoUtil.loadUrl(product.getPic(), ivIcon);
    }

    @Override
    public void onRightClicked() {
        // Runs the base handling, then opens IntroductionActivity with the extra type set to 4.
        super.onRightClicked();

        Intent intent = new Intent(this, IntroductionActivity.class);
        intent.putExtra("type", 4);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the picker request started by showPicker are handled; a cancelled pick
        // or any other request returns with no change.
        if (resultCode != Activity.RESULT_OK || requestCode != PictureConfig.CHOOSE_REQUEST) {
            return;
        }

        try {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);

            if (images.size() > 0) {
                for (int i = 0; i < images.size(); i++) {

                    View imgView = View.inflate(this, R.layout.public_image_item, null);
                    String path = images.get(i).getPath();
                    // When the picker compressed the image, the compressed copy's path is used
                    // instead of the original, so that file is both previewed and uploaded.
                    if (images.get(i).isCompressed()) {
                        path = images.get(i).getCompressPath();
                    }
                    // The path on the row's tag is what doSubmit later uploads; any child without
                    // a tag is skipped there.
                    imgView.setTag(path);
                    FrescoUtil.loadFile(new File(path), (SimpleDraweeView) imgView.findViewById(R.id.iv_add_img), null, 100, 100, null);

                    final ImageView ivDel = (ImageView) imgView.findViewById(R.id.iv_delete);
                    // The delete icon carries its own row in its tag, so the listener removes
                    // exactly that row even after other rows have been added or removed.
                    ivDel.setTag(imgView);
                    ivDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            imgContainer.removeView((View) ivDel.getTag());

                            // Removing a row brings the add button back once fewer than ten
                            // children remain, the add button itself counted.
                            if (imgContainer.getChildCount() < 10) {
                                btnAdd.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                    // Insert before the add button, which stays the last child
                    imgContainer.addView(imgView, imgContainer.getChildCount() - 1);

                    // Ten children means nine images plus the add button; the button is hidden but
                    // stays in the container, so counts and the insert index above still include
                    // it.
                    if (imgContainer.getChildCount() >= 10) {
                        btnAdd.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Limits the selection to the free room: with only the add button present childCount is 1 and
     * up to 9 images may be picked; with 4 images present, up to 5.
     */
    private void showPicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(10 - imgContainer.getChildCount())
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void doSubmit() {
        // With no images, empty or too-short text shows a message and nothing is sent.
        // Text of one or two characters after removing spaces counts as too short.
        if (imgContainer.getChildCount() <= 1) {
            // Only plain spaces are removed before counting: " a b " becomes "ab", length 2, and
            // is rejected; tabs or line breaks still count as characters.
            if (etContent.getText().toString().replaceAll(" ", "").length() <= 0) {
                ToastUtil.showToast("评论不能为空！");
                return;
            } else if (etContent.getText().toString().replaceAll(" ", "").length() <= 2) {
                ToastUtil.showToast("评论字数太少！");
                return;
            }
        }

        // Every text field goes out as its own form-data part; with at least one image the checks
        // above were skipped, so content may be empty.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("content", RequestBody.create(MediaType.parse("multipart/form-data"), etContent.getText().toString()));
        params.put("token", RequestBody.create(MediaType.parse("multipart/form-data"), UserSp.sharedInstance().token));
        params.put("target_type", RequestBody.create(MediaType.parse("multipart/form-data"), "1"));
        params.put("target_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(product.product_id)));
        params.put("orderId", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(product.orderId)));
        params.put("target_pic", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(product.getPic())));
        params.put("title", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(product.title)));

        List<MultipartBody.Part> files = new ArrayList<>();
        int index = 0;
        // The loop runs over every child before the add button. Image parts are numbered pics[1],
        // pics[2] and so on, counting only tagged children.
        for (int i = 0; i < imgContainer.getChildCount() - 1; i++) {
            if (imgContainer.getChildAt(i).getTag() == null) {
                continue;
            }

            index++;
            String path = imgContainer.getChildAt(i).getTag().toString();
            File file = new File(path);
            RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            files.add(MultipartBody.Part.createFormData("pics[" + index + "]", file.getName(), image));
        }

        ((PostsPresenter) mPresenter).createPosts(params, files, 10);
        // The progress dialog opens after the request is queued and is closed by either
        // responseSuccess or responseFail.
        showProgress("正在提交，请稍后...");
    }

    /**
     * Shared click target for the add button and the submit button, both wired with debouncing
     * listeners by the view binding; any other id does nothing.
     */
    public void btnClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add: {
                showPicker();
                break;
            }
            case R.id.btn_submit: {
                doSubmit();
                break;
            }
        }
    }

    @Override
    public void responseSuccess(int action, ResponseEntity response) {
        hideProgress();
        // Action 10 is the code doSubmit passes to createPosts, so only the comment submission
        // closes the screen.
        if (action == 10) {
            setResult(RESULT_OK);
            // is_comment is set to 1 on this activity's product object before finishing; the
            // caller receives RESULT_OK with no data intent.
            product.is_comment = 1;
            finish();
        }
    }

    @Override
    public void responseFail(int action, String errMsg, String erroCode) {
        // On failure only the dialog closes, leaving the typed text and images in place for
        // another try.
        hideProgress();
    }
}
