package com.belvara.bestnine.rx;

import b.b.h;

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

    @Override public h io() {
        return b.b.g.a_2.a();
    }

    @Override public h computation() {
        return b.b.g.a_2.b();
    }

    @Override public h mainThread() {
        return b.b.a.b.a_2.a();
    }
}
