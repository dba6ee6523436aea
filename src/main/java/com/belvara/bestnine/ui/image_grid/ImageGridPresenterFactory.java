/*
 * Dagger-style factory that turns four providers into an ImageGridPresenterImpl. get() delegates
 * to newInstance, which pulls one value from each provider and passes them to the presenter
 * constructor in a fixed order: dependencies, schedulers, disposable container, then year.
 * create() only wraps the providers and resolves nothing, so providers are first asked for values
 * when get() runs.
 */
package com.belvara.bestnine.ui.image_grid;

import com.belvara.bestnine.data.AppDependencies;
import com.belvara.bestnine.rx.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ImageGridPresenterImpl on every get() and caches nothing, so each call has its own
 * post list and exporting flag.
 */
public final class ImageGridPresenterFactory<V extends ImageGridMvpView>
    implements Factory<ImageGridPresenterImpl<V>> {
  private final Provider<AppDependencies> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  private final Provider<String> yearProvider;

  /**
   * Keeps the providers unresolved; nothing is fetched from them until get().
   */
  public ImageGridPresenterFactory(
      Provider<AppDependencies> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider,
      Provider<String> yearProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.yearProvider = yearProvider;
  }

  @Override
  public ImageGridPresenterImpl<V> get() {
    return newInstance(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider, yearProvider);
  }

  public static <V extends ImageGridMvpView> ImageGridPresenterFactory<V> create(
      Provider<AppDependencies> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider,
      Provider<String> yearProvider) {
    return new ImageGridPresenterFactory<V>(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider, yearProvider);
  }

  /**
   * Calls get() on each provider once per presenter, so whether two presenters share a
   * CompositeDisposable or year depends on how those providers are bound, not on this factory.
   */
  public static <V extends ImageGridMvpView> ImageGridPresenterImpl<V> newInstance(
      Provider<AppDependencies> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider,
      Provider<String> yearProvider) {
    return new ImageGridPresenterImpl<V>(
        dataManagerProvider.get(),
        schedulerProvider.get(),
        compositeDisposableProvider.get(),
        yearProvider.get());
  }
}
