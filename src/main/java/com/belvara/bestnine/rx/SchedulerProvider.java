package com.belvara.bestnine.rx;

import io.reactivex.Scheduler;

/**
 * Callers obtain all three Scheduler values through this interface instead of the static calls in
 * SchedulerProviderImpl.
 */
public interface SchedulerProvider {
    Scheduler io();

    Scheduler computation();

    Scheduler mainThread();
}
