package com.belvara.bestnine.rx;

import io.reactivex.Scheduler;

/**
 * Provides global schedulers.
 */
public class SchedulerProviderImpl implements SchedulerProvider {
    private static SchedulerProviderImpl INSTANCE;

    /**
     * Private, so getInstance is the only way to obtain one.
     */
    private SchedulerProviderImpl() {}

    /**
     * Synchronized in case we get multiple requests for the same instance.
     *
     * @return Singleton SchedulerProvider instance
     */
    public static synchronized SchedulerProviderImpl getInstance() {
        // Created lazily under the class lock, so concurrent first calls still yield exactly one
        // instance.
        if (INSTANCE == null) {
            INSTANCE = new SchedulerProviderImpl();
        }
        return INSTANCE;
    }

    @Override public Scheduler io() {
        return io.reactivex.schedulers.Schedulers.io();
    }

    @Override public Scheduler computation() {
        return io.reactivex.schedulers.Schedulers.computation();
    }

    @Override public Scheduler mainThread() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }
}
