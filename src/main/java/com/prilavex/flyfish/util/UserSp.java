/*
 * Keeps one process-wide object that holds the signed-in user's account data, one-time UI flags
 * and server-supplied settings in public fields. The first call to sharedInstance builds it and
 * fills each persisted field from the private "userInfo" preferences file, using built-in defaults
 * for missing keys. Callers then change fields directly and call saveToPreference to write them
 * all back, so changes made without that call last only until the process ends. userLogout and
 * wxLogout clear groups of fields and persist at once, while the view helpers draw cart and
 * message badges from the counters held here.
 */
package com.prilavex.flyfish.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.mvp.model.MessageEntity;
import com.prilavex.flyfish.mvp.model.OrderEntity;
import com.prilavex.flyfish.mvp.model.PostEntity;
import com.prilavex.flyfish.mvp.model.UserEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * App全局静态数据
 */

public class UserSp {

    /**
     * The single shared instance, created lazily by sharedInstance and then returned on every
     * later call.
     */
    private static UserSp userSp;
    /**
     * Name of the preferences file that both sharedInstance and saveToPreference open, so the two
     * must keep using the same name to see the same data.
     */
    private static final String fileName = "userInfo";

    /**
     * Location fields are never read from or written to preferences here, so they start at these
     * values after each process start.
     */
    public String currentCity = "";
    public double latitude = 0;
    public double longitude = 0;
    public  boolean  homeGuideShown;
    public  boolean  userGuideShown;
    public  boolean  productGuideShown;
    public  boolean  postRuleShown;
    public  boolean  walletShown = false;
    public  boolean  contactGenius;
    /**
     * These two flags and couponRemark below have no preference key in this class, so they always
     * start as false in a new process.
     */
    public  boolean  beansRemark;
    public  boolean  cashRemark;
    public  boolean  couponRemark;

    public int id;
    public int sex;
    public int is_signed;
    public int fish_ball;
    public int grade;

    public String mobile;
    public String email;
    public String name;
    public String token;
    public String registId;
    public String my_recommend_code;
    public String user_recommend_code;
    public String recommonder;
    public String imgUrl;
    public String openid;
    public String unionid;
    public String birthdate;
    public String personal_remark;
    public String province;
    public String city;
    public String fish_tag;
    public int fish_time;

    public int fansNumber;
    public int shopCartNum;
    public double money;
    /**
     * Unread counters that setMessageNum turns into a number badge or a plain dot.
     */
    public int total_num, system_num;
    public String redPackage;
    /**
     * When the keys are absent these load as 24 and 60 rather than zero.
     */
    public  int order_recover_limit_hour;
    public  int pay_expire_time;

    /**
     * Loaded as an empty HashSet when nothing is stored, so after sharedInstance it is not null
     * unless a caller assigns null.
     */
    public Set<String> historySearchs;

    public String latestVersion;

    public  String default_main_page_bg;
    public  String default_article_image;
    public  String default_article_title;
    public  String lastHomeDialogTime;

    public  String resources_path;
    public  String fishing_commit_hint;
    public  String product_commit_hint;

    public  String input_hint;
    public  String bbs_text_hint;
    public  String bbs_review_hint;

    public  String bbs_place_title_hint;
    public  String bbs_place_tool_hint;
    public  String bbs_place_line_hint;
    public  String bbs_place_food_hint;
    public  String bbs_place_content_hint;

    public  String android_version;
    public  String android_version_remark;
    public  int force_android_update;

    public  String link1_title;
    public  String link1_url;
    public  String link2_title;
    public  String link2_url;
    public  String link3_title;
    public  String link3_url;
    public  String link4_title;
    public  String link4_url;
    public  String link5_title;
    public  String link5_url;
    public  String link6_title;
    public  String link6_url;

    public  String invit_title;
    public  String invit_description;
    public  String share_order_redpack_title;
    public  String share_order_redpack_content;

    /**
     * The selected post, message, order products and user are held only in memory and are not part
     * of the saved preference data.
     */
    public PostEntity selPost;
    public MessageEntity selMsg;
    public  List<OrderEntity.OrderProduct> selOrderProducts;
    public UserEntity selUser;

    public  String honor_title;
    public  String vip_str;
    public  int honor_rank;
    public  int totalReward;
    public  int is_old_user;
    public  int coupon_num;
    public  int experience;

    public  String mall_top_service_1;
    public  String mall_top_service_2;
    public  String mall_top_service_3;

    public  int wechat_bind;
    public  int alipay_bind;
    public  String wechat_name;
    public  String alipay_name;

    /**
     * Returns the shared instance, building it and loading its fields on the first call. The block
     * runs under the class lock, and each later call finds userSp already set and returns it
     * without touching preferences. It needs MyApplication.getInstance() to return a usable
     * context at the time of the first call.
     */
    public static UserSp sharedInstance() {
        if (userSp == null) {
            synchronized (UserSp.class) {
                // The instance is assigned before its fields are loaded, and the load reads each
                // key with a default, so a fresh install gets empty strings, zeros and the literal
                // defaults below.
                userSp = new UserSp();

                SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
                userSp.token = sp.getString("token", "");
                userSp.sex = sp.getInt("sex", 0);
                userSp.experience = sp.getInt("experience", 0);
                userSp.id = sp.getInt("id", 0);
                userSp.mobile = sp.getString("mobile", "");
                userSp.name = sp.getString("name", "");
                userSp.redPackage = sp.getString("redPackage", "");
                userSp.email = sp.getString("email", "");
                userSp.my_recommend_code = sp.getString("my_recommend_code", "");
                userSp.imgUrl = sp.getString("imgUrl", "");
                userSp.registId = sp.getString("registId", "");
                // The preference keys here are openId and unionId, and later honorTitle and
                // vipStr, which differ from the field names; saveToPreference uses the same
                // spelling, and a new field must use one key in both places.
                userSp.openid= sp.getString("openId", "");
                userSp.unionid = sp.getString("unionId", "");
                userSp.historySearchs = sp.getStringSet("historySearchs", new HashSet<>());
                userSp.user_recommend_code = sp.getString("user_recommend_code", "");
                userSp.recommonder = sp.getString("recommonder", "");
                userSp.fish_ball =  sp.getInt("fish_ball", 0);
                userSp.is_signed =  sp.getInt("is_signed", 0);
                userSp.fansNumber = sp.getInt("fansNumber", 0);
                // Money is kept as a float in preferences, so only float precision survives a save
                // and reload, e.g. 0.1 comes back as 0.10000000149011612.
                userSp.money = sp.getFloat("money", 0);
                userSp.grade = sp.getInt("grade", 0);
                userSp.shopCartNum = sp.getInt("shopCartNum", 0);
                userSp.total_num = sp.getInt("total_num", 0);
                userSp.system_num = sp.getInt("system_num", 0);
                userSp.pay_expire_time = sp.getInt("pay_expire_time", 60);
                userSp.order_recover_limit_hour = sp.getInt("order_recover_limit_hour", 24);
                userSp.latestVersion = sp.getString("latestVersion", "");
                userSp.homeGuideShown =sp.getBoolean("homeGuideShown", false);
                userSp.userGuideShown = sp.getBoolean("userGuideShown", false);
                userSp.productGuideShown = sp.getBoolean("productGuideShown",false);
                userSp.postRuleShown = sp.getBoolean("postRuleShown",false);
                userSp.walletShown = sp.getBoolean("walletShown",false);
                // Unlike most fields, the rank data starts from a non-empty title and honor_rank 1
                // when nothing has been saved yet.
                userSp.honor_title = sp.getString("honorTitle", "青铜会员");
                userSp.vip_str = sp.getString("vipStr", "");
                userSp.honor_rank = sp.getInt("honor_rank", 1);
                userSp.totalReward = sp.getInt("totalReward", 0);
                userSp.is_old_user = sp.getInt("is_old_user", 0);
                userSp.coupon_num = sp.getInt("coupon_num", 0);
                userSp.lastHomeDialogTime = sp.getString("lastHomeDialogTime", "");
                // The resource locations and text hints below fall back to these built-in values
                // until saveToPreference has stored values for them.
                userSp.default_main_page_bg = sp.getString("default_main_page_bg", "https://assets.example/common/app/main-page-bg.jpg");
                userSp.default_article_image = sp.getString("default_article_image", "https://assets.example/common/default-img-1.jpg");
                userSp.default_article_title = sp.getString("default_article_title", "");
                userSp.resources_path = sp.getString("resources_path", "https://assets.example/common/resources/v1/");
                userSp.input_hint = sp.getString("input_hint", "全场满39元包邮");
                userSp.bbs_text_hint = sp.getString("bbs_text_hint", "写点什么吧！");
                userSp.bbs_review_hint = sp.getString("bbs_review_hint", "写点什么吧！");
                userSp.product_commit_hint = sp.getString("product_commit_hint", "写点什么吧！");
                userSp.fishing_commit_hint = sp.getString("fishing_commit_hint", "写点什么吧！");
                userSp.bbs_place_title_hint = sp.getString("bbs_place_title_hint", "标题");
                userSp.bbs_place_tool_hint = sp.getString("bbs_place_tool_hint", "作案工具");
                userSp.bbs_place_line_hint = sp.getString("bbs_place_line_hint", "线组搭配");
                userSp.bbs_place_food_hint = sp.getString("bbs_place_food_hint", "饵料配方");
                userSp.bbs_place_content_hint = sp.getString("bbs_place_content_hint", "写点什么吧！");

                userSp.android_version = sp.getString("android_version", "");
                userSp.android_version_remark = sp.getString("android_version_remark", "");
                userSp.force_android_update = sp.getInt("force_android_update", 0);

                userSp.link1_title = sp.getString("link1_title", "金豆使用说明");
                userSp.link1_url = sp.getString("link1_url", "https://www.shop.example");
                userSp.link2_title = sp.getString("link2_title", "银豆使用说明");
                userSp.link2_url = sp.getString("link2_url", "https://www.shop.example");
                userSp.link3_title = sp.getString("link3_title", "发帖获金豆");
                userSp.link3_url = sp.getString("link3_url", "https://www.shop.example");
                userSp.link4_title = sp.getString("link4_title", "晒单或金豆");
                userSp.link4_url = sp.getString("link4_url", "https://www.shop.example");
                userSp.link5_title = sp.getString("link5_title", "金豆银豆说明");
                userSp.link5_url = sp.getString("link5_url", "https://www.shop.example");
                userSp.link6_title = sp.getString("link6_title", "金豆银豆说明");
                userSp.link6_url = sp.getString("link6_url", "https://www.shop.example");


                userSp.invit_title = sp.getString("invit_title", "飞鱼行");
                userSp.invit_description = sp.getString("invit_description","一起去钓鱼");
                userSp.share_order_redpack_title = sp.getString("share_order_redpack_title", "飞鱼行");
                userSp.share_order_redpack_content = sp.getString("share_order_redpack_content","一起去钓鱼");

                userSp.mall_top_service_1 = sp.getString("mall_top_service_1", "https://assets.example/common/app/service-1.png");
                userSp.mall_top_service_2 = sp.getString("mall_top_service_2", "https://assets.example/common/app/service-2.png");
                userSp.mall_top_service_3 = sp.getString("mall_top_service_3", "https://assets.example/common/app/service-3.png");


                userSp.wechat_bind = sp.getInt("wechat_bind", 0);
                userSp.alipay_bind = sp.getInt("alipay_bind", 0);
                userSp.wechat_name = sp.getString("wechat_name", "");
                userSp.alipay_name = sp.getString("alipay_name", "");
                userSp.birthdate = sp.getString("birthdate", "");
                userSp.personal_remark = sp.getString("personal_remark", "");
                userSp.province = sp.getString("province", "");
                userSp.city = sp.getString("city", "");
                userSp.fish_tag = sp.getString("fish_tag", "");
                userSp.fish_time = sp.getInt("fish_time", 0);
                userSp.contactGenius = sp.getBoolean("contactGenius", false);

            }
        }
        return userSp;
    }

    public String getImgUrl() {
        if((imgUrl != null) && imgUrl.startsWith("http"))
            return imgUrl;
        else
            return "http://assets.example/" + imgUrl;
    }

    /**
     * Writes every persisted field under the same keys that sharedInstance reads, then commits
     * synchronously on the calling thread. A field that is added, renamed or re-keyed must change
     * in both methods, or its value will not survive a restart.
     */
    public void saveToPreference() {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        editor.putString("token", this.token);
        editor.putString("mobile", this.mobile);
        editor.putString("name", this.name);
        editor.putString("redPackage", this.redPackage);
        editor.putString("email", this.email);
        editor.putInt("sex", this.sex);
        editor.putInt("experience", this.experience);
        editor.putInt("id", this.id);
        editor.putInt("grade", this.grade);
        editor.putString("my_recommend_code", this.my_recommend_code);
        editor.putString("imgUrl", this.imgUrl);
        editor.putString("registId", this.registId);
        // The set object is handed to the editor as it is, and later calls see whatever the field
        // refers to at the time of the save.
        editor.putStringSet("historySearchs", this.historySearchs);
        editor.putInt("fish_ball", this.fish_ball);
        editor.putInt("is_signed", this.is_signed);
        editor.putInt("fansNumber", this.fansNumber);
        editor.putInt("shopCartNum", this.shopCartNum);
        // Narrowed to float because the load side reads this key with getFloat; writing another
        // type here would break that read.
        editor.putFloat("money", (float) this.money);
        editor.putString("user_recommend_code", this.user_recommend_code);
        editor.putString("recommonder",this.recommonder);
        editor.putString("openId", this.openid);
        editor.putString("unionId", this.unionid);
        editor.putString("latestVersion", this.latestVersion);
        editor.putBoolean("homeGuideShown", this.homeGuideShown);
        editor.putBoolean("userGuideShown", this.userGuideShown);
        editor.putBoolean("productGuideShown", this.productGuideShown);
        editor.putBoolean("postRuleShown", this.postRuleShown);
        editor.putString("default_main_page_bg", this.default_main_page_bg);
        editor.putString("default_article_image", this.default_article_image);
        editor.putString("default_article_title", this.default_article_title);
        editor.putString("resources_path", this.resources_path);
        editor.putString("input_hint", this.input_hint);
        editor.putString("bbs_text_hint", this.bbs_text_hint);
        editor.putString("bbs_review_hint", this.bbs_review_hint);
        editor.putString("fishing_commit_hint", this.fishing_commit_hint);
        editor.putString("product_commit_hint", this.product_commit_hint);
        editor.putString("bbs_place_title_hint", this.bbs_place_title_hint);
        editor.putString("bbs_place_tool_hint", this.bbs_place_tool_hint);
        editor.putString("bbs_place_line_hint", this.bbs_place_line_hint);
        editor.putString("bbs_place_food_hint", this.bbs_place_food_hint);
        editor.putString("bbs_place_content_hint", this.bbs_place_content_hint);

        editor.putString("android_version", this.android_version);
        editor.putString("android_version_remark", this.android_version_remark);
        editor.putInt("force_android_update",this.force_android_update);

        editor.putString("link1_title", this.link1_title);
        editor.putString("link1_url", this.link1_url);
        editor.putString("link2_title", this.link2_title);
        editor.putString("link2_url", this.link2_url);
        editor.putString("link3_title", this.link3_title);
        editor.putString("link3_url", this.link3_url);
        editor.putString("link4_title", this.link4_title);
        editor.putString("link4_url", this.link4_url);
        editor.putString("link5_title", this.link5_title);
        editor.putString("link5_url", this.link5_url);
        editor.putString("link6_title", this.link6_title);
        editor.putString("link6_url", this.link6_url);

        editor.putString("invit_title", this.invit_title);
        editor.putString("invit_description", this.invit_description);
        editor.putString("share_order_redpack_title", this.share_order_redpack_title);
        editor.putString("share_order_redpack_content", this.share_order_redpack_content);

        editor.putString("mall_top_service_1", this.mall_top_service_1);
        editor.putString("mall_top_service_2", this.mall_top_service_2);
        editor.putString("mall_top_service_3", this.mall_top_service_3);

        editor.putString("honorTitle", this.honor_title);


        editor.putString("vipStr", this.vip_str);
        editor.putInt("honor_rank", this.honor_rank);
        editor.putInt("totalReward", this.totalReward);
        editor.putInt("is_old_user", this.is_old_user);
        editor.putInt("coupon_num", this.coupon_num);
        editor.putString("lastHomeDialogTime", this.lastHomeDialogTime);

        editor.putInt("wechat_bind", this.wechat_bind);
        editor.putInt("alipay_bind", this.alipay_bind);
        editor.putString("birthdate",this.birthdate);
        editor.putString("wechat_name", this.wechat_name);
        editor.putString("alipay_name", this.alipay_name);
        editor.putString("personal_remark",this.personal_remark);
        editor.putString("province",this.province);
        editor.putString("city",this.city);
        editor.putString("fish_tag",this.fish_tag);
        editor.putInt("fish_time", this.fish_time);
        editor.putBoolean("contactGenius",this.contactGenius);

        editor.putBoolean("walletShown", this.walletShown);

        editor.putInt("total_num", this.total_num);
        editor.putInt("system_num", this.system_num);

        editor.putInt("order_recover_limit_hour", this.order_recover_limit_hour);
        editor.putInt("pay_expire_time", this.pay_expire_time);

        // commit blocks until the write finishes, so the file is up to date when this method
        // returns; its boolean result is not checked.
        editor.commit();
    }

    /**
     * A user counts as logged in exactly when the token is non-null and non-empty, which is the
     * same test getToken uses.
     */
    public boolean isUserLogin() {
        return !StringUtil.isNullOrEmpty(token);
    }

    /**
     * Both the openid and the unionid must be non-empty; if either one is missing the account is
     * not treated as authorised.
     */
    public boolean isAuth() {
        return !StringUtil.isNullOrEmpty(openid) && !StringUtil.isNullOrEmpty(unionid);
    }

    /**
     * Clears the token, id, name, red package, registId, cart count and contactGenius, then
     * persists, so isUserLogin becomes false. Fields such as mobile, openid, unionid and imgUrl
     * are kept.
     */
    public void userLogout() {
        this.id = 0;
        this.name = "";
        this.redPackage = "";
        this.registId = "";
        this.token = "";
        this.shopCartNum = 0;
        this.contactGenius = false;
        saveToPreference();
    }

    /**
     * Clears only the third-party ids and the avatar, then persists, so isAuth becomes false while
     * the token and login state stay as they were.
     */
    public void wxLogout() {
        this.openid = "";
        this.unionid = "";
        this.imgUrl = "";
        saveToPreference();
    }

    /**
     * Returns false whenever no user is logged in, whatever the two strings are. When logged in, a
     * null on either side counts as a match, e.g. (null, "x") gives true, and otherwise the result
     * is plain equals.
     */
    private boolean strEquals(String a, String b) {
        if (!isUserLogin()) {
            return false;
        }

        if ((a == null) || (b == null)) {
            return true;
        }

        if (a.equals(b)) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Shows the dot only for a count above zero, so zero or a negative count hides it with GONE.
     */
    public void setShopCartDot(View dot) {
        dot.setVisibility(shopCartNum > 0 ? View.VISIBLE:View.GONE);
    }

    /**
     * Sets the text to the raw count and then hides the view when the count is not positive, so a
     * zero is never shown.
     */
    public void setShopCartNum(TextView textView) {
        textView.setText(String.valueOf(shopCartNum));
        textView.setVisibility(shopCartNum > 0 ? View.VISIBLE:View.GONE);
    }

    /**
     * Picks one of three badge states from the two counters. Both zero hides everything. A zero
     * total with system messages shows only the dot. Any non-zero total shows the number and hides
     * the dot.
     */
    public void setMessageNum(TextView textView, View dot) {
        if( (total_num == 0) && (system_num == 0) ) {
            textView.setVisibility(View.GONE);
            dot.setVisibility(View.GONE);
        }
        else if (total_num == 0){
            dot.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        }
        else{
            // Caps the shown text at two digits, e.g. 150 is shown as "99+" while the tag still
            // holds the exact 150.
            String number = total_num < 100 ? String.valueOf(total_num):"99+";
            textView.setText(number);
            textView.setTag(total_num);
            textView.setVisibility(View.VISIBLE);
            textView.setSelected(true);
            dot.setVisibility(View.GONE);
        }
    }

    /**
     * Never returns null: a null or empty token both come back as "", so callers can pass the
     * result on without a null check.
     */
    public String getToken() {
        if(!StringUtil.isNullOrEmpty(token)){
            return token;
        }

        return "";
    }
}
