package com.belvara.bestnine.data;

import android.content.Context;

import com.belvara.bestnine.data.local.SessionStorage;
import com.belvara.bestnine.data.remote.api.PostFetcher;
import com.belvara.bestnine.data.remote.config.ApiConfig;

/**
 * Nothing is cached: every get() builds a new PostRepository and asks each of the four providers
 * for a value again.
 */
public final class PostRepositoryFactory implements a.b.c_2 {
    private final javax.a.a_2<Context> contextProvider;

    private final javax.a.a_2<SessionStorage> sessionStorageProvider2;

    private final javax.a.a_2<PostFetcher> postFetcherProvider2;

    private final javax.a.a_2<ApiConfig> apiConfigProvider2;

    public PostRepositoryFactory(javax.a.a_2<Context> contextProvider,
                                 javax.a.a_2<SessionStorage> sessionStorageProvider,
                                 javax.a.a_2<PostFetcher> postFetcherProvider,
                                 javax.a.a_2<ApiConfig> apiConfigProvider) {
        this.contextProvider = contextProvider;
        this.sessionStorageProvider2 = sessionStorageProvider;
        this.postFetcherProvider2 = postFetcherProvider;
        this.apiConfigProvider2 = apiConfigProvider;
    }

    public PostRepository get() {
        return newInstance(contextProvider, sessionStorageProvider2, postFetcherProvider2, apiConfigProvider2);
    }

    /**
     * Same result as get(), typed as Object for the implemented interface.
     */
    @Override
    public Object b() {
        return get();
    }

    /**
     * Calls b() on each provider in argument order and passes the results straight to the
     * constructor.
     */
    public static PostRepository newInstance(javax.a.a_2<Context> contextProvider,
                                                   javax.a.a_2<SessionStorage> sessionStorageProvider,
                                                   javax.a.a_2<PostFetcher> postFetcherProvider,
                                             javax.a.a_2<ApiConfig> apiConfigProvider
    ){
        return new PostRepository(contextProvider.b(), sessionStorageProvider.b(), postFetcherProvider.b(), apiConfigProvider.b());
    }

    /**
     * Only stores the providers; nothing is resolved until get() or b() is called.
     */
    public static PostRepositoryFactory create(javax.a.a_2<Context> contextProvider,
                                               javax.a.a_2<SessionStorage> sessionStorageProvider,
                                               javax.a.a_2<PostFetcher> postFetcherProvider,
                                               javax.a.a_2<ApiConfig> apiConfigProvider){
        return new PostRepositoryFactory(contextProvider, sessionStorageProvider, postFetcherProvider, apiConfigProvider);
    }
}
