/*
 * Shows a task center as one header row followed by either the award task list or a grouped task
 * list, chosen by the type field. setDatas copies awardTask into list1 and flattens four sub-lists
 * into list2, each group led by a title entry. getItemViewType maps a position to a row kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder reads the active list at
 * position - 1 to skip the header. The header's two buttons switch type between 0 and 1 and
 * refresh everything, so the item count and row kinds change together.
 */
package com.prilavex.flyfish.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.StickyEntity;
import com.prilavex.flyfish.mvp.model.TaskCenterEntity;
import com.prilavex.flyfish.mvp.model.TaskItemEntity;
import com.prilavex.flyfish.ui.adapter.holder.TaskFirstHeader;
import com.prilavex.flyfish.ui.adapter.holder.TaskListHeader;
import com.prilavex.flyfish.ui.adapter.holder.TaskListHolder;
import com.prilavex.flyfish.ui.adapter.holder.TaskRandomHolder;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.util.LayoutUtil;

import java.util.ArrayList;

public class TaskCenterAdapter extends RecyclerView.Adapter<BaseHolder> {

    /**
     * Kept so the header can be bound with it; while it is null the adapter reports no rows at
     * all.
     */
    private TaskCenterEntity taskCenterEntity;
    private ArrayList<TaskItemEntity> list1 = new ArrayList<>();
    private ArrayList<StickyEntity> list2 = new ArrayList<>();
    /**
     * 0 shows list1 below the header and 1 shows list2; only the header buttons change it.
     */
    private int type = 0;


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
        // Always adds exactly four title entries, one per group, even when the entity or a group
        // list is null. Example: subTrailList holding two tasks and the other three null gives
        // list2 = [title 0, task, task, title 1, title 2, title 3], six entries.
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
        if (viewType == 0) {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.adapter_task_first_header);
            return new TaskFirstHeader(view);

        } else if (viewType == 1) {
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
        if (getItemViewType(position) == 0) {
            TaskFirstHeader firstHeader = (TaskFirstHeader) holder;

            firstHeader.setData(taskCenterEntity, type);

            // Listeners are set again on every bind of the header; each click changes type and
            // refreshes the whole list, so getItemCount and getItemViewType are re-evaluated for
            // the new mode.
            firstHeader.btnDaylyTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    type = 0;
                    notifyDataSetChanged();
                }
            });
            firstHeader.btnTaskReward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    type = 1;
                    notifyDataSetChanged();
                }
            });


        }

        // Rows after the header are shifted by one, so position 1 reads list1.get(0).
        if (getItemViewType(position) == 1) {
            ((TaskRandomHolder) holder).setData(list1.get(position - 1));
        }
        if (getItemViewType(position) == 3) {
            ((TaskListHeader) holder).setData(list2.get(position - 1));
        }
        if (getItemViewType(position) == 4) {
            ((TaskListHolder) holder).setData(list2.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        if (taskCenterEntity == null) {
            return 0;
        }
        // One header plus the active list; for example, type 1 with the six-entry list2 above
        // gives 7 rows.
        return 1 + (type == 0 ? list1.size() : list2.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 reaches this branch, so it returns view type 0, the header.
        if (position < 1) {
            return position;
        }
        if (type == 0) {
            return 1;

        } else {
            // Title entries become list headers (3), and all other entries become list items (4).
            if (list2.get(position - 1).isTitle) {
                return 3;
            } else {
                return 4;
            }
        }
    }
}
