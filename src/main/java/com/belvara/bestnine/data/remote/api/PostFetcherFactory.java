/*
 * Builds RetrofitPostFetcher objects from a SessionStorage provider. create() only stores the
 * provider. Every get(), b() or newInstance call pulls a SessionStorage and constructs a new
 * fetcher, so no fetcher is shared between calls.
 */
package com.belvara.bestnine.data.remote.api;

import com.belvara.bestnine.data.local.SessionStorage;

public final class PostFetcherFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<SessionStorage> sessionStorageProvider;

    public PostFetcherFactory(javax.inject.Provider<SessionStorage> sessionStorageProvider) {
        this.sessionStorageProvider = sessionStorageProvider;
    }

    /**
     * The result is typed as the concrete RetrofitPostFetcher, which can be used wherever a
     * PostFetcher is expected.
     */
    public RetrofitPostFetcher get() {
        return newInstance(sessionStorageProvider);
    }

    public Object b() {
        return get();
    }

    public static RetrofitPostFetcher newInstance(javax.inject.Provider<SessionStorage> sessionStorageProvider) {
        return new RetrofitPostFetcher(sessionStorageProvider.get());
    }

    public static PostFetcherFactory create(javax.inject.Provider<SessionStorage> sessionStorageProvider) {
        return new PostFetcherFactory(sessionStorageProvider);
    }
}
