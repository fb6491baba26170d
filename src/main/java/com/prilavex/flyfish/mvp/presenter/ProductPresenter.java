/*
 * Sends mall, product, brand, group, comment, favourite and cart requests through the shared
 * service from CommonUtil and hands each answer back to the attached view. Methods either build a
 * key map themselves from ids and the stored user token, or pass on a map the caller built. Every
 * request is enqueued, so results arrive later through MyCallback's onSuccess or onFail, and each
 * callback checks mView at that moment because the view may have been detached since the call. The
 * only effect beyond the view is in deleteCart, which edits the adapter it is given.
 */
package com.prilavex.flyfish.mvp.presenter;

import com.prilavex.flyfish.mvp.model.BrandDetailEntity;
import com.prilavex.flyfish.mvp.model.GroupDetailEntity;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.ListFavoriteProduct;
import com.prilavex.flyfish.mvp.model.ProductDetailEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.model.ShopCartEntity;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.UserSp;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for mall, product, group and cart requests. Each method enqueues one call and reports
 * the result to mView with the caller's tag.
 */
public class ProductPresenter extends BasePresenter<IBaseView> {

    /**
     * 商城首页
     */
    public void homeStoreData(int tag) {
        // A fresh map per call; the token key is added only for a logged-in user, so a guest
        // request carries no token entry at all rather than an empty one.
        Map<String, String> params = new HashMap<>();
        if (UserSp.sharedInstance().isUserLogin()) {
            params.put("token", UserSp.sharedInstance().token);
        }
        CommonUtil.getService().homeStoreDatas(params).enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> entity) {
                // mView is read when the answer arrives, not when the call was made, so a view
                // detached in between gets nothing and the result is dropped.
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                // Failures pass the server's code and message on unchanged, under the same tag as
                // the success path, so the view can match either outcome to this request.
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }

    /**
     * 推荐商品, the same list as getRecommendProducts
     */
    public void getRecommends(int pageNumber, int pageSize, Map<String, String> params, int tag) {
        // Both methods hit the same endpoint with the same arguments; only the tag the caller
        // picks tells their results apart.
        getRecommendProducts(pageNumber, pageSize, params, tag);
    }

    /**
     * 推荐商品列表; params are the caller's filters
     */
    public void getRecommendProducts(int pageNumber, int pageSize, Map<String, String> params, int tag) {
        // Paging goes as separate arguments and the caller's map is passed on without any keys
        // added here, so no token is sent unless the caller put one in.
        CommonUtil.getService().getRecommendProduct(pageNumber, pageSize, params).enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }

    /**
     * 商品分类, pid 0 gives the top level
     */
    public void getProductCategory(int pid, int tag) {
        // pid is sent as is, with no map and no token, so the category tree is fetched the same
        // way for guests and users.
        CommonUtil.getService().getProductTypes(pid).enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }

    /**
     * 品牌列表
     */
    public void getProductBrands(Map<String, String> params, int tag) {
        // The caller's map is the whole query; nothing such as a token is added here.
        CommonUtil.getService().getProductBrands(params).enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }

    /**
     * 品牌详情
     */
    public void getBrandDetail(int brandId, int tag) {
        Map<String, String> params = new HashMap<>();
        // The id travels as its decimal string, so brandId 42 is sent as the value "42" under key
        // id.
        params.put("id", String.valueOf(brandId));
        CommonUtil.getService().getBrandDetail(params).enqueue(new MyCallback<BrandDetailEntity>() {
            @Override
            public void onSuccess(ResponseEntity<BrandDetailEntity> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }

    /**
     * 商品详情; the token lets the server tell whether it is favoured
     */
    public void getProductDetail(int productId, int tag) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(productId));
        // Same optional-token rule as homeStoreData: a guest still gets the detail, only without
        // the per-user part the token unlocks.
        if (UserSp.sharedInstance().isUserLogin()) {
            params.put("token", UserSp.sharedInstance().token);
        }
        CommonUtil.getService().getProductDetail(params).enqueue(new MyCallback<ProductDetailEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ProductDetailEntity> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }

    /**
     * 加入购物车; the caller builds the whole map
     */
    public void addShopCart(Map<String, String> params, int tag) {
        // The reply body is a plain String, so the view gets a ResponseEntity<String> under this
        // tag and cannot read cart data from it.
        CommonUtil.getService().addShopCart(params).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }

    /**
     * 预售商品 我想要
     */
    public void doDesire(Map<String, String> params, int tag) {
        // Like addShopCart, the map is sent as given and the reply is a ResponseEntity<String>.
        CommonUtil.getService().doDesire(params).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }

    /**
     * 收藏商品 (type 0 is product)
     */
    public void favoriteProduct(int productId, int tag) {
        Map<String, String> params = new HashMap<>();
        // Unlike getProductDetail, the token is put without a login check, so these favourite
        // calls expect a logged-in user.
        params.put("token", UserSp.sharedInstance().token);
        params.put("id", String.valueOf(productId));
        params.put("type", String.valueOf(0));
        // favoriteProduct and unFavoriteProduct build identical maps with token, id and type "0";
        // only the service method differs, so a change to the keys has to be made in both.
        CommonUtil.getService().doFavorite(params).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }

    /**
     * 取消收藏商品
     */
    public void unFavoriteProduct(int productId, int tag) {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserSp.sharedInstance().token);
        params.put("id", String.valueOf(productId));
        params.put("type", String.valueOf(0));
        CommonUtil.getService().cancelFavorite(params).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }

    /**
     * 商品的拼团列表
     */
    public void getGroupList(int productId, int tag) {
        Map<String, String> params = new HashMap<>();
        // This endpoint takes the product id under product_id, not id as in the detail calls;
        // productId 7 goes out as product_id="7".
        params.put("product_id", String.valueOf(productId));
        CommonUtil.getService().getGroupList(params).enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }

    /**
     * 拼团详情
     */
    public void getGroupDetail(int groupId, int tag) {
        Map<String, String> params = new HashMap<>();
        // The group id uses key id, and no token is sent.
        params.put("id", String.valueOf(groupId));
        CommonUtil.getService().getGroupDetail(params).enqueue(new MyCallback<GroupDetailEntity>() {
            @Override
            public void onSuccess(ResponseEntity<GroupDetailEntity> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }

    /**
     * 商品评论
     */
    public void getCommits(int pageNumber, int pageSize, int productId, int tag) {
        Map<String, String> params = new HashMap<>();
        params.put("product_id", String.valueOf(productId));
        // Paging here is sent as map entries, not as call arguments as in getRecommendProducts;
        // pageNumber 2 with pageSize 10 becomes pageNumber="2" and pageSize="10".
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(pageSize));
        CommonUtil.getService().getProductCommits(params).enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }

    /**
     * 商品收藏列表 (type 1 is product)
     */
    public void getFavoriteProducts(int pageNumber, int pageSize, int tag) {
        Map<String, String> params = new HashMap<>();
        // This map is always built with token, paging and type; as in the favourite calls, the
        // token is put without a login check.
        params.put("token", UserSp.sharedInstance().token);
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("type", String.valueOf(1));
        // The success type is ListFavoriteProduct rather than ListContentEntity, so the view must
        // treat this tag's body as that type.
        CommonUtil.getService().getFavorites(params).enqueue(new MyCallback<ListFavoriteProduct>() {
            @Override
            public void onSuccess(ResponseEntity<ListFavoriteProduct> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }

    /**
     * 购物车列表
     */
    public void getShopCarts(int tag) {
        Map<String, String> params = new HashMap<>();
        // The cart is per user: only the token is sent, again without a login check.
        params.put("token", UserSp.sharedInstance().token);
        CommonUtil.getService().getShopCarts(params).enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }

    /**
     * 更新购物车商品; the caller builds the whole map
     */
    public void updateShopCart(Map<String, String> params, int tag) {
        // Sent as given; which fields change is decided entirely by the caller's map.
        CommonUtil.getService().updateShopCart(params).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }

    /**
     * 删除购物车商品; on success the line leaves the adapter before the view is told
     */
    public void deleteCart(final BaseRecyclerAdapter adapter, final ShopCartEntity cart, int tag) {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserSp.sharedInstance().token);
        // The cart line is identified by its shopping_cart_id field, so cart must be non-null when
        // this is called.
        params.put("shopping_cart_id", String.valueOf(cart.shopping_cart_id));
        CommonUtil.getService().delShopCart(params).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                // remove uses equals on the adapter's list and takes out the first matching entry;
                // if cart is no longer there nothing is removed. These adapter steps run even with
                // no view attached, because the callback holds the adapter itself.
                adapter.getDatas().remove(cart);
                // The whole list is redrawn before the view is told, so a view that recounts cart
                // totals in responseSuccess already sees the shortened list.
                adapter.notifyDataSetChanged();
                if (mView != null) mView.responseSuccess(tag, entity);
            }
            @Override
            public void onFail(String code, String message) {
                // On failure the adapter is left alone, so the row stays on screen.
                if (mView != null) mView.responseFail(tag, code, message);
            }
        });
    }
}
