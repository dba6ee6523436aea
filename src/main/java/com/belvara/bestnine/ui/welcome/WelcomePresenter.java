/*
 * Presenter contract for the welcome screen: one call for when the view is ready and one for when
 * the user chooses to get started.
 */
package com.belvara.bestnine.ui.welcome;

import com.belvara.bestnine.ui.base.MvpPresenter;

public interface WelcomePresenter<V extends WelcomeView> extends MvpPresenter<V> {
	void onGetStarted();

	void onViewReady();
}
