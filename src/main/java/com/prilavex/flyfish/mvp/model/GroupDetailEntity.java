/*
 * Holds a group's detail together with its member list. Each member's getPic completes a relative
 * picture path with the CDN prefix and stores it back, so the prefix is added once.
 */
package com.prilavex.flyfish.mvp.model;

import com.prilavex.flyfish.util.StringUtil;

import java.util.List;

public class GroupDetailEntity {
    public ProductGroupEntity groupDetail;
    public List<GroupMember> memberList;

    public class GroupMember {
        public String nickname;
        public String pic;

        /**
         * Null or empty pic is returned unchanged, and only paths without an 'http' start get the
         * prefix.
         */
        public String getPic() {
            if (!StringUtil.isNullOrEmpty(pic) && !pic.startsWith("http")){
                pic = "http://cdn-assets.example/" + pic;
            }
            return pic;
        }

    }
}
