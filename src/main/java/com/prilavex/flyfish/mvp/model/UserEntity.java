package com.prilavex.flyfish.mvp.model;

public class UserEntity {

    public int id; //用户id
    public String pic; //用户头像
    public String nickname; //用户昵称
    public String str_info; //用户的个人自述
    public int honor_rank; //用户等级
    public String honor_title; //用户等级名称
    public String wechat_pic;
    public int v_rank; //v_rank大于0,就是会v会员;
    public int v_experience; //钻石数量
    public int is_followed; //是否被关注 1-关注 0-未关注

    /**
     * Returns pic unchanged when it already starts with http, otherwise prefixes the media host.
     */
    public String getImgUrl() {

        if (pic != null && pic.startsWith("http")) {
            return pic;
        }
        // A null pic reaches this line and yields the host followed by "null".
        return "http://media.example/" + pic;
    }
}
