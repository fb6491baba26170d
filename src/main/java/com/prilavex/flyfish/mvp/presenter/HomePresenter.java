/*
 * Presenter bound to IBaseView that adds nothing to BasePresenter.
 */
package com.prilavex.flyfish.mvp.presenter;

import com.prilavex.flyfish.mvp.view.IBaseView;

public class HomePresenter extends BasePresenter<IBaseView> {

}
