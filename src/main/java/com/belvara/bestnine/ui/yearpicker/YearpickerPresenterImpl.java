/*
 * Keeps the year labels and gets drawable ids from the view. Rows are bound by position into both
 * arrays, and a selected position is mapped back to its year string for the view to open.
 */
package com.belvara.bestnine.ui.yearpicker;

import com.belvara.bestnine.data.AppDependencies;
import com.belvara.bestnine.ui.base.BasePresenter;
import com.belvara.bestnine.rx.SchedulerProvider;

public class YearpickerPresenterImpl<V extends YearpickerView> extends BasePresenter<V> implements YearpickerPresenter<V> {

	/**
	 * Newest first, so position 0 binds "2018". getYearCount returns this array's length, which is
	 * 8.
	 */
	String[] years = {"2018", "2017", "2016", "2015", "2014", "2013", "2012", "2011"};
	int[] yearImages;

	public YearpickerPresenterImpl(AppDependencies appDependencies, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
		super(appDependencies, schedulerProvider, compositeDisposable);
	}

	@Override
	public void loadYears() {
		// Must run before any bindYear call, because yearImages stays null until the view supplies
		// it here.
		yearImages = getView().getYearImages();
		getView().refreshYears();
	}

	@Override
	public int getYearCount() {
		return years.length;
	}

	@Override
	public void onYearSelected(int yearIndex) {
		// The index must be a valid position in years; otherwise the array access throws.
		getView().openImageGrid(years[yearIndex]);
	}

	@Override
	public void bindYear(int position, YearpickerAdapter.YearHolderView yearViewholder) {
		timber.log.Timber.d("Setting view");
		yearViewholder.setYearText(years[position]);
		// The same position indexes both arrays, so the image array needs at least as many entries
		// as there are years.
		yearViewholder.setYearImage(yearImages[position]);
	}

	@Override
	public void attachView(V mvpView) {
		super.attachView(mvpView);
	}
}
