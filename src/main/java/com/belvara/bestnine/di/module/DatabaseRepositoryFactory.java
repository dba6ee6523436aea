/*
 * Supplies PostFetcher values by taking a RetrofitPostFetcher from the wrapped Provider and
 * returning that same object through IdentityBindings.bindDatabaseService. get() runs
 * provideInstance, which asks the provider afresh on every call. Any reuse of one fetcher
 * therefore depends on how that provider is scoped.
 */
package com.belvara.bestnine.di.module;

import com.belvara.bestnine.data.remote.api.PostFetcher;
import com.belvara.bestnine.data.remote.api.RetrofitPostFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for PostFetcher instances bound in {@link IdentityBindings}.
 */
public final class DatabaseRepositoryFactory implements Factory {
  private final Provider<RetrofitPostFetcher> provider;

  public DatabaseRepositoryFactory(Provider<RetrofitPostFetcher> provider) {
    this.provider = provider;
  }

  public static PostFetcher provideDatabaseRepository(RetrofitPostFetcher impl) {
    // Throws NullPointerException with this message when the fetcher passed in is null, because
    // the binding returns its argument unchanged.
    return Preconditions.checkNotNull(IdentityBindings.bindDatabaseService(impl), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Unwraps the provider with get() at call time, not when the factory is built.
   */
  public static PostFetcher provideDatabaseRepositoryFromProvider(Provider<RetrofitPostFetcher> provider) {
    return provideDatabaseRepository(provider.get());
  }

  public static DatabaseRepositoryFactory create(Provider<RetrofitPostFetcher> provider) {
    return new DatabaseRepositoryFactory(provider);
  }

  public PostFetcher provideInstance() {
    return provideDatabaseRepositoryFromProvider(provider);
  }

  @Override
  public Object get() {
    return provideInstance();
  }

}
