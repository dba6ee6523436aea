/*
 * Binds and clears a year row's image and heading. The constructor stores each required view from
 * source on the holder, and unbind nulls both fields and refuses a repeat call.
 */
package com.belvara.bestnine.ui.yearpicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvara.bestnine.R;

public class YearpickerAdapter$YearpickerViewHolder_ViewBinding implements Unbinder {

	private YearpickerAdapter.YearpickerViewHolder target;

	public YearpickerAdapter$YearpickerViewHolder_ViewBinding(YearpickerAdapter.YearpickerViewHolder target,
	                                                           View source) {
		this.target = target;


		// Lookups throw, naming the quoted field, if the row layout lacks the id or holds a view
		// of another type.
		target.ivYear = Utils.findRequiredViewAsType(source, R.id.ivYear, "field 'ivYear'", ImageView.class);
		target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", TextView.class);

	}

	@Override
	public void unbind() {

		YearpickerAdapter.YearpickerViewHolder target = this.target;
		// Throws on a second unbind, because target was already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;


		target.ivYear = null;
		target.tvHeading = null;

	}
}
