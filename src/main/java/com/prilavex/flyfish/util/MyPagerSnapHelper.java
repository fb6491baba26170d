/*
 * Makes a RecyclerView that shows items in pages of rowCount × columCount snap a whole page per
 * fling instead of a single item. findTargetSnapPosition finds the page of the currently snapped
 * view and steps one page forward or back. It returns that page's first adapter position. The page
 * is kept in pageIndex, so a later fling with no snap view continues from it.
 */
package com.prilavex.flyfish.util;

import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyPagerSnapHelper extends PagerSnapHelper {

    private int rowCount = 1;// 行数
    private int columCount = 1;// 列数
    private int pageIndex = 0;


    public MyPagerSnapHelper(int rowCount, int columCount) {
        this.rowCount = rowCount;
        this.columCount = columCount;
    }

    /**
     * Rounds up rather than down. Example with 2 rows and 4 columns (page size 8): position 9
     * gives 9/8 = 1, remainder 1, so 2; position 8 gives 1; position 0 gives 0.
     */
    public int getPageIndex(RecyclerView.LayoutManager layoutManager) {
        View targetView = findSnapView(layoutManager);
        if (layoutManager == null || targetView == null) {
            return 0;
        }
        int currentPosition = layoutManager.getPosition(targetView);
        int index = currentPosition / (rowCount * columCount);
        if (currentPosition % (rowCount * columCount) > 0) {
            index++;
        }
        return index;
    }


    /**
     * 重写此方法，实现顺移最少一页
     *
     * @param layoutManager
     * @param velocityX
     * @param velocityY
     * @return
     */
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        boolean forwardDirection;
        // Only the horizontal velocity is read, and a zero or negative value counts as backward.
        if (velocityX > 0) {
            forwardDirection = true;
        } else {
            forwardDirection = false;

        }
        // Without a snap view, pageIndex keeps the value from the previous fling.
        View snapView = layoutManager == null ? null : findSnapView(layoutManager);
        if (snapView != null) {
            pageIndex = layoutManager.getPosition(snapView) / (rowCount * columCount);
        }
        if (forwardDirection) {
            pageIndex++;
        } else if (pageIndex > 0) {
            pageIndex--;
        }
        // Example: page size 8, snapped view at position 13, so page 13/8 = 1; a forward fling
        // makes it 2 and returns position 16.
        int snapPosition = pageIndex * (rowCount * columCount);

        return snapPosition;
    }


}
