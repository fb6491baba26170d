/*
 * Sends order, address, red-packet, buy-again and shopping-cart requests to a remote service and
 * hands each result back to the attached view. Every public method follows one pattern: it builds
 * or takes a string map of parameters, gets the service from CommonUtil, enqueues the call, and
 * passes the outcome to mView as responseSuccess or responseFail together with the caller's tag.
 * Methods that build their own map read the token from UserSp at call time, while methods that
 * take a map send it exactly as given. Apart from the inherited view reference, no state is kept
 * between calls.
 */
package com.prilavex.flyfish.mvp.presenter;

import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.OrderCountEntity;
import com.prilavex.flyfish.mvp.model.OrderDetailEntity;
import com.prilavex.flyfish.mvp.model.OrderEntity;
import com.prilavex.flyfish.mvp.model.OrderPayedEntity;
import com.prilavex.flyfish.mvp.model.PreOrderEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.UserSp;

import java.util.HashMap;
import java.util.Map;

/**
 * Every callback checks mView for null before using it, so a result that arrives after the view is
 * gone is dropped without being delivered. The tag is passed back unchanged, which lets one view
 * tell apart several requests it started with different tags.
 */
public class OrderPresenter extends BasePresenter<IBaseView> {

    /**
     * Requests one page of orders. All four int arguments become strings through String.valueOf,
     * so pageNumber 2 and pageSize 10 are sent as "2" and "10". The reply is read as a
     * ListContentEntity.
     */
    public void getOrders(int pageNumber,int pageSize,int status,int type,final int tag){
        Map<String,String> map = new HashMap<>();
        map.put("token", UserSp.sharedInstance().token);
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("status", String.valueOf(status));
        map.put("type", String.valueOf(type));

        // The method returns as soon as the call is enqueued, and the outcome reaches the view
        // only through one of the two callbacks below.
        CommonUtil.getService().getOrders(map).enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> entity) {
                // The null check guards against the view being detached between enqueue and reply,
                // and the same check appears in every callback in this class.
                if (mView != null) {
                    mView.responseSuccess(tag, entity);
                }
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) {
                    mView.responseFail(tag, code, message);
                }
            }
        });

    }

    /**
     * Asks for order counts with type always sent as "1". Unlike getOrders, callers cannot choose
     * another type here.
     */
    public void getOrderCount(final int tag){
        Map<String,String> map = new HashMap<>();
        map.put("token", UserSp.sharedInstance().token);
        map.put("type", "1");

        CommonUtil.getService().getOrderCount(map).enqueue(new MyCallback<OrderCountEntity>() {
            @Override
            public void onSuccess(ResponseEntity<OrderCountEntity> entity) {
                if (mView != null) {
                    mView.responseSuccess(tag, entity);
                }
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) {
                    mView.responseFail(tag, code, message);
                }
            }
        });

    }

    /**
     * Fetches one order by id. The orderId is put into the map as given, with no check for null or
     * empty.
     */
    public void getOrderDetail(String orderId,final int tag){
        Map<String,String> map = new HashMap<>();
        map.put("token", UserSp.sharedInstance().token);
        map.put("orderId", orderId);

        CommonUtil.getService().getOrderDetail(map).enqueue(new MyCallback<OrderDetailEntity>() {
            @Override
            public void onSuccess(ResponseEntity<OrderDetailEntity> entity) {
                if (mView != null) {
                    mView.responseSuccess(tag, entity);
                }
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) {
                    mView.responseFail(tag, code, message);
                }
            }
        });
    }

    /**
     * Sends the caller's map unchanged, so the caller must include the token and every field the
     * endpoint needs, because nothing is added or validated here.
     */
    public void createOrder(Map<String,String> map,final int tag){
        CommonUtil.getService().createOrder(map).enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> entity) {
                if (mView != null) {
                    mView.responseSuccess(tag, entity);
                }
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) {
                    mView.responseFail(tag, code, message);
                }
            }
        });
    }

    /**
     * Works like createOrder but calls preCreateOrder and reads the reply as a PreOrderEntity, so
     * the view receives a different body type under the tag it chose.
     */
    public void preCreateOrder(Map<String,String> map,final int tag){
        CommonUtil.getService().preCreateOrder(map).enqueue(new MyCallback<PreOrderEntity>() {
            @Override
            public void onSuccess(ResponseEntity<PreOrderEntity> entity) {
                if (mView != null) {
                    mView.responseSuccess(tag, entity);
                }
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) {
                    mView.responseFail(tag, code, message);
                }
            }
        });
    }

    /**
     * Posts the caller's map to createGroup and reads the reply as a ListContentEntity. Like the
     * other methods that take a map, it adds no token.
     */
    public void createGroup(Map<String,String> map,final int tag){
        CommonUtil.getService().createGroup(map).enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> entity) {
                if (mView != null) {
                    mView.responseSuccess(tag, entity);
                }
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) {
                    mView.responseFail(tag, code, message);
                }
            }
        });
    }

    /**
     * Uses the shared orderAction endpoint with the action fixed to "payed" and reads the reply as
     * an OrderPayedEntity, instead of the String that orderAction below expects.
     */
    public void orderPayed(Map<String,String> map,final int tag){
        CommonUtil.getService().orderAction("payed",map).enqueue(new MyCallback<OrderPayedEntity>() {
            @Override
            public void onSuccess(ResponseEntity<OrderPayedEntity> entity) {
                if (mView != null) {
                    mView.responseSuccess(tag, entity);
                }
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) {
                    mView.responseFail(tag, code, message);
                }
            }
        });
    }

    /**
     * Sends any action name to orderAction and types the reply body as a String. Use orderUpdate
     * for the same endpoint when the view needs an OrderEntity back.
     */
    public void orderAction(String action, Map<String,String> map,final int tag){
        CommonUtil.getService().orderAction(action,map).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                if (mView != null) {
                    mView.responseSuccess(tag, entity);
                }
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) {
                    mView.responseFail(tag, code, message);
                }
            }
        });
    }

    /**
     * Calls the same orderAction endpoint as the method above, and only the expected body type
     * differs. Replies delivered under this tag carry an OrderEntity, so the view must read them
     * as that type and not as a String.
     */
    public void orderUpdate(String action, Map<String,String> map,final int tag){
        CommonUtil.getService().orderAction(action,map).enqueue(new MyCallback<OrderEntity>() {
            @Override
            public void onSuccess(ResponseEntity<OrderEntity> entity) {
                if (mView != null) {
                    mView.responseSuccess(tag, entity);
                }
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) {
                    mView.responseFail(tag, code, message);
                }
            }
        });
    }

    /**
     * Lists the saved addresses, sending only the current token.
     */
    public void getAddress(final int tag){
        Map<String,String> map = new HashMap<>();
        map.put("token", UserSp.sharedInstance().token);

        CommonUtil.getService().getAddress(map).enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> entity) {
                if (mView != null) {
                    mView.responseSuccess(tag, entity);
                }
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) {
                    mView.responseFail(tag, code, message);
                }
            }
        });
    }

    /**
     * Adds an address from the caller's map. The reply is read as a ListContentEntity, while
     * editAddress and delteAddress below read a String.
     */
    public void addAddress(Map<String,String> map,final int tag){
        CommonUtil.getService().addAddress(map).enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> entity) {
                if (mView != null) {
                    mView.responseSuccess(tag, entity);
                }
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) {
                    mView.responseFail(tag, code, message);
                }
            }
        });
    }

    /**
     * Edits an address. Only the map's contents are sent, so the caller's map must identify which
     * address to change.
     */
    public void editAddress(Map<String,String> map,final int tag){
        CommonUtil.getService().editAddress(map).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                if (mView != null) {
                    mView.responseSuccess(tag, entity);
                }
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) {
                    mView.responseFail(tag, code, message);
                }
            }
        });
    }

    /**
     * Calls the service's deleteAddress with the caller's map, and the reply body is typed as a
     * String.
     */
    public void delteAddress(Map<String,String> map,final int tag){
        CommonUtil.getService().deleteAddress(map).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                if (mView != null) {
                    mView.responseSuccess(tag, entity);
                }
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) {
                    mView.responseFail(tag, code, message);
                }
            }
        });
    }

    /**
     * Builds the token and orderId itself, in the same way as getOrderDetail, and reads the reply
     * as a String.
     */
    public void getRedPacket(String orderId, final int tag){
        Map<String,String> map = new HashMap<>();
        map.put("token", UserSp.sharedInstance().token);
        map.put("orderId", orderId);

        CommonUtil.getService().getRedPacket(map).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                if (mView != null) {
                    mView.responseSuccess(tag, entity);
                }
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) {
                    mView.responseFail(tag, code, message);
                }
            }
        });
    }

    /**
     * Uses the same two parameters as getRedPacket, token and orderId, but sends them to buyAgain.
     * The reply is a String.
     */
    public void buyAgain(String orderId, final int tag){
        Map<String,String> map = new HashMap<>();
        map.put("token", UserSp.sharedInstance().token);
        map.put("orderId", orderId);

        CommonUtil.getService().buyAgain(map).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                if (mView != null) {
                    mView.responseSuccess(tag, entity);
                }
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) {
                    mView.responseFail(tag, code, message);
                }
            }
        });
    }

    /**
     * Sends the caller's map to addShopCart unchanged, without adding a token. The view receives a
     * String body under the given tag.
     */
    public void addShopCart(Map<String,String> map, final int tag){
        CommonUtil.getService().addShopCart(map).enqueue(new MyCallback<String>() {

            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                if (mView != null) {
                    mView.responseSuccess(tag, entity);
                }
            }
            @Override
            public void onFail(String code, String message) {
                if (mView != null) {
                    mView.responseFail(tag, code, message);
                }
            }
        });
    }
}
