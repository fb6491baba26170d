/*
 * Shows a section-header icon for a sticky-list entry, choosing the image from a fixed four-entry
 * table by the entry's section index.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.StickyEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;

public class TaskListHeader extends BaseHolder<StickyEntity> {
    ImageView ivIcon;

    private int[] ids = new int[]{R.mipmap.task_footprint,
            R.mipmap.task_wealth,
            R.mipmap.task_friends,
            R.mipmap.task_knowledge};

    public TaskListHeader(View view) {
        super(view);
    }

    @Override
    public void setData(StickyEntity mData) {
        super.setData(mData);
        // The section index must be 0 to 3. For example, section 2 shows ids[2], and any other
        // value throws ArrayIndexOutOfBoundsException.
        ivIcon.setImageResource(ids[mData.tag.section]);
    }
}
