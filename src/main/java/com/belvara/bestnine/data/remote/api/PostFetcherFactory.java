package com.belvara.bestnine.data.remote.api;

import com.belvara.bestnine.data.local.SessionStorage;

/**
 * Each get() builds a new RetrofitPostFetcher with whatever session storage the provider returns
 * at that moment.
 */
public final class PostFetcherFactory implements a.b.c_2 {
    private final javax.a.a_2<SessionStorage> sessionStorageProvider;

    public PostFetcherFactory(javax.a.a_2<SessionStorage> sessionStorageProvider) {
        this.sessionStorageProvider = sessionStorageProvider;
    }

    public RetrofitPostFetcher get() {
        return newInstance(sessionStorageProvider);
    }

    @Override
    public Object b() {
        return get();
    }

    public static RetrofitPostFetcher newInstance(javax.a.a_2<SessionStorage> sessionStorageProvider) {
        return new RetrofitPostFetcher(sessionStorageProvider.b());
    }

    /**
     * Only stores the provider; storage is resolved later, once per get().
     */
    public static PostFetcherFactory create(javax.a.a_2<SessionStorage> sessionStorageProvider) {
        return new PostFetcherFactory(sessionStorageProvider);
    }
}
