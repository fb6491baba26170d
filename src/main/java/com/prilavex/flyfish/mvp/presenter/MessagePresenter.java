/*
 * Wraps the message, cart, profile, home-task and sign-in service calls behind one presenter. Each
 * public method builds a string map holding the token from the shared UserSp instance plus any
 * extra parameters, enqueues the request, and reports success or failure to the view with the
 * caller's tag. Three calls act on the payload before the view hears of it: unread messages run
 * saveMsg, the cart count is written to preferences, and profile data runs saveLogin. Each
 * callback checks mView when it fires, so results arriving with no view attached are dropped.
 */
package com.prilavex.flyfish.mvp.presenter;

import com.prilavex.flyfish.mvp.model.HomeTaskEntity;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.MessageNumEntity;
import com.prilavex.flyfish.mvp.model.ProfileEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.model.UnreadMsgEntity;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.UserSp;

import java.util.HashMap;
import java.util.Map;

public class MessagePresenter extends BasePresenter<IBaseView> {

    //获取消息列表
    public void getMessageList(int informId, int pageNum, int pageSize, final int tag) {

        // All parameters go as strings; for example informId 3, page 1, size 20 become "3", "1"
        // and "20". Note that informId is sent under the key type.
        Map<String, String> map = new HashMap<>();
        // The token is read from UserSp at call time, so a token changed after login is picked up
        // by the next request.
        map.put("token", UserSp.sharedInstance().token);
        map.put("type", String.valueOf(informId));
        map.put("pageNumber", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        // enqueue runs the request in the background; this method returns before onSuccess or
        // onFail is called.
        CommonUtil.getService().getMessageList(map).enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> entity) {

                if (mView != null)
                    mView.responseSuccess(tag, entity);
            }

            @Override
            public void onFail(String code, String msg) {

                // The tag passed to the view on failure is the same one given for success, so the
                // view can match either outcome to this request.
                if (mView != null)
                    mView.responseFail(tag, code, msg);
            }
        });
    }
    ////获取是否有未读的消息
    public void getUnread(final int tag) {

        // Only the token is sent; the service works out the unread state from it.
        Map<String, String> map = new HashMap<>();
        map.put("token", UserSp.sharedInstance().token);
        CommonUtil.getService().getUnreadMsg(map).enqueue(new MyCallback<UnreadMsgEntity>() {
            @Override
            public void onSuccess(ResponseEntity<UnreadMsgEntity> entity) {

                 // resultCode holds the UnreadMsgEntity payload. It is used directly, so a success
                 // with a null payload throws here before the view is notified.
                 entity.resultCode.saveMsg();

                if (mView != null)
                    mView.responseSuccess(tag, entity);
            }

            @Override
            public void onFail(String code, String msg) {

                if (mView != null)
                    mView.responseFail(tag, code, msg);
            }
        });
    }
    //更新消息
    public void updateMessage(int type, final int tag) {

        Map<String, String> map = new HashMap<>();
        map.put("token", UserSp.sharedInstance().token);
        // The message type is sent as a string, so type 2 goes out as "2".
        map.put("type", String.valueOf(type));

        // The response body is typed as String, so the view gets back whatever text the service
        // returns.
        CommonUtil.getService().updateMsg(map).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(ResponseEntity<String> entity) {

                if (mView != null)
                    mView.responseSuccess(tag, entity);
            }

            @Override
            public void onFail(String code, String msg) {

                if (mView != null)
                    mView.responseFail(tag, code, msg);
            }
        });
    }
    //获取全部的消息类型数量，以便实现小红点
    public void getTotalMsgNum(final int tag) {

        // Only the token is sent; the returned counts let the view decide whether to show a red
        // dot.
        Map<String,String> map = new HashMap<>();
        map.put("token", UserSp.sharedInstance().token);
        CommonUtil.getService().getTotalMsgNum(map).enqueue(new MyCallback<MessageNumEntity>() {
            @Override
            public void onSuccess(ResponseEntity<MessageNumEntity> entity) {

                if (mView!=null) mView.responseSuccess(tag,entity);
            }

            @Override
            public void onFail(String code, String msg) {

                if (mView!=null) mView.responseFail(tag,code,msg);
            }
        });
    }
    //获取各种消息类型的数量
    public void getMsgNum(final int tag) {

        Map<String,String> map = new HashMap<>();
        map.put("token", UserSp.sharedInstance().token);
        // This uses the same MessageNumEntity type as getTotalMsgNum but calls a different
        // endpoint, giving counts per message type.
        CommonUtil.getService().getMsgNum(map).enqueue(new MyCallback<MessageNumEntity>() {
            @Override
            public void onSuccess(ResponseEntity<MessageNumEntity> entity) {

                if (mView!=null) mView.responseSuccess(tag,entity);
            }

            @Override
            public void onFail(String code, String msg) {
                if (mView!=null) mView.responseFail(tag,code,msg);
            }
        });
    }
    //获取购物车数量
    public void getShopCartNum(final int tag) {

        Map<String, String> map = new HashMap<>();
        map.put("token", UserSp.sharedInstance().token);

        // The cart count comes back in an UnreadMsgEntity, and only its totalNumber is used for
        // the cart.
        CommonUtil.getService().getShopCartNum(map).enqueue(new MyCallback<UnreadMsgEntity>() {
            @Override
            public void onSuccess(ResponseEntity<UnreadMsgEntity> entity) {

                // Saving happens before the view is notified, so the stored count is already
                // updated when the view reacts; for example totalNumber 4 sets shopCartNum to 4
                // and persists it.
                entity.resultCode.saveShopCart(); //保存到本地

                if (mView != null) mView.responseSuccess(tag, entity);
            }

            @Override
            public void onFail(String code, String msg) {

                if (mView != null) mView.responseFail(tag, code, msg);
            }
        });
    }
    //获取弹窗信息
    public void getHomePop(final int tag) {

        Map<String, String> map = new HashMap<>();
        map.put("token", UserSp.sharedInstance().token);

        // The popup data comes back in the same list wrapper type as the message list.
        CommonUtil.getService().getHomePop(map).enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> entity) {

                if (mView != null)
                    mView.responseSuccess(tag, entity);
            }

            @Override
            public void onFail(String code, String msg) {

                if (mView != null)
                    mView.responseFail(tag, code, msg);
            }
        });
    }
    //获取用户信息
    public void getProfile(final int tag) {

        Map<String, String> map = new HashMap<>();
        map.put("token", UserSp.sharedInstance().token);

        CommonUtil.getService().getProfile(map).enqueue(new MyCallback<ProfileEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ProfileEntity> entity) {

                // saveLogin runs before the view hears of the result, so whatever it records is in
                // place when the view reacts.
                entity.resultCode.saveLogin(); //将登录信息保存下来
                if (mView != null)
                    mView.responseSuccess(tag, entity);
            }

            @Override
            public void onFail(String code, String msg) {

                if (mView != null) mView.responseFail(tag, code, msg);
            }
        });
    }
    //获取签到任务以及推荐任务
    public void getHomeTask(final int tag) {

        Map<String,String> map  = new HashMap<>();
        map.put("token",UserSp.sharedInstance().token);

        // The response holds both the sign-in task and the recommended tasks.
        CommonUtil.getService().getHomeTask(map).enqueue(new MyCallback<HomeTaskEntity>() {
            @Override
            public void onSuccess(ResponseEntity<HomeTaskEntity> entity) {

                if (mView != null)
                    mView.responseSuccess(tag, entity);
            }

            @Override
            public void onFail(String code, String msg) {

                if (mView != null) mView.responseFail(tag, code, msg);
            }
        });
    }
    //签到操作
    public void signIn(final int tag) {

        Map<String,String> map = new HashMap<>();
        map.put("token",UserSp.sharedInstance().token);

        // The sign-in result is typed as ListContentEntity. As in the other calls, the view tells
        // it apart only by the tag it passed in.
        CommonUtil.getService().signIn(map).enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> entity) {

                if (mView!=null) mView.responseSuccess(tag,entity);
            }

            @Override
            public void onFail(String code, String msg) {

                if (mView!=null) mView.responseFail(tag, code, msg);
            }
        });
    }
}
