/*
 * Supplies YearpickerPresenterImpl instances to dagger. create wraps three providers in a factory,
 * and each get() hands those providers to newInstance, which resolves them and calls the presenter
 * constructor. No presenter is cached, so whether two presenters share a CompositeDisposable or
 * scheduler depends only on what the providers return on each call.
 */
package com.belvara.bestnine.ui.yearpicker;

import com.belvara.bestnine.data.AppDependencies;
import com.belvara.bestnine.rx.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new YearpickerPresenterImpl on every get(), pulling each dependency from its provider
 * at that moment.
 */
public final class YearpickerPresenterFactory<V extends YearpickerView> implements Factory<YearpickerPresenterImpl<V>> {
  private final Provider<AppDependencies> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * A provider that returns a fresh CompositeDisposable on each call gives each presenter its own
   * subscription container.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  /**
   * Keeps the providers unresolved, so none of the dependencies has to exist when the factory is
   * built.
   */
  public YearpickerPresenterFactory(
      Provider<AppDependencies> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public YearpickerPresenterImpl<V> get() {
    return newInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends YearpickerView> YearpickerPresenterFactory<V> create(
      Provider<AppDependencies> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    // V is fixed by the caller here; the factory never inspects the view type.
    return new YearpickerPresenterFactory<V>(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Usable without a factory instance. It calls get() on each provider in constructor argument
   * order.
   */
  public static <V extends YearpickerView> YearpickerPresenterImpl<V> newInstance(
      Provider<AppDependencies> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    // The three resolved values go to the presenter constructor in the same order as the factory's
    // fields.
    return new YearpickerPresenterImpl<V>(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }
}
