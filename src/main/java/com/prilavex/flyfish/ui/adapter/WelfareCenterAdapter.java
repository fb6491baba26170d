/*
 * Shows the task data as a bare list with no header row: type 0 lists the award tasks, and any
 * other type lists the four title-led groups. setDatas rebuilds both lists from a
 * TaskCenterEntity, and setType switches between them. Each of these notifies the adapter, so the
 * count and row kinds are recomputed. Positions index the active list directly.
 */
package com.prilavex.flyfish.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.StickyEntity;
import com.prilavex.flyfish.mvp.model.TaskCenterEntity;
import com.prilavex.flyfish.mvp.model.TaskItemEntity;
import com.prilavex.flyfish.ui.adapter.holder.TaskListHeader;
import com.prilavex.flyfish.ui.adapter.holder.TaskListHolder;
import com.prilavex.flyfish.ui.adapter.holder.TaskRandomHolder;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.util.LayoutUtil;

import java.util.ArrayList;

public class WelfareCenterAdapter extends RecyclerView.Adapter<BaseHolder> {

    private TaskCenterEntity taskCenterEntity;
    private ArrayList<TaskItemEntity> list1 = new ArrayList<>();
    private ArrayList<StickyEntity> list2 = new ArrayList<>();
    /**
     * 0 selects list1 and any other value selects list2; it is changed only through setType.
     */
    private int type = 0;

    /**
     * Both the count and every row's kind depend on type, so a full refresh follows the change.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public void setDatas(TaskCenterEntity taskCenterEntity) {
        this.taskCenterEntity = taskCenterEntity;

        list1.clear();
        if (this.taskCenterEntity != null
                && this.taskCenterEntity.awardTask != null) {
            for (TaskItemEntity entity : this.taskCenterEntity.awardTask) {
                list1.add(entity);
            }
        }


        list2.clear();
        // The four group titles are added even for a null entity, so type 1 then shows four titles
        // and no tasks.
        for (int i = 0; i < 4; i++) {
            StickyEntity<TaskItemEntity> sticky = new StickyEntity<>();
            sticky.isTitle = true;
            sticky.tag.setValue(i, -1);
            list2.add(sticky);

            ArrayList<TaskItemEntity> datas = null;
            if (taskCenterEntity != null) {
                if (i == 0) {
                    datas = taskCenterEntity.subTrailList;
                }
                if (i == 1) {
                    datas = taskCenterEntity.subWealthList;
                }
                if (i == 2) {
                    datas = taskCenterEntity.subContactList;
                }
                if (i == 3) {
                    datas = taskCenterEntity.subArticleList;
                }
            }

            if (datas != null) {
                for (int j = 0; j < datas.size(); j++) {
                    StickyEntity<TaskItemEntity> sticky1 = new StickyEntity<>();
                    sticky1.isTitle = false;
                    sticky1.obj = datas.get(j);
                    list2.add(sticky1);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {

         if (viewType == 1) {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.adapter_task_random_item);
            return new TaskRandomHolder(view);

        } else if (viewType == 3) {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.adapter_task_list_header);
            return new TaskListHeader(view);

        } else if (viewType == 4) {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.adapter_task_list_item);
            return new TaskListHolder(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // With no header row, position 0 reads list1.get(0) and list2.get(0) directly.
        if (getItemViewType(position) == 1) {
            ((TaskRandomHolder) holder).setData(list1.get(position));
        }
        if (getItemViewType(position) == 3) {
            ((TaskListHeader) holder).setData(list2.get(position));
        }
        if (getItemViewType(position) == 4) {
            ((TaskListHolder) holder).setData(list2.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // The count does not check taskCenterEntity; with a null entity, type 0 gives 0 rows and
        // type 1 gives 4.
        return type == 0 ? list1.size() : list2.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (type == 0) {
            return 1;

        } else {
            // Title entries map to view type 3 and task entries to 4; type 1 holders are created
            // only when type is 0.
            if (list2.get(position).isTitle) {
                return 3;
            } else {
                return 4;
            }
        }
    }
}
