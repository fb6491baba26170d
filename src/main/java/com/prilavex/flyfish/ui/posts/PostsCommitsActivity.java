/*
 * Shows the comments of one post, chosen by the bbs_id intent extra, in a pull-to-refresh list and
 * lets the user reply to the post or to a chosen comment. Refreshing clears the adapter and asks
 * PostsPresenter for pages, and results return through responseSuccess under request code 10 for
 * the list and 20 for a sent reply. The reply target (selUserId, selCommitId, selUserName) is
 * shared state set by an EventBus event and reset when the keyboard hides, a reply succeeds or the
 * reply screen returns OK.
 */
package com.prilavex.flyfish.ui.posts;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.PostCommitEntity;
import com.prilavex.flyfish.mvp.model.PostCommitEvent;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.PostsPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.holder.PostCommitHolder;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.ToastUtil;
import com.prilavex.flyfish.util.UserSp;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostsCommitsActivity extends NaviActivity implements IBaseView,BGARefreshLayout.BGARefreshLayoutDelegate  {

    public BGARefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    EditText etReply;
    RelativeLayout rlReply;
    LinearLayout mainView;
    TextView btnSend;
    TextView tvEmpty;
    /**
     * Post whose comments are shown; sent with list requests and replies.
     */
    private int bbs_id;
    private BaseRecyclerAdapter adapter;
    /**
     * Used both as the request size and to derive the next page number from the adapter's item
     * count.
     */
    private int pageSize = 50;
    private String selUserName = "";
    /**
     * Reply target; "0" in selUserId means a reply to the post itself and selects the default
     * hint.
     */
    private String selUserId = "0";
    private String selCommitId = "0";
    /**
     * Last keyboard state seen by the layout listener, so it reacts only to changes.
     */
    private boolean keyboardVisible = false;

    @Override
    public int getContentLayout() {
        return R.layout.activity_posts_commits;
    }

    @Override
    public BasePresenter getPresenter() {
        return new PostsPresenter();
    }

    /**
     * EventBus handler for a chosen comment: makes its author the reply target, clears the field,
     * shows the reply bar and opens the keyboard. The nickname is kept only when id is positive,
     * so uid 7 with id 0 gives the hint "回复 " with no name.
     */
    public void onEvent(PostCommitEntity event) {
        selUserId = String.valueOf(event.uid);
        selCommitId = String.valueOf(event.id);
        selUserName = (event.id > 0) ? event.nickname : "";
        etReply.setText("");
        etReply.setHint(selUserId.equals("0") ? UserSp.sharedInstance().bbs_review_hint : "回复 "+selUserName);
        etReply.requestFocus();
        rlReply.setVisibility(View.VISIBLE);
        LayoutUtil.showSystemKeyBoard(this, etReply);
    }

    /**
     * Reloads only for events about this post, including the one this activity posts after its own
     * successful reply.
     */
    public void onEvent(PostCommitEvent event) {
        if(bbs_id == event.bbs_id)
            refreshLayout.beginRefreshing();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void replyPost() {

        // Whitespace-only text is rejected with a toast; otherwise the untrimmed text is sent.
        if (etReply.getText().toString().trim().length() <= 0) {
            ToastUtil.showToast("写点什么吧！");
            return;
        }
        // fid and fb_id carry the current reply target, both "0" when replying to the post.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("bbs_id", RequestBody.create(MediaType.parse("multipart/form-data"), bbs_id + ""));
        params.put("fid", RequestBody.create(MediaType.parse("multipart/form-data"), selUserId));
        params.put("fb_id", RequestBody.create(MediaType.parse("multipart/form-data"), selCommitId));
        params.put("content", RequestBody.create(MediaType.parse("multipart/form-data"), etReply.getText().toString()));
        params.put("token", RequestBody.create(MediaType.parse("multipart/form-data"), UserSp.sharedInstance().token));

        // No file parts are attached, and request code 20 routes the result to the reply branch of
        // responseSuccess.
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();

        ((PostsPresenter) mPresenter).replyPosts(params, parts, 20);

        // The keyboard is hidden before the result arrives; if it closes, the layout listener also
        // resets the reply target.
        LayoutUtil.hideSystemKeyBoard(this, etReply);
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("全部评论");
        // Needed for both onEvent handlers to receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        etReply.setHint(selUserId.equals("0") ? UserSp.sharedInstance().bbs_review_hint : "回复 "+selUserName);
        mainView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A visible frame of 1000 px over an 1800 px mainView gives about 0.56, below 0.8,
                // so the keyboard counts as shown.
                Rect r = new Rect();
                mainView.getWindowVisibleDisplayFrame(r);
                //获取当前界面可视部分
                int heightDiff = r.bottom - r.top;
                //现在认为如果高度低于80%的话认为是有软键盘的。
                boolean visible = heightDiff/(double)mainView.getHeight() < 0.8;
                // When the keyboard closes, the target falls back to the post and typed text is
                // dropped.
                if(keyboardVisible != visible) {
                    keyboardVisible = visible;
                    if(keyboardVisible){
                        Log.d("tag","软键盘显示");
                    }else{
                        Log.d("tag","软键盘隐藏");
                        selUserId = "0";
                        selCommitId = "0";
                        selUserName = "";
                        etReply.setText("");
                        etReply.setHint(selUserId.equals("0") ? "有事没事，一起聊两句" : "回复 "+selUserName);
                    }
                }
            }
        });
        // Defaults to 0 when the extra is absent.
        bbs_id = getIntent().getIntExtra("bbs_id", 0);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseRecyclerAdapter(R.layout.adapter_post_commit_item1, PostCommitHolder.class);
        recyclerView.setAdapter(adapter);

        etReply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                s.length();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    btnSend.setVisibility(View.GONE);
                } else {
                    btnSend.setVisibility(View.VISIBLE);
                }
            }
        });

        // Triggers the first load through onBGARefreshLayoutBeginRefreshing once the adapter
        // exists.
        refreshLayout.beginRefreshing();
    }

    private void loadData() {
        // Trace: 0 items gives page 1, 50 gives page 2, and 60 gives 60/50+1 = 2, then 3 for the
        // remainder.
        int page = adapter.getItemCount() / pageSize + 1;
        if (adapter.getItemCount() % pageSize > 0) {
            page++;
        }
        ((PostsPresenter) mPresenter).getPostCommits(bbs_id, page, pageSize, 10);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing first makes loadData compute page 1.
        adapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more runs only while the last page returned rows; false tells the layout nothing
        // more is loading.
        if (adapter.isLoadEnable) {
            loadData();
            return true;
        }
        return false;
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity value) {
        // Both indicators stop on every response, whichever request it answers.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        if (requestCode == 10) {
            // An empty page disables further load-more; the empty label shows only when no rows
            // are loaded at all.
            ListContentEntity contentEntity = (ListContentEntity) value.resultCode;
            adapter.isLoadEnable = contentEntity.bbsComments.size() > 0 ? true : false;
            adapter.addAll(contentEntity.bbsComments);
            tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
        if (requestCode == 20) {
            // Keeps the cached selected post's reply count in step when it is this post.
            if (UserSp.sharedInstance().selPost != null && UserSp.sharedInstance().selPost.id == bbs_id)
                UserSp.sharedInstance().selPost.reply++;

            selUserId = "0";
            selCommitId = "0";
            selUserName = "";
            etReply.setText("");
            etReply.setHint(selUserId.equals("0") ? UserSp.sharedInstance().bbs_review_hint : "回复 "+selUserName);
            // Received by onEvent(PostCommitEvent) here too, which reloads the list.
            EventBus.getDefault().post(new PostCommitEvent(bbs_id));
        }
    }

    @Override
    public void responseFail(int requestCode, String m, String code) {
        // Failures leave the reply text and target unchanged.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the reply screen started from btnClicked; other results keep the current
        // text and target.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            selUserId = "0";
            selCommitId = "0";
            selUserName = "";
            etReply.setText("");
            etReply.setHint(selUserId.equals("0") ? UserSp.sharedInstance().bbs_review_hint : "回复 "+selUserName);
        }
    }

    public void btnClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                replyPost();
                break;
            case R.id.btn_add_commit:
                // Passes the current target and typed text on; the result returns in
                // onActivityResult with code 100.
                Intent intent = new Intent(this, ReplyPostsActivity.class);
                intent.putExtra("bbs_id", bbs_id);
                intent.putExtra("fid", selUserId);
                intent.putExtra("fb_id", selCommitId);
                intent.putExtra("fname", selUserName);
                intent.putExtra("fcontent",etReply.getText().toString());
                startActivityForResult(intent,100);
                break;
        }
    }
}
