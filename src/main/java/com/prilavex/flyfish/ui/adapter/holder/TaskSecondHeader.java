/*
 * Fills a task-center section with two vertical lists: one of daily tasks and one of reward tasks,
 * each shown with its own item layout and holder. It also sets a reward summary and a claim button
 * for the daily task group. The constructor wires the lists once. Each setData resets the button
 * first, then shows it again only for a positive status, and sets a click listener only for status
 * 1, which posts a TaskEvent with the group's reward id.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.TaskCenterEntity;
import com.prilavex.flyfish.mvp.model.TaskEvent;
import com.prilavex.flyfish.mvp.model.TaskItemEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;

import de.greenrobot.event.EventBus;

public class TaskSecondHeader extends BaseHolder<TaskCenterEntity> {

    RecyclerView list1;
    RecyclerView list2;

    TextView btnAction;
    TextView tvReward;
    TextView tvRemark;

    private BaseRecyclerAdapter adapter1;
    private BaseRecyclerAdapter adapter2;

    public TaskSecondHeader(View view) {
        super(view);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Each RecyclerView gets its own LinearLayoutManager, since one manager cannot serve two
        // lists.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);

        list1.setLayoutManager(manager);
        list2.setLayoutManager(manager1);

        adapter1 = new BaseRecyclerAdapter<TaskItemEntity>(R.layout.adapter_task_dayly_item, TaskDaylyHolder.class);
        adapter2 = new BaseRecyclerAdapter<TaskItemEntity>(R.layout.adapter_task_random_item, TaskRandomHolder.class);

        list1.setAdapter(adapter1);
        list2.setAdapter(adapter2);

        // Only the reward-task list gets the divider spacing; the daily list has none.
        MyDecoration decoration = new MyDecoration(CommonUtil.getDimen(R.dimen.dividerHeight2));
        list2.addItemDecoration(decoration);
    }

    @Override
    public void setData(final TaskCenterEntity mData) {
        super.setData(mData);
        // Hidden and without a listener by default, so a recycled header never shows an old status
        // or claims an old reward.
        btnAction.setVisibility(View.GONE);
        btnAction.setOnClickListener(null);
        if (mData != null) {
            if(mData.awardTask!=null){
                adapter2.setmDatas(mData.awardTask);
            }
            if(mData.dailyTask!=null){
                // For example, status 0 keeps the button hidden, status 1 shows it and makes it
                // claimable, and status 2 shows it styled but with no listener.
                if(mData.dailyTask.task_status > 0) {
                    LayoutUtil.setDrawable1(btnAction, mData.dailyTask.task_status);
                    btnAction.setVisibility(View.VISIBLE);
                    if(mData.dailyTask.task_status == 1) {
                        btnAction.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.getDefault().post(new TaskEvent(mData.dailyTask.reward_id));
                            }
                        });
                    }
                }

                if(mData.dailyTask.dailyTask!=null) {
                    // Only the first daily task sets the remark and the reward text; for example,
                    // reward_value 20 sets tvReward to "20" and puts 20 into the remark sentence.
                    // An empty list leaves both texts unchanged.
                    if(mData.dailyTask.dailyTask.size()>0) {
                        TaskItemEntity task = mData.dailyTask.dailyTask.get(0);
                        if (task != null) {
                            tvRemark.setText("完成每日任务将获得" + task.reward_value + "银豆奖励");
                            tvReward.setText(String.valueOf(task.reward_value));
                        }
                    }
                    // The list is passed to the adapter even when empty, which clears rows left
                    // from an earlier bind.
                    adapter1.setmDatas(mData.dailyTask.dailyTask);
                }
            }
        }
    }
}
