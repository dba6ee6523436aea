/*
 * Presenter contract for the splash screen: on top of the base presenter methods, it adds one call
 * that picks the next screen.
 */
package com.belvara.bestnine.ui.splash;

import com.belvara.bestnine.ui.base.MvpPresenter;

public interface SplashPresenter<V extends SplashView> extends MvpPresenter<V> {
	void decideNextScreen();
}
