/*
 * Supplies a SchedulerProvider from RxModule.createSchedulers on each get(). That method returns
 * SchedulerProviderImpl's lazily created singleton, so repeated calls yield the same object. The
 * factory keeps no state, and create() always returns INSTANCE.
 */
package com.belvara.bestnine.di.module;

import com.belvara.bestnine.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the SchedulerProvider provided by {@link RxModule}.
 */
public final class SchedulersFactory implements Factory {
  private static final SchedulersFactory INSTANCE = new SchedulersFactory();

  public static SchedulerProvider provide() {
    return provideNonNull();
  }

  public static SchedulersFactory create() {
    return INSTANCE;
  }

  public static SchedulerProvider provideNonNull() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(RxModule.createSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public SchedulerProvider provideInstance() {
    return provide();
  }

  @Override
  public Object get() {
    return provideInstance();
  }

}
