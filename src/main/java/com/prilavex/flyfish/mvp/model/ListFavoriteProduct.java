/*
 * Wraps a list of favorited products under the field favorList.
 */
package com.prilavex.flyfish.mvp.model;

import java.util.List;

public class ListFavoriteProduct {
    public List<ProductEntity> favorList;
}
