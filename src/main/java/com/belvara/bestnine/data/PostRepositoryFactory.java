/*
 * Builds PostRepository objects from four Providers. create() only wraps the providers in a
 * factory. get() and b() both go through newInstance, which pulls one value from every provider
 * and hands them to the constructor. Every call therefore yields a new repository, and whether its
 * collaborators are new too depends on what the providers return.
 */
package com.belvara.bestnine.data;

import android.content.Context;

import com.belvara.bestnine.data.local.SessionStorage;
import com.belvara.bestnine.data.remote.api.PostFetcher;
import com.belvara.bestnine.data.remote.config.ApiConfig;

public final class PostRepositoryFactory implements dagger.internal.Factory {
    /**
     * The providers are held unevaluated and are only queried inside newInstance, so building the
     * factory constructs nothing.
     */
    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<SessionStorage> sessionStorageProvider;

    private final javax.inject.Provider<PostFetcher> postFetcherProvider;

    private final javax.inject.Provider<ApiConfig> apiConfigProvider;

    public PostRepositoryFactory(javax.inject.Provider<Context> contextProvider,
                                 javax.inject.Provider<SessionStorage> sessionStorageProvider,
                                 javax.inject.Provider<PostFetcher> postFetcherProvider,
                                 javax.inject.Provider<ApiConfig> apiConfigProvider) {
        this.contextProvider = contextProvider;
        this.sessionStorageProvider = sessionStorageProvider;
        this.postFetcherProvider = postFetcherProvider;
        this.apiConfigProvider = apiConfigProvider;
    }

    /**
     * Nothing is cached here. Two get() calls give two distinct PostRepository objects, so any
     * reuse must come from whoever holds this factory.
     */
    public PostRepository get() {
        return newInstance(contextProvider, sessionStorageProvider, postFetcherProvider, apiConfigProvider);
    }

    /**
     * Returns exactly what get() returns, a new repository each call, typed as Object.
     */
    public Object b() {
        return get();
    }

    /**
     * Calls get() on each provider in argument order and passes the results straight to the
     * constructor.
     */
    public static PostRepository newInstance(javax.inject.Provider<Context> contextProvider,
                                                   javax.inject.Provider<SessionStorage> sessionStorageProvider,
                                                   javax.inject.Provider<PostFetcher> postFetcherProvider,
                                             javax.inject.Provider<ApiConfig> apiConfigProvider
    ){
        return new PostRepository(contextProvider.get(), sessionStorageProvider.get(), postFetcherProvider.get(), apiConfigProvider.get());
    }

    /**
     * A static equivalent of the public constructor: it stores the four providers and calls none
     * of them, so no dependency is resolved until get() runs.
     */
    public static PostRepositoryFactory create(javax.inject.Provider<Context> contextProvider,
                                               javax.inject.Provider<SessionStorage> sessionStorageProvider,
                                               javax.inject.Provider<PostFetcher> postFetcherProvider,
                                               javax.inject.Provider<ApiConfig> apiConfigProvider){
        return new PostRepositoryFactory(contextProvider, sessionStorageProvider, postFetcherProvider, apiConfigProvider);
    }
}
