/*
 * Keeps the single view reference that presenter subclasses report to; attach casts it unchecked
 * to V, and after detachView the callbacks find null and drop results.
 */
package com.prilavex.flyfish.mvp.presenter;

import com.prilavex.flyfish.mvp.view.IBaseView;

/**
 * Holds the view that receives request results; mView is null while no view is attached.
 */
public class BasePresenter<V> {

    protected V mView;

    @SuppressWarnings("unchecked")
    public void attach(IBaseView view) {
        mView = (V) view;
    }

    public void detachView() {
        mView = null;
    }
}
