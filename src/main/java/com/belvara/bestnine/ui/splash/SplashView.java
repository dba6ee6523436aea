/*
 * View callbacks the splash presenter uses to leave for either the welcome screen or the year
 * picker.
 */
package com.belvara.bestnine.ui.splash;

import com.belvara.bestnine.ui.base.MvpView;

public interface SplashView extends MvpView {
	void openWelcome();

	void openYearPicker();
}
