/*
 * Serializable settings for opening a web page: title and url, close and reload behavior, share
 * type and share content, an action link, and whether pull-to-refresh is on.
 */
package com.prilavex.flyfish.mvp.model;

import java.io.Serializable;

public class WebPageEntity implements Serializable {

    public String title;
    public String url;
    public int go_destory;     //是否需要关闭当前页面
    public int back_reload;   //是否关闭页面刷新上一页面（”1、是，0、不是“）
    public int share_type;  //1-分享链接,2-分享小程序,3-分享诗词
    public String share_url;
    public String share_mp_url;
    public String share_title;
    public String share_content;
    public String share_icon;
    public String action_title;
    public String action_url;
    public int refreshable; //是否需要下拉刷新

}
