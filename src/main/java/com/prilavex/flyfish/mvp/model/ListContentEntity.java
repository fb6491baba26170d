/*
 * Serves as a shared response container in which each field matches one possible payload key. Keys
 * a response does not carry keep Java defaults: null for objects and 0 for numbers.
 */
package com.prilavex.flyfish.mvp.model;

import java.util.List;

public class ListContentEntity {

    public List<PostEntity> bbs;
    public List<ProductCategoryEntity> categorys;
    /**
     * typelist and ptyep both hold ProductCategoryEntity lists but are separate keys, so filling
     * one leaves the other untouched.
     */
    public List<ProductCategoryEntity> typelist;
    public List<ProductBrandEntity> fixBlock;
    public List<ProductEntity> products;
    /**
     * ticketList and raceList share the RaceEntity type but are filled independently.
     */
    public List<RaceEntity> ticketList;
    public List<RaceEntity> raceList;
    public List<ProductBrandEntity> unfixBlock;
    public List<ProductCategoryEntity> ptyep;
    public List<ProductEntity> productList;
    public List<AdvertismentEntity> shop_ad;
    public AdvertismentEntity adver;
    public List<ProductCategoryEntity> brandList;
    /**
     * PList holds cart entries under its capitalised name.
     */
    public List<ShopCartEntity> PList;
    public ProfileEntity member;
    /**
     * Number fields left at 0 when absent cannot be told apart from a real zero value.
     */
    public int totalNumber;
    public int totalReward;
    public List<OrderEntity> orderList;
    public List<PlaceCityEntity> hotCitys;
    public List<PlaceCityEntity> cityList;
    public List<ProductBrandEntity> blockList;
    public List<CouponEntity> myCoupon;
    public List<PostsTagEntity> syscontent;
    public PostEntity bbs_detail;
    public List<PostCommitEntity> bbsComments;
    public List<SpotEntity> fishplace;
    public List<MessageEntity> notifyList;
    public List<UserEntity> userList;
    public List<UserEntity> followList;
    public PostCommitEntity my_new_comment;
    public AddressEntity address;
    public List<AddressEntity> addressList;
    public List<ProductCommitEntity> commentList;
    public DiscoveryEntity active_detail;
    public List<DiscoveryEntity> activeList;
    public List<FishBeanEntity> beanyLog;
    /**
     * myCash is a double, while myBean is an int.
     */
    public double myCash;
    public List<CashEntity> moneyLog;
    public List<UserEntity> fansList;
    public List<UserEntity> recommendUsers;
    public int myBean;
    public List<PostEntity> articleList;
    public List<ProductGroupEntity> groupList;
    public int user_num;
    public int is_payed;
    public int group_id;
    public int succeed_num;
    public String wechat_name;
    public String alipay_name;

    public String signresult;

    public String sign_value;

    public List<TaskItemEntity> awardTask;
    public String remark;
    public String orderid;
}
