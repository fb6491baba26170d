/*
 * Holds a user's profile as received and copies parts of it into the shared UserSp instance, which
 * saveToPreference then persists. saveLogin copies account, balance, honour and reward fields, and
 * saveLogin2 copies personal details and wechat/alipay binding. Both copy the recommend code and
 * recommender, and each saves on its own, so a call leaves the fields only the other method sets
 * untouched.
 */
package com.prilavex.flyfish.mvp.model;

import com.prilavex.flyfish.util.UserSp;

public class ProfileEntity {
    public String mobile;
    public int id;
    public String nickname;
    public int sex;
    public String pic;
    public int grade;
    public String my_recommend_code;
    public String user_recommend_code;
    public String recommonder;
    public int fish_ball;
    public double money;
    public String text_title;
    public String text_content;
    public int is_signed;
    public int fansNumber;
    public int postsNumber;
    public String honor_title;
    public int honor_rank;
    public int is_old_user;
    public double bonus;
    public String agent_city;
    public int coupon_num;
    public String redPackage;
    public int wechat_bind;
    public int alipay_bind;
    public String wechat_name;
    public String alipay_name;
    public int next_total;
    public int next_num;
    public String personal_remark;
    public String province;
    public String city;
    public String birthdate;
    public int fish_time;
    public RewardEntity rewardNum;
    public String maxNotifyId;
    public String vip_str;
    public String fish_tag;
    public int is_new_user;
    public int is_agent;
    public int return_rate;
    public int return_current_rate;
    public int return_rank;
    public int return_next_rate;

    /**
     * Returns pic unchanged when it starts with "http", otherwise the CDN base followed by pic;
     * unlike the other entity getters, pic itself is not rewritten.
     */
    public String getImgUrl() {
        if (pic != null && pic.startsWith("http"))
            return pic;
        return "http://cdn.example/" + pic;
    }

    public void saveLogin() {
        UserSp sp = UserSp.sharedInstance();
        sp.id = id;
        sp.mobile = mobile;
        sp.name = nickname;
        sp.sex = sex;
        // Stores the raw pic, not the prefixed result of getImgUrl.
        sp.imgUrl = pic;
        sp.grade = grade;
        sp.my_recommend_code = my_recommend_code;
        sp.fish_ball = fish_ball;
        sp.money = money;
        sp.user_recommend_code = user_recommend_code;
        sp.recommonder = recommonder;
        sp.is_signed = is_signed;
        sp.fansNumber = fansNumber;
        sp.honor_title = honor_title;
        sp.honor_rank = honor_rank;
        sp.is_old_user = is_old_user;
        sp.coupon_num = coupon_num;
        sp.redPackage = redPackage;
        sp.vip_str = vip_str;
        // totalReward is copied only when rewardNum came with the profile; otherwise this method
        // leaves sp.totalReward as it was.
        if (rewardNum != null)
            sp.totalReward = rewardNum.totalReward;

        // Saving after every field is assigned persists the whole update together.
        sp.saveToPreference();
    }

    public void saveLogin2() {
        UserSp sp = UserSp.sharedInstance();
        sp.personal_remark = personal_remark;
        sp.birthdate = birthdate;
        sp.wechat_bind = wechat_bind;
        sp.alipay_bind = alipay_bind;
        sp.wechat_name = wechat_name;
        sp.alipay_name = alipay_name;
        sp.fish_time = fish_time;
        sp.fish_tag = fish_tag;
        sp.province = province;
        sp.city = city;
        sp.user_recommend_code = user_recommend_code;
        sp.recommonder = recommonder;

        sp.saveToPreference();
    }
}
