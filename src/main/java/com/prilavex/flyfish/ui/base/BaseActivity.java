/*
 * Screen base: onCreate gets the presenter, attaches it when the screen is an IBaseView, inflates
 * and binds getContentLayout(), shows it, then calls bindView, so bindView can already start
 * requests and use bound fields. onDestroy detaches the presenter, and showProgress and
 * hideProgress share one lazily made ProgressDialog.
 */
package com.prilavex.flyfish.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.inter.IBase;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;

/**
 * Plain base screen (no title bar, no swipe back): shows getContentLayout(), binds it, attaches
 * the presenter when the subclass is an IBaseView, then calls bindView.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBase {

    protected View mRootView;
    protected BasePresenter mPresenter;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = getPresenter();
        if (mPresenter != null && this instanceof IBaseView) {
            mPresenter.attach((IBaseView) this);
        }
        // createView here uses neither the inflater nor the container, so nulls are passed.
        mRootView = createView(null, null, savedInstanceState);
        setContentView(mRootView);
        bindView(savedInstanceState);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(this, getContentLayout(), null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public View getView() {
        return mRootView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each screen becomes the stored top activity when it resumes, replacing whichever screen
        // resumed before it.
        MyApplication.topActivity = this;
    }

    public void showProgress(String title) {
        // Created once and reused, so repeated calls only change the message; back can cancel it
        // but a touch outside cannot.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(title);
        mProgressDialog.show();
    }

    public void hideProgress() {
        // Calling this before any showProgress does nothing.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, so answers arriving afterwards find mView null in the
        // presenter's callbacks.
        if (mPresenter != null && this instanceof IBaseView) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
