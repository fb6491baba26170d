/*
 * Holds configuration values from the server and persists them through UserSp. These values
 * include input hints, Android update info, six titled links, invite and share texts, resource
 * paths and order timing numbers. saveConfig copies each field one to one onto the object that
 * UserSp.sharedInstance returns. It then calls saveToPreference, so the values are written out
 * only after every assignment is done.
 */
package com.prilavex.flyfish.mvp.model;

import com.prilavex.flyfish.util.UserSp;

public class ConfigEntity {
    public String bbs_text_hint;
    public String bbs_review_hint;
    public String product_commit_hint;
    public String fishing_commit_hint;
    public String bbs_place_title_hint;
    public String bbs_place_tool_hint;
    public String bbs_place_line_hint;
    public String bbs_place_food_hint;
    public String bbs_place_content_hint;
    public String input_hint;

    public int force_android_update;
    public String android_version;
    public String android_version_remark;

    public String link1_title;
    public String link1_url;
    public String link2_title;
    public String link2_url;
    public String link3_title;
    public String link3_url;
    public String link4_title;
    public String link4_url;
    public String link5_title;
    public String link5_url;
    public String link6_title;
    public String link6_url;
    public String invit_title;
    public String invit_description;
    public String share_order_redpack_title;
    public String share_order_redpack_content;
    public String resources_path;
    public String default_article_title;
    public String default_article_image;
    public String default_main_page_bg;
    /**
     * These two ints are copied unchanged, and no unit conversion happens here.
     */
    public int order_recover_limit_hour;
    public int pay_expire_time;
    public String mall_top_service_1;
    public String mall_top_service_2;
    public String mall_top_service_3;

    /**
     * Plain assignment overwrites each matching UserSp field, including with null or 0 when this
     * object lacks a value. A partial config therefore replaces values held earlier instead of
     * merging with them.
     */
    public void saveConfig() {
        UserSp sp = UserSp.sharedInstance();
        sp.bbs_text_hint = this.bbs_text_hint;
        sp.bbs_review_hint = this.bbs_review_hint;
        sp.product_commit_hint = this.product_commit_hint;
        sp.fishing_commit_hint = this.fishing_commit_hint;
        sp.bbs_place_title_hint  = this.bbs_place_title_hint;
        sp.bbs_place_tool_hint = this.bbs_place_tool_hint;
        sp.bbs_place_line_hint = this.bbs_place_line_hint;
        sp.bbs_place_food_hint = this.bbs_place_food_hint;
        sp.bbs_place_content_hint = this.bbs_place_content_hint;
        sp.input_hint = this.input_hint;
        sp.force_android_update = this.force_android_update;
        sp.android_version = this.android_version;
        sp.android_version_remark = this.android_version_remark;
        sp.link1_title = this.link1_title;
        sp.link1_url = this.link1_url;
        sp.link2_title = this.link2_title;
        sp.link2_url = this.link2_url;
        sp.link3_title = this.link3_title;
        sp.link3_url = this.link3_url;
        sp.link4_title = this.link4_title;
        sp.link4_url = this.link4_url;
        sp.link5_title = this.link5_title;
        sp.link5_url = this.link5_url;
        sp.link6_title = this.link6_title;
        sp.link6_url = this.link6_url;
        sp.invit_title = this.invit_title;
        sp.invit_description = this.invit_description;
        sp.share_order_redpack_title = this.share_order_redpack_title;
        sp.share_order_redpack_content = this.share_order_redpack_content;
        sp.resources_path = this.resources_path;
        sp.default_article_title = this.default_article_title;
        sp.default_article_image = this.default_article_image;
        sp.default_main_page_bg = this.default_main_page_bg;
        sp.order_recover_limit_hour = this.order_recover_limit_hour;
        sp.pay_expire_time = this.pay_expire_time;
        sp.mall_top_service_1 = this.mall_top_service_1;
        sp.mall_top_service_2 = this.mall_top_service_2;
        sp.mall_top_service_3 = this.mall_top_service_3;
        // This call must stay last so the saved state includes every field assigned above. Moving
        // it earlier would save the values held before this call.
        sp.saveToPreference();
    }
}
