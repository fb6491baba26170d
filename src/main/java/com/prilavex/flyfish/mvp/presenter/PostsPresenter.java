/*
 * Sends each post-related request, such as user pages, post lists, favorites, likes, replies and
 * activity orders, to the remote service and hands the reply back to the attached view. Every
 * public method follows the same path: it builds a string parameter map (or takes one from the
 * caller), asks CommonUtil.getService() for a call, enqueues it with a MyCallback, and forwards
 * success or failure to mView under the caller's tag. Methods share no state of their own; they
 * read the login state and token from the UserSp singleton at the moment they are called. No call
 * order is required, and several requests may be in flight at once.
 */
package com.prilavex.flyfish.mvp.presenter;

import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.ListFavoritePost;
import com.prilavex.flyfish.mvp.model.MainPageEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.model.UserFavoritePostsEntity;
import com.prilavex.flyfish.mvp.model.UserFavoriteProductEntity;
import com.prilavex.flyfish.mvp.model.UserOwnPostsEntity;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.UserSp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Declares no fields of its own; the only view reference is mView from BasePresenter, and every
 * reply carries back the caller's int tag so that one view can tell its requests apart.
 */
public class PostsPresenter extends BasePresenter<IBaseView>{

    /**
     * @desc 获取用户介绍页
     */
    public void getUserPage(int uid,int tag){
        // A fresh map per call keeps concurrent requests from sharing or overwriting each other's
        // parameters.
        Map<String, String> params = new HashMap<>();
        params.put("uid",String.valueOf(uid));
        // The token is added only for a logged-in user, so anonymous viewers can still load the
        // page; the value is read at call time, not cached here.
        if (UserSp.sharedInstance().isUserLogin()){
            params.put("token",UserSp.sharedInstance().token);
        }
        // enqueue is asynchronous, so this method returns before any reply arrives and has no
        // return value of its own.
        CommonUtil.getService().getUserPage(params).enqueue(new MyCallback<MainPageEntity>() {
            @Override
            public void onSuccess(ResponseEntity<MainPageEntity> entity) {
                // If mView is null when the reply arrives, the result is dropped. Otherwise the
                // tag is passed back unchanged, so a view that issued tag 5 receives
                // responseSuccess(5, entity).
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }

    /**
     * @desc 获取用户的帖子
     */
    public void getPostsByUser(int uid,int type,int pageNumber,int pageSize,int tag){
        Map<String, String> params = new HashMap<>();
        params.put("uid",String.valueOf(uid));
        // the request type is taken from type
        params.put("type",String.valueOf(type));
        // Paging values go out as decimal strings with no range check; pageNumber 2 and pageSize
        // 20 become "2" and "20".
        params.put("pageNumber",String.valueOf(pageNumber));
        params.put("pageSize",String.valueOf(pageSize));
        if (UserSp.sharedInstance().isUserLogin()){
            params.put("token",UserSp.sharedInstance().token);
        }
        CommonUtil.getService().getPostsByUser(params).enqueue(new MyCallback<UserOwnPostsEntity>() {
            @Override
            public void onSuccess(ResponseEntity<UserOwnPostsEntity> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }


    /**
     * @desc 获取用户喜欢的产品
     */
    public void getFavoriteProductsByUser(int uid,int pageNumber,int pageSize,int tag){
        Map<String, String> params = new HashMap<>();
        params.put("uid",String.valueOf(uid));
        // The only differences from getFavoritePostsByUser are this fixed type "1" and the reply
        // being parsed as UserFavoriteProductEntity; both methods use the getFavsByUser endpoint.
        params.put("type","1");
        params.put("pageNumber",String.valueOf(pageNumber));
        params.put("pageSize",String.valueOf(pageSize));
        if (UserSp.sharedInstance().isUserLogin()){
            params.put("token",UserSp.sharedInstance().token);
        }
        CommonUtil.getService().getFavsByUser(params).enqueue(new MyCallback<UserFavoriteProductEntity>() {
            @Override
            public void onSuccess(ResponseEntity<UserFavoriteProductEntity> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }

    /**
     * @desc 获取用户喜欢的帖子
     */
    public void getFavoritePostsByUser(int uid,int pageNumber,int pageSize,int tag){
        Map<String, String> params = new HashMap<>();
        params.put("uid",String.valueOf(uid));
        // The same getFavsByUser endpoint as the product variant, but with type "2" and a reply
        // parsed as UserFavoritePostsEntity.
        params.put("type","2");
        params.put("pageNumber",String.valueOf(pageNumber));
        params.put("pageSize",String.valueOf(pageSize));
        if (UserSp.sharedInstance().isUserLogin()){
            params.put("token",UserSp.sharedInstance().token);
        }
        CommonUtil.getService().getFavsByUser(params).enqueue(new MyCallback<UserFavoritePostsEntity>() {
            @Override
            public void onSuccess(ResponseEntity<UserFavoritePostsEntity> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }


    /**
     * @desc 获取帖子信息
     */
    public void getPosts(int pageNumber,int pageSize,Map<String, String> params,int tag){
        // Writes into the caller's map, so the caller sees pageNumber, pageSize and possibly token
        // added, and any existing values under those keys are replaced. A null map throws
        // NullPointerException, and an unmodifiable map throws UnsupportedOperationException.
        params.put("pageNumber",String.valueOf(pageNumber));
        params.put("pageSize",String.valueOf(pageSize));
        if (UserSp.sharedInstance().isUserLogin()){
            params.put("token",UserSp.sharedInstance().token);
        }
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
     * @desc 获取推荐帖子信息
     */
    public void getRecommendPosts(int pageNumber,int pageSize,Map<String, String> params,int tag){
        // Mutates the caller's map exactly as getPosts does; the two methods differ only in the
        // endpoint called.
        params.put("pageNumber",String.valueOf(pageNumber));
        params.put("pageSize",String.valueOf(pageSize));
        if (UserSp.sharedInstance().isUserLogin()){
            params.put("token",UserSp.sharedInstance().token);
        }
        CommonUtil.getService().getRecommendPosts(params).enqueue(new MyCallback<ListContentEntity>() {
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
     * 获取帖子详情(需要用户登录)
     */
    public void getPostDetail(int postId, int tag){

        Map<String, String> params = new HashMap<>();
        params.put("id",String.valueOf(postId));
        // Unlike getUserPage, the token is put unconditionally, so whatever UserSp holds is sent
        // even when no user is logged in.
        params.put("token", UserSp.sharedInstance().token);

        CommonUtil.getService().getPostDetail(params).enqueue(new MyCallback<ListContentEntity>() {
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
     * 获取帖子评论
     */
    public void getPostCommits(int postId,int pageNumber,int pageSize,int tag){
        Map<String, String> params = new HashMap<>();
        // The post id goes under the key "bbsid" here, whereas the detail and info requests send
        // it as "id".
        params.put("bbsid",String.valueOf(postId));
        params.put("pageNumber",String.valueOf(pageNumber));
        params.put("pageSize",String.valueOf(pageSize));
        if (UserSp.sharedInstance().isUserLogin()){
            params.put("token",UserSp.sharedInstance().token);
        }
        CommonUtil.getService().getPostCommits(params).enqueue(new MyCallback<ListContentEntity>() {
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
     * 获取帖子信息
     */
    public void getPostInfo(int postId,int tag){
        Map<String, String> params = new HashMap<>();
        params.put("id",String.valueOf(postId));
        // Same parameters as getPostDetail, including the unconditional token; only the endpoint
        // differs.
        params.put("token", UserSp.sharedInstance().token);
        CommonUtil.getService().getPostInfo(params).enqueue(new MyCallback<ListContentEntity>() {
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
     * @desc 删除帖子
     * @param id 帖子ID
     */
    public void deletePost(int id,int tag){
        Map<String, String> params = new HashMap<>();
        params.put("id",String.valueOf(id));
        params.put("token", UserSp.sharedInstance().token);
        // The reply body is typed as a plain String, so the view receives no parsed entity for a
        // deletion.
        CommonUtil.getService().deletePost(params).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }

    /**
     * 获取活动详情
     */
    public void getActiveDetail(int aid, int tag){
        // The activity id is passed straight to the service method, with no parameter map and no
        // token.
        CommonUtil.getService().getActiveDetail(aid).enqueue(new MyCallback<ListContentEntity>() {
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
     * 收藏帖子
     */
    public void favoritePosts(int postId, int tag){
        Map<String, String> params = new HashMap<>();
        params.put("token", UserSp.sharedInstance().token);
        params.put("id", String.valueOf(postId));
        // Sent to doFavorite with type 1 and action_type 0. unFavoritePosts sends the same keys
        // with action_type 1, but to a different endpoint.
        params.put("type", String.valueOf(1));
        params.put("action_type",String.valueOf(0));
        CommonUtil.getService().doFavorite(params).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }

            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });

    }






    /**
     * 取消收藏帖子
     */
    public void unFavoritePosts(int postId, int tag){
        Map<String, String> params = new HashMap<>();
        params.put("token", UserSp.sharedInstance().token);
        params.put("id", String.valueOf(postId));
        params.put("type", String.valueOf(1));
        // Matches favoritePosts except for action_type 1 and the cancelFavorite endpoint, so the
        // same post id and type must be used for both calls.
        params.put("action_type",String.valueOf(1));

        CommonUtil.getService().cancelFavorite(params).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }

            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });

    }


    /**
     * 点赞帖子
     */
    public void praisePosts(int id, int tag){
        Map<String, String> params = new HashMap<>();
        // Only the token and the post id are sent; no type or action_type is set, unlike the
        // favorite requests.
        params.put("token", UserSp.sharedInstance().token);
        params.put("id", String.valueOf(id));
        CommonUtil.getService().doPraisePosts(params).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }

            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }



    /**
     * 帖子收藏列表
     */
    public void getFavoritePosts(int pageNumber, int pageSize, int tag){
        Map<String, String> params = new HashMap<>();

        params.put("token", UserSp.sharedInstance().token);
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(pageSize));
        // Uses type 2 with the getFavorites endpoint and parses the reply as ListFavoritePost, not
        // as the entities used by getFavoritePostsByUser.
        params.put("type", String.valueOf(2));
        CommonUtil.getService().getFavorites(params).enqueue(new MyCallback<ListFavoritePost>() {
            @Override
            public void onSuccess(ResponseEntity<ListFavoritePost> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }

    /**
     * 我发布的帖子
     */
    public void getMyPosts(int pageNumber, int pageSize, int tag){
        Map<String, String> params = new HashMap<>();
        params.put("token", UserSp.sharedInstance().token);
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(pageSize));
        // Unlike getPostsByUser, no uid is sent; the request carries only the token, the paging
        // values and type 1.
        params.put("type", String.valueOf(1));
        CommonUtil.getService().getMyPosts(params).enqueue(new MyCallback<ListContentEntity>() {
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
     * 发布帖子
     */
    public void createPosts(Map params, List<MultipartBody.Part> parts, int tag){
        // The raw Map and the multipart parts are passed through untouched, and no token is added
        // here. Whatever token or fields the request needs must already be in params.
        CommonUtil.getService().createPosts(params, parts).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }


    /**
     * 创建Spot
     */
    public void createSpots(Map params, List<MultipartBody.Part> parts, int tag){
        // Same pass-through as createPosts: the caller's params and parts reach createSpots
        // unchanged, and nothing is added.
        CommonUtil.getService().createSpots(params, parts).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }

    /**
     * 评论帖子
     */
    public void replyPosts(Map params, List<MultipartBody.Part> parts, int tag){
        // The reply is sent as caller-built params plus multipart parts, exactly like createPosts,
        // with no token added by this method.
        CommonUtil.getService().replyPosts(params, parts).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }

    /**
     * 获取帖子标签
     */
    public void getPostsTags(int tag){
        //不需要token
        CommonUtil.getService().getPostsTags(0).enqueue(new MyCallback<ListContentEntity>() {
            // The tag request passes the fixed argument 0 to getPostsTags, and its reply is routed
            // to the view under the caller's tag like every other method.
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
     * 活动下单
     */
    public void createActiveOrder(int activeId, int number, int tag){
        Map<String, String> params = new HashMap<>();
        // The token is sent unconditionally, and number goes out as given with no range check;
        // number 3 is sent as "3".
        params.put("token", UserSp.sharedInstance().token);
        params.put("active_id", String.valueOf(activeId));
        params.put("number", String.valueOf(number));
        // The order reply is parsed as ListContentEntity and delivered through the same
        // null-checked path as the read requests.
        CommonUtil.getService().createActiveOrder(params).enqueue(new MyCallback<ListContentEntity>() {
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










}
