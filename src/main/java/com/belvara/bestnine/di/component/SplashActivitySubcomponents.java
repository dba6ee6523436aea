/*
 * Declares the Dagger Android injector contract for SplashActivity, with its builder nested
 * inside.
 */
package com.belvara.bestnine.di.component;

import com.belvara.bestnine.ui.splash.SplashActivity;

import dagger.android.AndroidInjector;

/**
 * Holds the Dagger subcomponent that injects SplashActivity.
 */
public abstract class SplashActivitySubcomponents {
    public interface Factory extends AndroidInjector<SplashActivity> {
        /**
         * AndroidInjector.Builder's create(instance) seeds the activity and then builds the
         * injector.
         */
        abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
    }
}
