/*
 * Chooses the first screen from the stored access token. An empty token sends the view to the
 * welcome screen, and any other value sends it to the year picker.
 */
package com.belvara.bestnine.ui.splash;

import com.belvara.bestnine.data.AppDependencies;
import com.belvara.bestnine.ui.base.BasePresenter;
import com.belvara.bestnine.rx.SchedulerProvider;

public class SplashPresenterImpl<V extends SplashView> extends BasePresenter<V> implements SplashPresenter<V> {

	public SplashPresenterImpl(AppDependencies appComponent, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
		super(appComponent, schedulerProvider, compositeDisposable);
	}

	@Override
	public void decideNextScreen() {
		// attachView must have run first, because both branches call back through getView().
		boolean isLoggedOut = getAppComponent().getAccessToken().isEmpty();
		if (isLoggedOut) {
			getView().openWelcome();
		} else {
			getView().openYearPicker();
		}
	}

	@Override
	public void attachView(V mvpView) {
		super.attachView(mvpView);
	}
}
