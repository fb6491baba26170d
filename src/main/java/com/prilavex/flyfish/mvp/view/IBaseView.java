/*
 * Lets a view receive a request's failure or success, each tagged with an int request type.
 */
package com.prilavex.flyfish.mvp.view;

import com.prilavex.flyfish.mvp.model.ResponseEntity;

public interface IBaseView {

    public void responseFail(int type, String code, String msg);
    public void responseSuccess(int type,ResponseEntity response);
}
