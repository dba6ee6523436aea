package com.belvara.bestnine.ui.base;

import com.belvara.bestnine.data.AppDependencies;
import com.belvara.bestnine.di.AppComponentImpl;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

/**
 * Holds an instance of {@link AppDependencies} and builds the application's Dagger injector.
 */
public class BaseApplication extends DaggerApplication {

    /**
     * Package-private so BaseApplicationInjector, in the same package, can assign it.
     */
    AppDependencies appComponent;

    @Override protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // DaggerApplication calls this to build the root injector; passing this lets the graph
        // depend on the application.
        return AppComponentImpl.builder().setApplication(this).build();
    }
}
