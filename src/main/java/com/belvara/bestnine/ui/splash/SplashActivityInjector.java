/*
 * Sets the splash activity's presenter field, which has to happen before onCreate calls attachView
 * on it.
 */
package com.belvara.bestnine.ui.splash;

public final class SplashActivityInjector {

	public static void injectPresenter(SplashActivity instance, SplashPresenter<SplashView> presenter) {
		instance.presenter = presenter;
	}
}
