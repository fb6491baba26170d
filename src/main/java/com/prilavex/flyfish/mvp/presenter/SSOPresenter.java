/*
 * Sends the app's account, profile, wallet, task and social requests to the remote service and
 * reports each outcome to the attached view. Nearly every public method builds a string-keyed
 * parameter map, often adding the session token read from the shared UserSp instance at call time.
 * It then obtains a Call from CommonUtil.getService() and enqueues it asynchronously. Both
 * callback branches forward to mView along with the caller's tag, so one view can run several
 * requests at once and tell the replies apart. Login-type replies persist their payload through
 * saveLogin or saveLogin2 before the view is told, so later calls that read the token see the new
 * session.
 */
package com.prilavex.flyfish.mvp.presenter;

import android.util.Log;

import com.prilavex.flyfish.mvp.model.FisherRewardEntity;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.LoginEntity;
import com.prilavex.flyfish.mvp.model.OrderCountEntity;
import com.prilavex.flyfish.mvp.model.ProfileEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.model.TaskCenterEntity;
import com.prilavex.flyfish.mvp.model.TaskReward;
import com.prilavex.flyfish.mvp.model.WalletGiftEntity;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.ToastUtil;
import com.prilavex.flyfish.util.UserSp;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Call;

/**
 * Presenter bound to IBaseView that keeps no fields of its own. It relies on mView inherited from
 * BasePresenter for results and on UserSp for session values, which are read fresh on every call
 * rather than cached.
 */
public class SSOPresenter extends BasePresenter<IBaseView> {

    /**
     * Requests a verification code for the given mobile number. The type is sent as its decimal
     * text, so 2 becomes "2", and the server decides what it means. The tag is only echoed back to
     * the view so it can match the reply to this request.
     */
    public void getVcode(String mobile,int type, final int tag) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // The map holds only strings, so the int is concatenated with an empty string to turn it
        // into text.
        params.put("type", type+"");
        Call<String> request = CommonUtil.getService().sendVCode(params);

        // enqueue returns at once and the reply arrives later on the callback, so this method
        // returns nothing and all results reach the caller only through mView.
        request.enqueue(new MyCallback<String>() {

            @Override
            public void onSuccess(ResponseEntity<String> response) {
                // The view may have detached before the reply comes back, so every callback in
                // this class checks mView first. When it is null the result is dropped silently,
                // with no retry and no queuing.
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });
    }

    /**
     * Registers an account from mobile, verification code, recommend code and password. The
     * password goes under the key "passwd" here, but doResetPwd uses "password", so keep each key
     * as it is. On success the returned login payload is stored.
     */
    public void doRegiseter(String mobile,String verifyCode,String recommendCode,String password, final int tag) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("passwd", password);
        params.put("code", verifyCode);
        params.put("user_recommend_code", recommendCode);
        // client_os "1" and reg_type "2" are fixed values sent by every login-style request here
        // (register, code login, auth login, union login, password login). A change to one should
        // be matched in the others.
        params.put("client_os", "1");
        params.put("reg_type", "2");
        Log.d("tag","registration:"+ "");
        // registration_id is always sent as an empty string by every method that includes it.
        params.put("registration_id","");
        Call<String> request = CommonUtil.getService().register(params);

        request.enqueue(new MyCallback<LoginEntity>() {

            @Override
            public void onSuccess(ResponseEntity<LoginEntity> response) {

                // The payload in resultCode is saved before the view is notified. That way the
                // view, and any later request that reads UserSp's token, already sees the new
                // session. The save also runs when mView is null.
                response.resultCode.saveLogin();
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });
    }

    /**
     * Resets the password by mobile and code. No token is sent, and nothing is saved on success,
     * so the local session is left as it was.
     */
    public void doResetPwd(String mobile,String verifyCode,String password, final int tag) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("code", verifyCode);
        Call<String> request = CommonUtil.getService().resetPwd(params);

        request.enqueue(new MyCallback<String>() {

            @Override
            public void onSuccess(ResponseEntity<String> response) {
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });
    }

    /**
     * Logs in with mobile and SMS code only, adding the same fixed client fields as the other
     * login paths. A successful reply is saved exactly like a password login.
     */
    public void codeLogin(String mobile,String verifyCode, final int tag) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", verifyCode);
        params.put("client_os", "1");
        params.put("reg_type", "2");
        Log.d("tag","registration:"+ "");
        params.put("registration_id","");
        Call<String> request = CommonUtil.getService().codeLogin(params);

        request.enqueue(new MyCallback<LoginEntity>() {

            @Override
            public void onSuccess(ResponseEntity<LoginEntity> response) {

                // The save comes before the view callback, for the same reason as in registration,
                // so the session exists by the time the view reacts.
                response.resultCode.saveLogin();
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });
    }

    /*
        @param {
        province:'',
        city:'',
        openid:'',
        unionid:'',
        name:'',
        iconurl:''
        }
        */
    public void authLogin(Map<String,String> authInfo, final int tag){
        // A null map ends the call with no request sent and no callback, so the view receives
        // neither responseSuccess nor responseFail for this tag.
        if(authInfo == null) return;

        // Keys are renamed for the server: openid becomes app_openid, name becomes nickname, and
        // iconurl becomes portrait, while unionid, province and city keep their names. Absent keys
        // are left out rather than sent empty. For example, a map holding only openid and name
        // yields app_openid, nickname and the three fixed fields. A key that is present but mapped
        // to null is copied as null.
        Map<String, String> params = new HashMap<>();
        if(authInfo.containsKey("openid")) {
            params.put("app_openid", authInfo.get("openid"));
        }
        if(authInfo.containsKey("unionid")) {
            params.put("unionid", authInfo.get("unionid"));
        }
        if(authInfo.containsKey("name")) {
            params.put("nickname", authInfo.get("name"));
        }
        if(authInfo.containsKey("iconurl")) {
            params.put("portrait", authInfo.get("iconurl"));
        }
        if(authInfo.containsKey("province")) {
            params.put("province", authInfo.get("province"));
        }
        if(authInfo.containsKey("city")) {
            params.put("city", authInfo.get("city"));
        }
        params.put("client_os", "1");
        params.put("reg_type", "2");
        Log.d("tag","registration:"+ "");
        params.put("registration_id","");
        Call<String> request = CommonUtil.getService().authLogin(params);

        request.enqueue(new MyCallback<LoginEntity>() {

            @Override
            public void onSuccess(ResponseEntity<LoginEntity> response) {

                // Third-party login is saved the same way as the other logins, so the token from
                // this reply is used by later requests.
                response.resultCode.saveLogin();
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });

    }

    /**
     * Links a mobile number and code to the unionid taken from authInfo. authInfo must not be
     * null, because get is called on it without a check. If the unionid key is absent, a null
     * value is put into the parameters. A successful reply is saved as a login.
     */
    public void bindPhone(Map<String,String> authInfo,String mobile,String verifyCode, final int tag) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", verifyCode);
        params.put("unionid",authInfo.get("unionid"));
        Call<String> request = CommonUtil.getService().bindPhone(params);

        request.enqueue(new MyCallback<LoginEntity>() {

            @Override
            public void onSuccess(ResponseEntity<LoginEntity> response) {

                response.resultCode.saveLogin();
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });
    }

    /**
     * Works like bindPhone, but reads the third-party identity (openid, unionid, name and image
     * URL) from UserSp instead of taking a map. Those values must already be stored there, since
     * they are read at call time and sent as they are, including null.
     */
    public void unionLogin(String mobile,String verifyCode, final int tag) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", verifyCode);
        UserSp sp = UserSp.sharedInstance();
        params.put("app_openid", sp.openid);
        params.put("unionid", sp.unionid);
        params.put("nickname", sp.name);

        params.put("portrait", sp.getImgUrl());
        params.put("client_os", "1");
        params.put("reg_type", "2");
        Log.d("tag","registration:"+ "");
        params.put("registration_id","");
        Call<String> request = CommonUtil.getService().unionLogin(params);

        request.enqueue(new MyCallback<LoginEntity>() {

            @Override
            public void onSuccess(ResponseEntity<LoginEntity> response) {

                response.resultCode.saveLogin();
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });
    }

    /**
     * Updates nickname and portrait for the linked account, using the stored openid, unionid and
     * token. Nothing is saved on success, so local profile data changes only if the view or a
     * later profile fetch refreshes it.
     */
    public void bindAuth(String nickname,String portrait, final int tag) {
        Map<String, String> params = new HashMap<>();
        UserSp sp = UserSp.sharedInstance();
        params.put("app_openid", sp.openid);
        params.put("unionid", sp.unionid);
        params.put("nickname", nickname);
        params.put("portrait", portrait);
        params.put("token", sp.token);
        Call<String> request = CommonUtil.getService().unionUpdate(params);

        request.enqueue(new MyCallback<String>() {

            @Override
            public void onSuccess(ResponseEntity<String> response) {
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });
    }

    /**
     * Token-only request whose reply is handed to the view as a ListContentEntity. This code does
     * not require it to run before chargeOut; each method sends its own request independently.
     */
    public void preChargeOut(final int tag) {
        Map<String, String> params = new HashMap<>();

        UserSp sp = UserSp.sharedInstance();
        params.put("token", sp.token);

        Call<String> request = CommonUtil.getService().preChargeOut(params);

        request.enqueue(new MyCallback<ListContentEntity>() {

            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> response) {
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });
    }

    /**
     * Token-only request with a plain string reply. No local state is changed here, so any
     * follow-up, such as refreshing the wallet, is up to the view.
     */
    public void chargeOut(final int tag) {
        Map<String, String> params = new HashMap<>();

        UserSp sp = UserSp.sharedInstance();
        params.put("token", sp.token);

        Call<String> request = CommonUtil.getService().chargeOut(params);

        request.enqueue(new MyCallback<String>() {

            @Override
            public void onSuccess(ResponseEntity<String> response) {
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });
    }

    /**
     * Password login using uname and passwd plus the fixed client fields. On success the login
     * payload is saved before the view is told.
     */
    public void doLogin(String uname,String password, final int tag) {
        Map<String, String> params = new HashMap<>();
        params.put("uname", uname);
        params.put("passwd", password);
        params.put("client_os", "1");
        params.put("reg_type", "2");
        Log.d("tag","registration:"+ "");
        params.put("registration_id","");
        Call<String> request = CommonUtil.getService().login(params);

        request.enqueue(new MyCallback<LoginEntity>() {

            @Override
            public void onSuccess(ResponseEntity<LoginEntity> response) {

                response.resultCode.saveLogin();
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });

    }

    /**
     * Sends the current token to end the session. UserSp is not cleared here, so removing local
     * login data is left to whoever handles the reply.
     */
    public void doLogout(final int tag) {
        Map<String, String> params = new HashMap<>();
        UserSp sp = UserSp.sharedInstance();
        params.put("token", sp.token);

        Call<String> request = CommonUtil.getService().logout(params);

        request.enqueue(new MyCallback<String>() {

            @Override
            public void onSuccess(ResponseEntity<String> response) {
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });

    }

    /**
     * Fetches the profile with the stored token and saves the returned ProfileEntity through
     * saveLogin, refreshing the stored session data before the view sees the reply.
     */
    public void getProfile(final int tag) {
        Map<String, String> params = new HashMap<>();
        UserSp sp = UserSp.sharedInstance();
        params.put("token", sp.token);

        Call<String> request = CommonUtil.getService().getProfile(params);

        request.enqueue(new MyCallback<ProfileEntity>() {

            @Override
            public void onSuccess(ResponseEntity<ProfileEntity> response) {

                response.resultCode.saveLogin();
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });

    }

    /**
     * Same flow as getProfile, but it calls a different endpoint and stores the reply through
     * saveLogin2. Which of the two a caller picks decides which save routine runs.
     */
    public void getProfile2(final int tag) {
        Map<String, String> params = new HashMap<>();
        UserSp sp = UserSp.sharedInstance();
        params.put("token", sp.token);

        Call<String> request = CommonUtil.getService().getProfile2(params);

        request.enqueue(new MyCallback<ProfileEntity>() {

            @Override
            public void onSuccess(ResponseEntity<ProfileEntity> response) {

                response.resultCode.saveLogin2();
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });

    }

    /**
     * Token-only query whose reply is handed to the view as a FisherRewardEntity. Nothing is
     * stored locally.
     */
    public void isNew(final int tag){
        Map<String, String> params = new HashMap<>();
        UserSp sp = UserSp.sharedInstance();
        params.put("token", sp.token);
        Call<String> request = CommonUtil.getService().isNew(params);
        request.enqueue(new MyCallback<FisherRewardEntity>() {

            @Override
            public void onSuccess(ResponseEntity<FisherRewardEntity> response) {
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });
    }
    /**
     * Claims with the given type, sent as decimal text; for example, 1 is sent as "1". The reply
     * carries a result_msg that is shown to the user.
     */
    public void getNew(final int tag, int type){
        Map<String, String> params = new HashMap<>();
        UserSp sp = UserSp.sharedInstance();
        params.put("token", sp.token);
        params.put("type", String.valueOf(type));
        Call<String> request = CommonUtil.getService().getNew(params);
        request.enqueue(new MyCallback<FisherRewardEntity>() {

            @Override
            public void onSuccess(ResponseEntity<FisherRewardEntity> response) {
                // The toast is shown before the mView check, so the message appears even if the
                // view has already detached.
                ToastUtil.showToast(response.resultCode.result_msg);
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });
    }

    /**
     * The caller's map is sent exactly as given. Nothing is added, not even the token, so the
     * caller must put every required field in it, token included.
     */
    public void updateProfile(Map<String, String> params, final int tag) {
        Call<String> request = CommonUtil.getService().updateProfile(params);

        request.enqueue(new MyCallback<String>() {

            @Override
            public void onSuccess(ResponseEntity<String> response) {
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });

    }

    /**
     * Goes through the same endpoint as getMines, with the fixed path "addrecommend". The caller's
     * map is sent unchanged and must therefore carry the token itself.
     */
    public void addRecommender(Map<String, String> params, final int tag) {
        Call<String> request = CommonUtil.getService().getMines("addrecommend",params);

        request.enqueue(new MyCallback<String>() {

            @Override
            public void onSuccess(ResponseEntity<String> response) {
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });

    }


    /**
     * Uploads a new portrait as a multipart part. The token is passed in by the caller rather than
     * read from UserSp. The reply is a ProfileEntity but is not saved, unlike in getProfile.
     */
    public void updatePortrait(String token, MultipartBody.Part file, final int tag) {
        Call<String> request = CommonUtil.getService().updatePortrait(token,file);

        request.enqueue(new MyCallback<ProfileEntity>() {

            @Override
            public void onSuccess(ResponseEntity<ProfileEntity> response) {
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });

    }

    /**
     * Token-only request whose reply is a ListContentEntity. Repeated calls send identical
     * requests, and any limit on repeats is up to the server.
     */
    public void signIn(final int tag) {
        Map<String, String> params = new HashMap<>();
        UserSp sp = UserSp.sharedInstance();
        params.put("token", sp.token);

        Call<String> request = CommonUtil.getService().signIn(params);

        request.enqueue(new MyCallback<ListContentEntity>() {

            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> response) {
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });

    }

    /**
     * Generic paged list fetch for any path under the getMines endpoint. Paging values are sent as
     * decimal text, so page 1 with size 20 becomes "1" and "20". No range check is made, so zero
     * or negative values are sent as they are.
     */
    public void getMines(String path, int pageNumber,int pageSize,final int tag) {
        final Map<String, String> params = new HashMap<>();
        UserSp sp = UserSp.sharedInstance();
        params.put("token", sp.token);
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(pageSize));
        Call<String> request = CommonUtil.getService().getMines(path,params);

        request.enqueue(new MyCallback<ListContentEntity>() {

            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> response) {
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });

    }

    /**
     * The same paged fetch with the path fixed to "coupon" and an extra type field, so it shares
     * the server contract of getMines.
     */
    public void getMyCoupons(int type,int pageNumber,int pageSize,final int tag) {
        Map<String, String> params = new HashMap<>();
        UserSp sp = UserSp.sharedInstance();
        params.put("token", sp.token);
        params.put("type", String.valueOf(type));
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(pageSize));
        Call<String> request = CommonUtil.getService().getMines("coupon",params);

        request.enqueue(new MyCallback<ListContentEntity>() {

            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> response) {
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });

    }

    /**
     * Token-only fetch of the task data, which is handed to the view as a TaskCenterEntity.
     */
    public void getTask(final int tag) {
        Map<String, String> params = new HashMap<>();
        UserSp sp = UserSp.sharedInstance();
        params.put("token", sp.token);

        Call<String> request = CommonUtil.getService().getTask(params);

        request.enqueue(new MyCallback<TaskCenterEntity>() {

            @Override
            public void onSuccess(ResponseEntity<TaskCenterEntity> response) {
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });

    }

    /**
     * Claims the reward whose id is sent as "rid" in decimal text. The reply is handed to the view
     * as a TaskReward without being stored.
     */
    public void takeReward(final int tag,int rewardId) {
        Map<String, String> params = new HashMap<>();
        UserSp sp = UserSp.sharedInstance();
        params.put("token", sp.token);
        params.put("rid", String.valueOf(rewardId));
        Call<String> request = CommonUtil.getService().takeReward(params);

        request.enqueue(new MyCallback<TaskReward>() {

            @Override
            public void onSuccess(ResponseEntity<TaskReward> response) {
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });

    }

    /**
     * Order counts are always requested with type "1". A caller that needs another type cannot
     * pass one through this method.
     */
    public void getOrderCount(final int tag) {
        Map<String, String> params = new HashMap<>();
        UserSp sp = UserSp.sharedInstance();
        params.put("token", sp.token);
        params.put("type", "1");

        Call<String> request = CommonUtil.getService().getOrderCount(params);

        request.enqueue(new MyCallback<OrderCountEntity>() {

            @Override
            public void onSuccess(ResponseEntity<OrderCountEntity> response) {
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });

    }

    /**
     * Requests post tags with the constant argument 2 and no token. The reply is handed to the
     * view as a ListContentEntity.
     */
    public void getFishTags(final int tag) {
        Call<String> request = CommonUtil.getService().getPostsTags(2);
        request.enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> response) {
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });

    }

    /**
     * The caller builds the whole parameter map, including token and any paging fields, and it is
     * sent unchanged.
     */
    public void getMyFocus( Map<String, String> params, final int tag) {
        Call<String> request = CommonUtil.getService().getMyFocus(params);
        request.enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> response) {
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });

    }
    /**
     * Same contract as getMyFocus: the map is caller-built and sent as given, and the reply is a
     * ListContentEntity.
     */
    public void getMyFans(Map<String, String> params,final int tag) {
        Call<String> request = CommonUtil.getService().getMyFans(params);
        request.enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> response) {
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });

    }

    /**
     * Wallet data arrives as a ProfileEntity but, unlike in getProfile, is not saved, so stored
     * session data stays as it was.
     */
    public void getWallet(final int tag) {
        Map<String, String> params = new HashMap<>();
        UserSp sp = UserSp.sharedInstance();
        params.put("token", sp.token);

        Call<String> request = CommonUtil.getService().getWallet(params);

        request.enqueue(new MyCallback<ProfileEntity>() {

            @Override
            public void onSuccess(ResponseEntity<ProfileEntity> response) {
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });

    }

    /**
     * Token-only fetch whose reply is handed to the view as a WalletGiftEntity.
     */
    public void getWalletGift(final int tag) {
        Map<String, String> params = new HashMap<>();
        UserSp sp = UserSp.sharedInstance();
        params.put("token", sp.token);

        Call<String> request = CommonUtil.getService().getWalletGift(params);

        request.enqueue(new MyCallback<WalletGiftEntity>() {

            @Override
            public void onSuccess(ResponseEntity<WalletGiftEntity> response) {
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });

    }

    /**
     * Checks the current mobile number and its code together with the token. No state is kept
     * between this call and changePhone.
     */
    public void verifyPhone(String oldPhone,String oldCode, final int tag) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile_old", oldPhone);
        params.put("code_old", oldCode);
        UserSp sp = UserSp.sharedInstance();
        params.put("token", sp.token);

        Call<String> request = CommonUtil.getService().verifyPhone(params);

        request.enqueue(new MyCallback<String>() {

            @Override
            public void onSuccess(ResponseEntity<String> response) {
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });
    }

    /**
     * Sends the old and new number-and-code pairs in a single request. Since the old pair is sent
     * again here, this code does not depend on verifyPhone having been called first. Local data is
     * not updated on success.
     */
    public void changePhone(String oldPhone,String oldCode,String newPhone,String newCode, final int tag) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile_old", oldPhone);
        params.put("code_old", oldCode);
        params.put("mobile_new", newPhone);
        params.put("code_new", newCode);
        UserSp sp = UserSp.sharedInstance();
        params.put("token", sp.token);

        Call<String> request = CommonUtil.getService().changePhone(params);

        request.enqueue(new MyCallback<String>() {

            @Override
            public void onSuccess(ResponseEntity<String> response) {
                if (mView != null) {
                    mView.responseSuccess(tag, response);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (mView != null) {
                    mView.responseFail(tag, code, errMsg);
                }
            }
        });

    }
}
