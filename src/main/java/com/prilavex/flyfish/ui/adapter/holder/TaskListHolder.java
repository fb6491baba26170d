/*
 * Renders one task row of a sticky list: title, level label, remark, progress slider, and an
 * action button whose look and click depend on the task's status. The entry's obj must be a
 * TaskItemEntity. An unstarted task with action text starts the task through LayoutUtil.doTask.
 * Otherwise the button is styled by status, and a click at status 1 posts a TaskEvent with the
 * reward id on the default EventBus.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.StickyEntity;
import com.prilavex.flyfish.mvp.model.TaskEvent;
import com.prilavex.flyfish.mvp.model.TaskItemEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.widget.MySliderView;

import de.greenrobot.event.EventBus;

public class TaskListHolder extends BaseHolder<StickyEntity> {

    TextView tvTitle;
    TextView tvLevel;
    TextView tvRemark;
    MySliderView mySlider;
    TextView btnAction;

    public TaskListHolder(View view) {
        super(view);
    }

    @Override
    public void setData(final StickyEntity mData) {
        super.setData(mData);
        // Throws ClassCastException if obj holds any other type.
        final TaskItemEntity task = (TaskItemEntity)mData.obj;

        tvTitle.setText(task.title);
        // For example, level 3 shows "LV.3".
        tvLevel.setText("LV."+task.level);
        tvRemark.setText(task.nextText);

        // Status below 1 with non-empty action text takes this branch. Status 0 with empty text
        // falls to the else branch and is styled by status instead.
        if(task.task_status < 1
                && !StringUtil.isNullOrEmpty(task.action_text)) {
            btnAction.setText(task.action_text);
            btnAction.setBackgroundResource(R.drawable.task_btn_bg2);
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutUtil.doTask(mContext, task);
                }
            });
        } else{
            LayoutUtil.setDrawable1(btnAction, task.task_status);
            // Both branches set a new listener, which replaces the one from the previous bind so a
            // recycled row never runs an old task's action.
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check runs at click time against the task captured at bind; any status
                    // other than 1 makes the click do nothing.
                    if(task.task_status == 1) {
                        EventBus.getDefault().post(new TaskEvent(task.reward_id));
                    }
                }
            });
        }
        mySlider.setValue(task.currentValue,task.nextThreshold);
    }
}
