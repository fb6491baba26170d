/*
 * Wraps one brand entity under the field name brands.
 */
package com.prilavex.flyfish.mvp.model;

public class BrandDetailEntity {
    public ProductBrandEntity brands;
}
