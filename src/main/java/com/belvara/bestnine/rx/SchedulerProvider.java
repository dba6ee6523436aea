package com.belvara.bestnine.rx;

import b.b.h;

/**
 * Callers obtain all three h values through this interface instead of the static calls in
 * SchedulerProviderImpl.
 */
public interface SchedulerProvider {
    h io();

    h computation();

    h mainThread();
}
