/*
 * Adapts presenter-owned posts to a draggable grid: the item count and each item's content come
 * from the presenter, which fills each holder through ImageLoader. DragRecyclerView hands itself
 * in through attachRecyclerView, after which the touch, drag and swipe settings reach its
 * DragTouchCallback. Moves and swipes reported by that callback come back through ItemMoveListener
 * and are passed to the presenter, to an optional extra listener and to RecyclerView's change
 * notifications.
 */
package com.belvara.bestnine.ui.dragrecyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.belvara.bestnine.R;
import com.belvara.bestnine.ui.image_grid.ImageGridMvpView;
import com.belvara.bestnine.ui.image_grid.ImageGridPresenter;

import timber.log.Timber;

public class DragAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DragAdapterHost, ItemMoveListener {

    private DragRecyclerView recyclerView;
    private ItemMoveListener moveListener;
    private ImageGridPresenter<ImageGridMvpView> presenter;
    private Context context;
    private boolean touchEnabled = true;

    public DragAdapter(ImageGridPresenter<ImageGridMvpView> presenter, Context context) {
        this.presenter = presenter;
        // Keeps only the application context, which holders later pass to Picasso, so the adapter
        // holds no reference to the activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Any ACTION_DOWN on a holder's content view starts a drag at once, without waiting for a long
     * press. getActionMasked strips the pointer index, so secondary pointers report their base
     * action. Returning false leaves the event to the view's own onTouchEvent.
     */
    private boolean onTouch(DragViewHolder holder, View view, MotionEvent event) {
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                // recyclerView is null until attachRecyclerView runs, so touches are only expected
                // after setAdapter.
                recyclerView.getItemTouchHelper().startDrag(holder);
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // The presenter owns the list, so the count changes only when the presenter's data does.
        return presenter.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDragViewHolder(parent, viewType);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((DragViewHolder) holder, position);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bindItem(DragViewHolder holder, int position) {
        Timber.d("Binding repository view: " + position);
        Timber.d("Calling presenter");
        // The presenter decides which image to show and calls back into the holder's loadImage.
        presenter.bindPost(position, holder);
        View view = holder.getContentView();
        // contentView is null when the configured view id is not in the item layout, and then no
        // drag listener is set. touchEnabled is read at bind time, so changing it affects only
        // holders bound afterwards; each bind replaces the previous listener.
        if (view != null && touchEnabled) {
            view.setOnTouchListener((view1, event) -> this.onTouch(holder, view1, event));
        }
    }

    @Override
    public void attachRecyclerView(DragRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // The presenter hears each step before any other listener or the adapter's own update sees
        // the move.
        presenter.onItemMoved(fromPosition, toPosition);
        if (moveListener != null) {
            moveListener.onItemMove(fromPosition, toPosition);
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    public void setLongPressDragEnabled(boolean enabled){
        // Needs attachRecyclerView to have run, which DragRecyclerView.setAdapter does after
        // creating the callback.
        recyclerView.getTouchHelperCallback().setLongPressDragEnabled(enabled);
    }

    public DragViewHolder createDragViewHolder(ViewGroup parent, int viewType) {
        return new DragViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onItemMoveCommitted(int fromPosition, int toPosition) {
        // No notify call here: the rows were already moved step by step in onItemMove, and this
        // only reports the overall move once the drag is released.
        presenter.onItemsSwapped(fromPosition, toPosition);
        if (moveListener != null) {
            moveListener.onItemMoveCommitted(fromPosition, toPosition);
        }
    }

    public void setSwipeEnabled(boolean enabled){
        recyclerView.getTouchHelperCallback().setSwipeEnabled(enabled);
    }

    @Override
    public void onItemSwiped(int position) {
        // The presenter removes the item before notifyItemRemoved, so getItemCount already
        // reflects the smaller list when RecyclerView queries it again.
        presenter.removeItem(position);
        notifyItemRemoved(position);
        if (moveListener != null) {
            moveListener.onItemSwiped(position);
        }
    }

    @Override
    public void setViewId(int viewId) {
        // Writes a static field, so it sets the content view id for every ClickableViewHolder
        // created afterwards, across all adapters.
        ClickableViewHolder.viewId = viewId;
    }

    /**
     * Inner class, so each holder reaches the adapter's application context for Picasso.
     */
    public class DragViewHolder extends ClickableViewHolder implements ImageLoader {
        @BindView(R.id.iv_post)
        ImageView ivPost;

        DragViewHolder(View view) {
            super(view);
            // Binds ivPost after super has already looked up contentView by the shared view id.
            ButterKnife.bind(this, view);
        }

        @Override
        public void loadImage(String url, boolean fitXY) {
            // A load is issued regardless of fitXY, and the branch below then issues a second one
            // for the same url into ivPost with its own sizing and scale type.
            Picasso.with(context)
                    .load(url)
                    .into(ivPost);
            if (fitXY) {
                // fit() with centerCrop() resizes the image to ivPost's measured bounds and crops
                // it to fill them; the scale type is then set to FIT_XY.
                Picasso.with(context)
                        .load(url)
                        .fit()
                        .centerCrop()
                        .into(ivPost);
                ivPost.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                Picasso.with(context)
                        .load(url)
                        .into(ivPost);
                ivPost.setScaleType(ImageView.ScaleType.CENTER);
            }
        }
    }

    /**
     * Lets the presenter push an image into a holder without depending on the holder type.
     */
    public interface ImageLoader {
        void loadImage(String url, boolean fitXY);
    }
}
