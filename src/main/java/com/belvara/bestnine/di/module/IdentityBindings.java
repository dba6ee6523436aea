/*
 * Upcasts concrete implementations to the interface types that the factories in this package
 * return. Each method returns its argument unchanged, so callers receive the very instance passed
 * in, and a null argument comes back as null.
 */
package com.belvara.bestnine.di.module;

import com.belvara.bestnine.data.AppDependencies;
import com.belvara.bestnine.data.PostRepository;
import com.belvara.bestnine.data.remote.api.PostFetcher;
import com.belvara.bestnine.data.remote.api.RetrofitPostFetcher;
import com.belvara.bestnine.data.remote.config.ApiConfig;
import com.belvara.bestnine.data.remote.config.ApiConfigImpl;
import com.belvara.bestnine.data.local.PrefsSessionStorage;
import com.belvara.bestnine.data.local.SessionStorage;

/**
 * Exposes concrete implementations as the types they implement.
 */
public abstract class IdentityBindings {
    static ApiConfig bindApiService(ApiConfigImpl impl) {
        return impl;
    }

    static PostFetcher bindDatabaseService(RetrofitPostFetcher impl) {
        return impl;
    }

    static SessionStorage bindSessionStorage(PrefsSessionStorage impl) {
        return impl;
    }

    /**
     * A PostRepository is handed out as AppDependencies, so anything asking for AppDependencies
     * gets the repository object itself.
     */
    static AppDependencies bindAppDependencies(PostRepository impl) {
        return impl;
    }
}
