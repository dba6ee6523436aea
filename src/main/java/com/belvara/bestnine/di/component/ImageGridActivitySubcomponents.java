/*
 * Declares the Dagger Android injector contract for ImageGridActivity, with its builder nested
 * inside.
 */
package com.belvara.bestnine.di.component;

import com.belvara.bestnine.ui.image_grid.ImageGridActivity;

import dagger.android.AndroidInjector;

/**
 * Holds the Dagger subcomponent that injects ImageGridActivity.
 */
public abstract class ImageGridActivitySubcomponents {
    public interface Factory extends AndroidInjector<ImageGridActivity> {
        /**
         * AndroidInjector.Builder's create(instance) seeds the activity and then builds the
         * injector.
         */
        abstract class Builder extends AndroidInjector.Builder<ImageGridActivity> {}
    }
}
