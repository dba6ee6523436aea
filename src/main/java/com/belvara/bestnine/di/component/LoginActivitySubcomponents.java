/*
 * Declares the Dagger Android injector contract for LoginActivity, with its builder nested inside.
 */
package com.belvara.bestnine.di.component;

import com.belvara.bestnine.ui.login.LoginActivity;

import dagger.android.AndroidInjector;

/**
 * Holds the Dagger subcomponent that injects LoginActivity.
 */
public abstract class LoginActivitySubcomponents {
    public interface Factory extends AndroidInjector<LoginActivity> {
        /**
         * AndroidInjector.Builder's create(instance) seeds the activity and then builds the
         * injector.
         */
        abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
    }
}
