/*
 * Runs the search screen's requests through the shared service. Products take paging as call
 * arguments and the caller's filters as they are; posts, spots and users first write paging and,
 * for a logged-in user, the token into the caller's own map through putPaging, and spots also add
 * the stored position.
 */
package com.prilavex.flyfish.mvp.presenter;

import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.UserSp;

import java.util.Map;

/**
 * Presenter for the search screen: products, posts, spots and users by the caller's filters, and
 * the hot search words. Results go to mView with the caller's tag.
 */
public class SearchPresenter extends BasePresenter<IBaseView> {

    /**
     * @desc 搜索商品
     */
    public void getProducts(int pageNumber, int pageSize, Map<String, String> params, int tag) {
        // Paging goes as separate arguments here, so this method leaves the caller's map
        // unchanged.
        CommonUtil.getService().getProducts(pageNumber, pageSize, params).enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> entity) {
                // mView is checked when the answer arrives, so a search that returns after the
                // screen detached is dropped.
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }

    /**
     * @desc 搜索帖子; the caller's map gets the paging keys and, when logged in, the token
     */
    public void getPosts(int pageNumber, int pageSize, Map<String, String> params, int tag) {
        // putPaging writes into the map the caller passed, so those keys are still in it when this
        // call returns.
        putPaging(pageNumber, pageSize, params);
        CommonUtil.getService().getPosts(params).enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }

    /**
     * @desc 搜索钓场; the position is sent so the distance order works
     */
    public void getSpots(int pageNumber, int pageSize, Map<String, String> params, int tag) {
        putPaging(pageNumber, pageSize, params);
        // Position is read from UserSp at call time and sent as text through String.valueOf; a map
        // reused for the next page simply has both keys overwritten.
        params.put("latitude", String.valueOf(UserSp.sharedInstance().latitude));
        params.put("longitude", String.valueOf(UserSp.sharedInstance().longitude));
        CommonUtil.getService().getSpots(params).enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }

    /**
     * @desc 搜索用户
     */
    public void getUsers(int pageNumber, int pageSize, Map<String, String> params, int tag) {
        putPaging(pageNumber, pageSize, params);
        CommonUtil.getService().getUsers(params).enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }

    /**
     * @desc 热门搜索词 (tags of type 1; 0 is post tags, 2 fishing-life tags)
     */
    public void getTags(int tag) {
        // The tag type 1 is fixed here; the int tag argument only labels the result for the view
        // and is not sent.
        CommonUtil.getService().getPostsTags(1).enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }

    /**
     * Writes into the caller's map, so that map must accept put; since put replaces old values,
     * reusing one map for page 1 and then page 2 sends pageNumber="2". The token key is added only
     * when the user is logged in.
     */
    private void putPaging(int pageNumber, int pageSize, Map<String, String> params) {
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(pageSize));
        if (UserSp.sharedInstance().isUserLogin()) {
            params.put("token", UserSp.sharedInstance().token);
        }
    }
}
