/*
 * Sets the welcome activity's presenter field, which onCreate needs before it attaches the view.
 */
package com.belvara.bestnine.ui.welcome;

public final class WelcomeActivityInjector {

	public static void injectPresenter(WelcomeActivity instance, WelcomePresenter<WelcomeView> presenter) {
		instance.presenter = presenter;
	}
}
