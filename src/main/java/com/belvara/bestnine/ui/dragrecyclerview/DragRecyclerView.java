/*
 * RecyclerView that wires drag and swipe support into whatever adapter it is given. Its XML
 * attribute names the id of the view inside each item that starts a drag on touch. setAdapter
 * passes that id on, builds a DragTouchCallback and an ItemTouchHelper around the adapter, and
 * then hands itself to the adapter.
 */
package com.belvara.bestnine.ui.dragrecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belvara.bestnine.R;

public class DragRecyclerView extends RecyclerView {

    /**
     * -1 when the Drag attribute is absent; ClickableViewHolder's lookup then finds no content
     * view.
     */
    private int dragResourceId = -1;
    private ItemTouchHelper touchHelper;
    private DragTouchCallback touchHelperCallback;

    public DragRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public DragRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.Drag);
        dragResourceId = attributes.getResourceId(R.styleable.Drag_Drag, -1);
        // The TypedArray is recycled right after reading, as obtainStyledAttributes requires.
        attributes.recycle();
    }

    DragAdapterHost getDragAdapter() {
        return (DragAdapterHost) getAdapter();
    }

    public ItemTouchHelper getItemTouchHelper() {
        return touchHelper;
    }

    public DragTouchCallback getTouchHelperCallback() {
        return touchHelperCallback;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {

        super.setAdapter(adapter);
        // The adapter must implement DragAdapterHost and ItemMoveListener, or these casts throw
        // ClassCastException. The view id is set here, before any holders exist, since those are
        // created at a later layout.
        getDragAdapter().setViewId(dragResourceId);
        touchHelperCallback = new DragTouchCallback((ItemMoveListener) super.getAdapter());
        touchHelper = new ItemTouchHelper(touchHelperCallback);

        touchHelper.attachToRecyclerView(this);
        // Called last, so the adapter's getTouchHelperCallback and getItemTouchHelper calls find
        // both objects already built.
        getDragAdapter().attachRecyclerView(this);
    }


}
