/*
 * Contract that ImageGridActivity and DragAdapter call into: post count and binding, reordering
 * and removal, the scale toggle, logout, year picking, sharing and ad callbacks. V bounds the
 * attached view type.
 */
package com.belvara.bestnine.ui.image_grid;

import com.belvara.bestnine.ui.base.MvpPresenter;
import com.belvara.bestnine.ui.dragrecyclerview.DragAdapter;

public interface ImageGridPresenter<V extends ImageGridMvpView> extends MvpPresenter<V> {

    int getItemCount();

    void removeItem(int position);

    /**
     * Called once on release with the drag's first source and last target.
     */
    void onItemsSwapped(int fromPosition, int toPosition);

    void bindPost(int position, DragAdapter.ImageLoader viewHolder);

    void onScaleChanged(boolean scaleChecked);

    /**
     * Called for each single step while dragging.
     */
    void onItemMoved(int fromPosition, int toPosition);

    void logout();

    void onLogoutPageFinished();

    void onAdClosed();

    void loadPosts();

    void onPickYear();

    void onShare();
}
