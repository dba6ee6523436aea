/*
 * Sets the year picker's presenter field, which onCreate and setupComponent both use, so it has to
 * run before onCreate.
 */
package com.belvara.bestnine.ui.yearpicker;

public final class YearpickerActivityInjector {

	public static void injectPresenter(YearpickerActivity instance, YearpickerPresenter<YearpickerView> presenter) {
		instance.presenter = presenter;
	}
}
