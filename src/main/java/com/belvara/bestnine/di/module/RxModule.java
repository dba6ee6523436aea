package com.belvara.bestnine.di.module;

import com.belvara.bestnine.rx.SchedulerProvider;
import com.belvara.bestnine.rx.SchedulerProviderImpl;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Provides dependencies associated to Rx
 */
public abstract class RxModule {
    /**
     * @return a new disposable container
     */
    static CompositeDisposable createCompositeDisposable() {
        // A new CompositeDisposable is created on every call, so nothing here shares one between callers.
        return new CompositeDisposable();
    }

    /**
     * @return the shared SchedulerProvider instance
     */
    static SchedulerProvider createSchedulers() {
        // Every call returns the same process-wide instance from getInstance.
        return SchedulerProviderImpl.getInstance();
    }

}
