/*
 * Holds a brand or promotion block with its products and categories. It builds full picture URLs,
 * counts down to limit_time and converts itself into an advertisement target. The picture getters
 * put a fixed base address in front of relative paths and store the result back.
 */
package com.prilavex.flyfish.mvp.model;

import com.prilavex.flyfish.util.DateUtil;
import com.prilavex.flyfish.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProductBrandEntity {
    public int id;
    public String title;
    public String pic;
    public String description;
    public String brandIntro;
    public String brandName;
    public String limit_time;
    public int product_top;
    public int seconds;
    public String intro_pic;
    public int display_type;//商品展示方式，1 列表，2 瀑布流
    public int target_type;
    public String target_url;
    public int is_new;
    public int brand_type;
    public String share_title;
    public String share_content;
    public List<ProductCategoryEntity> categorys=new ArrayList<>();
    public List<ProductEntity> productList=new ArrayList<>();

    public String getPic() {
        if (!StringUtil.isNullOrEmpty(pic)) {
            if (!pic.startsWith("http")) {
                pic = "http://flying-fish.oss-cn-hangzhou.aliyuncs.com/" + pic;
            }
        }
        return pic;
    }

    public String getIntroPic() {
        if (!StringUtil.isNullOrEmpty(intro_pic)) {
            if (!intro_pic.startsWith("http")) {
                intro_pic = "http://flying-fish.oss-cn-hangzhou.aliyuncs.com/" + intro_pic;
            }
        }
        return intro_pic;
    }

    public int getLimitCount() {
        // When the brand has no limit_time, the first product's limit_time is copied in and kept
        // for later calls.
        if (StringUtil.isNullOrEmpty(limit_time)) {
            if (productList.size() > 0) {
                this.limit_time = productList.get(0).limit_time;
            }
        }
        int limit = 0;
        // Returns the seconds from now until limit_time, or 0 for a missing or all-zero value; a
        // time in the past gives a negative count.
        if (!StringUtil.isNullOrEmpty(this.limit_time) && !this.limit_time.equals("0000-00-00 00:00:00")) {
            Date topDate = DateUtil.toDateTime(this.limit_time);
            Date current = new Date();
            limit = DateUtil.diffSeconds(topDate, current);
        }
        return limit;
    }

    public AdvertismentEntity getAdv(){
        // target_id defaults to product_top but becomes the brand id for target types 0 and 2.
        // Only type 5 fills target_url, through StringUtil.urlWithToken. The share title and share
        // content become the advert's title and description.
        AdvertismentEntity adv = new AdvertismentEntity();
        adv.target_type = target_type;
        adv.target_id = product_top;
        adv.title = share_title;
        adv.description = share_content;
        if (target_type == 2 || target_type ==0) {
            adv.target_id = id;
        }
        if (target_type == 5) {
            adv.target_url = StringUtil.urlWithToken(target_url);
        }
        return adv;
    }
}
