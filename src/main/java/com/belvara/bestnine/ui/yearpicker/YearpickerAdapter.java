/*
 * Adapter for the year picker that holds no data itself. Item count, binding and clicks are all
 * delegated to the presenter, which writes text and images back through the YearHolderView
 * interface that each row implements. Rows are inflated from one item layout, their views are
 * bound with ButterKnife, and clicks are observed with RxView. The scroll hooks from PickerAdapter
 * are empty, so only PickerRecyclerView's height changes respond to scrolling.
 */
package com.belvara.bestnine.ui.yearpicker;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvara.bestnine.R;

public class YearpickerAdapter extends PickerAdapter {

	private YearpickerPresenter<YearpickerView> presenter;

	YearpickerAdapter(YearpickerPresenter<YearpickerView> presenter) {
		this.presenter = presenter;
	}

	@Override
	public void bindPickerViewHolder(RecyclerView.ViewHolder holder, int position) {
		timber.log.Timber.d("Binding to presenter");
		// The cast holds because createPickerViewHolder only ever creates YearpickerViewHolder.
		presenter.bindYear(position, (YearpickerViewHolder) holder);
	}

	@Override
	public RecyclerView.ViewHolder createPickerViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false, because RecyclerView attaches the row itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picked, parent, false);
		return new YearpickerViewHolder(view);
	}

	@Override
	public void onScrollAbove(RecyclerView.ViewHolder holder, int adapterPosition, float scrollFraction) {

	}

	@Override
	public void onScrollBelow(RecyclerView.ViewHolder holder, int adapterPosition, float scrollFraction) {

	}

	@Override
	public int getPickerItemCount() {
		return presenter.getYearCount();
	}

	/**
	 * Lets the presenter set a row's contents without depending on the view holder class.
	 */
	public interface YearHolderView {
		void setYearText(String text);

		void setYearImage(int image);
	}

	/**
	 * Inner, non-static class, so its click handler can reach the adapter's presenter field.
	 */
	public class YearpickerViewHolder extends RecyclerView.ViewHolder implements YearHolderView {
		@BindView(R.id.tv_heading)
		TextView tvHeading;

		@BindView(R.id.ivYear)
		ImageView ivYear;

		@SuppressLint("CheckResult")
		YearpickerViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
			// Each holder subscribes once, when it is created. A recycled holder keeps that
			// subscription and reports whatever adapter position it holds at click time.
			com.jakewharton.rxbinding2.view.RxView.clicks(view)
					.subscribe(x -> onItemClicked(x));
		}

		private void onItemClicked(Object o) {
			presenter.onYearSelected(getAdapterPosition());
		}

		@Override
		public void setYearText(String text) {
			tvHeading.setText(text);
		}

		@Override
		public void setYearImage(int image) {
			ivYear.setImageResource(image);
		}
	}
}
