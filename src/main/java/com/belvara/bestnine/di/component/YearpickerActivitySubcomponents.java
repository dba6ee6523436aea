/*
 * Declares the Dagger Android injector contract for YearpickerActivity, with its builder nested
 * inside.
 */
package com.belvara.bestnine.di.component;

import com.belvara.bestnine.ui.yearpicker.YearpickerActivity;

import dagger.android.AndroidInjector;

/**
 * Holds the Dagger subcomponent that injects YearpickerActivity.
 */
public abstract class YearpickerActivitySubcomponents {
    public interface Factory extends AndroidInjector<YearpickerActivity> {
        /**
         * AndroidInjector.Builder's create(instance) seeds the activity and then builds the
         * injector.
         */
        abstract class Builder extends AndroidInjector.Builder<YearpickerActivity> {}
    }
}
