package com.belvara.bestnine.ui.base;

import com.belvara.bestnine.data.AppDependencies;
import com.belvara.bestnine.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base presenter to be used with a single view.
 */

public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private final AppDependencies appComponent;
    /**
     * Not final: null until attachView is called, and replaced by each later call.
     */
    private V view;
    private final SchedulerProvider schedulers;
    private final CompositeDisposable compositeDisposable;

    /**
     * @param appComponent app dependencies
     */
    public BasePresenter(AppDependencies appComponent,
                         SchedulerProvider schedulers,
                         CompositeDisposable compositeDisposable) {
        this.appComponent = appComponent;
        this.schedulers = schedulers;
        this.compositeDisposable = compositeDisposable;
    }

    /**
     * @param v View attached to this presenter
     */
    @Override
    public void attachView(V v) {
        this.view = v;
    }

    public AppDependencies getAppComponent() {
        return appComponent;
    }

    public SchedulerProvider getSchedulers() {
        return schedulers;
    }

    /**
     * Returns the same CompositeDisposable given to the constructor, so subclasses share one instance.
     */
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /**
     * Returns null before attachView has been called.
     */
    public V getView() {
        return view;
    }
}
