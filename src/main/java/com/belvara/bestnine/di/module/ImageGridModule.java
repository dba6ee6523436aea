package com.belvara.bestnine.di.module;

import com.belvara.bestnine.ui.image_grid.ImageGridActivity;

/**
 * Provides the year passed to ImageGridActivity as an intent extra.
 */
public abstract class ImageGridModule {

    static String provideYear(ImageGridActivity activity) {
        // Returns null when the intent lacks this extra; the key must match the one used when the
        // intent is built.
        return activity.getIntent().getStringExtra("com.socialwrist.bestnine.YEAR_EXTRA");
    }
}
