/*
 * Binds a task item to a card showing its title, intro and reward value, plus an action button
 * styled by the task status. A click at status 0 starts the task through LayoutUtil.doTask. A
 * click at status 1 posts a TaskEvent with the reward id on the default EventBus.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.prilavex.flyfish.mvp.model.TaskEvent;
import com.prilavex.flyfish.mvp.model.TaskItemEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.util.LayoutUtil;

import de.greenrobot.event.EventBus;

public class TaskRandomHolder extends BaseHolder<TaskItemEntity> {

    TextView tvTitle;
    TextView tvIntro;
    TextView tvReward;
    TextView btnAction;

    public TaskRandomHolder(View view) {
        super(view);
    }

    @Override
    public void setData(final TaskItemEntity mData) {
        super.setData(mData);
        tvTitle.setText(mData.title);
        tvIntro.setText(mData.intro);
        tvReward.setText(String.valueOf(mData.reward_value));

        // The style is set on every bind, so a recycled card always matches the current status.
        LayoutUtil.setDrawable2(btnAction, mData.task_status);
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status is read at click time from the item captured at bind; any status other
                // than 0 or 1 makes the click do nothing.
                if(mData.task_status == 0){
                    LayoutUtil.doTask(mContext, mData);
                } else if (mData.task_status == 1) {
                    EventBus.getDefault().post(new TaskEvent(mData.reward_id));
                }
            }
        });
    }
}
