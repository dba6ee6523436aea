/*
 * Binds a DragViewHolder's ivPost to the iv_post ImageView in the item view and clears it again on
 * unbind, which may run only once.
 */
package com.belvara.bestnine.ui.dragrecyclerview;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvara.bestnine.R;

public class DragAdapter$DragViewHolder_ViewBinding implements Unbinder {
  private DragAdapter.DragViewHolder target;

  public DragAdapter$DragViewHolder_ViewBinding(DragAdapter.DragViewHolder target, View source) {
    this.target = target;

    // Throws if iv_post is missing or is not an ImageView.
    target.ivPost = Utils.findRequiredViewAsType(source, R.id.iv_post, "field 'ivPost'", ImageView.class);
  }

  @Override
  public void unbind() {
    DragAdapter.DragViewHolder target = this.target;
    // A second unbind throws because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPost = null;
  }
}
