/*
 * Holds one product comment and returns its portrait as a full URL, putting a fixed base address
 * in front of a relative path and storing it back.
 */
package com.prilavex.flyfish.mvp.model;

import com.prilavex.flyfish.util.StringUtil;

public class ProductCommitEntity {
    public int id;
    public String content;
    public String nickname;
    public String portrait;
    public String attr;
    public String add_time;


    public String getPortrait(){
        if (!StringUtil.isNullOrEmpty(portrait)) {
            if (!portrait.startsWith("http")) {
                portrait = "http://flying-fish.oss-cn-hangzhou.aliyuncs.com/" + portrait;
            }
        }
        return portrait;
    }
}
