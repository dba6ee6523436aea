/*
 * Dagger-style factory for LoginPresenter. create() stores three providers without resolving them,
 * and every get() goes through newInstance, which asks each provider for one value and builds a
 * new presenter, so nothing is cached between calls.
 */
package com.belvara.bestnine.ui.login;

import com.belvara.bestnine.data.AppDependencies;
import com.belvara.bestnine.rx.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginPresenterFactory<V extends LoginMvpView> implements Factory<LoginPresenter<V>> {
  private final Provider<AppDependencies> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  /**
   * Holds the providers unresolved until get().
   */
  public LoginPresenterFactory(
      Provider<AppDependencies> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LoginPresenter<V> get() {
    return newInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends LoginMvpView> LoginPresenterFactory<V> create(
      Provider<AppDependencies> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    return new LoginPresenterFactory<V>(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Provider order matches the LoginPresenter constructor: dependencies, schedulers, then the
   * disposable container. Whether presenters share these objects depends on the providers' own
   * bindings.
   */
  public static <V extends LoginMvpView> LoginPresenter<V> newInstance(
      Provider<AppDependencies> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    return new LoginPresenter<V>(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }
}
