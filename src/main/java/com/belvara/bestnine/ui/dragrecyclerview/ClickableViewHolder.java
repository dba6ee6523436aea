/*
 * RecyclerView holder that forwards clicks and long clicks on the whole item view, with its
 * adapter position, to one listener that every holder shares through a static field.
 */
package com.belvara.bestnine.ui.dragrecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ClickableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Static, so every holder looks up the same id; it must be set before holders are constructed,
     * which DragAdapter.setViewId does.
     */
    public static int viewId;
    public static ItemClickListener itemListener;
    private View contentView;

    public ClickableViewHolder(View view) {
        super(view);
        // Null when this item has no view with viewId, including when viewId is -1.
        contentView = view.findViewById(viewId);

        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onClick(View view) {
        if (itemListener != null) itemListener.onItemClick(view, getAdapterPosition());
    }

    @Override
    public boolean onLongClick(View view) {
        if (itemListener != null) itemListener.onItemLongClick(view, getAdapterPosition());

        // Returning true marks the long press as handled even when no listener is set.
        return true;
    }

}
