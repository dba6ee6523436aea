/*
 * Binds and clears the year picker's list, toolbar and title view. The constructor finds each
 * required view in source and assigns it to the activity. unbind nulls the same three fields and
 * may be called only once.
 */
package com.belvara.bestnine.ui.yearpicker;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvara.bestnine.R;

public class YearpickerActivity_ViewBinding implements Unbinder {

	private YearpickerActivity target;

	public YearpickerActivity_ViewBinding(YearpickerActivity target, View source) {
		this.target = target;


		// Each lookup throws an exception naming the quoted field when the id is missing or the
		// view has a different type.
		target.prvYears = Utils.findRequiredViewAsType(source, R.id.prv_years, "field 'prvYears'", PickerRecyclerView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
		target.tvAppBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_bar_title, "field 'tvAppBarTitle'", TextView.class);

	}

	@Override
	public void unbind() {

		YearpickerActivity target = this.target;
		// Calling unbind a second time throws, because the first call cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;


		target.prvYears = null;
		target.toolbar = null;
		target.tvAppBarTitle = null;

	}
}
