/*
 * Requests one page of discovery content from the service and hands the result or failure to the
 * attached view. The caller's tag is passed back unchanged, so one view can tell several requests
 * apart. The call is asynchronous, so getDiscoverys returns before either callback runs.
 */
package com.prilavex.flyfish.mvp.presenter;

import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.util.CommonUtil;

public class DiscoveryPresenter extends BasePresenter<IBaseView> {

    public void getDiscoverys(int page, int size, final int tag) {

        CommonUtil.getService().getDiscoverys(page, size).enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> entity) {

                // mView is read when the response arrives, not when the request was made, so a
                // response that comes back with no view attached is dropped.
                if (mView != null)
                    mView.responseSuccess(tag, entity);
            }

            @Override
            public void onFail(String code, String msg) {
                // Failures go through the same null check and carry the service's code and message
                // to the view.
                if (mView != null)
                    mView.responseFail(tag, code, msg);
            }
        });
    }
}
