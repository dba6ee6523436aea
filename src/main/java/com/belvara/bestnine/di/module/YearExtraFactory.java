/*
 * Reads the year string from the intent of the ImageGridActivity given by the wrapped provider,
 * using ImageGridModule.provideYear, and rejects null. Every get() repeats the lookup on the
 * activity's intent.
 */
package com.belvara.bestnine.di.module;

import com.belvara.bestnine.ui.image_grid.ImageGridActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the string extra representing the year, provided by {@link ImageGridModule}.
 */
public final class YearExtraFactory implements Factory {
  private final Provider<ImageGridActivity> provider;

  public YearExtraFactory(Provider<ImageGridActivity> provider) {
    this.provider = provider;
  }

  public static String provideYearNonNull(ImageGridActivity activity) {
    // When the intent has no year extra, getStringExtra returns null and this throws
    // NullPointerException, so the activity must be started with that extra.
    return Preconditions.checkNotNull(ImageGridModule.provideYear(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static String provideYearFromProvider(Provider<ImageGridActivity> provider) {
    return provideYearNonNull(provider.get());
  }

  public static YearExtraFactory create(Provider<ImageGridActivity> provider) {
    return new YearExtraFactory(provider);
  }

  public String provideInstance() {
    return provideYearFromProvider(provider);
  }

  @Override
  public Object get() {
    return provideInstance();
  }

}
