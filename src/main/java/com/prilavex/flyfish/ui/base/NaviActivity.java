/*
 * Base activity that places a subclass's content layout inside a shared shell with a title bar. It
 * enables left-edge swipe-to-go-back and styles the status bar by API level. onCreate runs a fixed
 * sequence: attach the presenter, read intent values, build the view, set it as content, wire the
 * title bar, then call bindView. The title-bar helpers depend on setActionBar, so they work only
 * after onCreate has set the content. Each resume records the activity as
 * MyApplication.topActivity, and one lazily created progress dialog is shared by showProgress and
 * hideProgress.
 */
package com.prilavex.flyfish.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.inter.IBase;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public abstract class NaviActivity extends SwipeBackActivity implements IBase {


    protected View mRootView;


    public Activity mActivity;
    /**
     * Thread id of the thread that ran onCreate, refreshed in onNewIntent and exposed by
     * getUIThreadId().
     */
    protected long mUIThreadId;

    protected BasePresenter mPresenter;//mvp presenter


    public void showProgress(String title) {
        // Created once and reused; later calls only replace the message. It can be cancelled, but
        // not by touching outside.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);

            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(title);
        mProgressDialog.show();
    }

    public void hideProgress() {
        // Does nothing if showProgress was never called.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every resume marks this activity as the app-wide top activity; onPause does not clear
        // it.
        MyApplication.topActivity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    private ProgressDialog mProgressDialog;


    private SwipeBackLayout mSwipeBackLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        mSwipeBackLayout = getSwipeBackLayout();
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);


        Window window = getWindow();
        // API 23 and up gets a transparent status bar with dark icons and content drawn beneath
        // it. API 17 to 22 gets the translucent-status flag instead, and older versions are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= 23) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT > 16) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        mActivity = this;
        mUIThreadId = Process.myTid();

        mPresenter = getPresenter();
        // Attached only when the subclass implements IBaseView; onDestroy uses the same test to
        // detach.
        if (mPresenter != null && this instanceof IBaseView) {
            mPresenter.attach((IBaseView) this);
        }

        // Runs before the view is built, so values read from the intent are ready for createView
        // and bindView.
        getIntentValue();


        // createView ignores the inflater and container, so null is passed for both.
        mRootView = createView(null, null, savedInstanceState);

        setContentView(mRootView);


        // Must come after setContentView, because it finds the title-bar views with the activity's
        // findViewById.
        setActionBar();


        bindView(savedInstanceState);
    }
    /**
     * Sets or clears only the translucent-status bit and leaves the other window flags as they
     * were.
     */
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The shell layout comes first; the subclass layout from getContentLayout() then fills its
        // content_panel.
        View rootView = View.inflate(this, R.layout.activity_navi, null);

        LinearLayout content_panel = (LinearLayout) rootView.findViewById(R.id.content_panel);
        View view = View.inflate(this, getContentLayout(), null);
        content_panel.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Binding uses the subclass's view as the source, so bound views must be in the content
        // layout, not in the shell.
        ButterKnife.bind(this, view);

        return rootView;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        mUIThreadId = Process.myTid();

        super.onNewIntent(intent);
    }

    public long getUIThreadId() {
        return mUIThreadId;
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached and then nulled, so the destroyed activity no longer holds it.
        if (mPresenter != null && this instanceof IBaseView) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }


    @Override
    public void finish() {

        super.finish();
    }


    public Intent getIntent(Class<?> cls) {
        return new Intent(this, cls);
    }
    

    @Override
    public View getView() {
        return mRootView;
    }


    LinearLayout titleContainer;
    ImageButton btnLeft , btnRight;
    Button btnRight2;
    TextView tvTitle;
    LinearLayout llTitle;
    LinearLayout llMain;

    private void setActionBar() {

        titleContainer = (LinearLayout) findViewById(R.id.titleContainer);
        btnLeft = (ImageButton) findViewById(R.id.btn_back);
        btnRight = (ImageButton) findViewById(R.id.btn_right);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        btnRight2 = (Button) findViewById(R.id.btn_right2);
        llTitle = (LinearLayout) findViewById(R.id.ll_title);
        llMain = (LinearLayout) findViewById(R.id.llMain);

        // The back button calls the onLeftClicked hook first and then always finishes the
        // activity.
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftClicked();
                finish();
            }
        });
    }

    public void hideLeft() {
        btnLeft.setVisibility(View.GONE);
    }

    public void hideRight() {
        btnRight.setVisibility(View.GONE);
        btnRight2.setVisibility(View.GONE);
    }
    public void hideTitle(boolean fullScreen) {
        if(fullScreen){
            llMain.setSystemUiVisibility(View.INVISIBLE);
        } else {
            llMain.setSystemUiVisibility(View.VISIBLE);
        }
        // With fullScreen true the title bar is removed from the layout; false shows it again.
        titleContainer.setVisibility(fullScreen ? View.GONE:View.VISIBLE);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleView(View view) {
        llTitle.removeAllViews();
        llTitle.addView(view);
    }

    public void setRight(int drawableResId) {
        btnRight.setImageResource(drawableResId);
        // The listener is attached only when the button changes from GONE to visible, so repeated
        // calls just swap the icon.
        if (btnRight.getVisibility() == View.GONE) {
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightClicked();
                }
            });
        }
    }

    public void setRight2(String action) {
        btnRight2.setText(action);
        // Same pattern as setRight; both right buttons lead to the same onRightClicked hook.
        if (btnRight2.getVisibility() == View.GONE) {
            btnRight2.setVisibility(View.VISIBLE);
            btnRight2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightClicked();
                }
            });
        }
    }


    /**
     * Empty hook that subclasses override to read intent values; onCreate calls it before the view
     * is created.
     */
    public void getIntentValue() {
    }

    /**
     * Empty hook run on the back button before finish().
     */
    public void onLeftClicked() {
    }

    /**
     * Empty hook shared by both right-side buttons.
     */
    public void onRightClicked() {
    }
}
