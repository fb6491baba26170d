/*
 * Shows the task center list and reacts to TaskEvent posts by signing in, claiming a reward or
 * warning the user, with a progress dialog covering the request. Every success or failure hides
 * that dialog. Request code 10 refreshes the list and the stored reward total, while 20 (reward
 * claimed) and 30 (signed in) both re-fetch the task list, and 30 also fetches the profile. The
 * list is re-fetched on every onResume, and the EventBus registration made in bindView is released
 * in onDestroy.
 */
package com.prilavex.flyfish.ui.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.model.RewardEvent;
import com.prilavex.flyfish.mvp.model.TaskCenterEntity;
import com.prilavex.flyfish.mvp.model.TaskEvent;
import com.prilavex.flyfish.mvp.model.TaskReward;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.SSOPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.TaskCenterAdapter;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.ToastUtil;
import com.prilavex.flyfish.util.UserSp;

import de.greenrobot.event.EventBus;

public class MyTaskCenterActivity extends NaviActivity implements IBaseView {
    RecyclerView recyclerView;
    private TaskCenterAdapter adapter;

    @Override
    public BasePresenter getPresenter() {
        return new SSOPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setTitle("任务中心");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(manager);

        adapter = new TaskCenterAdapter();
        recyclerView.setAdapter(adapter);

    }

    public void onEvent(TaskEvent event) {
        // The progress dialog opens for every event, so each branch must end in a request whose
        // response or failure hides it, or hide it itself.
        showProgress("请稍后");

        // 10000 means sign in, 20000 needs no request, 30000 warns that the app may be outdated,
        // and any other id is a reward id to claim.
        if (event.rewardId == 10000) {
            ((SSOPresenter) mPresenter).signIn(30);
        } else if (event.rewardId == 20000) {
            hideProgress();
        } else if (event.rewardId == 30000) {
            hideProgress();
            new AlertDialog.Builder(this).setTitle("友情提示").setMessage("当前可能不是最新版本，请检查后重试").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        } else {
            ((SSOPresenter) mPresenter).takeReward(20, event.rewardId);
        }
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseEntity) {
        hideProgress();
        if (requestCode == 10) {
            TaskCenterEntity entity = (TaskCenterEntity) responseEntity.resultCode;
            if (entity.rewardNum != null) {
                // The total is cached in UserSp and persisted only when the response carries
                // rewardNum; otherwise the stored value is left as it is.
                UserSp.sharedInstance().totalReward = entity.rewardNum.totalReward;
                UserSp.sharedInstance().saveToPreference();
            }

            adapter.setDatas(entity);
        } if (requestCode == 20) {
            ((SSOPresenter) mPresenter).getTask(10);
            // A claimed reward shows a toast, announces a RewardEvent to other subscribers and
            // plays the money sound, after the task list re-fetch has been requested.
            TaskReward reward = (TaskReward) responseEntity.resultCode;
            ToastUtil.showTaskToast(reward, 1);
            EventBus.getDefault().post(new RewardEvent());
            CommonUtil.playSound(R.raw.sound_money);
        } if (requestCode == 30) {
            ((SSOPresenter) mPresenter).getTask(10);
            ((SSOPresenter) mPresenter).getProfile(40);
        }
    }

    @Override
    public void responseFail(int requestCode, String code, String message) {
        // Failures only close the progress dialog; nothing is retried and the list keeps its last
        // data.
        hideProgress();
    }

    @Override
    protected void onResume() {
        // Each return to the foreground re-fetches the task list under request code 10.
        super.onResume();
        ((SSOPresenter) mPresenter).getTask(10);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_my_task_center;
    }
}
