/*
 * Callbacks ClickableViewHolder fires with the tapped view and its adapter position.
 */
package com.belvara.bestnine.ui.dragrecyclerview;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);

}
