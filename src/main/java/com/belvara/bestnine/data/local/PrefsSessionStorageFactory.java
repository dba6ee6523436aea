package com.belvara.bestnine.data.local;

import android.content.Context;

/**
 * Every get() makes a new PrefsSessionStorage, but all of them read the same default shared
 * preferences, so stored values are shared.
 */
public final class PrefsSessionStorageFactory implements a.b.c_2 {
    private final javax.a.a_2<Context> contextProvider;

    public PrefsSessionStorageFactory(javax.a.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public PrefsSessionStorage get() {
        return newInstance(contextProvider);
    }

    @Override
    public Object b() {
        return get();
    }

    public static PrefsSessionStorage newInstance(javax.a.a_2<Context> contextProvider) {
        return new PrefsSessionStorage(contextProvider.b());
    }

    public static PrefsSessionStorageFactory create(javax.a.a_2<Context> contextProvider) {
        return new PrefsSessionStorageFactory(contextProvider);
    }
}
