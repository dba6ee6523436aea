/*
 * Declares the Dagger Android injector contract for WelcomeActivity, with its builder nested
 * inside.
 */
package com.belvara.bestnine.di.component;

import com.belvara.bestnine.ui.welcome.WelcomeActivity;

import dagger.android.AndroidInjector;

/**
 * Holds the Dagger subcomponent that injects WelcomeActivity.
 */
public abstract class WelcomeActivitySubcomponents {
    public interface Factory extends AndroidInjector<WelcomeActivity> {
        /**
         * AndroidInjector.Builder's create(instance) seeds the activity and then builds the
         * injector.
         */
        abstract class Builder extends AndroidInjector.Builder<WelcomeActivity> {}
    }
}
