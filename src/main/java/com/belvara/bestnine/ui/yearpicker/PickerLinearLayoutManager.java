/*
 * Linear layout manager, vertical by default, that asks RecyclerView to lay out 1000 pixels of
 * extra space beyond the visible area. This keeps more items attached as children while the picker
 * scrolls.
 */
package com.belvara.bestnine.ui.yearpicker;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PickerLinearLayoutManager extends LinearLayoutManager {
	public PickerLinearLayoutManager(Context context) {
		super(context);
	}

	@Override
	protected int getExtraLayoutSpace(RecyclerView.State state) {
		return 1000;
	}
}
