/*
 * RecyclerView that resizes its children while scrolling, so that items nearer the top edge are
 * taller. Both constructors read the default and featured item heights from style attributes and
 * then register a scroll listener. On each vertical scroll, the listener walks the attached
 * children, sets each child's height from its distance to the top, and reports a growth fraction
 * to the PickerAdapter captured in setAdapter. The fields are state shared between the listener
 * and the helper methods, and centerIndex decides which child gets the below-center callback.
 */
package com.belvara.bestnine.ui.yearpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvara.bestnine.R;

public class PickerRecyclerView extends RecyclerView {

	/**
	 * Equal to featuredItemHeight, and used both as the divisor in computeTargetHeight and as the
	 * distance beyond which an item snaps back to the default height.
	 */
	private int maxItemHeight;
	private int featuredItemHeight;
	private int defaultItemHeight;
	/**
	 * Difference between the featured and default heights. It is the integer divisor in
	 * computeScrollFraction, so it must not be zero.
	 */
	private int heightDelta;
	private int centerIndex;
	/**
	 * Child count reported by the layout manager on the last scroll; it bounds the loop in
	 * updateItemScales.
	 */
	private int visibleCount = 0;

	/**
	 * Set only when setAdapter receives a PickerAdapter; otherwise it stays null and no callbacks
	 * are sent.
	 */
	private PickerAdapter adapterListener;

	public PickerRecyclerView(Context context) {
		super(context);
		initScrollListener(context, null);
	}

	public PickerRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScrollListener(context, attrs);
	}

	// Shrinks linearly from the featured height as the item moves away from the top.
	private float computeTargetHeight(float distance) {
		// Example: with featured 200 and default 100, distance 40 gives 200 - 40*100/200 = 180,
		// and distance 200 gives exactly 100.
		return featuredItemHeight - (distance * heightDelta) / maxItemHeight;
	}

	private void initScrollListener(Context context, AttributeSet attrs) {
		// Read the view's style attributes.
		final TypedArray attributes =
				context.obtainStyledAttributes(attrs, R.styleable.PickerRecyclerView);

		// Attributes are read before recycle, because a recycled TypedArray must not be used
		// again.
		readStyleAttributes(attributes);
		attributes.recycle();

		// Resize the visible items while the list scrolls.
		addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Only a vertical LinearLayoutManager triggers resizing; any other manager or
				// orientation leaves the children untouched.
				if (getLayoutManager() instanceof LinearLayoutManager) {
					LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();

					if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {
						visibleCount = layoutManager.getChildCount();

						// Scrolling up, or a zero dy, marks child 0 as the center; scrolling down
						// marks child 1.
						centerIndex = dy <= 0 ? 0 : 1;
						updateItemScales(recyclerView);
					}
				}
			}
		});

	}

	private void readStyleAttributes(TypedArray attributes) {
		// getDimension returns pixels, which are truncated to int here. The dimen resources act as
		// fallbacks when an attribute is not set.
		defaultItemHeight = (int) attributes.getDimension(R.styleable.PickerRecyclerView_defaultItemHeight,
				getResources().getDimension(R.dimen.defaultItemHeight));
		featuredItemHeight = (int) attributes.getDimension(R.styleable.PickerRecyclerView_featuredItemHeight,
				getResources().getDimension(R.dimen.featuredItemHeight));
		heightDelta = featuredItemHeight - defaultItemHeight;
		maxItemHeight = featuredItemHeight;
	}

	// Both notify methods report how far (0-100) the item has grown from its default height.

	private void notifyItemAboveCenter(View v, RecyclerView parent) {
		// centerIndex, not the holder's adapter position, is passed as the position argument.
		if (adapterListener != null) {
			RecyclerView.ViewHolder holder = parent.getChildViewHolder(v);
			float scrollAmount = computeScrollFraction(v.getHeight());
			adapterListener.onScrollAbove(holder, centerIndex, scrollAmount);
		}
	}

	private void notifyItemBelowCenter(View v, RecyclerView parent) {
		if (adapterListener != null) {
			RecyclerView.ViewHolder holder = parent.getChildViewHolder(v);
			float scrollAmount = computeScrollFraction(v.getHeight());
			adapterListener.onScrollBelow(holder, centerIndex, scrollAmount);
		}
	}

	private void updateItemScales(RecyclerView recyclerView) {
		// i indexes attached children in layout order, so index 0 is the first child on screen,
		// not adapter item 0.
		for (int i = 0; i < visibleCount; i++) {
			View view = recyclerView.getChildAt(i);
			if (view != null) {

				float distance = distanceFromTop(view);

				// Children farther than maxItemHeight from the top get the default height; closer
				// ones get the linear height from computeTargetHeight.
				if (distance > maxItemHeight) {
					view.getLayoutParams().height = defaultItemHeight;
					view.requestLayout();
				} else if (distance <= maxItemHeight) {
					float height = computeTargetHeight(distance);
					view.getLayoutParams().height = (int) height;
					view.requestLayout();
				}

				// After its new height is requested, the child at centerIndex is reported to
				// onScrollBelow and every other child to onScrollAbove.
				if (i == centerIndex) {
					notifyItemBelowCenter(view, recyclerView);
				} else {
					notifyItemAboveCenter(view, recyclerView);
				}
			}
		}
	}

	private float computeScrollFraction(int currentHeight) {
		// Uses the height from the last layout, because the requestLayout calls above have not run
		// yet. The integer math truncates before conversion to float: height 150, default 100 and
		// delta 100 give 50.
		return ((currentHeight - defaultItemHeight) * 100) / heightDelta;
	}

	private float distanceFromTop(View view) {
		// Absolute value, so a child whose top is 40 pixels above the edge counts the same as one
		// 40 pixels below it.
		return Math.abs(view.getTop());
	}

	@Override
	public void setAdapter(RecyclerView.Adapter adapter) {
		// Other adapters are still installed, but they receive no scroll callbacks.
		if (adapter instanceof PickerAdapter) {
			adapterListener = (PickerAdapter) adapter;
		}
		super.setAdapter(adapter);
	}
}
