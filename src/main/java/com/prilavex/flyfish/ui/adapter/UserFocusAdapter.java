/*
 * Lists users in one scrolling list. When recommandUsers is non-empty, those users appear under a
 * first header, and a second header comes before followList. When isLoadEnable is false, a no-more
 * footer closes the list. getItemCount and getItemViewType derive the same layout from the two
 * list sizes, and onBindViewHolder maps positions back into the lists. Only type-0 rows receive
 * data; the headers and footer are plain BaseHolder views.
 */
package com.prilavex.flyfish.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.UserEntity;
import com.prilavex.flyfish.ui.adapter.holder.ListFansHolder;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.util.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class UserFocusAdapter extends RecyclerView.Adapter<BaseHolder> {

    public List<UserEntity> recommandUsers = new ArrayList<>();
    public List<UserEntity> followList = new ArrayList<>();
    /**
     * While false, one extra footer row is added at the end.
     */
    public boolean isLoadEnable = true;


    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.adapter_fans_list_item);
            return new ListFansHolder(view);

        } else if (viewType == 1) {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.public_follow_item_header1);
            return new BaseHolder<>(view);

        } else if (viewType == 2) {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.public_follow_item_header2);
            return new BaseHolder<>(view);

        } else if (viewType == 3) {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.public_recycler_no_more);
            return new BaseHolder<>(view);
        }

        return null;
    }


    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            if (recommandUsers.size() > 0) {
                if (position < recommandUsers.size() + 1) {
                    holder.setData(recommandUsers.get(position - 1));
                } else {
                    // With recommended users, rows 0 and size + 1 are headers, so followed users
                    // start at size + 2. For example, with 3 recommended users, position 5 reads
                    // followList.get(0).
                    holder.setData(followList.get(position - recommandUsers.size() - 2));
                }
            } else {
                // Without recommended users there are no headers, so positions map straight into
                // followList.
                holder.setData(followList.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        int size = followList.size();
        if (recommandUsers.size() > 0) {
            size += recommandUsers.size() + 2;
        }
        if (!isLoadEnable) {
            size++;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        if (recommandUsers.size() > 0) {
            if (position == 0) {
                return 1;
            }
            if (position == recommandUsers.size() + 1) {
                return 2;
            }
        }

        // Headers are checked first; the last row is the footer only when isLoadEnable is false.
        if (!isLoadEnable && position == getItemCount() - 1) {
            return 3;
        }
        return 0;
    }
}
