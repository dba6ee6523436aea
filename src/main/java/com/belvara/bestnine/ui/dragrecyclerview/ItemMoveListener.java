/*
 * Receives each drag step, the overall move once on release, and swipes.
 */
package com.belvara.bestnine.ui.dragrecyclerview;

public interface ItemMoveListener {

    void onItemMove(int fromPosition, int toPosition);

    void onItemMoveCommitted(int fromPosition, int toPosition);

    void onItemSwiped(int position);

}
