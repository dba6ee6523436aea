/*
 * Supplies a CompositeDisposable by calling RxModule.createCompositeDisposable through
 * provideNonNull, so each get() yields a new container. The factory keeps no state, so create()
 * returns one shared INSTANCE.
 */
package com.belvara.bestnine.di.module;

import io.reactivex.disposables.CompositeDisposable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the disposable container provided by {@link RxModule}.
 */
public final class CompositeDisposableFactory implements Factory {
  private static final CompositeDisposableFactory INSTANCE = new CompositeDisposableFactory();

  public static CompositeDisposable provide() {
    return provideNonNull();
  }

  public static CompositeDisposableFactory create() {
    return INSTANCE;
  }

  public static CompositeDisposable provideNonNull() {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(RxModule.createCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public CompositeDisposable provideInstance() {
    return provide();
  }

  @Override
  public Object get() {
    return provideInstance();
  }

}
