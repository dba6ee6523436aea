/*
 * Callbacks the year presenter uses to open a year's image grid, refresh the list and fetch the
 * drawables for each row.
 */
package com.belvara.bestnine.ui.yearpicker;

import com.belvara.bestnine.ui.base.MvpView;

public interface YearpickerView extends MvpView {
	void openImageGrid(String year);
	void refreshYears();

	int[] getYearImages();
}
