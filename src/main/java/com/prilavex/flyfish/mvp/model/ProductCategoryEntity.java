/*
 * Holds a product category with its sub-categories, and turns stored picture paths into full URLs
 * by putting a fixed base address in front when they do not start with "http".
 */
package com.prilavex.flyfish.mvp.model;

import com.prilavex.flyfish.util.StringUtil;

import java.util.List;

public class ProductCategoryEntity {

    /**
     * A child category listed in subtype, with its own picture getter.
     */
    public class SubCategoryEntity {
        public int id;
        public int pid;
        public String name;
        public String pic;

        public String getPic() {
            if (!StringUtil.isNullOrEmpty(pic)) {
                if (!pic.startsWith("http")) {
                    pic = "http://flying-fish.oss-cn-hangzhou.aliyuncs.com/" + pic;
                }
            }

            return pic;
        }
    }

    public int id;
    public int pid;
    public String title;
    public String name;
    public String pic;
    public String description;
    public List<SubCategoryEntity> subtype;

    /**
     * Only name is set; every other field keeps its default, so subtype starts as null.
     */
    public ProductCategoryEntity(String name) {
        this.name = name;
    }

    public String getPic() {
        if (!StringUtil.isNullOrEmpty(pic)) {
            if (!pic.startsWith("http")) {
                pic = "http://flying-fish.oss-cn-hangzhou.aliyuncs.com/" + pic;
            }
        }
        return pic;
    }
}
