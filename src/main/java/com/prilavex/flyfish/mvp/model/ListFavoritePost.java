/*
 * Wraps a list of favorited posts under the field favorList.
 */
package com.prilavex.flyfish.mvp.model;

import java.util.List;

public class ListFavoritePost {
    public List<PostEntity> favorList;
}
