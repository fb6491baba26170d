/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface. Retrofit builds the
 * implementation and resolves each relative path, such as index.php?controller=order&action=list,
 * against the base URL of the Retrofit instance that creates it. The controller and action query
 * parameters pick the server operation, so methods sharing a path reach the same operation, as
 * updateShopCart and editShopCart do. Reads go as GETs with query parameters or as form POSTs.
 * Writes go as form-encoded POSTs built from a caller's map, and post, reply, spot and portrait
 * uploads go as multipart. Every method but the download returns the raw body as a String for the
 * caller to parse, while downloadLatestFeature takes a full URL through @Url, which replaces the
 * base URL, and its @Streaming body is not buffered, so the caller must read and close the
 * ResponseBody.
 */
package com.prilavex.flyfish.inter;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    // 获取系统配置
    @GET("index.php?controller=system&action=config")
    Call<String> getSysConfig();

    // 异常上报
    @FormUrlEncoded
    @POST("index.php?controller=system&action=report")
    Call<String> uploadReport(@FieldMap Map<String, String> params);

    // 首页弹窗
    @FormUrlEncoded
    @POST("index.php?controller=mall&action=pop")
    Call<String> getHomePop(@FieldMap Map<String, String> params);

    // 商城首页
    @GET("index.php?controller=mall&action=homev2")
    Call<String> homeStoreDatas(@QueryMap Map<String, String> params);

    // 获取发现列表
    @GET("index.php?controller=discover&action=list")
    Call<String> getDiscoverys(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    // 获取品牌商
    @GET("index.php?controller=brands&action=list")
    Call<String> getProductBrands(@QueryMap Map<String, String> params);

    // 获取品牌商详情
    @GET("index.php?controller=brands&action=detail")
    Call<String> getBrandDetail(@QueryMap Map<String, String> params);

    // 获取商品类型
    @GET("index.php?controller=system&action=ptype")
    Call<String> getProductTypes(@Query("pid") int pid);

    // 获取商品列表
    @GET("index.php?controller=product&action=list")
    Call<String> getProducts(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @QueryMap Map<String, String> params);

    // 获取推荐商品列表
    @GET("index.php?controller=recommend&action=prolist")
    Call<String> getRecommendProduct(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @QueryMap Map<String, String> params);

    // 获取商品详情
    @GET("index.php?controller=product&action=detail")
    Call<String> getProductDetail(@QueryMap Map<String, String> params);

    // 购买想法
    @FormUrlEncoded
    @POST("index.php?controller=product&action=desire")
    Call<String> doDesire(@FieldMap Map<String, String> params);

    // 获取商品评论
    @GET("index.php?controller=product&action=comments")
    Call<String> getProductCommits(@QueryMap Map<String, String> params);

    // 获取商品收藏
    @FormUrlEncoded
    @POST("index.php?controller=member&action=favor")
    Call<String> getFavorites(@FieldMap Map<String, String> params);

    // 商品收藏
    @FormUrlEncoded
    @POST("index.php?controller=member&action=tofavor")
    Call<String> doFavorite(@FieldMap Map<String, String> params);

    // 商品取消收藏
    @FormUrlEncoded
    @POST("index.php?controller=member&action=tocancelfavor")
    Call<String> cancelFavorite(@FieldMap Map<String, String> params);

    // 取消收藏
    @FormUrlEncoded
    @POST("index.php?controller=member&action=delfavor")
    Call<String> unFavorite(@FieldMap Map<String, String> params);

    // 分享商品完成
    @FormUrlEncoded
    @POST("index.php?controller=member&action=share")
    Call<String> shareProduct(@FieldMap Map<String, String> params);

    // 加入购物车
    @FormUrlEncoded
    @POST("index.php?controller=shopping_cart&action=add")
    Call<String> addShopCart(@FieldMap Map<String, String> params);

    // 再次购买(批量加入购物车)
    @FormUrlEncoded
    @POST("index.php?controller=shopping_cart&action=addmul")
    Call<String> buyAgain(@FieldMap Map<String, String> params);

    // 用户购物车列表
    @FormUrlEncoded
    @POST("index.php?controller=shopping_cart&action=list")
    Call<String> getShopCarts(@FieldMap Map<String, String> params);

    // 获取购物车商品数量
    @FormUrlEncoded
    @POST("index.php?controller=shopping_cart&action=count")
    Call<String> getShopCartNum(@FieldMap Map<String, String> params);

    // 删除购物车商品
    @FormUrlEncoded
    @POST("index.php?controller=shopping_cart&action=del")
    Call<String> delShopCart(@FieldMap Map<String, String> params);

    // 更新购物车商品
    @FormUrlEncoded
    @POST("index.php?controller=shopping_cart&action=update")
    Call<String> updateShopCart(@FieldMap Map<String, String> params);

    // 更新购物车商品
    @FormUrlEncoded
    @POST("index.php?controller=shopping_cart&action=update")
    Call<String> editShopCart(@FieldMap Map<String, String> params);

    // 购物车商品选中/取消选中
    @FormUrlEncoded
    @POST("index.php?controller=shopping_cart&action=select")
    Call<String> selectShopCart(@FieldMap Map<String, String> params);

    // 获取活动详情
    @GET("index.php?controller=active&action=detail")
    Call<String> getActiveDetail(@Query("id") int id);

    // 创建活动订单
    @FormUrlEncoded
    @POST("index.php?controller=aorder&action=add")
    Call<String> createActiveOrder(@FieldMap Map<String, String> params);

    // 微信app支付信息
    @FormUrlEncoded
    @POST("index.php?controller=wechatpay&action=app")
    Call<String> getWechatOrderInfo(@FieldMap Map<String, String> params);

    // 支付宝授权信息
    @FormUrlEncoded
    @POST("index.php?controller=alipay&action=auth_info")
    Call<String> getAlipayAuthInfo(@FieldMap Map<String, String> params);

    // 支付宝授权用户信息
    @FormUrlEncoded
    @POST("index.php?controller=alipay&action=auth_user")
    Call<String> getAlipayAuthUser(@FieldMap Map<String, String> params);

    // 支付宝app支付信息
    @FormUrlEncoded
    @POST("index.php?controller=alipay&action=app")
    Call<String> getAlipayOrderInfo(@FieldMap Map<String, String> params);

    // 获取红包
    @FormUrlEncoded
    @POST("index.php?controller=ordershare&action=getredpacket")
    Call<String> getRedPacket(@FieldMap Map<String, String> params);

    // 获取钱包信息
    @FormUrlEncoded
    @POST("index.php?controller=wallet&action=home")
    Call<String> getWallet(@FieldMap Map<String, String> params);

    // 领钱赠送卡
    @FormUrlEncoded
    @POST("index.php?controller=wallet&action=newget")
    Call<String> getWalletGift(@FieldMap Map<String, String> params);

    // 订单数量
    @FormUrlEncoded
    @POST("index.php?controller=order&action=count")
    Call<String> getOrderCount(@FieldMap Map<String, String> params);

    // 创建支付前订单
    @FormUrlEncoded
    @POST("index.php?controller=order&action=preadd2")
    Call<String> preCreateOrder(@FieldMap Map<String, String> params);

    // 创建订单
    @FormUrlEncoded
    @POST("index.php?controller=order&action=add2")
    Call<String> createOrder(@FieldMap Map<String, String> params);

    // 获取订单列表
    @FormUrlEncoded
    @POST("index.php?controller=order&action=list")
    Call<String> getOrders(@FieldMap Map<String, String> params);

    // 获取订单详情
    @FormUrlEncoded
    @POST("index.php?controller=order&action=detail")
    Call<String> getOrderDetail(@FieldMap Map<String, String> params);

    // 订单操作(由action指定)
    @FormUrlEncoded
    @POST("index.php?controller=order")
    Call<String> orderAction(@Query("action") String action, @FieldMap Map<String, String> params);

    // 获取天气
    @FormUrlEncoded
    @POST("index.php?controller=fishing&action=weather")
    Call<String> getWeather(@FieldMap Map<String, String> params);

    // 帖子预提交
    @FormUrlEncoded
    @POST("index.php?controller=bbs&action=preadd")
    Call<String> preAddPost(@FieldMap Map<String, String> params);

    // 发布帖子
    @Multipart
    @POST("index.php?controller=bbs&action=add")
    Call<String> createPosts(@PartMap Map<String, RequestBody> partMap, @Part List<MultipartBody.Part> files);

    // 获取奖励数量
    @FormUrlEncoded
    @POST("index.php?controller=reward&action=total")
    Call<String> getRewardNum(@FieldMap Map<String, String> params);

    // 用户模块接口
    @FormUrlEncoded
    @POST("index.php?controller=member")
    Call<String> getMines(@Query("action") String action, @FieldMap Map<String, String> params);

    // 联合登录
    @FormUrlEncoded
    @POST("index.php?controller=member&action=unionlogin")
    Call<String> unionLogin(@FieldMap Map<String, String> params);

    // 更新用户信息
    @FormUrlEncoded
    @POST("index.php?controller=member&action=unionupdate")
    Call<String> unionUpdate(@FieldMap Map<String, String> params);

    // 获取用户基本信息
    @FormUrlEncoded
    @POST("index.php?controller=member&action=info")
    Call<String> getProfile(@FieldMap Map<String, String> params);

    // ---- 社区 start----

    // 获取社区帖子标签
    @GET("index.php?controller=system&action=tags")
    Call<String> getPostsTags(@Query("type") int type);

    // 获取帖子
    @GET("index.php?controller=bbs&action=list")
    Call<String> getPosts(@QueryMap Map<String, String> params);

    // 获取推荐帖子
    @GET("index.php?controller=recommend&action=bbslist")
    Call<String> getRecommendPosts(@QueryMap Map<String, String> params);

    /**
     * 获取帖子详情
     */
    @FormUrlEncoded
    @POST("index.php?controller=bbs&action=detail")
    Call<String> getPostDetail(@FieldMap Map<String, String> params);

    // 获取帖子信息
    @FormUrlEncoded
    @POST("index.php?controller=bbs&action=info")
    Call<String> getPostInfo(@FieldMap Map<String, String> params);

    // 获取帖子评论
    @GET("index.php?controller=bbs&action=comlist")
    Call<String> getPostCommits(@QueryMap Map<String, String> params);

    // 用户点赞帖子
    @FormUrlEncoded
    @POST("index.php?controller=bbs&action=praise")
    Call<String> doPraisePosts(@FieldMap Map<String, String> params);

    /**
     * Deletes a community post through a form POST to the bbs del action; the method adds no
     * fields of its own, so the caller's map must carry everything the server needs.
     */
    @FormUrlEncoded
    @POST("index.php?controller=bbs&action=del")
    Call<String> deletePost(@FieldMap Map<String, String> params);

    // 提交帖子评论
    @Multipart
    @POST("index.php?controller=bbs&action=comment")
    Call<String> replyPosts(@PartMap Map<String, RequestBody> partMap, @Part List<MultipartBody.Part> files);

    // 获取用户帖子
    @GET("index.php?controller=user&action=bbs")
    Call<String> getPostsByUser(@QueryMap Map<String, String> params);

    // 获取我的帖子
    @FormUrlEncoded
    @POST("index.php?controller=member&action=article")
    Call<String> getMyPosts(@FieldMap Map<String, String> params);

    // 用户收藏的商品
    @GET("index.php?controller=user&action=favor")
    Call<String> getFavsByUser(@QueryMap Map<String, String> params);

    // 获取用户粉丝
    @FormUrlEncoded
    @POST("index.php?controller=user&action=fans")
    Call<String> getMyFans(@FieldMap Map<String, String> params);

    // 获取用户关注
    @FormUrlEncoded
    @POST("index.php?controller=user&action=follow")
    Call<String> getMyFocus(@FieldMap Map<String, String> params);

    // 获取用户信息
    @FormUrlEncoded
    @POST("index.php?controller=user&action=mainpage")
    Call<String> getUserPage(@FieldMap Map<String, String> params);

    // 获取用户列表
    @FormUrlEncoded
    @POST("index.php?controller=user&action=list")
    Call<String> getUsers(@FieldMap Map<String, String> params);

    /**
     * 关注
     */
    @FormUrlEncoded
    @POST("index.php?controller=follow&action=add")
    Call<String> addFocus(@FieldMap Map<String, String> params);

    /**
     * 取消关注
     */
    @FormUrlEncoded
    @POST("index.php?controller=follow&action=cancel")
    Call<String> cancelFocus(@FieldMap Map<String, String> params);

    // 获取用户基本信息2
    @FormUrlEncoded
    @POST("index.php?controller=member&action=set")
    Call<String> getProfile2(@FieldMap Map<String, String> params);

    // 更新用户头像
    @Multipart
    @POST("index.php?controller=member&action=update")
    Call<String> updatePortrait(@Part("token") String token, @Part MultipartBody.Part portrait);

    // 更新用户基本信息
    @FormUrlEncoded
    @POST("index.php?controller=member&action=update")
    Call<String> updateProfile(@FieldMap Map<String, String> params);

    // 真实用户签到
    @FormUrlEncoded
    @POST("index.php?controller=member&action=signin")
    Call<String> signIn(@FieldMap Map<String, String> params);

    // 游客领钱记录
    @FormUrlEncoded
    @POST("index.php?controller=member&action=new")
    Call<String> isNew(@FieldMap Map<String, String> params);

    // 新用户领取
    @FormUrlEncoded
    @POST("index.php?controller=member&action=newget")
    Call<String> getNew(@FieldMap Map<String, String> params);

    // 游客取现request
    @FormUrlEncoded
    @POST("index.php?controller=member&action=takepre")
    Call<String> preChargeOut(@FieldMap Map<String, String> params);

    // 游客取现完成
    @FormUrlEncoded
    @POST("index.php?controller=member&action=takeapp")
    Call<String> chargeOut(@FieldMap Map<String, String> params);

    // 领取奖励
    @FormUrlEncoded
    @POST("index.php?controller=member&action=takereward")
    Call<String> takeReward(@FieldMap Map<String, String> params);

    // 修改用户绑定的手机
    @FormUrlEncoded
    @POST("index.php?controller=sso&action=change_mobile")
    Call<String> changePhone(@FieldMap Map<String, String> params);

    // 验证电话号码是否存在
    @FormUrlEncoded
    @POST("index.php?controller=sso&action=verifa_mobile")
    Call<String> verifyPhone(@FieldMap Map<String, String> params);

    // 绑定手机
    @FormUrlEncoded
    @POST("index.php?controller=sso&action=app_bind_mobile")
    Call<String> bindPhone(@FieldMap Map<String, String> params);

    // 用户登录
    @FormUrlEncoded
    @POST("index.php?controller=login")
    Call<String> login(@FieldMap Map<String, String> params);

    // 验证码登录
    @FormUrlEncoded
    @POST("index.php?controller=member&action=login")
    Call<String> codeLogin(@FieldMap Map<String, String> params);

    // 用户注册
    @FormUrlEncoded
    @POST("index.php?controller=register")
    Call<String> register(@FieldMap Map<String, String> params);

    // 用户登出
    @FormUrlEncoded
    @POST("index.php?controller=logout")
    Call<String> logout(@FieldMap Map<String, String> params);

    // 发送验证码
    @FormUrlEncoded
    @POST("index.php?controller=code&action=send")
    Call<String> sendVCode(@FieldMap Map<String, String> params);

    // 创建群组
    @FormUrlEncoded
    @POST("index.php?controller=group&action=add")
    Call<String> createGroup(@FieldMap Map<String, String> params);

    // 获取群列表
    @GET("index.php?controller=group&action=list")
    Call<String> getGroupList(@QueryMap Map<String, String> params);

    // 获取钓鱼闯关活动列表
    @FormUrlEncoded
    @POST("index.php?controller=fishing&action=race_list")
    Call<String> getRaces(@FieldMap Map<String, String> params);

    // 获取闯关页头部
    @GET("index.php?controller=fishing&action=race_page_header")
    Call<String> getRacePageHeader();

    // 获取首页闯关列表
    @FormUrlEncoded
    @POST("index.php?controller=fishing&action=race_page_list")
    Call<String> getRacePageList(@FieldMap Map<String, String> params);

    // 获取群详情
    @GET("index.php?controller=group&action=detail")
    Call<String> getGroupDetail(@QueryMap Map<String, String> params);

    // 获取首页任务
    @FormUrlEncoded
    @POST("index.php?controller=task&action=home")
    Call<String> getHomeTask(@FieldMap Map<String, String> params);

    // 任务上报
    @FormUrlEncoded
    @POST("index.php?controller=task&action=report")
    Call<String> contactGenius(@FieldMap Map<String, String> params);

    // 重置密码
    @FormUrlEncoded
    @POST("index.php?controller=member&action=resetpwd")
    Call<String> resetPwd(@FieldMap Map<String, String> params);

    // 获取签到/任务 列表
    @FormUrlEncoded
    @POST("index.php?controller=task&action=center")
    Call<String> getTask(@FieldMap Map<String, String> params);

    // 微信登录
    @FormUrlEncoded
    @POST("index.php?controller=sso&action=app_wx_login")
    Call<String> authLogin(@FieldMap Map<String, String> params);

    // 获取通知消息
    @FormUrlEncoded
    @POST("index.php?controller=notify&action=list")
    Call<String> getMessageList(@FieldMap Map<String, String> params);

    // 更新通知消息
    @FormUrlEncoded
    @POST("index.php?controller=notify&action=update")
    Call<String> updateMsg(@FieldMap Map<String, String> params);

    // 获取消息通知数量
    @FormUrlEncoded
    @POST("index.php?controller=notify&action=total")
    Call<String> getTotalMsgNum(@FieldMap Map<String, String> params);

    // 获取消息
    @FormUrlEncoded
    @POST("index.php?controller=message&action=new")
    Call<String> getUnreadMsg(@FieldMap Map<String, String> params);

    // 获取消息中心通知数量
    @FormUrlEncoded
    @POST("index.php?controller=notify&action=center")
    Call<String> getMsgNum(@FieldMap Map<String, String> params);

    // 获取钓点城市信息
    @GET("index.php?controller=fishing&action=place_citys")
    Call<String> getPlaceCitys();

    // 提交钓点
    @Multipart
    @POST("index.php?controller=bbs&action=addplace")
    Call<String> createSpots(@PartMap Map<String, RequestBody> partMap, @Part List<MultipartBody.Part> files);

    // 获取钓点列表
    @FormUrlEncoded
    @POST("index.php?controller=fishing&action=place_list")
    Call<String> getSpots(@FieldMap Map<String, String> params);

    // 环信注册
    @FormUrlEncoded
    @POST("index.php?controller=easemob&action=register ")
    Call<String> easeobRegister(@FieldMap Map<String, String> params);

    // 获取门票
    @FormUrlEncoded
    @POST("index.php?controller=fishing&action=ticket_list")
    Call<String> getTickets(@FieldMap Map<String, String> params);

    // 获取门票类型数量
    @FormUrlEncoded
    @POST("index.php?controller=fishing&action=ticket_statistics")
    Call<String> getLatestTicket(@FieldMap Map<String, String> params);

    // 获取我的地址列表
    @FormUrlEncoded
    @POST("index.php?controller=address&action=list")
    Call<String> getAddress(@FieldMap Map<String, String> params);

    // 删除地址
    @FormUrlEncoded
    @POST("index.php?controller=address&action=del")
    Call<String> deleteAddress(@FieldMap Map<String, String> params);

    // 添加地址
    @FormUrlEncoded
    @POST("index.php?controller=address&action=add")
    Call<String> addAddress(@FieldMap Map<String, String> params);

    // 编辑地址
    @FormUrlEncoded
    @POST("index.php?controller=address&action=update")
    Call<String> editAddress(@FieldMap Map<String, String> params);

    // 获取系统web配置
    @FormUrlEncoded
    @POST("index.php?controller=web&action=config")
    Call<String> getWebConfig(@FieldMap Map<String,String> params);

    // 城市上报
    @FormUrlEncoded
    @POST("index.php?controller=report&action=city")
    Call<String> areaReport(@FieldMap Map<String,String> params);

    // 下载最新版的APP
    @GET
    @Streaming
    Call<ResponseBody> downloadLatestFeature(@Url String fileUrl);
}
