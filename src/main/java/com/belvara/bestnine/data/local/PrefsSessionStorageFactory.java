/*
 * Produces PrefsSessionStorage objects from a Context provider. get(), b() and newInstance each
 * construct a fresh instance, and each one looks up the default SharedPreferences of the Context
 * it was given. create() only stores the provider.
 */
package com.belvara.bestnine.data.local;

import android.content.Context;

public final class PrefsSessionStorageFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Context> contextProvider;

    public PrefsSessionStorageFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public PrefsSessionStorage get() {
        return newInstance(contextProvider);
    }

    public Object b() {
        return get();
    }

    public static PrefsSessionStorage newInstance(javax.inject.Provider<Context> contextProvider) {
        // The Context is taken from the provider on each call, not when the factory is built.
        return new PrefsSessionStorage(contextProvider.get());
    }

    public static PrefsSessionStorageFactory create(javax.inject.Provider<Context> contextProvider) {
        return new PrefsSessionStorageFactory(contextProvider);
    }
}
