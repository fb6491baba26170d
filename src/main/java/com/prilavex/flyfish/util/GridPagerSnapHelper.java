/*
 * Only forwards the row and column counts to MyPagerSnapHelper, which does all the snapping.
 */
package com.prilavex.flyfish.util;

/**
 * Page snapping for grids of rowCount x columCount items; the logic is MyPagerSnapHelper's.
 */
public class GridPagerSnapHelper extends MyPagerSnapHelper {

    public GridPagerSnapHelper(int rowCount, int columCount) {
        super(rowCount, columCount);
    }
}
