/*
 * Forwards welcome-screen events straight back to the view. Readiness triggers loading the ads,
 * and the get-started action opens login; neither handler reads the app dependencies.
 */
package com.belvara.bestnine.ui.welcome;

import com.belvara.bestnine.data.AppDependencies;
import com.belvara.bestnine.ui.base.BasePresenter;
import com.belvara.bestnine.rx.SchedulerProvider;

public class WelcomePresenterImpl<V extends WelcomeView> extends BasePresenter<V> implements WelcomePresenter<V> {

	public WelcomePresenterImpl(AppDependencies appDependencies, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
		super(appDependencies, schedulerProvider, compositeDisposable);
	}

	@Override
	public void onGetStarted() {
		// Both handlers require an attached view, because each one calls getView() without a
		// check.
		getView().openLogin();
	}

	@Override
	public void onViewReady() {
		getView().loadAds();
	}

	@Override
	public void attachView(V mvpView) {
		super.attachView(mvpView);
	}
}
