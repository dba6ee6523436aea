/*
 * Supplies SessionStorage by taking a PrefsSessionStorage from the wrapped Provider and returning
 * that same object through IdentityBindings.bindSessionStorage. Each get() goes through
 * provideInstance and the static helpers and asks the provider again. Whether callers share one
 * storage therefore depends on that provider's scope.
 */
package com.belvara.bestnine.di.module;

import com.belvara.bestnine.data.local.PrefsSessionStorage;
import com.belvara.bestnine.data.local.SessionStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for SessionStorage instances bound in {@link IdentityBindings}.
 */
public final class PreferencesRepositoryFactory implements Factory {
  private final Provider<PrefsSessionStorage> provider;

  public PreferencesRepositoryFactory(Provider<PrefsSessionStorage> provider) {
    this.provider = provider;
  }

  public static SessionStorage providePreferencesRepository(PrefsSessionStorage impl) {
    // Throws NullPointerException with this message if the storage passed in is null, since the
    // binding returns its argument as is.
    return Preconditions.checkNotNull(IdentityBindings.bindSessionStorage(impl), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the Provider itself so that get() is called only when a value is requested.
   */
  public static SessionStorage providePreferencesRepositoryFromProvider(
      Provider<PrefsSessionStorage> provider) {
    return providePreferencesRepository(provider.get());
  }

  public static PreferencesRepositoryFactory create(Provider<PrefsSessionStorage> provider) {
    return new PreferencesRepositoryFactory(provider);
  }

  public SessionStorage provideInstance() {
    return providePreferencesRepositoryFromProvider(provider);
  }

  @Override
  public Object get() {
    return provideInstance();
  }

}
