package com.belvara.bestnine.di.module;

import b.b.b.a_2;
import com.belvara.bestnine.di.component.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the disposable container provided by {@link RxModule}.
 */
public final class CompositeDisposableFactory implements Factory {
  /**
   * The factory holds no state, so this single instance serves every create() call.
   */
  private static final CompositeDisposableFactory INSTANCE = new CompositeDisposableFactory();

  public static a_2 provide() {
    return provideNonNull();
  }

  public static CompositeDisposableFactory create() {
    return INSTANCE;
  }

  public static a_2 provideNonNull() {
    // Throws NullPointerException with this message if RxModule ever returns null, so callers
    // never receive null.
    return Preconditions.checkNotNull(RxModule.createCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public a_2 provideInstance() {
    return provide();
  }

  @Override
  public Object get() {
    return provideInstance();
  }

}
