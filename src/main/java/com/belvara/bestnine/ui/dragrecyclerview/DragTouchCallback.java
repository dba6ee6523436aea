/*
 * ItemTouchHelper callback that turns drag and swipe gestures into ItemMoveListener calls. Each
 * onMove step is reported at once, while the first source and the latest target are kept in
 * fromPosition and toPosition. When the gesture returns to idle, that pair is reported once as a
 * committed move and reset to -1. Swipes fade the row and report its position, and clearView
 * restores its opacity.
 */
package com.belvara.bestnine.ui.dragrecyclerview;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class DragTouchCallback extends ItemTouchHelper.Callback {

    /**
     * -1 means no drag in progress; fromPosition keeps the first source of the current drag and
     * toPosition the latest target.
     */
    private int fromPosition = -1, toPosition = -1;
    private ItemMoveListener moveListener;
    private boolean longPressDragEnabled = true;
    private boolean swipeEnabled = true;

    DragTouchCallback(ItemMoveListener moveListener){
        this.moveListener = moveListener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Set movement flags based on the layout manager
        final int dragFlags;
        final int swipeFlags;
        // With a GridLayoutManager swipeFlags is 0, so swiping cannot start there even when
        // swipeEnabled is true.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        }else{
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fade out the view as it is swiped out of the parent's bounds
            final float alpha = 1 - Math.abs(dX) / (viewHolder.itemView.getWidth());
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The adapter, as listener, removes the item at this position and notifies the removal.
        moveListener.onItemSwiped(viewHolder.getAdapterPosition());
    }

    public void setLongPressDragEnabled(boolean longPressDragEnabled) {
        this.longPressDragEnabled = longPressDragEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        switch (actionState) {
            case ItemTouchHelper.ACTION_STATE_IDLE:
                // Example: dragging item 0 over 1 and then over 2 records fromPosition 0 and
                // toPosition 2, so onItemMoveCommitted(0, 2) fires once on release. A swipe never
                // sets these fields, so it commits nothing.
                if (fromPosition != -1 && toPosition != -1) {
                    moveListener.onItemMoveCommitted(fromPosition, toPosition);
                    fromPosition=-1;
                    toPosition=-1;
                }
                break;
        }

    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Holders whose view types differ are never swapped.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        final int sourceIndex = viewHolder.getAdapterPosition();

        // Only the first step of a drag sets fromPosition; later steps leave it alone, so the
        // commit reports where the drag began.
        if(fromPosition== -1) fromPosition=sourceIndex;

        toPosition = target.getAdapterPosition();

        // Leave the moving of items to the controller.
        moveListener.onItemMove(sourceIndex,toPosition);

        // Returning true tells ItemTouchHelper the move happened; the listening adapter has
        // already called notifyItemMoved.
        return true;
    }

    // Reset the visual transformation
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Alpha is reset here because onChildDraw changes it during swipes.
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(1.0f);
    }

}
