/*
 * Supplies AppDependencies by taking a PostRepository from the wrapped Provider and returning that
 * same object through IdentityBindings.bindAppDependencies. Each get() asks the provider again.
 */
package com.belvara.bestnine.di.module;

import com.belvara.bestnine.data.AppDependencies;
import com.belvara.bestnine.data.PostRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for AppDependencies instances bound in {@link IdentityBindings}.
 */
public final class AppComponentProviderFactory implements Factory {
  private final Provider<PostRepository> provider;

  public AppComponentProviderFactory(Provider<PostRepository> provider) {
    this.provider = provider;
  }

  public static AppDependencies provideAppComponent(PostRepository impl) {
    // Throws NullPointerException with this message if the repository passed in is null.
    return Preconditions.checkNotNull(IdentityBindings.bindAppDependencies(impl), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The overload is chosen by argument type: a Provider lands here and is unwrapped with get()
   * before the PostRepository overload runs.
   */
  public static AppDependencies provideAppComponent(Provider<PostRepository> provider) {
    return provideAppComponent(provider.get());
  }

  public static AppComponentProviderFactory create(Provider<PostRepository> provider) {
    return new AppComponentProviderFactory(provider);
  }

  public AppDependencies provideInstance() {
    return provideAppComponent(provider);
  }

  @Override
  public Object get() {
    return provideInstance();
  }
}
