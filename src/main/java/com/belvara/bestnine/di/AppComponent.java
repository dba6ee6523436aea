/*
 * Injector for BaseApplication. Its nested Builder takes the Application through setApplication,
 * which returns the builder so the call can be chained before build().
 */
package com.belvara.bestnine.di;

import android.app.Application;

import com.belvara.bestnine.ui.base.BaseApplication;

public interface AppComponent extends dagger.android.AndroidInjector<BaseApplication> {
    interface Builder{

        AppComponent build();
        Builder setApplication(Application application);

    }
}
