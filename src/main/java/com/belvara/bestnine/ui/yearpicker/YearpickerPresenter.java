/*
 * Presenter contract for the year list. Loading, the item count and per-row binding feed the
 * adapter, and selecting a position opens that year.
 */
package com.belvara.bestnine.ui.yearpicker;

import com.belvara.bestnine.ui.base.MvpPresenter;

public interface YearpickerPresenter<V extends YearpickerView> extends MvpPresenter<V> {
	void loadYears();
	int getYearCount();
	void onYearSelected(int yearPosition);
	void bindYear(int position, YearpickerAdapter.YearHolderView yearViewholder);
}
