/*
 * Supplies ApiConfig values by taking an ApiConfigImpl from the wrapped Provider and returning it
 * unchanged through IdentityBindings.bindApiService. get() runs provideInstance and then the
 * static helpers, so each call asks the provider again. The static provideApiRepository can also
 * be called directly with an instance.
 */
package com.belvara.bestnine.di.module;

import com.belvara.bestnine.data.remote.config.ApiConfig;
import com.belvara.bestnine.data.remote.config.ApiConfigImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for ApiConfig instances bound in {@link IdentityBindings}.
 */
public final class ApiRepositoryFactory implements Factory {
  private final Provider<ApiConfigImpl> provider;

  public ApiRepositoryFactory(Provider<ApiConfigImpl> provider) {
    this.provider = provider;
  }

  public static ApiConfig provideApiRepository(ApiConfigImpl impl) {
    // Throws NullPointerException with this message if the binding yields null, which happens only
    // when the provider hands back null.
    return Preconditions.checkNotNull(IdentityBindings.bindApiService(impl), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiConfig provideApiRepositoryFromProvider(Provider<ApiConfigImpl> provider) {
    return provideApiRepository(provider.get());
  }

  public static ApiRepositoryFactory create(Provider<ApiConfigImpl> provider) {
    return new ApiRepositoryFactory(provider);
  }

  public ApiConfig provideInstance() {
    return provideApiRepositoryFromProvider(provider);
  }

  @Override
  public Object get() {
    return provideInstance();
  }

}
