/*
 * Fills a task-center header row with honor titles, a slider from the current honor value to the
 * next, a horizontal card list of the honor list, two reward counters and two tab buttons. The
 * constructor wires the card list and the question button once. After that, setData runs on each
 * bind with the entity and the selected tab index. Each block of views changes only when its part
 * of the entity is non-null, so a missing part leaves those views as they were.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.TaskCenterEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.ui.home.IntroductionActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.widget.MySliderView;

public class TaskFirstHeader extends BaseHolder<TaskCenterEntity> {


    /**
     * Assigned by TaskFirstHeader_ViewBinding and read in the constructor right after super(view),
     * so it must already be bound when the constructor body runs.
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

    /**
     * Created once in the constructor and kept for the holder's life; setData only replaces its
     * data list.
     */
    private BaseRecyclerAdapter adapter;

    public TaskFirstHeader(View view) {
        super(view);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        cards.setLayoutManager(manager);

        adapter = new BaseRecyclerAdapter<>(R.layout.adapter_task_card_item, TaskCardHolder.class);
        cards.setAdapter(adapter);

        // Adds spacing of the dividerHeight2 dimension between the horizontal cards.
        TaskCardDecoration decoration = new TaskCardDecoration(CommonUtil.getDimen(R.dimen.dividerHeight2));
        cards.addItemDecoration(decoration);

        // The question button opens IntroductionActivity with the extra "type" set to 8, using the
        // holder's context.
        btnQuetion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, IntroductionActivity.class);
                intent.putExtra("type", 8);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * tab picks the enabled button: 0 enables only btnTaskReward, 1 enables only btnDaylyTask, and
     * any other value disables both; a null mData leaves both buttons unchanged.
     */
    public void setData(TaskCenterEntity mData,int tab) {
        super.setData(mData);
        if (mData != null) {
            if (mData.memberInfo != null) {
                tvHonorTitle.setText(mData.memberInfo.honor_title);
                tvHonorTitle1.setText(mData.memberInfo.honor_title);
                tvHonorTitle2.setText(mData.memberInfo.next_honor_title);
                sliderView.setValue(mData.memberInfo.honor_value, mData.memberInfo.next_honor_value);
            }
            if (mData.honorList != null) {
                adapter.setmDatas(mData.honorList);
            }
            if (mData.rewardNum != null) {
                tvDaylyCount.setText(String.valueOf(mData.rewardNum.taskReward));
                tvRewardCount.setText(String.valueOf(mData.rewardNum.subHonorReward));
                // A counter is hidden at zero or below; for example taskReward 3 shows "3", while
                // taskReward 0 still sets the text "0" but hides it.
                tvDaylyCount.setVisibility(mData.rewardNum.taskReward > 0 ? View.VISIBLE : View.GONE);
                tvRewardCount.setVisibility(mData.rewardNum.subHonorReward > 0 ? View.VISIBLE : View.GONE);
            }

            btnTaskReward.setEnabled(tab==0);
            btnDaylyTask.setEnabled(tab==1);
        }
    }
}
