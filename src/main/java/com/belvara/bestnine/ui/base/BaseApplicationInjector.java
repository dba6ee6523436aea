/*
 * Assigns AppDependencies into BaseApplication's package-private field from outside that class.
 */
package com.belvara.bestnine.ui.base;

import com.belvara.bestnine.data.AppDependencies;

public final class BaseApplicationInjector {
    // injects the app dependencies into BaseApplication
    public static void setAppComponent(BaseApplication application,
                                       AppDependencies appComponent) {
        // Replaces any earlier value; a null argument leaves the field null.
        application.appComponent = appComponent;
    }
}
