/*
 * Declares the hooks a screen implements: creating its View from an inflater and container,
 * reporting its layout resource and presenter, and binding with saved state.
 */
package com.prilavex.flyfish.inter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.flyfish.mvp.presenter.BasePresenter;

public interface IBase {

    View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    View getView();

    int getContentLayout();

    BasePresenter getPresenter();

    void bindView(Bundle savedInstanceState);

}
