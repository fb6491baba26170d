/*
 * Binds a task reward card by loading its picture and styling the action button from task_status.
 * Status 0 gives a disabled "未达成" button, 1 an enabled "领取奖励" button that posts a TaskEvent with
 * the reward id, and anything above 1 a blank masked button with the image at full opacity.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.TaskEvent;
import com.prilavex.flyfish.mvp.model.TaskItemEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class TaskCardHolder extends BaseHolder<TaskItemEntity> {
    @BindView(R.id.iv_card_img)
    SimpleDraweeView ivIcon;
    @BindView(R.id.btn_action)
    TextView btnAction;

    public TaskCardHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final TaskItemEntity data) {
        super.setData(data);
        if (data != null) {
            FrescoUtil.loadUrl(data.getPic(), ivIcon);
            // Only status 1 enables the button, and a disabled view does not deliver clicks, so
            // the listener posts only for claimable rewards.
            btnAction.setEnabled(data.task_status == 1);
            // Alpha goes back to 0.5 on every bind, so a recycled card does not keep full opacity
            // from a completed task.
            ivIcon.setAlpha(0.5f);
            if (data.task_status > 1) {
                ivIcon.setAlpha(1f);
                btnAction.setText("");
                btnAction.setBackgroundResource(R.mipmap.task_card_mask);
            } else {
                btnAction.setText(data.task_status == 0 ? "未达成" : "领取奖励");
                btnAction.setBackgroundResource(R.drawable.task_btn_bg);
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(new TaskEvent(data.reward_id));
                    }
                });
            }
        }
    }
}
