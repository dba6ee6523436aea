/*
 * Builds splash presenters for dependency injection from three providers. Both get and
 * getPresenter go through createPresenter, which pulls one value from every provider and
 * constructs a new SplashPresenterImpl, so this factory caches no presenter. The static create
 * method only wraps the providers in a new factory.
 */
package com.belvara.bestnine.ui.splash;

import com.belvara.bestnine.data.AppDependencies;
import com.belvara.bestnine.rx.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SplashPresenterFactory<V extends SplashView> implements Factory {

	private final Provider<AppDependencies> dataManager;

	private final Provider<SchedulerProvider> schedulerProvider;

	/**
	 * Supplies the CompositeDisposable that is passed to the presenter as its third constructor
	 * argument.
	 */
	private final Provider<io.reactivex.disposables.CompositeDisposable> eventBus;

	public SplashPresenterFactory(Provider<AppDependencies> dataManager,
	                              Provider<SchedulerProvider> schedulerProvider,
	                              Provider<io.reactivex.disposables.CompositeDisposable> eventBus) {
		this.dataManager = dataManager;
		this.schedulerProvider = schedulerProvider;
		this.eventBus = eventBus;
	}

	@Override
	public SplashPresenterImpl<V> get() {
		return getPresenter();
	}

	public static <V extends SplashView> SplashPresenterImpl<V> createPresenter(
			Provider<AppDependencies> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> eventBus) {
		// Provider values are fetched at call time, so each presenter receives whatever the
		// providers return at that moment.
		return new SplashPresenterImpl<V>(
				dataManager.get(), schedulerProvider.get(), eventBus.get());
	}

	public static <V extends SplashView> SplashPresenterFactory<V> create(
			Provider<AppDependencies> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> eventBus) {
		return new SplashPresenterFactory<V>(dataManager, schedulerProvider, eventBus);
	}

	public SplashPresenterImpl<V> getPresenter() {
		return createPresenter(dataManager, schedulerProvider, eventBus);
	}
}
