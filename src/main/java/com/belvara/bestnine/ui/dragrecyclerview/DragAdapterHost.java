/*
 * Lets DragRecyclerView hand itself and the drag-handle view id to its adapter.
 */
package com.belvara.bestnine.ui.dragrecyclerview;

public interface DragAdapterHost {

    void attachRecyclerView(DragRecyclerView recyclerView);

    void setViewId(int viewId);
}
