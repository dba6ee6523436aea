/*
 * Base adapter for PickerRecyclerView. RecyclerView's item-count, create and bind calls are
 * forwarded to abstract picker methods. Two further abstract hooks receive a growth fraction for
 * each resized child during scrolling.
 */
package com.belvara.bestnine.ui.yearpicker;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PickerAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

	/**
	 * Called by PickerRecyclerView for every child it processes except the one at its center
	 * index; onScrollBelow receives that one.
	 */
	public abstract void onScrollAbove(T holder, int adapterPosition, float scrollFraction);

	public abstract void onScrollBelow(T holder, int adapterPosition, float scrollFraction);

	public abstract T createPickerViewHolder(ViewGroup parent, int viewType);

	public abstract void bindPickerViewHolder(T holder, int position);
	public abstract int getPickerItemCount();

	@Override
	public int getItemCount() {
		return getPickerItemCount();
	}

	@Override
	public T onCreateViewHolder(ViewGroup parent, int viewType) {
		return createPickerViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(T holder, int position) {
		bindPickerViewHolder(holder, position);
	}
}
