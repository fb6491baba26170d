/*
 * Shows one forum post in a WebView and lets the user reply to it, praise it, favourite it or
 * delete it. bindView asks PostsPresenter for the post with request code 40. responseSuccess
 * stores the result and calls loadData, which sets up the WebView, loads the post page with the
 * user's token and wires the reply box. The page talks back through link URLs that carry an
 * app_action parameter, and through a JavaScript bridge attached to its images. selUserId and
 * selUserName hold the current reply target, which the page links, the touch handler, the reply
 * sender and the result handlers all share; after a reply they go back to the author with id "0".
 */
package com.prilavex.flyfish.ui.posts;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.LoginEvent;
import com.prilavex.flyfish.mvp.model.MJavaScriptInterface;
import com.prilavex.flyfish.mvp.model.PostEntity;
import com.prilavex.flyfish.mvp.model.PostsEvent;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.PostsPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.PositionChangedListener;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.ui.home.ImagePreviewActivity;
import com.prilavex.flyfish.ui.store.ProductDetailActivity;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.ToastUtil;
import com.prilavex.flyfish.util.UserSp;

import de.greenrobot.event.EventBus;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostsDetailActivity extends NaviActivity implements IBaseView {
    WebView postContent;
    EditText etReply;
    TextView btnSend;

    private int bbs_id;
    private String bbs_title;
    private String bbs_content;
    private String bbs_cover;
    private String uname;
    /**
     * Stays null until the code 40 response arrives, so onRightClicked checks it before reading
     * deleteable.
     */
    private PostEntity entity;
    /**
     * Name shown in the reply hint, and sent to ReplyPostsActivity as fname.
     */
    private String selUserName;
    /**
     * Sent as fid with each reply; "0" goes with the post author, any other value comes from a
     * commenter link on the page.
     */
    private String selUserId;

    @Override
    public BasePresenter getPresenter() {
        return new PostsPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_posts_detail;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("详情");
        setRight(R.mipmap.btn_more);

        // Falls back to 0 when the intent has no bbs_id. The presenter's last argument is a
        // request code, and responseSuccess and responseFail branch on the same numbers.
        bbs_id = getIntent().getIntExtra("bbs_id", 0);
        ((PostsPresenter) mPresenter).getPostInfo(bbs_id, 40);

        // Lets onEvent(LoginEvent) receive login events; onDestroy unregisters it so the bus no
        // longer holds the finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * After a login, reloads the post page with the token now stored in UserSp, so the page
     * reflects the logged-in user.
     */
    public void onEvent(LoginEvent event) {
        String url = String.format("%s/bbs-detail.html?id=%d&is_app=1&token=%s", "https://www.app-host.example/wechat", bbs_id, UserSp.sharedInstance().token);
        postContent.loadUrl(url);
    }

    private void loadData() {
        // Does nothing until responseSuccess has stored the post for code 40.
        if (entity != null) {
            // An empty title, content or cover gets the app's fixed text or logo instead.
            bbs_title = StringUtil.isNullOrEmpty(entity.title) ? "飞鱼行，一起去钓鱼" : entity.title;
            bbs_content = !StringUtil.isNullOrEmpty(entity.content) ? entity.content : "飞鱼行，一起去钓鱼";
            bbs_cover = StringUtil.isNullOrEmpty(entity.getCover()) ? "http://media-bucket.example/common/logo100.png" : entity.getCover();
            uname = entity.nickname;
            selUserName = uname;
            // Starting target is the post author, with id "0".
            selUserId = "0";
            etReply.setHint("回复 " + uname);

            WebSettings set = postContent.getSettings();
            // The page's own scripts and the script injected in onPageFinished need JavaScript;
            // DOM storage is turned on for the page as well.
            set.setJavaScriptEnabled(true);
            set.setDomStorageEnabled(true);

            // Registered under the name "imagelistener", which the injected image script calls as
            // window.imagelistener.
            postContent.addJavascriptInterface(new MJavaScriptInterface(this), "imagelistener");
            postContent.setWebViewClient(new WebViewClient() {
                // The page signals actions through its links' "app_action" query parameter
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        Log.d("tag", "跳转：" + url);

                        // The link's query becomes a map; app_action picks the action: 1 reply to
                        // a commenter, 2 praise, 4 image preview, 8 product page.
                        Map<String, String> params = StringUtil.getUrlQuery(url);
                        String flag = params.get("app_action");

                        if (flag.equals("1")) {
                            selUserId = params.get("fid");
                            selUserName = params.get("fname");
                            // fname arrives URL-encoded and is decoded as UTF-8 before it is shown
                            // in the hint.
                            selUserName = URLDecoder.decode(selUserName, "utf-8");
                            // Clears any draft, because the draft was aimed at the previous
                            // target.
                            etReply.setText("");
                            etReply.setHint("回复 " + selUserName);
                            etReply.requestFocus();

                            LayoutUtil.showSystemKeyBoard(PostsDetailActivity.this, etReply);

                            Log.d("tag", "uid:" + selUserId + "uname:" + selUserName);
                        } else if (flag.equals("2")) {
                            ((PostsPresenter) mPresenter).praisePosts(bbs_id, 30);
                        } else if (flag.equals("4")) {
                            // pics is a comma list. A name without an http prefix gets the media
                            // host prefix, and empty entries are skipped: ",a.jpg" becomes one URL
                            // built from a.jpg.
                            String[] img = params.get("pics").split(",");
                            ArrayList<String> images = new ArrayList<>();
                            for (String img1 : img) {
                                if (!StringUtil.isNullOrEmpty(img1) && !img1.startsWith("http"))
                                    img1 = "http://media-bucket.example/" + img1;
                                if (img1.length() > 0) images.add(img1);
                            }
                            // Position of the tapped image in the list, passed to the preview as
                            // CurrentIndex.
                            int index = Integer.parseInt(params.get("index"));

                            Intent intent = new Intent(PostsDetailActivity.this, ImagePreviewActivity.class);
                            intent.putStringArrayListExtra("ImageList", images);
                            intent.putExtra("CurrentIndex", index);
                            PostsDetailActivity.this.startActivity(intent);
                        } else if (flag.equals("8")) {
                            String pid = params.get("pid");
                            // Opens the product only when the link names a pid, and marks the
                            // product screen as opened from a post.
                            if (!StringUtil.isNullOrEmpty(pid)) {
                                Intent intent = new Intent(PostsDetailActivity.this, ProductDetailActivity.class);
                                intent.putExtra("pid", Integer.parseInt(pid));
                                intent.putExtra("my_type", ProductDetailActivity.FROM_POST);
                                PostsDetailActivity.this.startActivity(intent);
                            }
                        }
                    } catch (Exception ex) {

                    }
                    // Returning true stops the WebView from following any link itself, so each
                    // tapped link acts only through app_action.
                    return true;
                }

                // Hooks every image on the page so a click opens the native preview
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Adds a click handler to every img that hands the tapped src and a list of
                    // all srcs to the bridge. The list starts with a comma: two images a and b
                    // give ",a,b".
                    view.loadUrl("javascript:(function(){" +
                            "var objs = document.getElementsByTagName(\"img\"); " +
                            "var imgs='';" +
                            "for(var i=0;i<objs.length;i++) " +
                            "{"
                            + "imgs+=','+objs[i].src; " +
                            "objs[i].onclick=function()  " +
                            "{   "
                            + "window.imagelistener.openImage(this.src,imgs);  " +
                            "} " +
                            "}" +
                            "})()");
                }
            });

            // Same URL as onEvent; id picks the post and is_app=1 marks the app view.
            String url = String.format("%s/bbs-detail.html?id=%d&is_app=1&token=%s", "https://www.app-host.example/wechat", bbs_id, UserSp.sharedInstance().token);
            postContent.loadUrl(url);

            postContent.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    // A tap on the page while the reply box is empty resets the target to the
                    // author and hides the keyboard. A draft keeps its target.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (etReply.getText().length() == 0) {
                            selUserName = uname;
                            selUserId = "0";
                            etReply.setHint("回复 " + uname);

                            LayoutUtil.hideSystemKeyBoard(PostsDetailActivity.this, etReply);
                        }
                    }
                    // Returning false leaves the touch unconsumed, so the WebView still scrolls
                    // and handles clicks.
                    return false;
                }
            });

            etReply.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Sends on the keyboard's Send or Done action, or on a hardware Enter
                    // key-down.
                    if (actionId == EditorInfo.IME_ACTION_SEND
                            || actionId == EditorInfo.IME_ACTION_DONE
                            || (event != null
                            && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                            && KeyEvent.ACTION_DOWN == event.getAction())) {

                        replyPost();
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onRightClicked() {
        super.onRightClicked();
        // Type 2 offers the delete entry when the post is deletable; otherwise type 1. Example:
        // deleteable 1 gives 2.
        int type = entity != null && entity.deleteable > 0 ? 2 : 1;

        LayoutUtil.shareDailog(type, this, new PositionChangedListener() {

            @Override
            public void changeTo(int id) {
                // Entry 5 asks to confirm the delete, and only when type is 2.
                if (id == 5 && type != 1) {
                    new AlertDialog.Builder(PostsDetailActivity.this).setTitle("飞鱼行友情提示").setMessage("确定要删除帖子？删除后将无法恢复！")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The progress shown here is hidden by hideProgress in
                                    // responseSuccess or responseFail.
                                    showProgress("请稍后...");
                                    ((PostsPresenter) mPresenter).deletePost(bbs_id, 50);
                                }
                            })
                            .show();
                }

                // Entry 6 favourites the post with request code 10.
                if (id == 6) {
                    ((PostsPresenter) mPresenter).favoritePosts(bbs_id, 10);
                }
            }
        }).show();
    }

    private void replyPost() {
        // Only the trimmed length is checked here; the text sent below is read from etReply again
        // and is not trimmed.
        String content = etReply.getText().toString().trim();
        if (content.length() <= 0) {
            ToastUtil.showToast("写点什么吧！");
            return;
        }

        Map<String, RequestBody> params = new HashMap<>();
        // Each field is sent as a multipart form part; fid carries the current reply target.
        params.put("bbs_id", RequestBody.create(MediaType.parse("multipart/form-data"), "" + bbs_id));
        params.put("fid", RequestBody.create(MediaType.parse("multipart/form-data"), selUserId));
        params.put("content", RequestBody.create(MediaType.parse("multipart/form-data"), etReply.getText().toString()));
        params.put("token", RequestBody.create(MediaType.parse("multipart/form-data"), UserSp.sharedInstance().token));

        // Replies from this screen carry no pictures, so an empty part list is sent.
        ArrayList<MultipartBody.Part> pics = new ArrayList<>();
        ((PostsPresenter) mPresenter).replyPosts(params, pics, 20);

        LayoutUtil.hideSystemKeyBoard(this, etReply);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 100 is the request code used in btnClicked. On success the target is reset and the page
        // reloads to show the new reply.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            selUserName = uname;
            selUserId = "0";
            etReply.setText("");
            etReply.setHint("回复 " + selUserName);

            postContent.reload();
        }
    }

    /**
     * Opens the full reply screen with the current target and the draft text; onActivityResult
     * handles its result.
     */
    public void btnClicked(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btn_add_commit:
                intent = new Intent(this, ReplyPostsActivity.class);
                intent.putExtra("bbs_id", bbs_id);
                intent.putExtra("fid", selUserId);
                intent.putExtra("fname", selUserName);
                intent.putExtra("fcontent", etReply.getText().toString());
                break;
        }

        if (intent != null) {
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void responseSuccess(int code, ResponseEntity entity) {
        hideProgress();
        if (code == 10) {
            ToastUtil.showToast("收藏成功！");
        }
        // Code 20 means a reply was posted. The box and target are reset and the page reloads to
        // show the reply.
        if (code == 20) {
            selUserName = uname;
            selUserId = "0";
            etReply.setText("");
            etReply.setHint("回复 " + selUserName);

            postContent.reload();

            // UserSp.selPost is the cached post shared with other screens; its reply count is
            // raised only when it is this same post.
            if (UserSp.sharedInstance().selPost != null && UserSp.sharedInstance().selPost.id == bbs_id) {
                UserSp.sharedInstance().selPost.reply = UserSp.sharedInstance().selPost.reply + 1;
            }
        }
        if (code == 30) {
            // A praise raises the cached praise count and marks the cached post as praised.
            if (UserSp.sharedInstance().selPost != null && UserSp.sharedInstance().selPost.id == bbs_id) {
                UserSp.sharedInstance().selPost.prase = UserSp.sharedInstance().selPost.prase + 1;
                UserSp.sharedInstance().selPost.is_praise = 1;
            }
        }
        if (code == 40) {
            // this.entity is the post field; the parameter with the same name is the response
            // wrapper.
            this.entity = ((ListContentEntity) entity.resultCode).bbs_detail;

            Map<String, Object> map = new HashMap<>();
            map.put("article", this.entity.title + "(" + bbs_id + ")");
            map.put("tags", this.entity.tag);
            map.put("user", UserSp.sharedInstance().name + "(" + UserSp.sharedInstance().id + ")");
            map.put("A&U", this.entity.title + "(" + bbs_id + ")-" + UserSp.sharedInstance().name + "(" + UserSp.sharedInstance().id + ")");

            loadData();
        }
        if (code == 50) {
            // Posts PostsEvent(100) so other screens on the bus can react to the delete before
            // this one closes.
            EventBus.getDefault().post(new PostsEvent(100));
            finish();
        }
    }

    @Override
    public void responseFail(int code, String message, String detail) {
        hideProgress();
        // If loading the post fails there is nothing to show, so the screen closes.
        if (code == 40) {
            finish();
        }
    }
}
