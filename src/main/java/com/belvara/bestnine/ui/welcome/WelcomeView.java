/*
 * Callbacks the welcome presenter uses to open the login screen and to load ads.
 */
package com.belvara.bestnine.ui.welcome;

import com.belvara.bestnine.ui.base.MvpView;

public interface WelcomeView extends MvpView {
	void openLogin();

	void loadAds();
}
