/*
 * Shows a welfare screen with three parts: a horizontal strip of honor cards, a header with the
 * current and next honor title and a progress slider, and a vertical task list that switches
 * between two types. Presenter results come back tagged with request keys: 10 loads the task
 * center, 20 claims a reward, 30 signs in and 40 loads the profile. TaskEvent messages from the
 * event bus start a claim or a sign-in. A successful claim or sign-in requests key 10 again, so
 * the screen shows fresh counts. The activity stays registered on the bus from bindView until
 * onDestroy.
 */
package com.prilavex.flyfish.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.model.RewardEvent;
import com.prilavex.flyfish.mvp.model.TaskCenterEntity;
import com.prilavex.flyfish.mvp.model.TaskEvent;
import com.prilavex.flyfish.mvp.model.TaskReward;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.SSOPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.WelfareCenterAdapter;
import com.prilavex.flyfish.ui.adapter.holder.TaskCardDecoration;
import com.prilavex.flyfish.ui.adapter.holder.TaskCardHolder;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.ui.base.CustomAlertDialog;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.ui.home.IntroductionActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.ToastUtil;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.widget.MySliderView;

import de.greenrobot.event.EventBus;

/**
 * Implements IBaseView so the presenter can report each request back by its key to responseSuccess
 * or responseFail.
 */
public class WelfareCenterActivity extends NaviActivity implements IBaseView {

    /**
     * The casts to SSOPresenter further down need mPresenter to be of this type.
     */
    @Override
    public BasePresenter getPresenter() {
        return new SSOPresenter();
    }

    /**
     * These views are filled in by WelfareCenterActivity_ViewBinding and stay null until it has
     * run.
     */
    RecyclerView cards;
    TextView tvHonorTitle;
    TextView tvHonorTitle1;
    TextView tvHonorTitle2;

    MySliderView sliderView;
    public TextView btnDaylyTask;
    public TextView btnTaskReward;
    TextView tvDaylyCount;
    TextView tvRewardCount;
    ImageView btnQuetion;
    RecyclerView recyclerView;

    private BaseRecyclerAdapter adapter1;
    private WelfareCenterAdapter adapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_welfare_center;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setTitle("福利中心");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        cards.setLayoutManager(layoutManager);
        adapter1 = new BaseRecyclerAdapter<>(R.layout.adapter_task_card_item, TaskCardHolder.class);
        cards.setAdapter(adapter1);
        TaskCardDecoration mDecoration = new TaskCardDecoration(CommonUtil.getDimen(R.dimen.dividerHeight2));
        cards.addItemDecoration(mDecoration);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager1);
        adapter = new WelfareCenterAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void onEvent(TaskEvent event) {
        // The progress shown here is hidden by responseSuccess or responseFail. For 20000 and
        // 30000 no request is sent, so it is hidden in that branch.
        showProgress("请稍后");
        // For example, rewardId 10000 sends a sign-in under key 30, while rewardId 7 falls through
        // to the last branch and claims reward 7 under key 20.
        if (event.rewardId == 10000) {
            ((SSOPresenter) mPresenter).signIn(30);
        } else if (event.rewardId == 20000) {
            hideProgress();
        } else if (event.rewardId == 30000) {
            hideProgress();
            // The dialog shows the tip carried by the event and closes only when the user confirms
            // it.
            new CustomAlertDialog(this).setTitle("友情提示").setMessage(event.tips).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        } else {
            ((SSOPresenter) mPresenter).takeReward(20, event.rewardId);
        }
    }

    /**
     * Each part is filled only when the response has it, so a missing memberInfo, honorList or
     * rewardNum leaves that part of the screen as it was. A count badge is hidden when its count
     * is zero or less. For taskReward 3 it shows "3".
     */
    private void setData(TaskCenterEntity result) {
        if (result == null)
            return;
        if (result.memberInfo != null) {
            tvHonorTitle.setText(result.memberInfo.honor_title);
            tvHonorTitle1.setText(result.memberInfo.honor_title);
            tvHonorTitle2.setText(result.memberInfo.next_honor_title);
            sliderView.setValue(result.memberInfo.honor_value, result.memberInfo.next_honor_value);
        }
        if (result.honorList != null) {
            adapter1.setmDatas(result.honorList);
        }
        if (result.rewardNum != null) {
            tvDaylyCount.setText(String.valueOf(result.rewardNum.taskReward));
            tvRewardCount.setText(String.valueOf(result.rewardNum.subHonorReward));
            tvDaylyCount.setVisibility(result.rewardNum.taskReward > 0 ? View.VISIBLE : View.GONE);
            tvRewardCount.setVisibility(result.rewardNum.subHonorReward > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Called with the clicked view by the listeners that the binding class sets up.
     */
    void btnClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_dayly_task:
                setType(0);
                break;
            case R.id.btn_task_reward:
                setType(1);
                break;
            case R.id.btn_question:
                Intent intent = new Intent(this, IntroductionActivity.class);
                intent.putExtra("type", 8);
                startActivity(intent);
                break;
        }
    }

    /**
     * The button for the chosen type is disabled and the other is enabled. For example, setType(0)
     * disables btnDaylyTask and enables btnTaskReward, then the adapter switches to the same type.
     */
    private void setType(int i) {
        btnTaskReward.setEnabled(i == 0);
        btnDaylyTask.setEnabled(i == 1);
        adapter.setType(i);
    }

    @Override
    public void responseSuccess(int key, ResponseEntity result) {
        hideProgress();
        // The total reward is stored and saved before the adapter and header are refreshed from
        // the same entity.
        if (key == 10) {
            TaskCenterEntity entity = (TaskCenterEntity) result.resultCode;
            if (entity.rewardNum != null) {
                UserSp.sharedInstance().totalReward = entity.rewardNum.totalReward;
                UserSp.sharedInstance().saveToPreference();
            }
            adapter.setDatas(entity);
            setData(entity);
        }
        // After a claim, the task center is reloaded, the reward is shown in a toast with a sound,
        // and a RewardEvent goes out to other subscribers.
        if (key == 20) {
            ((SSOPresenter) mPresenter).getTask(10);
            ToastUtil.showTaskToast((TaskReward) result.resultCode, 1);
            CommonUtil.playSound(R.raw.sound_money);
            EventBus.getDefault().post(new RewardEvent());
        }
        // A sign-in reloads both the task center and the profile. The profile response under key
        // 40 only hides the progress here.
        if (key == 30) {
            ((SSOPresenter) mPresenter).getTask(10);
            ((SSOPresenter) mPresenter).getProfile(40);
        }
    }

    @Override
    public void responseFail(int key, String msg, String code) {
        hideProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((SSOPresenter) mPresenter).getTask(10);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
