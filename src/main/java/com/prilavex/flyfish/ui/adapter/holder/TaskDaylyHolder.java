/*
 * Binds a daily-task row: the title, progress as "已完成" followed by done/total, a button drawable
 * chosen by is_fished, and a click that runs the task through LayoutUtil.doTask only while it is
 * unfinished. data must be non-null.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.TaskItemEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.util.LayoutUtil;

public class TaskDaylyHolder extends BaseHolder<TaskItemEntity> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.btn_action)
    TextView btnAction;

    public TaskDaylyHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final TaskItemEntity data) {
        super.setData(data);
        tvTitle.setText(data.title);
        // For example, fished_num 2 and action_num 5 show "已完成2/5".
        tvIntro.setText("已完成" + data.fished_num + "/" + data.action_num);

        // A positive is_fished selects drawable 2; zero or below selects 0.
        if (data.is_fished > 0) {
            LayoutUtil.setDrawable(btnAction, 2);
        } else {
            LayoutUtil.setDrawable(btnAction, 0);
        }

        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is set in both cases; the check here makes taps on a finished task
                // do nothing.
                if (data.is_fished <= 0) {
                    LayoutUtil.doTask(mContext,data);
                }
            }
        });
    }
}
