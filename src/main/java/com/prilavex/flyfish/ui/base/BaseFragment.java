/*
 * Tracks whether a view exists and whether it is shown, so onFragmentVisibleChange fires once per
 * real change: from onViewCreated if the hint is already true, and from setUserVisibleHint after
 * that. The presenter is made and attached with the first view and released only in onDestroy, so
 * it outlives view rebuilds.
 */
package com.prilavex.flyfish.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.prilavex.flyfish.inter.IBase;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;

/**
 * Base page: inflates getContentLayout(), binds it, attaches the presenter when the subclass is an
 * IBaseView, then calls bindView. onFragmentVisibleChange reports the page being shown or hidden
 * (user visible hint), once its view exists.
 */
public abstract class BaseFragment extends Fragment implements IBase {

    protected Context mContext;
    protected BasePresenter mPresenter;
    protected boolean dataLoaded;
    private boolean hasView;
    private boolean isFragmentVisible;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // A new view starts with empty lists, so the page loads again when next shown.
        dataLoaded = false;
        View view = createView(inflater, container, savedInstanceState);
        // onCreateView can run again after onDestroyView on the same fragment; the null check
        // keeps the first presenter and its attachment.
        if (mPresenter == null) {
            mPresenter = getPresenter();
            if (mPresenter != null && this instanceof IBaseView) {
                mPresenter.attach((IBaseView) this);
            }
        }
        bindView(savedInstanceState);
        return view;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentLayout(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hasView = true;
        if (getUserVisibleHint()) {
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists the change is ignored and onViewCreated catches up; repeats of
        // the current state are dropped. Example: a hint of true before the view exists, followed
        // by view creation, gives exactly one call with true.
        if (!hasView || isVisibleToUser == isFragmentVisible) {
            return;
        }
        isFragmentVisible = isVisibleToUser;
        onFragmentVisibleChange(isVisibleToUser);
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    public void onDestroyView() {
        // Reset so the next view reports its visibility again from onViewCreated.
        hasView = false;
        isFragmentVisible = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Detaching here rather than in onDestroyView matches the one-time attach in onCreateView.
        if (mPresenter != null && this instanceof IBaseView) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
