package com.belvara.bestnine.di.module;

import com.belvara.bestnine.rx.SchedulerProvider;
import com.belvara.bestnine.rx.SchedulerProviderImpl;

import b.b.b.a_2;

/**
 * Provides dependencies associated to Rx
 */
public abstract class RxModule {
    /**
     * @return a new disposable container
     */
    static a_2 createCompositeDisposable() {
        // A new a_2 is created on every call, so nothing here shares one between callers.
        return new a_2();
    }

    /**
     * @return the shared SchedulerProvider instance
     */
    static SchedulerProvider createSchedulers() {
        // Every call returns the same process-wide instance from getInstance.
        return SchedulerProviderImpl.getInstance();
    }

}
